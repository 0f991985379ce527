/*
 * Holds the detailed error that CheckinResult exposes through desc_obj, with title, sub_title,
 * facility and poi strings.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class RichError {
    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String sub_title;

    @SerializedName("facility")
    public String facility;

    @SerializedName("poi")
    public String poi;

}
