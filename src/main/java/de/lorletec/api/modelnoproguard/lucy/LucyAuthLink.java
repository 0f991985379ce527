/*
 * Gson model with a single url string field.
 */
package de.lorletec.api.modelnoproguard.lucy;

import com.google.gson.annotations.SerializedName;

public class LucyAuthLink {

    @SerializedName("url")
    public String url;
}
