/*
 * Opens a gym's page, follows its opening hours button to ScheduleActivity and checks one day's
 * hours in its list.
 */
package de.lorletec.ui.gyms;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.schedule.ScheduleActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertTrue;

/** A gym's page opens its opening hours, day by day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymOpeningHoursTest {

    /**
     * Public and final so JUnit applies the rule around the test.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theGymsOpeningHoursAreListed() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Riverside Fitness");
        SignedIn.idleFor(200);
        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, SignedIn.started(main, GymDetailsActivity.class)).setup().get();
        // isShown is true only when the view and all its ancestors are visible, so the wait holds
        // until the gym's data has made the button appear.
        assertTrue(SignedIn.waitFor(() -> gym.findViewById(R.id.opening_hours).isShown()));
        gym.findViewById(R.id.opening_hours).performClick();
        // waitForStart returns the intent the gym page started; the schedule activity is built
        // from it.
        Intent next = SignedIn.waitForStart(gym);
        ScheduleActivity hours = Robolectric.buildActivity(ScheduleActivity.class, next).setup().get();
        // The hours are listed in the view with id comments_list; its joined text is also the
        // failure message.
        String shown = SignedIn.texts(hours.findViewById(R.id.comments_list));
        assertTrue(shown, shown.contains("09:00 - 16:00"));
    }
}
