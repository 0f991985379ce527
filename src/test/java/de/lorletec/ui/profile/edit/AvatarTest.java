package de.lorletec.ui.profile.edit;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile photo, removed from the profile editor's menu. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserDeletesHerProfilePhoto() throws Exception {
        standIns.server().find("profiles", "username", "anna").add("media", JsonParser.parseString("{\"thumb\": {\"cloudinary_id\": \"anna\"}}"));
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.start();
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.delete_photo);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(editor.getString(R.string.your_changes_saved), ShadowToast.getTextOfLatestToast());
        assertFalse(standIns.server().find("profiles", "username", "anna").getAsJsonObject("media").has("thumb"));
    }
}
