/*
 * Gson model of web route strings. Hyphenated JSON keys such as poi-news and attend-event map onto
 * camelCase fields.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class Routes {

    @SerializedName("event")
    public String event;

    @SerializedName("poi-news")
    public String poiNews;

    @SerializedName("poi")
    public String poi;

    @SerializedName("news")
    public String news;

    @SerializedName("attend-event")
    public String attendEvent;
}
