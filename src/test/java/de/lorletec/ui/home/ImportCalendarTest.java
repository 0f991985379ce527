/*
 * Seeds the server with three imported running workouts, one on the first day of the current month
 * and two on the second, then signs in with the import and distance settings on and starts the
 * main screen. It opens the calendar dialog from the home block, counts the marked day cells on
 * the current month page, and opens the list for the second day. Picking a workout from that list
 * changes the distance shown on home and closes both dialogs, which the last assertion checks
 * through the home fragment's child fragments.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The imported workouts on the home screen: the calendar marks their days, a day lists its workouts, one is chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"de.lorletec.ui.home"})
public class ImportCalendarTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aDayOfTheCalendarListsItsWorkoutsAndTheChosenOneShows() throws Exception {
        // the user's Runtastic workouts on two days of this month, as an import left them
        ZonedDateTime month = ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).withHour(11).withMinute(0).withSecond(0).withNano(0);
        workout("rt-1", month, 7400);
        workout("rt-2", month.plusDays(1), 21500);
        workout("rt-3", month.plusDays(1).plusMinutes(90), 5000);
        // The preferences are written before MainActivity is built, so they are already in place
        // when it starts.
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.setIntroShown();
        SignedIn.signIn("anna", "training123");
        // the user has the Runtastic import switched on, with the distance
        prefs.putBoolean(EditProfileListTypes.app_settings_runtastics_enable.name(), true);
        prefs.putBoolean(EditProfileListTypes.settings_runtastics_distance.name(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The long idle gives the workouts time to load from the server before the import block is
        // looked up.
        SignedIn.idleFor(2000);
        View calendar = main.findViewById(R.id.calendar);
        assertNotNull("the import block shows", calendar);
        calendar.performClick();
        SignedIn.idleFor(1500);

        View dialog = dialog(main, "ImportCalendarDialog");
        ViewPager2 months = dialog.findViewById(de.gartenex.R.id.d);
        RecyclerView pages = (RecyclerView) months.getChildAt(0);
        // The grid of the month page shown now: the pager's inner RecyclerView holds one holder
        // per month, found at the current item's adapter position.
        GridView days = pages.findViewHolderForAdapterPosition(months.getCurrentItem()).itemView.findViewById(R.id.days_grid);
        int marked = 0;
        View second = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            TextView label = cell.findViewById(de.gartenex.R.id.s);
            View day = cell.findViewById(de.gartenex.R.id.r);
            // A day counts as marked only when its cell view is both visible and enabled. The
            // label gives the day of the month, and the cell for day 2 is kept for the click.
            if (day.getVisibility() == View.VISIBLE && day.isEnabled()) {
                marked++;
                if ("2".contentEquals(label.getText())) {
                    second = day;
                }
            }
        }
        // Three workouts on two dates give two marked days.
        assertEquals("days with workouts", 2, marked);
        // If day 2 is not marked, second is still null and this click throws.
        second.performClick();
        SignedIn.idleFor(300);

        RecyclerView list = dialog(main, "ImportDayListDialog").findViewById(de.gartenex.R.id.o);
        assertEquals(2, list.getAdapter().getItemCount());
        // the newest workout shows, until the user picks the morning's
        assertEquals("5.00", ((TextView) main.findViewById(R.id.result_distance)).getText().toString());
        // Row 0 is the morning workout of the second day, 21500 meters, so the distance becomes
        // 21.50.
        list.getChildAt(0).findViewById(de.gartenex.R.id.r).performClick();
        SignedIn.idleFor(300);
        assertEquals("21.50", ((TextView) main.findViewById(R.id.result_distance)).getText().toString());
        // No child fragment remains on home, so both the calendar dialog and the day list have
        // been dismissed.
        assertTrue(home(main).getChildFragmentManager().getFragments().isEmpty());
    }

    // Builds an imported running activity lasting 1800000 ms (30 minutes) with the given distance
    // in meters and import id, stamps its time as an ISO instant, targets the signed-in user's
    // profile id and inserts it into the server's activities.
    private void workout(String id, ZonedDateTime at, int meters) {
        JsonObject a = JsonParser.parseString("{\"activity_type\": \"workout\", \"is_imported\": true, \"is_deleted\": false,"
                + " \"duration\": \"1800000\", \"workout_data\": {\"sport_type\": \"running\", \"distance\": " + meters + "},"
                + " \"workout_import\": {\"from\": \"runtastic\", \"id\": \"" + id + "\"}}").getAsJsonObject();
        a.addProperty("occurred_at", at.toInstant().toString());
        JsonObject me = standIns.server().find("profiles", "username", "anna");
        a.addProperty("target", me.get("_id").getAsString());
        standIns.server().insert("activities", a, "act", me);
    }

    private static Fragment home(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0);
    }

    // Returns the view of the home fragment's child fragment with this tag, failing the test if
    // that fragment is missing or not added.
    private static View dialog(MainActivity main, String tag) {
        Fragment f = home(main).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " open", f);
        assertTrue(f.isAdded());
        return f.getView();
    }
}
