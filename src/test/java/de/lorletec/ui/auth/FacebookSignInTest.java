/*
 * Signs in through the sign-in screen's Facebook button. FacebookHost shadows the Facebook SDK,
 * and com.facebook is instrumented so that shadow can apply. signInWithFacebook takes a Facebook
 * user from the server's facebook_users collection, hands its id, name, e-mail and token to
 * FacebookHost, opens the sign-in screen, taps the button and approves the login. The tests cover
 * an account that is already linked, a new registration, and linking an existing account by its
 * password, and they check the users, profiles and facebook_links the server then holds.
 */
package de.lorletec.ui.auth;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;
import facebookhost.FacebookHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * "Facebook" on the sign-in screen: the device's Facebook account signs in the member it belongs to, registers a new
 * account, or is linked to the account with its e-mail once that account's password is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FacebookHost.class, instrumentedPackages = "com.facebook")
public class FacebookSignInTest {

    @Rule
    public final StandIns standIns = new StandIns();

    /** The sign-in screen after the user tapped "Facebook" and allowed the login as the Facebook user with this e-mail. */
    private RegisterActivity signInWithFacebook(String email) throws InterruptedException {
        // The e-mail must match an entry in facebook_users that has id, name and access_token
        // fields, because all three are read here.
        JsonObject fb = standIns.server().find("facebook_users", "email", email);
        FacebookHost.signIn(fb.get("id").getAsString(), fb.get("name").getAsString(), email, fb.get("access_token").getAsString());
        // Stored before RegisterActivity is built, so the preference is already set when the
        // activity starts.
        new Prefs(RuntimeEnvironment.getApplication()).setIntroShown();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Lets the sign-in screen settle before its Facebook button is tapped.
        SignedIn.idle();
        register.findViewById(R.id.facebook).performClick();
        // The approval comes after the click, because the login is only requested once the button
        // has been tapped.
        FacebookHost.approveLogin(register);
        return register;
    }

    @Test
    public void theMemberOfAFacebookAccountSignsIn() throws Exception {
        Intent next = SignedIn.waitForStart(signInWithFacebook("anna@mail.test"));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewFacebookUserRegisters() throws Exception {
        Intent next = SignedIn.waitForStart(signInWithFacebook("dora@mail.test"));
        assertNotNull(next);
        // the new account has not confirmed the over-16 rule yet
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        // The new account is found by the Facebook user's e-mail, which shows registration used
        // that address.
        JsonObject user = standIns.server().find("users", "email", "dora@mail.test");
        // The stored link's user must be the new account's _id; both sides are compared as JSON
        // elements.
        assertEquals(user.get("_id"), standIns.server().find("facebook_links", "facebook_id", "100200300400503").get("user"));
        // The profile's last name must be taken from the Facebook user's name.
        assertEquals("Lang", standIns.server().find("profiles", "_id", user.get("profile").getAsString()).get("last_name").getAsString());
    }

    @Test
    public void anAccountWithTheFacebookAddressIsLinkedWithItsPassword() throws Exception {
        RegisterActivity register = signInWithFacebook("ben@mail.test");
        // A wrong password must only produce the error toast and must store no link for this
        // Facebook id.
        typeLinkPassword(register, "wrong-password");
        assertTrue(SignedIn.waitFor(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(standIns.server().findOrNull("facebook_links", "facebook_id", "100200300400502"));

        // After the refusal the Facebook button is tapped and the login approved again to bring
        // the password dialog back.
        register.findViewById(R.id.facebook).performClick();
        FacebookHost.approveLogin(register);
        typeLinkPassword(register, "running456");
        Intent next = SignedIn.waitForStart(register);
        assertNotNull(next);
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        // The link must now point at the existing account with that e-mail rather than at a new
        // one.
        assertEquals("usr::0c6a3a52-8b2e-4f0e-b1d7-000000000002",
                standIns.server().find("facebook_links", "facebook_id", "100200300400502").get("user").getAsString());
    }

    /** The app found an account with the Facebook e-mail and asks for its password. */
    private static void typeLinkPassword(RegisterActivity register, String password) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the found fragment out of the wait.
        DialogFragment[] link = new DialogFragment[1];
        // Waits until the fragment is added and its dialog has been created, because the dialog's
        // views are read right after.
        assertTrue(SignedIn.waitFor(() -> (link[0] = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("TAG_LINK_FRAGMENT")) != null
                && link[0].getDialog() != null));
        Dialog dialog = link[0].getDialog();
        ((TextView) dialog.findViewById(R.id.fragment_dialog_link_accounts_password)).setText(password);
        // Cleared so that waits after the click only see a toast produced by this attempt.
        ShadowToast.reset();
        dialog.findViewById(R.id.fragment_dialog_link_accounts_continue).performClick();
    }
}
