/*
 * Holds one Schedule array for each weekday plus one for holidays. Callers read and replace each
 * array whole through plain getters and setters, which store and return the array reference as
 * given.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.utils.Empty;

@SuppressWarnings("unused")
public class HoursSchedule {

    /**
     * All eight start null and nothing here fills them, so a new instance counts as empty until
     * the setters run.
     */
    private Schedule[] monday, tuesday, wednesday, thursday, friday, saturday, sunday, holiday;

    /**
     * True only when every one of the eight arrays, holiday included, reports empty through
     * Empty.isEmptyArray.
     */
    public boolean isEmpty() {
        return Empty.isEmptyArray(monday) && Empty.isEmptyArray(tuesday) && Empty.isEmptyArray(wednesday) && Empty.isEmptyArray(thursday) && Empty.isEmptyArray(friday) && Empty.isEmptyArray(saturday) && Empty.isEmptyArray(sunday) && Empty.isEmptyArray(holiday);
    }

    public Schedule[] getFriday() {
        return friday;
    }

    public Schedule[] getHoliday() {
        return holiday;
    }

    public Schedule[] getMonday() {
        return monday;
    }

    public Schedule[] getSaturday() {
        return saturday;
    }

    public Schedule[] getSunday() {
        return sunday;
    }

    public Schedule[] getThursday() {
        return thursday;
    }

    public Schedule[] getTuesday() {
        return tuesday;
    }

    public Schedule[] getWednesday() {
        return wednesday;
    }

    public void setFriday(Schedule[] friday) {
        this.friday = friday;
    }

    public void setHoliday(Schedule[] holiday) {
        this.holiday = holiday;
    }

    public void setMonday(Schedule[] monday) {
        this.monday = monday;
    }

    public void setSaturday(Schedule[] saturday) {
        this.saturday = saturday;
    }

    public void setSunday(Schedule[] sunday) {
        this.sunday = sunday;
    }

    public void setThursday(Schedule[] thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(Schedule[] tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(Schedule[] wednesday) {
        this.wednesday = wednesday;
    }
}
