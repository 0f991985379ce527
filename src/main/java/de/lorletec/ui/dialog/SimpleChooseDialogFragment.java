/*
 * Shows a single-choice list dialog whose rows come from one of three sources that the two static
 * show methods put into the arguments bundle: a list of TitleValue objects wrapped with Parceler,
 * a serializable list of strings, or a string-array resource. onCreateDialog reads the bundle,
 * fills one ArrayAdapter and sends row taps to the DialogListener held in a field. The items field
 * is filled only on the TitleValue path, and the click handler uses it to return the chosen
 * object, so the show method used decides which callbacks fire.
 */
package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.api.model.TitleValue;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class SimpleChooseDialogFragment extends DialogFragment {
    private static final String TITLE_TAG = "TITLE_TAG";
    private static final String ITEMS_TAG = "ITEMS_TAG";
    private static final String ITEMS_ARR_TAG = "ITEMS_ARR_TAG";
    private static final String ITEMS_TITLE_VAL_TAG = "ITEMS_TITLE_VAL_TAG";
    private static final String CANCELABLE_TAG = "CANCELABLE_TAG";

    /**
     * Held only in this field, not in the arguments bundle; while it is null, taps and cancels are
     * not passed on.
     */
    private DialogListener dialogListener;

    /**
     * Non-null only when the dialog was built from TitleValue items; the click handler uses this
     * to decide whether to report a selected object.
     */
    private ArrayList<TitleValue> items;

    /**
     * Inflated with a null parent; the returned root is then set as the dialog's custom title.
     */
    private View createTitleView(String title) {
        View dialogTitle = LayoutInflater.from(getActivity()).inflate(R.layout.view_fragment_dialog_title, null, false);
        TextView viewById = dialogTitle.findViewById(R.id.view_fragment_dialog_title_value);

        viewById.setText(title);
        return dialogTitle;
    }

    /**
     * A non-null items list takes precedence over arrayId, because onCreateDialog checks the
     * string list before it falls back to the array resource.
     */
    public static void showStringChooser(FragmentManager fragmentManager,
                                         @StringRes int title,
                                         @ArrayRes int arrayId,
                                         ArrayList<String> items,
                                         boolean cancelable,
                                         DialogListener dialogListener) {
        SimpleChooseDialogFragment dialogFragment = new SimpleChooseDialogFragment();
        dialogFragment.setDialogListener(dialogListener);

        Bundle arguments = new Bundle();
        arguments.putInt(TITLE_TAG, title);
        arguments.putInt(ITEMS_TAG, arrayId);
        if (items != null) {
            arguments.putSerializable(ITEMS_ARR_TAG, items);
        }
        arguments.putBoolean(CANCELABLE_TAG, cancelable);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "DIALOG_FRAGMENT");
    }

    public static void showTitleValueChooser(FragmentManager fragmentManager,
                                             @StringRes int title,
                                             List<TitleValue> items,
                                             boolean cancelable,
                                             DialogListener dialogListener) {
        SimpleChooseDialogFragment dialogFragment = new SimpleChooseDialogFragment();
        dialogFragment.setDialogListener(dialogListener);

        Bundle arguments = new Bundle();
        arguments.putInt(TITLE_TAG, title);
        // Wrapped with Parceler so the TitleValue list can go into the bundle; onCreateDialog
        // restores it with Parcels.unwrap.
        arguments.putParcelable(ITEMS_TITLE_VAL_TAG, Parcels.wrap(items));
        arguments.putBoolean(CANCELABLE_TAG, cancelable);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "DIALOG_FRAGMENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme);
        Bundle arguments = getArguments();
        int titleId = arguments.getInt(TITLE_TAG);
        // 0 is not a valid resource id, so a title of 0 shows the list without any title view.
        if (titleId > 0) {
            String title = getString(titleId);
            View dialogTitle = createTitleView(title);
            builder.setCustomTitle(dialogTitle);
        }

        ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                R.layout.view_fragment_dialog_item);

        // Checked in this order: TitleValue list, then string list, then array resource. The last
        // branch reads ITEMS_TAG, which only showStringChooser sets.
        if (arguments.containsKey(ITEMS_TITLE_VAL_TAG)) {
            items = Parcels.unwrap(arguments.getParcelable(ITEMS_TITLE_VAL_TAG));
            adapter.addAll(items);
        } else if (arguments.containsKey(ITEMS_ARR_TAG)) {
            adapter.addAll((ArrayList<String>) arguments.getSerializable(ITEMS_ARR_TAG));
        } else {
            int arrayId = arguments.getInt(ITEMS_TAG);
            adapter.addAll(Arrays.asList(getResources().getStringArray(arrayId)));
        }

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null) {
                    if (items != null) {
                        dialogListener.onTitleValueSelected(items.get(which));
                    }
                    dialogListener.onClick(dialog, which);
                }
            }
        });

        // Set on both the fragment and the builder so both use the same cancel flag.
        boolean cancelable = arguments.getBoolean(CANCELABLE_TAG);
        setCancelable(cancelable);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is told only after the framework has handled the cancel from a back press
        // or outside touch.
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel(dialog);
        }
    }


    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Each callback has an empty body, so callers override only the ones they need.
     */
    public static class DialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

        public void onTitleValueSelected(TitleValue selected) {}

        @Override
        public void onClick(DialogInterface dialog, int which) {}

        @Override
        public void onCancel(DialogInterface dialog) {}
    }
}
