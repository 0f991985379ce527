package de.lorletec.ui.profile.edit;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gym self-service (Sportrick) of a studio that has it: its switch in the settings, and its login. */
@RunWith(RobolectricTestRunner.class)
public class SportrickLoginTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void theMemberOfASportrickStudioLinksHerAccount() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        ProfileEditor.chooseStudio(editor, "Parkside Studio");

        // the studio's Sportrick switch shows; switched on, it asks for the login
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.sportrick_login)).findViewById(R.id.switch_on).performClick();
        SignedIn.idle();
        DialogFragment login = (DialogFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("SportrickSettingsFragment");
        Dialog dialog = login.getDialog();
        ((TextView) dialog.findViewById(R.id.email)).setText("anna@mail.test");
        ((TextView) dialog.findViewById(R.id.password)).setText("parkside-1");
        ShadowToast.reset();
        dialog.findViewById(R.id.login).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.wrong_user_or_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.password)).setText("parkside-7");
        ShadowToast.reset();
        dialog.findViewById(R.id.login).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.authenticated_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001",
                standIns.server().find("sportrick_accounts", "username", "anna@mail.test").get("profile").getAsString());
        // the linked account's page is offered below the switch
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.sportrick_profile));
    }
}
