package de.lorletec.ui.profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy section: hiding the profile from the community and giving the cookie consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @After
    public void end() throws Exception {
        server.stop();
        AppProcess.end();
    }

    @Test
    public void theUserHidesHerProfileAndAllowsCookies() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.privacy_policy);
        RecyclerView list = ProfileEditor.list(editor);
        SignedIn.row(list, editor.getString(R.string.hide_profile)).findViewById(R.id.switch_on).performClick();
        SignedIn.row(list, editor.getString(R.string.cookie_allow_all)).findViewById(R.id.switch_on).performClick();
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        JsonObject anna = server.find("profiles", "username", "anna");
        assertTrue(anna.get("hide_from_community").getAsBoolean());
        assertFalse(anna.getAsJsonObject("settings").get("ga_disabled").getAsBoolean());
        assertTrue(new Prefs(editor).isCookiesEnabled());
    }
}
