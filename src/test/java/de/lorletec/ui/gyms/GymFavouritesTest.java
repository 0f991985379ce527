/*
 * Marks a gym as favourite on its page and follows that through the server and the app's
 * favourites page. After the tap the server's profile must hold the gym in its references'
 * favorites_pois and the button must be selected. Back on the home tab, the favourite button opens
 * a SingleFragmentActivityNew holding LocationsFragmentList, which must list the favourite gym and
 * not the other one.
 */
package de.lorletec.ui.gyms;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.sportcenter.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A gym marked as favourite on its page is kept by the backend and listed on the favourites page, which the home
 * screen's favourite button opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymFavouritesTest {

    /**
     * Public and final so JUnit applies the rule around the test.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aGymMarkedFavouriteShowsInTheFavourites() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        // Waits for the row before tapping it, since the list may not yet hold this gym.
        SignedIn.waitFor(() -> SignedIn.shown(main.getWindow().getDecorView()).contains("Parkside Studio"));
        SignedIn.tapRow(main.getWindow().getDecorView(), "Parkside Studio");
        SignedIn.idleFor(200);
        Intent next = SignedIn.started(main, GymDetailsActivity.class);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(gym, "Parkside Studio");
        gym.findViewById(R.id.favorite).performClick();
        // A missing references object or favorites_pois array counts as empty, so the poll keeps
        // going instead of throwing; exactly one favourite with this title is required.
        assertTrue(SignedIn.waitFor(() -> {
            JsonObject refs = standIns.server().find("profiles", "username", "anna").getAsJsonObject("references");
            JsonArray favs = refs == null || !refs.has("favorites_pois") ? new JsonArray() : refs.getAsJsonArray("favorites_pois");
            return favs.size() == 1 && "Parkside Studio".equals(favs.get(0).getAsJsonObject().get("title").getAsString());
        }));
        // The button's selected state mirrors the stored favourite.
        assertTrue(gym.findViewById(R.id.favorite).isSelected());

        // Finishing the gym page returns the flow to the main screen.
        gym.finish();

        // the home screen's favourite button opens the favourites page: the gyms list with the favourite gyms only
        SignedIn.tapRow(main.findViewById(R.id.main_tabs), main.getString(R.string.home));
        // Gives the home tab time to show before its favourite button is tapped.
        SignedIn.idleFor(300);
        main.findViewById(R.id.poi_favorite).performClick();
        // next returns the SingleFragmentActivityNew the tap started.
        SingleFragmentActivityNew page = SignedIn.next(main, SingleFragmentActivityNew.class);
        // The page's content fragment must be the gyms list class, here showing favourites only.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LocationsFragmentList);
        View list = page.findViewById(R.id.content);
        assertTrue(SignedIn.waitFor(() -> SignedIn.shown(list).contains("Parkside Studio")));
        // The message is the list's full text, so a failure shows what was there.
        assertFalse(SignedIn.texts(list), SignedIn.shown(list).contains("Riverside Fitness"));
    }
}
