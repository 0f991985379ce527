/*
 * Creates, patches or shares user activities on the backend through ActivityService. A job is
 * configured either through the legacy constructors, which hold an ActivityApi.ActivityRequest, or
 * through the CreateActivityJobParams builder. The builder's createJob fills in a default post
 * body, and its toRequestBody renders either that body or a list of PatchModel operations when
 * refresh is set. fetch checks in a fixed order: the share-to-timeline map, then a raw patch body,
 * then a refresh patch, then a plain create. A refresh patch with an upload also blocks until
 * Glide has loaded a preview image. createEvent reports the resultId when one exists, and
 * otherwise the activity API type.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.birbit.android.jobqueue.Job;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShareToTimelineBody;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.MealData;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MediaUtils;
import de.belrivio.Notifications;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The job holds exactly one of two configurations. activityRequest/related are set when jobParams
 * is null, and jobParams is set by the params constructor.
 */
public class CreateActivityJob extends LSJob<UserActivity> {

    /**
     * transient keeps the service out of Java serialization of the queued job, so it has to be
     * injected again before fetch uses it.
     */
    @Inject
    transient ActivityService activityService;

    /**
     * Read only when jobParams is null, both in fetch and in createEvent. With the params
     * constructor it stays null.
     */
    private ActivityApi.ActivityRequest activityRequest;
    private String related;

    /**
     * Set only after a raw PatchModel body has been sent in fetch. A non-empty value makes
     * createEvent report that activity id instead of an API type.
     */
    private String resultId;

    @Deprecated
    public CreateActivityJob(ActivityApi.ActivityRequest activityRequest, String eventId) {
        this(activityRequest, null, eventId);
    }

    @Deprecated
    public CreateActivityJob(ActivityApi.ActivityRequest activityRequest, String related, String eventId) {
        super(eventId);

        this.activityRequest = activityRequest;
        this.related = related;
    }

    /**
     * Only COMMENT and RATE build a body. For COMMENT, data must be a String; for RATE, it must be
     * a Float, or the cast throws ClassCastException. Other types send a null body.
     * activityApiType must not be null, because switching on a null enum throws
     * NullPointerException.
     */
    public CreateActivityJob(ObjectType objectType, String kind, ActivityApiType activityApiType, Object data, String eventId) {
        super(eventId);

        ActivityApi.ActivityPostBody postBody = null;

        switch (activityApiType) {
            case COMMENT:
                postBody = new ActivityApi.ActivityPostBody((String) data);
                break;
            case RATE:
                postBody = new ActivityApi.RatePostBody(((Float) data));
        }

        this.activityRequest = new ActivityApi.ActivityRequest(objectType, kind, activityApiType, postBody);
        this.related = null;
    }

    public CreateActivityJob(ObjectType objectType, String kind, ActivityApiType activityApiType, String eventId) {
        super(eventId);

        this.activityRequest = new ActivityApi.ActivityRequest(objectType, kind, activityApiType);
        this.related = null;
    }

    public CreateActivityJob(ObjectType objectType, String kind, ActivityApiType activityApiType, ActivityApi.ActivityPostBody postBody, String eventId) {
        super(eventId);

        this.activityRequest = new ActivityApi.ActivityRequest(objectType, kind, activityApiType, postBody);
        this.related = null;
    }

    /**
     * The params stay mutable. createJob normally fills in postBody before calling this, and fetch
     * reads the fields later.
     */
    public CreateActivityJob(CreateActivityJobParams jobParams) {
        super(jobParams);
    }

    /**
     * Builds ATTEND params for a finished upload. The upload's tags become relations, its
     * description becomes the body text, and its id becomes the kind. setKind is declared on
     * JobParams, so the chain is cast back to the subclass.
     */
    public static CreateActivityJobParams fromUpload(UploadServiceParams params, UploadToCloudinaryEvent uploadEvent) {
        return (CreateActivityJobParams) new CreateActivityJob.CreateActivityJobParams(params.eventId)
                .setApiType(ActivityApiType.ATTEND)
                .setRelations(params.tags)
                .setBodyText(params.description)
                .setUpload(params, uploadEvent)
                .setKind(params.id);
    }

