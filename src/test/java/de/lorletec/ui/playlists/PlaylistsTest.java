/*
 * Runs PlaylistsDetailsActivity's timed show for a station of the Office circuit playlist. Each
 * test reaches the details screen from the main menu, picks a station by its position in the
 * chooser dialog and presses play. It then advances the main Looper in 250 ms steps and samples
 * the overlays in content_frame until play shows again, for at most 600 steps. Two tests first
 * edit the server's pls::2 playlist so that the app loads the changed values.
 */
package de.lorletec.ui.playlists;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workout playlists: the list from the stand-in, a station chosen, and the show running through its exercises. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theShowRunsThroughTheChosenStationsExercisesWithItsOverlays() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's menu has the item once the project's settings are in
        SignedIn.openMenu(main, "Playlists");
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.rv_main) != null));
        RecyclerView list = main.findViewById(R.id.rv_main);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Office circuit")));
        // Rows are matched by text, so the test does not depend on where the playlist sits in the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.texts(list.getChildAt(i)).contains("Office circuit")) list.getChildAt(i).performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaylistsDetailsActivity.class.getName(), next.getComponent().getClassName());
        PlaylistsDetailsActivity show = Robolectric.buildActivity(PlaylistsDetailsActivity.class, next).setup().get();

        // the playlist has two stations: the member picks hers once its work and rest times show, then starts the show
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(show.findViewById(R.id.timer_work_rest)).contains("6:4")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog stations = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(SignedIn.texts(stations.getWindow().getDecorView()).contains("Wall station"));
        // Position 1 is the second station, "Wall station", which is why the expected steps open
        // with "Station: 2".
        stations.getListView().performItemClick(null, 1, 1);
        show.findViewById(R.id.play).performClick();

        // the overlays the show puts up, one after another, until it ends and offers play again
        ViewGroup overlays = show.findViewById(R.id.content_frame);
        // A sample is appended only when seen does not already end with it, so an overlay that
        // stays up over several 250 ms steps is recorded once.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 600 && !show.findViewById(R.id.play).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            String now = SignedIn.texts(overlays);
            if (!now.isEmpty() && !seen.toString().endsWith(now)) seen.append(now);
        }
        // Play showing again means the show reached its end within the 600 steps, which is 150
        // seconds of show time.
        assertTrue(show.findViewById(R.id.play).isShown());
        String[] expected = {"Station: 2", "Wall sit", "Get ready", "Go!", "Back flat on the wall", "Thighs level", "Pause",
                "Wall push-ups", "Go!", "Elbows close", "Slow down"};
        int at = 0;
        // Each step is searched from where the previous one was found, so the order is enforced
        // while other text in between is allowed.
        for (String step : expected) {
            at = seen.indexOf(step, at);
            assertTrue(step + " in order in " + seen, at >= 0);
        }
        // No text containing "Desk" may appear, so only the chosen station ran.
        assertFalse(seen.toString().contains("Desk"));
    }

    @Test
    public void aStationWithoutVideosOfAStandardClassStarts() throws Exception {
        // a standard class whose first station has no videos
        JsonObject circuit = standIns.server().find("playlists", "_id", "pls::2");
        circuit.addProperty("class_type", "standard");
        // These values are changed on the server before anything is opened, so the app loads the
        // standard class and the empty video list.
        circuit.getAsJsonArray("class_items").get(0).getAsJsonObject().add("videos", new JsonArray());
        PlaylistsDetailsActivity show = openOfficeCircuit();

        // once the whole playlist is in, the member picks the station without videos and starts it
        WebView description = show.findViewById(R.id.description_web);
        // The loaded description HTML is taken as the sign that the whole playlist is in. The
        // chooser is already up by then, and position 0 picks the station without videos.
        assertTrue(SignedIn.waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        show.findViewById(R.id.play).performClick();
        SignedIn.idle();
        // The show must still be running after play; the activity finishing is the failure this
        // test checks for.
        assertFalse(show.isFinishing());
    }

    @Test
    public void theBreakBetweenRoundsNamesTheFirstExerciseOfTheNextRound() throws Exception {
        // two rounds of the station's two exercises, with a break between the rounds
        JsonObject timer = standIns.server().find("playlists", "_id", "pls::2").getAsJsonObject("class_timer");
        timer.addProperty("rounds", 2);
        // Two rounds with a break of 4: the station's two exercises run twice, with the break
        // after the first round.
        timer.addProperty("break", 4);
        PlaylistsDetailsActivity show = openOfficeCircuit();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(show.findViewById(R.id.timer_work_rest)).contains("6:4")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        show.findViewById(R.id.play).performClick();

        // the exercise each time the exercise overlay comes up: intro, work, rest, work, break, work, rest, work
        ViewGroup overlays = show.findViewById(R.id.content_frame);
        List<String> named = new ArrayList<>();
        // was holds whether the exercise view was visible in the previous sample, so a name is
        // added only on the step the view appears.
        boolean was = false;
        for (int i = 0; i < 600 && !show.findViewById(R.id.play).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            View exercise = overlays.findViewById(R.id.exercise);
            boolean now = exercise != null && exercise.isShown();
            if (now && !was) named.add(((TextView) exercise).getText().toString());
            was = now;
        }
        // Entry five, at the break, is Wall sit, the first exercise of the next round, not Wall
        // push-ups, which just ended.
        assertEquals(Arrays.asList("Wall sit", "Wall sit", "Wall push-ups", "Wall push-ups",
                "Wall sit", "Wall sit", "Wall push-ups", "Wall push-ups"), named);
    }

    /** anna opens the Office circuit from the playlists of the main screen's menu. */
    private static PlaylistsDetailsActivity openOfficeCircuit() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.openMenu(main, "Playlists");
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.rv_main) != null));
        SignedIn.tap(main, "Office circuit");
        return Robolectric.buildActivity(PlaylistsDetailsActivity.class, SignedIn.waitForStart(main)).setup().get();
    }
}
