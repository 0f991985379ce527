/*
 * Holds the routine reached from a reminder, read from JSON key routine.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineReminderReferences {
    @SerializedName("routine")
    public Routine routine;
}
