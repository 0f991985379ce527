/*
 * Turns on hiding the profile and allowing all cookies in the privacy section, then saves. It
 * checks that the profile record holds both choices and that the cookie consent is also kept on
 * the device.
 */
package de.lorletec.ui.profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy section: hiding the profile from the community and giving the cookie consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserHidesHerProfileAndAllowsCookies() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.privacy_policy);
        RecyclerView list = ProfileEditor.list(editor);
        // Each setting row holds a switch_on view; clicking it turns the setting on.
        SignedIn.row(list, editor.getString(R.string.hide_profile)).findViewById(R.id.switch_on).performClick();
        SignedIn.row(list, editor.getString(R.string.cookie_allow_all)).findViewById(R.id.switch_on).performClick();
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        JsonObject anna = standIns.server().find("profiles", "username", "anna");
        assertTrue(anna.get("hide_from_community").getAsBoolean());
        // Allowing all cookies is stored on the server as ga_disabled being false in the profile's
        // settings.
        assertFalse(anna.getAsJsonObject("settings").get("ga_disabled").getAsBoolean());
        // The consent is also kept in local Prefs, read here through the editor's context.
        assertTrue(new Prefs(editor).isCookiesEnabled());
    }
}
