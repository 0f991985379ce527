/*
 * Holds a day number and a time string mapped from JSON by Gson and parcelled by
 * RoutinePublish$$Parcelable.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutinePublish {
    @SerializedName("day")
    public int day;
    @SerializedName("time")
    public String time;
}
