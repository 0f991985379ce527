/*
 * Drives the home timeline under Robolectric against the HTTP server of the StandIns rule. Each
 * test signs a member in, builds MainActivity, and switches to the feed with the first
 * bottom-navigation icon. Posting goes through openPostScreen, which captures the Intent that
 * MainActivity started, builds WOYMActivity from it, and passes the composer's result back with
 * receiveResult, because Robolectric does not deliver activity results by itself. The http helper
 * lets a second member act on the server directly, so the reopened feed can be checked for counts
 * it did not produce itself.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.core.db.DB;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timeline: a signed-in user opens it from the bottom navigation, reads the posts of the stand-in server and
 * writes a post (or a nutrition post) that then stands at the top of the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    /**
     * As a JUnit rule it is set up before and torn down after each test; every request here is
     * built on its server().url().
     */
    @Rule public final StandIns standIns = new StandIns();

    /**
     * Sends body as a JSON POST to the rule's server, with the x-access-token header only when
     * token is not null, and returns the response text. path is appended to url() with no
     * separator, so callers pass it without a leading slash.
     */
    private String http(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        // setDoOutput has to come before getOutputStream, or the connection refuses to give a body
        // stream.
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request; asserting 200 here fails the test with the status,
        // rather than with an IOException from getInputStream on an error response.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theFeedShowsThePostsOfOtherMembers() throws Exception {
        // The sign-in comes before MainActivity is built, so the activity starts with a session.
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // icon_layout_1 switches to the feed; the expected text is a post of another member held
        // by the server.
        main.findViewById(R.id.icon_layout_1).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(main.getWindow().getDecorView()).contains("Morning run along the river")));
    }

    @Test
    public void aPostWrittenOnThePostScreenStandsAtTheTopOfTheFeed() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // openPostScreen returns the Intent without running it; the component check proves that
        // "what's on your mind" targets the composer.
        Intent compose = openPostScreen(main);
        assertEquals(WOYMActivity.class.getName(), compose.getComponent().getClassName());

        // the post screen keeps the project's tags from its first opening for the next ones
        Robolectric.buildActivity(WOYMActivity.class, compose).setup().get().finish();
        // The first composer is built and finished only so that it can store the custom tags in
        // the local DB; waiting for them means the second opening has tags to suggest.
        assertTrue(SignedIn.waitFor(() -> !DB.queryCustomTags().isEmpty()));
        WOYMActivity woym = Robolectric.buildActivity(WOYMActivity.class, compose).setup().get();
        assertTrue(SignedIn.waitFor(() -> woym.findViewById(R.id.text_descr) != null));
        ((TextView) woym.findViewById(R.id.text_descr)).setText("Leg day done");
        // the user adds a tag: types its start and picks it from the suggestions
        TextView tag = woym.findViewById(R.id.tags_edit);
        tag.requestFocus();
        tag.setText("leg");
        // the suggestions follow once the typing has paused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getLatestListPopupWindow is null until a popup has been created, so null is checked
        // before isShowing, inside the same wait.
        assertTrue(SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().isShowing()));
        // Position 0 is the first suggestion for the prefix "leg"; picking it must add the @legday
        // chip to tags_list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        assertTrue(SignedIn.texts(woym.findViewById(R.id.tags_list)).contains("@legday"));
        woym.findViewById(R.id.post).performClick();
        assertTrue(woym.isFinishing());
        // The composer's result Intent is handed back on the same compose Intent, so MainActivity
        // treats it as the answer to its own request.
        shadowOf(main).receiveResult(compose, Activity.RESULT_OK, shadowOf(woym).getResultIntent());

        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Leg day done")));
        // the first row under "what's on your mind"
        RecyclerView list = (RecyclerView) decor.findViewById(R.id.pager).findViewById(R.id.list);
        // The feed row shows the tag without its @, unlike the chip in the composer.
        assertTrue(SignedIn.texts(list.getLayoutManager().findViewByPosition(1)).contains("legday"));

        // another member likes and comments the post; the reopened feed shows the new counts
        String id = standIns.server().findOrNull("activities", "body_str", "Leg day done").get("_id").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("username", "ben");
        login.addProperty("password", "running456");
        // The second member logs in over HTTP for its own token; the likes and comments calls
        // carry it, so they count as that member's and not the signed-in one's.
        String token = JsonParser.parseString(http("auth/login", null, login.toString())).getAsJsonObject().get("token").getAsString();
        http("api/activity/" + id + "/likes", token, "{}");
        http("api/activity/" + id + "/comments", token, "{\"body_str\": \"Strong!\"}");
        // A new MainActivity loads the feed again, so it shows the counts the server now holds.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.icon_layout_1).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(again.getWindow().getDecorView()).contains("Leg day done")));
        RecyclerView feed = again.getWindow().getDecorView().findViewById(R.id.pager).findViewById(R.id.list);
        // The comment count is matched together with its trailing space; the like count is the
        // like_icon text, trimmed before comparing.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(feed.getLayoutManager().findViewByPosition(1)).contains("1 comment ")));
        assertEquals("1", ((TextView) feed.getLayoutManager().findViewByPosition(1).findViewById(R.id.like_icon)).getText().toString().trim());

        // a search for the tag finds the post
        again.findViewById(R.id.icon_layout_5).performClick();
        assertTrue(SignedIn.waitFor(() -> again.findViewById(R.id.search_field) != null));
        ((TextView) again.findViewById(R.id.search_field)).setText("legday");
        RecyclerView tagged = again.findViewById(R.id.tagsresult_list);
        assertTrue(SignedIn.waitFor(() -> tagged.getChildCount() == 1));
        tagged.getChildAt(0).performClick();
        // Clicking the result starts the detail screen; it is built from the Intent that was
        // captured, so it shows the chosen post.
        WOYMDetailActivity detail = Robolectric.buildActivity(WOYMDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(detail.getWindow().getDecorView()).contains("Leg day done")));
    }

    @Test
    public void aNutritionPostStandsInTheFeed() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        Intent compose = openPostScreen(main);
        WOYMActivity woym = Robolectric.buildActivity(WOYMActivity.class, compose).setup().get();
        assertTrue(SignedIn.waitFor(() -> woym.findViewById(R.id.type) != null));
        // the post's type: nutrition, with its ingredients
        ((Spinner) woym.findViewById(R.id.type)).setSelection(1);
        SignedIn.idle();
        SignedIn.type(woym.findViewById(R.id.list), "Ingredients", "Oats, berries and yoghurt");
        woym.findViewById(R.id.post).performClick();
        assertTrue(woym.isFinishing());
        shadowOf(main).receiveResult(compose, Activity.RESULT_OK, shadowOf(woym).getResultIntent());

        // the first row under "what's on your mind": Anna's meal with its kind, style and time
        RecyclerView list = (RecyclerView) decor.findViewById(R.id.pager).findViewById(R.id.list);
        // findViewByPosition returns null until the row is laid out, so that check comes first
        // inside the wait.
        assertTrue(SignedIn.waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null
                && SignedIn.texts(list.getLayoutManager().findViewByPosition(1)).contains("Breakfast | Varied | 5 min")));
    }

    /** Anna's feed, once its posts are in, and the post screen its "what's on your mind" opens. */
    private static Intent openPostScreen(MainActivity main) throws InterruptedException {
        // Waiting for a known post before clicking makes sure the feed, and with it the
        // whats_on_your_mind row, is on screen; the Intent returned has been started but not run.
        main.findViewById(R.id.icon_layout_1).performClick();
        View decor = main.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Morning run along the river")));
        decor.findViewById(R.id.whats_on_your_mind).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
