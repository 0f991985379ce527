/*
 * Holds one scheduled entry of a routine profile, with a date, a day number, a done flag and a
 * routine string, mapped from JSON by Gson.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineSchedule {

    @SerializedName("date")
    public Date date;

    @SerializedName("is_done")
    public boolean is_done;

    @SerializedName("routine")
    public String routine;

    @SerializedName("day")
    public int day;

    /**
     * Transient and not written by RoutineSchedule$$Parcelable, so it stays null after JSON
     * parsing or a parcel round trip until other code sets it.
     */
    public transient Routine routineModel;
}
