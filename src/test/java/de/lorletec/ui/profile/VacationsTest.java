/*
 * Takes the home screen's online-workout card through creation, renaming and deletion, and after
 * each step checks both the card's text and the server's "trips" collection. The friend is chosen
 * in a second activity: the card starts EditVacationActivity for a result, the test builds that
 * activity from the captured intent, taps its only candidate and hands the result intent back to
 * MainActivity itself. The click and menu helpers perform a tap and then let queued work run; menu
 * locates the popup's list with the recursive find. The second test shows that a card with no date
 * is refused with a toast and nothing reaches the server.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online workout (a trip with friends) on the home screen: planned, changed and called off. */
@RunWith(RobolectricTestRunner.class)
public class VacationsTest {

    /**
     * Profile id that the first test adds to the user's follows, and that must later be the trip's
     * first participant.
     */
    private static final String BEN = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002";

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theUserPlansAWorkoutWithAFriendChangesItAndCallsItOff() throws Exception {
        JsonArray follows = new JsonArray();
        follows.add(BEN);
        // Runs before sign-in, so the profile the app loads already follows exactly one member and
        // the friend picker shows exactly one candidate.
        standIns.server().find("profiles", "username", "anna").add("follows", follows);
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // The profile id reaches the preferences only after sign-in; MainActivity is built once it
        // is there.
        assertTrue(SignedIn.waitFor(() -> !prefs.getProfileId().isEmpty()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.online_workout_card) != null));

        // the day, the friend and a title
        click(main, R.id.online_workout_expand);
        click(main, R.id.online_workout_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks June 15 of next year, so the date lies in the future whatever day the test runs
        // on.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JUNE, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(main, R.id.online_workout_friends);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        EditVacationActivity friends = Robolectric.buildActivity(EditVacationActivity.class, pick).setup().get();
        RecyclerView candidates = friends.findViewById(R.id.main_list);
        assertTrue(SignedIn.waitFor(() -> candidates.getAdapter().getItemCount() == 1));
        candidates.getChildAt(0).performClick();
        shadowOf(friends).clickMenuItem(R.id.done);
        // Robolectric doesn't pass results between activities by itself, so the picker's result
        // intent is delivered to the card together with the original request intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        ((EditText) main.findViewById(R.id.online_workout_title)).setText("Evening run");
        click(main, R.id.online_workout_create);
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("trips").size() == 1));
        // Holds on to the server's own JsonObject. The rename check below reads this same object
        // again, so it passes only if the update changes this object.
        JsonObject trip = standIns.server().collection("trips").get(0);
        assertEquals("Evening run", trip.get("title").getAsString());
        assertEquals(BEN, trip.getAsJsonArray("participants").get(0).getAsString());
        // The headline is upper case and followed by the start time, so only its beginning is
        // compared.
        assertTrue(SignedIn.waitFor(() -> title(main).startsWith("EVENING RUN")));

        // renamed from the card's menu
        menu(main, R.string.edit_details);
        ((EditText) main.findViewById(R.id.online_workout_title)).setText("Morning run");
        click(main, R.id.online_workout_create);
        // Polls the same trip object, because the update arrives asynchronously after the create
        // button is tapped.
        assertTrue(SignedIn.waitFor(() -> "Morning run".equals(trip.get("title").getAsString())));
        assertTrue(SignedIn.waitFor(() -> title(main).startsWith("MORNING RUN")));

        // and called off
        menu(main, R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only confirming the dialog's positive button removes the trip; until then the collection
        // still holds it.
        assertTrue(SignedIn.waitFor(() -> standIns.server().collection("trips").isEmpty()));
        // the card is an empty draft again
        assertTrue(SignedIn.waitFor(() -> ((EditText) main.findViewById(R.id.online_workout_title)).getText().length() == 0));
    }

    @Test
    public void aWorkoutWithoutADayIsRefused() throws Exception {
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        assertTrue(SignedIn.waitFor(() -> !prefs.getProfileId().isEmpty()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(SignedIn.waitFor(() -> main.findViewById(R.id.online_workout_card) != null));
        click(main, R.id.online_workout_expand);
        ((EditText) main.findViewById(R.id.online_workout_title)).setText("Evening run");
        click(main, R.id.online_workout_create);
        // No polling is needed here: the toast appears right after the tap, and the empty
        // collection afterwards shows no request was sent.
        assertEquals(main.getString(R.string.please_fill_date), ShadowToast.getTextOfLatestToast());
        assertTrue(standIns.server().collection("trips").isEmpty());
    }

    /** The card's headline: the workout's title and when it starts. */
    private static String title(Activity main) {
        // Reads the card's name view, which holds the title and start that the tests compare with
        // startsWith.
        return ((TextView) main.findViewById(R.id.online_workout_name)).getText().toString();
    }

    /** Taps the view and lets the tap's handler (which ignores a second tap within one frame) run. */
    private static void click(Activity main, int id) throws InterruptedException {
        main.findViewById(id).performClick();
        // The condition is always true and the result is ignored; the call serves only to let
        // queued work run, as in menu below.
        SignedIn.waitFor(() -> true);
    }

    /** Picks the item from the card's menu, which its chevron opens for the workout's owner. */
    private static void menu(Activity main, int item) throws InterruptedException {
        click(main, R.id.online_workout_expand);
        // The chevron opens a PopupWindow, not a dialog, so the popup is fetched from the
        // application's shadow as the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView());
        String title = main.getString(item);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their displayed title against the string resource. If no title
            // matches, nothing is clicked and the test's later waits fail.
            if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                // The item click gets a null view, and position and id are both i.
                items.performItemClick(null, i, i);
            }
        }
        SignedIn.waitFor(() -> true);
    }

    /**
     * Searches depth-first and returns the first ListView in pre-order, or null if the tree has
     * none.
     */
    private static ListView find(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // The instanceof test is part of the loop condition, so a view that is not a ViewGroup
        // ends the loop before any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = find(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
