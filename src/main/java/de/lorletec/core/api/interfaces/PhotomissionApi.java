/*
 * Declares Retrofit calls for photo missions, which are served under the event path. It covers
 * paged listing and counting, reading one mission, create, update, delete, query, and listing a
 * mission's photos. Listing and counting send the fixed KEEP_PROJECT header and take the project
 * scope and an isOpen filter as parameters. A single-item read asks for flags and full=true.
 * Photos come back as UserActivity items rather than as the mission model.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotomissionApi {

    String API = "api";
    String ID = "{id}";
    String TYPE_EVENT = "event";
    String QUERY = "query";
    String ENVELOPE = "envelope=true";
    String FULL = "full=true";
    String FLAGS = "includeFlags=true";
    /**
     * The leading slash matters: get and getPhotos use relative api/event paths, while the other
     * methods use this absolute /api/event, which Retrofit resolves against the host root rather
     * than the base URL's path.
     */
    String PATH_EVENT = "/api/event";

    /**
     * The fixed select limits each listed mission to the named fields, so a caller that needs
     * other fields must use the single-item get; Retrofit leaves null parameters out of the URL.
     */
    @GET("api/event?select=sub_project,title,start,end,desc,prize,media.headers,media.thumb,is_video_allowed,is_image_allowed")
    @Headers({"KEEP_PROJECT: 1"})
    de.lorletec.api.responses.BaseApiResponse<List<Photomission>> get(@Query("page") Integer page,
                                                                          @Query("limit") Integer limit,
                                                                          @Query("searchTerms") String searchTerms,
                                                                          @Query("search") String search,
                                                                          @Query("isOpen") Boolean isOpen,
                                                                          @Query("sort") String sort,
                                                                          @Query("project") String projectName,
                                                                          @Query("sub_project") String subProject,
                                                                          @Query("sub_sub_project") String subSubProject,
                                                                          @Query("languages") String languages);

    @GET(PhotomissionApi.PATH_EVENT + "/" + ID + "?" + PhotomissionApi.ENVELOPE + "&" + PhotomissionApi.FLAGS + "&" + PhotomissionApi.FULL)
    EnvelopeApiResponse<Photomission> get(@Path("id") String id);

    /**
     * Takes the list call's filters minus paging, search and sort, so a count matches a listing
     * only when isOpen and the project values are the same.
     */
    @GET(PhotomissionApi.PATH_EVENT + "?" + PhotomissionApi.ENVELOPE + "&count=1")
    @Headers({"KEEP_PROJECT: 1"})
    EnvelopeApiResponse<Integer> getCount(@Query("isOpen") Boolean isOpen,
                                          @Query("project") String projectName,
                                          @Query("sub_project") String subProject,
                                          @Query("sub_sub_project") String subSubProject,
                                          @Query("languages") String languages);

    /**
     * A mission's photos come from its attends sub-path, paged and sorted by the caller.
     */
    @GET("api/event/" + ID + "/attends")
    de.lorletec.api.responses.BaseApiResponse<List<UserActivity>> getPhotos(@Path("id") String id,
                                                                                @Query("page") Integer page,
                                                                                @Query("limit") Integer limit,
                                                                                @Query("select") String select,
                                                                                @Query("sort") String sort);
    @POST(PhotomissionApi.PATH_EVENT + "?" + PhotomissionApi.ENVELOPE)
    EnvelopeApiResponse<Photomission> create(@Body Photomission param);

    /**
     * delete and update carry no envelope flag and return an empty body wrapped in
     * BaseApiResponse.
     */
    @DELETE(PhotomissionApi.PATH_EVENT + "/" + ID)
    de.lorletec.api.responses.BaseApiResponse<Void> delete(@Path("id") String id);

    @PUT(PhotomissionApi.PATH_EVENT + "/" + ID)
    de.lorletec.api.responses.BaseApiResponse<Void> update(@Body Photomission param, @Path("id") String id);

    @POST(PhotomissionApi.PATH_EVENT + "/" + QUERY + "?" + PhotomissionApi.ENVELOPE)
    EnvelopeApiResponse<List<Photomission>> query(@Body QueryRequest param);

}
