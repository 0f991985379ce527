/*
 * Wraps the WebRTC Android library so that one local camera and microphone capture is shared by
 * several peer connections, each looked up by a remote id. The constructor opens the camera and
 * queues initialize on a single static executor. initialize sets up the factory, the media
 * settings, the local tracks and the PeerConnections holder. Each public *Async method and each
 * WebRTC observer callback posts its work to that executor, so queued steps run one at a time in
 * submission order. The public getters read the shared state directly from the caller's thread. In
 * the offer/answer flow, SDPObserver sets each created description as the local one and then
 * reports it through PeerConnectionEvents and drains queued remote ICE candidates. After
 * reportError sets the failed flag, most operations return early.
 */
package de.obnotro.apprtc;

import android.content.Context;
import android.util.Log;

import de.obnotro.apprtc.util.AppRTCUtils;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.SdpType;
import de.obnotro.model.WebRtcUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Peer connection client implementation.
 *
 * <p>Most of the work is dispatched to a single background executor.
 */
public class PeerConnectionClient {

    private static final String TAG = "DBG.PeerConnClient";

    /**
     * Single worker thread shared by every instance. Tasks run strictly in the order they are
     * queued, so initialize, which the constructor queues first, finishes before any Async call
     * made later on the same instance.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Passed to Logging.enableLogToDebugOutput once the factory has been built.
     */
    private static final Logging.Severity logSeverity = Logging.Severity.LS_NONE;
    private final EglBase eglBase;
    /**
     * Filled in with fixed values by the constructor and not from its arguments. Its videoEnabled
     * and audioEnabled flags only choose codec factories and field trials, while the videoEnabled
     * and audioEnabled fields decide whether the local tracks are enabled.
     */
    private final PeerConnectionParameters peerConnectionParameters = new PeerConnectionParameters();
    private final PeerConnectionEvents peerConnectionEvents;

    /**
     * Null until initialize finishes and again after disposeResources, and most methods check it
     * before use. While it is null, the getters return false or null and the queued operations do
     * nothing.
     */
    private PeerConnections peerConnections;
    private final Context appContext;
    private PeerConnectionFactory factory;
    /**
     * After createVideoTrack this and localVideoTrack point to the same track. setVideoEnabled
     * toggles it through this field, and isVideoEnabled reads it through localVideoTrack.
     */
    private VideoTrack videoTrack;
    private VideoTrack localVideoTrack;
    private VideoSource videoSource;
    private AudioTrack audioTrack;
    private AudioTrack localAudioTrack;
    private AudioSource audioSource;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSink remoteSink;
    /**
     * Set only by reportError and cleared when the factory is created. While it is true the
     * getters report no peers, and SDP, ICE and peer-creation steps are skipped.
     */
    private boolean failed;
    /**
     * Tracks whether capture was stopped by pauseCapture or dispose, so that start and stop are
     * not issued twice in a row.
     */
    private boolean cameraStopped;
    private MediaConstraints audioConstraints;
    private ArrayList<PeerConnection.IceServer> iceServers;
    /**
     * Desired enabled state of the local tracks. It is applied when a track is created and again
     * by each setter, so a value set before the track exists still takes effect.
     */
    private boolean videoEnabled;
    private boolean audioEnabled;
    /**
     * Normalized codec name, computed once in the constructor. It is used to reorder the payloads
     * of locally created SDP.
     */
    private String videoCodec;
    private CameraWrapper camera;
    private int videoWidth;
    private int videoHeight;
    private int videoFps;
    private PeerConnection.RTCConfiguration rtcConfig;

