/*
 * Holds the category object reached from a routine profile, read from JSON key routine_category.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineProfileReferences {
    @SerializedName("routine_category")
    public RoutineCategory routine_category;

}
