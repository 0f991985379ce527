/*
 * Retrofit declarations for a project's banner ads and one-time offers, each returned inside a
 * BaseApiResponse.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.api.responses.BaseApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApi {

    @GET("api/banners")
    BaseApiResponse<List<BannerModel>> getAdList(@Query(value = "project")String project);

    /**
     * The fixed query keeps only active offers, selects the listed fields and caps results at 100.
     * The date range and project are appended as further query parameters, and the leading slash
     * resolves the path from the host root.
     */
    @GET("/api/oto?is_active=true&select=id,title,url,start_date,end_date,media.mobileThumb.cloudinary_id,media.mobileThumb.width,media.mobileThumb.height,interval_days,display_locations,poi_list&limit=100")
    BaseApiResponse<List<OneTimeOffer>> getOneTimeOffers(@Query("start_date") String start_date, @Query("end_date") String end_date,
                                                         @Query("project") String project);
}
