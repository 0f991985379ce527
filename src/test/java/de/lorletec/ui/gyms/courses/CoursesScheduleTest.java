/*
 * Signs a user in, starts the course schedule activity through its start helper from a bare host
 * activity, and waits until the first day page lists its course. It then selects the second day
 * tab and checks that each day page keeps only its own courses and that the pager followed the
 * tab. Day pages are looked up in the fragment manager by the tag a ViewPager fragment adapter
 * gives its pages, so the lookup depends on that tag format.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class schedule of a gym lists the courses of each weekday; another day tab shows that day's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CoursesScheduleTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StandIns
     * rule.
     */
    @Rule public final StandIns standIns = new StandIns();

    /**
     * Returns the texts shown on the pager page at position day, with 0 as the first tab; the tag
     * is built from the pager id and the item position, as FragmentPagerAdapter names its pages.
     * If that page has not been created yet, page is null and this throws.
     */
    private static List<String> day(CoursesScheduleActivity schedule, int day) {
        Fragment page = schedule.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.kursplan_pager + ":" + day);
        return SignedIn.shown(page.getView());
    }

    @Test
    public void eachDayListsItsCoursesAndAnotherDayShowsThose() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires an intent from home; the schedule activity is then built from the
        // intent Robolectric recorded, since nothing launches it on its own.
        CoursesScheduleActivity.start(home, "poi::7d0a4c1e-1b7c-4d3e-9a51-000000000001", "Riverside Fitness");
        CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The courses load asynchronously; without this wait, the assertions could read an empty
        // first page.
        SignedIn.waitFor(() -> day(schedule, 0).contains("Morning Yoga"));

        TabLayout days = schedule.findViewById(R.id.kursplan_tabs);
        // Selecting the second tab should move the pager to item 1, which the last assertion
        // checks.
        days.getTabAt(1).select();
        SignedIn.idleFor(200);
        List<String> monday = day(schedule, 0);
        List<String> tuesday = day(schedule, 1);
        // Each day must list only its own course; a course on both pages would mean the pages
        // share one list.
        assertTrue(monday.toString(), monday.contains("Morning Yoga") && !monday.contains("Spinning"));
        assertTrue(tuesday.toString(), tuesday.contains("Spinning") && !tuesday.contains("Morning Yoga"));
        assertEquals(1, ((ViewPager) schedule.findViewById(R.id.kursplan_pager)).getCurrentItem());
    }
}
