package de.lorletec.beacons.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.host.AppProcess;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing a heart-rate sensor: the search screen scans, lists a chest strap from its advertisement and hands the
 * chosen sensor's id back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHrActivityTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    /** The Bluetooth host: adapter on, permissions and location granted, the app's service bound when asked. */
    static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleBeaconsService service = Robolectric.buildService(BleBeaconsService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleBeaconsService.class), service.onBind(null));
    }

    /** An advertisement as a sensor sends it: flags, complete local name. */
    static ScanResult advertisement(String mac, String name) {
        byte[] n = name.getBytes();
        byte[] record = new byte[3 + 2 + n.length];
        record[0] = 2; record[1] = 0x01; record[2] = 0x06;
        record[3] = (byte) (n.length + 1); record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return new ScanResult(device, ScanRecord.parseFromBytes(record), -60, System.nanoTime());
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aChestStrapInRangeIsListedAndChosen() throws Exception {
        bluetoothOn();
        // the strap is in range when the screen opens: the scan reports it
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(advertisement("A0:9E:1A:12:34:56", "Polar H10 1234567"));
        Activity activity = Robolectric.buildActivity(SearchHrActivity.class).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("Polar H10 1234567", ((TextView) row.findViewById(R.id.text)).getText().toString().substring(0, 17));
        row.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1234567", result.getStringExtra("EXTRA_NAME").substring(0, 7));
    }
}
