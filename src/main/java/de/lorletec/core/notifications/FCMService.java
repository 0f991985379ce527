/*
 * Receives Firebase push messages and turns them into system notifications. onMessageReceived
 * drops everything while the user has notifications disabled, and also drops conversation invites
 * that are not video calls. Messages that Message.fromData understands are enriched and posted
 * through NotificationBuilder; the rest take the legacy Message.parse path, which also refreshes
 * the notification count. enrichMessage adds images loaded synchronously through Glide, and for
 * activity messages it fetches the activity to fill in the author, time, text and target.
 * onNewToken reschedules device registration for a signed-in user.
 */
package de.lorletec.core.notifications;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import de.lorletec.BuildConfig;
import de.lorletec.LorleTecApp;
import de.lorletec.api.ApiException;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.utils.MediaUtils;
import de.belrivio.NotificationBuilder;
import de.belrivio.model.MessageCategory;
import de.sportcenter.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

/**
 * Service for receiving notifications
 */
public class FCMService extends FirebaseMessagingService {

    /**
     * Injected on demand: onMessageReceived calls AndroidInjection.inject only when this is still
     * null before it queues the count job.
     */
    @Inject JobManager jobManager;
    /**
     * Used only by enrichMessage for activity messages; if it is still null after injection, the
     * message is posted without the extra data.
     */
    @Inject ActivityService activityService;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // check if notifications are blocked by the user
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        // Blocked notifications end processing here, before any API call or image loading.
        if (!managerCompat.areNotificationsEnabled()) {
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        // The "category" entry drives the conversation skip check and is passed to
        // Message.fromData along with the data.
        String type = data.get("category");

        //Ignore the text messaging notifications, only video chats are allowed
        if (isConversationNotVideo(data, type)) {
            return;
        }
        // A null result sends the data to the legacy parser further down instead.
        de.belrivio.model.Message msg = de.belrivio.model.Message.fromData(data, type);
        if (msg != null) {
            msg = enrichMessage(msg);
            // enrichMessage returns null only when the activity lookup answered 404, so the
            // notification is dropped.
            if (msg == null) {
                return;
            }
            NotificationBuilder builder = NotificationBuilder.getInstance(
                    this,
                    MainActivity.class,
                    WOYMDetailActivity.class,
                    ChatActivity.class,
                    VideoChat.class,
                    NotificationActionsBroadcast.class,
                    msg.getChannelId(),
                    R.string.app_name,
                    LorleTecApp.getPrimaryLanguage(), R.string.you,
                    R.drawable.assets_ic_icon_notification,
                    R.mipmap.ic_launcher,
                    R.color.primary_dark);
            de.belrivio.Notifications.postMessage(this, msg, managerCompat, builder);
        } else {
            Message messageLegacy = Message.parse(data, this);
            if (messageLegacy != null) {
                Notifications.showNotification(this, messageLegacy);
                // do not refresh count, if its about a chat
                if (messageLegacy.type != MessageType.chat) {
                    // The job manager may not have been injected yet; a single inject call fills
                    // both injected fields.
                    if (jobManager == null) {
                        AndroidInjection.inject(this);
                    }
                    jobManager.addJobInBackground(new GetNotificationCountJob());
                }
            }
        }
    }

    private de.belrivio.model.Message enrichMessage(de.belrivio.model.Message msg) {
        // if it is a simple message, or just simple enough, we just post it with optional thumb
        if (MessageCategory.direct_poi.equals(msg.category) ||
            MessageCategory.invite_to_conversation.equals(msg.category) ||
            MessageCategory.checkout.equals(msg.category) ||
            MessageCategory.deep_link.equals(msg.category) ||
            MessageCategory.routine.equals(msg.category)
            ) {
            // Simple categories get at most a small icon from thumbUrl, and no API call is made
            // for them.
            if (!Empty.isEmpty(msg.thumbUrl)) {
                msg.icon = loadAvatarBitmap(msg.thumbUrl, false);
            }
            return msg;
        }

        if (MessageCategory.invite_to_train2gether.equals(msg.category)) {
            if (!Empty.isEmpty(msg.thumbUrl)) {
                // On API 28 and above the thumbnail goes into thumbnailBitmap, circle-cropped;
                // older versions get a square icon instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    msg.thumbnailBitmap = loadAvatarBitmap(msg.thumbUrl, true);
                } else {
                    msg.icon = loadAvatarBitmap(msg.thumbUrl, false);
                }
            }
            return msg;
        }

