/*
 * Describes one day for display, with its week day name, two-digit day of month, date and
 * selection flag; the empty constructor is used by Parceler.
 */
package de.lorletec.ui.events.model;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.parceler.Parcel;

@Parcel
public class EventsOneDayModel {
    public String dayNum, dayWeek;
    public LocalDate day;
    public boolean selected;

    public EventsOneDayModel() {
    }

    /**
     * Builds an entry with only a week day name, selected from the start; day and dayNum stay
     * null.
     */
    public EventsOneDayModel(String dayWeek){
        this.dayWeek = dayWeek;
        this.selected = true;
    }

    public EventsOneDayModel(LocalDate day, String[] daysOfWeek){
        this.day = day;
        // Joda's day of week runs from Monday as 1 to Sunday as 7, so the array needs seven names
        // starting with Monday; a Sunday reads index 6.
        this.dayWeek = daysOfWeek[ day.getDayOfWeek()- 1];
        this.dayNum = getDayNumber(day);
    }

    private String getDayNumber(LocalDate day){
        // Pads to two digits, so the 5th gives "05".
        return String.format(Locale.getDefault(), "%02d", day.getDayOfMonth());
    }
}
