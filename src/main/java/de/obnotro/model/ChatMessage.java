/*
 * Carries one chat text between two user ids, with its time.
 */
package de.obnotro.model;

public class ChatMessage
{
	public String time;
	
	public String recipientId;
	
	public String senderId;
	
	public String message;
}
