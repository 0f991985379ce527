/*
 * Operations a calendar host exposes so its owner can push in activities and date ranges and close
 * it.
 */
package de.gartenex.common.calendarview;

import de.gartenex.model.ImportedActivity;

import java.util.Date;
import java.util.List;

public interface CalendarDataCallbacks {
	void updateActivities(Date date, List<ImportedActivity> activityList);
	void setDateRange(Date set, Date currentDate);
	void dismiss();
}
