/*
 * Posts the app's own notifications and routes taps on them. showNotification loads an image with
 * Glide if there is one, then postNotification builds a notification whose tap opens MainActivity,
 * carrying the parcelled Message and its id as EXTRA_NOTIFICATION_TYPE. handleNotificationIntent
 * reads those extras back: type 100 gets a dialog or a screen, 104 goes to de.belrivio handling,
 * and other types go to FlavorManager. Progress notifications use their own channel and are
 * updated in place by reusing a progressId. Beacon messages are built here and go through the same
 * path.
 */
package de.lorletec.core.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.lorletec.FlavorManager;
import de.lorletec.api.ApiFactory;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImageUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.belrivio.NotificationConsumeCallback;
import de.belrivio.model.MessagesGroup;
import de.sportcenter.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;

import timber.log.Timber;

@Deprecated
public class Notifications {

    /**
     * Used only when title2 is set. It fills a collapsed and an expanded custom layout; the
     * collapsed one gets title2 and the time only on Android N and later.
     */
    private static void buildNotificationViews(NotificationCompat.Builder builder, Context context, Message m, Bitmap bitmap){
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notification);
        RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_big);

        // The image is scaled to the notification_image_size dimension; when that gives null, the
        // collapsed view keeps its layout image and the expanded view is set to null.
        Bitmap b = ImageUtils.scaleBitmap(bitmap,
                SystemUtils.getDimenPixelSize(context.getResources(), R.dimen.notification_image_size));

        DateFormat dateFormat = android.text.format.DateFormat.getTimeFormat(context);
        // The time is shown after two non-breaking spaces, a bullet and two more non-breaking
        // spaces.
        String time = Html.fromHtml("&nbsp;&nbsp;•&nbsp;&nbsp;") + dateFormat.format(new Date());

        if (null != b) {
            view.setImageViewBitmap(R.id.image, b);
        }
        view.setTextViewText(R.id.title, m.title);
        view.setTextViewText(R.id.body, m.body);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setTextViewText(R.id.title2, m.title2);
            view.setTextViewText(R.id.time, time);
        }

        bigView.setImageViewBitmap(R.id.image, b);
        bigView.setTextViewText(R.id.title2, m.title2);
        bigView.setTextViewText(R.id.title, m.title);
        bigView.setTextViewText(R.id.time, time);
        bigView.setTextViewText(R.id.body, m.body);

        builder.setCustomContentView(view);
        builder.setCustomBigContentView(bigView);
    }

    public static void cancelNotification(Context context, int notificationId){
        // A null context makes this a no-op.
        if (null == context) return;

        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == nm) {
            Timber.e("NotificationManager could not be created");
            return;
        }
        nm.cancel(notificationId);
    }


    /**
     *  Handle Notification intents
     *
     * @return whether the intent was handled or not
     * */
    public static boolean handleNotificationIntent(final Activity activity, Intent intent) {
        // Returning false tells the caller the intent did not come from one of these
        // notifications.
        if (intent == null || !intent.hasExtra("EXTRA_NOTIFICATION_TYPE")) {
            return false;
        }

        final int notificationType = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", -1);
        // An extra that holds -1 is treated like a missing one.
        if (notificationType == -1) return false;

        switch (notificationType) {
            // 100 is the default id from geNotificationId. A stream message opens its detail
            // screen, any other typed message with a body gets a dialog whose ok button may open a
            // screen, and an intent without a message opens the notifications list.
            case 100:
                if (intent.hasExtra("EXTRA_NOTIFICATION")) {
                    Message m = Parcels.unwrap(intent.getParcelableExtra("EXTRA_NOTIFICATION"));
                    if (null != m && null != m.type) {
                        if (m.type == MessageType.stream){
                            WOYMDetailActivity.launchForTarget(activity, m.targetId);
                        } else if (!Empty.isEmpty(m.body)) {
                            new AlertDialog.Builder(activity)
                                    .setTitle(m.title)
                                    .setPositiveButton("ok", (dialog, which) -> openMessageFromDialog(m, activity, dialog, which))
                                    .setMessage(m.body)
                                    .create()
                                    .show();
                        }
                    }
                } else {
                    NotificationsActivity.start(activity);
                }
                break;
            // The activity classes are passed in for the library to navigate to. A single consumed
            // message is sent to the flavor's deep-link processor, if one exists, and a consumed
            // group gets a yes/no dialog.
            case 104:
                de.belrivio.Notifications.handleNotificationClick(activity, intent,
                        MainActivity.class ,
                        ConversationsFragment.class,
                        NotificationsActivity.class,
                        VideoChat.class,
                        RoutinePostDetailActivity.class,
                        ChatActivity.class,
                        WOYMDetailActivity.class,
                        new NotificationConsumeCallback() {

                            @Override
                            public void onMessageConsumed(de.belrivio.model.Message message) {
                                DeepLinkProcessorBase p = FlavorManager.createDeepLinkProcessor();
                                if (null != p) p.dispatchDeepLink(activity, message);
                            }

                            @Override
                            public void onGroupConsumed(MessagesGroup group) {
                                showMessagesGroupDialog(activity, group);
                            }
                        });
                break;
            default:
                // Every other type, including the 102 used by shop and workout beacon messages, is
                // left to FlavorManager.
                FlavorManager.handleNotificationResult(intent, activity, notificationType);
                break;
        }
        // Returns true for any type present other than -1, even when nothing was shown.
        return true;
    }

    private static Bitmap createLauncherBitmap(Context context) {
        // Only Lollipop and lower get the launcher bitmap; on later versions the large icon is set
        // to null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        return null;
    }

    private static void openMessageFromDialog(Message m, Activity a, DialogInterface dialog, int which) {
        // Chat opens the conversation for targetId and stream opens the notifications list; every
        // other type only closes the dialog.
        switch (m.type) {
            case chat:
                ChatActivity.startWithTargetId(a, m.targetId);
                break;
            case stream:
                NotificationsActivity.start(a);
                break;
        }
    }

    private static void showMessagesGroupDialog(Activity activity,
                                                        MessagesGroup group) {
        // Only the group's first message is shown, and nothing is shown when it has no text.
        if (Empty.isEmptyList(group.messages)) return;

        de.belrivio.model.Message m = group.messages.get(0);
        if (Empty.isEmpty(m.text)) return;

        // The positive button carries the "no" label and declines; the negative button carries
        // "yes" and accepts. Each one enqueues a checkout for the message's targetId.
        new AlertDialog.Builder(activity)
                .setTitle(m.subject)
                .setPositiveButton(R.string.no, (dialog, which) -> declineGroupMessage(activity, m, dialog, which))
                .setNegativeButton(R.string.yes, (dialog, which) -> acceptGroupMessage(activity, m, dialog, which))
                .setMessage(m.text)
                .create()
                .show();
    }

    public static void showNotification(final Context context, final Message m) {
        // With an image URL the notification is posted from the Glide listener's onResult, after
        // the load; without one it is posted at once with no bitmap.
        if (!Empty.isEmpty(m.imageUrl)) {
            Glide.with(context)
                    .asBitmap()
                    .load(m.imageUrl)
                    .apply(GlideUtils.emptyOptions)
                    .listener(new SimpleRequestListener<Bitmap>(){
                        @Override
                        public boolean onResult(Bitmap resource, Object model) {
                            postNotification(context, m, resource);
                            return super.onResult(resource, model);
                        }
                    }).preload();
        } else {
            postNotification(context, m, null);
        }
    }

    private static void postNotification(Context context, Message m, Bitmap bitmap) {
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == nm) {
            Timber.e("NotificationManager could not be created");
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        // The notification id doubles as the routing type read by handleNotificationIntent.
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", m.geNotificationId());
        intent.putExtra("EXTRA_NOTIFICATION", Parcels.wrap(m));
        // CLEAR_TOP reuses an existing MainActivity instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, m.geNotificationChannel())
                .setSmallIcon(R.drawable.assets_ic_icon_notification)
                .setTicker(m.title)
                .setContentTitle(m.title);
        // With no loaded image, the launcher bitmap is used on older versions only; on newer ones
        // this stays null.
        if (bitmap == null) bitmap = createLauncherBitmap(context);
        builder.setLargeIcon(bitmap);

        if (!Empty.isEmpty(m.body)) {
            builder.setContentText(m.body);
            // POI messages keep single-line text and get no expanded text style.
            if (m.type != MessageType.poi) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(m.body));
            }
        }
        // A second title switches to the custom layouts, which replace the standard content views.
        if (!Empty.isEmpty(m.title2)) {
            buildNotificationViews(builder, context, m, bitmap);
        }
        builder.setColor(ContextCompat.getColor(context, R.color.primary_dark))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent( PendingIntent.getActivity( context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE ) );

        // Posting with an id already on screen replaces that notification, so messages that all
        // use the default 100 replace one another.
        nm.notify(m.geNotificationId(), builder.build());
    }

    public static void showProgressNotification(Context context,
                                                String title,
                                                String subject,
                                                long p,
                                                long max,
                                                int progressId) {
        // Determinate form: there is no action, and the bar is drawn only when max is above zero.
        postProgressNotification(context, title, subject, null, p, max, false, progressId);
    }

    public static void showProgressNotificationWithAction(Context context,
                                                          String title,
                                                          String subject,
                                                          NotificationCompat.Action action,
                                                          boolean indeterminate,
                                                          int progressId){
        // p and max are zero here, so the result is either an indeterminate bar or plain text.
        postProgressNotification(context, title, subject, action, 0, 0, indeterminate, progressId);
    }

    public static void postProgressNotification(Context context,
                                                String title,
                                                String subject,
                                                NotificationCompat.Action action,
                                                long p,
                                                long max,
                                                boolean indeterminate,
                                                int progressId) {
        if (context == null) return;

        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == nm) {
            Timber.e("NotificationManager could not be created");
            return;
        }

        // setOnlyAlertOnce keeps repeated updates under the same progressId from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS"
        )   .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.assets_ic_icon_notification)
            .setLargeIcon(createLauncherBitmap(context))
            .setContentTitle(title)
            .setContentText(subject)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(subject));

        // The indeterminate flag wins over p and max; when max is zero or less, no bar is shown.
        if (indeterminate) {
            builder.setProgress(0, 0, true);
        } else if (max > 0) {
            //update the notification with progress.
            builder.setStyle(null);
            // For example, p=512000 and max=1024000 give d=0.5, a bar at 500 of 1000 and the text
            // "50% (500 KB)". The bar is rounded but the percent is truncated, so d=0.9996 shows a
            // full bar and 99%.
            double d = ((double) p) / ((double) max);
            builder.setProgress(1000, (int) Math.round(1000 * d), false);
            // Locale.US fixes the thousands separator to a comma; 2097152 bytes shows as "2,048
            // KB".
            subject = String.format(Locale.US,
                    "%d%% (%,d KB)",
                    (int) (100 * d),
                    p / 1024);
            builder.setContentText(subject);
        }
        if (null != action){
            builder.addAction(action);
        }
        nm.notify(progressId, builder.build());
    }

    /**
     * The shop action is checked before the workout action. Both use id 102, which
     * handleNotificationIntent passes to FlavorManager, while info keeps the default id 100.
     */
    public static void showBeaconNotification(Context context, String message, boolean showShopAction, boolean showWorkoutAction) {
        final Message m = new Message(context.getString(R.string.app_name), message);
        if (showShopAction) {
            m.type = MessageType.kontaktio_shop;
            m.notificationId = 102;
        } else if (showWorkoutAction) {
            m.type = MessageType.kontaktio_workout;
            m.notificationId = 102;
        } else {
            m.type = MessageType.kontaktio_info;
        }
        showNotification(context, m);
    }

    private static void declineGroupMessage(Activity a, de.belrivio.model.Message m, DialogInterface dialog, int which) {
        // Declining sends false to the checkout call, and acceptGroupMessage sends true.
        ApiFactory.enqueuePoiCheckout(a, false, m.targetId);
    }

    private static void acceptGroupMessage(Activity a, de.belrivio.model.Message m, DialogInterface dialog, int which) {
        ApiFactory.enqueuePoiCheckout(a, true, m.targetId);
    }
}