    /**
     * Builds a job that patches one property of an activity. With an empty eventId the params are
     * silenced. Because body is set, fetch sends it with updateVoid before the refresh and create
     * branches are reached, and the default postBody built in createJob goes unused.
     */
    public static Job patchJob(String kind, String property, Object value, String eventId) {
        JobParams jp = new CreateActivityJob.CreateActivityJobParams(eventId)
                .setObjectType(ObjectType.ACTIVITY);
        if (Empty.isEmpty(eventId)) {
            jp.silence();
        }
        return jp.setBody(PatchModel.update(property, value)).setKind(kind).createJob();
    }

    /**
     * Only the first entry's ShareToTimelineBody is turned into a RequestBody. That same body is
     * then sent to every key. For example, with entries a→A and b→B, both a and b are patched with
     * A's values.
     */
    private void shareToTimelines(Map<String, ShareToTimelineBody> map) {
        RequestBody rb = null;
        for (Map.Entry<String, ShareToTimelineBody> e : map.entrySet()) {
            if (rb == null) {
                // create request body
                // add all changed properties
                ArrayList<PatchModel> body = new ArrayList<>();
                ShareToTimelineBody bd = e.getValue();
                // Only non-null fields become change operations, so a null field leaves the
                // server's value as it is.
                if (bd.exclude_from_timeline != null) {
                    body.add(PatchModel.change("exclude_from_timeline", bd.exclude_from_timeline));
                }
                if (bd.show_target != null) {
                    body.add(PatchModel.change("show_target", bd.show_target));
                }
                if (bd.created != null) {
                    body.add(PatchModel.change("created", bd.created));
                }
                rb = ApiUtils.defaultGsonToBody(body, false);
            }
            activityService.updateVoid(e.getKey(), rb);
        }
    }

    /**
     * Entry point for the builder. The caller sets fields through the setters and then calls
     * createJob.
     */
    public static CreateActivityJobParams createParams(String eventId) {
        return new CreateActivityJobParams(eventId);
    }

    /**
     * Mutable builder whose public fields are also read after construction, by fetch and by
     * ActivityService.create. The setters only store values; all decisions happen in createJob,
     * toRequestBody and fetch.
     */
    public static class CreateActivityJobParams extends JobParams {

        public ObjectType objectType;
        public ActivityApiType activityApiType;

        public TrainingGoalEnum trainingGoal;
        public String level;
        public String muscle;
        public Float calories;
        public String breakfast;
        public String lunch;
        public String dinner;
        public String mealBody;
        public String mealType;
        public String bodyText;
        public String workoutType;
        public String status;
        public Float rating;

        /**
         * Defaults to 0. It is written as a string inside the workout post body, and as a long
         * patch in toRequestBody.
         */
        public long duration;

        public ActivityApi.ActivityPostBody postBody;
        private MediaUploadTypeEnum uploadType;
        /**
         * A value above 0 makes fetch open the detail screen for the created activity and dismiss
         * this notification, instead of returning the activity.
         */
        private int notificationId;

        private UploadToCloudinaryEvent uploadEvent;
        /**
         * When uploadEvent is set and the type is neither MEAL nor WORKOUT, createJob builds an
         * AttendPostBody from these two values.
         */
        private UploadServiceParams uploadParams;

        /**
         * In a refresh patch, null leaves show_target untouched, an empty object removes it, and
         * anything else replaces it. Note that it is only written when activityApiType is set.
         */
        private ShowTargetObject showTarget;

        /**
         * Same three-way rule in a refresh patch: null leaves relations untouched, empty removes
         * them, and non-empty replaces them.
         */
        private ArrayList<AutoSuggest> relations;

        private Date startDate;
        private Date endDate;

        /**
         * Chooses VIDEO over IMAGE as the media type of the AttendPostBody.
         */
        public boolean video;

