/*
 * Drives a signed-in main screen under Robolectric. signedIn walks the intro, the sign-in form and
 * the main activity in turn, building each one from the intent the one before it started, and then
 * the tests click bottom-navigation icons and drawer rows. The drawer is the main_tabs
 * RecyclerView. Its last row must be logout, and every other row must either show a fragment
 * tagged with the row's label or start an activity. JUnit makes a new test instance, and so a new
 * StandIns rule, for each test method.
 */
package de.lorletec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.home.HomeFragmentNew;
import de.lorletec.ui.intro.IntroActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a signed-in user (intro, sign-in against the backend's stand-in, then the main screen):
 * its bottom navigation and drawer open their screens, and the drawer's logout returns to the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule public final StandIns standIns = new StandIns();

    /**
     * Each activity is built from the intent that SignedIn.waitForStart returns for the one before
     * it, so these steps only work in this order.
     */
    private static MainActivity signedIn() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Clicking the intro's root view is what leads on to the sign-in screen that is built
        // next.
        intro.findViewById(R.id.root).performClick();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, SignedIn.waitForStart(intro)).setup().get();
        // Runs the work that setup posted to the main looper before the fields are filled and the
        // login is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("training123");
        register.findViewById(R.id.login).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignedIn.waitForStart(register)).setup().get();
        // Lets the main activity's posted work run, so callers find its first fragment and the
        // drawer rows in place.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The drawer's row at that position, laid out. */
    private static View drawerRow(MainActivity main, int position) {
        // A RecyclerView only has view holders for rows it has laid out. Scrolling to the row and
        // then measuring and laying out in a 600 by 2000 box creates that row's holder; without
        // this, findViewHolderForAdapterPosition returns null and reading itemView throws.
        RecyclerView tabs = main.findViewById(R.id.main_tabs);
        tabs.scrollToPosition(position);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 600, 2000);
        return tabs.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theNavigationItemsOpenTheirScreens() throws Exception {
        MainActivity main = signedIn();
        // a signed-in user starts on the home screen
        assertTrue(main.findFragment(false) instanceof HomeFragmentNew);
        // icon_layout_5 is the bottom-navigation entry whose fragment must carry the search string
        // as its tag.
        main.findViewById(R.id.icon_layout_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.search), main.findFragment(false).getTag());

        // each screen of the drawer opens in the content area under its title, or as its own activity
        int rows = ((RecyclerView) main.findViewById(R.id.main_tabs)).getAdapter().getItemCount();
        // Stops one row short because the last row is logout, which the other test checks;
        // clicking it here would leave the main screen.
        for (int i = 0; i < rows - 1; i++) {
            View row = drawerRow(main, i);
            String title = ((TextView) row.findViewById(R.id.label)).getText().toString();
            // Clearing first means getNextStartedActivity below only sees a start caused by this
            // row's click.
            shadowOf(main).clearNextStartedActivities();
            row.performClick();
            // a user looks at each screen a moment, while its loads come in, before tapping the next
            for (int wait = 0; wait < 10; wait++) {
                // Ten rounds of advancing the looper clock by 100 ms and sleeping 100 ms of real
                // time give about one second per row, for both scheduled callbacks and work on
                // other threads.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            Fragment shown = main.findFragment(false);
            Intent started = shadowOf(main).getNextStartedActivity();
            // The row title is the failure message, so a failing assertion names the row. A row
            // passes if either its fragment is shown or any component was started.
            assertTrue(title, (shown != null && title.equals(shown.getTag()))
                    || (started != null && started.getComponent() != null));
        }
    }

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        MainActivity main = signedIn();
        int rows = ((RecyclerView) main.findViewById(R.id.main_tabs)).getAdapter().getItemCount();
        // rows - 1 is the last drawer row, which must be labelled with the logout string.
        View logout = drawerRow(main, rows - 1);
        assertEquals(main.getString(R.string.logout), ((TextView) logout.findViewById(R.id.label)).getText().toString());
        logout.performClick();
        Intent next = SignedIn.waitForStart(main);
        assertNotNull(next);
        // Logging out must start the sign-in screen again.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
