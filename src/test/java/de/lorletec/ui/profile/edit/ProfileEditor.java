/*
 * Test helpers for the profile editor. They start it the way the own profile does, open one of its
 * sections, find a row by its label, choose a studio through the studio picker, and save.
 * Robolectric only records activity starts, so each helper builds the next activity from the
 * recorded intent and hands results back itself. The section helpers need start or open to have
 * run first, because they read rows from the section fragment's list.
 */
package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.host.SignedIn;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's profile editor as the own profile opens it, and its list rows found by their labels. */
final class ProfileEditor {

    /**
     * Holds only static helpers, so it has no instances.
     */
    private ProfileEditor() {
    }

    /** The editor as the own profile starts it. */
    static EditProfileActivity start() throws InterruptedException {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(profile);
        // Fails at once if the own profile started nothing, rather than building the editor from a
        // null intent.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertNotNull(intent);
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // The condition is always true and the result is ignored; the call is made only for
        // whatever waiting SignedIn.waitFor does before it checks its condition.
        SignedIn.waitFor(() -> true);
        return editor;
    }

    /** The editor with one of its sections open. */
    static EditProfileActivity open(int section) throws InterruptedException {
        EditProfileActivity editor = start();
        // Sections open from rows of the menu list found directly in the activity.
        SignedIn.row(editor.findViewById(R.id.main_list), editor.getString(section)).performClick();
        SignedIn.waitFor(() -> true);
        return editor;
    }

    static RecyclerView list(Activity editor) {
        // The section's list has the same main_list id as the menu, so the search starts inside
        // fragment_container to reach the section's list and not the menu.
        return editor.findViewById(R.id.fragment_container).findViewById(R.id.main_list);
    }

    /**
     * The adapter's positions are scrolled to one by one so rows beyond the screen get views. At
     * each step every visible child is checked against the label, with or without a trailing " *".
     * It returns the first match, or null when no row has that label, which also holds for an
     * empty list.
     */
    static View findRow(RecyclerView list, String label) throws InterruptedException {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            SignedIn.waitFor(() -> true);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (SignedIn.withText(list.getChildAt(i), label) != null || SignedIn.withText(list.getChildAt(i), label + " *") != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Chooses the studio with this title on the settings section's studio row; the gym choice, ended, is returned. */
    static SelectPoiActivity chooseStudio(EditProfileActivity editor, String title) throws InterruptedException {
        // The studio row may start more than one activity for result, so recorded starts are
        // skipped until the studio picker's.
        SignedIn.row(list(editor), editor.getString(R.string.studio)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        while (!SelectPoiActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(editor).getNextStartedActivityForResult();
        }
        SelectPoiActivity select = Robolectric.buildActivity(SelectPoiActivity.class, started.intent).setup().get();
        // The picker lists its studios after loading them, so the test waits for the title before
        // tapping that row.
        SignedIn.waitForText(select, title);
        SignedIn.tapRow(select.findViewById(R.id.main_list), title);
        // Tapping a studio ends the picker; waiting for that makes its result intent final before
        // it is read.
        assertTrue(SignedIn.waitFor(select::isFinishing));
        // Passes the picker's own result intent back to the editor with RESULT_OK, as the system
        // would.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        SignedIn.idle();
        return select;
    }

    /** Presses the done button and waits for the app's message. */
    static String save(Activity editor) throws InterruptedException {
        // Clears earlier messages so the wait below can only end on the message from this save.
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.done);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }
}
