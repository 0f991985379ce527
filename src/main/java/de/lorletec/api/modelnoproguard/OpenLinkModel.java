/*
 * Holds a link and a backLink string, each mapped from the JSON key of the same name.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class OpenLinkModel {

    @SerializedName("backLink")
    public String backLink;

    @SerializedName("link")
    public String link;

}
