/*
 * Session description sent as JSON; toString prints only the raw text, or "null".
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

public class Sdp
{
	@SerializedName("type")
	public SdpType type;
	
	@SerializedName("sdp")
	public String sdp;
	
	public Sdp(SdpType type, String sdp)
	{
		this.type = type;
		this.sdp = sdp;
	}
	
	@Override
	public String toString()
	{
		return "" + sdp;
	}
}
