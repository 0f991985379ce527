/*
 * A routine profile mapped from JSON by Gson through its SerializedName keys.
 * RoutineProfile$$Parcelable copies all eight fields when parcelling it.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class RoutineProfile {

    public static final String STATUS_ACTIVE = "active";

    @SerializedName("references")
    public RoutineProfileReferences references;
    @SerializedName("schedule")
    public List<RoutineSchedule> schedule;

    @SerializedName("created")
    public Date created;

    @SerializedName("progress")
    public float progress;

    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;

    @SerializedName("routine_category")
    public String routine_category;

    @SerializedName("reminds")
    public List<RoutineRemindSchedule> reminds;

    public RoutineCategory getCategory() {
        // Returns null when references is absent, and otherwise the category object held inside
        // references.
        return references == null ? null : references.routine_category;
    }

    public boolean isActive() {
        // Calling equals on the constant makes a null status return false instead of throwing.
        return STATUS_ACTIVE.equals(status);
    }
}
