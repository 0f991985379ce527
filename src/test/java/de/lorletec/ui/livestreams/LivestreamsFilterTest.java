/*
 * Tests the Livestreams screen of MainActivity: the calendar of days and months, the filter screen
 * and its result, and the favourite star of an on-demand category. openLivestreams signs in and
 * starts MainActivity once so that the project settings reach the local DB; reopenLivestreams then
 * builds a fresh MainActivity whose menu has the Livestreams entry. row finds a list child by its
 * text, and starred judges the star by the drawable resource it was created from. Filter results
 * go back to MainActivity through receiveResult, on the Intent that opened the filter.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.parceler.Parcels;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import de.lorletec.core.db.DB;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The livestream list: its calendar of live classes by day, a filter chosen on the filter screen, and the star of a
 * category of on-demand classes.
 */
@RunWith(RobolectricTestRunner.class)
public class LivestreamsFilterTest {

    @Rule public final StandIns standIns = new StandIns();

    private static MainActivity openLivestreams() throws Exception {
        SignedIn.as("anna", "training123");
        // the first start loads the project's settings; the next start's menu has the screens they switch on
        Robolectric.buildActivity(MainActivity.class).setup();
        // queryProjectData is null until the first start has stored it, so null is checked before
        // the isLivestreamsAllowed flag.
        assertTrue(SignedIn.waitFor(() -> DB.queryProjectData() != null && DB.queryProjectData().isLivestreamsAllowed));
        return reopenLivestreams();
    }

    private static MainActivity reopenLivestreams() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's menu has the item once the project's settings are in
        SignedIn.openMenu(main, "Livestreams");
        // The schedule view exists only once the Livestreams screen is showing.
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.schedule) != null));
        return main;
    }

    /** The row (or day, or month) of the list whose texts contain this text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row that is not on screen is not found; the
        // failure lists all texts of the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + SignedIn.texts(list));
    }

    @Test
    public void aDayOfTheCalendarListsItsLiveClasses() throws Exception {
        MainActivity main = openLivestreams();
        RecyclerView list = main.findViewById(R.id.list);
        // today's class shows first; the Pilates class two days on is another day of the calendar
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Yoga")));
        LocalDate later = LocalDate.now().plusDays(2);
        // When two days on falls in the next month, that month is picked first so that its days
        // show; the day is then matched by its number followed by a newline.
        if (later.getMonth() != LocalDate.now().getMonth()) {
            row(main.findViewById(R.id.months), later.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())).performClick();
            // A condition that is always true only gives the UI a turn to apply the month change;
            // its result is not checked.
            SignedIn.waitFor(() -> true);
        }
        row(main.findViewById(R.id.days), later.getDayOfMonth() + "\n").performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Pilates")));
        // Yoga is listed only for today, so its absence shows that the list moved to the chosen
        // day.
        assertFalse(SignedIn.texts(list).contains("Yoga"));
    }

    @Test
    public void aCategoryChosenOnTheFilterScreenFiltersTheList() throws Exception {
        MainActivity main = openLivestreams();
        RecyclerView list = main.findViewById(R.id.list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Yoga")));
        // search_button opens the filter screen; its Intent is captured and the filter activity is
        // built from it.
        main.findViewById(R.id.search_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LivestreamsFilterActivity.class.getName(), next.getComponent().getClassName());

        LivestreamsFilterActivity filter = Robolectric.buildActivity(LivestreamsFilterActivity.class, next).setup().get();
        RecyclerView categories = filter.findViewById(R.id.categories);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(categories).contains("Pilates live")));
        row(categories, "Pilates live").performClick();
        filter.findViewById(R.id.apply).performClick();
        assertTrue(filter.isFinishing());
        // Applying finishes the filter; its result goes back on the same Intent, so MainActivity
        // takes it as its own request's answer.
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // only the Pilates category's class is listed now, on its day
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Pilates")));
        assertFalse(SignedIn.texts(list).contains("Yoga"));
    }

    @Test
    public void aProgramsFilterStaysProgramsOnReopening() throws Exception {
        MainActivity main = openLivestreams();
        main.findViewById(R.id.search_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        LivestreamsFilterActivity filter = Robolectric.buildActivity(LivestreamsFilterActivity.class, next).setup().get();
        ((Spinner) filter.findViewById(R.id.type)).setSelection(2);
        filter.findViewById(R.id.apply).performClick();
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        SignedIn.waitFor(() -> true);

        // the filter screen opens again on programs, and applied as it shows keeps them
        main.findViewById(R.id.search_button).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        LivestreamsFilterActivity reopened = Robolectric.buildActivity(LivestreamsFilterActivity.class, again).setup().get();
        assertEquals(2, ((Spinner) reopened.findViewById(R.id.type)).getSelectedItemPosition());
        reopened.findViewById(R.id.apply).performClick();
        // The filter travels as a Parceler-wrapped LivestreamsFilterModel under EXTRA_FILTER;
        // unwrapping it shows that applying without changes keeps loadPrograms set.
        LivestreamsFilterModel kept = Parcels.unwrap(shadowOf(reopened).getResultIntent().getParcelableExtra("EXTRA_FILTER"));
        assertTrue(kept.loadPrograms);
    }

    /** The star of the on-demand category's row, once the list shows it. */
    private static ImageView star(MainActivity main) throws Exception {
        // on_demand switches the list to on-demand categories; the Stretching row holds the
        // favourite icon.
        main.findViewById(R.id.on_demand).performClick();
        RecyclerView list = main.findViewById(R.id.list);
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(list).contains("Stretching")));
        return row(list, "Stretching").findViewById(R.id.favorite);
    }

    private static boolean starred(ImageView star) {
        // Only a drawable created from ic_star_vector counts as starred; any other drawable counts
        // as not starred.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_vector;
    }

    @Test
    public void aStarredCategoryStaysStarredOnReopening() throws Exception {
        ImageView star = star(openLivestreams());
        assertFalse(starred(star));
        star.performClick();
        // Waiting for isEnabled as well as the icon makes sure the click's handling has finished
        // before the screen is reopened.
        assertTrue(SignedIn.waitFor(() -> star.isEnabled() && starred(star)));

        // A fresh MainActivity reads the favourite again, so a kept star shows it was stored;
        // unstarring is checked the same way on a third opening.
        MainActivity again = reopenLivestreams();
        ImageView kept = star(again);
        assertTrue(starred(kept));
        kept.performClick();
        assertTrue(SignedIn.waitFor(() -> kept.isEnabled() && !starred(kept)));
        assertFalse(starred(star(reopenLivestreams())));
    }
}
