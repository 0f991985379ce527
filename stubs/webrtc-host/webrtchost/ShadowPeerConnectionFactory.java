package webrtchost;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SSLCertificateVerifier;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

/**
 * Stands in for the native side of org.webrtc.PeerConnectionFactory: the factory, its peer connections, and the
 * sources and tracks it makes, each kept by the engine under a handle. No device is opened.
 */
@Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
public class ShadowPeerConnectionFactory {

    @Implementation
    protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context,
            PeerConnectionFactory.Options options, long audioDeviceModule, long audioEncoderFactory,
            long audioDecoderFactory, VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory,
            long audioProcessing, long fecControllerFactory, long networkControllerFactory,
            long networkStatePredictorFactory, long neteqFactory) {
        // Every argument is ignored here, unlike the native WebRTC factory, which builds its audio
        // and video pipelines from them.
        return ReflectionHelpers.callConstructor(PeerConnectionFactory.class,
                ClassParameter.from(long.class, Engine.add(new Object())));
    }

    /** The peer connection's handle keeps its observer, to which the engine reports. */
    @Implementation
    protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration config,
            MediaConstraints constraints, long observer, SSLCertificateVerifier verifier) {
        return Engine.add(Engine.<PeerConnection.Observer>get(observer));
    }

    @Implementation
    protected static long nativeCreateVideoSource(long factory, boolean screencast, boolean alignTimestamps) {
        return Engine.add(new Object());
    }

    @Implementation
    protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
        return Engine.add(new Object());
    }

    @Implementation
    protected static long nativeCreateVideoTrack(long factory, String id, long source) {
        // The source handle is ignored, so unlike native WebRTC the track is never tied to its
        // source.
        return Engine.add(new Engine.Track("video", id));
    }

    @Implementation
    protected static long nativeCreateAudioTrack(long factory, String id, long source) {
        return Engine.add(new Engine.Track("audio", id));
    }

    @Implementation
    protected static void nativeFreeFactory(long factory) {
        Engine.free(factory);
    }
}
