/*
 * Holds the list of completed entries that WorkoutModel counts and scans.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutProgress {
    @SerializedName("completed")
    public List<WorkoutCompleted> completed;
}
