/*
 * Shows a one-button alert dialog with a title and a message built from a description and an
 * optional note. The static show method packs the three strings into the fragment's arguments and
 * adds the fragment under a fixed tag. onCreateDialog reads the strings back from those arguments,
 * so the texts survive the dialog being recreated.
 */
package de.lorletec.ui.profile;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.ui.base.BaseUnbinderDialogFragment;
import de.sportcenter.R;

/**
 * Explains one value of a body scan: its title, what it means and, where given, a further note.
 */
public class HintFragment extends BaseUnbinderDialogFragment {

    private static final String TAG = "HintFragment";

    public static void show(String title, String description, String note, FragmentManager fm) {
        // Returns early in two cases: when the state is already saved, where the fragment
        // transaction would throw, and when a hint with this tag is already showing, so a double
        // tap opens only one dialog.
        if (fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("EXTRA_TITLE", title);
        b.putString("EXTRA_DESCRIPTION", description);
        b.putString("EXTRA_NOTE", note);
        HintFragment f = new HintFragment();
        f.setArguments(b);
        f.show(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = requireArguments();
        String message = b.getString("EXTRA_DESCRIPTION");
        String note = b.getString("EXTRA_NOTE");
        if (!Empty.isEmpty(note)) {
            // With description "Fat" and note "Estimate", the message is "Fat", a blank line, then
            // "Estimate". An empty description gives just the note, and an empty note leaves the
            // description as it is.
            message = Empty.isEmpty(message) ? note : message + "\n\n" + note;
        }
        return new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(b.getString("EXTRA_TITLE"))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
