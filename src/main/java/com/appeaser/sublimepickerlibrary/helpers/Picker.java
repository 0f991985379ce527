/*
 * Lists the picker kinds; Builder hands one to SublimeOptions.
 */
package com.appeaser.sublimepickerlibrary.helpers;

public enum Picker
{
    DATE_PICKER,
    TIME_PICKER,
    SIMPLE_PICKER,
    MONTH_PICKER,
    YEAR_PICKER,
    INVALID;
}