        /**
         * Requested display size, passed to attachPreviewImage after a refresh patch. 0 means the
         * size is not given.
         */
        public int width;
        public int height;

        /**
         * When set, fetch only shares to timelines and ignores every other field.
         */
        private Map<String, ShareToTimelineBody> shareToTimelineMap;

        /**
         * Takes effect only in a refresh patch without an upload: it removes the photo and video
         * media and sets has_video to false.
         */
        public boolean clearMedia;

        public CreateActivityJobParams(String kind) {
            super(kind);
        }

        @Override
        public CreateActivityJob createJob() {
            // A refresh is sent as a patch built by toRequestBody, so no post body is needed.
            if (refresh) {
                return new CreateActivityJob(this);
            }

            // default behaviour
            if (postBody == null) {
                // Precedence: MEAL, then WORKOUT, then upload, then non-empty body text, then
                // rating, then date range, then status only. For example, with bodyText "hi" and
                // rating 4 set together, the text branch wins and a plain ActivityPostBody is sent
                // without the rating.
                if (activityApiType == ActivityApiType.MEAL) {
                    postBody = new ActivityApi.AddMealBody(breakfast, mealBody, lunch, mealType, dinner, duration, calories);
                } else if (activityApiType == ActivityApiType.WORKOUT) {
                    postBody = new ActivityApi.AddTrainingBody(trainingGoal, level, muscle, Long.toString(duration), workoutType, bodyText);
                } else if (uploadEvent != null) {
                    ActivityApi.AttendPostBody body = new ActivityApi.AttendPostBody(bodyText, video ? MediaTypeEnum.VIDEO : MediaTypeEnum.IMAGE, uploadType, uploadEvent, uploadParams);
                    postBody =body;
                    // For ACT objects the upload post is sent as a global status, with kind as its
                    // target.
                    if (objectType == ObjectType.ACT) {
                        body.activity_type = ActivityType.GLOBAL_STATUS.getName();
                        body.target = kind;
                    }
                } else if (!Empty.isEmpty(bodyText)) {
                    postBody = new ActivityApi.ActivityPostBody(bodyText);
                } else if (rating != null) {
                    postBody = new ActivityApi.RatePostBody(rating);
                } else if (startDate != null) {
                    postBody= new ActivityApi.ActivityPostBody(status, startDate, endDate);
                } else {
                    postBody = new ActivityApi.ActivityPostBody();
                    postBody.status = status;
                }

                // These two are applied to whichever body was just built. A postBody supplied by
                // the caller skips this whole block and keeps its own values.
                postBody.show_target = showTarget;
                postBody.relations = AutoSuggest.toRelations(relations);
            }

            return new CreateActivityJob(this);
        }

        public CreateActivityJobParams setMuscle(String muscle) {
            this.muscle = muscle;
            return this;
        }

        public CreateActivityJobParams setLevel(String level) {
            this.level = level;
            return this;
        }

        public CreateActivityJobParams setTrainingGoal(TrainingGoalEnum trainingGoal) {
            this.trainingGoal = trainingGoal;
            return this;
        }

        public CreateActivityJobParams setWorkoutType(String workoutType) {
            this.workoutType = workoutType;
            return this;
        }

        public CreateActivityJobParams setCalories(Float calories) {
            this.calories = calories;
            return this;
        }

        public CreateActivityJobParams setBreakfast(String breakfast) {
            this.breakfast = breakfast;
            return this;
        }

        public CreateActivityJobParams setLunch(String lunch) {
            this.lunch = lunch;
            return this;
        }

        public CreateActivityJobParams setDinner(String dinner) {
            this.dinner = dinner;
            return this;
        }

        public CreateActivityJobParams setStatus(String status) {
            this.status = status;
            return this;
        }

        public CreateActivityJobParams setMealBody(String mealBody) {
            this.mealBody = mealBody;
            return this;
        }

        public CreateActivityJobParams setMealType(String mealType) {
            this.mealType = mealType;
            return this;
        }

        public CreateActivityJobParams setBodyText(String bodyText) {
            this.bodyText = bodyText;
            return this;
        }

