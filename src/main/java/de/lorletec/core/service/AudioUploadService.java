/*
 * Started service that reads an audio file path and an event id from its start intent, registers
 * on the EventBus and waits for an UploadToCloudinaryEvent delivered on the main thread. A
 * successful result stores the public id and posts a finished notification. A failure posts an
 * error notification with a retry action that restarts this service with the same extras, and also
 * posts an OnAudioUploadEvent carrying the message. Either outcome stops the service. Dependencies
 * are injected in onCreate, before onStartCommand uses eventBus.
 */
package de.lorletec.core.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.birbit.android.jobqueue.JobManager;

import dagger.android.AndroidInjection;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.image.event.OnAudioUploadEvent;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AudioUploadService extends Service {

    @Inject
    EventBus eventBus;
    @Inject
    JobManager jobManager;
    @Inject
    NotificationManager notificationManager;

    private String filePath;

    private String eventId;

    private String uploadedUrl;

    private boolean started;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        // Requires the intent to have extras; a missing key yields an empty string.
        filePath = intent.getExtras().getString("key_file_path", "");
        eventId = intent.getExtras().getString("key_event_id", "");
        // A repeated start, such as a tap on the retry action, reaches the same running instance,
        // and EventBus refuses a second registration of the same subscriber.
        if(!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        prepareUpload();
        // START_REDELIVER_INTENT has the system redeliver the last intent if the process is
        // killed, so the file path and event id are restored on restart.
        return START_REDELIVER_INTENT;
    }

    private void prepareUpload() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioUploadServiceBinder();
    }

    public class AudioUploadServiceBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is only logged, so destruction always completes.
        try {
            eventBus.unregister(this);
        } catch (Exception ignored) {
            Timber.e(ignored);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadToCloudinaryEventResult(UploadToCloudinaryEvent result) {
        if (result == null) {
            return;
        }
        if (result.getThrowable() == null) {
            // On success, the result's publicId is kept as the uploaded location.
            uploadedUrl = result.publicId;
            notifyProgress(false);
        } else {
            String message;
            // Falls back to the generic upload_failed text when the throwable carries no message.
            if (Empty.isEmpty(result.throwable.getMessage())) {
                message = getString(R.string.upload_failed);
            } else {
                message = result.throwable.getMessage();
            }
            showFailure(message);
        }
    }

    private void notifyProgress(boolean progress) {
        showNotification(progress, null);
    }

    private void showFailure(String message) {
        showNotification(false, message);
    }

    /**
     * Message precedence is the progress text, then the error message, then the success text.
     * Example: isProgress=false with error "timeout" shows "timeout", adds a Retry action, posts
     * an OnAudioUploadEvent and stops the service.
     */
    private void showNotification(boolean isProgress, String errorMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        String message;
        if (isProgress) {
            message = getString(R.string.uploading);
        } else if (!Empty.isEmpty(errorMessage)) {
            message = errorMessage;
        } else {
            message = getString(R.string.upload_finished_successfully);
        }
        builder.setContentText(message);
        builder.setSmallIcon(R.drawable.assets_ic_icon_notification);
        // With true and a max of 0 this shows an indeterminate bar; with false no bar is shown.
        builder.setProgress(0, 0, isProgress);
        if (!isProgress && !Empty.isEmpty(errorMessage)) {
            Intent retryIntent = new Intent(this, AudioUploadService.class);
            retryIntent.putExtra("key_file_path", filePath);
            retryIntent.putExtra("key_event_id", eventId);
            // Request code 200 with FLAG_UPDATE_CURRENT makes a later failure replace the extras
            // of the existing retry intent instead of adding another one; Android 12 and later
            // require a mutability flag such as FLAG_IMMUTABLE.
            PendingIntent retryPendingIntent = PendingIntent.getService(this, 200, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Action retryAction = new NotificationCompat.Action(android.R.drawable.ic_menu_upload, getString(R.string.retry), retryPendingIntent);
            builder.addAction(retryAction);
        }
        // The fixed id makes every state replace the same single notification.
        notificationManager.notify(6363, builder.build());
        if (!Empty.isEmpty(errorMessage)) {
            eventBus.post(new OnAudioUploadEvent(errorMessage, eventId, null, null));
        } else if (!isProgress) {
            // On success the notification just posted is cancelled right away, so only failures
            // leave a visible notification.
            notificationManager.cancel(6363);
        }
        if (!isProgress) {
            // done or failed, we can stop the service
            stopSelf();
        }
    }
}
