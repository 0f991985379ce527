package de.lorletec.ui.gyms;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A gym of the list opens its page with its tabs and its courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymDetailsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aGymOfTheListOpensWithItsTabsAndCourses() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        SignedIn.tapRow(main.getWindow().getDecorView(), "Riverside Fitness");
        SignedIn.idleFor(200);
        Intent next = SignedIn.started(main, GymDetailsActivity.class);
        assertNotNull(next);

        GymDetailsActivity gym = Robolectric.buildActivity(GymDetailsActivity.class, next).setup().get();
        SignedIn.waitFor(() -> SignedIn.shown(gym.getWindow().getDecorView()).contains("Spinning"));
        List<String> shown = SignedIn.shown(gym.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Riverside Fitness") && shown.contains("Information")
                && shown.contains("Courses") && shown.contains("Spinning"));
    }
}
