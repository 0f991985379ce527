/*
 * Declares, for Retrofit, the HTTP calls the app makes about user profiles and the data around
 * them: profile reads and updates, blocking, followers, status posts, activity streams, songs,
 * events, avatars and media, access ids, data exports, trips, routines, workouts, meals, body
 * measurements, countries and languages. Each method's annotation fixes the HTTP verb and a URL
 * template, mostly assembled at compile time from the string constants at the top. Retrofit fills
 * the {placeholders} from @Path arguments and appends @Query and @Header arguments. The nested
 * classes are request and response bodies that the converter writes or reads field by field, using
 * the @SerializedName keys where they are given, plus small holders that bundle a profile id, a
 * ProfileApiType and a body. No state is kept between calls, so each method stands on its own.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.WorkoutModel;
import de.lorletec.api.modelnoproguard.lucy.LucyAuthLink;
import de.lorletec.api.modelnoproguard.lucy.LucyAuthLinkBody;
import de.lorletec.api.modelnoproguard.lucy.LucyRegisterBody;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.IbanInfo;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherStatus;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineCarousel;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.user.TrainingChallenge;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Templates that begin with "/" resolve from the host root and drop any path in the base URL,
 * while templates such as "api/profile/..." resolve against the base URL; both forms reach the
 * same path only when the base URL has no path of its own. The return types are BaseApiResponse
 * and EnvelopeApiResponse rather than Call, so the Retrofit instance that builds this interface
 * needs a call adapter able to produce them.
 */
public interface ProfileApi {

    /**
     * These are compile-time constants joined by plain concatenation, so a change to one alters
     * every annotation that uses it, and separators are not added for you.
     */
    String ME = "me";
    String API = "api";
    String STATUS = "status";
    String TYPE_PROFILE = "profile";
    String TYPE_PROFILES = "profiles";
    /**
     * PATH_PROFILE comes out as "/api/profile"; with "/" + ID appended it gives
     * "/api/profile/{id}", the template most profile calls start from.
     */
    String PATH_PROFILE = "/" + API + "/" + TYPE_PROFILE;
    String PATH_PROFILES = "/" + API + "/" + TYPE_PROFILES;
    String ID = "{id}";
    String MEDIA = "media";
    String MEDIAS = "medias";
    String UPLOAD = "upload";
    String VIDEOS = "videos";
    String PHOTOS = "photos";
    String PROFILE_ID = "{profileId}";
    /**
     * FLAGS, COUNT, NOTIFICATIONS, ENVELOPE, EXCLUDE_OWN, the SORT_BY_ and INCLUDE_ constants are
     * bare "key=value" text with no leading "?" or "&", so each use must put the right separator
     * in front.
     */
    String FLAGS = "includeFlags=true";
    String COUNT = "count=true";
    String ONLINE = "online";
    String QUERY = "query";
    String FOLLOWERS = "followers";
    String FOLLOWING = "following";
    String NOTIFICATIONS = "notifications=true";
    /**
     * REFERENCE and REFERENCE_ID let the generic calls below name a sub-resource at call time:
     * with reference "meal" and reference_id "x", "/api/profile/{id}/{reference}/{reference_id}"
     * becomes "/api/profile/{id}/meal/x".
     */
    String REFERENCE = "{reference}";
    String REFERENCE_ID = "{reference_id}";
    String MEAL = "meal";
    String MEALS = "meals";
    String BLOCKED_ID = "{blockedId}";
    String ENVELOPE = "envelope=true";
    String EXCLUDE_OWN = "exclude=own";
    String INCLUDE_SUBTARGETS = "subtargets=1";
    String INCLUDE_FLAGS_ON_TARGET = "includeFlagsOn=target";
    /**
     * Each of these holds two or more pairs already joined by "&", so one constant adds both the
     * include list and detach=true.
     */
    String INCLUDE_OWNER_AND_TARGET = "include=owner,target&detach=true";
    String INCLUDE_RELATIONS_OWNER_AND_TARGET = "include=relations,owner,target&detach=true";
    String INCLUDE_FAVORITES = "include=favorites.pois&detach=true";
    String SORT_BY_CREATED = "sort=created";
    String SORT_BY_USERNAME = "sort=username";
    String AT_POI = "settings.at_poi";
    String WILL_BE_AT_POI = "settings.will_be_at_poi";

    /**
     * PATH_INVITES is a bare segment; after PATH_PROFILE + "/" + ID it gives
     * "/api/profile/{id}/invites".
     */
    String PATH_INVITES = "invites";

    /**
     * The underscore-prefixed constants carry their own separator: _ENVELOPE opens the query
     * string with "?", while _FLAGS and _INCLUDE_OWNER start with "&" and so must follow a
     * template that already has a "?".
     */
    String _FLAGS = "&" + FLAGS;
    String _ENVELOPE = "?" + ENVELOPE;
    String _INCLUDE_OWNER = "&include=owner&detach=true";
    /**
     * _VACATION_INCLUDE holds the same include and select lists as VACATION_INCLUDE and
     * VACATION_SELECT, prefixed with detach=true, but as a separate literal, so an edit to one
     * must be copied to the other by hand to keep them equal.
     */
    String _VACATION_INCLUDE = "&detach=true&include=owner,participants.profile&select=owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination,participants.profile.username,participants.profile.media.thumb.cloudinary_id,participants.profile.media.defaultUrl,owner,participants.status";
    String VACATION_INCLUDE = "owner,participants.profile";
    String VACATION_SELECT = "owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination,participants.profile.username,participants.profile.media.thumb.cloudinary_id,participants.profile.media.defaultUrl,owner,participants.status";
    /**
     * VACATION_SELECT_SIMPLE names the owner and participant fields at top level, without the
     * nested username and thumbnail paths that VACATION_SELECT asks for.
     */
    String VACATION_SELECT_SIMPLE = "owner,participants.profile,participants.status,trip_start,trip_end,destination";

    /**
     * stream_select_base lists the type, target and video flag plus the photo, video and
     * owner-thumbnail fields; stream_select repeats every one of these and adds duration, workout,
     * meal, text, dates, counters and relation fields.
     */
    String stream_select_base = "sub_type,activity_type,target," +
            "has_video," +
            "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
            "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
            "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl";

    /**
     * The gym, project and global stream calls append this after "&select=", so a field newly read
     * from UserActivity in those streams must also be named here for those calls to request it.
     */
    String stream_select = "show_target,duration,sub_type," +
            "workout_data,workout_import.from,meal_data," +
            "activity_type,target,has_video," +
            "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
            "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
            "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl," +
            "owner.username,created,updated,body_str," +
            "act_cmn_count,act_lke_count,act_share_count," +
            "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId";


