/*
 * Wraps one device in its own BleHost: the constructor puts it in range with its advertisement, a
 * menu click in the cockpit starts the app's connection, and serve must come next to give the GATT
 * object its service and report the connection. send uses the gatt and characteristic that serve
 * stores.
 */
package de.cyvifen.ui;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.UUID;

import de.lorletec.beacons.BleHost;
import de.lorletec.core.db.Settings;
import de.sportcenter.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * A sensor for the cardio cockpit's tests, in range of the test's BLE host: the cockpit connects it, and its GATT
 * server offers one service with one characteristic that notifies.
 */
public final class CockpitSensor {

    /**
     * Each sensor makes its own host, so a test reaches the host through the sensor.
     */
    public final BleHost host = new BleHost();
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;

    /**
     * Each array is one advertisement structure for the host; strap passes none.
     */
    public CockpitSensor(String mac, String name, byte[]... adStructures) {
        device = host.inRange(mac, name, adStructures);
    }

    /** The member's paired chest strap. */
    public static CockpitSensor strap() {
        return new CockpitSensor("A0:9E:1A:12:34:56", "Polar H10 A1B2C3D4");
    }

    /** Opens the cockpit and connects the sensor the user paired last, kept in the profile. */
    public CardioCoockpitActivity connectPaired(String sensorId) throws InterruptedException {
        CardioCoockpitActivity cockpit = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        ((Settings) cockpit.settings).getUserProfile().sensorId = sensorId;
        host.run();
        shadowOf(cockpit).clickMenuItem(R.id.connect_last);
        host.run();
        return cockpit;
    }

    /** Opens the cockpit and connects the paired strap: Heart Rate (0x180D) with its measurement (0x2A37). */
    public CardioCoockpitActivity connectStrap() throws InterruptedException {
        // The id equals the end of the name strap() gives the device.
        CardioCoockpitActivity cockpit = connectPaired("A1B2C3D4");
        serve(0x180D, 0x2A37);
        return cockpit;
    }

    private static UUID uuid16(int id) {
        // Expands a 16-bit id into the Bluetooth base UUID, e.g. 0x2A37 gives
        // 00002a37-0000-1000-8000-00805f9b34fb.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** The app has begun to connect: the sensor's server offers the service and its characteristic, and connects. */
    public void serve(int service, int characteristic) throws InterruptedException {
        // Takes the first GATT object the app opened on this device, so the app must already be
        // connecting when serve is called.
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService s = new BluetoothGattService(uuid16(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        this.characteristic = new BluetoothGattCharacteristic(uuid16(characteristic),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the Client Characteristic Configuration descriptor, which a client writes to
        // switch notifications on.
        this.characteristic.addDescriptor(new BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(this.characteristic);
        shadowOf(gatt).addDiscoverableService(s);
        shadowOf(gatt).allowCharacteristicNotification(this.characteristic);
        // The connection is reported last, so the service is already in place when the app
        // discovers services.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        host.run();
    }

    /** The sensor notifies the characteristic's new value. */
    public void send(byte... value) {
        // Calls the app's GATT callback directly with the bytes, as an arriving notification
        // would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
    }

    /** The text of the cockpit's tile at the position. */
    public static String tile(Activity cockpit, int position) {
        RecyclerView grid = cockpit.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        // Laid out at 1080 by 1920 so the tiles exist as child views; positions count from 0.
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }
}
