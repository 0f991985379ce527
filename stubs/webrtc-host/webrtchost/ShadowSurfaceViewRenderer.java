package webrtchost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;

/**
 * Stands in for the drawing of org.webrtc.SurfaceViewRenderer (its EGL renderer draws on a surface that the test
 * host never creates): a frame counts as drawn, and the first one is reported to the renderer's listener.
 */
@Implements(value = SurfaceViewRenderer.class, isInAndroidSdk = false)
public class ShadowSurfaceViewRenderer extends ShadowSurfaceView {

    @RealObject
    private SurfaceViewRenderer real;
    private boolean rendered;

    @Implementation
    protected void onFrame(VideoFrame frame) {
        // The frame itself is never drawn or measured here, unlike the real renderer; only the
        // first frame has any effect.
        if (!rendered) {
            rendered = true;
            real.onFirstFrameRendered();
        }
    }
}
