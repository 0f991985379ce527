/*
 * Stores sinks as Engine handles and adds or removes them on a track's entry.
 */
package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/** Stands in for the native side of org.webrtc.VideoTrack: the sinks that the engine's track hands its frames. */
@Implements(value = VideoTrack.class, isInAndroidSdk = false)
public class ShadowVideoTrack {

    @Implementation
    protected static long nativeWrapSink(VideoSink sink) {
        return Engine.add(sink);
    }

    @Implementation
    protected static void nativeAddSink(long track, long sink) {
        Engine.<Engine.Track>get(track).sinks.add(Engine.get(sink));
    }

    @Implementation
    protected static void nativeRemoveSink(long track, long sink) {
        Engine.<Engine.Track>get(track).sinks.remove(Engine.<VideoSink>get(sink));
    }

    @Implementation
    protected static void nativeFreeSink(long sink) {
        Engine.free(sink);
    }
}
