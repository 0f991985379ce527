/*
 * Shows a picker inside a dialog fragment and hands the picked result back to a callback. The
 * static m0 creates the fragment, stores the callback through k0, and then l0 puts the options
 * into the argument bundle and shows the dialog. When the view is created, onCreateView reads
 * those options back and gives them, together with the listener G, to the inflated picker. G
 * forwards a picked date and time to F when one is set, and dismisses the dialog in both of its
 * methods. Builder gathers flags and date bounds, builds the options in d, and wraps a
 * SimpleCallback so that it receives only a non-null calendar.
 */
package com.appeaser.sublimepickerlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.Picker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

public class SublimePickerFragment extends DialogFragment {
    /**
     * Key for the options in the argument bundle. l0 writes them under the same literal text, so
     * the two must stay equal or onCreateView finds no options.
     */
    private static final String SUBLIME_OPTIONS = "SUBLIME_OPTIONS";
    // The inflated picker view.
    SublimePicker E;
    // Forwards the picked result to the callback and closes the dialog.
    SublimeListenerAdapter G = new SublimeListenerAdapter() {
        @Override
        public void d(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate, int hourOfDay, int minute) {
            // F is null when k0 was never called or was given null; the dialog is still dismissed
            // after this check.
            if (SublimePickerFragment.this.F != null) {
                SublimePickerFragment.this.F.a(selectedDate, hourOfDay, minute);
            }
            SublimePickerFragment.this.dismiss();
        }

        @Override
        public void c() {
            SublimePickerFragment.this.dismiss();
        }

    };
    // Receives the picked result; may be null.
    SublimePickerFragment.Callback F;

    /**
     * The callback is set before l0 shows the dialog, so it is already in place when the picker
     * reports a result.
     */
    public static void m0(FragmentManager fragmentManager,
                            final SublimeOptions sublimeOptions,
                            final SublimePickerFragment.Callback callback) {
        final SublimePickerFragment dialogFragment = new SublimePickerFragment();
        dialogFragment.k0(callback);
        dialogFragment.l0(fragmentManager, sublimeOptions);
    }

    /**
     * Options travel in the arguments bundle rather than a field, so onCreateView reads them from
     * there; the dialog is shown under the tag "SUBLIME_PICKER".
     */
    public void l0(final FragmentManager fragmentManager, final SublimeOptions sublimeOptions) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", sublimeOptions);
        this.setArguments(bundle);
        // Theme 0 keeps the default theme.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        this.show(fragmentManager, "SUBLIME_PICKER");
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.E = (SublimePicker)layoutInflater.inflate(R$layout.f, viewGroup);
        final Bundle arguments = this.getArguments();
        // Without arguments, options stays null and null is passed on to E.p.
        SublimeOptions options = null;
        if (arguments != null) {
            options = (SublimeOptions)arguments.getParcelable(SUBLIME_OPTIONS);
        }
        this.E.p(options, this.G);
        return this.E;
    }

    /**
     * Entry point for the fluent setup: call a, b and c as needed on the returned Builder, then
     * call d to show the picker.
     */
    public static Builder j0(FragmentManager fragmentManager, Picker pickerType) {
        return new Builder(fragmentManager, pickerType);
    }

    public void k0(final Callback callback) {
        this.F = callback;
    }

    public interface Callback
    {
        void a(final SelectedDate selectedDate, final int hourOfDay, final int minute);
    }

    public interface SimpleCallback
    {
        void a(Calendar calendar);
    }

    public static class Builder {
        private FragmentManager e;
        // Lower date bound.
        private Calendar d;
        // Upper date bound.
        private Calendar f;
        private long c;
        private int b;
        private Picker a;

        public Builder(FragmentManager fragmentManager, Picker pickerType) {
            this.a = pickerType;
            this.c = Long.MIN_VALUE;
            this.e = fragmentManager;
        }

        // Builds the options and shows the picker, passing the picked date to the callback.
        public void d(final SimpleCallback callback) {
            final SublimeOptions options = new SublimeOptions(this.a);
            // With a minimum date set, L receives Long.MIN_VALUE together with that date's
            // milliseconds; with no minimum date, L is not called.
            if (this.d != null) {
                options.L(Long.MIN_VALUE, this.d.getTimeInMillis());
            }
            options.c(this.b);
            // Picks the date given to J. If both bounds are set and the max is after the min, J
            // gets the min. If both are set but the max is not after the min, J gets the max. With
            // only a max set, J gets the max; with only a min, J gets the min; with neither, J is
            // not called. For example, a min of the 5th and a max of the 10th gives the 5th, while
            // a min of the 10th and a max of the 5th gives the 5th.
            if (this.f != null) {
                if (this.d != null && this.f.after(this.d)) {
                    options.J(this.d);
                }
                else {
                    options.J(this.f);
                }
            }
            else if (this.d != null) {
                options.J(this.d);
            }
            SublimePickerFragment.m0(this.e, options, new Callback() {
                public void a(SelectedDate selectedDate, int hourOfDay, int minute) {
                    // The SimpleCallback fires only when both the selection and its e() calendar
                    // are non-null, so it never receives null; otherwise nothing is reported.
                    if (selectedDate != null && selectedDate.e() != null) {
                        callback.a(selectedDate.e());
                    }
                }
            });
        }

        /**
         * Each setter stores its value and returns this, so calls can be chained before d. Here a
         * stores the flags, b the upper bound and c the lower bound.
         */
        public Builder a(final int flags) {
            this.b = flags;
            return this;
        }

        public Builder b(final Calendar maxDate) {
            this.f = maxDate;
            return this;
        }

        public Builder c(final Calendar minDate) {
            this.d = minDate;
            return this;
        }
    }

}
