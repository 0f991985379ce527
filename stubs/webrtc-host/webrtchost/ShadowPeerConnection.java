package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.IceCandidate;
import org.webrtc.JavaI420Buffer;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnection.IceConnectionState;
import org.webrtc.PeerConnection.PeerConnectionState;
import org.webrtc.PeerConnection.SignalingState;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the native side of org.webrtc.PeerConnection: the offer/answer state machine with the SDP text
 * passed through as given, a host ICE candidate gathered for each local description, and the connection set
 * up once both descriptions are in place and a remote candidate was added, when the remote video track hands its
 * sinks one black frame. Observers are called on the engine's signalling thread. No other media is sent or received.
 */
@Implements(value = PeerConnection.class, isInAndroidSdk = false)
public class ShadowPeerConnection {

    @RealObject
    private PeerConnection real;

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    private final List<Long> transceivers = new CopyOnWriteArrayList<>();
    private volatile SessionDescription local;
    private volatile SessionDescription remote;
    private volatile SignalingState signaling = SignalingState.STABLE;
    private volatile PeerConnectionState state = PeerConnectionState.NEW;
    private volatile boolean remoteCandidate;

    private PeerConnection.Observer observer() {
        return Engine.get(ReflectionHelpers.<Long>getField(real, "nativePeerConnection"));
    }

