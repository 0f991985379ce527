package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Announces a user's current audio and video state; either flag may be null when it is not given.
 */
public class Status extends Signal
{
	
	@SerializedName("video")
	public Boolean video;
	
	@SerializedName("audio")
	public Boolean audio;
	
	public Status(String from, Boolean video, Boolean audio)
	{
		this.from = from;
		this.video = video;
		this.audio = audio;
	}
}
