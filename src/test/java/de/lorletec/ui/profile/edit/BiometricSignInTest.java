/*
 * Tests fingerprint sign-in through the DevicePrompt shadow and DeviceKeystore. Turning on the
 * settings switch and touching with a known finger stores the sign-in and shows the success toast.
 * After logging out, the test builds RegisterActivity from the captured intent. An unknown finger
 * there leaves the form usable and starts nothing. The user closes the prompt, then the
 * fingerprint button and a known finger lead to MainActivity.
 */
package de.lorletec.ui.profile.edit;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import biometrichost.DeviceKeystore;
import biometrichost.DevicePrompt;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Fingerprint sign-in: the settings' switch stores the signed-in user's credentials behind the fingerprint; after
 * signing out, the sign-in screen opens them with the fingerprint and signs in; a finger it does not know keeps the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePrompt.class)
public class BiometricSignInTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theStoredSignInOpensWithTheFingerprint() throws Exception {
        // the device has a fingerprint enrolled and its keystore
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The keystore is installed before the credentials are stored behind the fingerprint.
        DeviceKeystore.install();
        SignedIn.signIn("anna", "training123");

        EditProfileActivity settings = ProfileEditor.open(R.string.settings);
        SignedIn.row(ProfileEditor.list(settings), settings.getString(R.string.login_with_biometry)).findViewById(R.id.switch_on).performClick();
        // The prompt appears asynchronously after the tap, hence the wait before touching.
        assertTrue(SignedIn.waitFor(DevicePrompt::showing));
        // Cleared so the wait below can be met only by a toast that follows the touch.
        ShadowToast.reset();
        DevicePrompt.touch(true);
        assertTrue(SignedIn.waitFor(() -> settings.getString(R.string.login_with_biometry_success).equals(ShadowToast.getTextOfLatestToast())));

        EditProfileActivity editor = ProfileEditor.start();
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.logout)).performClick();
        // A one-element array, because the lambda can only capture effectively final locals; the
        // assignment inside the condition keeps the intent that was found.
        Intent[] signIn = new Intent[1];
        assertTrue(SignedIn.waitFor(() -> (signIn[0] = SignedIn.started(editor, RegisterActivity.class)) != null));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, signIn[0]).setup().get();

        // the sign-in screen asks for the fingerprint at once; another finger is not recognised, and the user closes it
        assertTrue(SignedIn.waitFor(DevicePrompt::showing));
        DevicePrompt.touch(false);
        // A fixed 500 ms instead of a wait: nothing should happen, so the app is given this time
        // to react wrongly before the checks.
        SignedIn.idleFor(500);
        assertTrue(register.findViewById(R.id.login).isEnabled());
        // Null means no start of MainActivity was recorded after the wrong finger.
        assertNull(SignedIn.started(register, MainActivity.class));
        DevicePrompt.cancel();
        SignedIn.idle();

        register.findViewById(R.id.login_with_biometry).performClick();
        assertTrue(SignedIn.waitFor(DevicePrompt::showing));
        DevicePrompt.touch(true);
        // The intent started after the right finger must target MainActivity.
        Intent next = SignedIn.waitForStart(register);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