    @Implementation
    protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
        return Engine.add(observer);
    }

    @Implementation
    protected static void nativeFreeOwnedPeerConnection(long peerConnection) {
        Engine.free(peerConnection);
    }

    /** One transceiver a track: it sends the local track and receives a remote track of the same kind. */
    @Implementation
    protected RtpSender nativeAddTrack(long track, List<String> streamIds) {
        String kind = Engine.<Engine.Track>get(track).kind;
        long sender = Engine.add(new Engine.Rtp(track));
        long remoteTrack = Engine.add(new Engine.Track(kind, UUID.randomUUID().toString()));
        long receiver = Engine.add(new Engine.Rtp(remoteTrack));
        transceivers.add(Engine.add(new Engine.Transceiver(kind, String.valueOf(transceivers.size()), sender, receiver)));
        return new RtpSender(sender);
    }

    @Implementation
    protected List<RtpTransceiver> nativeGetTransceivers() {
        List<RtpTransceiver> out = new ArrayList<>();
        for (long t : transceivers) {
            out.add(ReflectionHelpers.callConstructor(RtpTransceiver.class, ClassParameter.from(long.class, t)));
        }
        return out;
    }

    /** The session description of this side's transceivers. */
    private String sdp() {
        // A new random session id and version 2 each time, and no ice-ufrag, ice-pwd or
        // fingerprint lines, where the real engine keeps one session id, raises the version and
        // needs those lines to accept a remote description.
        StringBuilder b = new StringBuilder("v=0\r\no=- ").append(Math.abs(UUID.randomUUID().getMostSignificantBits()))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (long t : transceivers) {
            b.append(' ').append(Engine.<Engine.Transceiver>get(t).mid);
        }
        b.append("\r\n");
        for (long t : transceivers) {
            Engine.Transceiver tr = Engine.get(t);
            boolean video = "video".equals(tr.kind);
            b.append("m=").append(tr.kind).append(video ? " 9 UDP/TLS/RTP/SAVPF 96 98\r\n" : " 9 UDP/TLS/RTP/SAVPF 111\r\n")
                    .append("c=IN IP4 0.0.0.0\r\na=mid:").append(tr.mid).append("\r\na=sendrecv\r\na=rtcp-mux\r\n")
                    .append(video ? "a=rtpmap:96 VP8/90000\r\na=rtpmap:98 VP9/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n");
        }
        return b.toString();
    }

    @Implementation
    protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) {
        // The constraints are ignored, where the real engine honours OfferToReceiveAudio and
        // OfferToReceiveVideo by adding receive-only sections.
        Engine.SIGNALING.execute(() -> {
            if (signaling == SignalingState.CLOSED) {
                observer.onCreateFailure("CreateOffer failed because the session was shut down");
            } else {
                observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
            }
        });
    }

    @Implementation
    protected void nativeCreateAnswer(SdpObserver observer, MediaConstraints constraints) {
        Engine.SIGNALING.execute(() -> {
            if (signaling != SignalingState.HAVE_REMOTE_OFFER) {
                observer.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
            } else {
                observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
            }
        });
    }

    /** The signalling state after applying a description of that type from this side or the other, or null. */
    private SignalingState next(SessionDescription d, boolean fromLocal) {
        // PRANSWER and ROLLBACK always get null, as does a second offer from the same side, which
        // the real engine accepts.
        if (d.type == SessionDescription.Type.OFFER && signaling == SignalingState.STABLE) {
            return fromLocal ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        }
        if (d.type == SessionDescription.Type.ANSWER
                && signaling == (fromLocal ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) {
            return SignalingState.STABLE;
        }
        return null;
    }

    @Implementation
    protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription d) {
        Engine.SIGNALING.execute(() -> {
            SignalingState next = next(d, true);
            if (next == null) {
                observer.onSetFailure("Failed to set local " + d.type.canonicalForm() + " sdp: Called in wrong state: " + signaling);
                return;
            }
            local = d;
            signaling = next;
            observer().onSignalingChange(next);
            observer.onSetSuccess();
            // gathering: one host candidate on the bundled transport
            observer().onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
            // One host candidate on the loopback address, port 50000 plus the first transceiver's
            // handle modulo 10000 (handle 4100 gives 54100), where the real engine gathers from
            // the device's interfaces and ICE servers.
            observer().onIceCandidate(new IceCandidate("0", 0,
                    "candidate:1 1 udp 2122260223 127.0.0.1 " + (50000 + transceivers.get(0) % 10000) + " typ host generation 0"));
            observer().onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
            connectIfReady();
        });
    }

    @Implementation
    protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription d) {
        Engine.SIGNALING.execute(() -> {
            // Only the first line is checked, where the real engine parses the whole description.
            if (d.description == null || !d.description.startsWith("v=0")) {
                observer.onSetFailure("Failed to set remote " + d.type.canonicalForm() + " sdp: Failed to parse SessionDescription.");
                return;
            }
            SignalingState next = next(d, false);
            if (next == null) {
                observer.onSetFailure("Failed to set remote " + d.type.canonicalForm() + " sdp: Called in wrong state: " + signaling);
                return;
            }
            remote = d;
            signaling = next;
            observer().onSignalingChange(next);
            // No onTrack or onAddTrack is called for the remote tracks, as the real engine does
            // when a remote description brings them.
            observer.onSetSuccess();
            connectIfReady();
        });
    }

    /** A remote candidate is taken once the remote description is set. */
    @Implementation
    protected boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String candidate) {
        if (remote == null || candidate == null || !candidate.startsWith("candidate:")) {
            return false;
        }
        remoteCandidate = true;
        Engine.SIGNALING.execute(this::connectIfReady);
        return true;
    }

    @Implementation
    protected boolean nativeRemoveIceCandidates(IceCandidate[] candidates) {
        return remote != null;
    }

    /** Checks the candidate pair and connects, once the offer and answer are exchanged. */
    private void connectIfReady() {
        if (state != PeerConnectionState.NEW || signaling != SignalingState.STABLE
                || local == null || remote == null || !remoteCandidate) {
            return;
        }
        // The pair always connects and never reaches FAILED or DISCONNECTED, where the real engine
        // connects only when its ICE checks succeed.
        state = PeerConnectionState.CONNECTING;
        observer().onIceConnectionChange(IceConnectionState.CHECKING);
        observer().onConnectionChange(PeerConnectionState.CONNECTING);
        state = PeerConnectionState.CONNECTED;
        observer().onIceConnectionChange(IceConnectionState.CONNECTED);
        observer().onConnectionChange(PeerConnectionState.CONNECTED);
        // the remote video starts: its first (black) frame goes to the sinks of each receiving video track
        for (long t : transceivers) {
            Engine.Track track = Engine.get(Engine.<Engine.Rtp>get(Engine.<Engine.Transceiver>get(t).receiver).track);
            if ("video".equals(track.kind)) {
                VideoFrame frame = new VideoFrame(JavaI420Buffer.wrap(FRAME_WIDTH, FRAME_HEIGHT,
                        plane(FRAME_WIDTH * FRAME_HEIGHT, 16), FRAME_WIDTH,
                        plane(FRAME_WIDTH * FRAME_HEIGHT / 4, 128), FRAME_WIDTH / 2,
                        plane(FRAME_WIDTH * FRAME_HEIGHT / 4, 128), FRAME_WIDTH / 2, null), 0, System.nanoTime());
                for (VideoSink sink : track.sinks) {
                    sink.onFrame(frame);
                }
                frame.release();
            }
        }
    }

    private static ByteBuffer plane(int size, int value) {
        ByteBuffer b = ByteBuffer.allocateDirect(size);
        for (int i = 0; i < size; i++) {
            b.put((byte) value);
        }
        b.rewind();
        return b;
    }

    @Implementation
    protected SessionDescription nativeGetLocalDescription() {
        return local;
    }

    @Implementation
    protected SessionDescription nativeGetRemoteDescription() {
        return remote;
    }

    @Implementation
    protected SignalingState nativeSignalingState() {
        return signaling;
    }

    @Implementation
    protected PeerConnectionState nativeConnectionState() {
        return state;
    }

    @Implementation
    protected IceConnectionState nativeIceConnectionState() {
        return state == PeerConnectionState.CONNECTED ? IceConnectionState.CONNECTED
                : state == PeerConnectionState.CLOSED ? IceConnectionState.CLOSED : IceConnectionState.NEW;
    }

    /** Closing reports nothing to the observer, as the engine does on close(). */
    @Implementation
    protected void nativeClose() {
        signaling = SignalingState.CLOSED;
        state = PeerConnectionState.CLOSED;
    }
}
