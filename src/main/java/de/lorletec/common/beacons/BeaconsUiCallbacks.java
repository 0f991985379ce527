/*
 * Callbacks from a beacon manager to its screen: status and error events, plus onBeaconFound,
 * which delivers each scan hit with its raw record, RSSI and an exactMac flag.
 */
package de.lorletec.common.beacons;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface BeaconsUiCallbacks {

    void showError(String error);

    void onScanStateChanged(boolean isScanning);

    void onDeviceSelected(BluetoothDevice device);

    void onPermissionDenied();

    void onLocationStateChanged(boolean isEnabled);

    void showMessage(String msg);

    void onBluetoothDisabled();

    void onBeaconFound(String scanMethod, ScanResult result, BluetoothDevice device, int rssi, byte[] scanRecord, boolean exactMac);

}
