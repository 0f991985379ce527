/*
 * Covers the training info section. One test saves the body height and the heart-rate sensor id,
 * and sees the height again. Another sets, changes and clears the workout id and adds a body water
 * value. The last uploads a before photo through the image picker and PhotosTest's upload. Each
 * save goes through ProfileEditor.save. The server's collections are then read to check where each
 * value went.
 */
package de.lorletec.ui.profile.edit;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.photos.PhotosTest;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The training info section: body height goes to the body measurements, the heart rate to the profile settings, the
 * workout id to the member's access ids, body composition to a new body check; a before photo is uploaded and kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotosTest.Host.class)
public class TrainingInfoTest {

    /**
     * Supplies the server whose collections the assertions read, one per test method.
     */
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
        // The value typed in the sensor id row is saved as sensor_id in the profile's settings.
        assertEquals("123456789012", anna.getAsJsonObject("settings").get("sensor_id").getAsString());
        // The height becomes the first record of the bodymeasurement collection, with type height
        // and the typed value.
        JsonObject height = standIns.server().collection("bodymeasurement").get(0);
        assertEquals("height", height.get("measurement_type").getAsString());
        assertEquals(172, height.get("value").getAsInt());

        // the section, opened again, shows the height the backend keeps
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.training_info)).performClick();
        SignedIn.waitFor(() -> true);
        // Reopened, the row shows the stored height as "172.0", not as the "172" that was typed.
        assertNotNull(SignedIn.withText(SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.height_cm)), "172.0"));
    }

    /** The training info opened again from the editor's menu. */
    private static RecyclerView reopen(EditProfileActivity editor) throws InterruptedException {
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(R.string.training_info)).performClick();
        SignedIn.waitFor(() -> true);
        return ProfileEditor.list(editor);
    }

    @Test
    public void theUserSetsChangesAndClearsHerWorkoutIdAndChangesHerBodyWater() throws Exception {
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        SignedIn.type(ProfileEditor.list(editor), editor.getString(R.string.workout_id), "WK1001");
        SignedIn.type(ProfileEditor.list(editor), editor.getString(R.string.water), "36.5");
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        JsonObject workoutId = standIns.server().collection("accessids").get(0);
        assertEquals("WK1001", workoutId.get("access_code").getAsString());
        // her body check (seeded) gets a newer one with the water she entered
        List<JsonObject> checks = standIns.server().collection("bodyscale");
        // The seeded check plus the new one makes two; the new one is the second entry.
        assertEquals(2, checks.size());
        assertEquals(36.5, checks.get(1).get("total_body_water").getAsDouble(), 0.01);
        // 17.5 is not typed in this test, yet the new check carries it alongside the entered
        // water.
        assertEquals(17.5, checks.get(1).get("fm_fat_mass").getAsDouble(), 0.01);

        // opened again, the section shows both; the workout id is changed, then cleared
        RecyclerView list = reopen(editor);
        assertNotNull(SignedIn.withText(SignedIn.row(list, editor.getString(R.string.water)), "36.5"));
        assertNotNull(SignedIn.withText(SignedIn.row(list, editor.getString(R.string.workout_id)), "WK1001"));
        SignedIn.type(list, editor.getString(R.string.workout_id), "WK2002");
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        // The same record object read before now holds the new code, so the change updates that
        // record in place instead of adding a new one.
        assertEquals("WK2002", workoutId.get("access_code").getAsString());
        // Saving an empty workout id removes the record; the collection is then empty.
        SignedIn.type(reopen(editor), editor.getString(R.string.workout_id), "");
        assertEquals(editor.getString(R.string.your_changes_saved), ProfileEditor.save(editor));
        assertTrue(standIns.server().collection("accessids").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUserUploadsHerBeforePhoto() throws Exception {
        // The work list is static and shared, so it is cleared to keep queued work from earlier
        // tests out of this one.
        PhotosTest.Host.work.clear();
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.before_and_after_photos)).performClick();
        SignedIn.waitFor(() -> true);
        editor.findViewById(R.id.replace_before).performClick();
        // The image picker opens as a dialog fragment; the test waits until it is added under its
        // tag before handing it to PhotosTest.
        assertTrue(SignedIn.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("BaseImagePickerDialog") != null));
        PhotosTest.pickAndSend(editor, (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("BaseImagePickerDialog"));
        // The upload runs only when PhotosTest.runUpload runs the queued work.
        PhotosTest.runUpload();
        String uploaded = standIns.server().collection("uploads").get(0).get("public_id").getAsString();
        JsonObject anna = standIns.server().find("profiles", "username", "anna");
        // The profile gets the photo after the upload finishes, so the test waits for
        // media.body_before before comparing ids.
        assertTrue(SignedIn.waitFor(() -> anna.getAsJsonObject("media") != null && anna.getAsJsonObject("media").has("body_before")));
        // The profile's cloudinary_id must equal the public_id of the first upload record.
        assertEquals(uploaded, anna.getAsJsonObject("media").getAsJsonObject("body_before").get("cloudinary_id").getAsString());

        // opened again, the section shows her photo: it offers to change it
        editor.onBackPressed();
        SignedIn.waitFor(() -> true);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.before_and_after_photos)).performClick();
        SignedIn.waitFor(() -> true);
        // With a before photo stored, its button offers to change it, while the after photo still
        // offers an upload.
        assertEquals(editor.getString(R.string.change), ((TextView) editor.findViewById(R.id.replace_before)).getText().toString());
        assertEquals(editor.getString(R.string.upload_photo), ((TextView) editor.findViewById(R.id.replace_after)).getText().toString());
    }
}
