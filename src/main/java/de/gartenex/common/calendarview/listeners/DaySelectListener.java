/*
 * Callback for a day selected in the calendar, with related imported activities.
 */
package de.gartenex.common.calendarview.listeners;

import de.gartenex.model.ImportedActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface DaySelectListener {

    void onDaySelected(Calendar selected, Date dateSelected, List<ImportedActivity> activities);

}
