/*
 * Prepares the Robolectric phone for BLE code and drives the app's BleBeaconsService by hand. The
 * constructor must run first: it grants the location and Bluetooth permissions, turns on
 * high-accuracy location, GPS, the adapter and the BLE feature, creates the service, and registers
 * its binder. After that, bindService calls for that component connect to this same instance.
 * inRange then queues scan results on the shadow scanner. run pumps the main looper and passes
 * each queued startService intent to the service, because Robolectric only records started
 * services and does not run them.
 */
package de.lorletec.beacons;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's side for the BLE tests: Bluetooth on, permissions and location granted, the app's BLE service created
 * and handed the intents the app starts it with, and sensors in range as their advertisements.
 */
public final class BleHost {

    /**
     * The single service instance that both bound clients and forwarded start intents reach, so
     * state set through one path is seen by the other.
     */
    public final BleBeaconsService service;
    private final Application app = RuntimeEnvironment.getApplication();

    public BleHost() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        service = Robolectric.buildService(BleBeaconsService.class).create().get();
        // The binder comes from onBind(null); without this registration a bindService for the
        // component would not connect to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), service.onBind(null));
    }

    /** A sensor in range: the scans started from now on report its advertisement (AD structures as sent). */
    public BluetoothDevice inRange(String mac, String name, byte[]... adStructures) {
        byte[] n = name.getBytes();
        java.io.ByteArrayOutputStream record = new java.io.ByteArrayOutputStream();
        // Every record starts with the same fixed three-byte AD structure, followed by the name
        // structure and then the caller's structures copied as given.
        record.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        // An AD length byte counts the type byte plus the data, so a 17-byte name is written with
        // length 18.
        record.write(n.length + 1);
        record.write(0x09);
        record.write(n, 0, n.length);
        for (byte[] ad : adStructures) {
            record.write(ad, 0, ad.length);
        }
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -60, System.nanoTime()));
        return device;
    }

    /** Lets the main looper run for a while and hands the service each intent the app started it with. */
    public void run() throws InterruptedException {
        // Twenty rounds with a 50 ms sleep give background work about a second to post back. Each
        // round idles the looper first, so tasks posted since the last round can start services
        // before the queue of started intents is drained.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                // Only intents aimed at BleBeaconsService are forwarded; any other started service
                // is taken off the queue and dropped.
                if (BleBeaconsService.class.getName().equals(started.getComponent().getClassName())) {
                    // Every forwarded intent gets flags 0 and startId 1.
                    service.onStartCommand(started, 0, 1);
                }
            }
            Thread.sleep(50);
        }
    }
}
