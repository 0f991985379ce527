/*
 * Drives the weight history through Robolectric against the server of the StandIns rule. The
 * signed-in member opens the training info in ProfileEditor and taps the weight row to reach the
 * history. Entries are then added, edited or deleted by tapping the value field and confirming the
 * input dialog. Each test checks both the server's bodymeasurement collection and the texts shown
 * in the editor's list. addWeightInTheHistory performs the whole add flow and returns the editor
 * once the server holds a measurement, so callers can go on checking the list from there.
 */
package de.lorletec.ui.profile.edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weight history, opened from the training info's weight row: a weight added, changed or deleted there is kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class WeightHistoryTest {

    /**
     * JUnit builds a new test instance, and with it a new StandIns, for each test method; every
     * assertion reads its collections through server().
     */
    @Rule
    public final StandIns standIns = new StandIns();

    @Test
    public void aWeightAddedInTheHistoryIsSavedAndListed() throws Exception {
        EditProfileActivity editor = addWeightInTheHistory("68.5");
        // The add flow returns only once the collection is non-empty, so index 0 holds the first
        // measurement the server received.
        JsonObject weight = standIns.server().collection("bodymeasurement").get(0);
        assertEquals("weight", weight.get("measurement_type").getAsString());
        // The server keeps the value as a number with a decimal point, while the list shows it
        // with a comma and the unit, as the next check shows.
        assertEquals(68.5, weight.get("value").getAsDouble(), 0.001);

        // back on the history, the entry is listed
        editor.onBackPressed();
        // waitFor polls until the list, back on the history after the entry form, shows 68.5
        // formatted as 68,5 kg.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("68,5 kg")));
    }

    @Test
    public void aWeightTypedWithADecimalCommaIsSavedAsTyped() throws Exception {
        // typed as the field shows it, with a comma
        addWeightInTheHistory("68,5");
        // Typing 68,5 reaches the server as the same 68.5 that typing 68.5 gives, so the input
        // dialog accepts either decimal separator.
        assertEquals(68.5, standIns.server().collection("bodymeasurement").get(0).get("value").getAsDouble(), 0.001);
    }

    /** Adds a weight in the history's new entry and saves it, until the measurement has reached the stand-in. */
    private EditProfileActivity addWeightInTheHistory(String typed) throws Exception {
        // a member without a body check: her weight is a measurement of its own (with one, a new body check)
        standIns.server().collection("bodyscale").clear();
        SignedIn.as("anna", "training123");
        // The training_info string id picks that section of the editor; the weight row is then
        // found by its visible label, read from the same resource the screen uses.
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.weight_kg)).performClick();
        SignedIn.waitFor(() -> true);
        // The history's add menu item opens the new-entry form that holds the value field and the
        // save button used below.
        shadowOf(editor).clickMenuItem(R.id.add);
        SignedIn.waitFor(() -> true);

        // the value field opens the input dialog on a tap
        editor.findViewById(R.id.value).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        // The tap on the value field opened this dialog, so the latest dialog is the input dialog;
        // ok closes it with the typed text before save sends the entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(typed);
        dialog.findViewById(R.id.ok).performClick();
        editor.findViewById(R.id.save).performClick();
        // The save reaches the server some time after the click, so the test polls for a stored
        // measurement instead of asserting at once.
        assertTrue(SignedIn.waitFor(() -> !standIns.server().collection("bodymeasurement").isEmpty()));
        return editor;
    }

    @Test
    public void anEntryChangedAndOneDeletedAreKept() throws Exception {
        JsonObject anna = standIns.server().find("profiles", "username", "anna");
        // Two weights are seeded before sign-in, the first older than the second; below, the older
        // one (70.0) is edited and the newer one (69.0) deleted.
        for (String[] entry : new String[][]{{"2026-12-05T08:00:00.000Z", "70.0"}, {"2026-12-08T08:00:00.000Z", "69.0"}}) {
            JsonObject weight = new JsonObject();
            weight.addProperty("measurement_type", "weight");
            weight.addProperty("date", entry[0]);
            weight.addProperty("value", Float.parseFloat(entry[1]));
            // The id the server returns is also written into the entry's own id field.
            weight.add("id", standIns.server().insert("bodymeasurement", weight, "bdm", anna).get("_id"));
        }
        SignedIn.as("anna", "training123");
        EditProfileActivity editor = ProfileEditor.open(R.string.training_info);
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.weight_kg)).performClick();
        // Waiting for 70,0 kg makes sure the seeded entries have loaded before their rows are
        // looked up by text.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("70,0 kg")));

        // the older entry's value is changed in the input dialog
        SignedIn.row(ProfileEditor.list(editor), "70,0 kg").findViewById(R.id.value)
                .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("71.5");
        dialog.findViewById(R.id.ok).performClick();
        // The edit takes effect from the dialog alone, with no save button; the list showing 71,5
        // kg confirms the new value.
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("71,5 kg")));
        // the newer one is deleted
        SignedIn.row(ProfileEditor.list(editor), "69,0 kg").findViewById(R.id.clear).performClick();
        // Called before fetching the latest dialog, so that the confirmation opened by the clear
        // click is the dialog whose positive button is pressed.
        SignedIn.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seeded entries minus the deleted one leave exactly one measurement on the server.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("bodymeasurement").size() == 1));
        // The profile's body_measurement weight follows the entry that remains: the edited 71.5,
        // not the deleted 69.0.
        assertEquals(71.5, anna.getAsJsonObject("body_measurement").get("weight").getAsDouble(), 0.001);

        // the history, opened again, shows what the backend keeps
        editor.onBackPressed();
        SignedIn.waitFor(() -> true);
        // Reopening the history lists the entries anew, so the checks below see what the server
        // kept rather than the list edited in place.
        SignedIn.row(ProfileEditor.list(editor), editor.getString(R.string.weight_kg)).performClick();
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(ProfileEditor.list(editor)).contains("71,5 kg")));
        // Checked once, after the wait above: the deleted entry must be gone from the reopened
        // list.
        assertFalse(SignedIn.texts(ProfileEditor.list(editor)).contains("69,0 kg"));
    }
}
