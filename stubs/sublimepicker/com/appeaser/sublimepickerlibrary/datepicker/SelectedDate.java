/*
 * Stand-in for SublimePicker's com.appeaser.sublimepickerlibrary.datepicker.SelectedDate (the
 * library is not served by any registry): the picked day, with only the member the app calls.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar date;

    public SelectedDate(Calendar date) {
        this.date = date;
    }

    /**
     * The picked day (start of the range in the library).
     */
    public Calendar e() {
        return date;
    }
}
