/*
 * Signs in, renames the user and picks a new city in the settings section, then saves. It checks
 * the saved profile record on the server, and checks that both changes appear again on the user's
 * own profile page and in a reopened editor. The city arrives through an activity result from the
 * places picker, so the test plays the picker's part by handing the editor a result intent itself.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.common.places.PlacesAutocompleteActivity;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's own fields, edited in the settings section and saved to the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"de.lorletec.ui.profile.pages", "de.lorletec.ui.comments"})
public class EditProfileTest {

    // Supplies the server() whose records the assertions read; JUnit builds a new test object for
    // each test method, so each test gets its own rule instance.
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserEditsNameAndCityAndSeesThemOnHerProfile() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = AccountTest.openSection(R.string.settings);
        SignedIn.type(AccountTest.list(editor), editor.getString(R.string.username_first_capital), "anna_k");
        SignedIn.row(AccountTest.list(editor), editor.getString(R.string.city_residence)).performClick();
        // The city row may start more than one activity for result, so recorded starts are skipped
        // until the places picker's; if the picker is never started, the next lookup yields no
        // entry and the test ends with an exception.
        Intent places = shadowOf(editor).getNextStartedActivityForResult().intent;
        while (!PlacesAutocompleteActivity.class.getName().equals(places.getComponent().getClassName())) {
            places = shadowOf(editor).getNextStartedActivityForResult().intent;
        }
        // Feeds the editor the result the picker would return, with the chosen city under the
        // KEY_CITY extra and RESULT_OK as the code.
        shadowOf(editor).receiveResult(places, Activity.RESULT_OK, new Intent().putExtra("KEY_CITY", "Bremen"));
        // Lets the editor handle the result before saving; saving earlier would send the old city.
        SignedIn.idle();
        AccountTest.save(editor);
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());

        // The saved record is looked up by the signed-in user's profile id, not by username,
        // because the username itself has just changed.
        JsonObject profile = standIns.server().find("profiles", "_id", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001");
        assertEquals("anna_k", profile.get("username").getAsString());
        assertEquals("Bremen", profile.getAsJsonObject("address").get("city").getAsString());

        // A bare activity serves only as the context to start the profile page from; Robolectric
        // records that start instead of running it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseProfileActivityNew.startProfilePage(home, ProfilePageType.MODE_FEED);
        ProfileActivity own = SignedIn.next(home, ProfileActivity.class);
        // The profile fills in after it loads, so the test waits until the name view shows the new
        // username rather than reading it at once.
        assertTrue(SignedIn.waitFor(() -> "anna_k".contentEquals(((TextView) own.findViewById(R.id.name)).getText())));
        EditProfileActivity.start(own);
        EditProfileActivity reopened = SignedIn.next(own, EditProfileActivity.class);
        // A reopened editor shows its section menu first, so the settings section must be opened
        // again before its rows can be read.
        SignedIn.row(reopened.findViewById(R.id.main_list), reopened.getString(R.string.settings)).performClick();
        SignedIn.idle();
        assertNotNull(SignedIn.withText(SignedIn.row(AccountTest.list(reopened), reopened.getString(R.string.city_residence)), "Bremen"));
    }
}
