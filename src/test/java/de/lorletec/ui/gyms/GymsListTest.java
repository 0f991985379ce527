/*
 * Opens the gyms list through GymsFlow and checks that all three gyms are shown.
 */
package de.lorletec.ui.gyms;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertTrue;

/** The gyms of the main screen's navigation, listed from the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GymsListTest {

    /**
     * Public and final so JUnit applies the rule around the test.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theGymsTabListsTheStandInsGyms() throws Exception {
        MainActivity main = GymsFlow.openGymsList();
        // Read once: GymsFlow has already waited for the list to show a gym.
        List<String> shown = SignedIn.shown(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Old Town Gym") && shown.contains("Parkside Studio")
                && shown.contains("Riverside Fitness"));
    }
}
