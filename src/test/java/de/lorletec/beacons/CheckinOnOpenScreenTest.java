/*
 * Opens a WebViewActivity, then triggers a beacon check-in with the process at foreground
 * importance, and reads the result from the VisionResultDialogFragment on that activity. dialog()
 * turns the showing dialog into one "title|message" string, so each test waits on a single string
 * comparison. One test expects the success text. The other first changes the gym's project on the
 * server so the check-in is refused, then expects the refusal text and an empty checkins
 * collection.
 */
package de.lorletec.beacons;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.common.checkin.VisionResultDialogFragment;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.webview.WebViewActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/**
 * A check-in made by the gym's beacons while a screen of the app is open reaches that screen: it shows that the user
 * is checked in, or why the gym refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckinOnOpenScreenTest {

    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void kontaktCloud() throws Exception {
        // Must be in place before walkIn, because the beacon calls made there read it.
        System.setProperty("kontakt.cloud.url", standIns.server().url() + "kontakt/");
    }

    /** The title and message of the shown check-in dialog, or "" while none is shown. */
    private static String dialog(WebViewActivity activity) {
        // Only a VisionResultDialogFragment whose dialog is showing counts, and the first one
        // found wins. A dismissed or not-yet-shown dialog yields "", so waitFor keeps waiting.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof VisionResultDialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) {
                // The separator is always added, so an empty title still leaves a leading "|";
                // that is why the success case is compared as "|Checked in".
                return ((TextView) d.findViewById(R.id.title)).getText() + "|" + ((TextView) d.findViewById(R.id.message)).getText();
            }
        }
        return "";
    }

    /** With a page of the app open, the user walks into the gym whose beacons check in. */
    private WebViewActivity walkIn() throws Exception {
        SignedIn.signIn("anna", "training123");
        Application app = RuntimeEnvironment.getApplication();
        Intent page = new Intent(app, WebViewActivity.class).putExtra("EXTRA_TITLE", "Studio").putExtra("EXTRA_URL", standIns.server().url());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        SignedIn.idle();

        // IMPORTANCE_FOREGROUND marks a screen as open, which is the case where the result goes to
        // the dialog instead of a notification.
        BLEManagerTest.walkIntoGym(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        return web;
    }

    @Test
    public void aBeaconCheckInIsShownOnTheOpenScreen() throws Exception {
        WebViewActivity web = walkIn();
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("|Checked in")));
    }

    /** The gym refuses a member of another studio: the screen shows the gym's reason. */
    @Test
    public void aRefusedBeaconCheckInShowsWhy() throws Exception {
        // The gym's project is changed to a value that differs from the user's before walkIn, so
        // the change is already in place when the check-in request arrives.
        standIns.server().find("gyms", "_id", "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001").addProperty("project", "prj::another-studio");
        WebViewActivity web = walkIn();
        assertTrue(SignedIn.waitFor(() -> dialog(web).equals("No access|You have no membership at Riverside Fitness")));
        // This is checked only after the refusal dialog has appeared, so the request has been
        // answered and no check-in entry may exist.
        assertTrue(standIns.server().collection("checkins").isEmpty());
    }
}
