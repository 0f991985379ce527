/*
 * Answers RtpTransceiver's native calls from the Engine entry under the given handle; any kind but
 * "audio" reports video.
 */
package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;

/** Stands in for the native side of org.webrtc.RtpTransceiver: its media type, mid, sender and receiver. */
@Implements(value = RtpTransceiver.class, isInAndroidSdk = false)
public class ShadowRtpTransceiver {

    @Implementation
    protected static MediaStreamTrack.MediaType nativeGetMediaType(long transceiver) {
        return "audio".equals(Engine.<Engine.Transceiver>get(transceiver).kind)
                ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
    }

    @Implementation
    protected static String nativeGetMid(long transceiver) {
        return Engine.<Engine.Transceiver>get(transceiver).mid;
    }

    @Implementation
    protected static RtpSender nativeGetSender(long transceiver) {
        return new RtpSender(Engine.<Engine.Transceiver>get(transceiver).sender);
    }

    @Implementation
    protected static RtpReceiver nativeGetReceiver(long transceiver) {
        return new RtpReceiver(Engine.<Engine.Transceiver>get(transceiver).receiver);
    }
}
