/*
 * Service layer over ActivityApi. Most methods map their arguments, mostly enum names via getName,
 * onto one ActivityApi call and unwrap the result from the response or data field of the returned
 * wrapper. Several methods choose among endpoint overloads by which request fields are null or
 * empty, such as whether an object type is present. The only state is the injected ActivityApi, so
 * calls are independent and need no order.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.ReportBody;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.useractivity.UserActivityGFitSimple;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ActivityService {

    /**
     * Position of the element that get returns when the target lookup yields a list.
     */
    private static final int FIRST_MATCH_INDEX = 0;

    private final ActivityApi activityApi;

    @Inject
    public ActivityService(ActivityApi activityApi) {
        this.activityApi = activityApi;
    }

    /**
     * Fetches the comment activity and returns its body. A missing activity yields an empty string
     * instead of null.
     */
    public String getActivityComment(final ObjectType objectType,
                                     final ActivityApiType apiType,
                                     final String activityId,
                                     final String owner) {

        final UserActivity activity =
                activityApi.getActivityComment(
                        objectType.getName(),
                        activityId,
                        apiType.getName(),
                        owner
                ).response;

        return activity == null
                ? ""
                : activity.getBody();
    }

    /**
     * Returns the response field of the lookup by id; this overload takes a bare id, the JobParams
     * overload further down reads data.
     */
    public UserActivity getById(String activityId) {
        return activityApi.getById(activityId).response;
    }

    /**
     * A null count from the API is reported as 0, so a missing result and an empty one look the
     * same to callers.
     */
    public int getCount(ObjectType objectType, ActivityApiType kind, String targetId) {
        Integer response = activityApi.getCount(objectType.getName(), kind.getName(), targetId).response;
        return response != null ? response : 0;
    }

    /**
     * Defaults the sort to the value of Sort.UPDATED_DESC.
     */
    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest request, Integer page, Integer limit) {
        return getListWithFlags(request, page, limit, Sort.UPDATED_DESC.getValue());
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest request, Integer page, Integer limit, String sort) {
        // Passes flags as true. getListWithoutFlags passes null in the same slot.
        return getList(request, page, limit, true, sort);
    }

    public List<UserActivity> getListWithoutFlags(ActivityApi.ActivityRequest request, Integer page, Integer limit, String sort) {
        return getList(request, page, limit, null, sort);
    }

    /**
     * Without an object type, the short getList overload gets only target, type name and status.
     * With one, the long overload also gets the object type name, the string "owner" with true,
     * and three nulls. Both branches pass page, limit, flags and sort unchanged.
     */
    private List<UserActivity> getList(ActivityApi.ActivityRequest request, Integer page, Integer limit, Boolean flags, String sort) {
        if (request.getObjectType() == null) {
            return activityApi.getList(request.getTargetId(),
                            request.getActivityApiType().getName(),
                            request.getStatus(),
                            page,
                            limit,
                            flags,
                            sort,
                            null)
                    .response;
        } else {
            return activityApi.getList(request.getObjectType().getName(),
                            request.getTargetId(),
                            request.getActivityApiType().getName(),
                            request.getStatus(),
                            page,
                            limit,
                            flags,
                            "owner",
                            true,
                            sort,
                            null,
                            null,
                            null)
                    .response;
        }
    }

    /**
     * Reads the object type name unconditionally, so request.getObjectType must be non-null. The
     * flag argument is fixed to false.
     */
    public List<UserActivity> getRatings(ActivityApi.ActivityRequest request, Integer page, Integer limit, String sort) {
        return activityApi.getRatings(
                        request.getObjectType().getName(),
                        request.getTargetId(),
                        request.getActivityApiType().getName(),
                        request.getStatus(),
                        page,
                        limit,
                        false,
                        sort,
                        null)
                .response;
    }

    /**
     * Without an object type, related is not passed and the result is read from data. With one,
     * related is forwarded and the result is read from response.
     */
    public UserActivity create(ActivityApi.ActivityRequest request, String related) {
        return request.getObjectType() == null
                ? activityApi
                .create(request.getBody(), request.getTargetId(), request.getActivityApiType().getName(), null, null).data
                : activityApi.create(request.getBody(), request.getObjectType().getName(), request.getTargetId(),
                        request.getActivityApiType().getName(), null, related)
                .response;
    }

    public void delete(String type, String id) {
        activityApi.delete(type, id);
    }

    /**
     * Without an object type, looks up activities for target and owner and returns the first one,
     * or null when the list is empty. With one, fetches a single activity by type name and target.
     */
    public UserActivity get(ActivityApi.ActivityRequest request) {
        if (request.getObjectType() == null) {
            List<UserActivity> activities = activityApi.getForTarget(request.getTargetId(), request.getOwner()).response;
            return activities.isEmpty() ? null : activities.get(FIRST_MATCH_INDEX);
        } else {
            return activityApi.get(request.getObjectType().getName(), request.getTargetId()).response;
        }
    }

    /**
     * Picks one of four endpoints in this order. A non-empty profileId selects getListTarget.
     * Otherwise a null objectType selects getList keyed by kind. Otherwise an empty kind selects
     * getListNoId with filter text, target and category. Otherwise the long getList is used, which
     * adds "-true" as its last argument for RATINGS. For example, profileId "p1" wins even when
     * objectType is set.
     */
    public List<UserActivity> getActivities(GetActivitiesJob.GetActivitiesJobParams params) {
        return !Empty.isEmpty(params.profileId) ?
                activityApi.getListTarget(
                        params.profileId,
                        params.sourceId,
                        params.mediaType,
                        params.page,
                        params.limit,
                        params.filter,
                        params.active,
                        params.sort,
                        params.sortField
                ).response :
                params.objectType == null ?
                        activityApi.getList(
                                params.kind,
                                params.activityApiType.getName(),
                                null,
                                params.page,
                                params.limit,
                                params.wanted,
                                params.sort,
                                params.sortField
                        ).response :
                        Empty.isEmpty(params.kind) ?
                                activityApi.getListNoId(
                                        params.objectType.getName(),
                                        params.activityApiType.getName(),
                                        params.filterText,
                                        params.targetId,
                                        params.categoryId,
                                        params.page,
                                        params.limit,
                                        params.wanted,
                                        params.filter,
                                        params.active,
                                        params.sort,
                                        params.flagsRequested,
                                        params.sortField
                                ).response :
                                activityApi.getList(
                                        params.objectType.getName(),
                                        params.kind,
                                        params.activityApiType.getName(),
                                        null,
                                        params.page,
                                        params.limit,
                                        params.wanted,
                                        params.filter,
                                        params.active,
                                        params.sort,
                                        params.flagsRequested,
                                        params.sortField,
                                        params.activityApiType == ActivityApiType.RATINGS ? "-true" : null
                                ).response;
    }

    /**
     * Requires non-null objectType and activityApiType, since their names are read directly. It
     * sends the paging and sort fields together with targetId and returns data.
     */
    public UserActivity getActivity(GetActivitiesJob.GetActivitiesJobParams params) {
        return activityApi.getActivity(
                params.objectType.getName(),
                params.kind,
                params.activityApiType.getName(),
                null,
                params.page,
                params.limit,
                params.wanted,
                params.sort,
                params.sortField,
                params.targetId
        ).data;
    }

    /**
     * Only the type name, target and paging are sent; results come from response.
     */
    public List<UserActivity> getActivitiesByType(ActivityApiType activityApiType, String targetId, Integer page, Integer limit) {
        return activityApi.getActivitiesByType(activityApiType.getName(), targetId, page, limit).response;
    }

    public List<UserActivity> getAttendedMedia(String targetId, Integer page, Integer limit) {
        // Fixes the type to ATTEND, so only the target and paging vary.
        return activityApi.getAttendedMedia(ActivityApiType.ATTEND.getName(), targetId, page, limit).response;
    }

    /**
     * importIds is passed through as one string, so the caller supplies any separators.
     */
    public List<UserActivityGFitSimple> getGoogleFitImportedActivities(String profileId, String importIds) {
        return activityApi.getGoogleFitImportedActivities(profileId, importIds).response;
    }

    public List<UserActivity> getLastPictures(Integer page, Integer limit) {
        // Passes the fixed language code "de". getLastPicturesByTargetQuery passes the caller's
        // targetQuery in that slot.
        return activityApi.getLastPictures(ActivityApiType.ATTEND.getName(), "de", page, limit).response;
    }

    public List<UserActivity> getLastPicturesByTargetQuery(Integer page, String targetQuery, Integer limit) {
        return activityApi.getLastPicturesByLang(ActivityApiType.ATTEND.getName(), targetQuery, page, limit).response;
    }

    public List<UserActivity> getUploadedMedia(String userId, Integer page, Integer limit) {
        // Fixes the type to UPLOAD, so the user id and paging choose the results.
        return activityApi.getUploadedMedia(ActivityApiType.UPLOAD.getName(),
                userId, page, limit).response;
    }

    /**
     * Returns the data field typed as an ArrayList, unlike the List-returning methods.
     */
    public ArrayList<UserActivity> getSaved(String profileId, Integer page, Integer limit) {
        return activityApi.getSavedPosts(profileId, page, limit).data;
    }

    /**
     * showNewest picks the newest endpoint and false picks the best one. Both results are read
     * from data.
     */
    public List<UserActivity> getMemberStuff(int page, int limit, boolean showNewest) {
        return (showNewest ?
                activityApi.getNewestMemberStuff(page, limit) :
                activityApi.getBestMemberStuff(page, limit)).data;
    }

    public List<UserActivity> getShoutOutsHomeScreen(int page, int limit) {
        return activityApi.getShoutOutsHomeScreen(page, limit).data;
    }

    public void save(String postId) {
        activityApi.savePost(postId);
    }

    public void unSave(String postId) {
        activityApi.unsavePost(postId);
    }

    public void hide(String postId) {
        activityApi.hidePost(postId);
    }

    public void unhide(String postId) {
        activityApi.unhidePost(postId);
    }

    /**
     * An empty report text is sent as null. The project string is one fixed value used by all four
     * report methods.
     */
    public void reportActivity(String activityId, String reportText) {
        activityApi.reportActivity(
                activityId,
                new ReportBody(Empty.isEmpty(reportText) ? null : reportText),
                "prj::01f61104-4bde-431a-9c59-3a7e592cef22"
        );
    }

    /**
     * Same as reportActivity, but the ReportBody also carries "notification" through its
     * two-argument constructor.
     */
    public void reportNotification(String activityId, String reportText) {
        activityApi.reportActivity(
                activityId,
                new ReportBody(Empty.isEmpty(reportText) ? null : reportText, "notification"),
                "prj::01f61104-4bde-431a-9c59-3a7e592cef22");
    }

    public void reportMedia(String mediaId, String reportText) {
        // Same body rules as reportActivity, but it goes to the media report endpoint.
        activityApi.reportMedia(
                mediaId,
                new ReportBody(Empty.isEmpty(reportText) ? null : reportText),
                "prj::01f61104-4bde-431a-9c59-3a7e592cef22"
        );
    }

    public void reportProfile(String userId, String reportText) {
        // Same body rules, sent to the profile report endpoint with the user id.
        activityApi.reportProfile(
                userId,
                new ReportBody(Empty.isEmpty(reportText) ? null : reportText),
                "prj::01f61104-4bde-431a-9c59-3a7e592cef22"
        );
    }

    public UserActivity update(String activityId, RequestBody body) {
        // update returns the changed activity from data, and updateVoid sends the same kind of
        // body without reading a result.
        return activityApi.update(activityId, body).data;
    }

    public void updateVoid(String activityId, RequestBody body) {
        activityApi.updateVoid(activityId, body);
    }

    public boolean updateActivity(String activityId, ActivityApi.ActivityPatchBody body) {
        // Wraps the single patch body in a one-element array. Success means the API call returned
        // non-null.
        return activityApi.updateActivity(activityId, new ActivityApi.ActivityPatchBody[]{body}) != null;
    }

    public void addShoutoutsMedia(String title, String description, String mediaId, String source, String filePath,
                                  MediaTypeEnum mediaType, MediaUploadTypeEnum mediaUploadType, String subType) {

        // The constructor takes the separate media fields, so this overload needs no Media object.
        ActivityApi.AddShoutoutsMediaBody body = new ActivityApi.AddShoutoutsMediaBody(title, description, mediaId, source, filePath,
                mediaType, mediaUploadType, subType);
        activityApi.addShoutoutsPhoto(body);
    }

    /**
     * Builds the body from a Media object instead of separate fields. Both overloads end in
     * addShoutoutsPhoto.
     */
    public void addShoutoutsMedia(Media media, MediaTypeEnum mediaType, MediaUploadTypeEnum mediaUploadType,
                                  String subType) {
        ActivityApi.AddShoutoutsMediaBody body = new ActivityApi.AddShoutoutsMediaBody(media, mediaType, mediaUploadType, subType);
        activityApi.addShoutoutsPhoto(body);
    }

    /**
     * Without an activity type, deletes the target itself, by object type name when one is set.
     * With a type, an empty reference id deletes by reference of that type, and a set reference id
     * deletes only that particular activity. Each case has a variant with and without an object
     * type, for six call shapes.
     */
    public void delete(ActivityApi.ActivityRequest request) {
        if (request.getActivityApiType() == null) {
            if (request.getObjectType() == null) {
                activityApi.delete(request.getTargetId());
            } else {
                activityApi.delete(request.getObjectType().getName(), request.getTargetId());
            }
        } else {
            if (Empty.isEmpty(request.getReferenceId())) {
                if (request.getObjectType() == null) {
                    activityApi.deleteByReference(request.getTargetId(), request.getActivityApiType().getName());
                } else {
                    activityApi.deleteByReference(request.getObjectType().getName(), request.getTargetId(),
                            request.getActivityApiType().getName());
                }
            } else {
                if (request.getObjectType() == null) {
                    activityApi.deleteParticular(request.getTargetId(), request.getActivityApiType().getName(),
                            request.getReferenceId());
                } else {
                    activityApi.deleteParticular(request.getObjectType().getName(), request.getTargetId(),
                            request.getActivityApiType().getName(), request.getReferenceId());
                }
            }
        }
    }

    /**
     * Passes kind, sortField, filter, active and wanted from JobParams in that order and returns
     * data.
     */
    public UserActivity getById(JobParams params) {
        return activityApi.getById(
                params.kind,
                params.sortField,
                params.filter,
                params.active,
                params.wanted
        ).data;
    }

    /**
     * Decision tree: with no object type and no activity type, it uses the three-argument create.
     * With no object type but an activity type, it uses the reuse overload and reads data.
     * ObjectType.ACT sends reuse and category. Otherwise a non-empty oneFlag selects
     * create_no_project, and an empty one selects the normal create; both accept a null
     * activityApiType. For example, objectType ACT takes the category overload whatever oneFlag
     * holds.
     */
    public UserActivity create(
            CreateActivityJob.CreateActivityJobParams params) {
        return (params.objectType == null)
                ? (params.activityApiType == null
                ? activityApi.create(params.toRequestBody(), params.kind, null).response
                : activityApi.create(params.toRequestBody(), params.kind, params.activityApiType.getName(), params.reuse, null).data
        )
                : (params.objectType == ObjectType.ACT
                ? activityApi.create(params.toRequestBody(), params.reuse, params.category).response
                : (!Empty.isEmpty(params.oneFlag)
                ? activityApi.create_no_project(params.toRequestBody(), params.objectType.getName(), params.kind, params.activityApiType != null ? params.activityApiType.getName() : null, params.reuse, null).response
                : activityApi.create(params.toRequestBody(), params.objectType.getName(), params.kind, params.activityApiType != null ? params.activityApiType.getName() : null, params.reuse, null).response
        ));

    }
}
