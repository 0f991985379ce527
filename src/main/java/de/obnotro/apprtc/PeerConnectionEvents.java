/*
 * Declares the callbacks through which per-peer WebRTC events reach a listener: local
 * descriptions, gathered and removed ICE candidates, disconnects, media state changes and incoming
 * remote signals, most of them keyed by the remote user's id.
 */
package de.obnotro.apprtc;

import de.obnotro.model.SdpSignal;
import de.obnotro.model.WebRtcUser;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/** Callbacks for peer connection events of each peer */
public interface PeerConnectionEvents {
  public void onLocalDescription(final String userId, final SessionDescription sdp, boolean answer);
  public void onIceCandidate(final String userId, final IceCandidate candidate);
  public void onIceCandidatesRemoved(final String userId, final IceCandidate[] candidates);
  public void onPeerDisconnected(final String userId);
  public void onMediaStateChanged(final String errorMessage, boolean withPeer, String from);
  public void onRemoteSignal(final String userId, WebRtcUser u, SdpSignal receivedMessage);
}
