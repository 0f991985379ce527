/*
 * Gson-mapped result holding a single url string.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

public class RuntasticGetAuthResult {
    @SerializedName("url")
    public String url;
}
