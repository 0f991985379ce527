/*
 * Holds the existing conversation, or null when the response names none.
 */
package de.lorletec.api.responses;

import de.lorletec.api.modelnoproguard.chat.ConversationSimple;

/**
 * The existing objects a create call collided with (error code 4301).
 */
public class Duplicates {

    public ConversationSimple conversation;
}
