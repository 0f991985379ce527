package de.cyvifen.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import de.lorletec.beacons.BleHost;
import de.lorletec.host.AppProcess;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cardio cockpit: the user searches, picks an indoor bike (Fitness Machine service) from the list, the app
 * connects over GATT and the bike's Indoor Bike Data records show as the cockpit's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class CardioCoockpitActivityTest {

    static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    static String tile(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void anIndoorBikesRecordShowsAsSpeedResistanceAndPower() throws Exception {
        BleHost host = new BleHost();
        // advertises the Fitness Machine service (0x1826) in its complete list of 16-bit service UUIDs
        BluetoothDevice bike = host.inRange("C0:FF:EE:00:00:12", "Bike 12", new byte[]{3, 0x03, 0x26, 0x18});
        CardioCoockpitActivity activity = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        host.run();

        shadowOf(activity).clickMenuItem(R.id.connect_select);
        host.run();
        DialogFragment search = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ftms");
        RecyclerView devices = search.getView().findViewById(R.id.recyclerView);
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1920);
        devices.getChildAt(0).performClick();
        host.run();

        // the bike's GATT server: Fitness Machine with Indoor Bike Data (0x2AD2, notify)
        BluetoothGatt gatt = shadowOf(bike).getBluetoothGatts().get(0);
        BluetoothGattService ftms = new BluetoothGattService(uuid16(0x1826), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic bikeData = new BluetoothGattCharacteristic(uuid16(0x2AD2),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        bikeData.addDescriptor(new BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE));
        ftms.addCharacteristic(bikeData);
        shadowOf(gatt).addDiscoverableService(ftms);
        shadowOf(gatt).allowCharacteristicNotification(bikeData);
        shadowOf(bike).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        host.run();

        // flags 0x0064: speed, cadence, resistance and power present; 25.00 km/h, 90 rpm, level 12, 150 W
        byte[] record = {0x64, 0x00, (byte) 0xC4, 0x09, (byte) 0xB4, 0x00, 0x0C, 0x00, (byte) 0x96, 0x00};
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, bikeData, record);
        host.run();

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals("25 km/h", tile(grid, 1));
        assertEquals("12 %", tile(grid, 3));
        assertEquals("\u00D8 150 W", tile(grid, 4));
    }

    @Test
    public void aChestStrapsHeartRateShowsInTheCockpit() throws Exception {
        BleHost host = new BleHost();
        BluetoothDevice strap = host.inRange("A0:9E:1A:12:34:56", "Polar H10 A1B2C3D4");
        CardioCoockpitActivity activity = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        // the sensor the user paired last, kept in the profile
        ((de.lorletec.core.db.Settings) activity.settings).getUserProfile().sensorId = "A1B2C3D4";
        host.run();

        shadowOf(activity).clickMenuItem(R.id.connect_last);
        host.run();

        // the strap's GATT server: Heart Rate (0x180D) with its measurement (0x2A37, notify)
        BluetoothGatt gatt = shadowOf(strap).getBluetoothGatts().get(0);
        BluetoothGattService hrs = new BluetoothGattService(uuid16(0x180D), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(uuid16(0x2A37),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE));
        hrs.addCharacteristic(measurement);
        shadowOf(gatt).addDiscoverableService(hrs);
        shadowOf(gatt).allowCharacteristicNotification(measurement);
        shadowOf(strap).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        host.run();

        // flags 0x00: an 8-bit heart rate, 72 bpm
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, new byte[]{0x00, 0x48});
        host.run();

        assertEquals("72 bpm", tile((RecyclerView) activity.findViewById(R.id.recycler_view), 2));
    }
}
