/*
 * Shows a confirmation dialog that hands a given job to the job manager only when the user presses
 * OK.
 */
package de.lorletec.ui.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.core.jobs.LSJob;
import de.sportcenter.R;

public class ChatUtils {
    /**
     * The message is a string resource id. Nothing is queued on cancel or when the dialog is
     * dismissed; the job reaches the manager only through the positive button.
     */
    public static void showConfirmDialog(Context context, final LSJob job, final JobManager jobManager, int message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirm)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int buttonId) {
                        // addJobInBackground returns at once and adds the job off the calling
                        // thread, so the click handler does not wait for it.
                        jobManager.addJobInBackground(job);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // The negative listener is empty; pressing the button still closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int buttonId) {
                    }
                })
                .show();
    }
}
