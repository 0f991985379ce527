/*
 * Gson-mapped meta block holding the overall number of activities.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

public class RuntasticActivityListMeta {

    @SerializedName("overall_count")
    public int overall_count;

}
