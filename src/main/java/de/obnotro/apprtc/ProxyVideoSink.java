/*
 * Forwards each video frame to a swappable target sink and drops frames while no target is set;
 * both methods lock on the instance.
 */
package de.obnotro.apprtc;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyVideoSink implements VideoSink {

    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        VideoSink s = target;
        if (s == null) return;
        s.onFrame(frame);
    }

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
