/*
 * Represents one calendar day with its day-of-month and weekday labels, the date cut to midnight,
 * the first day of its month, and a selection flag. Equality, hashing, ordering and toString all
 * go by dateDay alone.
 */
package de.lorletec.ui.livestreams.model;

import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class DayModel implements Comparable<DayModel> {
    public String dayOfMonth;
    public Date dateDay;
    public Date dateMonth;

    public String dayOfWeek;
    public boolean selected;

    public DayModel() {

    }

    public DayModel(Date date, String[] weekDays) {
        // With no weekday names every date and label field stays null. Calendar numbers weekdays
        // from 1 for Sunday to 7 for Saturday, so weekDays needs at least eight entries and index
        // 0 is never read.
        if (Empty.isEmptyArray(weekDays)) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH) + "";
        dayOfWeek = weekDays[cal.get(Calendar.DAY_OF_WEEK)];

        DateUtils.clearTime(cal);
        dateDay = cal.getTime();

        DateUtils.clearToMonthStart(cal);
        dateMonth = cal.getTime();
    }

    public DayModel(Date date) {
        dateDay = date;
    }

    @Override
    public int compareTo(DayModel o) {
        // A missing date on either side counts as equal rather than throwing.
        if (dateDay == null || o == null || o.dateDay == null) {
            return 0;
        }
        return dateDay.compareTo(o.dateDay);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayModel)) return false;

        DayModel model = (DayModel) o;

        // Equality depends on dateDay alone, and hashCode below uses dateDay alone as well.
        if (dateDay != null ? !dateDay.equals(model.dateDay) : model.dateDay != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = dateDay != null ? dateDay.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return dateDay + "";
    }
}