        public CreateActivityJobParams setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public CreateActivityJobParams setApiType(ActivityApiType activityApiType) {
            this.activityApiType = activityApiType;
            return this;
        }

        public CreateActivityJobParams setUpload(UploadServiceParams params, UploadToCloudinaryEvent uploadEvent) {
            this.uploadParams = params;
            this.uploadEvent = uploadEvent;
            return this;
        }

        public CreateActivityJobParams setUploadType(MediaUploadTypeEnum mediaUploadType) {
            this.uploadType = mediaUploadType;
            return this;
        }

        public CreateActivityJobParams setShowTarget(ShowTargetObject showTarget) {
            this.showTarget = showTarget;
            return this;
        }

        public CreateActivityJobParams setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public CreateActivityJobParams setRelations(ArrayList<AutoSuggest> relations) {
            this.relations = relations;
            return this;
        }

        public CreateActivityJobParams setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public CreateActivityJobParams setDateRange(Date startDate, Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public CreateActivityJobParams setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CreateActivityJobParams setObjectType(ObjectType objectType) {
            this.objectType = objectType;
            return this;
        }

        public CreateActivityJobParams setShareToTimelineMap(Map<String, ShareToTimelineBody> shareToTimelineMap) {
            this.shareToTimelineMap = shareToTimelineMap;
            return this;
        }

        public CreateActivityJobParams setClearMedia(boolean clearMedia) {
            this.clearMedia = clearMedia;
            return this;
        }

        /**
         * With refresh, this returns a JSON list of patch operations. Otherwise it returns the
         * serialized postBody that createJob built.
         */
        public RequestBody toRequestBody() {
            if (refresh) {
                ArrayList<PatchModel> body = new ArrayList<>();
                // activity_type and target are only written when an API type is known. target
                // takes the label field held by JobParams.
                if (activityApiType != null) {
                    body.add(PatchModel.change("activity_type", activityApiType.getName()));
                    // target
                    body.add(PatchModel.change("target", label));

                    if (showTarget != null) {
                        if (showTarget.isEmpty()) {
                            body.add(PatchModel.remove("show_target"));
                        } else {
                            body.add(PatchModel.change("show_target", showTarget));
                        }
                    }

                    // Each type removes the data that belongs to the other types. Changing an
                    // activity from WORKOUT to MEAL, for example, deletes its workout_data.
                    switch (activityApiType) {
                        case MEAL:
                            // remove workout data
                            body.add(PatchModel.remove("workout_data"));
                            ApiUtils.addStringPatch(body, "body_str", mealBody);
                            ApiUtils.addLongPatch(body, "duration", duration);
                            ApiUtils.addStringPatch(body, "sub_type", mealType);
                            // If all three meal texts are empty, meal_data is removed. Otherwise
                            // it is replaced as a whole, calories included.
                            if (Empty.isEmpty(breakfast) && Empty.isEmpty(lunch) && Empty.isEmpty(dinner)) {
                                body.add(PatchModel.remove("meal_data"));
                            } else {
                                body.add(PatchModel.change("meal_data", new MealData(breakfast, lunch, dinner, calories)));
                            }
                            break;
                        // Text-only types strip every structured field, so a former meal or
                        // workout turns into plain text.
                        case STATUS:
                        case COMMENT:
                        case GLOBAL_STATUS:
                            ApiUtils.addStringPatch(body, "body_str", bodyText);
                            body.add(PatchModel.remove("duration"));
                            body.add(PatchModel.remove("sub_type"));
                            // reset meal and workout data
                            body.add(PatchModel.remove("meal_data"));
                            body.add(PatchModel.remove("workout_data"));
                            break;
                        case WORKOUT:
                            // reset meal data
                            body.add(PatchModel.remove("meal_data"));
                            ApiUtils.addStringPatch(body, "body_str", bodyText);
                            ApiUtils.addLongPatch(body, "duration", duration);
                            // sub_type is the enum name of the training goal, and is only written
                            // when a goal is set.
                            if (trainingGoal != null) {
                                ApiUtils.addStringPatch(body, "sub_type", trainingGoal.name());
                            }
                            // workout_data is removed only when level, muscle and workout type are
                            // all empty and no goal is set. Any one of them rebuilds the whole
                            // object.
                            if (Empty.isEmpty(level) && Empty.isEmpty(muscle) && Empty.isEmpty(workoutType) && trainingGoal == null) {
                                body.add(PatchModel.remove("workout_data"));
                            } else {
                                WorkoutData workoutData = new WorkoutData();
                                workoutData.level = level;
                                workoutData.muscle = muscle;
                                workoutData.workout_type = workoutType;
                                workoutData.type = trainingGoal != null ? trainingGoal.name() : null;
                                body.add(PatchModel.change("workout_data", workoutData));
                            }
                            break;
                        // Other types get only activity_type, target and show_target.
                        default:
                            break;
                    }
                } else if (!Empty.isEmpty(bodyText)) {
                    ApiUtils.addStringPatch(body, "body_str", bodyText);
                }

                if (relations != null) {
                    if (relations.isEmpty()) {
                        body.add(PatchModel.remove("relations"));
                    } else {
                        // transform AutoSuggest to relations
                        body.add(PatchModel.change("relations", AutoSuggest.toRelations(relations)));
                    }
                }
                // upload is inherited from JobParams. has_video is true exactly when the container
                // holds a video, and the whole container replaces media.
                if (upload != null) {
                    // set has_video and the uploaded media
                    if (upload.video != null) {
                        body.add(PatchModel.change("has_video", true));
                    } else {
                        body.add(PatchModel.change("has_video", false));
                    }
                    body.add(PatchModel.change("media", upload));
                } else if (clearMedia) {
                    body.add(PatchModel.change("has_video", false));
                    body.add(PatchModel.remove("media/photo"));
                    body.add(PatchModel.remove("media/video"));

                }
                return ApiUtils.defaultGsonToBody(body, false);
            } else {
                return ApiUtils.defaultGsonToBody(postBody, false);
            }
        }
    }

