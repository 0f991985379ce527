/*
 * Pairs a WebRTC video capturer with a camera enumerator and exposes the capturer's lifecycle:
 * initialize, start, stop, release. Only switchCamera needs the capturer to be a
 * CameraVideoCapturer.
 */
package de.obnotro.apprtc;

import android.content.Context;

import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

/**
 * Wraps a capturer together with the enumerator used to find cameras. Apart from switchCamera,
 * every call goes straight to the capturer.
 */
public class CameraWrapper {

    private final CameraEnumerator enumerator;

    private final VideoCapturer capturer;

    public CameraWrapper(VideoCapturer capturer, CameraEnumerator enumerator) {
        this.capturer = capturer;
        this.enumerator = enumerator;
    }

    /**
     * Disposes only the capturer; the enumerator is left as is.
     */
    public void release() {
        capturer.dispose();
    }

    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        capturer.initialize(surfaceTextureHelper, applicationContext, capturerObserver);
    }

    public boolean isScreencast() {
        return capturer.isScreencast();
    }

    public void startCapture(int width, int height, int framerate) {
        capturer.startCapture(width, height, framerate);
    }

    /**
     * Passes the capturer's InterruptedException on to the caller.
     */
    public void stopCapture() throws InterruptedException {
        capturer.stopCapture();
    }

    /**
     * A capturer that is not a CameraVideoCapturer makes this cast throw ClassCastException; the
     * null argument means no switch-result callback is given.
     */
    public void switchCamera() {
        ((CameraVideoCapturer) capturer).switchCamera(null);
    }
}
