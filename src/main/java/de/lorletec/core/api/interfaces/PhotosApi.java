/*
 * Lists the photos of the item whose id follows /api/; for example, id x resolves to
 * /api/x/photos?envelope=true&includeFlags=true&include=owner&detach=true. It reuses NewsApi
 * constants, so changing those changes this URL.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotosApi {

    String PHOTOS = "{id}/photos?";

    @GET("/api/" + PHOTOS + NewsApi.ENVELOPE + "&" + NewsApi.FLAGS + "&include=owner&detach=true")
    EnvelopeApiResponse<List<UserActivity>> getPhotos(@Path("id") String id, @Query("page") Integer page,
                                                      @Query("limit") Integer limit);
}
