/*
 * Signs a user in, then walkIntoGym sets the process importance, binds AltBeacon's BeaconService
 * in-process, turns beacons on through BLEManager, waits for the app's monitor notifiers and
 * reports the regions outside then inside. The test then waits for one check-in at the StandIns
 * server.
 */
package de.lorletec.beacons;

import android.app.ActivityManager;
import android.content.Context;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Beacon check-in: with beacons switched on, the app loads the gym's beacons from the beacon cloud, monitors their
 * regions, and walking into the gym's region checks the signed-in user in at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BLEManagerTest {

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void kontaktCloud() throws Exception {
        // Points the beacon cloud client at the test server before each test, so loading the gym's
        // beacons reaches it.
        System.setProperty("kontakt.cloud.url", standIns.server().url() + "kontakt/");
    }

    /** AltBeacon's service side: reports the region state to the monitor notifiers the app registered. */
    @SuppressWarnings("unchecked")
    static List<MonitorNotifier> notifiers(BeaconManager manager) {
        try {
            // monitorNotifiers is private in BeaconManager, so reflection reads it; a copy is
            // returned so iterating leaves the manager's set alone.
            Field f = BeaconManager.class.getDeclaredField("monitorNotifiers");
            f.setAccessible(true);
            return new ArrayList<>((Set<MonitorNotifier>) f.get(manager));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void regionState(BeaconManager manager, int state) throws Exception {
        for (MonitorNotifier n : notifiers(manager)) {
            for (String beacon : new String[]{"rvf1", "rvf2"}) {
                // The cast to String picks the Region constructor that takes a MAC address, here
                // null.
                n.didDetermineStateForRegion(state, new Region(beacon, (String) null));
            }
        }
        // the app's region monitor waits two seconds before it trusts a state
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("ble-region-monitor")) {
                // Advances that thread's looper 3 s, past the 2 s wait, so the monitor acts on the
                // state at once instead of in wall time.
                shadowOf(((android.os.HandlerThread) t).getLooper()).idleFor(Duration.ofSeconds(3));
            }
        }
    }

    /** The app's process has that importance and the user has switched beacons on; she walks into the gym's regions. */
    static void walkIntoGym(int importance) throws Exception {
        new BleHost();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        // ActivityManager now reports only this process, at the given importance.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // the phone runs AltBeacon's scanning service when the app binds it
        org.altbeacon.beacon.service.BeaconService beaconService = org.robolectric.Robolectric.buildService(org.altbeacon.beacon.service.BeaconService.class).create().get();
        // Binding to BeaconService now returns the created service's binder, so AltBeacon runs
        // inside the test.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, org.altbeacon.beacon.service.BeaconService.class), beaconService.onBind(new android.content.Intent()));
        // the user switches beacons on in the settings
        BLEManager.getInstanceWithState(app, true).setBluetoothEnabled(true);
        BeaconManager manager = BeaconManager.getInstanceForApplication(app);
        // Waits until the app has registered a notifier, which shows monitoring has started.
        assertTrue(SignedIn.waitFor(() -> notifiers(manager).size() > 0));

        // Outside first, then inside, so the region is entered rather than just found occupied.
        regionState(manager, MonitorNotifier.OUTSIDE);
        regionState(manager, MonitorNotifier.INSIDE);
    }

    @Test
    public void walkingIntoTheGymChecksTheUserIn() throws Exception {
        SignedIn.signIn("anna", "training123");
        walkIntoGym(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        // Check-in is asynchronous, so the test polls until the checkins collection has one entry,
        // then checks its point of interest.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("checkins").size() == 1));
        assertEquals("poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001", standIns.server().collection("checkins").get(0).get("poi").getAsString());
    }
}
