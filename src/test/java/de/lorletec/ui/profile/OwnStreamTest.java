/*
 * Checks what the own profile's timeline shows. Each test edits the server's data directly before
 * signing in: the member signed in as anna gets a follows list naming one profile, and posts are
 * inserted with a chosen author. openHerTimelineUntil opens the profile, taps the timeline tab and
 * lays out the first ViewPager until the wanted text appears. The Config lets Robolectric
 * instrument the classes of the profile pages and comments packages.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;

import apiserver.ApiServer;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The own profile's timeline (the member's personal stream): the posts of the profiles she follows. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"de.lorletec.ui.profile.pages", "de.lorletec.ui.comments"})
public class OwnStreamTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void herTimelineShowsThePostsOfThoseSheFollows() throws Exception {
        ApiServer server = standIns.server();
        followBen(server);
        JsonObject post = new JsonObject();
        post.addProperty("activity_type", "global-status");
        post.addProperty("body_str", "Yoga at noon");
        post.addProperty("created", Instant.now().toString());
        // The author is the profile with username dora, which is not in her follows.
        server.insert("activities", post, "act", server.find("profiles", "username", "dora"));

        // Waiting first for an expected post makes sure the timeline has loaded before the absence
        // of the noon post is checked. On an empty page the assertFalse would pass anyway.
        ViewPager pages = openHerTimelineUntil("Squats at dawn");
        // Ben's posts are there; Dora, whom she does not follow, is not
        assertTrue(SignedIn.texts(pages).contains("Morning run along the river"));
        assertFalse(SignedIn.texts(pages).contains("Yoga at noon"));
    }

    @Test
    public void anImportedWorkoutShowsItsSpeedInKmPerHour() throws Exception {
        ApiServer server = standIns.server();
        followBen(server);
        // Ben's 5 km run of 30 minutes, imported from HealthKit without a speed of its own
        JsonObject run = JsonParser.parseString("{\"activity_type\": \"workout\", \"is_imported\": true, \"duration\": \"1800\","
                + " \"workout_data\": {\"sport_type\": \"running\", \"distance\": 5000},"
                + " \"workout_import\": {\"from\": \"hkit\", \"id\": \"hk-1\"}}").getAsJsonObject();
        run.addProperty("created", Instant.now().toString());
        server.insert("activities", run, "act", server.find("profiles", "username", "ben"));

        ViewPager pages = openHerTimelineUntil("5.00 km");
        // The page texts serve as the failure message.
        assertTrue(SignedIn.texts(pages), SignedIn.texts(pages).contains("10.00 km/h"));
    }

    private static void followBen(ApiServer server) {
        JsonArray follows = new JsonArray();
        follows.add("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002");
        // JsonObject.add replaces any follows she had with this one id, the same profile the
        // imported run is inserted for.
        server.find("profiles", "username", "anna").add("follows", follows);
    }

    /** Anna signs in and opens her timeline, until it shows the given text. */
    private static ViewPager openHerTimelineUntil(String text) throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(home, ProfilePageType.MODE_FEED);
        ProfileActivity profile = SignedIn.next(home, ProfileActivity.class);
        SignedIn.tap(profile, profile.getString(R.string.my_timeline));
        // the host gives the profile's pages no height: they are laid out a screen high, as a user scrolls to them
        ViewPager pages = SignedIn.firstOf(profile.getWindow().getDecorView(), ViewPager.class);
        assertTrue(SignedIn.waitFor(() -> {
            // ViewPager creates its pages while measuring, so measure and layout run again on
            // every check in a 320 by 2000 frame. This picks up pages that were filled after
            // loading.
            pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 320, 2000);
            return SignedIn.texts(pages).contains(text);
        }));
        return pages;
    }
}
