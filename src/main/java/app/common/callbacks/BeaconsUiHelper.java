package app.common.callbacks;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import de.lorletec.common.beacons.BeaconsUiCallbacks;

/**
 * Shows the manager's messages and errors to the user when the callback is a screen; the state
 * changes need nothing from the screens that use it.
 */
public final class BeaconsUiHelper {
    /**
     * Does nothing with any of its arguments, including a null callback or data array.
     */
    public static void onScanResult(BeaconsUiCallbacks callback, String name, ScanResult scanResult, BluetoothDevice bluetoothDevice, int value, byte[] data, boolean flag) {
    }

    public static void notifyScanStarted(BeaconsUiCallbacks callback) {
    }

    public static void notifyScanStopped(BeaconsUiCallbacks callback) {
    }

    public static void setScanning(BeaconsUiCallbacks callback, boolean scanning) {
    }

    public static void setBluetoothEnabled(BeaconsUiCallbacks callback, boolean enabled) {
    }

    public static void onBeaconStatus(BeaconsUiCallbacks callback, String status) {
        show(callback, status);
    }

    public static void onDeviceFound(BeaconsUiCallbacks callback, BluetoothDevice bluetoothDevice) {
    }

    public static void onBeaconError(BeaconsUiCallbacks callback, String error) {
        show(callback, error);
    }

    public static void onBeaconMessage(BeaconsUiCallbacks callback, String message) {
        show(callback, message);
    }

    /**
     * Callbacks may arrive on a scanner thread, so the toast is posted to the main thread.
     */
    private static void show(BeaconsUiCallbacks callback, String text) {
        if (!(callback instanceof Context) || text == null || text.isEmpty()) {
            return;
        }
        Context context = (Context) callback;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
