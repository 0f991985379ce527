/*
 * Tests the privacy section's list of blocked users. The server profile is seeded with one blocked
 * id before sign-in. The section opens through AccountTest's helpers, and unblocking one user
 * after the dialog's confirmation must empty both the list and the server array.
 */
package de.lorletec.ui.profile.edit;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The privacy section's list of blocked users, from which the user unblocks one. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersTest {

    /**
     * A new server per test, so the seeded blocking list starts from a fresh state.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserSeesWhomSheBlockedAndUnblocksHim() throws Exception {
        JsonArray blocking = new JsonArray();
        blocking.add("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002");
        // The array is added before sign-in, so the section's list starts with exactly one entry.
        standIns.server().find("profiles", "username", "anna").add("blocking", blocking);
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = AccountTest.openSection(R.string.privacy_policy);
        SignedIn.row(AccountTest.list(editor), editor.getString(R.string.blocked_users)).performClick();
        SignedIn.idle();
        RecyclerView list = AccountTest.list(editor);
        // The adapter is checked for null first, because it is set only once the blocked users
        // have loaded.
        assertTrue(SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        SignedIn.row(list, "ben").findViewById(R.id.unblock).performClick();
        SignedIn.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation the list must become empty before the server state is read.
        assertTrue(SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 0));
        // The array must still be there, now with no entries, so the unblock removed the id rather
        // than the field.
        assertEquals(0, standIns.server().find("profiles", "username", "anna").getAsJsonArray("blocking").size());
    }
}
