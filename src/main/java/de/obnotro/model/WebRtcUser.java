/*
 * Holds one remote call participant's identity, avatar source and presence, plus the signalling
 * data received from them.
 */
package de.obnotro.model;

import org.webrtc.SessionDescription;

/**
 * A remote member of a video call as known to the signalling: id, display name and avatar, and
 * whether they are present in the call right now.
 */
public class WebRtcUser
{
	public String id;
	
	public String name;
	
	/**
	 * The avatar; built from cloudName and imageId when it is not known directly.
	 */
	public String imageUrl;
	
	public String cloudName;
	
	public String imageId;
	
	public boolean online;
	
	/**
	 * The offer received from this user, kept until the peer for it is created; null on a join,
	 * so that this side creates the offer.
	 */
	public SessionDescription remoteDescription;
	
	public SdpSignal remoteSignal;
	
	public WebRtcUser(String id, String name, String imageUrl)
	{
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
	}
	
	/**
	 * This constructor leaves imageUrl null, so the avatar is described only by cloudName and
	 * imageId.
	 */
	public WebRtcUser(String id, String name, String cloudName, String imageId)
	{
		this.id = id;
		this.name = name;
		this.cloudName = cloudName;
		this.imageId = imageId;
	}
}
