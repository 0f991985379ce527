/*
 * Shows a five-star rating bar in an AlertDialog and reports at most one value per dialog to the
 * listener. OK reports the bar's rating; every close, including the one that follows OK, goes
 * through onDismiss and reports 0, and the reported flag lets only the first report through.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.sportcenter.R;

/**
 * Asks for a rating of one to five stars. The listener gets the rating, or 0 when the dialog is
 * closed without rating.
 */
public class RateDialogFragment extends DialogFragment {

    public interface OnRateListener {
        void onRate(float rate);
    }

    private OnRateListener listener;
    private boolean reported;

    /**
     * The listener is not kept in the arguments, so a recreated dialog reports to no one.
     */
    public static void show(FragmentManager fm, OnRateListener listener) {
        RateDialogFragment dialog = new RateDialogFragment();
        dialog.listener = listener;
        dialog.show(fm, "RateDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RatingBar ratingBar = new RatingBar(requireContext());
        ratingBar.setNumStars(5);
        // A step size of 1 allows whole stars only; a bar left untouched reports 0 even on OK.
        ratingBar.setStepSize(1f);
        FrameLayout frame = new FrameLayout(requireContext());
        // The bar sits centred in a wrapping frame, so it keeps its natural width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        frame.addView(ratingBar, params);
        return new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(R.string.rate)
                .setView(frame)
                .setPositiveButton(android.R.string.ok, (d, which) -> report(ratingBar.getRating()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void report(float rate) {
        if (reported) {
            return;
        }
        reported = true;
        if (listener != null) {
            listener.onRate(rate);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After OK with, for example, 4 stars, report(4) has already run and set reported, so this
        // report(0) is ignored; on cancel or back it is the only report.
        report(0f);
    }
}
