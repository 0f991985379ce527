/*
 * Keeps one WebRTC peer connection per remote user id, plus that user's SDP observer, queued
 * remote ICE candidates, last local description, initiator flag, remote tracks and video sink, all
 * in parallel maps keyed by the same id. addPeer must run first, since it seeds these maps and
 * creates the connection carrying the shared local tracks. Methods that act on a connection return
 * early when the id has none. Offers and answers report to the observer stored for the id, and
 * remote candidates wait in a queue until drainRemoteIceCandidates applies them.
 */
package de.obnotro.apprtc;

import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public class PeerConnections {

    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private final HashMap<String, PeerConnection> peerConnections;
    private final HashMap<String, PeerConnectionClient.SDPObserver> sdpObservers;
    /**
     * A non-null list means candidates for that user are still being queued; draining removes the
     * entry, after which new candidates go straight to the connection.
     */
    private final HashMap<String, ArrayList<IceCandidate>> remoteIceCandidates;
    private final HashMap<String, SessionDescription> localDescriptions;
    /**
     * True after createOffer, false after addPeer or createAnswer; isInitiator returns null for
     * ids never seen.
     */
    private final HashMap<String, Boolean> initiators;

    private MediaConstraints sdpConstraints;
    private boolean videoEnabled;

    private final HashMap<String, VideoTrack> remoteVideoTracks;
    private final HashMap<String, AudioTrack> remoteAudioTracks;
    private final HashMap<String, VideoSink> videoSinks;
    /**
     * Every local track is added under this single stream id.
     */
    private List<String> streamIds = Collections.singletonList("ARDAMS");

    public PeerConnections(VideoTrack localVideoTrack, AudioTrack localAudioTrack, boolean videoEnabled) {
        this.localVideoTrack = localVideoTrack;
        this.localAudioTrack = localAudioTrack;
        peerConnections = new HashMap<>();
        sdpObservers = new HashMap<>();
        remoteIceCandidates = new HashMap<>();
        initiators = new HashMap<>();
        localDescriptions = new HashMap<>();
        remoteVideoTracks = new HashMap<>();
        remoteAudioTracks = new HashMap<>();
        videoSinks = new HashMap<>();
        this.videoEnabled = videoEnabled;
        // Offers and answers alike ask to receive both audio and video, whatever videoEnabled
        // says.
        this.sdpConstraints = new MediaConstraints();
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    public VideoSink getVideoSink(String userId){
        return videoSinks.get(userId);
    }

    /**
     * True only once addPeer has created a connection; if the factory returned null, this stays
     * false although other maps hold entries.
     */
    public boolean hasPeer(String userId){
        return Boolean.TRUE.equals(peerConnections.containsKey(userId));
    }

    public Boolean isInitiator(String userId){
        return initiators.get(userId);
    }

    public SessionDescription getLocalDescription(String userId){
        return localDescriptions.get(userId);
    }

    public PeerConnection getPeerConnection(String userId){
        return peerConnections.get(userId);
    }

    /**
     * Observer, empty candidate queue and initiator flag are stored before the connection is
     * created, so they remain even when the factory returns null, in which case no connection,
     * sink or remote track is recorded.
     */
    public void addPeer(String userId, PeerConnectionFactory factory, PeerConnection.RTCConfiguration config, PeerConnectionClient.SDPObserver sdpObs, PeerConnectionClient.PCObserver pcObs){
        initiators.put(userId, false);
        sdpObservers.put(userId, sdpObs);
        remoteIceCandidates.put(userId, new ArrayList<>());

        // Create peer connection
        PeerConnection pc = factory.createPeerConnection(config, pcObs);
        if (pc == null) {
            return;
        }

        pc.addTrack(localVideoTrack, streamIds);
        pc.addTrack(localAudioTrack, streamIds);

        peerConnections.put(userId, pc);
        // Remote video renders into this proxy; its target starts null, so frames are dropped
        // until setTarget is called on the sink that getVideoSink returns.
        ProxyVideoSink videoSink = new ProxyVideoSink();
        videoSinks.put(userId, videoSink);

        // Each transceiver's receiver track is captured now, before negotiation; if several of one
        // kind exist, the last one wins. Remote video starts enabled only when local video is
        // enabled.
        for (RtpTransceiver transceiver : pc.getTransceivers()) {
            MediaStreamTrack track = transceiver.getReceiver().track();

            if(track instanceof VideoTrack) {
                remoteVideoTracks.put(userId, (VideoTrack) track);
                track.setEnabled(videoEnabled);
                ((VideoTrack) track).addSink(videoSink);
            }else if(track instanceof  AudioTrack) {
                remoteAudioTracks.put(userId, (AudioTrack) track);
            }
        }
    }

    public void setLocalDescription(String userId, PeerConnectionClient.SDPObserver sdpObserver, SessionDescription sessionDescription){
        // The description is stored even without a connection, so getLocalDescription can still
        // return it.
        localDescriptions.put(userId, sessionDescription);
        PeerConnection pc = getPeerConnection(userId);
        if (pc == null) {
            return;
        }
        pc.setLocalDescription(sdpObserver, sessionDescription);
    }

    public void setRemoteDescription(String userId, SessionDescription sessionDescription){
        PeerConnection pc = peerConnections.get(userId);
        if (pc == null) {
            return;
        }
        // The result goes to the observer stored by addPeer, not to one supplied by the caller.
        pc.setRemoteDescription(sdpObservers.get(userId), sessionDescription);
    }

    public void createAnswer(String userId){
        // The flag is set before the null check, so it changes even when no connection exists;
        // createOffer does the same with true.
        initiators.put(userId, false);
        PeerConnection pc = peerConnections.get(userId);
        if (pc == null) {
            return;
        }
        pc.createAnswer(sdpObservers.get(userId), sdpConstraints);
    }

    public void createOffer(String userId){
        initiators.put(userId, true);
        PeerConnection pc = peerConnections.get(userId);
        if (pc == null) {
            return;
        }
        pc.createOffer(sdpObservers.get(userId), sdpConstraints);
    }

    public void addRemoteIceCandidate(String userId, IceCandidate candidate){
        // Before drainRemoteIceCandidates runs, candidates are held in the queue; afterwards the
        // queue is gone and each one is added to the connection directly. For an id that was never
        // added there is neither queue nor connection, so the candidate is dropped.
        ArrayList<IceCandidate> candidates = remoteIceCandidates.get(userId);
        if (candidates != null) {
            candidates.add(candidate);
        } else {
            PeerConnection pc = peerConnections.get(userId);
            if (pc == null) {
                return;
            }
            pc.addIceCandidate(candidate);
        }
    }

    public void drainRemoteIceCandidates(String userId) {
        PeerConnection pc = this.peerConnections.get(userId);
        if(pc != null) {
            // Removing the list ends queuing for this id for good, and a second call finds null
            // and adds nothing; without a connection nothing is removed, so queuing goes on.
            ArrayList<IceCandidate> list = this.remoteIceCandidates.remove(userId);
            if (!Empty.isEmpty(list)) {
                for (IceCandidate candidate : list) {
                    pc.addIceCandidate(candidate);
                }
            }
        }
    }

    public void removeIceCandidates(String userId, IceCandidate[] candidates){
        // Queued candidates are applied first, so the removal also reaches candidates that were so
        // far only held in the queue.
        drainRemoteIceCandidates(userId);
        PeerConnection pc = peerConnections.get(userId);
        if (pc == null) {
            return;
        }
        pc.removeIceCandidates(candidates);
    }

    public void setAudioEnabled(String userId, boolean enabled){
        // Acts on the remote audio track captured in addPeer and does nothing if none was found;
        // setVideoEnabled works the same for video.
        AudioTrack at = remoteAudioTracks.get(userId);
        if (at == null) {
            return;
        }
        at.setEnabled(enabled);
    }

    public void setVideoEnabled(String userId, boolean enabled){
        VideoTrack vt = remoteVideoTracks.get(userId);
        if (vt == null) {
            return;
        }
        vt.setEnabled(enabled);
    }

    public void disposeAll(){
        // Disposes every connection but clears no map, so hasPeer still returns true afterwards;
        // removePeer is the per-id cleanup.
        for(PeerConnection peerConnection : peerConnections.values()){
            peerConnection.dispose();
        }
    }

    public void removePeer(String userId){
        sdpObservers.remove(userId);
        remoteIceCandidates.remove(userId);
        initiators.remove(userId);
        localDescriptions.remove(userId);
        remoteVideoTracks.remove(userId);
        remoteAudioTracks.remove(userId);
        VideoSink vs = videoSinks.remove(userId);
        // The target is detached before disposal, so no further frames reach the caller's renderer
        // for this user.
        if(vs instanceof ProxyVideoSink) ((ProxyVideoSink)vs).setTarget(null);
        PeerConnection pc = peerConnections.remove(userId);
        if(pc != null) pc.dispose();
    }
}
