/*
 * Runs a video upload through UploadService, then registers the uploaded file with the backend
 * through the job that params.uploadTypeVideo selects. The overrides supply the pieces of that
 * flow: createUploader gives a VideoUploader, postUploadEvent reports the uploaded URL, and
 * createJob builds and runs the follow-up job. The request code and notification id keep this
 * queue and its progress apart from the image uploads.
 */
package de.lorletec.core.service;

import android.content.Context;
import android.content.Intent;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.image.Uploader;
import de.lorletec.core.image.VideoUploader;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.UploadUserVideoJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;

/**
 * Video upload service; it maps each video upload type to the backend job that registers the
 * uploaded video, as ImageUploadService does for photos.
 */
public class VideoUploadService extends UploadService {

    /**
     * Picks the follow-up job in createJob; the value travels in params.uploadTypeVideo.
     */
    public enum VideoUploadTypeEnum {
        GLOBAL_STREAM, GLOBAL_STREAM_APP, GLOBAL_STREAM_COMMENT, POI_STREAM, PROFILE_STATUS_VIDEO,
        PROFILE_STATUS_COMMENT, ACTIVITY_COMMENT, USER_VIDEO, PHOTOMISSION, NO_ACTION_NO_TITLES
    }

    public static void startVideoUpload(Context context, UploadServiceParams params) {
        // Request code 300 is also the job id checked for a pending upload, so video uploads share
        // one queue apart from the image queue.
        enqueueUpload(context, params, 300, VideoUploadService.class);
    }

    @Override
    protected int getNotificationId() {
        // The same id as VideoUploader's progress notification, so both show as one.
        return 2828;
    }

    @Override
    protected Uploader createUploader() {
        return new VideoUploader(this);
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent(this, VideoUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        // Must stay equal to the 300 in startVideoUpload, since both identify the video queue.
        return 300;
    }

    @Override
    protected void postUploadEvent(String videoUrl) {
        // The first argument is null; the event id and file path let a listener match the event to
        // the upload it started.
        eventBus.post(new OnVideoUploadEvent(null, params.getEventId(), videoUrl, params.getFilePath()));
    }

    @Override
    protected BaseJobEvent createJob(UploadToCloudinaryEvent cloudinaryEvent) {
        // A type without a job (NO_ACTION_NO_TITLES) returns null, and the base class then reports
        // plain upload success.
        if (params.uploadTypeVideo == null) {
            return null;
        }
        // The null check above must stay before this switch, because switching on a null enum
        // throws NullPointerException.
        switch (params.uploadTypeVideo) {
            case GLOBAL_STREAM:
            case GLOBAL_STREAM_APP:
                // Stream and profile status posts are jobs marked sticky, unlike the activity jobs
                // below; the third argument is true here and false in the profile status case.
                return new CreateStatusJob(params, cloudinaryEvent, true).setSticky(true).executeJob(this);
            case PROFILE_STATUS_VIDEO:
                return new CreateProfileActivityJob(params, cloudinaryEvent, false).setSticky(true).executeJob(this);
            case GLOBAL_STREAM_COMMENT:
                // A comment on the global stream always targets an activity, so the object type is
                // fixed here.
                return CreateActivityJob.fromUpload(params, cloudinaryEvent)
                        .setVideo(true)
                        .setObjectType(ObjectType.ACTIVITY)
                        .setApiType(ActivityApiType.COMMENT)
                        .setSilent(true)
                        .execute(this);
            case PROFILE_STATUS_COMMENT:
            case ACTIVITY_COMMENT:
                // For these two cases params.title holds the commented object's type name, which
                // ObjectType.getByName resolves.
                return CreateActivityJob.fromUpload(params, cloudinaryEvent)
                        .setVideo(true)
                        .setObjectType(ObjectType.getByName(params.title))
                        .setApiType(ActivityApiType.COMMENT)
                        .setSilent(true)
                        .execute(this);
            // Poi comments pass params.parentId to setKind, which the other comment cases leave
            // unset.
            case POI_STREAM:
                return CreateActivityJob.fromUpload(params, cloudinaryEvent)
                        .setVideo(true)
                        .setObjectType(ObjectType.POI)
                        .setApiType(ActivityApiType.COMMENT)
                        .setKind(params.parentId)
                        .setSilent(true)
                        .execute(this);
            case USER_VIDEO:
                // The job gets a Media built from the upload's title, description and Cloudinary
                // result, plus the event id.
                return new UploadUserVideoJob(new Media(params.getTitle(), params.getDescription(), cloudinaryEvent), params.getEventId())
                        .executeJob(this);
            case PHOTOMISSION:
                // The tag "global" targets the global stream; any other non-empty tag is a poi
                // stream id.
                ShowTargetObject showTargetObject = null;
                // With an empty tag neither branch runs and showTargetObject stays null.
                if ("global".equals(params.tag)) {
                    showTargetObject = new ShowTargetObject();
                    showTargetObject.global_stream = true;
                } else if (!Empty.isEmpty(params.tag)) {
                    showTargetObject = new ShowTargetObject();
                    showTargetObject.poi_stream = params.tag;
                }
                // Posted as an EVENT activity with setVideo(true) and the PHOTOCHALLENGE_IMAGE
                // upload type.
                return CreateActivityJob.fromUpload(params, cloudinaryEvent)
                        .setVideo(true)
                        .setShowTarget(showTargetObject)
                        .setObjectType(ObjectType.EVENT)
                        .setUploadType(MediaUploadTypeEnum.PHOTOCHALLENGE_IMAGE)
                        .markOneFlag()
                        .execute(this);
            default:
                // NO_ACTION_NO_TITLES lands here, as would any constant added to the enum without
                // a case.
                return null;
        }
    }
}