        // make sure we show it only if identified as an message about activity (like, comment, share)
        if ((MessageCategory.stream_comment.equals(msg.category)
                || MessageCategory.stream_like.equals(msg.category)
                || MessageCategory.message.equals(msg.category)
                || MessageCategory.stream_share.equals(msg.category)) && !Empty.isEmpty(msg.messageId)) {
            // The second null check lets the message through unchanged if injection still left no
            // service.
            if (activityService == null) {
                AndroidInjection.inject(this);
            }
            if (activityService == null) {
                return msg;
            }

            // The field list grows with platform and category. Example: a stream_like on API 26
            // requests "target,created,owner.username" plus the selection for owner.media.thumb,
            // while a stream_comment on the same version also adds body_str and the photo and
            // video media selections.
            String sort = "target,created,owner.username";
            if (Build.VERSION.SDK_INT >= 24) {
                sort += "," + Cloudinary.toSelect("owner.media.thumb");
            }
            if (MessageCategory.stream_comment.equals(msg.category)
                    || MessageCategory.message.equals(msg.category)) {
                sort += ",body_str," + Cloudinary.toSelect("media.photo") + "," + Cloudinary.toSelect("media.video");
            }
            // load the activity, store in msg
            UserActivity activity = null;
            // The call is synchronous, which works because FirebaseMessagingService delivers
            // onMessageReceived on a background thread.
            try {
                activity = activityService.getById(
                        (GetActivityByIdJob.GetActivityByIdJobParams) new GetActivityByIdJob.GetActivityByIdJobParams(null)
                                .setKind(msg.messageId)
                                .setFilterWithActive("owner", true)
                                .setSortField(sort)
                                .setPage(null)
                                .setLimit(null));
            } catch (Throwable t) {
                // Only a 404 suppresses the notification; any other failure leaves activity null,
                // and the message is posted as received.
                if (t instanceof ApiException
                        && ((ApiException) t).error.status == HttpURLConnection.HTTP_NOT_FOUND) {
                    // if the server responds with 404, we return null (do not show PN)
                    return null;
                }
            }
            if (activity == null) {
                return msg;
            }
            // The notification time becomes the activity's creation time in milliseconds.
            msg.timestamp = activity.getCreated().getTime();
            Profile user = activity.getOwner();
            if (user != null) {
                msg.username = user.getUsername();
                // Only on API 28 and above is the author's avatar loaded, circle-cropped, from the
                // cached media URL at size 280.
                if (Build.VERSION.SDK_INT >= 28) {
                    msg.thumbnailBitmap = loadAvatarBitmap(MediaUtils.getCachedContainerUrl(user.getMedia(),
                            msg.username, 280), true);
                }
                // Example: with username "user1", the subject "user1 liked your post" becomes
                // "liked your post" after the trim.
                if (Build.VERSION.SDK_INT >= 24 && !Empty.isEmpty(msg.username)) {
                    // remove the username from the subject
                    msg.subject = msg.subject.replace(msg.username, "").trim();
                }
            }

            // Only comments and messages carry a body and media, which matches the extra fields
            // requested above.
            if (MessageCategory.stream_comment.equals(msg.category)
                    || MessageCategory.message.equals(msg.category)) {
                msg.text = activity.getBody();
                // set image from media
                MediaContainer media = activity.getMedia();
                if (media != null) {
                    // A photo is preferred; the video supplies the thumbnail only when there is no
                    // photo, and both give a 280-pixel square URL.
                    Media photo = media.getPhoto();
                    if (photo != null) {
                        msg.thumbUrl = MediaUtils.getSquareMediaUrl(photo, 280);
                    } else {
                        Media video = media.getVideo();
                        if (video != null) {
                            msg.thumbUrl = MediaUtils.getSquareMediaUrl(video, 280);
                        }
                    }
                    if (!Empty.isEmpty(msg.thumbUrl)) {
                        // On API 28 and above the image is attached as a content Uri from
                        // loadAvatarUri, and below that as a bitmap icon.
                        if (Build.VERSION.SDK_INT >= 28) {
                            msg.imageUri = loadAvatarUri(msg.thumbUrl);
                        } else {
                            msg.icon = loadAvatarBitmap(msg.thumbUrl, false);
                        }
                    }
                }
            }
            // set target id
            msg.setTargetId(activity.getTargetId());
            return msg;
        }
        // Any other category passes through unchanged.
        return msg;
    }


    // synchronously load avatar into a bitmap
    private Bitmap loadAvatarBitmap(String uri, boolean asGif) {
        // A null or empty URL returns null, which leaves the notification without an image.
        if (Empty.isEmpty(uri)) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> req = Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .apply(GlideUtils.emptyOptions);
            // asGif only turns on circle cropping; the result is always a bitmap.
            if (asGif) {
                req = req.circleCrop();
            }
            // submit(...).get() blocks until the 280x280 bitmap is ready; Glide does not allow
            // this on the main thread, and this method never runs there.
            return req.submit(280, 280).get();
        } catch (Throwable throwable) {
            // Any failure is printed and turned into null, so the notification still posts without
            // the image.
            throwable.printStackTrace();
            return null;
        }
    }

    // synchronously load avatar into a file and derive Uri from it for sticker in messageNotification
    private Uri loadAvatarUri(String uri) {
        if (Empty.isEmpty(uri)) {
            return null;
        }
        try {
            // Fetches the image as a local file at 280x280, blocking in the same way as
            // loadAvatarBitmap.
            File file = Glide.with(this)
                    .asFile()
                    .load(uri)
                    .apply(GlideUtils.emptyOptions)
                    .submit(280, 280).get();
            // expose the cached file as a content Uri through the FileProvider
            return FileProvider.getUriForFile(this, SystemUtils.getFileProviderAuthority(this), file);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    private boolean isConversationNotVideo(Map<String, String> data, String type) {
        // Example: the category "invite_to_conversation" with conversation_is_video_call set to
        // "false" returns true, and the message is skipped; a value of "true", or a missing entry,
        // returns false, and the message is shown.
        if ("invite_to_conversation".equals(type)) {
            String is_video = data.get("conversation_is_video_call");
            return "false".equals(is_video);
        }
        return false;
    }

    @Override
    public void onNewToken(String s) {
        final Prefs prefs = new Prefs(this);
        // Debug alias builds need only a logged-in user, other builds an authenticated one;
        // without that, no registration is scheduled for the new token.
        if (BuildConfig.DEBUG_ALIAS) {
            if (prefs.isLoggedin()) {
                RegisterDeviceForPNsJob.schedule(this);
            }
        } else {
            if (prefs.isAuthenticated()) {
                RegisterDeviceForPNsJob.schedule(this);
            }
        }
    }
}
