/*
 * Checks the notification centre against the server's notifications for the signed-in member. A
 * count job sets the launcher badge to three unread, the centre's list shows three rows with the
 * newest first, and the badge falls to zero once the rows have been shown.
 * Launcher.launcherWithBadges is set up before the job so the badge can be read.
 */
package de.lorletec.ui.notifications;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.notifications.Launcher;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The notification centre lists the user's notifications, newest first, the unread ones marked; seeing them brings the
 * app badge down to what is left unread.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theCentreListsTheNotificationsAndTheUnreadCountDropsOnceTheyAreSeen() throws Exception {
        SignedIn.as("anna", "training123");
        Launcher.launcherWithBadges();
        // The count comes from a background job, so the badge is awaited rather than read at once.
        SignedIn.jobManager().addJobInBackground(new GetNotificationCountJob());
        assertTrue(SignedIn.waitFor(() -> Launcher.badge() == 3));
        // visible() attaches the window, so the RecyclerView lays out and its rows exist.
        Activity centre = Robolectric.buildActivity(NotificationsActivity.class).setup().visible().get();
        RecyclerView list = centre.findViewById(R.id.rv_main);
        assertTrue(SignedIn.waitFor(() -> list.getChildCount() == 3));

        View newest = list.getChildAt(0);
        assertEquals("Sportcenter: Winter offer", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals("Bring a friend and train together for free in December.",
                ((TextView) newest.findViewById(R.id.description)).getText().toString());
        // An unread row is shown activated.
        assertTrue(newest.isActivated());
        assertEquals("Riverside Fitness: New studio", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());

        // The badge drops as the shown notifications are marked seen, asynchronously, hence the
        // wait.
        assertTrue(SignedIn.waitFor(() -> Launcher.badge() == 0));
    }
}
