package de.lorletec.ui.gyms;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** A gym marked as favourite on its page is kept by the backend and listed on the favourites page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymFavouritesTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @After
    public void end() throws Exception {
        server.stop();
        AppProcess.end();
    }

    @Test
    public void aGymMarkedFavouriteShowsInTheFavourites() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.waitFor(() -> SignedIn.shown(main.getWindow().getDecorView()).contains("Parkside Studio"));
        SignedIn.tapRow(main.getWindow().getDecorView(), "Parkside Studio");
        SignedIn.idleFor(200);
        Intent next = SignedIn.started(main, GymDetailsActivity.class);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(gym, "Parkside Studio");
        gym.findViewById(R.id.favorite).performClick();
        assertTrue(SignedIn.waitFor(() -> {
            JsonObject refs = server.find("profiles", "username", "anna").getAsJsonObject("references");
            JsonArray favs = refs == null || !refs.has("favorites_pois") ? new JsonArray() : refs.getAsJsonArray("favorites_pois");
            return favs.size() == 1 && "Parkside Studio".equals(favs.get(0).getAsJsonObject().get("title").getAsString());
        }));
        assertTrue(gym.findViewById(R.id.favorite).isSelected());

        // the favourites page: the gyms list showing the user's favourite gyms only
        LocationsFragmentList favourites = new LocationsFragmentList();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_FAV", true);
        favourites.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, favourites).commitNow();
        assertTrue(SignedIn.waitFor(() -> SignedIn.shown(favourites.getView()).contains("Parkside Studio")));
        assertTrue(SignedIn.shown(favourites.getView()).toString(), !SignedIn.shown(favourites.getView()).contains("Riverside Fitness"));
    }
}
