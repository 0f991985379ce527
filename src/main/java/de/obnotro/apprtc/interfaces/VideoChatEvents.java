package de.obnotro.apprtc.interfaces;

import de.obnotro.model.ChatMessage;
import de.obnotro.model.IceCandidateCompat;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.Status;
import de.obnotro.model.WebRtcUser;

/**
 * Event interface for events from the signaling of a video chat.
 */
public interface VideoChatEvents
{
	void onStatusChanged(final Status status);
	
	// Signalling events
	void onChatMessageReceived(final ChatMessage chatMessage);
	
	/**
	 * A member left the call; the message names them so that they can be invited again.
	 */
	void onReinviteRequested(final ChatMessage chatMessage);
	
	void onUserJoined(final WebRtcUser remoteUser);
	
	/**
	 * Carries only the remote id, not the full user.
	 */
	void onUserLeft(final String remoteId, final String sessionDescription);
	
	void onOfferReceived(final WebRtcUser sender, final SdpSignal sdpSignal);
	
	void onAnswerReceived(final WebRtcUser sender, final SdpSignal sdpSignal);
	
	/**
	 * Fired when the remote side ends the call; msg is passed through as received.
	 */
	void onRemoteHangup(final String msg);
	
	void onDisconnected();
	
	// jsep
	void onIceCandidateReceived(final String from, final IceCandidateCompat candidateCompat);
}