    /**
     * If no camera can be opened, the constructor reports an error and returns without queuing
     * initialize, so peerConnections stays null and every later operation becomes a no-op.
     */
    public PeerConnectionClient(Context appContext, EglBase eglBase,
                                ProxyVideoSink remoteSink, ArrayList<PeerConnection.IceServer> iceServers,
                                PeerConnectionEvents peerConnectionEvents,
                                boolean videoEnabled,boolean audioEnabled) {
        // With these values, getVideoCodec gives "VP8", buildFieldTrials adds the data-channel
        // trial but not the FlexFEC one, and setSessionDescription skips its bitrate step because
        // the limit is 0.
        peerConnectionParameters.videoCodec = "VP8";
        peerConnectionParameters.videoEnabled = true;
        peerConnectionParameters.audioEnabled = false;
        peerConnectionParameters.maxVideoBitrate = 0;
        peerConnectionParameters.dataChannelEnabled = true;
        this.eglBase = eglBase;
        this.appContext = appContext;
        this.peerConnectionEvents = peerConnectionEvents;
        this.remoteSink = remoteSink;
        this.iceServers = iceServers;
        this.videoEnabled = videoEnabled;
        this.audioEnabled = audioEnabled;
        videoCodec = getVideoCodec(peerConnectionParameters);

        camera = AppRTCUtils.createCameraWrapper(appContext);
        if (camera == null) {
            reportError("Failed to open camera (1)");
            return;
        }

        // The field trials are built on the caller's thread, before the factory is initialized on
        // the executor.
        String fieldTrials = buildFieldTrials( peerConnectionParameters);

        // Queued rather than run inline, so the constructor returns before the factory exists, and
        // getters called right away see a null peerConnections.
        executor.execute(()-> initialize(appContext, fieldTrials));
    }

    /**
     * Maps a display name to an SDP encoding name. "H264 Baseline", "H264 High" and "H264" all
     * give "H264", "VP9" stays "VP9", and anything else, "VP8" included, gives "VP8". A null name
     * throws NullPointerException from the string switch.
     */
    public static String getVideoCodec(PeerConnectionParameters params){
        switch (params.videoCodec) {
            case "VP9":
                return"VP9";
            case "H264 Baseline":
            case "H264 High":
            case "H264":
                return "H264";
            case "VP8":
            default:
                return "VP8";
        }
    }

    /**
     * Delegates to the holder and returns null before initialization, after disposal or after a
     * failure.
     */
    public VideoSink getVideoSink(String remoteId) {
        if (peerConnections == null || failed){
            return null;
        }
        return peerConnections.getVideoSink(remoteId);
    }

    public boolean hasPeer(String remoteId){
        if (peerConnections == null || failed){
            return false;
        }
        return peerConnections.hasPeer(remoteId);
    }

    /**
     * Whether the peer's connection to the remote side is established right now.
     */
    public boolean isPeerConnected(String remoteId){
        if (peerConnections == null || failed){
            return false;
        }
        // A null connection counts as not connected, and any state other than CONNECTED, such as
        // CONNECTING, also yields false.
        PeerConnection pc = peerConnections.getPeerConnection(remoteId);
        return pc != null && pc.connectionState() == PeerConnection.PeerConnectionState.CONNECTED;
    }

    public boolean isInitiator(String remoteId){
        if (peerConnections == null || failed){
            return false;
        }
        // The holder answers with a nullable Boolean, and null is treated as "not initiator".
        Boolean val = peerConnections.isInitiator(remoteId);
        if (val == null){
            return false;
        }
        return val;
    }

