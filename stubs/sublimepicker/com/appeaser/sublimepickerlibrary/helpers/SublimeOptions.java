/*
 * Stand-in for SublimePicker's com.appeaser.sublimepickerlibrary.helpers.SublimeOptions: the
 * picker's options (picker kind, start date, allowed range, accent colour) and the static helpers
 * the app calls to pick a date or a time. The helpers use the platform's date and time dialogs.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;

import java.util.Calendar;
import java.util.Date;

public class SublimeOptions implements Parcelable {

    public Picker picker;
    public long dateMillis;
    public long minDate = Long.MIN_VALUE;
    public long maxDate = Long.MAX_VALUE;
    public int accentColor;
    public int displayOptions;

    public SublimeOptions(Picker picker) {
        this.picker = picker;
        this.dateMillis = System.currentTimeMillis();
    }

    /**
     * canPickRange is ignored: one day is always picked, where the library can let the user pick a
     * range of days.
     */
    public SublimeOptions(Picker picker, int displayOptions, boolean canPickRange, Date date) {
        this(picker);
        this.displayOptions = displayOptions;
        if (date != null) {
            this.dateMillis = date.getTime();
        }
    }

    /** Allowed range: earliest and latest day in milliseconds. */
    public SublimeOptions L(long min, long max) {
        this.minDate = min;
        this.maxDate = max;
        return this;
    }

    /** Accent colour of the picker. */
    public SublimeOptions c(int color) {
        this.accentColor = color;
        return this;
    }

    /** The day shown first. */
    public SublimeOptions J(Calendar date) {
        this.dateMillis = date.getTimeInMillis();
        return this;
    }

    public Calendar getDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateMillis);
        return c;
    }

    /** Picks a day between min and max (milliseconds), starting at selected. */
    public static void E(FragmentManager fm, Date selected, long min, long max, SublimePickerFragment.SimpleCallback callback) {
        PickerDialog.show(fm, false, selected, min, max, callback);
    }

    /** Picks a day not before minDate, starting at selected. */
    public static void F(FragmentManager fm, Date selected, Date minDate, SublimePickerFragment.SimpleCallback callback) {
        PickerDialog.show(fm, false, selected, minDate != null ? minDate.getTime() : Long.MIN_VALUE, Long.MAX_VALUE, callback);
    }

    /** Picks a time of day on the day of selected. */
    public static void G(FragmentManager fm, Date selected, SublimePickerFragment.SimpleCallback callback) {
        PickerDialog.show(fm, true, selected, Long.MIN_VALUE, Long.MAX_VALUE, callback);
    }

    /**
     * The platform dialog behind the helpers; the callback gets the picked moment.
     */
    public static class PickerDialog extends DialogFragment {
        private SublimePickerFragment.SimpleCallback callback;

        static void show(FragmentManager fm, boolean time, Date selected, long min, long max, SublimePickerFragment.SimpleCallback callback) {
            Bundle b = new Bundle();
            b.putBoolean("time", time);
            b.putLong("date", selected != null ? selected.getTime() : System.currentTimeMillis());
            b.putLong("min", min);
            b.putLong("max", max);
            PickerDialog d = new PickerDialog();
            d.callback = callback;
            d.setArguments(b);
            d.show(fm, "SUBLIME_PICKER");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle b = requireArguments();
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(b.getLong("date"));
            if (b.getBoolean("time")) {
                return new TimePickerDialog(requireContext(), (view, hour, minute) -> {
                    c.set(Calendar.HOUR_OF_DAY, hour);
                    c.set(Calendar.MINUTE, minute);
                    deliver(c);
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
            }
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
                c.set(year, month, day);
                deliver(c);
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (b.getLong("min") != Long.MIN_VALUE) {
                dialog.getDatePicker().setMinDate(b.getLong("min"));
            }
            if (b.getLong("max") != Long.MAX_VALUE) {
                dialog.getDatePicker().setMaxDate(b.getLong("max"));
            }
            return dialog;
        }

        private void deliver(Calendar c) {
            if (callback != null) {
                callback.a(c);
            }
        }
    }

    // ---- Parcelable ----

    protected SublimeOptions(Parcel in) {
        picker = Picker.values()[in.readInt()];
        dateMillis = in.readLong();
        minDate = in.readLong();
        maxDate = in.readLong();
        accentColor = in.readInt();
        displayOptions = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picker.ordinal());
        dest.writeLong(dateMillis);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeInt(accentColor);
        dest.writeInt(displayOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
