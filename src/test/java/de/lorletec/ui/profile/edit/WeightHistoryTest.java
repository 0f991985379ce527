package de.lorletec.ui.profile.edit;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weight history, opened from the training info's weight row: a weight added there is kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class WeightHistoryTest {

    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aWeightAddedInTheHistoryIsSavedAndListed() throws Exception {
        // a member without a body check: her weight is a measurement of its own (with one, a new body check)
        standIns.server().collection("bodyscale").clear();
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.weight_kg)).performClick();
        SignedIn.waitFor(() -> true);
        shadowOf(editor).clickMenuItem(R.id.add);
        SignedIn.waitFor(() -> true);

        // the value field opens the input dialog on a tap
        editor.findViewById(R.id.value).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("68.5");
        dialog.findViewById(R.id.ok).performClick();
        editor.findViewById(R.id.save).performClick();
        assertTrue(SignedIn.waitFor(() -> !standIns.server().collection("bodymeasurement").isEmpty()));
        JsonObject weight = standIns.server().collection("bodymeasurement").get(0);
        assertEquals("weight", weight.get("measurement_type").getAsString());
        assertEquals(68.5, weight.get("value").getAsDouble(), 0.001);

        // back on the history, the entry is listed
        editor.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("68,5 kg")));
    }
}
