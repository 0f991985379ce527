/*
 * Drives a beacon check-in with the app process reported at foreground-service importance. It then
 * checks two outcomes together: the server's checkins collection holds exactly one entry, and
 * exactly one notification is posted, carrying the gym's welcome text. Before each test,
 * kontakt.cloud.url is pointed at the rule's server so the beacon cloud calls reach it as well.
 */
package de.lorletec.beacons;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;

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

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void kontaktCloud() throws Exception {
        // The URL is built from the rule's server, so it can only be set once the rule has started
        // that server; JUnit rules wrap @Before methods, which makes that hold here.
        System.setProperty("kontakt.cloud.url", standIns.server().url() + "kontakt/");
    }

    @Test
    public void theGymsWelcomeIsShownAfterTheCheckIn() throws Exception {
        SignedIn.as("anna", "training123");
        // IMPORTANCE_FOREGROUND_SERVICE means no screen counts as open, so the welcome has to
        // arrive as a notification rather than a dialog.
        BLEManagerTest.walkIntoGym(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both conditions share one wait because the check-in and the notification need not appear
        // at the same moment; waiting only for the check-in could read the notification manager
        // too early.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("checkins").size() == 1 && shadowOf(nm).size() == 1));
        // The notification is looked up by id 102; for any other id the shadow returns null, and
        // the next line would then fail with a NullPointerException instead of a text mismatch.
        Notification shown = shadowOf(nm).getNotification(102);
        assertEquals("Welcome to Riverside Fitness!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
