/*
 * Describes a workout plan with a title, days, weeks, an id and progress, and sums up
 * progress.completed. Both methods read progress without a null check, so progress must be set
 * before they are called.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.HashMap;

public class WorkoutModel {
    @SerializedName("title")
    public String title;

    @SerializedName("days")
    public int days;

    @SerializedName("weeks")
    public int weeks;

    @SerializedName("_id")
    public String id;

    @SerializedName("progress")
    public WorkoutProgress progress;

    /**
     * Starts at 1, so weeks below 1 never lower the result: weeks 2, 5 and 3 give 5, and an empty
     * list gives 1.
     */
    public int getMaxWeek() {
        int max = 1;
        if (Empty.isEmpty(progress.completed)) {
            return max;
        }
        for (WorkoutCompleted wc : progress.completed) {
            if (wc.week > max) {
                max = wc.week;
            }
        }
        return max;
    }


    /**
     * With no entries this returns 1. Otherwise it counts the entries for each week and adds the
     * counts together, so weeks 1, 1 and 2 give 3.
     */
    public int getCompletedCount() {

        if (Empty.isEmpty(progress.completed)) {
            return 1;
        }

        HashMap<Integer, Integer> weekCounts = new HashMap<>();
        for (WorkoutCompleted wc : progress.completed) {
            Integer count = weekCounts.get(wc.week);
            if (count == null) {
                weekCounts.put(wc.week, 1);
            } else {
                weekCounts.put(wc.week, count + 1);
            }
        }

        int max = 0;
        for (Integer count : weekCounts.values()) {
            max += count;

        }
        return max;
    }
}
