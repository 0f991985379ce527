/*
 * Opens the gym list, taps a gym row and builds the details activity from the intent that tap
 * started. Once the average reads 0.0, it fills the rating form on the first page of the ratings
 * pager with four stars and a comment and submits it. It then waits for the average to become 4.0,
 * checks that the comment is shown, and reads the gym's ratings back from the server over HTTP to
 * confirm the stars and text were stored.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymsFlow;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user rates a gym on its rating tab: stars and a comment go to the server and the gym's rating changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class RateGymTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void starsAndCommentAreStoredAndTheGymsRatingChanges() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Riverside Fitness");
        SignedIn.idleFor(200);
        // The details activity is built from the intent that the row tap started for
        // GymDetailsActivity.
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class,
                SignedIn.started(main, GymDetailsActivity.class)).setup().get();
        TextView average = gym.findViewById(R.id.rate_average);
        // A gym without ratings shows 0.0; waiting for it also lets the screen finish loading
        // before the form is used.
        SignedIn.waitFor(() -> "0.0".contentEquals(average.getText()));

        // ViewPager2 holds its pages in an inner RecyclerView, which is its child 0; that
        // RecyclerView's child 0 is the first page, the one with the user's own rating form.
        View simple = ((RecyclerView) ((ViewPager2) gym.findViewById(R.id.ratings_pager)).getChildAt(0)).getChildAt(0);
        ((RatingBar) simple.findViewById(R.id.rating_user_bar)).setRating(4);
        ((TextView) simple.findViewById(R.id.rating_user_text)).setText("Friendly trainers, clean sauna.");
        simple.findViewById(R.id.submit).performClick();
        // With a single rating of 4 stars, the average is 4 / 1 = 4.0.
        SignedIn.waitFor(() -> "4.0".contentEquals(average.getText()));

        assertEquals("4.0", average.getText().toString());
        List<String> shown = SignedIn.shown(gym.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Friendly trainers, clean sauna."));
        // The stored ratings are fetched straight from the server's url plus this gym's ratings
        // path, so the check does not rely on what the app shows.
        String stored = new String(new URL(standIns.server().url() + "api/poi/poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001/ratings")
                .openStream().readAllBytes(), "UTF-8");
        // In the stored JSON, body_num carries the star count.
        assertTrue(stored, stored.contains("\"body_num\":4") && stored.contains("Friendly trainers, clean sauna."));
    }
}