    /**
     * A non-empty resultId, set by the raw-body branch of fetch, is reported as the activity id.
     * Otherwise the event carries the API type from the params or from the legacy request.
     */
    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        OnCreateActivityEvent event;
        if (!Empty.isEmpty(resultId)) {
           event = new OnCreateActivityEvent(eventId);
            // set activityId
            event.activityId = resultId;
            return event;
        }

        if (jobParams != null) {
            event = new de.lorletec.core.jobs.activity.event.OnCreateActivityEvent(((CreateActivityJobParams)jobParams).activityApiType, eventId);
        } else {
            event = new de.lorletec.core.jobs.activity.event.OnCreateActivityEvent(activityRequest.getActivityApiType(), eventId);
        }
        return event;
    }

    /**
     * Returns null whenever there is no activity to hand back: after timeline sharing, after a raw
     * patch, and when a notification id is set.
     */
    @Override
    protected UserActivity fetch(Context context) {
        if (jobParams != null) {

            CreateActivityJobParams params = (CreateActivityJobParams) jobParams;
            // Timeline sharing short-circuits, and nothing else in the params is sent.
            if (params.shareToTimelineMap != null) {
                shareToTimelines(params.shareToTimelineMap);
                return null;
            }
            // A raw body is sent to the activity named by kind. The kind is remembered so that
            // createEvent can report it.
            if (params.body != null) {
                activityService.updateVoid(params.kind, params.body);
                resultId = params.kind;
                return null;
            }
            // Refresh patches the existing activity and gets the updated object back. A photo
            // takes precedence over a video when choosing the preview.
            if (params.refresh) {
                // patch request
                // return  updated object
                de.lorletec.core.model.useractivity.UserActivity userActivity = activityService.update(params.kind, params.toRequestBody());
                // update image
                MediaUploadContainer m = params.upload;
                if (m != null && (m.photo != null || m.video != null)) {

                    if (m.photo != null) {
                        attachPreviewImage(userActivity, m.photo, params.width, params.height, context);
                    } else {
                        attachPreviewImage(userActivity, m.video, params.width, params.height, context);
                    }
                }

                return userActivity;
            }

            // Copies the uploaded media into a post body that has none, so the create call carries
            // it. A body that already has media keeps it.
            if (params.postBody != null && params.postBody.media == null && params.upload != null) {
                params.postBody.media = params.upload;
            }

            de.lorletec.core.model.useractivity.UserActivity userActivity = activityService.create(params);
            // When opened from a notification, publishing the result is turned off. Instead the
            // detail screen is opened for the new activity id and the notification is dismissed
            // with a delay. userActivity must not be null here.
            if (params.notificationId > 0) {
                publishResult = false;
                SystemUtils.startActivityWithExtra(getApplicationContext(), MainActivity.class, WOYMDetailActivity.class, 244, "EXTRA_TARGET_ID", userActivity.getId());
                Notifications.dismissNotificationDelayed(getApplicationContext(), params.notificationId);
                return null;
            }
            return userActivity;
        } else {
            // Legacy path. related may be null when the two-argument constructor was used.
            return activityService.create(activityRequest, related);
        }
    }

