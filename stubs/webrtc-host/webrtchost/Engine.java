package webrtchost;

import org.webrtc.VideoSink;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native WebRTC engine (the SDK's libjingle_peerconnection_so, which does not load on the JVM):
 * the objects that the served org.webrtc classes hold by native handle, and the engine's signalling thread, on
 * which it answers its observers. The shadows beside this class take the place of the native methods; no media
 * flows.
 */
final class Engine {

    /** The engine's signalling thread: observers are called back on it, never on the caller's thread. */
    static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        return t;
    });

    /**
     * Handles start above 0x1000 and only grow, so none is 0, which the SDK's classes take as a
     * disposed object.
     */
    private static final AtomicLong HANDLES = new AtomicLong(0x1000);
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    private Engine() {
    }

    /** Keeps the object under a new native handle. */
    static long add(Object o) {
        long handle = HANDLES.incrementAndGet();
        OBJECTS.put(handle, o);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        return (T) OBJECTS.get(handle);
    }

    static void free(long handle) {
        OBJECTS.remove(handle);
    }

    /** A media track: its kind ("audio" or "video"), id, enabled state and, for video, the sinks of its frames. */
    static final class Track {
        final String kind;
        final String id;
        volatile boolean enabled = true;
        final Set<VideoSink> sinks = ConcurrentHashMap.newKeySet();

        Track(String kind, String id) {
            this.kind = kind;
            this.id = id;
        }
    }

    /** Sender and receiver of one transceiver, by handle; the receiver's track is the remote side's. */
    static final class Transceiver {
        final String kind;
        final String mid;
        final long sender;
        final long receiver;

        Transceiver(String kind, String mid, long sender, long receiver) {
            this.kind = kind;
            this.mid = mid;
            this.sender = sender;
            this.receiver = receiver;
        }
    }

    /** A sender or receiver: the handle of the track it carries. */
    static final class Rtp {
        final long track;

        Rtp(long track) {
            this.track = track;
        }
    }
}
