/*
 * Checks that the gym filter narrows the gyms list and that a filter matching no gym shows the
 * not_gyms_found toast. The filter helper opens SearchFilterActivity from the recorded intent,
 * lets a FilterEdit change it, confirms with ok and hands the activity's result back to the main
 * screen by hand. After a wait the shown texts of the main screen are checked for which gyms
 * remain.
 */
package de.lorletec.ui.gyms;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gym filter narrows the list; a filter that matches no gym shows the app's empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymsFilterTest {

    /**
     * Public and final so JUnit applies the rule around the tests.
     */
    @Rule public final StandIns standIns = new StandIns();

    /** Opens the filter from the list, lets the user edit it and hands the result back to the list. */
    private static void filter(MainActivity main, FilterEdit edit) throws Exception {
        main.findViewById(R.id.filter).performClick();
        SignedIn.idleFor(200);
        // The intent is kept because receiveResult below needs the same one to match the result to
        // its request.
        Intent open = SignedIn.started(main, SearchFilterActivity.class);
        assertNotNull(open);
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, open).setup().get();
        // The edit runs on the built filter activity before ok is tapped.
        edit.apply(filter);
        filter.findViewById(R.id.ok).performClick();
        // Tapping ok must finish the filter, which is when it has set its result.
        assertTrue(filter.isFinishing());
        // Robolectric doesn't pass results between activities built on their own, so the result
        // code and intent are handed to main by hand.
        shadowOf(main).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Gives the list time to reload with the new filter before the caller reads it.
        SignedIn.idleFor(1500);
    }

    /**
     * Declared so that lambdas can call SignedIn helpers that throw checked exceptions.
     */
    private interface FilterEdit {
        void apply(Activity filter) throws Exception;
    }

    @Test
    public void aCategoryNarrowsTheList() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        filter(main, f -> {
            // The categories arrive after the filter opens, so the Yoga row is polled for before
            // it is tapped.
            SignedIn.waitFor(() -> SignedIn.withText(f.findViewById(R.id.categories), "Yoga") != null);
            SignedIn.tapRow(f.findViewById(R.id.categories), "Yoga");
        });
        List<String> shown = SignedIn.shown(main.getWindow().getDecorView());
        // Only the gym in that category stays; the other two must be gone.
        assertTrue(shown.toString(), shown.contains("Old Town Gym"));
        assertFalse(shown.toString(), shown.contains("Riverside Fitness") || shown.contains("Parkside Studio"));
    }

    @Test
    public void aStudioNameNoGymHasShowsNoGymsFound() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        // Sets the studio name straight on the field; no gym carries that name.
        filter(main, f -> ((TextView) f.findViewById(R.id.studio_name)).setText("Nowhere"));
        // The empty state is a toast; ShadowToast returns the text of the latest one shown.
        assertEquals(main.getString(R.string.not_gyms_found), ShadowToast.getTextOfLatestToast());
        List<String> shown = SignedIn.shown(main.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("Riverside Fitness"));
    }
}
