/*
 * Turns check-in broadcasts into result dialogs on a FragmentActivity. onReceive maps each action
 * to a title, message, progress flag, close button, icon code and optional close delay.
 * showResultDialog passes these as arguments to a newly instantiated DialogFragment. The activity
 * given at construction is the host unless the broadcast's context is itself a FragmentActivity.
 */
package de.lorletec.common.checkin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.sportcenter.R;

/**
 * Shows a result dialog for received check-in broadcasts.
 */
public class CheckinStateChangedReceiver extends BroadcastReceiver {

    private FragmentActivity activity;

    public CheckinStateChangedReceiver(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A resource id of 0 means no title or no message. The icon is -1, and no close delay is set.
     */
    public void showDialog(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, int title, int subtitle, boolean progress, boolean close) {
        String head = null;
        String message = null;
        if (title != 0) {
            head = activity.getString(title);
        }
        if (subtitle != 0) {
            message = activity.getString(subtitle);
        }
        showResultDialog(activity, dialogClass, head, message, progress, close, -1, 0);
    }

    /**
     * Shows only a title, without progress or a close button, and passes delay in milliseconds as
     * the close delay.
     */
    public void showDialogDelayed(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, int title, long delay) {
        String head = null;
        if (title != 0) {
            head = activity.getString(title);
        }
        showResultDialog(activity, dialogClass, head, null, false, false, -1, delay);
    }

    public void showResultDialog(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, String title, String msg, boolean progress, boolean close, int icon, long delay) {
        String name = dialogClass.getName();
        // The simple class name is also the tag of VisionResultDialogFragment's own show helpers.
        String tag = dialogClass.getSimpleName();

        FragmentManager fm = activity.getSupportFragmentManager();
        // Any dialog already shown under the same tag is dismissed first, so only one of each
        // class is on screen.
        DialogFragment df = (DialogFragment) fm.findFragmentByTag(tag);
        if (df != null) {
            df.dismiss();
        }

        // The dialog is created by class name through the FragmentManager's FragmentFactory, so
        // the dialog class must be one that factory can instantiate.
        df = (DialogFragment) fm.getFragmentFactory().instantiate(activity.getClassLoader(), name);
        Bundle b = new Bundle();
        b.putString("KEY_TITLE", title);
        b.putString("KEY_MESSAGE", msg);
        b.putBoolean("KEY_PROGRESS", progress);
        b.putBoolean("KEY_OK", close);
        b.putInt("KEY_ICON", icon);
        b.putLong("KEY_CLOSE_DELAY", delay);
        df.setArguments(b);
        df.show(fm, tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        FragmentActivity activity = this.activity;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        // A finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case "de.lorletec.ACTION_CHECKIN_ERROR":
                // Without EXTRA_CODE, a generic retry message is shown as the title. With it, the
                // title and subtitle come from extras, and the code is passed as the icon value.
                if (!intent.hasExtra("EXTRA_CODE")) {
                    showDialog(activity, VisionResultDialogFragment.class, R.string.error_occurred_try_again, 0, false, true);
                } else {
                    showResultDialog(activity, VisionResultDialogFragment.class, intent.getStringExtra("EXTRA_TITLE"),
                            intent.getStringExtra("EXTRA_SUBTITLE"), false, true,
                            intent.getIntExtra("EXTRA_CODE", -1), 0);
                }
                break;
            case "de.lorletec.ACTION_CHECKIN_SUCCESS_IN":
                // The successful check-in, successful check-out and device-not-approved outcomes
                // each show only a message, with a close button.
                showDialog(activity, VisionResultDialogFragment.class, 0, R.string.checked_in_success, false, true);
                break;
            case "de.lorletec.ACTION_CHECKIN_SUCCESS_OUT":
                showDialog(activity, VisionResultDialogFragment.class, 0, R.string.checked_out_success, false, true);
                break;
            case "de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED":
                showDialog(activity, VisionResultDialogFragment.class, 0, R.string.device_not_approved, false, true);
                break;
            case "de.lorletec.ACTION_CHECKIN_START":
                // Shows a progress dialog without a close button. It stays until the next dialog
                // shown through showResultDialog dismisses it under the same tag.
                showDialog(activity, VisionResultDialogFragment.class, R.string.beacon_checkin, 0, true, false);
                break;
            case "de.lorletec.ACTION_CHECKIN_NO_ACCESS":
                // No access shows only a title with icon code 1, and neither progress nor a close
                // button.
                showResultDialog(activity, VisionResultDialogFragment.class, context.getString(R.string.access_denied), null, false, false, 1, 0);
                break;
            case "de.lorletec.ACTION_CHECKIN_ACTION_REQ":
                String title = intent.getStringExtra("EXTRA_TITLE");
                // A missing EXTRA_CODE defaults to 3. The title and the two data extras go to
                // VisionResultDialogFragment's own show helper instead of showResultDialog.
                int code = intent.getIntExtra("EXTRA_CODE", 3);
                VisionResultDialogFragment.showDialog(activity, title, intent.getStringExtra("EXTRA_DATA"), intent.getStringExtra("EXTRA_DATA2"), code);
                break;
            case "de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL":
                // closes after one second
                showDialogDelayed(activity, VisionResultDialogFragment.class, R.string.success, 1000);
                break;
            default:
        }
    }
}
