package de.lorletec.ui.profile.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The training info section: body height goes to the body measurements, the heart rate to the profile settings. */
@RunWith(RobolectricTestRunner.class)
public class TrainingInfoTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserEntersHerHeightAndTrainingHeartRate() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        RecyclerView list = ProfileEditor.list(editor);
        SignedIn.type(list, editor.getString(R.string.height_cm), "172");
        SignedIn.type(list, editor.getString(R.string.hr_sensor_id), "123456789012");
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        JsonObject anna = standIns.server().find("profiles", "username", "anna");
        assertEquals("123456789012", anna.getAsJsonObject("settings").get("sensor_id").getAsString());
        JsonObject height = standIns.server().collection("bodymeasurement").get(0);
        assertEquals("height", height.get("measurement_type").getAsString());
        assertEquals(172, height.get("value").getAsInt());

        // the section, opened again, shows the height the backend keeps
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.training_info)).performClick();
        SignedIn.waitFor(() -> true);
        assertNotNull(SignedIn.withText(SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.height_cm)), "172.0"));
    }
}