    /**
     * Has to run before the local tracks are created, because createVideoTrack reads the capture
     * size and rate and createAudioTrack reads audioConstraints. It also has to run before
     * createPeerConnection uses rtcConfig.
     */
    private void setupMediaConfig() {

        videoWidth = 1280;
        videoHeight = 720;
        videoFps = 30;

        // Turns off echo cancellation, automatic gain control, the high-pass filter and noise
        // suppression in the software audio path. The device module below does the same for the
        // hardware effects.
        audioConstraints = new MediaConstraints();
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));

        // Gathers no TCP candidates, bundles all media on one transport, requires RTCP mux, keeps
        // gathering candidates as the network changes, uses an ECDSA certificate and uses Unified
        // Plan SDP.
        rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
    }

    /**
     * Clears the failed flag, so a new factory starts from a clean state. The native side must
     * already be set up by PeerConnectionFactory.initialize.
     */
    private void createPeerConnectionFactory() {
        failed = false;
        final AudioDeviceModule adm = createAudioDeviceModule();

        // Create peer connection factory.
        final boolean enableH264HighProfile =
                "H264 High".equals(peerConnectionParameters.videoCodec);
        // Because parameters always have video enabled, the EGL-backed default factories are
        // picked. The software ones are used only when that flag is false.
        final VideoEncoderFactory encoderFactory;
        final VideoDecoderFactory decoderFactory;

        if (peerConnectionParameters.videoEnabled) {
            // The second argument enables the Intel VP8 encoder, and the third enables H264 High
            // profile, which stays off unless the parameter codec is exactly "H264 High".
            encoderFactory = new DefaultVideoEncoderFactory(
                    eglBase.getEglBaseContext(), true, enableH264HighProfile);
            decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        factory = PeerConnectionFactory.builder()
                .setOptions(new PeerConnectionFactory.Options())
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        // Released once the factory has been built with it; this class does not use the module
        // again.
        adm.release();

        Logging.enableLogToDebugOutput(logSeverity);

    }

    /**
     * Creates the capture pipeline in order: a texture helper on the shared EGL context, a video
     * source, the wrapper wired to that source's capturer observer, and only then capture at the
     * configured size and rate. Exceptions propagate to initialize, which reports "Failed to open
     * camera (2)".
     */
    private VideoTrack createVideoTrack(CameraWrapper wrapper) {
        this.surfaceTextureHelper =
                SurfaceTextureHelper.create("webrtc-video", eglBase.getEglBaseContext());
        videoSource = factory.createVideoSource(wrapper.isScreencast());
        wrapper.initialize(surfaceTextureHelper, appContext, videoSource.getCapturerObserver());
        wrapper.startCapture(videoWidth, videoHeight, videoFps);

        videoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
        videoTrack.setEnabled(videoEnabled);
        // The sink given to the constructor as remoteSink is attached to the local camera track
        // here.
        videoTrack.addSink(remoteSink);
        return videoTrack;
    }

    /**
     * Returns the index of the first "m=audio " or "m=video " line, or -1 if there is none. When
     * an SDP has two video sections, only the first one is ever found.
     */
    private static int findMediaLineIndex(boolean isAudio, String[] lines) {
        String mediaDescription = isAudio ? "m=audio " : "m=video ";
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(mediaDescription)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the field trials string from the given parameters.
     */
    private static String buildFieldTrials(PeerConnectionParameters params) {
        // Concatenates "Name/Value/" pairs. With the constructor's parameters (audio off, data
        // channel on) the result is
        // "WebRTC-IntelVP8/Enabled/WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/".
        String fieldTrials = "";
        if (params.audioEnabled) {
            fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
        }
        fieldTrials += "WebRTC-IntelVP8/Enabled/";
        if (params.dataChannelEnabled) {
            fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
        }
        return fieldTrials;
    }

    // Joins the elements with the separator; optionally appends a trailing separator.
    private static String join(Iterable<? extends CharSequence> elements, String separator, boolean last) {
        // For example, ["a","b"] with "," gives "a,b", or "a,b," when last is true. An empty input
        // gives "" even when last is true.
        Iterator<? extends CharSequence> iterator = elements.iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(iterator.next());
        while (iterator.hasNext()) {
            builder.append(separator).append(iterator.next());
        }
        if (last){
            builder.append(separator);
        }
        return builder.toString();
    }

    private void addIceCandidate(String remoteId, final IceCandidate candidate) {
        // Candidates that arrive before initialization or after a failure are dropped without
        // notice.
        if (peerConnections != null && !failed) {
            peerConnections.addRemoteIceCandidate(remoteId, candidate);
        }
    }


    /**
     * Registers a new peer with its own SDPObserver and PCObserver bound to remoteId. With no
     * remote SDP this side makes an offer. Otherwise the remote offer, after codec reordering, is
     * applied and an answer is created. onRemoteSignal fires only after that step has been
     * started, and any exception is reported as a media-state change with false.
     */
    private void createPeerConnection(String remoteId, SessionDescription remoteSdp,
                                      WebRtcUser user, SdpSignal signal) {

        try {
            if (factory == null || failed || peerConnections == null) {
                Log.e(TAG, "Peerconnection factory is not created");
                return;
            }

            peerConnections.addPeer(remoteId, factory, rtcConfig, new SDPObserver(remoteId),
                    new PCObserver(remoteId));
            if (remoteSdp == null) {
                peerConnections.createOffer(remoteId);
            } else {
                setSessionDescription(remoteId, remoteSdp);
                peerConnections.createAnswer(remoteId);
            }
            peerConnectionEvents.onRemoteSignal(remoteId, user, signal);

        } catch (Exception e) {
            Log.e(TAG, "createPeerConnection", e);
            peerConnectionEvents.onMediaStateChanged(
                    "Failed to create peer connection: " + e.getMessage(), false, remoteId);
        }

    }

    /**
     * The order is required: the native library is initialized with the field trials before the
     * factory is built, and media settings exist before the tracks. If the camera track fails,
     * neither the audio track nor the peer holder is created, so peerConnections stays null.
     */
    private void initialize(Context appContext, String fieldTrials) {

        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext)
                        .setFieldTrials(fieldTrials)
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());

        createPeerConnectionFactory();
        setupMediaConfig();

        try {
            localVideoTrack = createVideoTrack(camera);
        } catch (Throwable t) {
            reportError("Failed to open camera (2)");
            return;
        }
        localAudioTrack = createAudioTrack();
        peerConnections = new PeerConnections(localVideoTrack, localAudioTrack, true);
    }

    private void removePeer(String remoteId) {
        try {
            if (failed || peerConnections == null) {
                Log.e(TAG, "Peerconnection factory is not created");
                return;
            }

            // Exceptions from the holder are logged and reported as a media-state change with
            // false instead of being rethrown.
            peerConnections.removePeer(remoteId);
        }catch (Exception e) {
            Log.e(TAG, "removePeer", e);
            peerConnectionEvents.onMediaStateChanged(
                    "Failed to remove peer connection: " + e.getMessage(), false, remoteId);
        }
    }

    private void removeIceCandidates(String remoteId, final IceCandidate[] candidates) {
        if (peerConnections == null || failed) {
            return;
        }
        peerConnections.removeIceCandidates(remoteId, candidates);
    }

    /**
     * Toggles only the local microphone track, which affects what every peer receives. The flag is
     * also stored for createAudioTrack.
     */
    public void setAudioEnabledAsync(final boolean enable){
        executor.execute(()-> setAudioEnabled(enable));
    }
    private void setAudioEnabled(final boolean enable) {
        audioEnabled = enable;
        if (audioTrack != null) {
            audioTrack.setEnabled(audioEnabled);
        }
    }

    public void setPeerAudioEnabledAsync(final String remoteId, final boolean enabled){
        executor.execute(()-> setPeerAudioEnabled(remoteId, enabled));
    }
    /**
     * Unlike most operations, this does not check the failed flag and acts whenever the holder
     * exists.
     */
    private void setPeerAudioEnabled(String remoteId, boolean enabled) {
        if (peerConnections == null) return;
        peerConnections.setAudioEnabled(remoteId, enabled);

    }

    public void setPeerMediaEnabledAsync(String remoteId, boolean videoEnabled, boolean audioEnabled){
        executor.execute(()-> setPeerMediaEnabled(remoteId, videoEnabled, audioEnabled));
    }
    /**
     * Sets video before audio for one peer, and skips both while the holder is null.
     */
    private void setPeerMediaEnabled(String remoteId, boolean videoEnabled, boolean audioEnabled){
        if (peerConnections==null){
            return;
        }

        peerConnections.setVideoEnabled(remoteId, videoEnabled);
        peerConnections.setAudioEnabled(remoteId, audioEnabled);
    }

    public void setRemoteDescriptionAsync(String remoteId
            , final SessionDescription sdp, final SdpType sdpType) {
        executor.execute(() -> setRemoteDescription(remoteId, sdp, sdpType));
    }
    /**
     * An offer is applied and then answered. An answer is only applied, and the rest is handled by
     * SDPObserver.onSetSuccess, which then drains queued candidates.
     */
    private void setRemoteDescription(final String remoteId,
                                      final SessionDescription sdp, SdpType type) {
        if (peerConnections == null || failed)  {
            return;
        }

        setSessionDescription(remoteId, sdp);
        if (type == SdpType.offer){
            peerConnections.createAnswer(remoteId);
        }

    }

    public void setPeerVideoEnabledAsync(final String remoteId, final boolean enabled){
        executor.execute(()-> setPeerVideoEnabled(remoteId, enabled));
    }
    private void setPeerVideoEnabled(String remoteId, boolean enabled) {
        if (peerConnections==null){
            return;
        }
        peerConnections.setVideoEnabled(remoteId, enabled);

    }

    public void setVideoEnabledAsync(final boolean enable) {
        executor.execute(()-> setVideoEnabled(enable));
    }
    /**
     * Also changes what isVideoEnabled returns. With video disabled, later SDP is not reordered
     * and switchCamera does nothing.
     */
    private void setVideoEnabled(final boolean enable) {
        videoEnabled = enable;
        if (videoTrack != null) {
            videoTrack.setEnabled(videoEnabled);
        }
    }

    /**
     * Reads the live enabled state of the local track, and is false before the track exists.
     */
    private boolean isVideoEnabled(){
        return localVideoTrack != null && localVideoTrack.enabled();
    }


    private void startCapture(){
        if (camera != null && cameraStopped){
            cameraStopped = false;
            camera.startCapture(videoWidth, videoHeight, videoFps);
        }
    }

    /**
     * The flag is checked on the caller's thread and again inside startCapture on the executor.
     * Two quick calls may queue two tasks, and the second one finds cameraStopped false and does
     * nothing.
     */
    public void resumeCapture(){
        if (camera != null && cameraStopped){
            executor.execute(PeerConnectionClient.this::startCapture);
        }
    }

    /**
     * The stopped flag is set even when stopping is interrupted, so a later resume will restart
     * capture.
     */
    private void stopCapture() {
        if (camera != null && !cameraStopped){
            try {
                camera.stopCapture();
            }catch (InterruptedException ignore){
                // Interruption while stopping is ignored.
            }
            cameraStopped = true;
        }

    }

    public void pauseCapture() {
        if (camera != null && !cameraStopped){
            executor.execute(PeerConnectionClient.this::stopCapture);
        }
    }

    /**
     * For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with preferred ["98"] becomes "m=video 9
     * UDP/TLS/RTP/SAVPF 98 96 97". A line with three or fewer tokens yields null.
     */
    private static String reorderMediaPayloads(List<String> payloadTypes, String mLine){
        final List<String> origLineParts = Arrays.asList(mLine.split(" "));
        if (origLineParts.size() <= 3) {
            Log.e(TAG, "Wrong SDP media description format: " + mLine);
            return null;
        }
        // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
        final List<String> header = origLineParts.subList(0, 3);
        final List<String> unpreferredPayloads =
                new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
        // Removes the preferred types from the remaining list so they appear only once, at the
        // front.
        unpreferredPayloads.removeAll(payloadTypes);
        // Reconstruct the line with `payloadTypes` moved to the beginning of the payload types.
        final List<String> newLineParts = new ArrayList<String>();
        newLineParts.addAll(header);
        newLineParts.addAll(payloadTypes);
        newLineParts.addAll(unpreferredPayloads);
        return join(newLineParts, " ", false);
    }

    /**
     * Collects the payload types of every rtpmap line for the codec, wherever it appears in the
     * SDP, and moves them to the front of the first matching m-line. The SDP is returned unchanged
     * when there is no m-line, no matching rtpmap or a malformed m-line. Otherwise it is rejoined
     * with a trailing CRLF.
     */
    public static String preferCodec(String sdp, String codec, boolean isAudio) {
        final String[] lines = sdp.split("\r\n");
        final int mLineIndex = findMediaLineIndex(isAudio, lines);
        if (mLineIndex == -1) {
            return sdp;
        }
        final List<String> codecPayloadTypes = new ArrayList<>();
        // The codec name goes into the regex unescaped. "a=rtpmap:96 VP8/90000" matches with group
        // 1 = "96", and at least one "/number" part is required.
        final Pattern codecPattern = Pattern.compile(
                "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");

        for (String line : lines) {
            Matcher codecMatcher = codecPattern.matcher(line);
            if (codecMatcher.matches()) {
                codecPayloadTypes.add(codecMatcher.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            return sdp;
        }
        final String newMLine = reorderMediaPayloads(codecPayloadTypes, lines[mLineIndex]);
        if (newMLine == null) {
            return sdp;
        }
        lines[mLineIndex] = newMLine;
        return join(Arrays.asList(lines), "\r\n", true);
    }

    /**
     * Used only for remote descriptions. getVideoCodec gives the same name as the videoCodec field
     * used for local ones.
     */
    private void setSessionDescription(String remoteId, SessionDescription remoteDescription) {
        if (peerConnections == null || failed) {
            return;
        }

        String sdp = remoteDescription.description;
        if (isVideoEnabled()) {
            sdp = preferCodec(sdp, getVideoCodec(peerConnectionParameters), false);
        }

        final int maxBitrateKbps = peerConnectionParameters.maxVideoBitrate;

        // A positive limit is written as an opus audio parameter in bits per second, so 64 gives
        // maxaveragebitrate=64000.
        if (maxBitrateKbps > 0) {
            sdp = setCodecBitrate("opus", false, sdp, maxBitrateKbps);
        }

        // Keeps the original offer/answer type and replaces only the text.
        SessionDescription newDescription = new SessionDescription(remoteDescription.type, sdp);
        peerConnections.setRemoteDescription(remoteId, newDescription);
    }

    /**
     * Uses the first rtpmap line for the codec. If an fmtp line for that payload type with at
     * least one key=number parameter exists, the bitrate is appended to it; otherwise a new fmtp
     * line is inserted right after the rtpmap line. With "a=rtpmap:111 opus/48000/2" and 32 kbps,
     * either "; maxaveragebitrate=32000" is appended or "a=fmtp:111 maxaveragebitrate=32000" is
     * inserted.
     */
    private static String setCodecBitrate(String codec
            , boolean isVideoCodec, String sdp, int bitRateKbps) {
        String[] lines = sdp.split("\r\n");
        int rtpmapInd = -1;
        String codecRtpMap = null;
        // Search for codec rtpmap in format
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);

        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapInd = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            Log.w(TAG, "No rtpmap for " + codec + " codec");
            return sdp;
        }

        // Check if a=fmtp string already exist in remote SDP for this codec and
        // update it with new bitrate parameter.
        regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
        Pattern fmtpPattern = Pattern.compile(regex);

        boolean foundFmtpLine = false;
        for (int i = 0; i < lines.length; i++) {
            Matcher fmtpMatcher = fmtpPattern.matcher(lines[i]);
            if (fmtpMatcher.matches()) {
                foundFmtpLine = true;
                if (isVideoCodec) {
                    lines[i] += "; x-google-start-bitrate=" + bitRateKbps;
                } else {
                    // Multiplying by 1000 stays within int only for values up to 2147483 kbps.
                    lines[i] += "; maxaveragebitrate=" + bitRateKbps * 1000;
                }
                break;
            }
        }

        StringBuilder newSdp = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            // Every line, the last one included, ends with CRLF in the rebuilt SDP.
            newSdp.append(lines[i]).append("\r\n");

            if (!foundFmtpLine && i == rtpmapInd  ){
                String bitRate = (isVideoCodec ? "x-google-start-bitrate="+bitRateKbps : "maxaveragebitrate="+bitRateKbps * 1000);
                // Add a=fmtp line with the bit rate after the codec's rtpmap line.
                String newFmtpLine = "a=fmtp:" + codecRtpMap + " "+bitRate;
                newSdp.append(newFmtpLine).append("\r\n");
            }
        }

        return newSdp.toString();
    }

    public void switchCameraAsync(){
        executor.execute(()-> switchCamera());
    }
    /**
     * Does nothing once the camera is released, while local video is disabled, or after a failure.
     */
    private void switchCamera() {
        if (camera == null || !isVideoEnabled() || failed) {
            return;
        }
        camera.switchCamera();
    }

    /**
     * Only the first error reaches onPeerDisconnected, and later ones are dropped while failed
     * stays true. It can run on the constructor's thread when the camera cannot be opened, as well
     * as on the executor.
     */
    private void reportError(final String errorMessage) {
        if (!failed) {
            failed = true;
            peerConnectionEvents.onPeerDisconnected(errorMessage);
        }
    }

    /**
     * Disposes in dependency order: peer connections, the audio source, the camera, the video
     * source, the texture helper, and the factory last. Tracing is shut down after that. An
     * interrupted camera stop is rethrown as RuntimeException, which skips the steps after it.
     */
    private void disposeResources() {
        if (peerConnections != null){
            peerConnections.disposeAll();
            peerConnections = null;
        }

        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (camera != null) {
            try {
                camera.stopCapture();
            }catch (InterruptedException e){
                throw new RuntimeException(e);
            }
            cameraStopped = true;
            camera.release();
            camera = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        remoteSink = null;

        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
    }

    /**
     * Hardware echo cancellation and noise suppression are turned off to match the software
     * constraints. All six error callbacks forward only the message with false and a null remote
     * id, so these errors are not tied to any peer.
     */
    AudioDeviceModule createAudioDeviceModule() {

        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback =
                new JavaAudioDeviceModule.AudioRecordErrorCallback() {
                    @Override
                    public void onWebRtcAudioRecordInitError(String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }

                    @Override
                    public void onWebRtcAudioRecordStartError(
                            JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }

                    @Override
                    public void onWebRtcAudioRecordError(String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }
                };

        // Set audio track error callbacks.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
                new JavaAudioDeviceModule.AudioTrackErrorCallback() {
                    @Override
                    public void onWebRtcAudioTrackInitError(String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }

                    @Override
                    public void onWebRtcAudioTrackStartError(
                            JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }

                    @Override
                    public void onWebRtcAudioTrackError(String errorMessage) {
                        peerConnectionEvents.onMediaStateChanged(errorMessage, false, null);
                    }
                };

        return JavaAudioDeviceModule.builder(appContext)
                .setUseHardwareAcousticEchoCanceler(false)
                .setUseHardwareNoiseSuppressor(false)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    /**
     * Needs the factory and audioConstraints to exist already. The track starts enabled or
     * disabled according to the stored audioEnabled flag.
     */
    private AudioTrack createAudioTrack() {
        audioSource = factory.createAudioSource(audioConstraints);
        audioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        audioTrack.setEnabled(audioEnabled);
        return audioTrack;
    }

    private void dispose() {
        disposeResources();
    }

    /**
     * name is the remote id, and a null remoteSdp makes this side the offerer.
     */
    public void createPeerAsync(final String name,
                                final SessionDescription remoteSdp,
                                final WebRtcUser user,
                                final SdpSignal signal) {
        executor.execute(() -> createPeerConnection(name, remoteSdp, user, signal));
    }

    public void removePeerAsync(final String name) {
        executor.execute(()-> removePeer(name));

    }

    public void removeIceCandidatesAsync(final String remoteName, final IceCandidate[] candidates) {
        executor.execute(()-> removeIceCandidates(remoteName, candidates));

    }

    public void addIceCandidateAsync(final String remoteId, final IceCandidate candidate) {
        executor.execute(() -> addIceCandidate(remoteId, candidate));
    }

    /**
     * Once disposal has run, peerConnections is null, so tasks queued after it return early.
     */
    public void disposeAsync() {
        executor.execute(() -> dispose());
    }

    /**
     * Bound to one remote id. It acts only on connection-state changes and on added or removed ICE
     * candidates, and the other callbacks do nothing.
     */
    class PCObserver implements PeerConnection.Observer{

        private String remoteId;

        public PCObserver(String remoteId){
            super();
            this.remoteId = remoteId;
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        @Override
        public void onTrack(RtpTransceiver transceiver) {
            PeerConnection.Observer.super.onTrack(transceiver);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        }

        @Override
        public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            PeerConnection.Observer.super.onStandardizedIceConnectionChange(iceConnectionState);
        }

        /**
         * DISCONNECTED and FAILED are reported with false and CLOSED with true, each as "DTLS
         * connection: " followed by the state, for example "DTLS connection: FAILED". NEW,
         * CONNECTING and CONNECTED are not reported, and isPeerConnected polls for them instead.
         */
        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
            switch (newState){

                case NEW:
                    break;
                case CONNECTING:
                    break;
                case CONNECTED:
                    break;

                case DISCONNECTED:
                case FAILED:
                    peerConnectionEvents.onMediaStateChanged("DTLS connection: " + newState, false, remoteId);
                    break;
                case CLOSED:
                    peerConnectionEvents.onMediaStateChanged("DTLS connection: " + newState, true, remoteId);
                    break;
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receivingChange) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState gatheringState) {
        }

        @Override
        public void onSelectedCandidatePairChanged(CandidatePairChangeEvent changeEvent) {

        }

        /**
         * Posted to the executor so that the peer check runs in order with queued removePeer
         * tasks.
         */
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            executor.execute(() -> sendIceCandidate(candidate));

        }

        private void sendIceCandidate(IceCandidate candidate){
            // Drops the candidate if the peer was removed before this task ran.
            if (peerConnections == null || !peerConnections.hasPeer(remoteId)){
                return; //remote is not in a call anymore
            }
            peerConnectionEvents.onIceCandidate(remoteId, candidate);
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            // Uses the same reposting and peer check as onIceCandidate, so removals for a peer
            // that is gone are not forwarded.
            executor.execute(() -> sendRemovedIceCandidates(candidates));
        }

        private void sendRemovedIceCandidates(IceCandidate[] candidates){
            if (peerConnections == null || !peerConnections.hasPeer(remoteId)){
                return; //remote is not in a call anymore
            }
            peerConnectionEvents.onIceCandidatesRemoved(remoteId, candidates);
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

    }

    /**
     * Bound to one remote id. A created offer or answer is set as the local description with this
     * same observer, and onSetSuccess then decides from the descriptions already present what to
     * send.
     */
    public class SDPObserver implements SdpObserver{

        private String remoteId;

        public SDPObserver(String remoteId){
            super();
            this.remoteId = remoteId;
        }

        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            executor.execute(() -> handleCreatedDescription(origSdp));

        }

        private void handleCreatedDescription(SessionDescription origSdp){
            if (peerConnections == null || failed){
                return;
            }

            // If a local description already exists for this peer, the new one is reported as
            // "Multiple SDP create." and dropped.
            if (peerConnections.getLocalDescription(remoteId) != null){
                peerConnectionEvents.onMediaStateChanged("Multiple SDP create.",
                        false, remoteId);
                return;
            }
            String sdp = origSdp.description;
            if (isVideoEnabled()) {
                sdp = preferCodec(sdp, videoCodec, false);
            }
            final SessionDescription sdpDescription = new SessionDescription(origSdp.type, sdp);

            // Passing this observer brings the completion back to onSetSuccess for the same peer.
            peerConnections.setLocalDescription(remoteId, this, sdpDescription);

        }

        @Override
        public void onSetSuccess() {
            executor.execute(() -> sendSessionDescription());

        }

        private void sendSessionDescription(){
            if (peerConnections == null || failed) {
                return;
            }

            PeerConnection peerConnection = peerConnections.getPeerConnection(remoteId);

            if (peerConnection == null){
                return;
            }
            // A peer unknown to the holder gives null, and then nothing is sent.
            Boolean isInitiator = peerConnections.isInitiator(remoteId);
            if (isInitiator == null){
                return;
            }

            // As initiator, an empty remote side means the offer was just set locally, so it is
            // sent with true. Otherwise the answer was applied and queued candidates are drained.
            // As responder, a local description means the answer was just set, so it is sent with
            // false and candidates are drained; with none, the remote offer was only applied.
            if (isInitiator){
                // For offering peer connection we first create offer and set
                // local SDP, then after receiving answer set remote SDP.
                if (peerConnection.getRemoteDescription() == null) {
                    SessionDescription offer = peerConnections.getLocalDescription(remoteId);
                    if (offer == null) {
                        return;
                    }
                    peerConnectionEvents.onLocalDescription(remoteId, offer, true);
                } else {
                    // Add remote ICE candidates from room.
                    peerConnections.drainRemoteIceCandidates(remoteId);
                }
            }else {
                // For answering peer connection we set remote SDP and then
                // create answer and set local SDP.
                if (peerConnection.getLocalDescription() != null) {
                    // We've just set our local SDP so time to send it, drain
                    // remote and send local ICE candidates.
                    SessionDescription answer = peerConnections.getLocalDescription(remoteId);
                    if (answer == null) {
                        return;
                    }
                    peerConnectionEvents.onLocalDescription(remoteId, answer, false);
                    // Add remote ICE candidates from room.
                    peerConnections.drainRemoteIceCandidates(remoteId);
                }
            }
        }

        @Override
        public void onCreateFailure(String error) {
            // Failures are only reported with false for this peer; nothing is retried.
            peerConnectionEvents.onMediaStateChanged(
                    "Create SDP error: " + error, false, remoteId);

        }

        @Override
        public void onSetFailure(String error) {
            peerConnectionEvents.onMediaStateChanged(
                    "Set SDP error: " + error, false, remoteId);
        }
    }

}
