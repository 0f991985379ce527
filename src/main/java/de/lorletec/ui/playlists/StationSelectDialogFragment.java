/*
 * Shows the given stations as a plain list in an alert dialog and reports the picked entry to the
 * listener. show stores the list and listener on the new instance before showing it under a fixed
 * tag. onCreate closes a copy that lacks them, and onCreateDialog builds the rows from whatever
 * list is present.
 */
package de.lorletec.ui.playlists;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.api.model.TitleValue;
import de.lorletec.ui.dialog.SimpleChooseDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Lets the user pick the station (class item) of a playlist; the choice goes to
 * {@link SimpleChooseDialogFragment.DialogListener#onTitleValueSelected}, cancelling to its
 * onCancel.
 */
public class StationSelectDialogFragment extends DialogFragment {

    private ArrayList<TitleValue> stations;
    private SimpleChooseDialogFragment.DialogListener listener;

    public static void show(FragmentManager fragmentManager, ArrayList<TitleValue> stations,
                            SimpleChooseDialogFragment.DialogListener listener) {
        StationSelectDialogFragment f = new StationSelectDialogFragment();
        f.stations = stations;
        f.listener = listener;
        f.show(fragmentManager, "StationSelectDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the stations and the listener live only in memory; a recreated dialog has neither
        if (stations == null || listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to an empty list so that a dialog without stations can still be built before
        // it is dismissed.
        ArrayList<TitleValue> list = stations != null ? stations : new ArrayList<>();
        CharSequence[] titles = new CharSequence[list.size()];
        for (int i = 0; i < titles.length; i++) {
            // Row i shows the title of list entry i, so which in the click handler indexes the
            // same entry.
            titles[i] = list.get(i).getTitle(getContext());
        }
        return new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(R.string.select_station)
                .setItems(titles, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTitleValueSelected(list.get(which));
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, such as back or an outside tap, is forwarded only when a listener is set.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
