package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.project.GlobalAppSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declarations for the POI endpoints and for some profile, activity and settings lookups.
 * The path constants below are joined into annotation strings, so they must stay compile-time
 * constants.
 */
public interface PoiApi {

    String API = "api";

    /**
     * Declared but no annotation in this interface uses it; the paths are built from API and
     * TYPE_POI instead.
     */
    String PATH_POI = "/" + API + "/poi";

    String TYPE_POI = "poi";
    String PHOTOS = "photos";
    String TYPE = "{type}";
    String MEMBER = "member";
    String ID = "{id}";
    String QUERY = "query";
    String CATEGORY = "category";
    String FAVORITE = "favorite";

    /**
     * Fixed query fragments are written straight into the URL after "?" and joined with "&". Only
     * the first fragment in a path may follow "?".
     */
    String ENVELOPE = "envelope=true";
    String FULL = "full=true";
    String FLAGS = "includeFlags=true";
    String SEARCH_TERMS_TITLE = "searchTerms=title";
    /**
     * Sort value with a leading minus for descending order by created. It is a value for the sort
     * query parameter, not a query fragment.
     */
    String SORT_BY_CREATED_DESC = "-created";

    String INCLUDE_OWNER_AND_TARGET = "include=owner,target&detach=true";
    /**
     * Asks for the manager profile, category and services to be included inline with the POI, as
     * the detach flag requests.
     */
    String MANAGER_PROFILE_AND_CATEGORY = "include=manager_profile,category,services&detach=true";


    /**
     * Add a photo to the POI with given id
     *
     * @param id the id of the poi
     * @param type the target type of the upload
     * @param postBody upload information
     *
     * @return successful response
     */
    @POST("/" + API + "/poi/" + ID + "/" + TYPE)
    BaseApiResponse<Void> addPhoto(@Path("id") String id, @Path("type") String type, @Body PostPhotoBody postBody);


    @GET("/" + API + "/poi")
    BaseApiResponse<List<Poi>> get(@Query("select") String select, @Query("exclude") String exclude,
                                   @Query("sort") String sort, @Query("project") String project,
                                   @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Returns the Pois whose title matches the given search
     *
     * @param page the page of the search results to retrieve. (optional)
     * @param limit the amount of results to show per page (optional)
     * @param searchTerms the text to search in the title (optional)
     * @param category the category (optional)
     * @return on success the list of pois which fit the filters; on failure the error will be not null;
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE + "&" + FLAGS + "&" + SEARCH_TERMS_TITLE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    EnvelopeApiResponse<List<Poi>> get(@Query("page") Integer page, @Query("limit") Integer limit,
                                       @Query("search") String searchTerms,
                                       @Query("loc") String loc, @Query("dist") Integer dist, @Query("category") String category,
                                       @Query("sort") String sort);

    /**
     * Get a POI by its ID
     *
     * @param id ID of POI
     * @return successful response will have non-null data
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "?" + ENVELOPE + "&" + FLAGS + "&" + FULL + "&" + MANAGER_PROFILE_AND_CATEGORY)
    EnvelopeApiResponse<Poi> get(@Path("id") String id);

    /**
     * Returns the poi objects with the given activity tags.
     *
     * @param tags the activity tags to filter by
     * @param select Request only these fields
     * @param sort the sort fields
     * @param page the page to fetch
     * @param limit the maximum number of objects per page
     * @return on success the list of poi, on failure the error will be not null
     */
    @GET(API + "/" + TYPE_POI)
    BaseApiResponse<List<Poi>> getRaw(@Query("activity_tags") String tags, @Query("select") String select, @Query("sort") String sort,
                                      @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * page and limit are primitive int here, so they are always sent; the other list methods take
     * Integer and can leave them out.
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE)
    EnvelopeApiResponse<List<Poi>> getByCityAndCategory(@Query("city") String city,
                                                        @Query("category") String category,
                                                        @Query("page") int page, @Query("limit") int limit);

    /**
     * Returns the data of a POI
     *
     * @return on success the data of the POI; on failure, the error will be not null
     */
    @GET("/" + API + "/" + TYPE_POI + "/" + ID)
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<Poi> getById(@Path("id") String poiId, @Query("include") String include,
                                 @Query("exclude") String exclude, @Query("detach") Boolean detach,
                                 @Query("includeFlags") Boolean includeFlags, @Query("select") String select,
                                 @Query("project") String project);


    /**
     * Returns the data of a POI
     *
     * @return on success the data of the POI; on failure, the error will be not null
     */
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "?envelope=true")
    @Headers({"KEEP_PROJECT: 1"})
    EnvelopeApiResponse<PoiWithCat> getByIdCat(@Path("id") String poiId, @Query("include") String include,
                                               @Query("detach") Boolean detach, @Query("includeFlags") Boolean includeFlags,
                                               @Query("select") String select);

