package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.lorletec.core.store.Prefs;
import de.lorletec.host.SignedIn;
import de.sportcenter.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's profile editor as the own profile opens it, and its list rows found by their labels. */
final class ProfileEditor {

    private ProfileEditor() {
    }

    /** Signs in as the tests' user and waits until the sign-in has stored her profile. */
    static void signIn() throws Exception {
        SignedIn.as("anna", "training123");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        assertTrue(SignedIn.waitFor(() -> !prefs.getProfileId().isEmpty()));
    }

    /** The editor as the own profile starts it. */
    static EditProfileActivity start() throws InterruptedException {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(profile);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertNotNull(intent);
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        SignedIn.waitFor(() -> true);
        return editor;
    }

    /** The editor with one of its sections open. */
    static EditProfileActivity open(int section) throws InterruptedException {
        EditProfileActivity editor = start();
        row(editor.findViewById(R.id.main_list), editor.getString(section)).performClick();
        SignedIn.waitFor(() -> true);
        return editor;
    }

    static RecyclerView list(Activity editor) {
        return editor.findViewById(R.id.fragment_container).findViewById(R.id.main_list);
    }

    /** The row that shows the label (a required field's ends in " *"), scrolled into view. */
    static View row(RecyclerView list, String label) throws InterruptedException {
        View row = findRow(list, label);
        if (row == null) {
            throw new AssertionError("no row " + label);
        }
        return row;
    }

    static View findRow(RecyclerView list, String label) throws InterruptedException {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            SignedIn.waitFor(() -> true);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), label) != null || withText(list.getChildAt(i), label + " *") != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void type(RecyclerView list, String label, String text) throws InterruptedException {
        EditText field = first(row(list, label), EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the done button and waits for the app's message. */
    static String save(Activity editor) throws InterruptedException {
        ShadowToast.reset();
        shadowOf(editor).clickMenuItem(R.id.done);
        assertTrue(SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }
}
