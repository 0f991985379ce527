package de.lorletec.core.image;

import android.content.Context;

import com.cloudinary.Cloudinary;
import com.cloudinary.ProgressCallback;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.notifications.Notifications;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

/**
 * Base class for uploads to Cloudinary.
 */
public abstract class Uploader {
    protected Context context;
    protected Cloudinary cloudinary;
    /** total bytes to be uploaded */
    protected long totalBytes;
    /** progress notification for the current upload, if shown */
    protected UploadProgress progressCallback;
    /** params of the current upload */
    protected UploadServiceParams params;

    /**
     * <p>Creates a new instance of Uploader class</p>
     *
     * @param context the application context
     */
    public Uploader(Context context) {
        this.context = context;
        this.cloudinary = de.lorletec.core.model.media.Cloudinary.getDefaultCloudinary();
    }


    /**
     * Method to upload files to cloudinary
     *
     * @param params object containing the params
     */

    public UploadToCloudinaryEvent upload(UploadServiceParams params)  {

        this.params = params;
        try {
            // Clearing the shared properties before performUpload keeps earlier request options
            // out of this upload.
            cloudinary.config.properties.clear();

            Map response = performUpload();
            if (response != null) {
                // The result of this call is discarded, so it has no effect.
                response.containsKey("public_id");
            }

            if (progressCallback != null) {
                // The notification is shown at 100% before the reference is dropped, so the next
                // upload starts without a callback.
                progressCallback.finish();
                progressCallback = null;
            }

            // The source is deleted only after a response with a public_id comes back.
            deleteSourceFile(response, params);

            // A null response throws NullPointerException here, which the catch below turns into
            // an error event.
            return new UploadToCloudinaryEvent(
                    response.get("url"),
                    response.get("public_id"),
                    "appmaker",
                    response.get("width"),
                    response.get("height"),
                    response.get("resource_type").toString(),
                    params.eventId);
        } catch (Exception ex) {
            // Every failure becomes an error event instead of propagating out of upload.
            Timber.e(ex);
            // return ErrorEvent
            return UploadToCloudinaryEvent.ofError(ex, params.eventId);
        }
    }

    /**
     * Implementations must choose the resource type and return the raw response map from
     * Cloudinary.
     */
    protected abstract Map performUpload() throws PictureSizeException, IOException;

    /**
     * delete file(s) after cloudinary upload and no exception is thrown
     */
    private void deleteSourceFile(Map response, UploadServiceParams params) {
        // without deleteAfter = true do nothing
        if (!params.deleteAfterUpload) return;
        // in case of problem do nothing
        if (response == null || Empty.isEmpty((String) response.get("public_id"))) return;
        // delete after
        try {
            // Deletion follows the order file, filePath, uri, which differs from the order the
            // uploaders use to pick a source.
            if (params.file != null && params.file.exists()) {
                params.file.delete();
            } else if (!Empty.isEmpty(params.filePath)) {
                File file = new File(params.filePath);
                if (file.exists()) file.delete();
            } else if (params.uri != null) {
                // delete this file
                context.getContentResolver().delete(params.uri, null, null);
            }
        } catch (Exception ex) {
            // a failed deletion does not fail the upload
            Timber.e(ex, "Error deleting file after upload");
        }
    }


    /**
     * Throttles the progress notification so it does not update on every network chunk.
     */
    public static class UploadProgress implements ProgressCallback {
        private Context context;
        private String title, message;
        private long total, progress, lastNotified;
        private int notificationId;

        public UploadProgress(Context context, long total, String title, String message, int notificationId) {
            this.context = context;
            this.total = total;
            this.title = title;
            this.message = message;
            this.notificationId = notificationId;
        }

        /**
         * Updates the notification at most every 10 KB of uploaded data.
         *
         * @param uploadedBytes A long holding the number of bytes currently uploaded
         * @param totalBytes    A long holding the total number of bytes to be uploaded
         */
        @Override
        public void onProgress(long uploadedBytes, long totalBytes) {
            progress = uploadedBytes;
            // A notification is posted only after at least 10240 new bytes since the last one.
            if (progress - lastNotified < 1024 * 10)
                return;

            lastNotified = progress;
            Notifications.showProgressNotification(context, title, message, progress, total, notificationId);
        }

        public void finish() {
            Notifications.showProgressNotification(context, title, message, total, total, notificationId);
            // The Context is released after the final update, so onProgress must not be called
            // after finish.
            context = null;
        }
    }

}
