package de.lorletec.ui.livestreams;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.UUID;

import apiserver.ApiServer;
import apiserver.MessagesRoutes;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.beacons.BleHost;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live heart rate in a class: the member's paired chest strap is connected (in the cardio cockpit), she joins the
 * live class, and the strap's heart rate goes to the class at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LivestreamHeartRateTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("apiserver.pusherPort", "0");
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
        System.setProperty(PusherClient.PUSHER_PORT_PROPERTY, String.valueOf(MessagesRoutes.realtime(server).port()));
    }

    @AfterClass
    public static void stopServer() {
        MessagesRoutes.realtime(server).shutdown();
        server.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    @Test
    public void theStrapsHeartRateGoesToTheJoinedLiveClass() throws Exception {
        BleHost host = new BleHost();
        BluetoothDevice strap = host.inRange("A0:9E:1A:12:34:56", "Polar H10 A1B2C3D4");
        MainActivity main = SignedIn.openMain();

        // the strap she paired, connected in the cockpit
        CardioCoockpitActivity cockpit = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        Field settings = CardioCoockpitActivity.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Settings) settings.get(cockpit)).getUserProfile().sensorId = "A1B2C3D4";
        host.run();
        shadowOf(cockpit).clickMenuItem(R.id.connect_last);
        host.run();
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

        // she joins today's live class from the list
        SignedIn.openMenu(main, "Livestreams");
        SignedIn.waitForText(main, "Join").performClick();
        Intent next = SignedIn.waitForStart(main);
        LivestreamDetailActivity live = Robolectric.buildActivity(LivestreamDetailActivity.class, next).setup().get();
        host.run();
        TextView button = live.findViewById(R.id.leave);
        button.performClick();
        assertTrue(SignedIn.waitFor(() -> "Leave".contentEquals(button.getText())));

        // flags 0x00: an 8-bit heart rate, 131 bpm
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, new byte[]{0x00, (byte) 0x83});
        assertTrue(SignedIn.waitFor(() -> !server.collection("livestream_hr").isEmpty()));
        assertEquals("lst::1", server.collection("livestream_hr").get(0).get("livestream").getAsString());
        assertEquals(131f, server.collection("livestream_hr").get(0).get("curr").getAsFloat(), 0f);
    }
}
