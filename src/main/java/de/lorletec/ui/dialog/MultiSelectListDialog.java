/*
 * Shows a titled multiple-choice AlertDialog and reports the checked values on OK. show flattens
 * the items into three lists that share indexes (titles, values and checked flags) and keeps them
 * in the arguments; onCreateDialog reads them back, updates the flags as boxes are ticked and on
 * OK collects the values whose flag is set. Cancel reports nothing.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import de.lorletec.api.model.TitleValueStr;
import de.lorletec.core.Configuration;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * A list of checkable values under a title; OK reports the values that are checked.
 */
public class MultiSelectListDialog extends BaseDialogFragment {

    public interface MultiSelectListDialogListener {
        void onSingleValueSelected(String value);

        void onMultipleValuesSelected(Set<String> values);
    }

    @Inject
    Configuration configuration;

    private MultiSelectListDialogListener listener;

    /**
     * The listener is not kept in the arguments, so a recreated dialog reports to no one.
     */
    public static void show(FragmentManager fm, Context context, String title, List<? extends TitleValueStr> items,
                            Set selected, MultiSelectListDialogListener listener) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getTitle(context));
            values.add(items.get(i).getValue());
            // selected is matched against the item values, not the titles, and a null set leaves
            // every box empty; for example values [y, b] with selected {b} give checked [false,
            // true].
            checked[i] = selected != null && selected.contains(items.get(i).getValue());
        }
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putStringArrayList("KEY_TITLES", titles);
        args.putStringArrayList("KEY_VALUES", values);
        args.putBooleanArray("KEY_CHECKED", checked);
        MultiSelectListDialog dialog = new MultiSelectListDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fm, "MultiSelectListDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final ArrayList<String> titles = args.getStringArrayList("KEY_TITLES");
        final ArrayList<String> values = args.getStringArrayList("KEY_VALUES");
        final boolean[] checked = args.getBooleanArray("KEY_CHECKED");
        // The tick listener writes into the same checked array that OK reads, so the result
        // reflects every tick made since the dialog was created.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(args.getString("KEY_TITLE"))
                .setMultiChoiceItems(titles.toArray(new String[0]), checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Ticks are collected by index, so values [y, b] with checked [true, true]
                    // give {y, b}; with nothing ticked the listener gets an empty set.
                    Set<String> result = new HashSet<>();
                    for (int i = 0; i < values.size(); i++) {
                        if (checked[i]) {
                            result.add(values.get(i));
                        }
                    }
                    if (listener != null) {
                        listener.onMultipleValuesSelected(result);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Button colours change only when debugging is enabled and a primary colour is set;
        // getButton returns the buttons only once the dialog is shown, which is why the change
        // runs in the show listener.
        if (configuration.isDebugEnabled() && configuration.primaryColor != 0) {
            dialog.setOnShowListener(d -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(configuration.primaryColor);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(configuration.primaryColor);
            });
        }
        return dialog;
    }
}
