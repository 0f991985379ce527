package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.MediaStreamTrack;

/** Stands in for the native side of org.webrtc.MediaStreamTrack: id, kind and enabled state of the engine's track. */
@Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
public class ShadowMediaStreamTrack {

    @Implementation
    protected static String nativeGetId(long track) {
        return Engine.<Engine.Track>get(track).id;
    }

    @Implementation
    protected static String nativeGetKind(long track) {
        return Engine.<Engine.Track>get(track).kind;
    }

    @Implementation
    protected static boolean nativeGetEnabled(long track) {
        return Engine.<Engine.Track>get(track).enabled;
    }

    @Implementation
    protected static boolean nativeSetEnabled(long track, boolean enabled) {
        Engine.<Engine.Track>get(track).enabled = enabled;
        return true;
    }

    @Implementation
    protected static MediaStreamTrack.State nativeGetState(long track) {
        // Always LIVE, where a real track reports ENDED once its source has ended.
        return MediaStreamTrack.State.LIVE;
    }
}
