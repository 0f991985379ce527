package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.RtpSender;

/** Stands in for the native side of org.webrtc.RtpSender: the track it sends and that track's kind. */
@Implements(value = RtpSender.class, isInAndroidSdk = false)
public class ShadowRtpSender {

    @Implementation
    protected static long nativeGetTrack(long sender) {
        return Engine.<Engine.Rtp>get(sender).track;
    }

    @Implementation
    protected static String nativeGetMediaType(long sender) {
        return Engine.<Engine.Track>get(nativeGetTrack(sender)).kind;
    }
}
