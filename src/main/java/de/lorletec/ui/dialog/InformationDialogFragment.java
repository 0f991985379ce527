/*
 * Builds an AlertDialog from the arguments alone, so a recreated dialog looks the same.
 * showDefault is the shortcut for a title and message from resources with an OK button; the
 * optional delayed close is posted to a main-thread handler and cancelled in onDestroy.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

/**
 * An information dialog: title, message, optionally an icon, a progress indicator and an OK
 * button, and optionally closing by itself after a delay. It reads the arguments that
 * BaseActivity.showDialogFragment writes ("KEY_TITLE", "KEY_MESSAGE", "KEY_PROGRESS", "KEY_OK",
 * "KEY_ICON", "KEY_CLOSE_DELAY").
 */
public class InformationDialogFragment extends BaseDialogFragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the title and message resources with an OK button, unless this dialog is already
     * showing.
     */
    public static void showDefault(FragmentManager fm, int titleRes, int messageRes) {
        String tag = InformationDialogFragment.class.getName();
        // Skipped once the state is saved, when showing would fail, and while a dialog with the
        // same tag is already added, so repeated calls show only one.
        if (fm.isStateSaved() || fm.findFragmentByTag(tag) != null) {
            return;
        }
        Bundle b = new Bundle();
        b.putInt("KEY_TITLE_RES", titleRes);
        b.putInt("KEY_MESSAGE_RES", messageRes);
        b.putBoolean("KEY_OK", true);
        InformationDialogFragment dialog = new InformationDialogFragment();
        dialog.setArguments(b);
        dialog.show(fm, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(text(b, "KEY_TITLE"))
                .setMessage(text(b, "KEY_MESSAGE"));
        // 0 means no icon resource was given.
        if (b.getInt("KEY_ICON") != 0) {
            builder.setIcon(b.getInt("KEY_ICON"));
        }
        if (b.getBoolean("KEY_PROGRESS")) {
            ProgressBar progressBar = new ProgressBar(requireContext());
            progressBar.setIndeterminate(true);
            builder.setView(progressBar);
        }
        if (b.getBoolean("KEY_OK")) {
            // With a null listener the button only closes the dialog.
            builder.setPositiveButton(android.R.string.ok, null);
        }
        long closeAfter = b.getLong("KEY_CLOSE_DELAY");
        if (closeAfter > 0) {
            // For example a delay of 3000 closes the dialog after three seconds; allowing state
            // loss lets the close run even after the state is saved.
            handler.postDelayed(this::dismissAllowingStateLoss, closeAfter);
        }
        return builder.create();
    }

    private String text(Bundle b, String key) {
        int res = b.getInt(key + "_RES");
        // A resource id under key plus "_RES" wins over a plain string under key; showDefault uses
        // the resource keys.
        return res != 0 ? getString(res) : b.getString(key);
    }

    @Override
    public void onDestroy() {
        // Drops the pending close so it does not run on a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
