package de.lorletec.beacons;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.service.BeaconService;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welcome after a beacon check-in: with no screen of the app open, walking into the gym checks the user in and
 * the phone shows the gym's welcome as a notification (an open screen shows it as its in-app pop-up instead, which
 * takes the notification away).
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconWelcomeTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
        System.setProperty("kontakt.cloud.url", server.url() + "kontakt/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void theGymsWelcomeIsShownAfterTheCheckIn() throws Exception {
        SignedIn.as("anna", "training123");
        new BleHost();
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        BeaconService beaconService = Robolectric.buildService(BeaconService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class), beaconService.onBind(new Intent()));
        BLEManager.getInstanceWithState(app, true).setBluetoothEnabled(true);
        BeaconManager manager = BeaconManager.getInstanceForApplication(app);
        assertTrue(SignedIn.waitFor(() -> BLEManagerTest.notifiers(manager).size() > 0));

        BLEManagerTest.regionState(manager, MonitorNotifier.OUTSIDE);
        BLEManagerTest.regionState(manager, MonitorNotifier.INSIDE);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(SignedIn.waitFor(() -> server.collection("checkins").size() == 1 && shadowOf(nm).size() == 1));
        Notification shown = shadowOf(nm).getNotification(102);
        assertEquals("Welcome to Riverside Fitness!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
