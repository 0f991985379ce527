/*
 * Checks that for a new user the launcher activity at once starts the intro screen.
 */
package de.lorletec.ui;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.AppProcess;

import de.lorletec.ui.intro.IntroActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the Application, then the launcher activity, which sends a new user to the intro. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Ends the app's process after each test, so the next test starts a new Application.
     */
    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void aNewUserIsShownTheIntro() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what MainActivity posted during setup, so a start it defers to the main looper is
        // also recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the first start the activity queued, or null if it started none.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
