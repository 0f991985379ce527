/*
 * Opens the photo challenges through Challenges.open and checks that the running challenge's title
 * appears anywhere in the window.
 */
package de.lorletec.ui.photomission;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertTrue;

/** The photo challenges: a member opens them from the menu and sees the running challenge of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PhotomissionTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theRunningChallengeIsShown() throws Exception {
        MainActivity main = Challenges.open();
        View decor = main.getWindow().getDecorView();
        // The check is a lambda so that SignedIn.waitFor can evaluate it again after setup, and it
        // reads every text under the decor view, wherever the title sits.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(decor).contains("Sunrise workout")));
    }
}
