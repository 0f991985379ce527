/*
 * Image subclass of UploadService. Static helpers enqueue or stop the work, and the overridden
 * hooks supply the uploader, the notification id, the retry request code and the success event.
 * After each image reaches Cloudinary, the base class calls createJob. It switches on
 * params.uploadType to build and run the backend job that attaches the uploaded media to an
 * avatar, album, profile, stream, comment, news, POI, WOD, photo mission, shout-out or
 * body-measurement entry. The job's result event goes back to the base class, which posts it or
 * records a failure.
 */
package de.lorletec.core.service;

import android.content.Context;
import android.content.Intent;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.ImageUploader;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.image.Uploader;
import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.event.AddNewsPhotoJob;
import de.lorletec.core.jobs.event.AddWodPhotoJob;
import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob;
import de.lorletec.core.jobs.profile.UploadUserPhotoJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;

public class ImageUploadService extends UploadService {

    public static void startImageUpload(Context context, UploadServiceParams params) {
        // Request code 200 serves both as the JobIntentService job id and, through
        // getRetryRequestCode, as the retry PendingIntent code, so enqueueUpload can detect an
        // image upload that is already pending.
        enqueueUpload(context, params, 200, ImageUploadService.class);
    }

    public static void stopImageUpload(Context context) {
        Intent intent = new Intent(context, ImageUploadService.class);
        context.stopService(intent);
    }

    public static UploadServiceParams.Builder createMediaBuilder(String title, BaseImageUploadDialogFragment.MediaUploadParams params) {
        UploadServiceParams.Builder b = UploadService.createMediaBuilder(title, params);
        // Marks the builder as non-video; every other field comes from the shared media builder in
        // the base class.
        b.isBuilderVideo = Boolean.FALSE;
        return b;
    }

    @Override
    protected int getNotificationId() {
        // The base class uses this id for the progress, failure and cancel calls, so all states of
        // an image upload replace one notification.
        return 8282;
    }

    @Override
    protected Uploader createUploader() {
        return new ImageUploader(this);
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent(this, ImageUploadService.class);
    }

    @Override
    protected int getRetryRequestCode() {
        return 200;
    }

    @Override
    protected void postUploadEvent(String imageUrl) {
        // imageUrl is the public id passed by the base class's finishJob. It is null when the
        // success was reported through a backend job event.
        eventBus.post(new OnImageUploadEvent(null, params.getEventId(), imageUrl, params.getFilePath()));
    }

