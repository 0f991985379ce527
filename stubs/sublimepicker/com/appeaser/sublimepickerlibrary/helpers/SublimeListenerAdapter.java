/*
 * Stand-in for SublimePicker's com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter:
 * the picker's result listener, with the two callbacks the app overrides.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;

public abstract class SublimeListenerAdapter {

    /**
     * The user confirmed a date (and time).
     */
    public abstract void d(SublimePicker picker, SelectedDate selectedDate, int hourOfDay, int minute);

    /**
     * The user cancelled.
     */
    public abstract void c();
}
