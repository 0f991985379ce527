/*
 * Covers the studio self-service login in the settings section. The first test chooses a studio
 * that offers it, turns the login switch on, and fails once and then succeeds at logging in. It
 * then checks that the link survives the project loading again and that a password reset works for
 * the linked account. The second test stores a token first and checks the order of the list rows.
 * The helpers find the login dialog fragment under the section fragment, tap its forgot-password
 * link, and read the account record on the server.
 */
package de.lorletec.ui.profile.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gym self-service (Sportrick) of a studio that has it: its switch in the settings, its login and password reset,
 * and the link kept as the project loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class SportrickLoginTest {

    /**
     * Supplies the server whose records the assertions read, one per test method.
     */
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theMemberOfASportrickStudioLinksHerAccount() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        // Choosing this studio is what brings the login switch into the settings list.
        ProfileEditor.chooseStudio(editor, "Parkside Studio");

        // the studio's sub project names its livestream project, which has a parent
        assertEquals("prj::3b9d7c21-4e5f-4a6b-9c8d-000000000003", editor.settings.getUserProfile().livestreamProject);
        assertEquals(1, editor.settings.getUserProfile().livestreamType);

        // the studio's Sportrick switch shows; switched on, it asks for the login; no account is linked to reset yet
        Dialog dialog = switchOn(editor);
        assertEquals(editor.getString(R.string.sportrick_account_not_linked), forgotPassword(dialog));
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.email)).setText("anna@mail.test");
        ((TextView) dialog.findViewById(R.id.password)).setText("parkside-1");
        ShadowToast.reset();
        dialog.findViewById(R.id.login).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // A wrong password yields a message, and the dialog stays open for another try.
        assertEquals(editor.getString(R.string.wrong_user_or_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.password)).setText("parkside-7");
        ShadowToast.reset();
        dialog.findViewById(R.id.login).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.authenticated_successfully), ShadowToast.getTextOfLatestToast());
        // After a good login the server's account record points at the signed-in user's profile.
        assertEquals("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001", account().get("profile").getAsString());
        // the linked account's page is offered below the switch
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.sportrick_profile));

        // the main screen loads the project again, which renews the token: the link stays
        String token = account().get("token").getAsString();
        // Starting the main screen loads the project again; the token is read before this so its
        // renewal can be seen.
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        // Waits until the server's token differs from the one read before the reload.
        assertTrue(SignedIn.waitFor(() -> !token.equals(account().get("token").getAsString())));
        EditProfileActivity again = ProfileEditor.open(R.string.settings);
        // A freshly opened editor still shows the switch turned on, so the link was kept across
        // the token renewal.
        assertTrue(((CompoundButton) SignedIn.row(ProfileEditor.list(again), again.getString(R.string.sportrick_login)).findViewById(R.id.switch_on)).isChecked());

        // switched off and on again, the linked member has her password reset
        SignedIn.row(ProfileEditor.list(again), again.getString(R.string.sportrick_login)).findViewById(R.id.switch_off).performClick();
        // Turning the switch back on opens the dialog again; now that an account is linked, forgot
        // password resets the password.
        Dialog reset = switchOn(again);
        assertEquals(again.getString(R.string.password_reset), forgotPassword(reset));
        // The reset leaves a password_reset_at field on the account record.
        assertTrue(account().has("password_reset_at"));
    }

    @Test
    public void aStoredLinksPageFollowsTheSwitchWhenTheStudioHasSportrick() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        ((SettingsInfoFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .authDataStore.setSportrickToken("stored-token");
        // The token is stored on the section fragment before the studio is chosen, so the rows
        // built after the choice see it.
        ProfileEditor.chooseStudio(editor, "Parkside Studio");
        BasicEditListAdapter rows = (BasicEditListAdapter) ProfileEditor.list(editor).getAdapter();
        // The linked account's page row must come directly after the login row.
        assertEquals(rows.indexOfType(EditProfileListTypes.sportrick_login) + 1, rows.indexOfType(EditProfileListTypes.sportrick_profile));
    }

    /**
     * Read from the server on each call, so it reflects the latest changes; it is found by the
     * email typed into the dialog.
     */
    private JsonObject account() {
        return standIns.server().find("sportrick_accounts", "username", "anna@mail.test");
    }

    private static Dialog switchOn(EditProfileActivity editor) {
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.sportrick_login)).findViewById(R.id.switch_on).performClick();
        SignedIn.idle();
        // The login dialog is a child fragment of the section shown in fragment_container, found
        // by its tag.
        DialogFragment login = (DialogFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("SportrickSettingsFragment");
        return login.getDialog();
    }

    /** Taps the dialog's "Forgot password" link; the app's message. */
    private static String forgotPassword(Dialog dialog) throws InterruptedException {
        TextView forgot = dialog.findViewById(R.id.forgot);
        Spanned text = (Spanned) forgot.getText();
        ShadowToast.reset();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(forgot);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }
}
