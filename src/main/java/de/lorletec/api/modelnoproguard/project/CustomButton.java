/*
 * Gson model of a custom menu button with a title, a service URL and a URL.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class CustomButton {

    @SerializedName("title")
    public String title;

    @SerializedName("service_url")
    public String service_url;

    @SerializedName("url")
    public String url;
}
