package app.common.callbacks;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import de.lorletec.common.beacons.BeaconsUiCallbacks;

/**
 * Every method here has an empty body, so calls have no effect on the callback.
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
    }

    public static void onDeviceFound(BeaconsUiCallbacks callback, BluetoothDevice bluetoothDevice) {
    }

    public static void onBeaconError(BeaconsUiCallbacks callback, String error) {
    }
}
