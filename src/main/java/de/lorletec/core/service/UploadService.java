/*
 * Base JobIntentService for queued media uploads. enqueueUpload wraps UploadServiceParams into
 * work. onHandleWork unwraps them, shows an ongoing notification, fills pendingImages and calls
 * uploadNext, which copies the head image into params and runs uploadImage on the worker thread.
 * uploadImage uploads through the subclass's Uploader, runs the configured jobs or the subclass's
 * createJob per target, records each outcome through finishJob, then removes the head and moves
 * on. When the queue drains, failed images are either offered for retry through a notification
 * that restarts the service, or the notification is cleared.
 */
package de.lorletec.core.service;

import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.core.app.JobIntentServiceCompat;
import androidx.core.app.NotificationCompat;

import dagger.android.AndroidInjection;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.image.Uploader;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.notifications.Notifications;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public abstract class UploadService extends JobIntentServiceCompat {

    @Inject
    EventBus eventBus;

    /**
     * Rewritten for each image by copyImageToParams and by the target loops, so its upload fields
     * describe the image currently being uploaded.
     */
    protected UploadServiceParams params;

    protected Uploader uploader;
    /**
     * The head is the image being uploaded; it is removed only after all its jobs have run, which
     * lets uploadImage and finishJob peek it.
     */
    protected ConcurrentLinkedQueue<Image> pendingImages;
    /**
     * Maps each failed image to its error message; a later failure for the same image replaces the
     * earlier message.
     */
    protected ConcurrentHashMap<Image, String> failedImages;

    /**
     * Enqueue uploading the given list of images
     *
     * @param context context
     * @param params  params for upload
     */
    protected static void enqueueUpload(Context context, UploadServiceParams params, int requestCode, Class uploadServiceClazz) {
        // The intent only carries data; enqueueWork targets it at uploadServiceClazz.
        Intent receiver = new Intent();
        receiver.putExtra("KEY_DATA_MODEL", Parcels.wrap(params));

        // On API 24 and later, a pending job with the same request code triggers the listener's
        // please-wait notice, but the new work is still enqueued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobScheduler scheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Without a JobScheduler service the upload is dropped without being enqueued.
            if(scheduler == null) {
                return;
            }
            if (scheduler.getPendingJob(requestCode) != null) {
                if(params.listener != null) {
                    params.listener.showPleaseWait(context);
                }
            }
        }
        JobIntentService.enqueueWork(context, uploadServiceClazz, requestCode, receiver);
    }

    protected abstract Uploader createUploader();

    protected abstract int getNotificationId();

    protected abstract Intent getServiceIntent();

    protected abstract int getRetryRequestCode();

    /**
     * Returns the backend job's result for the current params.uploadType, or null to count the
     * Cloudinary upload itself as the outcome.
     */
    protected abstract BaseJobEvent createJob(UploadToCloudinaryEvent cloudinaryEvent);

    /**
     * Receives the public id from finishJob, or null when the success came from a job event.
     */
    protected abstract void postUploadEvent(String url);

    /**
     * ongoing=true keeps the progress notification from being swiped away; the failure
     * notification passes false.
     */
    protected void showNotification(String message, String title, NotificationCompat.Action retryAction, boolean ongoing) {
        Notifications.showProgressNotificationWithAction(this, title, message, retryAction, ongoing, getNotificationId());
    }

    protected void notifyCompletion() {
        Notifications.cancelNotification(this, getNotificationId());
    }

    /**
     * Called only once the queue is empty, and only if images failed.
     */
    protected void handleFailure(String uploadError) {
        Notifications.cancelNotification(this, getNotificationId());
        // create a new param object with all failed images
        params.imageList = new ArrayList<>();
        // Only the failed images go into imageList, so the retry intent re-uploads just those.
        params.imageList.addAll(failedImages.keySet());

        // report failed upload to anyone who cares
        eventBus.post(new OnImageUploadEvent(uploadError, params.getEventId(), null, null));

        // show a pending notification allowing the user to retry
        Intent receiver = getServiceIntent().putExtra("KEY_DATA_MODEL", Parcels.wrap(params)).putExtra("KEY_RETRY_MODE", true);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier retry intent with the same request
        // code, so the newest failed list wins.
        PendingIntent retryPendingIntent = PendingIntent.getService(this, getRetryRequestCode(), receiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action retryAction = new NotificationCompat.Action(android.R.drawable.ic_menu_upload, getString(R.string.retry), retryPendingIntent);
        showNotification(uploadError, params.notificationTitle, retryAction, false);
    }

    /**
     * Advancing variant, used when the Cloudinary upload fails or when no follow-up job is
     * configured.
     */
    protected void finishJob(BaseJobEvent ev, String publicId) {
        finishJob(ev, publicId, true);
    }

    /**
     * Records the result for the head image; with advance set the image is removed and the next
     * one started.
     */
    private void finishJob(BaseJobEvent ev, String publicId, boolean advance) {
        // With advance the head is removed here; without it, uploadImage removes the head after
        // all jobs of that image have run.
        Image finished = advance ? pendingImages.poll() : pendingImages.peek();
        // Success covers a null event, an event without an error, or an empty queue. Example: a
        // job event with an error while an image is at the head stores that image in failedImages
        // and reports no public id.
        if (ev == null || !ev.hasError() || finished == null) {
            if (ev != null) {
                if (ev.sticky) {
                    eventBus.postSticky(ev);
                } else {
                    eventBus.post(ev);
                }
            }
            postUploadEvent(publicId);
        } else {
            // The message comes from the event's errorMessage, or the generic text when the
            // throwable has no message.
            failedImages.put(finished, Empty.isEmpty(ev.throwable.getMessage()) ? getString(R.string.upload_failed) : ev.errorMessage);
        }
        if (advance) {
            uploadNext();
        }
    }

    private void uploadNext() {
        // Peek rather than poll, because uploadImage still needs the image at the head of the
        // queue.
        Image next = pendingImages.peek();
        if (next == null) {
            // see if we have failed images
            if (failedImages.isEmpty()) {
                notifyCompletion();
            } else {
                // report the error
                String uploadError = failedImages.elements().nextElement();
                handleFailure(uploadError);
            }
            // failedImages lives as long as the service instance and is not reset in onHandleWork,
            // so it is emptied here before the next work item.
            failedImages.clear();
            stopSelf();
        } else {
            copyImageToParams(next);
            uploadImage();
        }
    }

    /**
     * Only these per-image fields are overwritten; targets, jobs, ids and titles are shared by
     * every image of the batch.
     */
    private void copyImageToParams(Image next) {
        params.uri = next.uri;
        params.file = next.file;
        params.filePath = next.filePath;
        params.jpegOrientation = next.jpegOrientation;
        params.deleteAfterUpload = next.deleteFileAfterUpload;
        params.logo = next.logo;
        params.width = next.width;
        params.height = next.height;
        params.watermark = next.watermark;
    }

    private void uploadImage() {
        // upload runs on the job's worker thread.
        UploadToCloudinaryEvent res = uploader.upload(params);
        if (res.hasError()) {
            // failure, record it and proceed
            finishJob(res, null);
            return;
        }

        // cloudinary upload success, make further calls to backend
        if (params.uploadType == null && params.uploadTypeVideo == null && Empty.isEmptyCollection(params.targets) && Empty.isEmptyCollection(params.targetsInt) && Empty.isEmptyCollection(params.jobs)) {
            // no upload type defined
            finishJob(res, res.publicId);
            return;
        }

        // Exactly one branch runs per image, checked in this order: jobs, then string targets,
        // then integer targets, then the single configured type.
        if (!Empty.isEmptyCollection(params.jobs)) {
            // The container is built from the image currently being uploaded.
            Image image = pendingImages.peek();
            // The image is still at the head of the queue here and is removed at the end of
            // uploadImage.
            MediaUploadContainer upload = new MediaUploadContainer(res, params, image.isVideo, image.mediaUploadType);
            for (SerializableJobParams pm : params.jobs) {
                LSJob lsJob = pm.build();
                // Entries that build no job are skipped.
                if (lsJob == null) {
                    continue;
                }
                JobParams jp = lsJob.jobParams;
                if (jp != null) {
                    // Each job receives the same upload container, built from the Cloudinary
                    // result and the current params.
                    jp.upload = upload;
                }
                BaseJobEvent ev = lsJob.setSticky(true).executeJob(this);

                if (ev != null) {
                    // Each job's result is recorded for the current image; the queue advances
                    // once all jobs have run.
                    finishJob(ev, null, false);
                } else {
                    // A job that returns no event counts as a success, and the public id is
                    // reported.
                    finishJob(res, res.publicId, false);
                }
            }
        } else if (!Empty.isEmptyCollection(params.targets)) {
            // Each recognised target rewrites the photo or video upload type before dispatchJob,
            // so one image yields one backend job per target. Example: ["TARGET_GLOBAL",
            // "TARGET_PROFILE"] in the image service runs createJob with GLOBAL_STREAM and then
            // with PROFILE_STATUS. An unrecognised string keeps the previous type and dispatches
            // with it again.
            boolean isVideo = this instanceof VideoUploadService;
            for (String target : params.targets) {
                if ("TARGET_GLOBAL".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM;
                    } else {
                        params.uploadType = PhotoUploadTypeEnum.GLOBAL_STREAM;
                    }
                } else if ("TARGET_GYM".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.POI_STREAM;
                    } else {
                        params.uploadType = PhotoUploadTypeEnum.POI_STREAM;
                    }
                } else if ("TARGET_GLOBAL_APP".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM_APP;
                    } else {
                        params.uploadType = PhotoUploadTypeEnum.GLOBAL_STREAM_APP;
                    }
                } else if ("TARGET_PROFILE".equals(target)) {
                    if (isVideo) {
                        params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.PROFILE_STATUS_VIDEO;
                    } else {
                        params.uploadType = PhotoUploadTypeEnum.PROFILE_STATUS;
                    }
                }
                dispatchJob(res);
            }
        } else if (!Empty.isEmptyCollection(params.targetsInt)) {
            boolean isVideo = this instanceof VideoUploadService;
            // Codes map 0 to global stream, 1 to profile status, 2 to POI stream and 3 to global
            // stream app, mirroring the string targets; an unknown code reuses the previous type.
            for (int targetCode : params.targetsInt) {
                switch (targetCode) {
                    case 1:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.PROFILE_STATUS_VIDEO;
                        } else {
                            params.uploadType = PhotoUploadTypeEnum.PROFILE_STATUS;
                        }
                        break;
                    case 2:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.POI_STREAM;
                        } else {
                            params.uploadType = PhotoUploadTypeEnum.POI_STREAM;
                        }
                        break;
                    case 0:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM;
                        } else {
                            params.uploadType = PhotoUploadTypeEnum.GLOBAL_STREAM;
                        }
                        break;
                    case 3:
                        if (isVideo) {
                            params.uploadTypeVideo = VideoUploadService.VideoUploadTypeEnum.GLOBAL_STREAM_APP;
                        } else {
                            params.uploadType = PhotoUploadTypeEnum.GLOBAL_STREAM_APP;
                        }
                        break;
                }
                dispatchJob(res);
            }
        } else {
            // A single configured upload type gives one createJob call.
            dispatchJob(res);
        }
        // Removes the head only after every job for it has been recorded. The chain through
        // uploadNext then runs the whole batch within one onHandleWork call.
        pendingImages.poll();
        uploadNext();
    }

    /**
     * A returned event is recorded as it is, with a null public id; null from createJob counts as
     * success with the public id.
     */
    private void dispatchJob(UploadToCloudinaryEvent res) {
        BaseJobEvent result = createJob(res);
        if (result != null) {
            finishJob(result, null, false);
        } else {
            finishJob(res, res.publicId, false);
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Work without extras is ignored.
        if(intent.getExtras() == null) {
            return;
        }
        // Reverses the Parcels.wrap done in enqueueUpload.
        UploadServiceParams p = (UploadServiceParams) Parcels.unwrap(intent.getExtras().getParcelable("KEY_DATA_MODEL"));
        this.params = p;
        // The default texts apply only when no message is set, and they overwrite the title as
        // well.
        if (this.params != null && Empty.isEmpty(this.params.notificationMessage)) {
            this.params.notificationTitle = getString(R.string.app_name);
            this.params.notificationMessage = getString(R.string.uploading);
        }
        showNotification(params.notificationMessage, params.notificationTitle, null, true);
        // With no imageList, the single image described by params is queued instead; a retry
        // supplies only the failed images.
        if (Empty.isEmptyCollection(params.imageList)) {
            pendingImages.add(params.getSingleImage());
        } else {
            pendingImages.addAll(params.imageList);
        }
        // Each work item gets a fresh uploader from the subclass.
        uploader = createUploader();
        uploadNext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
        // Created once per service instance and shared by every work item that instance handles.
        pendingImages = new ConcurrentLinkedQueue<>();
        failedImages = new ConcurrentHashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // this is startService called from retry action
        if (intent != null && intent.hasExtra("KEY_RETRY_MODE")) {
            // cancel the pending notification
            Notifications.cancelNotification(this, getNotificationId());
            // The retry arrives through startService from the notification's PendingIntent. Its
            // params are re-enqueued as normal work under the retry request code before the start
            // falls through to the superclass.
            UploadServiceParams params = Parcels.unwrap(intent.getParcelableExtra("KEY_DATA_MODEL"));
            enqueueUpload(this, params, getRetryRequestCode(), getClass());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static UploadServiceParams.Builder createBuilder(String title) {
        return new UploadServiceParams.Builder(title);
    }

    /**
     * Copies the dialog's media fields into a new builder; ImageUploadService further marks the
     * result as non-video.
     */
    public static UploadServiceParams.Builder createMediaBuilder(String title, BaseImageUploadDialogFragment.MediaUploadParams params) {
        return new UploadServiceParams.Builder(title)
            .id(params.id)
            .parentId(params.parentId)
            .type(params.type)
            .videoType(params.videoType)
            .tag(params.tag)
            .logo(params.logo)
            .watermark(params.watermark);
    }


    /**
     * Set an instance, or a subclass, on params.listener to change how enqueueUpload reports an
     * upload that is already pending.
     */
    public static class UploadServiceListener {

        /**
         * Notifies the user that there is already an upload running.
         * By default shows a Toast.
         */
        public void showPleaseWait(Context context) {
            Toast.makeText(context, R.string.please_wait_for_current_upload_to_finish, Toast.LENGTH_LONG).show();
        }
    }
}
