package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.RtpReceiver;

/** Stands in for the native side of org.webrtc.RtpReceiver: the remote track it receives. */
@Implements(value = RtpReceiver.class, isInAndroidSdk = false)
public class ShadowRtpReceiver {

    @Implementation
    protected static long nativeGetTrack(long receiver) {
        return Engine.<Engine.Rtp>get(receiver).track;
    }
}
