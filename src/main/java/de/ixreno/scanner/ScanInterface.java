/*
 * Callbacks BLEScanner raises for raw results, name-search candidates, errors, timeouts and beacon
 * or device events; onNamedDeviceFound returns true to end the name search.
 */
package de.ixreno.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface ScanInterface {

	void onDeviceFound(String address, ScanResult scanResult, BluetoothDevice device, int rssi, byte[] mInitialSample, boolean fromBroadcast);

	boolean onNamedDeviceFound(String nameFilter, String address, String deviceName, BluetoothDevice device, int rssi, ScanResult scanResult, byte[] mInitialSample, boolean fromBroadcast);

	void onScanError(String error);

	void onScanTimeout();

	void onBeaconEvent(int event, ScanBeacon beacon);

	void onDeviceEvent(int event, BluetoothDevice device);

}
