/*
 * Declares the Retrofit calls for news posts, events, offers, exercises, livestreams, photo
 * streams and class playlists. Each annotation's URL is assembled from the string constants and
 * holds the fixed filters. Per-call filters arrive as Query or Header parameters, which Retrofit
 * drops when null, so one endpoint can serve many uses. List reads pair with count variants that
 * return an Integer. The writes reuse the same constants, so they hit the same mobile-published
 * scope.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.news.PhotoStream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi {

    /**
     * API is relative while PATH_NEWS starts with a slash; Retrofit resolves a leading slash
     * against the host root and a relative path against the base URL's path, so the exercise,
     * livestream and playlist calls can land under a different prefix than the news calls when the
     * base URL has a path.
     */
    String API = "api";
    String PATH_NEWS = "/api/news";
    String TYPE_NEWS = "news";

    String ID = "{id}";
    String TYPE = "{type}";
    String QUERY = "query";
    /**
     * Values with $ signs, such as $true and -$true, are sent literally as part of the query
     * string; every constant here must stay a compile-time constant because it is concatenated
     * into annotation values.
     */
    String PUBLISH_MOBILE_CHANNEL = "publishing.channel_mobile=$true&is_published=true";
    String SORT_BY_UPDATED_DESC = "sort=-updated";
    String SORT_BY_UPDATED_ASC = "sort=updated";
    String SORT_BY_CREATED_DESC = "sort=-created";
    String ENVELOPE = "envelope=true";
    String SECTION_EVENT = "sections=post-event";
    /**
     * The two photo-stream constants start with ? and end with &, unlike the other section
     * constants, so they go directly after PATH_NEWS and the next constant follows with no
     * separator; EXCLUDE_UNNECESSARY starts with & for the same reason.
     */
    String SECTION_PHOTO_STREAM = "?sections=post-photo-stream&include=parent&";
    String SECTION_PHOTO_STREAM_HOME = "?sections=post-photo-stream&";
    String SECTION_OFFERS = "sections=offer";
    String INCLUDE_POI = "include=poi&detach=true";
    String INCLUDE_OWNER_AND_TARGET = "include=owner,target&detach=true";
    String EXCLUDE_UNNECESSARY = "&exclude=hours_schedule,digital_signage,publishing";
    String FULL = "full=true";
    String FLAGS = "includeFlags=true";

    /**
     * Every parameter is optional because Retrofit omits a null query or header; passing only page
     * 1 and limit 20 gives
     * /api/news?envelope=true&publishing.channel_mobile=$true&is_published=true&page=1&limit=20.
     * KEEP_PROJECT is sent only when keepProject is non-null, unlike the methods that fix it to 1.
     */
    @GET(NewsApi.PATH_NEWS + "?envelope=true&" + PUBLISH_MOBILE_CHANNEL)
    EnvelopeApiResponse<List<News>> get(@Query("onlyVT") Boolean onlyVT,
                                        @Query("excludeVT") Boolean excludeVT,
                                        @Query("includeFNVT") Boolean includeFNVT,
                                        @Query("onlyCF") Boolean onlyCF,
                                        @Query("onlyFNCF") Boolean onlyFNCF,
                                        @Query("onlyFNVT") Boolean onlyFNVT,
                                        @Query("excludeCF") Boolean excludeCF,
                                        @Query("includeFNCF") Boolean includeFNCF,
                                        @Query("page") Integer page,
                                        @Query("limit") Integer limit,
                                        @Query("includeFlags") Boolean includeFlags,
                                        @Query("tags") String tags,
                                        @Query("select") String select,
                                        @Query("sections") String sections,
                                        @Query("category") String category,
                                        @Query("category.hide") String categoryHide,
                                        @Query("includeDepartment") Integer includeDepartment,
                                        @Query("sort") String sort,
                                        @Query("event_date") String eventDate,
                                        @Query("interval_date_max") String intervalDateMax,
                                        @Query("interval_date_min") String intervalDateMin,
                                        @Query("poi") String poiId,
                                        @Query("profile") String profileId,
                                        @Query("sub_project") String subProject,
                                        @Query("sub_sub_project") String subSubProject,
                                        @Query("q") String searchTerm,
                                        @Query("searchTerms") String searchTitle,
                                        @Query("artists") String artists,
                                        @Query("project") String projectName,
                                        @Query("count") Boolean count,
                                        @Query("languages") String languages,
                                        @Header("x-lang") String language,
                                        @Header("KEEP_PROJECT") String keepProject
    );

    /**
     * In this short overload, includeFlags and category.hide are fixed in the URL, so the call
     * cannot turn them off, whereas the long overload takes them as parameters.
     */
    @GET(NewsApi.PATH_NEWS + "?" + NewsApi.ENVELOPE + "&includeFlags=true&category.hide=-$true&" + NewsApi.PUBLISH_MOBILE_CHANNEL)
    EnvelopeApiResponse<List<News>> get(@Query("page") Integer page,
                                        @Query("limit") Integer limit,
                                        @Query("sections") String sections,
                                        @Query("category") String category,
                                        @Query("sub_project") String sub_project);

    /**
     * Reads a single item by id. The header value 1 is always sent, and include, detach and select
     * are dropped when null.
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET(NewsApi.PATH_NEWS + "/" + NewsApi.ID + "?" + NewsApi.ENVELOPE)
    EnvelopeApiResponse<News> get(@Path("id") String id,
                                  @Query("includeFlags") Boolean includeFlags,
                                  @Query("include") String include,
                                  @Query("detach") Boolean detach,
                                  @Query("select") String select);

    /**
     * Both values fill path segments; for id a1 and type b2 the request is
     * /api/news/a1/b2?envelope=true&includeFlags=true&full=true&include=owner,target&detach=true&publishing.channel_mobile=$true&is_published=true.
     */
    @GET(NewsApi.PATH_NEWS + "/" + NewsApi.ID + "/" + NewsApi.TYPE + "?" + ENVELOPE +
            "&" + FLAGS + "&" + FULL + "&" + INCLUDE_OWNER_AND_TARGET + "&" + PUBLISH_MOBILE_CHANNEL)
    EnvelopeApiResponse<List<UserActivity>> getActivities(@Path("id") String id, @Path("type") String type);

    /**
     * count=1 and category.hide are fixed here, so the returned Integer lines up with a get
     * listing only when the same filter arguments are passed to both.
     */
    @GET(NewsApi.PATH_NEWS + "?is_published=true&publishing.channel_mobile=$true&category.hide=-$true&count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getCount(
            @Query("excludeCF") Boolean excludeCF,
            @Query("sections") String sections,
            @Query("category") String category,
            @Query("event_date") String eventDate,
            @Query("interval_date_max") String intervalDateMax,
            @Query("interval_date_min") String intervalDateMin,
            @Query("poi") String poiId,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("q") String searchTerm,
            @Query("searchTerms") String searchTitle,
            @Query("artists") String artists,
            @Query("project") String projectName,
            @Query("languages") String languages,
            @Header("KEEP_PROJECT") String keepProject
    );

    /**
     * Events are fixed to sections=post-event with detach=true. The four date arguments map to
     * interval_date_start, interval_date_end, interval_date_max and interval_date_min, and a null
     * one leaves that bound out.
     */
    @GET(NewsApi.PATH_NEWS + "?detach=true&category.hide=-$true&" + SECTION_EVENT + "&" + PUBLISH_MOBILE_CHANNEL)
    de.lorletec.api.responses.BaseApiResponse<List<News>> getEvents(
            @Query("category") String category,
            @Query("event_address.city") String cityName,
            @Query("artists") String artists,
            @Query("select") String select,
            @Query("interval_date_start") String dateGTE,
            @Query("interval_date_end") String dateLTE,
            @Query("interval_date_max") String dateMax,
            @Query("interval_date_min") String dateMin,
            @Query("poi") String poiId,
            @Query("project") String projectName,
            @Query("sub_project") String subProject,
            @Query("includeFlags") Boolean includeFlags,
            @Query("include") String include,
            @Query("exclude") String exclude,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * Exercises use the relative api prefix rather than PATH_NEWS and return BaseApiResponse, with
     * no envelope.
     */
    @GET("api/exercises/" + ID)
    de.lorletec.api.responses.BaseApiResponse<Exercise> getExercise(@Path("id") String id,
                                                                        @Query("select") String select,
                                                                        @Query("includeFlags") Boolean includeFlags,
                                                                        @Query("include") String include,
                                                                        @Query("detach") Boolean detach);

    @GET("api/exercises")
    de.lorletec.api.responses.BaseApiResponse<List<Exercise>> getExercises(@Query("category") String category,
                                                                               @Query("select") String select,
                                                                               @Query("include") String include,
                                                                               @Query("detach") Boolean detach,
                                                                               @Query("page") Integer page,
                                                                               @Query("limit") Integer limit);

    @GET("api/livestream/{livestreamId}?select=refId,project,sub_project")
    de.lorletec.api.responses.BaseApiResponse<Livestream> getLivestreamById(@Path("livestreamId") String livestreamId);

    /**
     * Resolves to
     * /api/news?sections=post-photo-stream&envelope=true&sort=-created&images_limit=6&include=parent&select=...,
     * so six images per gallery are requested and only page and limit vary.
     */
    @GET(PATH_NEWS + SECTION_PHOTO_STREAM_HOME + ENVELOPE + "&" + SORT_BY_CREATED_DESC +
            "&images_limit=6&include=parent&select=title,parent.id,desc_html,updated,media.images.id,media.images.cloudinary_id,media.thumb.cloudinary_id,media.thumb.imageUrl")
    EnvelopeApiResponse<List<PhotoStream>> getHomepageGalleries(
            @Query("page") Integer page,
            @Query("limit") Integer limit);


    /**
     * Expands to
     * /api/news?sections=post-photo-stream&include=parent&envelope=true&exclude=hours_schedule,digital_signage,publishing&sort=-created.
     * page and limit are primitives and are always sent.
     */
    @GET(PATH_NEWS + SECTION_PHOTO_STREAM + ENVELOPE + EXCLUDE_UNNECESSARY + "&" + SORT_BY_CREATED_DESC)
    EnvelopeApiResponse<List<PhotoStream>> getPhotosStream(@Query("q") String searchTerm, @Query("searchTerms") String searchTitle,
                                                           @Query("page") int page, @Query("limit") int limit);

    /**
     * The select names the exact playlist, video, presentation-video and audio fields the server
     * is asked for; any other Playlist field must be added to it before code reads that field.
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("api/playlists/" + ID + "?" + ENVELOPE +
            "&select=enable_livestream,class_livestream,desc_str,class_timer,class_items.title,class_items.videos.deviceId,class_items.videos.cloudinary_name,class_items.videos.title,class_items.videos.cloudinary_id,class_items.videos.width,class_items.videos.height,class_items.videos.duration,class_items.videos.training_tips,class_items.videos.attention,class_presentation_video.cloudinary_name,class_presentation_video.cloudinary_id,class_presentation_video.duration,media.audio.cloudinary_name,media.audio.cloudinary_id,media.audio.source")
    EnvelopeApiResponse<Playlist> getPlaylistById(@Path("id") String id);

    @Headers({"KEEP_PROJECT: 1"})
    @GET("api/playlists?" + ENVELOPE + "&playlist_type=class&is_wod=1")
    EnvelopeApiResponse<List<Playlist>> getPlaylists(@Query("project") String projectName,
                                                     @Query("sub_project") String subProject,
                                                     @Query("sub_sub_project") String subSubProject,
                                                     @Query("q") String searchTerm,
                                                     @Query("categories") String categories,
                                                     @Query("select") String select,
                                                     @Query("sort") String sort,
                                                     @Query("page") int page,
                                                     @Query("limit") int limit);

    /**
     * Shares playlist_type=class and is_wod=1 with getPlaylists but takes only project,
     * sub_project and q, so the count can differ from the listing when sub_sub_project or
     * categories are also passed there.
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("api/playlists?playlist_type=class&is_wod=1&count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getPlaylistsCount(@Query("project") String projectName,
                                                                             @Query("sub_project") String subProject,
                                                                             @Query("q") String searchTerm);

    /**
     * The QueryRequest goes in the body, while envelope and the mobile publishing filters still
     * travel as query parameters.
     */
    @POST(PATH_NEWS + "/" + QUERY + "?" + ENVELOPE + "&" + PUBLISH_MOBILE_CHANNEL)
    EnvelopeApiResponse<List<News>> query(@Body QueryRequest param);

    @POST(PATH_NEWS + "?" + ENVELOPE + "&" + FLAGS + "&" + PUBLISH_MOBILE_CHANNEL)
    EnvelopeApiResponse<News> create(@Body News param);

    @DELETE(PATH_NEWS + "/" + ID + "?" + ENVELOPE + "&" + PUBLISH_MOBILE_CHANNEL)
    de.lorletec.api.responses.BaseApiResponse<Void> delete(@Path("id") String id);

    @PUT(PATH_NEWS + "/" + ID + "?" + ENVELOPE + "&" + PUBLISH_MOBILE_CHANNEL)
    de.lorletec.api.responses.BaseApiResponse<Void> update(@Body News param, @Path("id") String id);

    /**
     * Unlike the other writes, patch sends no envelope=true, and its body type comes from
     * ActivityApi.
     */
    @PATCH(PATH_NEWS + "/" + ID + "?" + PUBLISH_MOBILE_CHANNEL)
    de.lorletec.api.responses.BaseApiResponse<Void> patch(@Path("id") String id, @Body ActivityApi.ActivityPatchBody param);

    /**
     * Only event_address.city of post-event items is selected, and the city filter and limit=0 are
     * fixed in the URL; callers read the cities from the returned News list.
     */
    @GET(PATH_NEWS + "?" + ENVELOPE + "&" + PUBLISH_MOBILE_CHANNEL + "&sections=post-event&event_address.city=-$null&category.hide=-$true&select=event_address.city&limit=0")
    EnvelopeApiResponse<List<News>> getNewsCitiesList(@Query("project") String projectName, @Query("sub_project") String subProject);

    /**
     * Sorting by newest creation, poi inclusion with detach, and the field exclusions are fixed,
     * so page, limit, sections and the two search terms are the only inputs.
     */
    @GET(PATH_NEWS + "?" + ENVELOPE + "&" + FLAGS + "&" + PUBLISH_MOBILE_CHANNEL + "&" + SORT_BY_CREATED_DESC + "&" + INCLUDE_POI + "&category.hide=-$true" + EXCLUDE_UNNECESSARY)
    EnvelopeApiResponse<List<News>> search(@Query("page") Integer page, @Query("limit") Integer limit,
                                           @Query("sections") String sections, @Query("q") String searchTerm,
                                           @Query("searchTerms") String searchTitle);

    /**
     * Adds media to an existing post at /api/news/{id}/{type}, with PostPhotoBody as the payload.
     */
    @POST(PATH_NEWS + "/" + ID + "/" + TYPE + "?" + PUBLISH_MOBILE_CHANNEL)
    de.lorletec.api.responses.BaseApiResponse<Void> addPhoto(@Path("id") String id, @Path("type") String type, @Body PostPhotoBody param);

    /**
     * select=category in the URL limits each returned item to its category field.
     */
    @GET(PATH_NEWS + "?is_published=true&publishing.channel_mobile=$true&select=category")
    de.lorletec.api.responses.BaseApiResponse<List<News>> getNewsInCategory(@Query("excludeCF") Boolean excludeCF,
                                                                                @Query("sections") String sections,
                                                                                @Query("category") String category,
                                                                                @Query("sub_project") String subProject,
                                                                                @Query("project") String projectName,
                                                                                @Query("languages") String languages,
                                                                                @Query("page") Integer page,
                                                                                @Query("limit") Integer limit,
                                                                                @Header("KEEP_PROJECT") String keepProject
    );

    @GET(PATH_NEWS + "?is_published=true&publishing.channel_mobile=$true&count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getNewsCountInCategory(@Query("excludeCF") Boolean excludeCF,
                                                                                  @Query("category") String category,
                                                                                  @Query("sections") String sections,
                                                                                  @Query("languages") String languages,
                                                                                  @Header("KEEP_PROJECT") String keepProject
    );

    /**
     * Offers are filtered by publish_settings.begin and publish_settings.end, passed as given
     * strings; poi is included and detached.
     */
    @GET(PATH_NEWS + "?" + INCLUDE_POI + "&category.hide=-$true&" + SECTION_OFFERS)
    de.lorletec.api.responses.BaseApiResponse<List<News>> getOffers(
            @Query("publish_settings.begin") String date, @Query("publish_settings.end") String DateFuture,
            @Query("select") String select, @Query("exclude") String exclude,
            @Query("page") Integer page, @Query("limit") Integer limit
    );

    /**
     * Body for addPhoto, serialized under the keys media and body_str.
     */
    class PostPhotoBody {

        @SerializedName("media")
        private final MediaUploadContainer media;

        @SerializedName("body_str")
        private final String bodyStr;

        public PostPhotoBody(MediaUploadContainer media, String bodyStr) {
            this.media = media;
            this.bodyStr = bodyStr;
        }

        /**
         * Builds the upload container from the upload event and params with the third argument
         * fixed to false, and takes the post text from params.description, so a null params
         * throws.
         */
        public PostPhotoBody(UploadToCloudinaryEvent image, UploadServiceParams params, MediaUploadTypeEnum mediaUploadTypeEnum) {
            this.media = new MediaUploadContainer(image, params, false, mediaUploadTypeEnum);
            this.bodyStr = params.description;
        }
    }
}
