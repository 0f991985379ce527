package webrtchost;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

/**
 * Stands in for the device's cameras as org.webrtc.Camera2Enumerator lists them: one front camera, whose
 * capturer reports capture started and stopped to its observer and delivers no frames.
 */
@Implements(value = Camera2Enumerator.class, isInAndroidSdk = false)
public class ShadowCamera2Enumerator {

    private static final String FRONT = "front";

    @Implementation
    protected static boolean isSupported(Context context) {
        return true;
    }

    @Implementation
    protected String[] getDeviceNames() {
        return new String[]{FRONT};
    }

    @Implementation
    protected boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Implementation
    protected CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler events) {
        // The events handler is ignored and is never told of the camera opening or closing, as on
        // a device.
        return FRONT.equals(deviceName) ? new Capturer() : null;
    }

    /** The front camera's capturer. */
    static final class Capturer implements CameraVideoCapturer {
        private CapturerObserver observer;
        private boolean capturing;

        @Override
        public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            // Size and frame rate are ignored, and the start is reported at once on the caller's
            // thread, not later on the camera thread.
            capturing = true;
            observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            if (capturing) {
                capturing = false;
                observer.onCapturerStopped();
            }
        }

        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        /** There is one camera only, so a switch fails as it does on a device with one camera. */
        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            if (handler != null) {
                handler.onCameraSwitchError("No camera to switch to.");
            }
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler, String cameraName) {
            switchCamera(handler);
        }
    }
}
