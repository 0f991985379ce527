/*
 * Holds one displayed participant's renderer, video sink and media flags, built either for the
 * local user or from a remote user and the offer or answer they sent.
 */
package de.obnotro.model;

import de.obnotro.apprtc.ProxyVideoSink;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

public class CameraUser
{
	public SurfaceViewRenderer renderer;
	public String label;
	public String name;
	public String sessionId;
	public boolean isLocal;
	public ProxyVideoSink videoSink;
	public boolean nameVisible;
	public boolean audioEnabled;
	public boolean videoEnabled;
	
	public CameraUser(boolean isLocal, String name, String sessionId)
	{
		this.isLocal = isLocal;
		this.label = "isMe";
		this.name = name;
		videoSink = new ProxyVideoSink();
		this.sessionId = sessionId;
		audioEnabled = true;
		videoEnabled = true;
	}
	
	public CameraUser(WebRtcUser user, SdpSignal sdpSignal, VideoSink videoSink)
	{
		super();
		label = user.id;
		sessionId = user.imageUrl;
		name = user.name;
		this.videoSink = (ProxyVideoSink) videoSink;
		// A flag that is missing or false in the signal marks that stream as off; with no signal
		// at all, both streams count as on.
		if (sdpSignal != null)
		{
			audioEnabled = Boolean.TRUE.equals(sdpSignal.audio);
			videoEnabled = Boolean.TRUE.equals(sdpSignal.video);
		}
		else
		{
			audioEnabled = true;
			videoEnabled = true;
		}
	}
	
	/**
	 * Prefixes the name with localLabel only while nameVisible is set, and it starts false; for
	 * example, "Local" and "Desk" give "Local Desk".
	 */
	public String decorateName(final String localLabel)
	{
		if (nameVisible)
		{
			return localLabel + " " + name;
		}
		return name;
	}
	
	/**
	 * Detaches the sink from its renderer before dropping it, so a second call does nothing.
	 */
	public void clearVideoSink()
	{
		if (videoSink != null)
		{
			videoSink.setTarget(null);
			videoSink = null;
		}
		
	}
}
