package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.studio)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        while (!SelectPoiActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(editor).getNextStartedActivityForResult();
        }
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, started.intent).setup().get();
        SignedIn.waitForText(select, "Old Town Gym");
        SignedIn.tapRow(select.findViewById(R.id.main_list), "Old Town Gym");
        assertTrue(SignedIn.waitFor(select::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("poi::7d0a4c1e-1b7c-4d3e-9a51-000000000002",
                standIns.server().find("profiles", "_id", "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001").getAsJsonObject("settings")
                        .getAsJsonObject("studio").get("_id").getAsString());

        Intent result = shadowOf(select).getResultIntent();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        SignedIn.idle();
        assertNotNull(SignedIn.withText(SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.studio)), "Old Town Gym"));
    }
}
