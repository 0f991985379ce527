package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the routed messages, holding sender and recipient ids; setTo returns this for chaining.
 */
public class Signal
{
	
	@SerializedName("from")
	public String from;
	
	@SerializedName("to")
	public String to;
	
	public Signal setTo(String to)
	{
		this.to = to;
		return this;
	}
}
