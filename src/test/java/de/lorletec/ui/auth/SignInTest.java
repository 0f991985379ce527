package de.lorletec.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in from the chooser against the backend's stand-in: the seeded user signs in, and since her profile lacks
 * what the app requires (the over-16 confirmation), the app goes on to complete the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void theSeededUserSignsInAndIsAskedToCompleteHerProfile() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("training123");
        register.findViewById(R.id.login).performClick();
        Intent next = waitForStart(register);
        assertNotNull(next);
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAppsError() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText("anna");
        ((TextView) register.findViewById(R.id.password)).setText("wrong-password");
        register.findViewById(R.id.login).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).toLowerCase().contains("password"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