    /**
     * Returns the number of members checked in at the POI
     *
     * @return on success the number of checked in members of the poi
     */
    @GET("api/beaconcheckin?count=1")
    BaseApiResponse<Integer> getCheckedInMembersCount(@Query("poi") String poiId);

    /**
     * Returns the count of the POIs matching the given filters.
     * @return The count of POIs is returned
     */
    @GET(API + "/" + TYPE_POI + "?count=1")
    BaseApiResponse<Integer> getCount(@Query("q") String query, @Query("searchTerms") String searchTerms,
                                      @Query("activity_tags") String tags, @Query("loc") String location,
                                      @Query("is_favorited") Boolean isFavorited, @Query("dist") String distance,
                                      @Query("project") String project);


    /**
     * Retrieve professionals of {@link Profile}
     * @param search the search text, may be empty
     * @param country country to filter results
     * @return on success the professionals of {@link Profile} with given search and country; on failure, the error will not be null
     */
    @GET("api/profiles" +
            "?is_professional=$true&profession_project=-$null&select=act_rte_stat,username,first_name,last_name,media.thumb.cloudinary_name,media.thumb.cloudinary_id," +
            "media.thumb.width,media.thumb.height,profession_data.loc,profession_data.address")
    BaseApiResponse<List<Profile>> getProfessionals(@Query("q") String search, @Query("country") String country, @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Returns the POIs which are not approved yet.
     *
     * @return on success the not approved POIs, on failure, the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET(API + "/" + TYPE_POI + "/not-approved")
    BaseApiResponse<List<Poi>> getNotApprovedPois(@Query("sort") String sort, @Query("select") String query,
                                                  @Query("project") String project, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Retrieves the list of {@link UserActivity}, which contain the photos of the POI
     *
     * @param activityType the activity type to filter by
     * @return on success the photo activities of the POI, on failure, the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "/" + PHOTOS + "?" + ENVELOPE + "&" + FLAGS)
    EnvelopeApiResponse<List<UserActivity>> getPhotos(@Path("id") String poiId, @Query("activity_type") String activityType,
                                                      @Query("includeFlags") Boolean includeFlags,
                                                      @Query("include") String include, @Query("detach") Boolean detach,
                                                      @Query("page") Integer page, @Query("limit") Integer limit,
                                                      @Query("select") String select);


    /**
     * Retrieves the title of Poi
     *
     * @param id get {@link de.lorletec.core.model.gyms.Poi}.title of the poi with given id
     * @return on success the title of the poi with given id; on failure, the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "?" + ENVELOPE + "&select=title")
    EnvelopeApiResponse<Poi> getPoiTitle(@Path("id") String id);

    @GET("api/poi/approved")
    BaseApiResponse<List<Poi>> getApprovedPois(@Query("searchTerms") String searchTerms, @Query("search") String search,
                                               @Query("page") Integer page, @Query("limit") Integer limit,
                                               @Query("select") String select, @Query("include") String include,
                                               @Query("detach") Boolean detach, @Query("project") String project,
                                               @Header("KEEP_PROJECT") String keepProject, @Query("sort") String sort);

    /**
     * Searches POI titles
     *
     * @param query the search query
     * @return on success the list of matching pois; on failure the error will be not null
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE + "&select=title")
    EnvelopeApiResponse<List<Poi>> searchPoiTitles(@Query("q") String query);


    /**
     * Searches POIs by the given filters
     *
     * @return on success the list of matching pois; on failure the error will be not null
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE)
    EnvelopeApiResponse<List<Poi>> searchPoiTitles(@Query("searchTerms") String searchTerms, @Query("search") String search,
                                                   @Query("page") Integer page, @Query("limit") Integer limit,
                                                   @Query("select") String select, @Query("include") String include,
                                                   @Query("detach") Boolean detach, @Query("project") String project,
                                                   @Header("KEEP_PROJECT") String keepProject, @Query("sort") String sort);

    /**
     * Returns the Poi with the given poi id
     *
     * @return on success the poi with its category; on failure the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "?" + ENVELOPE + "&limit=1")
    EnvelopeApiResponse<PoiWithCat> searchPoiWithCat(@Path("id") String id, @Query("include") String include,
                                                     @Query("select") String select);

    /**
     * Returns {@link Poi}s with their categories matching the given filters
     *
     * @return on success the list of matching pois; on failure the error will be not null
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE)
    EnvelopeApiResponse<List<PoiWithCat>> searchPoiWithCat(@Query("q") String query,
                                                           @Query("searchTerms") String title,
                                                           @Query("sort") String sort,
                                                           @Query("limit") Integer limit,
                                                           @Query("page") Integer page,
                                                           @Query("include") String include,
                                                           @Query("loc") String loc,
                                                           @Query("act_rte_stat.avg") String minRating,
                                                           @Query("settings.pro") Boolean coach,
                                                           @Query("category") String category,
                                                           @Query("city") String city,
                                                           @Query("country") String country,
                                                           @Query("orCity") String orCity,
                                                           @Query("orCountry") String orCountry, @Query("isFavorited") Boolean isFavorited,
                                                           @Query("is_favorited") Boolean is_favorited,
                                                           @Query("dist") String dist,
                                                           @Query("services") String services,
                                                           @Query("project") String project,
                                                           @Header("KEEP_PROJECT") String keepProject, @Query("select") String select);

    /**
     * Deletes the POI with the given id
     *
     * @param id of resource to delete
     */
    @DELETE("/" + API + "/" + TYPE_POI + "/" + ID)
    BaseApiResponse<Void> delete(@Path("id") String id);


    /**
     * Checks in at the {@link de.lorletec.core.model.gyms.Poi} with given id
     *
     * @param id id of {@link de.lorletec.core.model.gyms.Poi}, which has been checked in
     */
    @POST("/" + API + "/" + TYPE_POI + "/" + ID + "/" + MEMBER)
    BaseApiResponse<Void> checkIn(@Path("id") String id);

    /**
     * The Poi is sent as the JSON body, and the id in the path is passed separately. Nothing here
     * checks that the two refer to the same POI.
     */
    @PUT("/" + API + "/" + TYPE_POI + "/" + ID)
    BaseApiResponse<Void> update(@Body Poi poi, @Path("id") String id);


    /**
     * remove poi from user's favorites
     *
     * @param id id of {@link de.lorletec.core.model.gyms.Poi}, which has been removed from favorites
     */
    @DELETE("/" + API + "/" + TYPE_POI + "/" + ID + "/" + FAVORITE)
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<Void> removePoiFromFavorites(@Path("id") String id);


    /**
     * put poi to user's favorites
     *
     * @param id id of {@link de.lorletec.core.model.gyms.Poi}, which has been put to favorites
     */
    @POST("/" + API + "/" + TYPE_POI + "/" + ID + "/" + FAVORITE)
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<Void> putPoiToFavorites(@Path("id") String id);

    /**
     * Create a item
     *
     * @param poi - the data for the request
     * @return on success the created Poi
     */
    @POST("/" + API + "/" + TYPE_POI + "?" + ENVELOPE)
    EnvelopeApiResponse<Poi> create(@Body Poi poi);

    /**
     * A modified GET endpoint, which passes the data as a JSON object inside the request body.
     *
     * @param request - the data for the query
     * @return - on success the found poi model else error will not be null
     */
    @POST("/" + API + "/" + TYPE_POI + "/" + QUERY + "?" + ENVELOPE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    EnvelopeApiResponse<List<Poi>> queryManager(@Body QueryRequest request);


    /**
     * Get the poi activities
     *
     * @param id poi id to be fetch for activities
     * @param type the activity type, e.g. member
     * @return activities of the poi with given id; on failure, the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "/" + TYPE + "?" + ENVELOPE + "&" + FLAGS + "&" + FULL + "&" + INCLUDE_OWNER_AND_TARGET)
    EnvelopeApiResponse<List<UserActivity>> getActivities(@Path("id") String id, @Path("type") String type);


    /**
     * Get the profiles of the poi members
     *
     * @param id - the POI ID to fetch the member profiles
     * @param type - the activity type, e.g. member
     *
     * @return the profiles of POI members; on failure, the error will be not null
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + TYPE_POI + "/" + ID + "/" + TYPE + "?" + ENVELOPE + "&" + FLAGS + "&" + FULL + "&" + INCLUDE_OWNER_AND_TARGET)
    EnvelopeApiResponse<List<Profile>> getProfiles(@Path("id") String id, @Path("type") String type,
                                                   @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Target id and paging of a profiles request.
     */
    class ProfilesRequest {

        /**
         * Plain value holder for paging a profiles request. page is public but also has a getter,
         * and none of the fields are changed after construction.
         */
        private final String targetId;
        public final Integer page;
        private final Integer limit;

        /**
         * Any argument may be null, since the constructor does no checks.
         */
        public ProfilesRequest(String targetId, Integer page, Integer limit) {
            this.targetId = targetId;
            this.page = page;
            this.limit = limit;
        }

        public Integer getLimit() {
            return limit;
        }

        public Integer getPage() {
            return page;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * Filters activities by the related POI id through the dotted relations.pois query key. The
     * endpoint is api/acts, not api/activity.
     */
    @GET("api/acts")
    BaseApiResponse<List<UserActivity>> getActivitiesWithTag(
            @Query("relations.pois") String poiId,
            @Query("activity_type") String type,
            @Query("includeFlags") Boolean includeFlags,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("page") Integer page, @Query("limit") Integer limit, @Query("select") String select);

    /**
     * Only is_video_muted is selected, so the other GlobalAppSettings fields come back unset.
     */
    @GET("api/global-app-settings?select=is_video_muted")
    BaseApiResponse<GlobalAppSettings> getAppSettings();

    /**
     * Search for activities with the given tags.
     *
     * @param xLang the language of the request
     * @param tags the tags to find activities for
     * @param page the page of the search results to retrieve
     * @param limit the amount of results to show per page
     * @return on success the list of matching activities; on failure error will not be null
     */
    @GET("api/activity")
    BaseApiResponse<List<UserActivity>> searchByTags(@Header("x-lang") String xLang,
                                                     @Query("relations.activity_tags") String tags,
                                                     @Query("activity_type") String type,
                                                     @Query("select") String select,
                                                     @Query("include") String include,
                                                     @Query("detach") Boolean detach,
                                                     @Query("includeFlags") Boolean includeFlags,
                                                     @Query("page") int page, @Query("limit") int limit);

    /**
     * Count version of searchByTags. Because of count=1 the response is a number, not a list, so
     * no paging is sent.
     */
    @GET("api/activity?count=1")
    BaseApiResponse<Integer> searchByTagsCount(@Header("x-lang") String xLang,
                                               @Query("relations.activity_tags") String tags,
                                               @Query("activity_type") String type);

    /**
     * Searches POIs by the given filters.
     *
     * @return successful response will have non-null data
     */
    @GET("/" + API + "/" + TYPE_POI)
    BaseApiResponse<List<Poi>> searchPoi(@Query("q") String q,
                                         @Query("searchTerms") String search,
                                         @Query("sort") String sort,
                                         @Query("limit") Integer limit,
                                         @Query("page") Integer page,
                                         @Query("include") String include,
                                         @Query("detach") Boolean detach,
                                         @Query("loc") String coords,
                                         @Query("act_rte_stat.avg") String minRating,
                                         @Query("settings.pro") Boolean coach,
                                         @Query("category") String types,
                                         @Query("city") String city,
                                         @Query("country") String country,
                                         @Query("orCity") String orCity,
                                         @Query("orCountry") String orCountry,
                                         @Query("isFavorited") Boolean favorited,
                                         @Query("is_favorited") Boolean is_favorited,
                                         @Query("dist") String dist,
                                         @Query("services") String services,
                                         @Query("project") String project,
                                         @Header("KEEP_PROJECT") String keepProject,
                                         @Query("select") String select);

    /**
     * Searches POIs by text, location, services and category.
     *
     * @param q           search term for text search
     * @param services the services to filter by
     * @return successful response will have non-null data
     */
    @GET("/" + API + "/" + TYPE_POI + "?" + ENVELOPE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    EnvelopeApiResponse<List<Poi>> searchPois(@Query("q") String q, @Query("searchTerms") String poiTitle,
                                              @Query("loc") String loc, @Query("dist") Integer distance,
                                              @Query("services") String services, @Query("category") String poiCategory,
                                              @Query("limit") int limit, @Query("page") int page);

    /**
     * Searches POIs at a location within the given area.
     *
     * @return successful response will have non-null data
     */
    @GET("/" + API + "/" + TYPE_POI + "/at-location?" + ENVELOPE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    EnvelopeApiResponse<List<Poi>> searchPois(@Query("q") String q, @Query("searchTerms") String poiTitle,
                                              @Query("area") String area, @Query("loc") String loc,
                                              @Query("dist") Integer distance, @Query("services") String services,
                                              @Query("limit") int limit, @Query("page") int page);

    /**
     * Reads a profile, not a POI; the favourite POIs come back included in it. The {id} here is
     * the user id.
     */
    @GET("api/profile/{id}?include=favorites.pois&detach=true")
    BaseApiResponse<Profile> getFavoritePois(@Path("id") String user_id, @Query("select") String select);

    /**
     * Takes a project id without a project query, and KEEP_PROJECT is fixed to 1.
     */
    @GET("api/projects/{id}")
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<ProjectDataModel> getProjectById(@Path("id") String id, @Query("select") String select);

    class PostPhotoBody {
        @SerializedName("media")
        private final MediaUploadContainer media;
        @SerializedName("body_str")
        private final String bodyStr;

        public PostPhotoBody(MediaUploadContainer media, String bodyStr) {
            this.media = media;
            this.bodyStr = bodyStr;
        }
        
    }

    /**
     * Unlike the other paths, this literal starts with a slash and has a hard-coded count=1. It
     * returns the number of POIs for a single project.
     */
    @GET("/api/poi?count=1")
    BaseApiResponse<Integer> getCount(@Query("project") String projectId);
}
