/*
 * Gson-mapped banner entry with an image url, a link url, the locations it is shown in, an
 * ordering number, a start and end date and attached media; the empty constructor lets Gson create
 * instances.
 */
package de.lorletec.api.modelnoproguard.ad;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

import java.util.Date;
import java.util.List;

public class BannerModel {
    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("display_locations")
    public List<DisplayLocationsTypes> display_locations;

    @SerializedName("order_number")
    public int order_number;

    @SerializedName("start")
    public Date start;

    @SerializedName("end")
    public Date end;

    @SerializedName("media")
    public MediaSimple media;

    public BannerModel() {
    }

}
