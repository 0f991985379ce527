/*
 * install must run before the scanner opens its camera so Robolectric reports one back camera;
 * showQr then builds a grayscale frame with the code centred and feeds it to the preview callback
 * of the fragment's camera.
 */
package de.lorletec.barcode;

import android.hardware.Camera;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The device's back camera as the tests play it: it holds a printed QR code in front of the scanner's preview. */
public final class CameraFrames {

    private CameraFrames() {
    }

    /** A back camera mounted as on phones (sensor turned by 90 degrees). */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
    }

    /** Hands the scanner's open camera one NV21 preview frame that shows the text as a QR code. */
    public static void showQr(FragmentActivity scanner, String text) throws Exception {
        BarcodeScanFragment scan = (BarcodeScanFragment) scanner.getSupportFragmentManager().getFragments().get(0);
        Camera camera = scan.cameraManager.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code side is three quarters of the shorter preview side, e.g. 640 by 480 gives 360.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by a half-size chroma plane, so width times
        // height times 3/2 bytes; chroma 128 means no colour.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        int left = (size.width - side) / 2, top = (size.height - side) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x >= left && y >= top && x < left + side && y < top + side && qr.get(x - left, y - top);
                // Only the luma plane is written: dark modules 20, light background and quiet zone
                // 230.
                frame[y * size.width + x] = (byte) (dark ? 20 : 230);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