    /**
     * Holds a target id with paging values; page and limit are boxed Integers, so either may be
     * null.
     */
    class ProfilesRequest {
        private final String targetId;
        private final Integer page;
        private final Integer limit;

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

    // Profile Start

    @PUT("api/profile/" + ID + "/blocking/" + BLOCKED_ID)
    BaseApiResponse<BlockingResponse> blockUser(@Path("id") String profileId, @Path("blockedId") String blackedProfileId);

    /**
     * Same path as blockUser above, sent as DELETE instead of PUT. Both ids go into the path, and
     * Retrofit refuses a null path value, so neither may be null.
     */
    @DELETE("api/profile/" + ID + "/blocking/" + BLOCKED_ID)
    BaseApiResponse<BlockingResponse> unblockUser(@Path("id") String profileId, @Path("blockedId") String blackedProfileId);

    /**
     * The fixed "?sort=username" already opens the query string, so Retrofit appends page and
     * limit after it with "&" and leaves out whichever is null.
     */
    @GET("api/profile/" + ID + "/blocking?" + SORT_BY_USERNAME)
    BaseApiResponse<List<Profile>> blockedUsers(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Get a profile by id
     */
    @GET(PATH_PROFILE + "/" + ID)
    BaseApiResponse<Profile> getProfile(@Path("id") String profileId, @Query("select") String selectQuery,
        @Query("include") String includeQuery, @Query("exclude") String excludeQuery, @Query("detach") Boolean detach);

    /**
     * Get a profile by id and including authToken. Returns an envelope
     */
    @GET(PATH_PROFILE + "/" + ID + _ENVELOPE)
    EnvelopeApiResponse<Profile> getProfileAuth(@Path("id") String profileId, @Header("x-access-token") String authToken,
        @Query("select") String selectQuery, @Query("include") String includeQuery, @Query("exclude") String excludeQuery,
        @Query("detach") Boolean detach);

    /**
     * Uses the same "{id}" path as getProfile but sends only select, with no envelope flag and no
     * include, exclude or detach parameters.
     */
    @GET("api/profile/{id}")
    BaseApiResponse<Profile> getRaw(@Path("id") String profileId, @Query("select") String selectQuery);

    /**
     * Updates a profile by id and including authToken
     */
    @PATCH(PATH_PROFILE + "/" + ID)
    BaseApiResponse<Profile> update(@Path("id") String profileId, @Body RequestBody profilePartialJson,
        @Header("x-access-token") String authToken);

    /**
     * Updates a profile by id
     */
    @PATCH(PATH_PROFILE + "/" + ID)
    BaseApiResponse<Profile> update(@Path("id") String profileId, @Body RequestBody profilePartialJson);

    /**
     * Replaces a profile by id
     */
    @PUT(PATH_PROFILE + "/" + ID)
    BaseApiResponse<Void> update(@Path("id") String profileId, @Body Profile profile);

    /**
     * Upload a photo
     */
    @POST("/api/media/upload")
    BaseApiResponse<Media> uploadUserPhoto(@Body UploadMediaActivityRequest mediaRequest, @Query("related") String relatedType);

    /**
     * Get photos
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + PHOTOS + _ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getUserPhotos(@Path("id") String profileId,
        @Query("include") String includeQuery, @Query("detach") Boolean detach,
        @Query("includeFlags") Boolean flagsQuery, @Query("select") String selectQuery, @Query("page") int page, @Query("limit") int limit);

    /**
     * @return number of photos
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + PHOTOS + "?count=1")
    BaseApiResponse<Integer> countPhotos(@Path("id") String id);

    /**
     * Get videos
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + VIDEOS + _ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getUserVideos(@Path("id") String profileId, @Query("page") int page);

    /**
     * @return number of videos
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + VIDEOS + "?count=1")
    BaseApiResponse<Integer> countVideos(@Path("id") String id);

    /**
     * Get the status of a profile
     */
    @GET("/" + API + "/" + ID + "/" + STATUS)
    BaseApiResponse<UserActivity> getUserStatus(@Path("id") String profileId, @Query("includeEmpty") boolean includeEmpty);

    /**
     * Get the last status but return an envelope
     */
    @GET(PATH_PROFILE + "/{profileId}/global-status/{actId}" + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> getStatus(@Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * Create status
     */
    @POST(PATH_PROFILE + "/{profileId}/global-status" + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> createStatus(@Body RequestBody body, @Path("profileId") String profileId, @Query("dailyGroup") Boolean dailyGroup);

    /**
     * Update status
     */
    @PATCH(PATH_PROFILE + "/{profileId}/global-status/{actId}" + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> changeStatus(@Body RequestBody body, @Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * Unlike changeStatus, this PATCH has no {actId} segment and no envelope flag, so it goes to
     * the profile's global-status path itself and returns a plain BaseApiResponse.
     */
    @PATCH(PATH_PROFILE + "/{profileId}/global-status")
    BaseApiResponse<UserActivity> updateStatus(@Body RequestBody body, @Path("profileId") String profileId);

    /**
     * Sends DELETE to the same template that getStatus reads and changeStatus patches.
     */
    @DELETE(PATH_PROFILE + "/{profileId}/global-status/{actId}" + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> deleteStatus(@Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * Get a profile's media
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + MEDIAS + _ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getUserMedias(@Path("id") String id,
        @Query("include") String includeQuery, @Query("detach") Boolean detach,
        @Query("select") String selectQuery, @Query("page") int page, @Query("limit") int limit);

    /**
     * The fixed "&select=name,urls" limits each song to those two fields; page and limit are
     * appended after it and dropped when null.
     */
    @GET(PATH_PROFILE + "/" + PROFILE_ID + "/songs" + _ENVELOPE + "&select=name,urls")
    EnvelopeApiResponse<List<ArtistSong>> getArtistSongs(@Path("profileId") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Song paths use the singular "song" for one item, while the list call uses "songs".
     */
    @DELETE(PATH_PROFILE + "/" + PROFILE_ID + "/song/{id}")
    EnvelopeApiResponse<Void> deleteArtistSong(@Path("profileId") String profileId, @Path("id") String id);

    /**
     * The body is raw JSON in a RequestBody, so only the keys it holds go in the PATCH.
     */
    @PATCH(PATH_PROFILE + "/" + PROFILE_ID + "/song/{id}")
    EnvelopeApiResponse<Void> updateArtistSong(@Path("profileId") String profileId, @Path("id") String id, @Body RequestBody song);

    /**
     * The ArtistSong is serialized whole by the converter, unlike the raw partial JSON of the
     * PATCH above.
     */
    @POST(PATH_PROFILE + "/" + PROFILE_ID + "/song")
    EnvelopeApiResponse<Void> createArtistSong(@Path("profileId") String profileId, @Body ArtistSong song);

    /**
     * GET Profiles in Envelope
     */
    @GET(PATH_PROFILE + _ENVELOPE)
    EnvelopeApiResponse<List<Profile>> getProfilesList(@Query("profession") String profession,
        @Query("country") String country, @Query("select") String select,
        @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * GET Profile event as envelope
     */
    @GET(PATH_PROFILE + "/{profileId}/events" + _ENVELOPE)
    EnvelopeApiResponse<List<ProfileEvent>> getProfileEvents(@Path("profileId") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

	/**
	 * Events follow the songs pattern: plural "events" for the list, singular "event" with an
	 * {actId} for create, update and delete.
	 */
	@POST(PATH_PROFILE + "/{profileId}/event")
    EnvelopeApiResponse<Void> createProfileEvent(@Path("profileId") String profileId, @Body ProfileEvent event);

    @DELETE(PATH_PROFILE + "/{profileId}/event/{actId}")
    EnvelopeApiResponse<Void> deleteProfileEvent(@Path("profileId") String profileId, @Path("actId") String actId);

    @PATCH(PATH_PROFILE + "/{profileId}/event/{actId}")
    EnvelopeApiResponse<Void> updateProfileEvent(@Path("profileId") String profileId, @Path("actId") String actId, @Body RequestBody event);

	/**
     * Query profiles
     */
    @POST(PATH_PROFILE + "/" + QUERY + _ENVELOPE + "&" + SORT_BY_CREATED)
    EnvelopeApiResponse<List<Profile>> query(@Body QueryRequest body);

    /**
     * Query profiles
     * GET with pagination and search term
     */

    @GET(PATH_PROFILE + _ENVELOPE + "&" + SORT_BY_USERNAME)
    EnvelopeApiResponse<List<Profile>> query(@Query("q") String q, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * followers and following append "&sort=username" after the envelope flag and take boxed page
     * and limit, which are left out of the request when null.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + FOLLOWERS + _ENVELOPE + "&" + SORT_BY_USERNAME)
    EnvelopeApiResponse<List<Profile>> followers(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET(PATH_PROFILE + "/" + ID + "/" + FOLLOWING + _ENVELOPE + "&" + SORT_BY_USERNAME)
    EnvelopeApiResponse<List<Profile>> following(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The query variants take primitive int page and limit, so both are always sent, even when 0,
     * and they add the search term q but fix no sort order.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + FOLLOWERS + _ENVELOPE)
    EnvelopeApiResponse<List<Profile>> queryFollowers(@Path("id") String id, @Query("q") String q, @Query("page") int page, @Query("limit") int limit);

    @GET(PATH_PROFILE + "/" + ID + "/" + FOLLOWING + _ENVELOPE)
    EnvelopeApiResponse<List<Profile>> queryFollowing(@Path("id") String id, @Query("q") String q, @Query("page") int page, @Query("limit") int limit);

    /**
     * Everything except the two search values is fixed in the template, including limit and the
     * selected thumbnail fields; q and searchTerms are dropped when null.
     */
    @GET("api/conversation/friends?limit=0&select=username,media.thumb.cloudinary_id,media.thumb.cloudinary_name,media.thumb.width,media.thumb.height")
    BaseApiResponse<List<Profile>> queryFriends(@Query("q") String q, @Query("searchTerms") String searchTerms);

    /**
     * Builds
     * "api/text-search?envelope=true&select=title,username,type,refId&target_type=poi,profile&onlyFriends=1"
     * and then appends autosuggest, project and limit; limit is a primitive int, so it is always
     * sent.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET("api/text-search?" +
            ENVELOPE +
            "&select=title,username,type,refId" +
            "&target_type=poi,profile" +
            "&onlyFriends=1"
    )
    EnvelopeApiResponse<List<AutoSuggest>> queryAutosuggest(@Query("autosuggest") String searchTerm, @Query("project") String projectId, @Query("limit") int limit);

    /**
     * The template expands to
     * "api/poi/{poiId}/stream?envelope=true&includeFlags=true&include=...&detach=true&select="
     * followed by stream_select; x-lang travels as a header and is skipped when null.
     */
    @GET("api/poi/{poiId}/stream" + _ENVELOPE + _FLAGS + "&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true" + "&select=" + stream_select)
    EnvelopeApiResponse<List<UserActivity>> getGymStream(@Header("x-lang") String langCode, @Path("poiId") String poiId, @Query("has_video") Boolean hasVideo, @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Unlike the gym, project and global streams, this one fixes no select list, so the server
     * chooses which fields come back; it also fixes includeFlagsOn=target and dailyGroup=1.
     */
    @GET("api/profile/{id}/stream" + _ENVELOPE + "&" + "include=relations,owner,target&detach=true&includeFlags=true&includeFlagsOn=target&dailyGroup=1")
    EnvelopeApiResponse<List<UserActivity>> getProfileStream(@Header("x-lang") String langCode, @Path("id") String profileId,
                                                             @Query("activity_type") String activityTypeQuery, @Query("sort") String sortQuery,
                                                             @Query("exclude") String excludeQuery, @Query("has_video") Boolean hasVideoQuery, @Query("page") Integer pageQuery,
                                                             @Query("limit") Integer limitQuery);

    /**
     * Here every include, detach and flag setting is a parameter rather than fixed text, so a null
     * argument leaves that key out of the request entirely.
     */
    @GET("api/profile/{id}/personal-stream" + _ENVELOPE + "&dailyGroup=1")
    EnvelopeApiResponse<List<UserActivity>> getPersonalStream(@Header("x-lang") String langCode, @Path("id") String profileId,
                                                              @Query("includeRoutine") Integer includeRoutineQuery,
                                                              @Query("has_video") Boolean hasVideoQuery,
                                                              @Query("include") String includeQuery,
                                                              @Query("detach") Boolean detachQuery,
                                                              @Query("includeFlags") Boolean includeFlagsQuery,
                                                              @Query("includeFlagsOn") String includeFlagsOnQuery,
                                                              @Query("sort") String sortQuery,
                                                              @Query("exclude") String excludeQuery,
                                                              @Query("page") Integer pageQuery,
                                                              @Query("limit") Integer limitQuery);

    /**
     * Same fixed include and select as getGymStream, but written as "?" + ENVELOPE + "&" + FLAGS
     * rather than _ENVELOPE + _FLAGS; both expand to "?envelope=true&includeFlags=true".
     */
    @GET("api/project/{projectId}/stream?" + ENVELOPE + "&" + FLAGS + "&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true" + "&select=" + stream_select)
    EnvelopeApiResponse<List<UserActivity>> getProjectStream(@Header("x-lang") String langCode, @Path("projectId") String projectId,
                                                             @Query("project") String projectTypes, @Query("has_video") Boolean hasVideo, @Query("sort") String sort,
                                                             @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The leading "/" makes this resolve from the host root; the query also carries dailyGroup=1,
     * like the profile and personal streams.
     */
    @GET("/api/profile/global-stream?" +
            ENVELOPE + "&" + FLAGS + "&dailyGroup=1" + "&" +
            "include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true" + "&" +
            "select=" + stream_select
    )
    EnvelopeApiResponse<List<UserActivity>> getGlobalStream(
            @Header("x-lang") String langCode,
            @Query("project") String projectTypes,
            @Query("has_video") Boolean hasVideo,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * Posts an InviteBody, which serializes to a single "sub_type" key, to
     * "/api/profile/{id}/invites?envelope=true".
     */
    @POST(PATH_PROFILE + "/" + ID + "/" + PATH_INVITES + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> invite(@Path("id") String id, @Body InviteBody body);

    /**
     * No body is sent; the whole PATCH is expressed by the three path values.
     */
    @PATCH(PATH_PROFILE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID)
    BaseApiResponse<Void> patchParticular(@Path("id") String id, @Path("reference") String reference, @Path("reference_id") String referenceId);

    /**
     * put and delete share "/api/profile/{id}/{reference}" and send no body.
     */
    @PUT(PATH_PROFILE + "/" + ID + "/" + REFERENCE)
    BaseApiResponse<Void> put(@Path("id") String id, @Path("reference") String reference);

    /**
     * createUpdMess, createInvite and createAct POST to the same template and differ only in the
     * body type, which decides the JSON the converter writes.
     */
    @POST(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> createUpdMess(@Body UpdateMessageBody body, @Path("id") String id, @Path("reference") String reference);

    @POST(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> createInvite(@Body InviteBody body, @Path("id") String id, @Path("reference") String reference);

    @POST(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> createAct(@Body ActivityApi.ActivityPostBody body, @Path("id") String id, @Path("reference") String reference);

    /**
     * Same base path as the getList calls, but parsed as a single UserActivity and sent with no
     * include or paging parameters.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> get(@Path("id") String id, @Path("reference") String reference);

    /**
     * Absolute path with the plural "profiles" segment; poi, select and limit are appended after
     * "?envelope=true".
     */
    @GET("/api/profiles?" + ENVELOPE)
    EnvelopeApiResponse<List<Profile>> getGymMembers(@Query("poi") String poiId, @Query("select") String selectQuery,
                                                     @Query("limit") Integer limit);

    /**
     * Expands to
     * "/api/{id}/personal-stream?envelope=true&include=relations,owner,target&detach=true&exclude=own&notifications=true",
     * then adds created, page, limit and sort; this path has no "profile" segment, unlike
     * getPersonalStream.
     */
    @GET("/" + API + "/" + ID + "/personal-stream" + _ENVELOPE + "&" + INCLUDE_RELATIONS_OWNER_AND_TARGET + "&" + EXCLUDE_OWN + "&" + NOTIFICATIONS)
    EnvelopeApiResponse<List<UserActivity>> getNotifications(@Path("id") String id, @Query("created") String created, @Query("page") Integer page, @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * Same path and fixed filters as getNotifications, with count=true in place of the include
     * list, so the envelope wraps an Integer instead of a list.
     */
    @GET("/" + API + "/" + ID + "/personal-stream" + _ENVELOPE + "&" + COUNT + "&" + EXCLUDE_OWN + "&" + NOTIFICATIONS)
    EnvelopeApiResponse<Integer> getNotificationsCount(@Path("id") String id, @Query("created") String created);

    /**
     * The two getList overloads share a name, and Java picks one by its argument list: five
     * arguments for this one, eight for the next.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE + "&" + INCLUDE_OWNER_AND_TARGET)
    EnvelopeApiResponse<List<UserActivity>> getList(@Path("id")String id, @Path("reference") String reference, @Query("type") String type, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The pieces join to
     * "...?envelope=true&include=relations,owner,target&detach=true&includeFlags=true&includeFlagsOn=target",
     * so _FLAGS is safe here because a "?" came before it.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE + "&" + INCLUDE_RELATIONS_OWNER_AND_TARGET + _FLAGS + "&" + INCLUDE_FLAGS_ON_TARGET)
    EnvelopeApiResponse<List<UserActivity>> getList(@Path("id") String id, @Path("reference") String reference, @Query("activity_type") String activityTypeQuery, @Query("sort") String sort, @Query("exclude") String excludeQuery, @Query("has_video") Boolean hasVideo, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Same fixed query as the eight-argument getList plus exclude=own, with no activity type,
     * sort, exclude or video parameters.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + REFERENCE + _ENVELOPE + "&" + INCLUDE_RELATIONS_OWNER_AND_TARGET + _FLAGS + "&" + INCLUDE_FLAGS_ON_TARGET + "&" + EXCLUDE_OWN)
    EnvelopeApiResponse<List<UserActivity>> getListExcludeOwn(@Path("id") String id, @Path("reference") String reference, @Query("page") Integer page, @Query("limit") Integer limit);

    @DELETE(PATH_PROFILE + "/" + ID + "/" + REFERENCE)
    BaseApiResponse<Void> delete(@Path("id") String id, @Path("reference") String reference);

    /**
     * @return number of followers
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + FOLLOWERS + "?count=1")
    BaseApiResponse<Integer> countFollowers(@Path("id") String id);

    /**
     * Update an avatar
     *
     * @return finished avatar media object, if not null
     */
    @POST(PATH_PROFILE + "/" + ID + "/" + MEDIA + "/thumb")
    BaseApiResponse<Avatar> updateAvatar(@Path("id") String id, @Body UpdateAvatarRequest avatar, @Query("related") String relatedType);

    /**
     * Expands to "/api/profile/{profileId}/media/advertisement", the same POST path that
     * updateAdvertImage below spells with a literal.
     */
    @POST(PATH_PROFILE + "/" + PROFILE_ID + "/" + MEDIA + "/advertisement")
    BaseApiResponse<MediaContainer> uploadAdvertImage(@Path("profileId") String id, @Body MediaRequest mediaRequest);
    @POST(PATH_PROFILE + "/" + PROFILE_ID + "/media/advertisement")
    BaseApiResponse<MediaContainer> updateAdvertImage(@Path("profileId") String id, @Body MediaRequest mediaRequest);

    /**
     * Shares the "/media/thumb" path with updateAvatar, as a DELETE with no body.
     */
    @DELETE(PATH_PROFILE + "/" + ID + "/" + MEDIA + "/thumb")
    BaseApiResponse<Void> deleteAvatar(@Path("id") String id);

    // Profile End

    // AccessId Start

    @POST("api/accessid")
    BaseApiResponse<AccessId> createAccessId(@Body AccessId accessId);

    /**
     * modelId fills a path segment, so it must not be null.
     */
    @DELETE("api/accessid/{modelId}")
    BaseApiResponse<Void> deleteAccessId(@Path("modelId") String modelId);

    /**
     * Get own AccessId
     */
    @GET("api/accessid/own")
    EnvelopeApiResponse<AccessId> getMyAccessId();

    /**
     * Partial update, as with the profile PATCH: only the keys in the raw JSON are sent.
     */
    @PATCH("api/accessid/{modelId}")
    BaseApiResponse<Void> updateAccessId(@Path("modelId") String modelId, @Body RequestBody partialJson);

    /**
     * Request to export user data
     */
    @POST("/api/profile/data-export" + "?" + ENVELOPE)
    EnvelopeApiResponse<DataExportRequest> requestExportUserData();

    /**
     * Request user-data-exports with status
     */
    @GET("/api/profile/data-export?" + ENVELOPE + "&select=id,created,status")
    EnvelopeApiResponse<List<DataExportRequest>> getRequestsExportUserData();

    /**
     * Download user-data-export
     */
    @GET("/api/profile/data-export/{requestId}")
    @Streaming
    BaseApiResponse<ResponseBody> downloadExportUserData(@Path("requestId") String requestId);

    /**
     * Creating a train-together entry sends no body; only the profile id in the path.
     */
    @POST("api/profile/{profileId}/train2gether")
    BaseApiResponse<Void> createTrainTogether(@Path("profileId") String profileId);

    /**
     * The status is posted as a serialized TrainTogetherStatus object, not as raw JSON.
     */
    @POST("api/profile/{profileId}/train2getherStatus")
    BaseApiResponse<Void> changeTrainTogetherStatus(@Path("profileId") String profileId, @Body TrainTogetherStatus status);

    /**
     * Every filter is a String or boxed type, so each null one is simply left out of the query.
     */
    @GET("api/profile/train2gether")
    BaseApiResponse<List<TrainTogetherStatus>> getTrainTogetherList(@Query("target") String targetId,
                                                                    @Query("status") String status,
                                                                    @Query("owner") String ownerId,
                                                                    @Query("select") String select,
                                                                    @Query("include") String include,
                                                                    @Query("detach") Boolean detach,
                                                                    @Query("page") Integer page,
                                                                    @Query("limit") Integer limit);

    /**
     * All filters are fixed in the URL, including limit=1, so the method takes no arguments; the
     * result is still parsed as a List.
     */
    @GET("api/accessid/own?access_type=workout&select=access_code&sort=-updated&limit=1")
    BaseApiResponse<List<AccessId>> getMyWorkoutId();

    /**
     * sort and limit=1 are fixed; profile and poi are optional and dropped when null.
     */
    @GET("/api/training-challenge?" + ENVELOPE + "&sort=-updated" + "&limit=1")
    EnvelopeApiResponse<List<TrainingChallenge>> getTrainingChallenge(@Query("profile") String profileId, @Query("poi") String poiId);

    /**
     * The IBAN is passed as a query parameter, so it becomes part of the request URL.
     */
    @GET("api/finapi/get-bank-info")
    BaseApiResponse<IbanInfo> getIbanInfo(@Query("iban") String iban);

    /**
     * An absolute "/auth/..." path outside "/api"; both Lucy calls carry the KEEP_PROJECT header.
     */
    @POST("/auth/luci/register")
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<Void> registerLucy(@Body LucyRegisterBody login);
    @POST("api/poi/{poiId}/luci-auth-link")
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<LucyAuthLink> getLucyAuthLink(@Path("poiId") String poiId, @Body LucyAuthLinkBody body);

    /**
     * Here a literal "?" opens the query with INCLUDE_OWNER_AND_TARGET and ENVELOPE follows after
     * "&", the reverse of the usual order; the server receives the same set of pairs.
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + MEALS + "?" + INCLUDE_OWNER_AND_TARGET + "&" + ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getMeals(@Path("id") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Meal and workout updates take raw JSON and return the changed UserActivity, while their
     * deletes return Void.
     */
    @PATCH("/api/profile/{profileId}/meal/{id}")
    BaseApiResponse<UserActivity> updateMeals(@Path("profileId") String profileId, @Path("id") String id, @Body RequestBody body);

    /**
     * Expands to "/api/profile/{profileId}/meal/{id}", the same path updateMeals writes out as a
     * literal.
     */
    @DELETE(PATH_PROFILE + "/" + PROFILE_ID + "/" + MEAL + "/{id}")
    BaseApiResponse<Void> deleteMeal(@Path("profileId") String profileId, @Path("id") String id);

    @PATCH("/api/profile/{profileId}/workout/{id}")
    BaseApiResponse<UserActivity> updateWorkouts(@Path("profileId") String profileId, @Path("id") String id, @Body RequestBody body);

    @DELETE(PATH_PROFILE + "/" + PROFILE_ID + "/workout/{id}")
    BaseApiResponse<Void> deleteWorkout(@Path("profileId") String profileId, @Path("id") String id);

    /**
     * Lists comments on one target: limit=50, activity_type=comment, sort=created, the owner
     * include and a select list are all fixed, and target is the only argument.
     */
    @GET("/api/acts?" + ENVELOPE + _FLAGS + _INCLUDE_OWNER +
            "&limit=50" +
            "&activity_type=comment" +
            "&select=body_str,updated,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl," +
                    "target,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                    "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,has_video,act_cmn_count,act_lke_count&sort=created")
    EnvelopeApiResponse<List<UserActivity>> getActivityComments(@Query("target") String id);

    /**
     * The literal path here matches the one invite posts to via PATH_INVITES, read back as a list.
     */
    @GET("/api/profile/{id}/invites" + _ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getInvites(@Path("id") String profile);


    /**
     * Retrieve vacations of a profile, sorted by start
     */
    @GET("api/profile/{profileId}/trip" + "?" + ENVELOPE + "&sort=trip_start")
    EnvelopeApiResponse<List<VacationPost>> getFutureVacationsByProfile(
            @Path("profileId") String profileId,
            @Query("trip_end") String tripEndAfter,
            @Query("select") String selectQuery,
            @Query("include") String includeQuery, @Query("detach") Boolean detachQuery);

    /**
     * Without the envelope and with only a select parameter, this returns plain Vacation objects
     * instead of VacationPost.
     */
    @GET("api/profile/{profileId}/trip" + "?sort=trip_start")
    BaseApiResponse<List<Vacation>> getFutureVacationsByProfileSimple(
            @Path("profileId") String profileId,
            @Query("trip_end") String tripEndAfter,
            @Query("select") String selectQuery);

    /**
     * createVacation posts a Vacation and gets an envelope back; createVacationNew posts a
     * VacationPost and reads a plain Vacation.
     */
    @POST("api/trip" + "?" + ENVELOPE)
    EnvelopeApiResponse<Vacation> createVacation(@Body Vacation vacation);

    @POST("api/trip")
    BaseApiResponse<Vacation> createVacationNew(@Body VacationPost vacation);

    /**
     * detach=true is fixed; select and include are appended and dropped when null.
     */
    @GET("api/trip/{id}?detach=true")
    BaseApiResponse<VacationPost> getVacation(@Path("id") String vacationId, @Query("select") String selectQuery, @Query("include") String includeQuery);


    /**
     * The trip actions below each go to "api/trip/{id}" or "api/trip/{id}/<action>" with no body;
     * invite and kick add the participant's profile id as a second path value.
     */
    @DELETE("api/trip/{id}")
    BaseApiResponse<Void> deleteVacation(@Path("id") String tripId);

    @POST("api/trip/{id}/decline")
    BaseApiResponse<Void> declineToVacation(@Path("id") String tripId);

    @POST("api/trip/{id}/accept")
    BaseApiResponse<Void> acceptToVacation(@Path("id") String tripId);

    @POST("api/trip/{id}/leave")
    BaseApiResponse<Void> leaveFromVacation(@Path("id") String tripId);

    @POST("api/trip/{id}/invite/{profileId}")
    BaseApiResponse<Void> inviteToVacation(@Path("id") String tripId, @Path("profileId") String profileId);

    @POST("api/trip/{id}/kick/{profileId}")
    BaseApiResponse<Void> kickFromVacation(@Path("id") String tripId, @Path("profileId") String participantProfileId);

    /**
     * Uses _ENVELOPE, so the template becomes "api/trip/{id}?envelope=true".
     */
    @PATCH("api/trip/{id}" + _ENVELOPE)
    EnvelopeApiResponse<Vacation> updateVacation(@Path("id") String vacationId, @Body RequestBody vacation);

    //trial training
    @GET("api/tickets?presence_confirmed=true" + "&" + "guest_client=-$null&count=1")
    BaseApiResponse<Integer> trialTrainingCompleted(@Query("guest_poi") String poiId, @Header("x-access-token") String authToken);

    /**
     * Get list of routines with pagination
     */
    @GET("api/routine/all")
    BaseApiResponse<List<Routine>> getRoutines(@Query("routine_category") String categoryId,
                                               @Query("page") Integer page,
                                               @Query("limit") Integer limit,
                                               @Header("x-lang") String lang);

    /**
     * Get the routine diary carousel
     */
    @GET("api/routine/diary")
    BaseApiResponse<List<RoutineCarousel>> getCarousel(@Query("page") Integer page,
                                                       @Query("limit") Integer limit,
                                                       @Header("x-lang") String lang);

    /**
     * Get routine profiles
     */
    @GET("api/routineprofile")
    BaseApiResponse<List<RoutineProfile>> getRoutineProfiles(@Query("routine_category") String categoryId,
                                                             @Query("status") String status,
                                                             @Query("include") String include,
                                                             @Query("detach") Boolean detach,
                                                             @Query("select") String select,
                                                             @Query("page") Integer page,
                                                             @Query("limit") Integer limit,
                                                             @Header("x-lang") String lang);

    /**
     * select narrows the returned fields and is left out when null.
     */
    @GET("api/routineprofile/{id}")
    BaseApiResponse<RoutineProfile> getRoutineProfile(@Path("id") String id, @Query("select") String select);

    @PATCH("api/routineprofile/{id}")
    BaseApiResponse<RoutineProfile> updateRoutineProfile(@Path("id") String id, @Body RequestBody body);

    /**
     * Marked done with a GET; day is optional and dropped when null.
     */
    @GET("api/routine/{id}/done")
    BaseApiResponse<Void> doneRoutine(@Path("id") String routineId, @Query("day") Integer day);

    /**
     * include=routine&detach=true is fixed; the x-lang header is skipped when null.
     */
    @GET("api/routinereminds/{id}?include=routine&detach=true")
    BaseApiResponse<RoutineReminder> getReminder(@Path("id") String id, @Header("x-lang") String lang);

    /**
     * Every filter is optional; start and end dates are passed through as strings, with no
     * formatting done here.
     */
    @GET("api/routinereminds")
    BaseApiResponse<List<RoutineReminder>> getReminders(@Query("routine") String routineId,
                                                        @Query("day") Integer day,
                                                        @Query("start_date") String start,
                                                        @Query("end_date") String end,
                                                        @Query("select") String select,
                                                        @Query("sort") String sort,
                                                        @Query("include") String include,
                                                        @Query("detach") Boolean detach,
                                                        @Query("page") Integer page,
                                                        @Query("limit") Integer limit,
                                                        @Header("x-lang") String lang);

    /**
     * A GET with no body or query parameters.
     */
    @GET("api/routine/{id}/remind-later")
    BaseApiResponse<Void> addReminders(@Path("id") String id);

    @DELETE("api/routinereminds/{id}")
    BaseApiResponse<Void> deleteReminder(@Path("id") String reminderId);

    /**
     * sort, limit, status filter and select are all fixed; includeFNCF is the only argument and is
     * left out when null.
     */
    @GET("api/workout?sort=-created&limit=1&progress.status=-completed&select=progress.completed,weeks,days,title")
    BaseApiResponse<List<WorkoutModel>> getLastWorkout(@Query("includeFNCF") Boolean includeFNCF);
    /**
     * Get all workout for a profile
     */
    @GET("api/workout?sort=-created")
    BaseApiResponse<List<WorkoutModel>> getWorkouts(@Query("profile") String profileId,
                                                    @Query("select") String select,
                                                    @Query("page") Integer page,
                                                    @Query("limit") Integer limit);

    /**
     * Expands to
     * "/api/profile/{id}?include=favorites.pois&detach=true&envelope=true&select=favorites".
     */
    @GET(PATH_PROFILE + "/" + ID + "?" + INCLUDE_FAVORITES + "&" + ENVELOPE + "&select=favorites")
    EnvelopeApiResponse<Profile> getProfileWithFavorites(@Path("id") String profileId);

    /**
     * Both body-photo calls use the literal "me" segment in place of a profile id and PUT the
     * Media object whole.
     */
    @PUT("api/profile/me/media/body_before")
    BaseApiResponse<MediaContainer> updatePhotoBodyBefore(@Body Media photo);

    @PUT("api/profile/me/media/body_after")
    BaseApiResponse<MediaContainer> updatePhotoBodyAfter(@Body Media photo);

    /**
     * Private info is created with POST on "api/profile-info", patched by its own id, and read by
     * profile id through "api/profiles/{profileId}/private-info".
     */
    @PATCH("api/profile-info/{profileInfoId}")
    BaseApiResponse<PrivateInfo> updatePrivateInfo(@Path("profileInfoId") String profileInfoId, @Body RequestBody info);

    @POST("api/profile-info")
    BaseApiResponse<PrivateInfo> createPrivateInfo(@Body RequestBody info);

    @GET("api/profiles/{profileId}/private-info")
    BaseApiResponse<PrivateInfo> getPrivateInfo(@Path("profileId") String profileId, @Query("select") String select);

    /**
     * The owner id goes in the query while the measurement goes in the body.
     */
    @POST("api/bodymeasurement")
    BaseApiResponse<BodyMeasurement> createBodyMeasurement(@Query("owner") String ownerId, @Body BodyMeasurement measurement);

    /**
     * select and sort are fixed; owner, measurement type, page and limit are optional.
     */
    @GET("api/bodymeasurement?select=date,value,measurement_type,id&sort=-date")
    BaseApiResponse<List<BodyMeasurement>> getBodyMeasurement(@Query("owner") String ownerId,
                                                              @Query("measurement_type") String measurementType,
                                                              @Query("page") Integer page,
                                                              @Query("limit") Integer limit);

    /**
     * Reads only the body_measurement field of the profile, inside an envelope.
     */
    @GET("api/profile/{id}?" + ENVELOPE + "&select=body_measurement")
    EnvelopeApiResponse<Profile> getBodyMeasurementSummary(@Path("id") String profileId);

    @PATCH("api/bodymeasurement/{id}")
    BaseApiResponse<BodyMeasurement> updateBodyMeasurement(@Path("id") String id, @Body RequestBody body);

    @DELETE("api/bodymeasurement/{id}")
    BaseApiResponse<Void> deleteBodyMeasurement(@Path("id") String id);

    /**
     * The tenant value is sent under the query key "teenant"; code is optional.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET("api/country?" + ENVELOPE + "&select=code,name,country_project&limit=0")
    EnvelopeApiResponse<ArrayList<Country>> getCountries(@Query("code") String code, @Query("teenant") String tenant);

    /**
     * Like getCountries, this declares ArrayList rather than List as the envelope content.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET("api/language?" + ENVELOPE + "&select=code,name&limit=0")
    EnvelopeApiResponse<ArrayList<LanguageModel>> getLanguages(@Query("project") String project);

    /**
     * select and limit=0 are fixed; the language goes in the x-lang header.
     */
    @GET("api/activitytag?select=tag,category,sub_category,refId&limit=0")
    BaseApiResponse<List<CustomTag>> getCustomTags(@Header("x-lang") String lang);

    @GET("/api/coupon")
    BaseApiResponse<List<Coupon>> getCoupons(@Query("page") Integer page, @Query("limit") Integer limit);

    @Headers("KEEP_PROJECT: 1")
    @GET
    @Streaming
    BaseApiResponse<ResponseBody> downloadRawFile(@Url String url);

    /**
     * Each filter is its own nullable query key, and Retrofit drops null ones, so only the filters
     * that are set reach the server.
     */
    @GET("/api/profiles")
    BaseApiResponse<List<Profile>> filteredUsers(
            @Query("filterProject") String filterProject,
            @Query("q") String search,
            @Query("searchTerms") String searchTerms,
            @Query("age") String age,
            @Query("poi") String poiId,
            @Query("address.city") String city,
            @Query("country") String country,
            @Query("gender") String gender,
            @Query("media.thumb.cloudinary_id") String cloudinaryId,
            @Query(AT_POI) String idAtPoi,
            @Query("settings.looking_for") String lookingFor,
            @Query("settings.vacation_start") String vacationStart,
            @Query("settings.vacation_end") String vacationEnd,
            @Query("settings.workout.is_seeking_partner") Boolean seekingTrainingPartner,
            @Query("profession") String profession,
            @Query("sub_profession") String subProfession,
            @Query("exclude") String exclude,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("select") String select,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * Takes the filters of filteredUsers except filterProject, the cloudinary id, exclude,
     * include, detach, select, sort and paging, with count=1 fixed; a filter added to one list has
     * to be added to the other for the count to match the list.
     */
    @GET("/api/profiles" + "?count=1")
    BaseApiResponse<Integer> getCount(@Query("q") String search,
                                      @Query("searchTerms") String searchTerms,
                                      @Query("age") String age,
                                      @Query("poi") String poiId,
                                      @Query("address.city") String city,
                                      @Query("country") String country,
                                      @Query("gender") String gender,
                                      @Query(AT_POI) String idAtPoi,
                                      @Query("settings.looking_for") String lookingFor,
                                      @Query("settings.vacation_start") String vacationStart,
                                      @Query("settings.vacation_end") String vacationEnd,
                                      @Query("settings.workout.is_seeking_partner") Boolean seekingTrainingPartner,
                                      @Query("profession") String profession,
                                      @Query("sub_profession") String subProfession);

    /**
     * Both POI member calls fix limit=1000; incoming members filter on WILL_BE_AT_POI and present
     * members on AT_POI.
     */
    @GET("/api/profiles" + _ENVELOPE + "&limit=1000")
    EnvelopeApiResponse<List<Profile>> getIncomingPoiMembers(@Query(WILL_BE_AT_POI) String poiId);

    @GET("/api/profiles" + _ENVELOPE + "&limit=1000")
    EnvelopeApiResponse<List<Profile>> getPresentPoiMembers(@Query(AT_POI) String poiId, @Query("select") String select);

    /**
     * The select list is fixed to username, thumbnail and status; page, limit and sort are
     * optional.
     */
    @GET(PATH_PROFILE + _ENVELOPE + "&select=username,media.thumb.cloudinary_id,media.thumb.imageUrl,settings.status")
    EnvelopeApiResponse<List<Profile>> getCommunityListHomeScreen(@Query("page") Integer page, @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * The search term is sent under "search", not "q" as in the other profile searches.
     */
    @GET(PATH_PROFILE + "/" + ONLINE + _ENVELOPE + "&" + SORT_BY_USERNAME)
    EnvelopeApiResponse<List<Profile>> getOnlineProfiles(@Query("page") Integer page, @Query("limit") Integer limit, @Query("search") String searchTerms);

    /**
     * Get dynamic data to a profile
     */
    @GET(PATH_PROFILE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID + _ENVELOPE)
    EnvelopeApiResponse<UserActivity> getParticular(@Path("id") String profileId, @Path("reference") String reference,
                                      @Path("reference_id") String referenceId);

    /**
     * Deletes one reference item; deleteParticularList below uses the same template with several
     * ids.
     */
    @DELETE(PATH_PROFILE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID)
    BaseApiResponse<Void> deleteParticular(@Path("id") String profileId, @Path("reference") String reference,
                                           @Path("reference_id") String referenceId);

    /**
     * The ids come joined with commas into one {reference_id} segment. With "a,b" the path ends in
     * "/a,b", so all ids go in one DELETE.
     */
    @DELETE(PATH_PROFILE + "/" + ID + "/" + REFERENCE + "/{reference_id}")
    BaseApiResponse<Void> deleteParticularList(@Path("id") String profileId, @Path("reference") String reference,
                                           @Path("reference_id") String referenceIds);

    /**
     * Body of uploadUserPhoto, written as a "media" object and a top-level "desc" string.
     */
    class UploadMediaActivityRequest {
        @SerializedName("media")
        private MediaRequest media;

        @SerializedName("desc")
        private String comment;

        public UploadMediaActivityRequest(String cloudinaryId, String comment, MediaTypeEnum mediaType, String source, String filePath, MediaUploadTypeEnum mediaUploadType) {
            // This passes comment twice, as the media desc and below as the desc comment. The null
            // slots are fields that are not set.
            this.media = new MediaRequest(cloudinaryId, null, mediaType, source, comment, filePath, null, mediaUploadType);
            this.comment = comment;
        }

        /**
         * This form copies the media's own description into the MediaRequest and leaves comment
         * null, so no top-level desc value is set; getDescription is called on media, so it must
         * not be null.
         */
        public UploadMediaActivityRequest(Media media, MediaTypeEnum mediaType, MediaUploadTypeEnum mediaUploadType) {
            this.media = new MediaRequest(media, mediaType, media.getDescription(), null, null, mediaUploadType);
        }
    }

    class UpdateAvatarRequest {

        @SerializedName("cloudinary_id")
        private String cloudinaryId;

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        @SerializedName("desc")
        private String comment;

        @SerializedName("title")
        private String title;

        @SerializedName("source")
        private String source;

        private String[] tags;


        /**
         * The comment goes to "desc", and "title" is taken from the last path segment of
         * imageUrlForTitle instead. imageUrl is sent as "source".
         */
        public UpdateAvatarRequest(String cloudinaryId, int width, int height, String imageUrl, String comment, String imageUrlForTitle) {
            this.cloudinaryId = cloudinaryId;
            this.width = width;
            this.height = height;
            this.comment = comment;
            // For "a/b/pic.jpg", lastIndexOf("/") is 3, so title is "pic.jpg"; with no "/" it is
            // -1 and the start becomes 0, giving the whole string; a value ending in "/" gives "".
            if (!Empty.isStringEmpty(imageUrlForTitle)) {
                try {
                    this.title = imageUrlForTitle.substring(imageUrlForTitle.lastIndexOf("/")+1);
                } catch (Exception e) {
                    this.title = "";
                }
            } else {
                // When Empty.isStringEmpty reports the input as empty, title is set to an empty
                // string rather than left null.
                this.title = "";
            }
            this.source = imageUrl;
            // The one tag is the type string of AVATAR_IMAGE.
            this.tags = new String[]{MediaUploadTypeEnum.AVATAR_IMAGE.type};
        }
    }

    /**
     * Response payload of blockUser and unblockUser, read from the "blocker" key.
     */
    class BlockingResponse {
        @SerializedName("blocker")
        public final Profile blocker;

        public BlockingResponse(Profile blocker) {
            this.blocker = blocker;
        }
    }

    /**
     * Holds a profile id and a ProfileApiType. The only constructor sets referenceId and
     * referenceIds to null, and the fields are final, so in every instance, subclasses included,
     * they stay null.
     */
    class ProfileRequest {
        public final String profileId;
        public final ProfileApiType profileApiType;
        public final String referenceId;
        public final List<String> referenceIds;

        public ProfileRequest(String profileId, ProfileApiType profileApiType) {
            this.profileId = profileId;
            this.profileApiType = profileApiType;
            this.referenceId = null;
            this.referenceIds = null;
        }
    }

    /**
     * Adds a public, mutable body of the same type that createInvite posts.
     */
    class ProfileRequestInvite extends ProfileRequest {
        public InviteBody body;

        public ProfileRequestInvite(String profileId, ProfileApiType profileApiType, InviteBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }

    class ProfileRequestActivity extends ProfileRequest {
        public ActivityApi.ActivityPostBody body;

        /**
         * Starts from a fresh ActivityPostBody, so body is never null after this constructor.
         */
        public ProfileRequestActivity(String profileId, ProfileApiType profileApiType) {
            super(profileId, profileApiType);
            this.body = new ActivityApi.ActivityPostBody();
        }

        public ProfileRequestActivity(String profileId, ProfileApiType profileApiType, ActivityApi.ActivityPostBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }

    class UpdateMessageBody {
        private UserActivity userActivity;

        public UpdateMessageBody(UserActivity userActivity) {
            this.userActivity = userActivity;
        }
    }

    class InviteBody {
        @SerializedName("sub_type")
        private String subType;

        /**
         * getName is called at once, so a null inviteType throws NullPointerException here.
         */
        public InviteBody(InviteType inviteType) {
            this.subType = inviteType.getName();
        }
    }

    /**
     * Pairs an UpdateMessageBody, the body type createUpdMess posts, with the id and type held by
     * ProfileRequest.
     */
    class ProfileRequestUpdateMess extends ProfileRequest {
        public UpdateMessageBody body;

        public ProfileRequestUpdateMess(String profileId, ProfileApiType profileApiType, UpdateMessageBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }
}