    @Override
    protected BaseJobEvent createJob(UploadToCloudinaryEvent cloudinaryEvent) {
        // Stays null when no case matches, and the base class then treats the Cloudinary result
        // itself as the outcome.
        BaseJobEvent jobEvent = null;

        switch (params.uploadType) {
            case AVATAR:
                // The avatar update takes the public id and image dimensions directly rather than
                // the params object.
                UpdateProfileAvatarJob updateProfileAvatarJob = new UpdateProfileAvatarJob(cloudinaryEvent.publicId, cloudinaryEvent.width, cloudinaryEvent.height, params.getModelId(), params.getDescription(), params.getFilePath(), params.getEventId());
                jobEvent = updateProfileAvatarJob.executeJob(this);
                break;
            case ALBUM:
                // Album uploads become ALBUMS activities tagged with the profile-image upload
                // type.
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                    .setObjectType(ObjectType.ALBUMS)
                    .setUploadType(MediaUploadTypeEnum.PROFILE_IMAGE)
                    .execute(this);
                break;
            case PROFILE:
                UploadUserPhotoJob uploadUserPhotoJob = new UploadUserPhotoJob(
                    cloudinaryEvent.publicId,
                    cloudinaryEvent.url,
                    params.getFilePath(),
                    MediaTypeEnum.IMAGE,
                    params.getModelId(),
                    params.getDescription(),
                    MediaUploadTypeEnum.PROFILE_IMAGE,
                    params.getEventId()
                );
                jobEvent = uploadUserPhotoJob.executeJob(this);
                break;
            case PROFILE_STATUS:
                // setSticky(true) makes the base class's finishJob use postSticky, so subscribers
                // that register later still receive the result.
                jobEvent = new CreateProfileActivityJob(params, cloudinaryEvent, false).setSticky(true).executeJob(this);
                break;
            // Both comment kinds share this path. The object type is looked up by name from
            // params.title, so the title must hold an ObjectType name here.
            case PROFILE_STATUS_COMMENT:
            case ACTIVITY_COMMENT:
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                    .setObjectType(ObjectType.getByName(params.title))
                    .setApiType(ActivityApiType.COMMENT)
                    .setSilent(true)
                    .execute(this);
                break;
            case GLOBAL_STREAM:
            case GLOBAL_STREAM_APP:
                // post a status with image to global stream
                jobEvent = new CreateStatusJob(params, cloudinaryEvent, false).setSticky(true).executeJob(this);
                break;
            case GLOBAL_STREAM_COMMENT:
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                        .setObjectType(ObjectType.ACTIVITY)
                        .setApiType(ActivityApiType.COMMENT)
                        .setSilent(true)
                        .execute(this);
                break;
            case GLOBAL_STREAM_POIPARENT:
                // POI-parent stream posts are ACT activities restricted by params.parentId through
                // setRegionOnly.
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                    .setObjectType(ObjectType.ACT)
                    .setRegionOnly(params.parentId)
                    .setSilent(true)
                    .execute(this);
                break;
            case NEWS:
                jobEvent = new AddNewsPhotoJob(params, cloudinaryEvent).executeJob(this);
                break;
            case POI:
                AddPoiPhotoJob addPoiPhotoJob = new AddPoiPhotoJob(
                    params.getModelId(),
                    ActivityApiType.ATTENDS,
                    cloudinaryEvent.publicId,
                    params.getDescription(),
                    params.getFilePath(),
                    params.getEventId()
                );
                jobEvent = addPoiPhotoJob.executeJob(this);
                break;
            case POI_STREAM:
                // POI stream comments pass params.parentId as the kind.
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                    .setObjectType(ObjectType.POI)
                    .setApiType(ActivityApiType.COMMENT)
                    .setKind(params.parentId)
                    .setSilent(true)
                    .execute(this);
                break;
            case WOD:
                AddWodPhotoJob addWodPhotoJob = new AddWodPhotoJob(
                    params.getModelId(),
                    ActivityApiType.ATTEND,
                    cloudinaryEvent.publicId,
                    params.getDescription(),
                    params.getFilePath(),
                    params.getEventId()
                );
                jobEvent = addWodPhotoJob.executeJob(this);
                break;
            case PHOTOMISSION:
                // The tag chooses where a photo mission is shown. "global" sets global_stream, any
                // other non-empty tag is stored as poi_stream, and an empty tag leaves the show
                // target null. Example: tag "abc" results in poi_stream="abc".
                ShowTargetObject showTargetObject = null;

                if ("global".equals(params.tag)) {
                    // special case for photomissions, when performed in global stream
                    showTargetObject = new ShowTargetObject();
                    showTargetObject.global_stream = true;
                } else if (!Empty.isEmpty(params.tag)) {
                    // special case for photomissions, when performed in poi stream
                    showTargetObject = new ShowTargetObject();
                    showTargetObject.poi_stream = params.tag;
                }
                jobEvent = CreateActivityJob.fromUpload(params, cloudinaryEvent)
                    .setShowTarget(showTargetObject)
                    .setObjectType(ObjectType.EVENT)
                    .setUploadType(MediaUploadTypeEnum.PHOTOCHALLENGE_IMAGE)
                    .markOneFlag()
                    .execute(this);
                break;
            case SHOUT_OUTS:
                AddShoutOutsPhotoJob addShoutOutsPhotoJob = new AddShoutOutsPhotoJob(
                    params.getTitle(),
                    params.getDescription(),
                    cloudinaryEvent.publicId,
                    cloudinaryEvent.url,
                    params.getFilePath()
                );
                jobEvent = addShoutOutsPhotoJob.executeJob(this);
                break;
            case UPDATE_PHOTO_AFTER:
                // UPDATE_PHOTO_AFTER sends action 4 and UPDATE_PHOTO_BEFORE sends action 5;
                // otherwise the two cases are identical, with the entry keyed by params.eventId
                // and the profile by params.id.
                jobEvent = BodyMeasurementsJob.params(params.eventId)
                    .setAction(4)
                    .setProfileId(params.id)
                    .setMedia(cloudinaryEvent.publicId, cloudinaryEvent.width, cloudinaryEvent.height)
                    .createJob()
                    .executeJob(this);
                break;
            case UPDATE_PHOTO_BEFORE:
                jobEvent = BodyMeasurementsJob.params(params.eventId)
                    .setAction(5)
                    .setProfileId(params.id)
                    .setMedia(cloudinaryEvent.publicId, cloudinaryEvent.width, cloudinaryEvent.height)
                    .createJob()
                    .executeJob(this);
                break;
        }
        // null tells the base class's dispatchJob to report the Cloudinary public id as the
        // success.
        return jobEvent;
    }

}
