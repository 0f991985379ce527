/*
 * Walks the workout import screens under Robolectric. open starts ImportActivity from a bare host
 * activity, click presses a button on whichever fragment is on top and then idles, and text reads
 * that fragment's title2 to follow the progress. Google Fit data comes from sessions the test puts
 * into LocalFitnessSource, with access granted; the partner source goes through a custom tab and a
 * deep link, handled by allowInCustomTab. Results are read back from the activities collection of
 * the rule's server and matched on workout_import's from and id. Two @Before methods point the
 * partner URL at that server and put the device online before each test.
 */
package de.lorletec.ui.importData;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.fitness.LocalFitnessSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.deeplink.CustomTabMainActivity;
import de.lorletec.ui.deeplink.DeepLinkActivity;
import de.lorletec.ui.importData.model.ImportType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The import flow as a user goes through it: start, authorise the source, choose the data, and the import on WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class ImportFlowTest {

    /**
     * Milliseconds in a day, used to place sessions one or two days back.
     */
    private static final long DAY = 86_400_000L;
    @Rule public final StandIns standIns = new StandIns();

    @Before
    public void runtastic() throws Exception {
        // The partner URL is a path on the rule's server, so the app's calls to the partner go
        // there; being in @Before, it is set before any screen opens.
        System.setProperty("runtastic.url", standIns.server().url() + "runtastic/");
    }

    /** The device is online: WorkManager runs network-bound work only on a validated network. */
    @Before
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void googleFitWorkoutsOfTwoDaysAreImportedAndShared() throws Exception {
        SignedIn.signIn("anna", "training123");
        long now = System.currentTimeMillis();
        LocalFitnessSource.clear();
        // The run lies two days back and lasts 45 minutes (2,700,000 ms); the ride lies one day
        // back and lasts an hour, so the ride is the newer workout.
        LocalFitnessSource.insertSession("com.google.android.apps.fitness", "run-1", "Run", "running", now - 2 * DAY, now - 2 * DAY + 2_700_000)
                .addValue(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 6000);
        LocalFitnessSource.insertSession("com.google.android.apps.fitness", "bike-1", "Ride", "biking", now - DAY, now - DAY + 3_600_000)
                .addValue(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 610);
        LocalFitnessSource.grantAccess(RuntimeEnvironment.getApplication(), "anna@example.org");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION);

        ImportActivity screen = open(ImportType.google_fit);
        click(screen, R.id.start);              // start
        click(screen, R.id.start);              // the data kinds, as preselected
        // The import is done when the top fragment's title reads training_import_completed; the
        // wait covers the work that runs on WorkManager.
        assertTrue(SignedIn.waitFor(() -> text(screen).equals(screen.getString(R.string.training_import_completed))));
        List<String> imported = imported("gfit");
        // The list is the failure message, so a wrong count shows which ids were found.
        assertEquals(imported.toString(), 2, imported.size());

        // the app offers to share the newest one, and the user shares it
        Fragment share = top(screen).getChildFragmentManager().findFragmentByTag("ImportShareWorkoutsDialog");
        assertNotNull("share offered", share);
        share.getView().findViewById(R.id.yes).performClick();
        assertTrue(SignedIn.waitFor(screen::isFinishing));
        // the newest workout, yesterday's ride, now shows on the user's timeline
        for (String id : imported) {
            JsonObject workout = activity(id);
            boolean ride = "biking".equals(workout.getAsJsonObject("workout_data").get("sport_type").getAsString());
            assertEquals(workout.toString(), ride, !workout.get("exclude_from_timeline").getAsBoolean());
        }
    }

    /** With no data kind chosen the import cannot start; the kinds chosen are all that is read from Google Fit. */
    @Test
    public void googleFitImportsOnlyTheChosenDataKinds() throws Exception {
        SignedIn.signIn("anna", "training123");
        long now = System.currentTimeMillis();
        LocalFitnessSource.clear();
        // A single run carrying both steps and 420 calories, so the test can show that only the
        // chosen kinds are read.
        com.google.android.gms.fitness.data.Session run = LocalFitnessSource.insertSession("com.google.android.apps.fitness", "run-2", "Run", "running", now - DAY, now - DAY + 2_700_000);
        run.addValue(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 6000);
        run.addValue(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 420);
        LocalFitnessSource.grantAccess(RuntimeEnvironment.getApplication(), "anna@example.org");

        ImportActivity screen = open(ImportType.google_fit);
        click(screen, R.id.start);
        RecyclerView kinds = top(screen).getView().findViewById(R.id.import_data);
        // Clicking every row clears all the preselected kinds; with none chosen, start must be
        // disabled.
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            kinds.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        SignedIn.idle();
        assertFalse(top(screen).getView().findViewById(R.id.start).isEnabled());
        // Only calories and duration are chosen, so workout_data must hold calories of 420 and
        // neither steps nor sport_type.
        SignedIn.row(kinds, screen.getString(R.string.calories)).performClick();
        SignedIn.row(kinds, screen.getString(R.string.duration)).performClick();
        assertTrue(top(screen).getView().findViewById(R.id.start).isEnabled());
        click(screen, R.id.start);
        assertTrue(SignedIn.waitFor(() -> text(screen).equals(screen.getString(R.string.training_import_completed))));
        JsonObject data = activity(imported("gfit").get(0)).getAsJsonObject("workout_data");
        assertEquals(420, data.get("calories").getAsInt());
        assertFalse(data.has("steps") || data.has("sport_type"));
    }

    /** A workout imported again with its duration no longer chosen keeps the duration it has, while its new calories come in. */
    @Test
    public void reimportWithoutTheDurationKeepsTheStoredDuration() throws Exception {
        SignedIn.signIn("anna", "training123");
        long now = System.currentTimeMillis();
        LocalFitnessSource.clear();
        LocalFitnessSource.insertSession("com.google.android.apps.fitness", "run-3", "Run", "running", now - DAY, now - DAY + 2_700_000)
                .addValue(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 420);
        LocalFitnessSource.grantAccess(RuntimeEnvironment.getApplication(), "anna@example.org");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION);
        ImportActivity first = open(ImportType.google_fit);
        click(first, R.id.start);
        click(first, R.id.start);
        assertTrue(SignedIn.waitFor(() -> text(first).equals(first.getString(R.string.training_import_completed))));
        String id = imported("gfit").get(0);
        // The duration stored by the first import, kept as a string for the later comparison.
        String duration = activity(id).get("duration").getAsString();

        LocalFitnessSource.clear();
        // The same session id run-3 comes in again with 480 calories, so the second import updates
        // the stored workout instead of adding one.
        LocalFitnessSource.insertSession("com.google.android.apps.fitness", "run-3", "Run", "running", now - DAY, now - DAY + 2_700_000)
                .addValue(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 480);
        LocalFitnessSource.grantAccess(RuntimeEnvironment.getApplication(), "anna@example.org");
        ImportActivity again = open(ImportType.google_fit);
        click(again, R.id.start);
        RecyclerView kinds = top(again).getView().findViewById(R.id.import_data);
        // One click unchecks duration, which was preselected for the first import.
        SignedIn.row(kinds, again.getString(R.string.duration)).performClick();
        SignedIn.idle();
        click(again, R.id.start);
        // Waiting on the stored calories, not on the title, proves the second import has reached
        // the server.
        assertTrue(SignedIn.waitFor(() -> activity(id).getAsJsonObject("workout_data").get("calories").getAsInt() == 480));
        JsonElement kept = activity(id).get("duration");
        // A missing or JSON-null duration is read as null, so the check also holds when the first
        // import stored none.
        assertEquals(duration, kept == null || kept.isJsonNull() ? null : kept.getAsString());
    }

    @Test
    public void runtasticWorkoutsAreImportedAfterTheAccountIsLinked() throws Exception {
        SignedIn.signIn("anna", "training123");
        ImportActivity screen = open(ImportType.runtastic);
        click(screen, R.id.start);
        // The first start opens the partner's sign-in in a custom tab; allowInCustomTab completes
        // it and returns the result to the screen.
        allowInCustomTab(screen);
        assertTrue(SignedIn.waitFor(() -> top(screen) instanceof ImportSelectDataFragment));
        click(screen, R.id.start);
        assertTrue(SignedIn.waitFor(() -> top(screen) instanceof ImportProcessFragment
                && text(screen).equals(screen.getString(R.string.training_import_completed))));
        List<String> imported = imported("runtastic");
        // All three ids must be among those imported; extra ids do not fail the test.
        assertTrue(imported.toString(), imported.contains("rt-run-1001") && imported.contains("rt-cyc-1002") && imported.contains("rt-run-1003"));
    }

    /**
     * The partner's sign-in page opens in a custom tab over the screen; the user allows the link there, and the
     * page redirects to the app's link, which the app's deep link hands back to the screen.
     */
    public static void allowInCustomTab(Activity screen) throws Exception {
        // Polls up to 100 times, 100 ms apart (about ten seconds), for an activity started for
        // result. Each poll takes the next started intent, so intents aimed at other activities
        // are dropped until the custom tab's intent is found.
        Intent tabIntent = null;
        for (int i = 0; i < 100 && tabIntent == null; i++) {
            SignedIn.idle();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            tabIntent = started != null && started.intent.getComponent().getClassName().equals(CustomTabMainActivity.class.getName()) ? started.intent : null;
            Thread.sleep(100);
        }
        assertNotNull("custom tab opened", tabIntent);
        // The tab is built from its Intent so its result code and intent can be read at the end.
        ActivityController<CustomTabMainActivity> tab = Robolectric.buildActivity(CustomTabMainActivity.class, tabIntent).setup();
        HttpURLConnection page = (HttpURLConnection) new URL(tabIntent.getStringExtra(CustomTabMainActivity.EXTRA_URL)).openConnection();
        // With redirects off, the 302 stays visible and its Location header, the app's link, can
        // be read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")));
        // DeepLinkActivity handles the link and starts the next activity; that intent reaches the
        // tab as a new intent, which sets the tab's result.
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        tab.newIntent(shadowOf(deepLink).getNextStartedActivity());
        // The tab's result is returned to the screen on the same tabIntent, completing the round
        // trip as the system would.
        shadowOf(screen).receiveResult(tabIntent, shadowOf(tab.get()).getResultCode(), shadowOf(tab.get()).getResultIntent());
    }

    /** The import screen for the source, as the home screen starts it. */
    static ImportActivity open(ImportType type) throws InterruptedException {
        // A plain Activity is the caller, so ImportActivity.start runs as it would from any
        // screen; SignedIn.next yields the ImportActivity that it started.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ImportActivity.start(home, type);
        ImportActivity screen = SignedIn.next(home, ImportActivity.class);
        SignedIn.idle();
        return screen;
    }

    /**
     * Idles after the click so that its effects, such as a fragment change, have run before the
     * next step.
     */
    static void click(ImportActivity screen, int id) {
        top(screen).getView().findViewById(id).performClick();
        SignedIn.idle();
    }

    static Fragment top(ImportActivity screen) {
        // The top fragment is the last in the manager's list; the list must not be empty, or
        // get(-1) throws.
        List<Fragment> f = screen.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    static String text(ImportActivity screen) {
        // title2 of the top fragment carries the progress text, such as training_import_completed.
        TextView t = top(screen).getView().findViewById(R.id.title2);
        return t.getText().toString();
    }

    /** The import ids of the signed-in user's workouts from the source that the backend holds. */
    List<String> imported(String source) {
        // Activities with no workout_import are skipped; ids come in the collection's order.
        List<String> ids = new ArrayList<>();
        for (JsonObject a : standIns.server().collection("activities")) {
            JsonObject imp = a.getAsJsonObject("workout_import");
            if (imp != null && source.equals(imp.get("from").getAsString())) {
                ids.add(imp.get("id").getAsString());
            }
        }
        return ids;
    }

    /**
     * Returns the first activity whose workout_import id equals importId, reading the collection
     * afresh on each call, so waits on it see updates. When none matches it throws an
     * AssertionError, so callers get a test failure and never null.
     */
    JsonObject activity(String importId) {
        for (JsonObject a : standIns.server().collection("activities")) {
            JsonObject imp = a.getAsJsonObject("workout_import");
            if (imp != null && importId.equals(imp.get("id").getAsString())) {
                return a;
            }
        }
        throw new AssertionError("no workout " + importId);
    }
}
