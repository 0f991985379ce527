/*
 * Changes the member's first name in the editor's settings section and saves it. It then checks
 * that the server's profile record holds the new first name.
 */
package de.lorletec.ui.profile.edit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;

/** The project asks for the member's full name, so after signing in on the sign-in screen the editor's settings section has the name rows. */
@RunWith(RobolectricTestRunner.class)
public class NameRowsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theMemberChangesHerFirstName() throws Exception {
        SignedIn.openMain();
        // Starts the editor from the own profile and opens its settings section, where the name
        // rows are.
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        SignedIn.type(ProfileEditor.list(editor), editor.getString(R.string.first_name), "Annika");
        // save returns the message the app shows after pressing done; it must be the confirmation
        // that the changes were saved.
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        assertEquals("Annika", standIns.server().find("profiles", "username", "anna").get("first_name").getAsString());
    }
}
