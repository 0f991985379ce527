/*
 * Drives the cockpit end to end on Robolectric through the sensor's BleHost: each test opens the
 * activity, connects a sensor, pushes a notification and reads the tile text. The @After ends the
 * app process so the next test starts fresh.
 */
package de.cyvifen.ui;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void anIndoorBikesRecordShowsAsSpeedResistanceAndPower() throws Exception {
        // advertises the Fitness Machine service (0x1826) in its complete list of 16-bit service UUIDs
        CockpitSensor bike = new CockpitSensor("C0:FF:EE:00:00:12", "Bike 12", new byte[]{3, 0x03, 0x26, 0x18});
        BleHost host = bike.host;
        CardioCoockpitActivity activity = Robolectric.buildActivity(CardioCoockpitActivity.class).setup().get();
        host.run();

        shadowOf(activity).clickMenuItem(R.id.connect_select);
        host.run();
        DialogFragment search = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ftms");
        RecyclerView devices = search.getView().findViewById(R.id.recyclerView);
        // The RecyclerView has no window here, so it is measured and laid out by hand to create
        // its rows before one can be clicked.
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1920);
        devices.getChildAt(0).performClick();
        host.run();

        // the bike's GATT server: Fitness Machine with Indoor Bike Data (0x2AD2, notify)
        bike.serve(0x1826, 0x2AD2);

        // flags 0x0064: speed, cadence, resistance and power present; 25.00 km/h, 90 rpm, level 12, 150 W
        byte[] record = {0x64, 0x00, (byte) 0xC4, 0x09, (byte) 0xB4, 0x00, 0x0C, 0x00, (byte) 0x96, 0x00};
        bike.send(record);
        host.run();

        // Speed shows whole km/h, 2500 / 100 = 25; tiles 3 and 4 hold resistance and power.
        assertEquals("25 km/h", CockpitSensor.tile(activity, 1));
        assertEquals("12 %", CockpitSensor.tile(activity, 3));
        assertEquals("\u00D8 150 W", CockpitSensor.tile(activity, 4));
    }

    @Test
    public void aChestStrapsHeartRateShowsInTheCockpit() throws Exception {
        CockpitSensor strap = CockpitSensor.strap();
        CardioCoockpitActivity activity = strap.connectStrap();

        // flags 0x00: an 8-bit heart rate, 72 bpm
        strap.send(new byte[]{0x00, 0x48});
        strap.host.run();

        assertEquals("72 bpm", CockpitSensor.tile(activity, 2));
    }
}
