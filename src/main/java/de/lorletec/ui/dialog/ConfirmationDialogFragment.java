/*
 * Asks for confirmation in two ways: static helpers that build and show an AlertDialog at once,
 * and a DialogFragment whose title resource travels in its arguments. In the static path only
 * non-empty title, message and button labels are added, and the positive button calls the click
 * listener and then the confirm listener. Any dismissal there reports BUTTON_NEUTRAL to the click
 * listener. The fragment path shows yes and no buttons and calls its confirm listener only on yes.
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

/**
 * Dialog with a title text, a confirmation and a cancel button
 */
public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * Shows dialog with given string resources. A resource id of 0 gives an empty title or message.
     */
    public static void show(Context context, int title, int message, final OnConfirmListener confirmListener) {

        // Example: a title of 0 with a real message gives an empty title, which showDialog leaves
        // out. The result is a message with yes and no buttons and no click listener.
        showDialog(context, title == 0 ? "" : context.getString(title), message == 0 ? "" : context.getString(message),
                context.getString(R.string.yes), context.getString(R.string.no), confirmListener, null);
    }

    /**
     * Shows a dialog
     */
    public static void showDialog(Context context, String title, String message, String positive,
                                  String negative, final OnConfirmListener confirmListener, final DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialogTheme);

        // An empty string leaves its part out, so an empty positive or negative label means that
        // button is not shown.
        if (!Empty.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!Empty.isEmpty(message)) {
            builder.setMessage(message);
        }

        if (!Empty.isEmpty(positive)) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The click listener runs before the confirm listener, so a caller that passes
                    // both sees the button code first.
                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }

                    if (confirmListener != null) {
                        confirmListener.onConfirmed();
                    }
                }
            });
        }

        if (!Empty.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }
                }
            });
        }

        // Dismissal also follows every button press, so a click listener gets two calls for one
        // tap: the button code and then BUTTON_NEUTRAL.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (clickListener != null) {
                    clickListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                }
            }
        });

        builder.show();
    }

    public static void showWithTitle(FragmentManager fm, int title, final OnConfirmListener confirmListener) {
        final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("KEY_TITLE", title);

        dialog.setArguments(arguments);
        dialog.setConfirmListener(confirmListener);

        dialog.show(fm, "TAG_CONFIRMATION_DIALOG_FRAGMENT");
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike showDialog, no theme is given, so the activity's default dialog theme applies.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // A missing KEY_TITLE reads as 0, and getString then throws because no resource has that
        // id.
        alertDialogBuilder.setTitle(getString(getArguments().getInt("KEY_TITLE")));

        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
                dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        return alertDialogBuilder.create();

    }

    /**
     * Set only through showWithTitle or the setter and not put in the arguments, so a recreated
     * fragment has a null listener.
     */
    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirmed();
    }
}