    /**
     * Builds a single Image from the uploaded media and replaces userActivity.images with it. It
     * blocks until Glide has loaded the preview URL.
     */
    private void attachPreviewImage(de.lorletec.core.model.useractivity.UserActivity userActivity, MediaRequest upload, int width, int height, Context context) {

        Image image = new Image();

        // Integer.MIN_VALUE is passed on to MediaUtils for a dimension that is not given. With
        // width 300 and height 0, the width becomes ImageUtils.scaleDimension(300) and the height
        // stays MIN_VALUE. With both 0, both stay MIN_VALUE.
        int thumbnailWidth = Integer.MIN_VALUE;
        int thumbnailHeight = Integer.MIN_VALUE;
        if (width > 0 && height > 0) {
            thumbnailWidth = width;
            thumbnailHeight = height;
        } else if (width > 0) {
            thumbnailWidth = ImageUtils.scaleDimension(width);
        }

        // The image reports the upload's own pixel size, not the requested display size.
        image.width = upload.width;
        image.height = upload.height;

        // A video gets an MP4 URL sized to the requested width and height, plus a Cloudinary
        // preview. A photo gets a default JPG URL plus a JPEG preview at the thumbnail size.
        if (MediaTypeEnum.VIDEO.mediaType.equals(upload.mediaType)) {
            image.isVideo = true;
            image.url = MediaUtils.buildVideoMp4Url(upload.cloudinaryName, upload.cloudinaryId, upload.width, upload.height, width, height);
            image.previewUrl = MediaUtils.buildCloudinaryUrl(upload.cloudinaryName, upload.cloudinaryId, upload.width, upload.height, thumbnailWidth, thumbnailHeight, 0);
        } else {
            image.url =  MediaUtils.buildDefaultJpgUrl(upload.cloudinaryName, upload.cloudinaryId);
            image.previewUrl = MediaUtils.buildJpegUrl(upload.cloudinaryName, upload.cloudinaryId, upload.width, upload.height, thumbnailWidth, thumbnailHeight);

        }

        // wait until the preview image is loaded
        if (!Empty.isEmpty(image.previewUrl)) {
            try {
                // submit().get() blocks the calling thread until the load finishes or fails, so
                // this must run off the main thread.
                RequestBuilder<Drawable> builder = Glide.with(context).load(image.previewUrl);
                // With both dimensions given the preview is fitted inside them; otherwise it is
                // fit-centered.
                if (width > 0 && height > 0) {
                    builder.optionalCenterInside();
                } else {
                    builder.optionalFitCenter();
                }
                // A dimension of 0 loads the original size along that axis.
                builder.submit(width == 0 ? Target.SIZE_ORIGINAL : width, height == 0 ? Target.SIZE_ORIGINAL : height).get();

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Any images already on the activity are replaced by this one.
        userActivity.images = new ArrayList<>(1);
        userActivity.images.add(image);
    }
}
