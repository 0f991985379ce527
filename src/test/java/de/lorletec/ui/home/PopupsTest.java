package de.lorletec.ui.home;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The one-time offers of the user's studio pop up on the home screen: once per their interval, an expired one
 * never.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Rule public final StandIns standIns = new StandIns();
    private JsonObject offer;

    @Before
    public void studioOffer() throws Exception {
        // anna has chosen the studio whose offers the project runs; the offer's picture is on the stand-in
        JsonObject studio = new JsonObject();
        studio.addProperty("_id", "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001");
        standIns.server().find("profiles", "username", "anna").getAsJsonObject("settings").add("studio", studio);
        offer = standIns.server().find("oto", "title", "Free trial week");
        offer.getAsJsonObject("media").getAsJsonObject("mobileThumb").addProperty("cloudinary_id", standIns.server().url() + "media/trial");
    }

    private static boolean popupShown(ActivityController<MainActivity> main) {
        HomeFragmentNew home = (HomeFragmentNew) main.get().findFragment(false);
        return home.getChildFragmentManager().findFragmentByTag("PopupFragment") != null;
    }

    private static ActivityController<MainActivity> restart(ActivityController<MainActivity> running) throws Exception {
        running.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.idleFor(3000);
        return main;
    }

    @Test
    public void aPopupIsShownOnceAndNotAgainAfterARestart() throws Exception {
        // the main screen's start fetches the offers while home reads the stored ones: the first start or the next shows it
        ActivityController<MainActivity> main = SignedIn.startMain();
        int shown = popupShown(main) ? 1 : 0;
        for (int i = 0; i < 2; i++) {
            main = restart(main);
            shown += popupShown(main) ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /** An offer without a link stays up when its picture is tapped. */
    @Test
    public void aTapOnTheLinklessPopupsPictureKeepsItOpen() throws Exception {
        offer.remove("url");
        ActivityController<MainActivity> main = SignedIn.startMain();
        if (!popupShown(main)) {
            main = restart(main);
        }
        assertTrue(popupShown(main));
        HomeFragmentNew home = (HomeFragmentNew) main.get().findFragment(false);
        DialogFragment popup = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("PopupFragment");
        popup.getDialog().findViewById(R.id.image).performClick();
        SignedIn.idleFor(500);
        assertTrue(popupShown(main));
    }

    /** An offer shown at every start while it runs is not shown once it has ended. */
    @Test
    public void anExpiredPopupIsNotShown() throws Exception {
        Instant end = Instant.now().plusSeconds(30);
        offer.addProperty("end_date", end.toString());
        offer.addProperty("interval_days", 0);
        ActivityController<MainActivity> main = restart(SignedIn.startMain());
        assertTrue(popupShown(main));
        SignedIn.idleFor(Math.max(0, end.toEpochMilli() - System.currentTimeMillis() + 500));
        assertFalse(popupShown(restart(main)));
    }

    /** An offer that the studio withdraws is not shown at the starts after it has gone from the offers. */
    @Test
    public void aWithdrawnPopupIsNotShownAgain() throws Exception {
        offer.addProperty("interval_days", 0);
        ActivityController<MainActivity> main = restart(SignedIn.startMain());
        assertTrue(popupShown(main));
        offer.addProperty("is_active", false);
        // the project's reload interval has passed: the next start fetches no offers while home may still read the
        // stored one; the start after it must not show it
        new Prefs(RuntimeEnvironment.getApplication()).remove(Prefs.LAST_GET_PRJ_DATA_TIME);
        assertFalse(popupShown(restart(restart(main))));
    }
}
