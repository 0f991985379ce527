/*
 * Holds one reminder, with a date, a day number, an id and a references object, mapped from JSON
 * by Gson.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineReminder {
    @SerializedName("date")
    public Date date;
    /**
     * Transient, so Gson skips it by default; RoutineReminder$$Parcelable does not write it
     * either, so it reads back false.
     */
    public transient boolean done;

    @SerializedName("references")
    public RoutineReminderReferences references;
    @SerializedName("id")
    public String id;

    @SerializedName("day")
    public int day;
}
