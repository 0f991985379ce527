/*
 * Hosts a ZaltanorTracker on a bare AppCompatActivity and feeds it hand-built BLE scan results. A
 * tag advertisement must mount a machine first, through the hardware parser on the test server.
 * Only after that are rep packets from the main unit counted. The callbacks append to lists that
 * the tests poll with waitFor, because results arrive asynchronously. System properties point the
 * parser at the server, and they are set before each test and cleared after.
 */
package de.zaltanor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.lorletec.FlavorManager;
import de.lorletec.beacons.BLEManager;
import de.lorletec.beacons.BleHost;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.host.StandIns;

import static de.lorletec.host.SignedIn.idleFor;
import static de.lorletec.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rep tracking at a strength machine: the machine's tag beacon is looked up at the rep-tracking server, the machine is
 * mounted, and the rep packets its main unit advertises count reps. Nothing in the app creates the tracker, so the
 * test is its host: it hands the tracker each scan, as a screen that has the tracker would from its beacon callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class RepTrackingTest {

    @Rule public final StandIns standIns = new StandIns();
    /**
     * Callback results in arrival order; the tests compare whole lists, so duplicates and stray
     * counts show up.
     */
    private final List<Integer> reps = new ArrayList<>();
    private final List<String> mounted = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final ZaltanorCallbacks callbacks = new ZaltanorCallbacks() {
        @Override
        public void onRepetition(int repCount) {
            reps.add(repCount);
        }

        @Override
        public void onError(String errorCode) {
            errors.add(errorCode);
        }

        @Override
        public void onMachineMounted(String id) {
            mounted.add(id);
        }
    };

    @Before
    public void hardwareParser() throws Exception {
        // This must be set before startTracker, because the parser is started against this URL.
        System.setProperty("hardwareparser.url", standIns.server().url() + "hardwareparser/");
    }

    @After
    public void end() throws Exception {
        // Cleared so later tests don't inherit this test's server URL.
        System.clearProperty("hardwareparser.url");
    }

    /** A BLE advertisement as received from mac: flags, then the given AD structures. */
    static ScanResult advertisement(String mac, byte[]... adStructures) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // The flags structure: length 2, type 0x01, value 0x06. Each given structure must carry
        // its own length byte, since they are appended unchanged. The RSSI is fixed at -55.
        record.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        for (byte[] ad : adStructures) {
            record.write(ad, 0, ad.length);
        }
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                ScanRecord.parseFromBytes(record.toByteArray()), -55, System.nanoTime());
    }

    /**
     * A main unit's version 3 packet: manufacturer data of company id, protocol version 3, message type (1 a rep,
     * 2 the set done), a 24-bit packet serial, and nine 12-bit values in little-endian 24-bit groups, the last
     * one the rep count.
     */
    static byte[] repPacket(int type, int serial, int count) {
        byte[] p = new byte[24];
        p[0] = (byte) 0xFF;
        p[1] = (byte) 0xFF;
        p[2] = 3;
        p[3] = (byte) type;
        // The serial is stored big-endian in three bytes, so 101 gives 0x00 0x00 0x65.
        p[4] = (byte) (serial >> 16);
        p[5] = (byte) (serial >> 8);
        p[6] = (byte) serial;
        // The last 12-bit value is the top half of the little-endian group at p[21..23]: its low
        // nibble goes into p[22]'s high nibble and the rest into p[23]. For example, count 18
        // gives p[22]=0x20 and p[23]=0x01, and only counts up to 4095 fit.
        p[22] = (byte) ((count & 0xF) << 4);
        p[23] = (byte) (count >> 4);
        byte[] ad = new byte[26];
        // 25 is the type byte plus the 24 data bytes, and 0xFF marks manufacturer-specific data.
        ad[0] = 25;
        ad[1] = (byte) 0xFF;
        System.arraycopy(p, 0, ad, 2, 24);
        return ad;
    }

    /**
     * A screen that tracks reps: it makes its beacon manager and the tracker as it is created, and starts the tracker
     * for the gym's machine tags; once the parser has signed its guest in, the tracker starts listening for beacons.
     */
    private ZaltanorTracker startTracker(String... tags) throws Exception {
        new BleHost();
        // Drains services that earlier starts left queued, so the peek below can only see the
        // parser that this start launches; the second test starts a tracker twice.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // an earlier screen's
        }
        // the phone has NFC as well, which the tracker's tag taps come through
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The screen is only created here: the tracker is built between create and start/resume,
        // as a screen would build it in onCreate.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = screen.get();
        ZaltanorTracker tracker = new ZaltanorTracker(activity, callbacks,
                FlavorManager.createBeaconsManager(activity, new Intent(activity, activity.getClass())),
                BLEManager.getInstance(activity.getApplicationContext()));
        screen.start().resume();
        List<BeaconJson> beacons = new ArrayList<>();
        for (String tag : tags) {
            beacons.add(new BeaconJson(tag));
        }
        tracker.start(beacons, activity.getClass());
        assertTrue("parser started " + errors, waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null));
        // The count must still be 1 on a second start within one test, so a start may not add
        // another parser user.
        assertEquals(1, standIns.server().collection("hp_users").size());
        return tracker;
    }

    /** The leg press (seed-ble.json): its tag beacon's address is the year and day, then the tag A1:B2:C3:D4. */
    private void mountLegPress(ZaltanorTracker tracker) throws Exception {
        // The scan carries only flags, so mounting rests on the address alone.
        tracker.onBleScan(LEG_PRESS_TAG, advertisement(LEG_PRESS_TAG));
        assertTrue("mounted " + errors, waitFor(() -> !mounted.isEmpty()));
        assertEquals("A1:B2:C3:D4", mounted.get(0));
    }

    private static final String LEG_PRESS_TAG = "17:0C:A1:B2:C3:D4";
    /** The leg press's main unit, its sensor. */
    private static final String UNIT = "00:11:22:33:44:55";

    @Test
    public void aRepMachinesTagMountsItAndItsMainUnitsPacketsCountReps() throws Exception {
        ZaltanorTracker tracker = startTracker("A1:B2:C3:D4");
        mountLegPress(tracker);

        // a packet per rep, each received more than once; another machine's unit nearby counts nothing here
        tracker.onBleScan(UNIT, advertisement(UNIT, repPacket(1, 101, 1)));
        // A repeat of serial 101 must not count again.
        tracker.onBleScan(UNIT, advertisement(UNIT, repPacket(1, 101, 1)));
        tracker.onBleScan(UNIT, advertisement(UNIT, repPacket(1, 102, 2)));
        // This unit is not the mounted machine's, so its count of 9 must never reach reps.
        tracker.onBleScan("00:11:22:33:44:99", advertisement("00:11:22:33:44:99", repPacket(1, 7, 9)));
        assertTrue("reps " + reps + " " + errors, waitFor(() -> reps.size() >= 2));
        // The extra idle time lets late callbacks in, so that the exact list check catches double
        // counts or the foreign 9.
        idleFor(300);
        assertEquals(List.of(1, 2), reps);
        assertEquals(List.of(), errors);
        // Both tests end the workout before destroying the tracker.
        tracker.endWorkout();
        tracker.destroy();
    }

    @Test
    public void anUnknownTagIsReportedAndABrokenOrEndOfSetPacketCountsNoRep() throws Exception {
        ZaltanorTracker tracker = startTracker("E5:F6:07:08");
        // E5:F6:07:08 is passed to start, but the server doesn't know it as hardware.
        tracker.onBleScan("17:0C:E5:F6:07:08", advertisement("17:0C:E5:F6:07:08"));
        assertTrue(waitFor(() -> errors.contains("HARDWARE_NOT_FOUND")));
        tracker.endWorkout();
        tracker.destroy();
        // The errors are cleared so that the second half's checks see only its own reports.
        errors.clear();

        tracker = startTracker("A1:B2:C3:D4");
        mountLegPress(tracker);
        byte[] truncated = java.util.Arrays.copyOf(repPacket(1, 201, 1), 14);
        // 13 is the type byte plus 12 data bytes, which gives a well-formed structure holding a
        // short packet.
        truncated[0] = 13;
        tracker.onBleScan(UNIT, advertisement(UNIT, truncated));
        // Type 2 marks the set as done, and its count of 5 must not be added as a rep.
        tracker.onBleScan(UNIT, advertisement(UNIT, repPacket(2, 202, 5)));
        assertTrue(waitFor(() -> errors.contains("UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION")));
        tracker.onBleScan(UNIT, advertisement(UNIT, repPacket(1, 203, 1)));
        assertTrue(waitFor(() -> !reps.isEmpty()));
        // Only the later type-1 packet counts, so reps holds just that packet's 1.
        assertEquals(List.of(1), reps);
        tracker.endWorkout();
        tracker.destroy();
    }
}
