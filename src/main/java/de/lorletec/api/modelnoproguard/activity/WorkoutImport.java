/*
 * Records where an imported workout came from: the source tag in from, the app name and the id
 * within that source; the is-methods test from against fixed tags and return false when it is
 * null.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class WorkoutImport {

    @SerializedName("from")
    public String from;

    @SerializedName("app_name")
    public String app_name;

    @SerializedName("id")
    public String id;

    public boolean isHealthKit() {
        return "hkit".equals(from) || "hkitstatistic".equals(from);
    }

    public boolean isRuntastic() {
        return "runtastic".equals(from);
    }

    public boolean isGfit() {
        return "gfit".equals(from);
    }
}
