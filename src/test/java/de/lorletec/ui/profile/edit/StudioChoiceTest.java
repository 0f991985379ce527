/*
 * Chooses a studio from the studio picker in the settings section. It then checks that the picker
 * ended with RESULT_OK, that the profile's settings on the server name the chosen studio's id, and
 * that the studio row shows its title.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's studio, chosen from the stand-in's gyms on the studio row of the profile's settings. */
@RunWith(RobolectricTestRunner.class)
public class StudioChoiceTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserChoosesHerStudio() throws Exception {
        SignedIn.signIn("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.settings);
        // chooseStudio returns the picker after it has finished, so its result code can still be
        // checked.
        SelectPoiActivity select = ProfileEditor.chooseStudio(editor, "Old Town Gym");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen studio is stored as the _id inside the studio object of the profile's
        // settings.
        assertEquals("poi::7d0a4c1e-1b7c-4d3e-9a51-000000000002",
                standIns.server().find("profiles", "_id", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001").getAsJsonObject("settings")
                        .getAsJsonObject("studio").get("_id").getAsString());
        assertNotNull(SignedIn.withText(SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.studio)), "Old Town Gym"));
    }
}
