/*
 * A Runtastic activity list response: the entries in data plus a meta block holding the overall
 * count.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuntasticActivityList {

    @SerializedName("meta")
    public RuntasticActivityListMeta meta;

    @SerializedName("data")
    public List<RuntasticActivityData> data;
}
