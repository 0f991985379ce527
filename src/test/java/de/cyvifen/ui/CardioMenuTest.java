/*
 * Signs in through the SignedIn helpers, opens the main screen's menu entry named Cardio and
 * checks that the cockpit activity was started; the StandIns rule is set up around the test and
 * supplies what the signed-in main screen needs.
 */
package de.cyvifen.ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertNotNull;

/** The studio's Keiser connection puts the cardio cockpit into the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class CardioMenuTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theMenuOpensTheCardioCockpit() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Cardio");
        assertNotNull(SignedIn.started(main, CardioCoockpitActivity.class));
    }
}
