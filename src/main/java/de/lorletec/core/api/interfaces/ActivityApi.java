/*
 * Declares the Retrofit endpoints for reading, creating, patching, deleting and reporting
 * activities, media, ratings and saved or hidden posts, plus Runtastic import settings, together
 * with the JSON body classes sent to them. Static query fragments are built from the string
 * constants, which are compile-time constants and so can be concatenated inside annotation values.
 * Retrofit drops any @Query argument passed as null, so the long parameter lists work as optional
 * filters. ActivityRequest holds the target id, API type, reference, status and post body, whose
 * getters match the pieces of the generic {type}/{id}/{reference} paths, and getBody turns the
 * body into a RequestBody through ApiUtils. The ActivityPostBody subclasses shape the JSON for
 * posts, ratings, attendance, trainings and meals, while ActivityPatchBody builds the patch
 * operations that updateActivity sends.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.BaseStatusModel;
import de.lorletec.api.modelnoproguard.ReportBody;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.api.modelnoproguard.import_model.RuntasticActivityList;
import de.lorletec.api.modelnoproguard.import_model.RuntasticGetAuthResult;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Relations;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.MealData;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.useractivity.UserActivityGFitSimple;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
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
import retrofit2.http.Url;

public interface ActivityApi {

    /**
     * Every endpoint URL that embeds one of these constants changes with it, so a renamed segment
     * or fragment reaches all of those methods at once.
     */
    String ACTS = "acts";
    String API = "api";
    String ENVELOPE = "envelope=true";
    String ID = "{id}";
    String REFERENCE = "{reference}";
    String REFERENCE_ID = "{reference_id}";
    String TYPE = "{type}";
    String TYPE_ACTIVITY = "activity";
    String TRAINING_CHALLENGE = "training-challenge";

    String COUNT = "count=true";

    /**
     * detach=true is bundled into each include fragment, so an endpoint that embeds one of these
     * constants always sends both keys.
     */
    String INCLUDE_OWNER = "include=owner&detach=true";
    String INCLUDE_OWNER_AND_TARGET = "include=owner,target&detach=true";

    /* Matches targets starting with "evt", evaluated as a regex */
    String ENABLE_REGEX = "regexFind=true";
    String REGEX_EVENT_TARGET = "target=%5Eevt"; // target=^evt

    /**
     * Requests the target as a Media model with its media URLs, detached. getUploadedMedia uses it
     * without any owner include.
     */
    String INCLUDE_MEDIA = "include=target&targetModel=Media&includeMediaUrls=target&detach=true";
    /** Same as above + include owner. used for api/activity */
    String INCLUDE_MEDIA_TARGET_OWNER = "include=target,owner&targetModel=Media&includeMediaUrls=target&detach=true";

    String TYPE_UPLOAD = "type=upload";

    String FLAGS = "includeFlags=true";

    String MEMBER_STUFF_SUBTYPE = "sub_type=member-stuff";
    /**
     * getNewestMemberStuff and getBestMemberStuff combine these fragments with TYPE_UPLOAD, and
     * the best variant differs only by adding MEMBER_STUFF_BEST_SORT.
     */
    String MEMBER_STUFF_TARGET = "include=target&targetModel=Media&detach=true";
    String MEMBER_STUFF_BEST_SORT = "sort=-act_lke_count";

    /**
     * The leading slash makes this path absolute, so it resolves from the host root of the base
     * URL. Every filter is optional: with body_str and select passed as null, only the non-null
     * keys follow envelope=true, e.g. target=x&page=1&limit=20.
     */
    @GET("/" + API + "/" + ACTS + "?" + ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getListTarget(@Query(value = "target") String target, @Query(value = "body_str") String bodyStr,
                                                          @Query(value = "type") String type, @Query(value = "page") Integer page,
                                                          @Query(value = "limit") Integer limit, @Query(value = "include") String include,
                                                          @Query(value = "detach") Boolean detach, @Query(value = "sort") String sort,
                                                          @Query(value = "select") String select);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path and not its
     * host root, unlike the one-argument overload below. The four query arguments are left out
     * when null, and the KEEP_PROJECT header is sent as a fixed value.
     */
    @GET(API + "/activity/" + ID)
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<UserActivity> getById(@Path(value = "id") String id,
                                          @Query(value = "select") String select,
                                          @Query(value = "include") String include,
                                          @Query(value = "detach") Boolean detach,
                                          @Query(value = "includeFlags") Boolean includeFlags);

    /**
     * A fixed-query variant of getById. Envelope, flags and the owner include are written into the
     * URL, so it takes only the id and returns the enveloped response type.
     */
    @GET("/" + API + "/activity/" + ID + "?" + ENVELOPE + "&" + FLAGS + "&" + INCLUDE_OWNER)
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<UserActivity> getById(@Path(value = "id") String id);

    /**
     * target and owner are both optional. With both null, the request carries only the static
     * envelope, flag and include options.
     */
    @GET("/" + API + "/activity?" + ENVELOPE + "&" + FLAGS + "&" + INCLUDE_OWNER_AND_TARGET)
    EnvelopeApiResponse<List<UserActivity>> getForTarget(@Query(value = "target") String target, @Query(value = "owner") String owner);


    //--- Generic methods below

    @Headers("KEEP_PROJECT: 1")
    @GET("/" + API + "/" + TYPE + "/" + ID + "?" + ENVELOPE + "&" + FLAGS + "&" + INCLUDE_OWNER_AND_TARGET)
    EnvelopeApiResponse<UserActivity> get(@Path(value = "type") String type, @Path(value = "id") String id);

    /**
     * Posts a new activity to /api/act. The body is an already serialized RequestBody, such as the
     * one ActivityRequest.getBody returns, and dailyGroup and project are left out of the URL when
     * null.
     */
    @POST("/" + API + "/act?" + ENVELOPE)
    EnvelopeApiResponse<UserActivity> create(@Body RequestBody activity, @Query(value = "dailyGroup") Boolean dailyGroup, @Query(value = "project") String project);

    /**
     * The id fills the segment directly after /api, so the caller chooses the whole collection
     * path. The addRelatedProfiles argument is sent under the query name related.
     */
    @POST("/" + API + "/" + ID + "?" + ENVELOPE)
    EnvelopeApiResponse<UserActivity> create(@Body RequestBody activity, @Path(value = "id") String id,
                                             @Query(value = "related") String addRelatedProfiles);

    /**
     * The most specific create. With type poi, id abc and reference comment, the URL becomes
     * /api/poi/abc/comment?envelope=true.
     */
    @POST("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE)
    EnvelopeApiResponse<UserActivity> create(@Body RequestBody activity, @Path(value = "type") String type,
                                             @Path(value = "id") String id, @Path(value = "reference") String reference,
                                             @Query(value = "dailyGroup") Boolean dailyGroup,
                                             @Query(value = "related") String addRelatedProfiles);

    /**
     * Same URL and parameters as the overload above. The only difference is the fixed KEEP_PROJECT
     * header.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE)
    EnvelopeApiResponse<UserActivity> create_no_project(@Body RequestBody activity, @Path(value = "type") String type,
                                             @Path(value = "id") String id, @Path(value = "reference") String reference,
                                             @Query(value = "dailyGroup") Boolean dailyGroup,
                                             @Query(value = "related") String addRelatedProfiles);


    /**
     * Unlike the other create overloads, this one has no envelope=true in its URL and is typed to
     * BaseApiResponse, not EnvelopeApiResponse.
     */
    @POST("/" + API + "/" + ID + "/" + REFERENCE)
    BaseApiResponse<UserActivity> create(@Body RequestBody activity, @Path(value = "id") String id,
                                         @Path(value = "reference") String reference,
                                         @Query(value = "dailyGroup") Boolean dailyGroup,
                                         @Query(value = "related") String addRelatedProfiles);

    /**
     * The widest list query for a reference collection. All ten query arguments are optional and
     * left off the URL when null, so a caller that needs only paging passes null for the rest.
     */
    @GET("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE)
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<List<UserActivity>> getList(@Path(value = "type") String type, @Path(value = "id") String id,
                                                     @Path(value = "reference") String reference,
                                                     @Query(value = "status") String status,
                                                     @Query(value = "page") Integer page,
                                                     @Query(value = "limit") Integer limit,
                                                     @Query(value = "includeFlags") Boolean includeFlags,
                                                     @Query(value = "include") String include,
                                                     @Query(value = "detach") Boolean detach,
                                                     @Query(value = "sort") String sort,
                                                     @Query(value = "has_video") Boolean hasVideo,
                                                     @Query(value = "select") String select,
                                                     @Query(value = "is_rating_overwritten") String is_rating_overwritten);

    /**
     * The owner include is fixed in the URL, so this overload has no include or detach argument.
     * The id fills the segment right after /api.
     */
    @GET("/" + API + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE + "&" + INCLUDE_OWNER)
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<List<UserActivity>> getList(@Path(value = "id") String id,
                                                    @Path(value = "reference") String reference,
                                                    @Query(value = "status") String status,
                                                    @Query(value = "page") Integer page,
                                                    @Query(value = "limit") Integer limit,
                                                    @Query(value = "includeFlags") Boolean includeFlags,
                                                    @Query(value = "sort") String sort,
                                                    @Query(value = "select") String select);

    /**
     * Queries /api/act without the envelope flag. The nested key workout_import.from is sent
     * verbatim as a query name, and occurredAt is a preformatted string, so the caller decides its
     * date format.
     */
    @GET("/" + API + "/act")
    BaseApiResponse<List<UserActivity>> getList(@Query(value = "activity_type") String activityType,
                                                @Query(value = "workout_import.from") String importFrom,
                                                @Query(value = "is_imported") Boolean isImported,
                                                @Query(value = "occurred_at") String occurredAt,
                                                @Query(value = "select") String select,
                                                @Query(value = "target") String target,
                                                @Query(value = "sort") String sort,
                                                @Query(value = "page") Integer page,
                                                @Query(value = "limit") Integer limit);

    /**
     * Same path shape and filters as the list variant, with an added owner filter. The response is
     * typed as a single UserActivity instead of a list.
     */
    @GET("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE)
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<UserActivity> getActivity(@Path(value = "type") String type,
                                              @Path(value = "id") String id,
                                              @Path(value = "reference") String reference,
                                              @Query(value = "status") String status,
                                              @Query(value = "page") Integer page,
                                              @Query(value = "limit") Integer limit,
                                              @Query(value = "includeFlags") Boolean includeFlags,
                                              @Query(value = "sort") String sort,
                                              @Query(value = "select") String select,
                                              @Query(value = "owner") String ownerId);

    /**
     * Lists a whole type collection with no id segment. event_end is sent as a raw string and,
     * like every other filter here, is omitted when null.
     */
    @GET("/" + API + "/" + TYPE + "?" + ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getListNoId(@Path(value = "type") String type,
                                                        @Query(value = "activity_type") String activityType,
                                                        @Query(value = "event_end") String event_end,
                                                        @Query(value = "owner") String owner,
                                                        @Query(value = "status") String status,
                                                        @Query(value = "page") Integer page,
                                                        @Query(value = "limit") Integer limit,
                                                        @Query(value = "includeFlags") Boolean includeFlags,
                                                        @Query(value = "include") String include,
                                                        @Query(value = "detach") Boolean detach,
                                                        @Query(value = "sort") String sort,
                                                        @Query(value = "has_video") Boolean hasVideo,
                                                        @Query(value = "select") String select);

    /**
     * Despite the method name, the query key is the single value type. Envelope, includes and
     * flags are fixed, so only the type, owner and paging vary.
     */
    @GET("/" + API + "/activity?" + ENVELOPE + "&" + INCLUDE_OWNER_AND_TARGET + "&" + FLAGS)
    EnvelopeApiResponse<List<UserActivity>> getActivitiesByType(@Query(value = "type") String types,
                                                                @Query(value = "owner") String owner,
                                                                @Query(value = "page") Integer page,
                                                                @Query(value = "limit") Integer limit);


    /**
     * The static select=body_str limits the returned activity to its text field. owner is added as
     * an extra query filter.
     */
    @GET("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE + "&select=body_str")
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<UserActivity> getActivityComment(@Path(value = "type") String type, @Path(value = "id") String id,
                                                         @Path(value = "reference") String reference, @Query(value = "owner") String owner);

    /**
     * Same path as getList, with the owner include and an is_rating_overwritten value fixed in the
     * URL. The remaining arguments are optional filters.
     */
    @GET("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "?" + ENVELOPE + "&" + INCLUDE_OWNER + "&is_rating_overwritten=-true")
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<List<UserActivity>> getRatings(@Path(value = "type") String type, @Path(value = "id") String id,
                                                       @Path(value = "reference") String reference,
                                                       @Query(value = "status") String status,
                                                       @Query(value = "page") Integer page,
                                                       @Query(value = "limit") Integer limit,
                                                       @Query(value = "includeFlags") Boolean includeFlags,
                                                       @Query(value = "sort") String sort,
                                                       @Query(value = "select") String select);

    /**
     * Addresses one entry inside a reference collection by its reference_id, as
     * /api/{type}/{id}/{reference}/{reference_id}, with flags included.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID + "?" + ENVELOPE + "&" + FLAGS)
    EnvelopeApiResponse<UserActivity> getParticular(@Path(value = "type") String type, @Path(value = "id") String id,
                                                            @Path(value = "reference") String reference,
                                                            @Path(value = "reference_id") String reference_id);

    /**
     * The delete overloads follow the same path shapes as create and get: id only, type plus id,
     * with or without a reference, and with a reference_id for a single entry. All of them return
     * BaseApiResponse<Void>.
     */
    @DELETE("/" + API + "/" + ID)
    BaseApiResponse<Void> delete(@Path(value = "id") String id);

    @DELETE("/" + API + "/" + TYPE + "/" + ID)
    BaseApiResponse<Void> delete(@Path(value = "type") String type, @Path(value = "id") String id);

    @DELETE("/" + API + "/" + ID + "/" + REFERENCE)
    BaseApiResponse<Void> deleteByReference(@Path(value = "id") String id, @Path(value = "reference") String reference);

    @DELETE("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE)
    BaseApiResponse<Void> deleteByReference(@Path(value = "type") String type, @Path(value = "id") String id, @Path(value = "reference") String reference);

    /**
     * Removes one entry, identified by reference_id, under the reference collection of the given
     * id.
     */
    @DELETE("/" + API + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID)
    BaseApiResponse<Void> deleteParticular(@Path(value = "id") String id, @Path(value = "reference") String reference, @Path(value = "reference_id") String reference_id);

    @DELETE("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID)
    BaseApiResponse<Void> deleteParticular(@Path(value = "type") String type, @Path(value = "id") String id,
                                   @Path(value = "reference") String reference, @Path(value = "reference_id") String reference_id);

    /**
     * PUT replaces one entry in a reference collection with an arbitrary RequestBody. The Void
     * response carries no updated object back.
     */
    @PUT("/" + API + "/" + TYPE + "/" + ID + "/" + REFERENCE + "/" + REFERENCE_ID)
    BaseApiResponse<Void> updateParticular(@Body RequestBody objectForComment, @Path(value = "type") String type,
                                   @Path(value = "id") String id, @Path(value = "reference") String reference,
                                   @Path(value = "reference_id") String reference_id);


    /**
     * The long select list cuts each activity down to counters, media ids and owner thumbnail
     * fields. ENABLE_REGEX with REGEX_EVENT_TARGET adds the regex target filter, while type and
     * languages stay optional.
     */
    @GET("/" + API + "/activity?" + ENVELOPE + "&" + ENABLE_REGEX + "&" + REGEX_EVENT_TARGET + "&" + FLAGS + "&" + INCLUDE_OWNER
            + "&select=body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,"
            + "media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl")
    EnvelopeApiResponse<List<UserActivity>> getLastPictures(@Query(value = "type") String type,
                                                            @Query(value = "languages") String languages,
                                                            @Query(value = "page") Integer page,
                                                            @Query(value = "limit") Integer limit);

    /**
     * Uses the same select list as getLastPictures, but is served by /acts/byTarget. A
     * caller-built targetQuery replaces the regex target filter.
     */
    @GET("/" + API + "/acts/byTarget?" + ENVELOPE + "&" + FLAGS + "&" + INCLUDE_OWNER
            + "&select=body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,"
            + "media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl")
    EnvelopeApiResponse<List<UserActivity>> getLastPicturesByLang(@Query(value = "type") String type,
                                                                  @Query(value = "targetQuery") String targetQuery,
                                                                  @Query(value = "page") Integer page,
                                                                  @Query(value = "limit") Integer limit);

    /**
     * Uses a literal {id} placeholder instead of the ID constant, which binds the same way. Import
     * source, imported flag, select and limit=1000 are fixed, and importIds is sent as one string
     * under workout_import.id.
     */
    @GET("/" + API + "/profile/{id}/workouts?" + ENVELOPE + "&" + "select=workout_import.id" + "&" + "is_imported=true" + "&" + "workout_import.from=gfit" + "&limit=1000")
    EnvelopeApiResponse<List<UserActivityGFitSimple>> getGoogleFitImportedActivities(@Path(value = "id") String id,
                                                                              @Query(value = "workout_import.id") String importIds);

    @POST("/" + API + "/media/upload")
    BaseApiResponse<Void> addShoutoutsPhoto(@Body AddShoutoutsMediaBody body);

    /**
     * Combines the media target include with the owner include, the regex event filter and flags.
     * parent and type are optional.
     */
    @GET("/" + API + "/activity?" + ENVELOPE + "&" + INCLUDE_MEDIA_TARGET_OWNER + "&" + ENABLE_REGEX + "&" + REGEX_EVENT_TARGET + "&" + FLAGS)
    EnvelopeApiResponse<List<UserActivity>> getAttendedMedia(@Query(value = "type") String type,
                                                            @Query(value = "parent") String parent,
                                                            @Query(value = "page") Integer page,
                                                            @Query(value = "limit") Integer limit);

    /**
     * Unlike getAttendedMedia, this has no regex target filter, no owner include and no flags.
     */
    @GET("/" + API + "/activity?" + ENVELOPE + "&" + INCLUDE_MEDIA)
    EnvelopeApiResponse<List<UserActivity>> getUploadedMedia(@Query(value = "type") String type,
                                                            @Query(value = "parent") String parent,
                                                            @Query(value = "page") Integer page,
                                                            @Query(value = "limit") Integer limit);

    /**
     * A relative path like the first getById, so it resolves against the base URL's path. It
     * returns the Media model rather than an activity.
     */
    @GET(API + "/media/" + ID + "?" + FLAGS + "&" + INCLUDE_OWNER)
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<Media> getMedia(@Path(value = "id") String id);

    /**
     * Three PATCH methods share this path and differ only in body and response type. update
     * returns the patched activity, updateActivity sends an array of ActivityPatchBody operations,
     * and updateVoid sends a raw body and discards the result.
     */
    @PATCH("/" + API + "/activity/" + ID)
    BaseApiResponse<UserActivity> update(@Path(value = "id") String activityId, @Body RequestBody patch);

    /**
     * Because the body is an array, several operations can be sent in one request, e.g.
     * patchComment and patchStatus together.
     */
    @PATCH("/" + API + "/activity/" + ID)
    BaseApiResponse<Void> updateActivity(@Path(value = "id") String activityId, @Body ActivityPatchBody[] updates);

    @PATCH("/" + API + "/activity/" + ID)
    BaseApiResponse<Void> updateVoid(@Path(value = "id") String activityId, @Body RequestBody updates);

    /**
     * Object type and activity type are separate path segments here. With count=true the envelope
     * wraps an Integer instead of activities.
     */
    @GET("/" + API + "/{objectType}/" + ID + "/{activityType}?" + ENVELOPE + "&" + COUNT)
    @Headers("KEEP_PROJECT: 1")
    EnvelopeApiResponse<Integer> getCount(@Path(value = "objectType") String targetType, @Path(value = "activityType") String activityType,
                                          @Path(value = "id") String objectId);

    /**
     * page and limit are primitive ints, so unlike the nullable Integer parameters elsewhere they
     * are always sent and cannot be omitted.
     */
    @GET("/" + API + "/acts?" + TYPE_UPLOAD +"&"+ MEMBER_STUFF_TARGET +"&"+ MEMBER_STUFF_SUBTYPE)
    BaseApiResponse<List<UserActivity>> getNewestMemberStuff(@Query(value = "page") int page, @Query(value = "limit") int limit);

    @GET("/" + API + "/acts?" + TYPE_UPLOAD +"&"+ MEMBER_STUFF_TARGET +"&"+ MEMBER_STUFF_SUBTYPE +"&"+ MEMBER_STUFF_BEST_SORT)
    BaseApiResponse<List<UserActivity>> getBestMemberStuff(@Query(value = "page") int page, @Query(value = "limit") int limit);

    /**
     * Save and unsave share one path and differ only by HTTP verb, whereas hide and unhide use two
     * separate POST paths.
     */
    @POST(API + "/activity/" + ID + "/save")
    BaseApiResponse<Void> savePost(@Path("id") String activityId);
    @DELETE(API + "/activity/" + ID + "/save")
    BaseApiResponse<Void> unsavePost(@Path("id") String activityId);

    @POST(API + "/activity/" + ID + "/hide")
    BaseApiResponse<Void> hidePost(@Path("id") String activityId);
    @POST(API + "/activity/" + ID + "/unhide")
    BaseApiResponse<Void> unhidePost(@Path("id") String activityId);
    //----get all saved posts
    @GET(API + "/profile/{profileId}/saved-posts?"+FLAGS+"&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true&select="
            + "show_target,duration,sub_type,workout_data,workout_import.from,meal_data," +
            "activity_type,target,has_video,media.photo.cloudinary_id," +
            "media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id," +
            "media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id," +
            "owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height," +
            "owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
            "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
    BaseApiResponse<ArrayList<UserActivity>> getSavedPosts(@Path(value = "profileId") String profileId,
                                                    @Query(value = "page") Integer page,
                                                    @Query(value = "limit") Integer limit);

    /**
     * Selects only the name, video flag and target media id, which keeps the payload small. page
     * and limit are primitives and always sent.
     */
    @GET("/" + API + "/" + ACTS + "?" + TYPE_UPLOAD +"&"+ MEMBER_STUFF_SUBTYPE +"&select=name,has_video,media.target.cloudinary_id")
    BaseApiResponse<List<UserActivity>> getShoutOutsHomeScreen(@Query(value = "page") int page, @Query(value = "limit") int limit);

    /**
     * POST with a RatePostBody adds the rating, and DELETE on the same path removes it. Both are
     * keyed by poiId alone, with no rating id.
     */
    @POST(API + "/poi/{poiId}/rate")
    BaseApiResponse<UserActivity> ratePoi(@Path(value = "poiId") String poiId, @Body RatePostBody body);

    @DELETE(API + "/poi/{poiId}/rate")
    BaseApiResponse<Void> deleteRatePoi(@Path(value = "poiId") String poiId);

    /**
     * Each report endpoint sends the fixed KEEP_PROJECT header and also takes project as a
     * nullable query argument, which is dropped when null.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(API + "/activity/" + ID + "/report")
    BaseApiResponse<Void> reportActivity(@Path(value = "id") String id, @Body ReportBody body, @Query(value = "project") String project);

    @Headers("KEEP_PROJECT: 1")
    @POST(API + "/media/" + ID + "/report")
    BaseApiResponse<Void> reportMedia(@Path(value = "id") String id, @Body ReportBody body, @Query(value = "project") String project);

    @Headers("KEEP_PROJECT: 1")
    @POST(API + "/profile/" + ID + "/report")
    BaseApiResponse<Void> reportProfile(@Path(value = "id") String id, @Body ReportBody body, @Query(value = "project") String project);

    @GET
    Call<RuntasticActivityList> getRuntasticActivities(@Url String url, @Query(value = "page[number]") int pageNumber,
                                                       @Query(value = "page[size]") int pageSize,
                                                       @Header("Authorization") String authorization);

    /**
     * The Runtastic methods after this one are all relative paths under the base URL: settings
     * read and write, subscription check, subscribe and unsubscribe.
     */
    @GET(API + "/runtastic-customer/link")
    BaseApiResponse<RuntasticGetAuthResult> runtasticGetAuth(@Query(value = "link") String link);

    @GET(API + "/runtastic/settings")
    BaseApiResponse<RuntasticSettings> runtasticGetSettings();

    @GET(API + "/runtastic/check-subscribe")
    BaseApiResponse<BaseStatusModel> runtasticGetSubscribeStatus();

    @POST(API + "/runtastic/settings")
    BaseApiResponse<Void> runtasticSetSettings(@Body RuntasticSettings settings);

    @POST(API + "/runtastic-customer/subscribe")
    BaseApiResponse<Void> runtasticSubscribe();

    @POST(API + "/runtastic-customer/unsubscribe")
    BaseApiResponse<Void> runtasticUnsubscribe();

    /**
     * Every shorter constructor funnels into the six-argument one. For example,
     * ActivityRequest("abc") becomes (null, "abc", null, null, new ActivityPostBody(), null),
     * which leaves objectType, API type, reference and owner unset.
     */
    class ActivityRequest {

        /** Optional status for endpoint */
        private String status;
        /**
         * All fields except status and owner are final. status is set only through the fluent
         * setter, and owner only through the six-argument constructor.
         */
        private final ObjectType objectType;
        private final String targetId;
        private final ActivityApiType activityApiType;
        private final String referenceId;
        private final ActivityPostBody body;
        private String owner;

        public ActivityRequest(String targetId) {
            this(targetId, null, null, new ActivityPostBody());
        }

        public ActivityRequest(ObjectType objectType, String targetId) {
            this(objectType, targetId, null, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ActivityApiType activityApiType) {
            this(targetId, activityApiType, null, new ActivityPostBody());
        }

        public ActivityRequest(ObjectType objectType, String targetId, ActivityApiType activityApiType) {
            this(objectType, targetId, activityApiType, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ActivityApiType activityApiType, ActivityPostBody body) {
            this(targetId, activityApiType, null, body);
        }

        public ActivityRequest(ObjectType objectType, String targetId, ActivityApiType activityApiType, ActivityPostBody body) {
            this(objectType, targetId, activityApiType, null, body, null);
        }

        /**
         * Unlike the other convenience constructors, this one passes null for the body instead of
         * a fresh ActivityPostBody, so getBody is handed null.
         */
        public ActivityRequest(String targetId, ActivityApiType activityApiType, String referenceId) {
            this(targetId, activityApiType, referenceId, null);
        }

        public ActivityRequest(ObjectType objectType, String targetId, ActivityApiType activityApiType, String referenceId) {
            this(objectType, targetId, activityApiType, referenceId, null, null);
        }

        /**
         * Constructors without an ObjectType argument pass null for it, so getObjectType returns
         * null for requests built through them.
         */
        public ActivityRequest(String targetId, ActivityApiType activityApiType, String referenceId, ActivityPostBody body) {
            this(null, targetId, activityApiType, referenceId, body, null);
        }

        public ActivityRequest(ObjectType objectType, String targetId, ActivityApiType activityApiType, String referenceId, ActivityPostBody body, String owner) {
            this.objectType = objectType;
            this.targetId = targetId;
            this.activityApiType = activityApiType;
            this.referenceId = referenceId;
            this.body = body;
            this.owner = owner;
        }

        public ActivityApiType getActivityApiType() {
            return activityApiType;
        }

        /**
         * Hands the held body to ApiUtils on every call, and nothing is cached here. Changes made
         * to the body's public fields before the call therefore go into the result.
         */
        public RequestBody getBody() {
            return ApiUtils.defaultGsonToBody(body, false);
        }

        public ObjectType getObjectType() {
            return objectType;
        }

        public String getOwner() {
            return owner;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTargetId() {
            return targetId;
        }

        /**
         * Returns this so a status can be chained onto construction, e.g. new ActivityRequest(id,
         * type).setStatus(s).
         */
        public ActivityRequest setStatus(String status) {
            this.status = status;
            return this;
        }
    }

    /**
     * The parts of an activity which can be added for a new post
     */
    class ActivityPostBody {

        public String sub_project;
        public String sub_type;
        public String body_str;
        public Relations relations;
        public MediaUploadContainer media;
        public ShowTargetObject show_target;
        public String status;
        /**
         * The event dates are private and set only by the three-argument constructor. Gson
         * serializes private fields as well, so they still reach the JSON.
         */
        private Date event_start;

        private Date event_end;

        public ActivityPostBody() {
        }

        public ActivityPostBody(String body_str) {
            this.body_str = body_str;
        }

        public ActivityPostBody(String status, Date start, Date end) {
            this.status = status;
            this.event_start = start;
            this.event_end = end;
        }

        /**
         * relations is derived from the suggestion list through AutoSuggest.toRelations, so the
         * suggestions travel separately from body_str.
         */
        public ActivityPostBody(String body_str, ArrayList<AutoSuggest> autoSuggestList, MediaUploadContainer media, ShowTargetObject show_target) {

            this.body_str = body_str;
            this.media = media;
            this.show_target = show_target;
            this.relations = AutoSuggest.toRelations(autoSuggestList);
        }

        /**
         * Builds a post from an upload: description and tags come from params. isVideo selects
         * both the flag passed on and the upload type, e.g. true gives STATUS_VIDEOS and false
         * gives STATUS_IMAGE.
         */
        public ActivityPostBody(UploadServiceParams params, UploadToCloudinaryEvent event, boolean isVideo) {
            this.body_str = params.description;
            this.relations = AutoSuggest.toRelations(params.tags);
            this.media = new MediaUploadContainer(event, params, isVideo,
                    isVideo ? MediaUploadTypeEnum.STATUS_VIDEOS : MediaUploadTypeEnum.STATUS_IMAGE);
        }
    }

    /**
     * Each instance is one patch operation with op, path and value, shaped like a JSON Patch entry
     * whose path points at a top-level activity field.
     */
    class ActivityPatchBody {
        public final String op;
        public final String path;
        public final String value;

        public ActivityPatchBody(String op, String path, String value) {
            this.op = op;
            this.path = path;
            this.value = value;
        }

        /**
         * patchComment("new text") yields op replace, path /body_str and value new text.
         */
        public static ActivityPatchBody patchComment(String updatedComment) {
            return new ActivityPatchBody("replace", "/body_str", updatedComment);
        }

        public static ActivityPatchBody patchStatus(String updatedStatus) {
            return new ActivityPatchBody("replace", "/status", updatedStatus);
        }
    }

    /**
     * Every constructor sets body_num, while body_num_detailed stays null unless the
     * three-argument constructor is used. All ActivityPostBody fields are inherited and can be set
     * as well.
     */
    class RatePostBody extends ActivityPostBody {

        /** Rate value */
        @SerializedName("body_num")
        private float body_num;
        @SerializedName("body_num_detailed")
        private RatingActivityDetailed body_num_detailed;

        public RatePostBody(float body_num) {
            this.body_num = body_num;
        }

        public RatePostBody(float body_num, String body_str) {
            this.body_num = body_num;
            this.body_str = body_str;
        }

        public RatePostBody(float body_num, String body_str, RatingActivityDetailed detailed) {
            this.body_num = body_num;
            this.body_str = body_str;
            this.body_num_detailed = detailed;
        }
    }

    /**
     * The constructor leaves activity_type and target unset, so the caller assigns them after
     * construction.
     */
    class AttendPostBody extends ActivityPostBody {
        public String activity_type;
        public String target;

        public AttendPostBody(String comment, MediaTypeEnum type, MediaUploadTypeEnum videoType, UploadToCloudinaryEvent event, UploadServiceParams params) {
            super(comment);
            this.media = new MediaUploadContainer();
            MediaRequest temp = new MediaRequest(event, params, type, videoType);
            // Only VIDEO goes into the video slot, and every other MediaTypeEnum value lands in
            // photo. The container therefore holds exactly one request.
            if (type == MediaTypeEnum.VIDEO)
                this.media.video = temp;
            else
                this.media.photo = temp;
        }
    }

    /**
     * Adds a training
     */
    class AddTrainingBody extends ActivityPostBody {
        /** Title of training */
        public String name;

        public String duration;

        /** Date of the training */
        public Date occurred_at;

        public Boolean is_imported;

        /** Data for third party import */
        public WorkoutImport workout_import;

        /** The data of the workout */
        public WorkoutData workout_data;

        /**
         * Maps a training form directly onto the fields. workout_data and workout_import are
         * stored exactly as given.
         */
        public AddTrainingBody(String title, String comment, MediaUploadContainer image, Date date, String duration,
                               String type, WorkoutData data, WorkoutImport importContainer) {

            this.name = title;
            this.body_str = comment;
            this.media = image;
            this.occurred_at = date;
            this.duration = duration;
            this.sub_type = type;
            this.workout_data = data;
            this.workout_import = importContainer;
            // is_imported follows workout_data, not workout_import. With data null it stays null
            // rather than false, so an entry that has an import container but no data is not
            // flagged.
            if (data != null)
                is_imported = true;
        }

        /**
         * Builds a goal-based training with no title, date or media. sub_type is the enum
         * constant's name, e.g. a constant STRENGTH gives "STRENGTH", and the same string is
         * copied into workoutData.type. A null goal throws NullPointerException at goal.name().
         */
        public AddTrainingBody(TrainingGoalEnum goal, String level, String muscle,
                               String duration, String workoutType, String comment) {
            this.body_str = comment;
            this.duration = duration;
            this.sub_type = goal.name();

            // The field is assigned before the WorkoutData is filled. It refers to the same
            // object, so the later assignments still appear in workout_data.
            WorkoutData workoutData = new WorkoutData();
            this.workout_data = workoutData;
            workoutData.level = level;
            workoutData.muscle = muscle;
            workoutData.workout_type = workoutType;
            workoutData.type = this.sub_type;
        }
    }

    /**
     * Adds a meal
     */
    class AddMealBody extends ActivityPostBody {
        /**
         * duration is a String here even though the first constructor receives a long.
         */
        public String duration;
        /** Date of the meal */
        @SerializedName("occurred_at")
        public Date workoutDate;
        /** Data for the meal */
        public MealData meal_data;

        /**
         * Meal data is only created when a food item name, meal name or food group is given.
         *
         * @param foodItemName name of the specific meal
         * @param body_str short notes
         * @param mealName parent category
         * @param parsedSubType sub type of the activity
         * @param parsedFoodGroup some generic food group
         * @param duration duration to display
         * @param kcal amount of energy
         */
        public AddMealBody(String foodItemName, String body_str, String mealName, String parsedSubType, String parsedFoodGroup,
                           long duration, Float kcal) {

            this.body_str = body_str;
            // For example, a duration of 1800 becomes "1800".
            this.duration = Long.toString(duration);
            this.sub_type = parsedSubType;

            // The two names are tested with Empty.isStringEmpty, but the food group is tested only
            // against null. A food group of "" alone therefore still creates meal_data.
            if (!Empty.isStringEmpty(foodItemName) || !Empty.isStringEmpty(mealName) || parsedFoodGroup != null) {
                this.meal_data = new MealData(foodItemName, mealName, parsedFoodGroup, kcal);
            }
        }

        /**
         * Converts the Joda DateTime to java.util.Date for occurred_at, and a null date throws
         * here. meal_data is never set by this constructor.
         */
        public AddMealBody(String comment, MediaUploadContainer image, DateTime date, String duration, String type) {

            this.body_str = comment;
            this.media = image;
            this.workoutDate = date.toDate();
            this.duration = duration;
            this.sub_type = type;
        }
    }

    /**
     * Both fields are package-private with explicit keys, so the JSON is {"media": ...,
     * "activity": ...} regardless of the Java field names.
     */
    class AddShoutoutsMediaBody {
        @SerializedName("media")
        MediaRequest media;
        @SerializedName("activity")
        UserActivity activity;

        public AddShoutoutsMediaBody(String title, String description, String mediaId, String url,
                                     String filePath, MediaTypeEnum mediaType, MediaUploadTypeEnum uploadType, String subType) {

            // The description is used twice, for the media request and as the activity body, so
            // both sides carry the same text.
            this.media = new MediaRequest(mediaId, null, mediaType, url, description, filePath, null, uploadType);
            this.activity = new UserActivity();
            this.activity.setBody(description);
            this.activity.setName(title);
            this.activity.subType = subType;
        }

        public AddShoutoutsMediaBody(Media media, MediaTypeEnum mediaType, MediaUploadTypeEnum uploadType, String subType) {
            // Reads the description and title from the given Media. A null media throws while the
            // MediaRequest arguments are evaluated, before any field is set.
            this.media = new MediaRequest(media, mediaType, media.getDescription(), null, null, uploadType);
            this.activity = new UserActivity();
            this.activity.setBody(media.getDescription());
            this.activity.setName(media.getTitle());
            this.activity.subType = subType;
        }
    }

}
