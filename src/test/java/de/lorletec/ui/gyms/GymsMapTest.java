/*
 * Checks the gyms tab's map through PlayServicesMaps, which the @Before step installs. The tests
 * read that helper's recorded markers and camera after a tap on icon_layout_2. Two tests edit the
 * backend data behind the StandIns rule before the main screen opens, so the app loads the edited
 * gyms or profile. The third grants location permissions, rotates the activity with recreate and
 * checks the location button. Waiting goes through SignedIn.waitFor or fixed idle times, because
 * the map fills asynchronously.
 */
package de.lorletec.ui.gyms;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;
import mapshost.PlayServicesMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gyms tab's map page: the stand-in's gyms as the app's cluster manager places them on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymsMapTest {

    /**
     * The tests edit the data reached through server() before opening the main screen, so the
     * app's first fetch already sees the edits.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void playServices() throws Exception {
        // Must run before the main screen opens, because each test later reads markers and the
        // camera through PlayServicesMaps.
        PlayServicesMaps.install();
    }

    @Test
    public void nearbyGymsClusterAndLoneGymsShowAsTheirMarkers() throws Exception {
        // three more gyms in Hamburg, next to Riverside Fitness
        JsonObject riverside = standIns.server().find("gyms", "title", "Riverside Fitness");
        // For i = 1..3 the ids end in ...0101, ...0102 and ...0103, and the latitudes are 53.5537,
        // 53.5637 and 53.5737 at one longitude, about 1.1 km apart from each other.
        for (int i = 1; i <= 3; i++) {
            // A deep copy keeps the copied gym's other fields while the property changes below
            // leave the found gym object untouched.
            JsonObject gym = riverside.deepCopy();
            gym.addProperty("_id", "poi::7d0a4c1e-1b7c-4d3e-9a51-00000000010" + i);
            gym.addProperty("title", "Harbour Gym " + i);
            JsonArray loc = new JsonArray();
            // The array holds latitude first, then longitude.
            loc.add(53.5437 + i * 0.01);
            loc.add(9.9862);
            gym.add("loc", loc);
            standIns.server().collection("gyms").add(gym);
        }
        MainActivity main = SignedIn.openMainRestored();
        main.findViewById(R.id.icon_layout_2).performClick();
        // Waits for exactly three markers: four clustered Hamburg gyms plus two lone ones. If the
        // count never reaches 3 in time, waitFor returns false and the assertion fails.
        assertTrue(SignedIn.waitFor(() -> PlayServicesMaps.markers().size() == 3));
        List<String> titles = new ArrayList<>();
        for (PlayServicesMaps.PlacedMarker m : PlayServicesMaps.markers()) titles.add(m.title);
        // the four Hamburg gyms make one cluster (a marker without a gym), Cologne and Munich stand alone
        assertTrue(titles.toString(), titles.contains("Old Town Gym") && titles.contains("Parkside Studio") && titles.contains(null));
        for (PlayServicesMaps.PlacedMarker m : PlayServicesMaps.markers()) {
            // A gym's marker carries that gym's _id as its tag.
            if ("Old Town Gym".equals(m.title)) assertEquals("poi::7d0a4c1e-1b7c-4d3e-9a51-000000000002", m.tag);
            // The marker without a title must lie within 53.4 to 53.6 latitude, which holds for
            // the three added gyms.
            if (m.title == null) assertEquals(53.5, m.position.latitude, 0.1);
        }
    }

    @Test
    public void aMemberInSingaporeSeesHerCountryFramed() throws Exception {
        // Only the profile's country changes; the camera target below has to follow it.
        standIns.server().find("profiles", "username", "anna").addProperty("country", "SG");
        MainActivity main = SignedIn.openMainRestored();
        main.findViewById(R.id.icon_layout_2).performClick();
        // A longitude above 100 only becomes true once the camera has moved east to the country,
        // so the wait ends there and not at the start position.
        assertTrue(SignedIn.waitFor(() -> PlayServicesMaps.camera().target.longitude > 100));
        // the whole island, about 55 km wide, not one street of it
        assertTrue("zoom " + PlayServicesMaps.camera().zoom, PlayServicesMaps.camera().zoom < 12);
    }

    @Test
    public void theMapTurnedWithTheScreenKeepsTheAllowedLocation() throws Exception {
        // Both permissions are granted before the activity exists, so the map can turn location on
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        SignedIn.signIn("anna", "training123");
        // Passing a Bundle gives onCreate saved state, as for a restored activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        SignedIn.idleFor(1000);
        main.get().findViewById(R.id.icon_layout_2).performClick();
        SignedIn.idleFor(500);
        // recreate runs the destroy-and-create of a configuration change on the same controller,
        // so main.get() afterwards returns the new activity.
        main.recreate();
        SignedIn.idleFor(500);
        // the my-location button works only once the map has turned location on
        assertTrue(main.get().findViewById(R.id.my_location).hasOnClickListeners());
    }
}
