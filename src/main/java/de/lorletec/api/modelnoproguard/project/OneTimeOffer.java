/*
 * Gson model of an offer with its link, media, display locations, a day interval, start and end
 * dates, an id and a list of POI ids.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.ArrayList;
import java.util.Date;

public class OneTimeOffer {

    @SerializedName("url")
    public String url;

    @SerializedName("media")
    public MediaContainerOffer media;

    @SerializedName("display_locations")
    public ArrayList<DisplayLocationsTypes> display_locations;

    /**
     * Boxed, so an absent interval stays null instead of 0.
     */
    @SerializedName("interval_days")
    public Integer interval_days;

    @SerializedName("start_date")
    public Date start_date;

    @SerializedName("end_date")
    public Date end_date;

    @SerializedName("id")
    public String id;

    @SerializedName("poi_list")
    public ArrayList<String> poi_list;
}
