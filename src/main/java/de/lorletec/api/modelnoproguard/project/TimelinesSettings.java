/*
 * Holds timeline display flags and title settings read from JSON by Gson through the
 * SerializedName keys. The only logic is the custom gym title lookup, which depends on
 * gymTitleType.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class TimelinesSettings {

    @SerializedName("main_project")
    public boolean newsMainProject;

    @SerializedName("master_project")
    public boolean newsMasterProject;

    @SerializedName("location_news")
    public boolean newsGym;

    @SerializedName("gym_chain")
    public boolean gymChainEnabled;

    @SerializedName("gym")
    public boolean gymEnabled;

    @SerializedName("custom_name")
    public String gymCustomTitle;

    @SerializedName("gym_chain_name")
    public String gymChainCustomTitle;

    // "custom" selects gymCustomTitle
    @SerializedName("name_type")
    public String gymTitleType;

    /**
     * Returns null whenever gymTitleType is null or anything other than "custom", so callers get
     * the custom gym title only when it is selected.
     */
    public String getGymCustomTitle() {
        return "custom".equals(gymTitleType) ? gymCustomTitle : null;
    }
}
