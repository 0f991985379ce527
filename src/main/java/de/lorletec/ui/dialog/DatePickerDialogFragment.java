/*
 * Shows a platform date picker seeded from the argument "KEY_DATE" and sends the picked day back
 * as a fragment result through the parent fragment manager. show writes the request key and the
 * start time into the arguments, so the dialog keeps them when it is recreated.
 */
package de.lorletec.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import de.lorletec.ui.base.BaseDialogFragment;

import java.util.Calendar;

/**
 * Picks a date. The chosen day (midnight, in milliseconds) is handed to the parent fragment
 * manager as the fragment result under the given request key, in "KEY_DATE".
 */
public class DatePickerDialogFragment extends BaseDialogFragment {

    public static void show(FragmentManager fm, String requestKey, Calendar initial) {
        Bundle b = new Bundle();
        b.putString("KEY_REQUEST", requestKey);
        // Without an initial calendar the picker starts on the current day.
        b.putLong("KEY_DATE", initial == null ? System.currentTimeMillis() : initial.getTimeInMillis());
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setArguments(b);
        dialog.show(fm, "DatePickerDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle b = requireArguments();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(b.getLong("KEY_DATE"));
        return new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear zeroes hour, minute, second and millisecond, so the result is midnight of the
            // picked day in the default time zone; without it the current time of day would be
            // kept.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            Bundle result = new Bundle();
            result.putLong("KEY_DATE", picked.getTimeInMillis());
            getParentFragmentManager().setFragmentResult(b.getString("KEY_REQUEST"), result);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
