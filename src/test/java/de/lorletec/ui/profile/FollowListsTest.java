/*
 * Checks the followers and following counts on the own profile and the ProfilesActivity lists they
 * open. The follow relations are made over HTTP against the server before the app starts. Each one
 * logs in at auth/login, then POSTs to the followed profile's followers with the returned token in
 * x-access-token. The profile page of the member signed in as anna is then opened, and each count
 * is tapped.
 */
package de.lorletec.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The counts of followers and followed members on a profile open the lists of those members. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";
    private static final String CLARA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000003";

    @Rule public final StandIns standIns = new StandIns();

    /** The member signs in at the server and follows the profile, as the app does. */
    private void follow(String username, String password, String profileId) throws Exception {
        // The login body is built by string concatenation, so usernames and passwords used here
        // must contain no quotes or backslashes.
        String token = JsonParser.parseString(post("auth/login", null,
                "{\"username\": \"" + username + "\", \"password\": \"" + password + "\"}")).getAsJsonObject().get("token").getAsString();
        // The body is empty; who follows comes only from the token.
        post("api/profile/" + profileId + "/followers", token, "{}");
    }

    private String post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        // Only the follow call carries a token; the login is sent without one.
        if (token != null) c.setRequestProperty("x-access-token", token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps the count and returns the list screen it opens. */
    private static ProfilesActivity open(ProfileActivity profile, int count) {
        // count is the view id of the tapped count. The click only records an intent, which must
        // target ProfilesActivity.
        profile.findViewById(count).performClick();
        Intent list = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfilesActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(ProfilesActivity.class, list).setup().get();
    }

    @Test
    public void theFollowersAndTheFollowedAreListed() throws Exception {
        follow("ben", "running456", ANNA);
        // Afterwards anna has one follower, ben, and follows one profile, clara's, so each list
        // should hold one name.
        follow("anna", "training123", CLARA);
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(main, ProfilePageType.MODE_FEED);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The counts are read only once the activity's isLoading flag drops.
        assertTrue(SignedIn.waitFor(() -> !profile.isLoading));
        // the counts show once her profile has come in
        TextView followersCount = profile.findViewById(R.id.followers);
        assertTrue(SignedIn.waitFor(() -> "1".contentEquals(followersCount.getText())));

        ProfilesActivity followers = open(profile, R.id.followers);
        assertEquals("Followers", followers.getSupportActionBar().getTitle().toString());
        RecyclerView list = followers.findViewById(R.id.main_list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("ben")));
        // Exactly one row, so clara, whom she follows, is not listed among her followers.
        assertEquals(1, list.getAdapter().getItemCount());

        ProfilesActivity following = open(profile, R.id.following);
        assertEquals("Following", following.getSupportActionBar().getTitle().toString());
        RecyclerView list2 = following.findViewById(R.id.main_list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list2).contains("clara")));
        // Likewise one row: ben follows her but is not among those she follows.
        assertEquals(1, list2.getAdapter().getItemCount());
    }
}
