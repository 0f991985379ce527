/*
 * Records the week number of one completed entry in WorkoutProgress.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class WorkoutCompleted {
    @SerializedName("week")
    public int week;
}
