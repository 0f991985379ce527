package de.lorletec.core.notifications;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import fcmhost.FcmHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push arrives through the messaging host, the app posts its notification, and its tap opens what it is about.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Target id of the gym deep link; the first test checks that the started GymDetailsActivity
     * carries a Poi with exactly this id.
     */
    private static final String GYM = "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001";
    /**
     * The JUnit rule wraps each test; its server() exposes the backend collections that the token
     * test counts devices in.
     */
    @Rule public final StandIns standIns = new StandIns();

    private static List<Notification> push(Map<String, String> data) {
        // setupService creates the service and runs its onCreate, so each push reaches a started
        // service as the system would hand it one.
        FcmHost.deliver(Robolectric.setupService(FCMService.class), data);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications lists every notification still posted, not only this push's, so
        // callers' size checks count everything posted during the test.
        return shadowOf(nm).getAllNotifications();
    }

    /** The user taps the notification: the activity its content intent names starts with its extras. */
    private static MainActivity tap(Notification notification) {
        // getSavedIntent is the intent the PendingIntent was built from; the assertion below
        // requires the tap to go through MainActivity rather than straight to the target screen.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the activity handles the intent's
        // extras as on a real launch.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Builds a payload in the deep-link format: category deep_link, subject and message, plus the
     * target_type and target pair that the app resolves after the tap.
     */
    private static Map<String, String> deepLink(String targetType, String target) {
        Map<String, String> data = new HashMap<>();
        data.put("category", "deep_link");
        data.put("notification_subject", "New studio");
        data.put("message", "Riverside Fitness has opened its cycling studio.");
        data.put("target_type", targetType);
        data.put("target", target);
        return data;
    }

    @Test
    public void aGymDeepLinkShowsANotificationWhoseTapOpensTheGym() throws Exception {
        SignedIn.as("anna", "training123");
        List<Notification> shown = push(deepLink("poi", GYM));
        assertEquals(1, shown.size());

        MainActivity main = tap(shown.get(0));
        // getLatestAlertDialog is the last dialog shown in the process, here the one MainActivity
        // opened for the tapped notification.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Riverside Fitness has opened its cycling studio.", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog follows the link; the start may come after background work, hence
        // the wait on peekNextStartedActivity, which leaves the intent queued for the next line.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SignedIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GymDetailsActivity.class.getName(), next.getComponent().getClassName());
        // EXTRA_POI holds a Parcelable Poi; only its id is compared, so its other fields are free
        // to come from wherever the app loads them.
        assertEquals(GYM, ((Poi) next.getParcelableExtra("EXTRA_POI")).getId());
    }

    @Test
    public void aDeepLinkOfATypeTheAppDoesNotKnowShowsItsTextAndOpensNothing() throws Exception {
        SignedIn.as("anna", "training123");
        // voucher is a target_type the test expects the app not to handle; the notification is
        // still posted with the same text.
        List<Notification> shown = push(deepLink("voucher", "vch::1"));
        assertEquals(1, shown.size());

        MainActivity main = tap(shown.get(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Riverside Fitness has opened its cycling studio.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that never holds makes waitFor idle the main looper for its full fifteen
        // seconds, long enough for any start the click could cause to show up.
        SignedIn.waitFor(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewTokenRegistersTheSignedInUsersDeviceOnce() throws Exception {
        Prefs prefs = SignedIn.as("anna", "training123");
        // the device is online
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as internet-capable and validated, so work held back until the
        // device is online can run.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // A new token should enqueue RegisterDeviceForPNsJob; the query below finds its work by
        // the tag equal to the job's class name.
        FcmHost.newToken(Robolectric.setupService(FCMService.class), "token-1");
        WorkQuery query = WorkQuery.Builder.fromTags(Collections.singletonList(RegisterDeviceForPNsJob.class.getName())).build();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // Polls until the first matching work reaches a finished state; get() blocks on the
        // future, and any failure there becomes an AssertionError so the test ends instead of
        // waiting on.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfos(query).get();
                        return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Finished also covers failed and cancelled, so success is checked separately.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfos(query).get().get(0).getState());
        // Exactly one device record owned by the signed-in profile means the token produced one
        // registration, not a duplicate.
        assertEquals(1, standIns.server().collection("devices").stream()
                .filter(d -> d.has("owner") && prefs.getProfileId().equals(d.get("owner").getAsString())).count());
    }

    @Test
    public void aPushOutsideTheNewFormatIsShownAndTheAppBadgeCountsTheUnreadNotifications() throws Exception {
        SignedIn.as("anna", "training123");
        Launcher.launcherWithBadges();
        // No category key: a payload without the deep-link fields.
        Map<String, String> data = new HashMap<>();
        data.put("notification_subject", "Holiday hours");
        data.put("message", "All gyms close at 6 pm on public holidays.");
        List<Notification> shown = push(data);
        assertEquals(1, shown.size());
        // The subject becomes the notification's title extra.
        assertEquals("Holiday hours", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The badge updates asynchronously, so the test waits for the value 3 rather than
        // asserting once.
        assertTrue(SignedIn.waitFor(() -> Launcher.badge() == 3));
    }
}
