/*
 * Covers the membership section of the profile editor. One test turns on the project's membership
 * management and gives the user a membership and a plan in the server data, then reads the
 * section's rows. It also changes the plan after sign-in to show that opening the section fetches
 * it again. The other test leaves the setting off and checks that the menu has no membership row.
 */
package de.lorletec.ui.profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The membership section of the profile editor, shown when the project manages memberships. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theMemberSeesHerPlanAsTheStudioKeepsIt() throws Exception {
        // The project's settings are changed in the server data before sign-in, so the app loads
        // the project with membership management on.
        standIns.server().find("projects", "id", "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526").getAsJsonObject("settings")
                .addProperty("enableMembershipManagement", true);
        JsonObject anna = standIns.server().find("profiles", "username", "anna");
        // The membership's membership_case c12 selects the plan case whose id is c12; that case's
        // cost 29.5, validity_period 12 and validity_type month appear below as "12 months
        // (29.5€)".
        anna.add("references", JsonParser.parseString("{\"membership\": {\"start_date\": \"2026-01-01T12:00:00.000Z\","
                + " \"expiration_date\": \"2027-01-01T12:00:00.000Z\", \"membership_case\": \"c12\"},"
                + " \"membership_membership_plan\": {\"title\": \"Basic\", \"desc_crop\": \"One studio\","
                + " \"cases\": [{\"id\": \"c12\", \"cost\": 29.5, \"validity_period\": 12, \"validity_type\": \"month\"}]}}"));
        SignedIn.as("anna", "training123");
        // the studio changed the plan since the sign-in: opening the section fetches it again
        anna.getAsJsonObject("references").getAsJsonObject("membership_membership_plan").addProperty("desc_crop", "All studios");
        EditProfileActivity editor = ProfileEditor.open(R.string.membership);
        // Waits for the description changed after sign-in, which proves the plan was fetched again
        // and not taken from the data loaded at sign-in.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("All studios")));
        String shown = SignedIn.texts(ProfileEditor.list(editor));
        // The full row text is the failure message, so a mismatch shows what was displayed.
        assertTrue(shown, shown.contains("12 months (29.5€)") && shown.contains("01 January 2026 - 01 January 2027"));
    }

    @Test
    public void withoutTheStudiosMembershipManagementTheEditorHasNoMembershipEntry() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.start();
        RecyclerView menu = editor.findViewById(R.id.main_list);
        // The payment method row being found proves the menu has loaded, so the missing membership
        // row below is a real absence and not a list still loading.
        assertNotNull(ProfileEditor.findRow(menu, editor.getString(R.string.payment_method)));
        assertNull(ProfileEditor.findRow(menu, editor.getString(R.string.membership)));
    }
}
