/*
 * Tests account deletion from the settings section: the confirmation dialog leads to a toast, the
 * app starts RegisterActivity, and the user record is gone from the server.
 */
package de.lorletec.ui.profile.edit;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.auth.RegisterActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's deletion from the settings section, confirmed by the user. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    /**
     * A new server per test, so the deleted user exists again in other tests.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserDeletesHerAccountAndIsSignedOut() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        ShadowToast.reset();
        // The click goes to the row's label view, not the row itself.
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.delete_account)).findViewById(R.id.label).performClick();
        // Lets the confirmation dialog appear before it is read as the latest dialog.
        SignedIn.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        // The recorded start after deletion must be the sign-in screen.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // findOrNull returns null here because the user record was removed.
        assertNull(standIns.server().findOrNull("users", "username", "anna"));
    }
}
