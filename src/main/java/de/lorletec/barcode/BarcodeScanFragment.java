/*
 * Runs a scan as a loop. onResume starts the camera once the camera permission is granted, each
 * requested preview frame is decoded, and a frame without a readable code requests the next one.
 * The first result, the first error or a refused permission sets delivered, closes the camera and
 * tells the hosting activity, so at most one of onBarcodeScanned and onScanCancelled is called per
 * fragment instance. The surface callback attaches the display only when the camera was opened
 * before the surface existed.
 */
package de.lorletec.barcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import de.lorletec.barcode.zxing.barcodescanner.Size;
import de.lorletec.barcode.zxing.barcodescanner.SourceData;
import de.lorletec.barcode.zxing.barcodescanner.camera.CameraManager;
import de.lorletec.barcode.zxing.barcodescanner.camera.PreviewCallback;
import de.lorletec.common.utils.PermissionsUtil;
import de.lorletec.interfaces.BarcodeScanResults;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Shows the camera preview and decodes its frames one by one with ZXing until a QR code or a
 * barcode is found. The hosting activity gets the text through {@link BarcodeScanResults}; a
 * camera that cannot be used or a refused permission cancels the scan.
 */
public class BarcodeScanFragment extends Fragment implements PreviewCallback, SurfaceHolder.Callback {

    /**
     * Non-null only while the camera is open. startCamera uses it to avoid opening twice, and
     * onPreview drops frames that arrive after stopCamera has cleared it.
     */
    CameraManager cameraManager;
    private SurfaceView surfaceView;
    /**
     * One reader serves every frame. decode resets it after each attempt, so state from one frame
     * is not carried into the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set once the activity has been given a result or a cancel. After that, this fragment never
     * starts the camera again and never asks for the permission again, even when it resumes.
     */
    private boolean delivered;

    public BarcodeScanFragment() {
        // Limiting the formats keeps ZXing from trying every reader on every frame. TRY_HARDER
        // spends more time per frame to find codes in poorer images.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.ITF, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        surfaceView = new SurfaceView(inflater.getContext());
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering here lets surfaceCreated attach the display when the surface only appears
        // after onResume has opened the camera.
        surfaceView.getHolder().addCallback(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the permission it is requested, unless a result or cancel was already delivered;
        // this keeps the dialog from coming back after a refusal has cancelled the scan.
        if (PermissionsUtil.hasCameraPermission(this)) {
            startCamera();
        } else if (!delivered) {
            PermissionsUtil.requestCameraPermission(this);
        }
    }

    @Override
    public void onPause() {
        // Closing on every pause releases the camera. onResume then builds a new CameraManager,
        // because stopCamera has cleared the field.
        stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionsUtil.isCameraGranted(requestCode, grantResults)) {
            // The answer can arrive while the fragment is not resumed; in that case the next
            // onResume starts the camera itself.
            if (isResumed()) {
                startCamera();
            }
        } else if (requestCode == PermissionsUtil.REQ_PERMISSION_CAMERA) {
            cancel();
        }
    }

    private void startCamera() {
        // The guard makes repeated calls harmless, for example onResume followed by a permission
        // result, and it never reopens the camera after a delivery.
        if (cameraManager != null || delivered) {
            return;
        }
        cameraManager = new CameraManager();
        try {
            cameraManager.open();
            // The surface view is 0x0 until it has been laid out, and configure then keeps the
            // camera's default preview size.
            cameraManager.configure(new Size(surfaceView.getWidth(), surfaceView.getHeight()),
                    requireActivity().getWindowManager().getDefaultDisplay().getRotation());
            // If the surface is not ready yet, surfaceCreated attaches it later; the preview can
            // already be started before that.
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                cameraManager.setPreviewDisplay(surfaceView.getHolder());
            }
            cameraManager.startPreview();
            // Only one frame is asked for, and onPreview asks for the next one, so decoding
            // attempts never overlap.
            cameraManager.requestPreview(this);
        } catch (IOException | RuntimeException e) {
            onError(e);
        }
    }

    private void stopCamera() {
        if (cameraManager != null) {
            cameraManager.close();
            cameraManager = null;
        }
    }

    @Override
    public void onPreview(SourceData sourceData) {
        // Frames that arrive after a result or after stopCamera are dropped.
        if (delivered || cameraManager == null) {
            return;
        }
        Result result = decode(sourceData);
        if (result == null) {
            // nothing readable in this frame, try the next one
            cameraManager.requestPreview(this);
            return;
        }
        // delivered is set before the callback, so a later cancel or frame does nothing and
        // onResume will not restart the camera.
        delivered = true;
        stopCamera();
        Activity activity = getActivity();
        if (activity instanceof BarcodeScanResults) {
            ((BarcodeScanResults) activity).onBarcodeScanned(result.getText(), result.getBarcodeFormat() == BarcodeFormat.QR_CODE);
        }
    }

    private Result decode(SourceData sourceData) {
        try {
            // Every failure to find or read a code, including checksum and format errors, is a
            // ReaderException and counts as an empty frame.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(sourceData.createSource())));
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset runs after a success as well as after a failure.
            reader.reset();
        }
    }

    @Override
    public void onError(Exception e) {
        // The camera is closed before cancelling, so the activity is told only after the camera
        // has been released.
        stopCamera();
        cancel();
    }

    private void cancel() {
        // A cancel after a result or an earlier cancel is ignored, so the activity hears only
        // once.
        if (delivered) {
            return;
        }
        delivered = true;
        Activity activity = getActivity();
        if (activity instanceof BarcodeScanResults) {
            ((BarcodeScanResults) activity).onScanCancelled();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // When the surface appears before the camera is open, startCamera attaches it instead.
            if (cameraManager != null) {
                cameraManager.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            onError(e);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
