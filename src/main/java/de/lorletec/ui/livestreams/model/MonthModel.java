/*
 * Groups the days of one month. A MonthModel starts from a single DayModel, taking that day's
 * month start as its month and putting the day into a date-sorted map, and later days are merged
 * in. Months compare and are equal by their month date alone.
 */
package de.lorletec.ui.livestreams.model;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class MonthModel implements Comparable<MonthModel> {
    public TreeMap<Date, DayModel> days;
    public Date month;
    public boolean selected;

    public MonthModel(DayModel day) {
        month = day.dateMonth;
        days = new TreeMap<>(Date::compareTo);
        days.put(day.dateDay, day);
    }

    /**
     * When no map exists, the given map itself is adopted. Otherwise only dates not yet present
     * are added, so an existing DayModel wins over a new one for the same date.
     */
    public void mergeDays(TreeMap<Date, DayModel> newDays) {
        if (days == null) {
            days = newDays;
        } else {
            for (Map.Entry<Date, DayModel> current : newDays.entrySet()) {
                Date key = current.getKey();
                if (!days.containsKey(key)) {
                    days.put(key, current.getValue());
                }
            }
        }
    }

    @Override
    public int compareTo(MonthModel o) {
        if (month == null || o == null || o.month == null) {
            return 0;
        }
        return month.compareTo(o.month);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MonthModel)) return false;

        MonthModel that = (MonthModel) o;

        return month != null ? month.equals(that.month) : that.month == null;
    }

    public Collection<DayModel> getDays() {
        // Values come in ascending date order because the map is a TreeMap ordered by
        // Date.compareTo.
        return days.values();
    }

    @Override
    public String toString() {
        return month + "";
    }
}
