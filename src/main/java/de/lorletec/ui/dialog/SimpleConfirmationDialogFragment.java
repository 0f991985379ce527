/*
 * Shows title-and-message dialogs with a single ok button. showSimpleAlert builds a plain
 * AlertDialog directly from a Context. showConfirmation and showDismissible instead create this
 * fragment, put title and message into its arguments and attach one listener: the confirm listener
 * runs on an ok tap, and the hide listener runs on any dismissal. Both fragment paths use one tag
 * and return early while a fragment with that tag exists, so at most one such dialog is shown at a
 * time.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.common.utils.Empty;
import de.sportcenter.R;

public class SimpleConfirmationDialogFragment extends DialogFragment {
    /**
     * Used by both showConfirmation and showDismissible, so an open dialog from either one blocks
     * new ones from both.
     */
    public static final String TAG = "SimpleConfirmationDialogFragment";

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    /**
     * Only one of the two listeners is set, depending on which show method created the fragment.
     */
    private OnConfirmListener confirmListener;
    private OnHideListener hideListener;

    /**
     * Shows a simple okay dialog.
     */
    public static void showSimpleAlert(Context context, String title, String msg) {
        // No fragment backs this dialog; the ok button has a null listener, and the AlertDialog
        // closes itself when a button is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialogTheme);
        if (!Empty.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!Empty.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.setPositiveButton("ok", null).create().show();
    }

    public static void showConfirmation(FragmentManager fragmentManager, String title, String msg, OnConfirmListener confirmListener) {
        // A second call while the dialog is open is dropped together with its listener.
        if ((SimpleConfirmationDialogFragment) fragmentManager.findFragmentByTag(TAG) != null) {
            // Fragment exists.
            return;
        } else {
            SimpleConfirmationDialogFragment simpleConfirmationDialogFragment = new SimpleConfirmationDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(KEY_TITLE, title);
            arguments.putString(KEY_MESSAGE, msg);
            simpleConfirmationDialogFragment.setArguments(arguments);
            simpleConfirmationDialogFragment.setConfirmListener(confirmListener);

            simpleConfirmationDialogFragment.show(fragmentManager, TAG);
        }
    }

    public static void showDismissible(FragmentManager fragmentManager, String title, String msg, OnHideListener hideListener) {
        if ((SimpleConfirmationDialogFragment) fragmentManager.findFragmentByTag(TAG) != null) {
            // Fragment exists.
            return;
        } else {
            SimpleConfirmationDialogFragment simpleConfirmationDialogFragment = new SimpleConfirmationDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(KEY_TITLE, title);
            arguments.putString(KEY_MESSAGE, msg);
            simpleConfirmationDialogFragment.setArguments(arguments);
            simpleConfirmationDialogFragment.setHideListener(hideListener);

            simpleConfirmationDialogFragment.show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);

        Bundle arguments = getArguments();
        String title = arguments.getString(KEY_TITLE);
        String msg = arguments.getString(KEY_MESSAGE);

        // A null or empty title or message is left out, so the dialog can show only a message,
        // only a title, or just the button.
        if (!Empty.isEmpty(title)) {
            alertDialogBuilder.setTitle(title);
        }
        if (!Empty.isEmpty(msg)) {
            alertDialogBuilder.setMessage(msg);
        }

        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (confirmListener != null) {
                    // The listener runs before dismiss, so onDismiss and any hide listener come
                    // after it.
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        return alertDialogBuilder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the dialog closes, whether by an ok tap, a back press or an outside touch.
        super.onDismiss(dialog);
        if (hideListener != null) {
            hideListener.onHide(dialog);
        }
    }

    private void setHideListener(OnHideListener hideListener) {
        this.hideListener = hideListener;
    }

    /**
     * A null argument is ignored and keeps any listener that was already set.
     */
    public void setConfirmListener(OnConfirmListener confirmListener) {
        if (confirmListener != null) {
            this.confirmListener = confirmListener;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnHideListener {
        void onHide(DialogInterface dialog);
    }
}
