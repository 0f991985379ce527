/*
 * Stores opening hours as one array of OpenHours ranges per weekday plus a holiday entry, and
 * turns them into display text or indexed lists. getHoursString passes Monday to Sunday, then
 * holiday, through the two appendWeekday helpers, which add one line per day to a shared
 * StringBuilder. getSchedule and getScheduleNullable instead hand each array to OpenHours.combine
 * with a day number from 1 to 8. The eight arrays travel through a Parcel in one fixed order that
 * the writer and the Parcel constructor keep in step.
 */
package de.lorletec.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.OpenHours;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.sportcenter.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class Hours extends BaseModel {

    /**
     * Android rebuilds Hours from a Parcel through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Hours> CREATOR = new Creator<Hours>() {
        @Override
        public Hours createFromParcel(Parcel source) {
            return new Hours(source);
        }

        @Override
        public Hours[] newArray(int size) {
            return new Hours[size];
        }
    };

    /**
     * A null day, or a day whose entries all lack a start or a stop, prints no line in
     * getHoursString.
     */
    public OpenHours[] monday;

    public OpenHours[] tuesday;

    public OpenHours[] wednesday;

    public OpenHours[] thursday;

    public OpenHours[] friday;

    public OpenHours[] saturday;

    public OpenHours[] sunday;

    public OpenHours[] holiday;

    public Hours() {
    }

    /**
     * The index follows the Sunday-first numbering of DateFormatSymbols.getWeekdays, where 1 is
     * Sunday and 2 is Monday. An index past the array gives an empty label.
     */
    private void appendWeekday(StringBuilder builder, OpenHours[] hours, int index) {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        String weekday = weekdays.length > index ? weekdays[index] : "";
        appendWeekday(builder, hours, weekday);
    }

    /**
     * The first pass looks for an entry with both start and stop, so a day with only incomplete
     * ranges adds nothing, not even its label.
     */
    private void appendWeekday(StringBuilder builder, OpenHours[] hours, String weekday) {
        boolean hasSomething = false;
        for (int i = 0; hours != null && i < hours.length; i++) {
            if (!Strings.isNullOrEmpty(hours[i].getStart()) && !Strings.isNullOrEmpty(hours[i].getStop())) {
                hasSomething = true;
                break;
            }
        }
        if (hasSomething && (hours != null) && (hours.length > 0)) {
            builder.append(weekday).append(' ');
            // Only complete ranges are written, with ", " after each one not at the last index.
            // For example, [08:00-12:00, 14:00-18:00] gives "Monday 08:00 - 12:00, 14:00 - 18:00".
            for (int i = 0; i < hours.length; i++) {
                if (!Strings.isNullOrEmpty(hours[i].getStart()) && !Strings.isNullOrEmpty(hours[i].getStop())) {
                    builder.append(hours[i].getStart()).append(" - ").append(hours[i].getStop());
                    if (i < hours.length - 1) {
                        builder.append(", ");
                    }
                }
                if (i == hours.length - 1) {
                    if (builder.charAt(builder.length() - 1) == ',') {
                        builder.replace(builder.length() - 1, builder.length() - 1, "");
                    }
                    // If the last entry was incomplete, the range before it already got ", ", so
                    // this drops that comma before the newline that ends each day line.
                    if (builder.charAt(builder.length() - 2) == ',' && builder.charAt(builder.length() - 1) == ' ') {
                        builder.replace(builder.length() - 2, builder.length() - 1, "");
                    }
                    builder.append('\n');
                }
            }
        }
    }

    /**
     * The Context is used only for the holiday label. The result is an empty string when no day
     * has a complete range.
     */
    public String getHoursString(Context context) {
        StringBuilder builder = new StringBuilder();
        appendWeekday(builder, monday, 2);
        appendWeekday(builder, tuesday, 3);
        appendWeekday(builder, wednesday, 4);
        appendWeekday(builder, thursday, 5);
        appendWeekday(builder, friday, 6);
        appendWeekday(builder, saturday, 7);
        appendWeekday(builder, sunday, 1);
        appendWeekday(builder, holiday, context.getString(de.sportcenter.R.string.holiday_schedule));

        // Removes the newline after the last day so the text doesn't end in an empty line.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    /**
     * Index 0 is left empty so that the entries line up with the day numbers 1 to 8.
     *
     * @return Schedule of the club
     */
    public ArrayList<OpenHours> getSchedule() {
        ArrayList<OpenHours> schedule = new ArrayList<>(9);
        schedule.add(null);
        // Day numbers here run from Monday as 1 through holiday as 8, unlike the Sunday-first
        // index in getHoursString.
        schedule.add(OpenHours.combine(1, getMonday(), de.sportcenter.R.string.mon_long));
        schedule.add(OpenHours.combine(2, getTuesday(), de.sportcenter.R.string.tue_long));
        schedule.add(OpenHours.combine(3, getWednesday(), de.sportcenter.R.string.wed_long));
        schedule.add(OpenHours.combine(4, getThursday(), de.sportcenter.R.string.thu_long));
        schedule.add(OpenHours.combine(5, getFriday(), de.sportcenter.R.string.fri_long));
        schedule.add(OpenHours.combine(6, getSaturday(), de.sportcenter.R.string.sat_long));
        schedule.add(OpenHours.combine(7, getSunday(), de.sportcenter.R.string.sun_long));
        schedule.add(OpenHours.combine(8, getHoliday(), de.sportcenter.R.string.hol_long));

        return schedule;
    }

    public ArrayList<OpenHours> getScheduleNullable() {
        ArrayList<OpenHours> schedule = new ArrayList<>(9);
        schedule.add(null);
        schedule.add(OpenHours.combine(1, getMonday(), de.sportcenter.R.string.mon_long));
        schedule.add(OpenHours.combine(2, getTuesday(), de.sportcenter.R.string.tue_long));
        schedule.add(OpenHours.combine(3, getWednesday(), de.sportcenter.R.string.wed_long));
        schedule.add(OpenHours.combine(4, getThursday(), de.sportcenter.R.string.thu_long));
        schedule.add(OpenHours.combine(5, getFriday(), de.sportcenter.R.string.fri_long));
        schedule.add(OpenHours.combine(6, getSaturday(), de.sportcenter.R.string.sat_long));
        schedule.add(OpenHours.combine(7, getSunday(), de.sportcenter.R.string.sun_long));
        schedule.add(OpenHours.combine(8, getHoliday(), de.sportcenter.R.string.hol_long));

        // Slot 0 is always null, so the list is returned only if OpenHours.combine gave a non-null
        // value for at least one day.
        for (OpenHours s : schedule) {
            if (s != null) {
                return schedule;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return isEmpty(monday) && isEmpty(tuesday) && isEmpty(wednesday)
                && isEmpty(thursday) && isEmpty(friday) && isEmpty(saturday)
                && isEmpty(sunday) && isEmpty(holiday);
    }

    /**
     * An entry counts once it has a start or a stop, which is looser than getHoursString, which
     * needs both. So a day with only a start makes isEmpty false yet prints no line.
     */
    private boolean isEmpty(OpenHours[] hours) {
        if (hours == null) {
            return true;
        }
        for (OpenHours i : hours) {
            if (i != null && (!Empty.isEmpty(i.start) || !Empty.isEmpty(i.stop))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base data goes first, then Monday to Sunday and holiday. The Parcel constructor reads in
     * exactly this order, so any change must be mirrored there or the days get swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(this.monday, 0);
        dest.writeTypedArray(this.tuesday, 0);
        dest.writeTypedArray(this.wednesday, 0);
        dest.writeTypedArray(this.thursday, 0);
        dest.writeTypedArray(this.friday, 0);
        dest.writeTypedArray(this.saturday, 0);
        dest.writeTypedArray(this.sunday, 0);
        dest.writeTypedArray(this.holiday, 0);
    }

    /**
     * Matches writeToParcel's order, and a null array written there comes back as null.
     */
    protected Hours(Parcel in) {
        super(in);
        this.monday = in.createTypedArray(OpenHours.CREATOR);
        this.tuesday = in.createTypedArray(OpenHours.CREATOR);
        this.wednesday = in.createTypedArray(OpenHours.CREATOR);
        this.thursday = in.createTypedArray(OpenHours.CREATOR);
        this.friday = in.createTypedArray(OpenHours.CREATOR);
        this.saturday = in.createTypedArray(OpenHours.CREATOR);
        this.sunday = in.createTypedArray(OpenHours.CREATOR);
        this.holiday = in.createTypedArray(OpenHours.CREATOR);
    }

    public OpenHours[] getFriday() {
        return friday;
    }

    public OpenHours[] getHoliday() {
        return holiday;
    }

    public OpenHours[] getMonday() {
        return monday;
    }

    public OpenHours[] getSaturday() {
        return saturday;
    }

    public OpenHours[] getSunday() {
        return sunday;
    }

    public OpenHours[] getThursday() {
        return thursday;
    }

    public OpenHours[] getTuesday() {
        return tuesday;
    }

    public OpenHours[] getWednesday() {
        return wednesday;
    }

    public void setFriday(OpenHours[] friday) {
        this.friday = friday;
    }

    public void setHoliday(OpenHours[] holiday) {
        this.holiday = holiday;
    }

    public void setMonday(OpenHours[] monday) {
        this.monday = monday;
    }

    public void setSaturday(OpenHours[] saturday) {
        this.saturday = saturday;
    }

    public void setSunday(OpenHours[] sunday) {
        this.sunday = sunday;
    }

    public void setThursday(OpenHours[] thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(OpenHours[] tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(OpenHours[] wednesday) {
        this.wednesday = wednesday;
    }
}
