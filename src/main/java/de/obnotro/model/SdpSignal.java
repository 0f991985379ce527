/*
 * An offer or answer from one user, carrying the session description and whether their audio and
 * video are on; the constructor always sets both flags.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

public class SdpSignal extends Signal
{
	@SerializedName("sdp")
	public Sdp sdp;
	
	@SerializedName("video")
	public Boolean video;
	
	@SerializedName("audio")
	public Boolean audio;
	
	public SdpSignal(String from, SdpType type, String sdp, boolean video, boolean audio)
	{
		this.from = from;
		this.video = video;
		this.audio = audio;
		this.sdp = new Sdp(type, sdp);
	}
}
