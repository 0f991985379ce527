/*
 * Stand-in for SublimePicker's com.appeaser.sublimepickerlibrary.SublimePicker view: a date picker
 * with OK and cancel, set up from SublimeOptions and reporting to a SublimeListenerAdapter.
 */
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the picker for the options; the listener gets the picked day or the cancel.
     */
    public void p(SublimeOptions options, final SublimeListenerAdapter listener) {
        removeAllViews();
        final DatePicker datePicker = new DatePicker(getContext());
        Calendar start = options != null ? options.getDate() : Calendar.getInstance();
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        if (options != null && options.minDate != Long.MIN_VALUE) {
            datePicker.setMinDate(options.minDate);
        }
        if (options != null && options.maxDate != Long.MAX_VALUE) {
            datePicker.setMaxDate(options.maxDate);
        }
        addView(datePicker);

        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.c());
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Only a day is picked: hour and minute always go as 0, and the options' display
            // options and accent colour are ignored, where the library can also show its time and
            // recurrence pickers.
            listener.d(this, new SelectedDate(picked), 0, 0);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }
}
