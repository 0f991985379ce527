/*
 * Holds one reminder entry of a routine profile, made of a date, a sent flag and a routine string.
 * It is mapped from JSON by Gson and parcelled field by field by
 * RoutineRemindSchedule$$Parcelable.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RoutineRemindSchedule {
    @SerializedName("date")
    public Date date;

    @SerializedName("is_sent")
    public boolean is_sent;

    @SerializedName("routine")
    public String routine;

}
