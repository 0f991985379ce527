/*
 * Tests the profile editor's settings rows for password and e-mail: it checks the toast after
 * saving, then the data on the server. The package-visible helpers are also used by
 * BlockedUsersTest. openSection opens the editor from a bare activity and taps a section row; list
 * reaches that section's RecyclerView; save taps the done menu item and waits for a toast. The
 * first test checks the new password by signing in to the server directly, without the app.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's login data in the profile editor: password and e-mail, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server state for each test, so the password changed in one test is unknown to the
     * other.
     */
    @Rule public final StandIns standIns = new StandIns();

    /** The editor as the own profile opens it, with its settings section open. */
    public static EditProfileActivity openSection(int title) {
        // This activity only serves to start the editor and give SignedIn.next something to read
        // from.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(profile);
        EditProfileActivity editor = SignedIn.next(profile, EditProfileActivity.class);
        // The section row is found by its title text. The idle step lets the section open before
        // the caller looks into it.
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(title)).performClick();
        SignedIn.idle();
        return editor;
    }

    static RecyclerView list(EditProfileActivity editor) {
        // The search starts inside fragment_container, because the editor's top-level list, which
        // openSection taps, has the same id main_list.
        return editor.findViewById(R.id.fragment_container).findViewById(R.id.main_list);
    }

    static void save(EditProfileActivity editor) throws InterruptedException {
        // Clearing the toast first means the wait can't be met by an earlier toast, such as the
        // invalid-mail message before the second save.
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.done);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
    }

    @Test
    public void theUserChangesHerPasswordAndSignsInWithTheNewOne() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = openSection(R.string.settings);
        SignedIn.row(list(editor), editor.getString(R.string.password)).performClick();
        SignedIn.idle();
        SignedIn.type(list(editor), editor.getString(R.string.old_password), "training123");
        SignedIn.type(list(editor), editor.getString(R.string.new_password), "lifting789");
        SignedIn.type(list(editor), editor.getString(R.string.confirm_password), "lifting789");
        save(editor);
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());

        // 400 for the old password and 200 for the new one show that the server changed the
        // credentials, not only the form.
        assertEquals(400, SignedIn.signInStatus(standIns.server().url(), "anna", "training123"));
        assertEquals(200, SignedIn.signInStatus(standIns.server().url(), "anna", "lifting789"));
    }

    @Test
    public void anInvalidEmailIsRefusedAndAValidOneSaved() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = openSection(R.string.settings);
        String email = editor.getString(R.string.email_address);
        SignedIn.row(list(editor), email).performClick();
        SignedIn.idle();
        // An address without "@" must be refused before anything is sent; the next save then shows
        // that the same row accepts a valid one.
        SignedIn.type(list(editor), email, "anna.example");
        save(editor);
        assertEquals(editor.getString(R.string.invalid_mail_format), ShadowToast.getTextOfLatestToast());

        SignedIn.type(list(editor), email, "anna@studio.test");
        save(editor);
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        // The e-mail is checked on the users record, not on the profile.
        assertEquals("anna@studio.test", standIns.server().find("users", "username", "anna").get("email").getAsString());
        SignedIn.idle();
        // After idling, the row is looked up again and must show the saved address, so the list
        // was refreshed after the save.
        assertTrue(SignedIn.withText(SignedIn.row(list(editor), email), "anna@studio.test") != null);
    }
}
