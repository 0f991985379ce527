/*
 * Exercises the sign-in screens under Robolectric against the StandIns server: the login form of
 * RegisterActivity, its register dialog, and the step-by-step CompleteProfileActivity. The helpers
 * set view text, click buttons and run the main looper by hand. The result is read either as the
 * next started activity, using SignedIn.waitForStart, or from a toast. One test checks that a
 * completed profile persists on the server, so the next sign-in skips the completion screen.
 */
package de.lorletec.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration and sign-in from the chooser against the backend's stand-in: a profile that lacks what the app
 * requires (the over-16 confirmation) is completed first, a complete one leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule public final StandIns standIns = new StandIns();

    /**
     * Builds a new RegisterActivity on each call and idles the main looper so its setup finishes
     * before the fields are filled. The activity is returned so the caller can wait for what it
     * starts.
     */
    private static Activity signIn(String username, String password) {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.username)).setText(username);
        ((TextView) register.findViewById(R.id.password)).setText(password);
        // The click only starts the request; the caller does the waiting.
        register.findViewById(R.id.login).performClick();
        return register;
    }

    /** The sign-in screen's register dialog, opened by its button. */
    private static Fragment registerForm(Activity register) {
        // The first idle lets the screen finish setting up, and the second commits the transaction
        // that shows the register dialog, before the fragment lookups that follow.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.create_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The register dialog is a child of the fragment in main_content and is found there by its
        // tag.
        Fragment select = ((FragmentActivity) register).getSupportFragmentManager().findFragmentById(R.id.main_content);
        return select.getChildFragmentManager().findFragmentByTag("RegisterFragment");
    }

    @Test
    public void aNewUserRegistersAndIsAskedToCompleteTheProfile() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View form = registerForm(register).getView();
        ((TextView) form.findViewById(R.id.username)).setText("emil");
        ((TextView) form.findViewById(R.id.email)).setText("emil@mail.test");
        ((TextView) form.findViewById(R.id.password)).setText("Lifting2024x");
        form.findViewById(R.id.create).performClick();
        // The register activity itself starts the next screen once the account is created.
        Intent next = SignedIn.waitForStart(register);
        assertNotNull(next);
        // a new account has not confirmed the over-16 rule yet
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());

        // Signing in again with the new account still leads to profile completion, because the
        // confirmation is still missing.
        next = SignedIn.waitForStart(signIn("emil", "Lifting2024x"));
        assertNotNull(next);
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTakenUsernameKeepsTheRegisterFormOpenForAnotherTry() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Fragment dialog = registerForm(register);
        TextView username = dialog.getView().findViewById(R.id.username);
        // This username already exists on the server, so registration has to fail.
        username.setText("anna");
        ((TextView) dialog.getView().findViewById(R.id.email)).setText("anna2@mail.test");
        ((TextView) dialog.getView().findViewById(R.id.password)).setText("Lifting2024x");
        dialog.getView().findViewById(R.id.create).performClick();
        // Polls for at most 100 rounds of 100 ms, about 10 s, idling the looper each round. It
        // stops early if the dialog is removed or the username field is enabled again.
        for (int i = 0; i < 100 && dialog.isAdded() && !username.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A dialog that is still added, with an enabled username field, means the form stayed open
        // for another try.
        assertTrue(dialog.isAdded());
        assertTrue(username.isEnabled());
    }

    @Test
    public void anIncompleteProfileIsCompletedStepByStepToTheMainScreen() throws Exception {
        Intent next = SignedIn.waitForStart(signIn("ben", "running456"));
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the activity receives the extras that sign-in passed
        // on.
        Activity complete = Robolectric.buildActivity(CompleteProfileActivity.class, next).setup().get();
        // One button advances every step. It is clicked five times in all, with the over-16 box
        // checked before the third click; a missing or extra click would leave the form on a
        // different step.
        View button = complete.findViewById(R.id.create_account);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the names come from the profile; the over-16 confirmation is missing
        assertEquals("Ben", ((TextView) complete.findViewById(R.id.d)).getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) complete.findViewById(R.id.k)).setChecked(true);
        for (int step = 3; step <= 5; step++) {
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the last step the completion screen starts the main screen.
        next = SignedIn.waitForStart(complete);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the confirmation is stored: the next sign-in goes straight to the main screen
        next = SignedIn.waitForStart(signIn("ben", "running456"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWithACompleteProfileSignsInToTheMainScreen() throws Exception {
        Intent next = SignedIn.waitForStart(signIn("anna", "training123"));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAppsError() throws Exception {
        Activity register = signIn("anna", "wrong-password");
        // A rejected sign-in starts nothing, so the toast is polled instead, for up to about 10 s.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // String.valueOf turns a missing toast into "null", which fails the check instead of
        // throwing. The message only has to mention the password, in any case.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).toLowerCase().contains("password"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
