/*
 * Wraps the old android.hardware.Camera API for one scan session, and its calls must come in
 * order. open picks the camera, and configure sets and records the rotation, preview size and NV21
 * format. setPreviewDisplay and startPreview then let frames flow, and each requestPreview
 * delivers one frame as SourceData built from the recorded size and rotation. close stops and
 * releases the camera, after which open is needed again.
 */
package de.lorletec.barcode.zxing.barcodescanner.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import de.lorletec.barcode.zxing.barcodescanner.Size;
import de.lorletec.barcode.zxing.barcodescanner.SourceData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the back camera for scanning: opens it, picks the preview size that fits the container
 * best, and hands single preview frames to a {@link PreviewCallback}.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private Camera camera;
    /**
     * Stays -1 until open runs; configure reads the camera info for this id.
     */
    private int cameraId = -1;
    /**
     * The size the camera actually accepted, read back after setParameters. Each frame buffer is
     * interpreted with it.
     */
    private Size previewSize;
    /**
     * Clockwise rotation that turns the camera's frames upright on the current display.
     */
    private int rotation;
    private final PreviewScalingStrategy scalingStrategy = new FitCenterStrategy();

    /**
     * Opens the first back-facing camera, or the first camera when there is none.
     *
     * @throws RuntimeException when the device has no camera or it cannot be opened
     */
    public void open() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            throw new RuntimeException("No camera");
        }
        // Falls back to camera 0 when no camera faces back.
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
    }

    /**
     * @param container       size of the view showing the preview; null or empty keeps the
     *                        camera's default preview size
     * @param displayRotation Surface.ROTATION_* of the display
     */
    public void configure(Size container, int displayRotation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3, so multiplying by 90 gives degrees.
        int degrees = displayRotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so the rotation is inverted; e.g.
            // orientation 270 at display rotation 0 gives (360 - 270) % 360 = 90.
            rotation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera: e.g. sensor orientation 90 gives 90 on a display at ROTATION_0 and (90
            // - 90 + 360) % 360 = 0 at ROTATION_90.
            rotation = (info.orientation - degrees + 360) % 360;
        }
        // setDisplayOrientation turns only the shown preview, not the frame bytes, so the same
        // value is kept for SourceData to rotate each frame.
        camera.setDisplayOrientation(rotation);

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
        // A size is chosen only for a known, non-empty container and a non-empty list; otherwise
        // the camera's current preview size stays.
        if (container != null && container.width > 0 && container.height > 0 && supported != null && !supported.isEmpty()) {
            // The sizes are compared in the display's orientation.
            Size target = rotation % 180 != 0 ? new Size(container.height, container.width) : container;
            List<Size> sizes = new ArrayList<>();
            for (Camera.Size s : supported) {
                sizes.add(new Size(s.width, s.height));
            }
            Size best = scalingStrategy.getOptimalSize(sizes, target);
            parameters.setPreviewSize(best.width, best.height);
        }
        // NV21 puts the luminance plane first, which SourceData relies on.
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        // Reading the parameters back gives the size in use, also when no size was chosen above.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new Size(size.width, size.height);
    }

    /**
     * Does nothing before open or after close.
     */
    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    /**
     * Frames flow once a display is set (the camera allows setting it after this call).
     */
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Hands the next preview frame to the callback, once.
     */
    public void requestPreview(final PreviewCallback callback) {
        // A request after close is dropped.
        if (camera == null) {
            return;
        }
        // A one-shot callback fires for a single frame, so the caller must ask again for every
        // frame it wants.
        camera.setOneShotPreviewCallback((data, cam) -> {
            if (data == null || previewSize == null) {
                callback.onError(new IllegalStateException("No preview data"));
                return;
            }
            // The frame is described with the size and rotation recorded by configure, so
            // configure must run before requestPreview.
            callback.onPreview(new SourceData(data, previewSize.width, previewSize.height, ImageFormat.NV21, rotation));
        });
    }

    public Camera getCamera() {
        return camera;
    }

    public void close() {
        if (camera != null) {
            // The pending one-shot callback is cleared before stopping, so no frame is handed to
            // the callback after close.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null marks the manager as closed; setPreviewDisplay, startPreview and requestPreview
            // then do nothing.
            camera = null;
        }
    }
}
