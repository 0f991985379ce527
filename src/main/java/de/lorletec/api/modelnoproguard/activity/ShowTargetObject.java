/*
 * Holds three optional target values that Gson maps from poi_stream, global_stream and
 * project_stream, any of which may be null.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ShowTargetObject {
    @SerializedName("poi_stream")
    public String poi_stream;
    @SerializedName("global_stream")
    public Boolean global_stream;
    @SerializedName("project_stream")
    public String project_stream;

    /**
     * True only when all three are null; an empty string or a false flag still counts as set.
     */
    public boolean isEmpty() {
        return global_stream == null && poi_stream == null && project_stream == null;
    }
}
