/*
 * Turns notification intents into app actions and manages the system notifications and channels
 * behind them. handleNotificationIntent serves action broadcasts such as replies, accept and
 * decline buttons and dismissals. It cancels or updates the posted notification and returns a
 * NotificationConsumeResult for the caller to act on. handleNotificationClick serves taps: it
 * cancels the tapped group and starts the matching screen. Cancelling, dismissing, replying and
 * posting go through the shared NotificationBuilder from peekInstance when one exists, so its
 * groups stay in step with what the manager shows, and fall back to plain manager calls when none
 * exists.
 */
package de.belrivio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.RemoteInput;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import de.lorletec.common.utils.Empty;
import de.belrivio.model.Message;
import de.belrivio.model.MessagesGroup;
import de.belrivio.model.MessagesGroupType;
import de.belrivio.model.NotificationAction;
import de.belrivio.model.NotificationConsumeResult;

public class Notifications {
    /**
     * Asks the shared builder to re-notify the group with this id, using the reply text as its
     * title. Below API 28, or when no builder instance exists, the posted notification is left
     * unchanged.
     */
    private static void updateReply(Context context, String text, int id) {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationBuilder builder = NotificationBuilder.peekInstance();
        if (builder != null) {
            builder.notifyGroupWithTitle(text, manager, context, id);
        }
    }

    /**
     * Returns null for a null intent, an empty action or an action string that names no
     * NotificationAction constant. Otherwise the result tells the caller what to do next, and it
     * stays null for dismiss, delete, and a reply without text.
     */
    public static NotificationConsumeResult handleNotificationIntent(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }

        String action = intent.getAction();
        // Falls back to 200, the same id Message() assigns by default, when the intent carries no
        // id.
        int id = intent.getIntExtra(Message.EXTRA_ID, 200);
        if (Empty.isEmpty(action)) {
            return null;
        }

        NotificationAction na;
        try {
            // valueOf throws on names that are not constants, and catching it turns such an action
            // into a null result instead of a crash; for example the action "open_foo" gives an
            // IllegalArgumentException and then null.
            na = NotificationAction.valueOf(action);
        } catch (Throwable t) {
            return null;
        }

        NotificationConsumeResult result = null;
        switch (na) {
            // Both checkout buttons cancel the notification first, then hand the target id and the
            // pressed action to the caller.
            case checkout_stay:
            case checkout_leave: {
                cancelNotification(context, id);
                String targetId = intent.getStringExtra(Message.EXTRA_TARGET_ID);
                result = new NotificationConsumeResult(MessagesGroupType.checkout, targetId, na);
                break;
            }
            // Same pattern as checkout: cancel first, then report the target and the chosen action
            // under its own group type.
            case decline_train2gether:
            case accept_train2gether: {
                cancelNotification(context, id);
                String targetId = intent.getStringExtra(Message.EXTRA_TARGET_ID);
                result = new NotificationConsumeResult(MessagesGroupType.train2gether, targetId, na);
                break;
            }
            case chat_reply: {
                // Direct-reply input is read only from API 20 on; older devices just drop the
                // notification and get no result.
                if (Build.VERSION.SDK_INT < 20) {
                    cancelNotification(context, id);
                    return null;
                }

                // getResultsFromIntent returns null when the intent holds no remote-input results,
                // and that case falls through to cancelling.
                Bundle bundle = RemoteInput.getResultsFromIntent(intent);
                if (bundle != null) {
                    String text = bundle.getString(Message.EXTRA_REPLY_TEXT);
                    String targetId = intent.getStringExtra(Message.EXTRA_TARGET_ID);
                    // The reply type travels as a Serializable extra and is null if the sender did
                    // not set it.
                    MessagesGroupType type = (MessagesGroupType) intent.getSerializableExtra(Message.EXTRA_REPLY_TYPE);

                    // Only non-empty text keeps the notification, updated through updateReply, and
                    // yields a reply result; empty text or a missing bundle cancels the
                    // notification instead.
                    if (!Empty.isEmpty(text)) {
                        updateReply(context, text, id);
                        result = new NotificationConsumeResult(text, type, targetId, id);
                        break;
                    }
                }
                cancelNotification(context, id);
                break;
            }
            // Dismiss cancels the id directly and also removes its group, while delete only
            // removes it through the builder. With no builder, dismiss clears every notification
            // of the app but delete cancels just this id.
            case notifications_dismiss:
                dismissNotification(context, id);
                break;
            case notifications_delete:
                cancelNotification(context, id);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Routes a notification tap to an activity. A missing or null action cancels id 200 and opens
     * fallbackClazz for a result. Otherwise the tapped group is cancelled, and the action picks
     * the screen and the extras it receives.
     */
    public static void handleNotificationClick(
            Activity act,
            Intent intent,
            @NonNull Class<?> chatMessagesClazz,
            @Nullable Class<?> lastTaskClazz,
            @NonNull Class<?> fallbackClazz,
            @Nullable Class<?> convoClazz,
            @NonNull Class<?> routineClazz,
            @Nullable Class<?> detailChatClazz,
            @NonNull Class<?> otherChatClazz,
            NotificationConsumeCallback c
    ) {
        if (!intent.hasExtra(Message.EXTRA_NOTIFICATION_ACTION)) {
            Notifications.cancelNotification(act, 200);
            openActivityForResult(act, fallbackClazz);
            return;
        }
        NotificationAction na = (NotificationAction) intent.getSerializableExtra(Message.EXTRA_NOTIFICATION_ACTION);
        if (na == null) {
            Notifications.cancelNotification(act, 200);
            openActivityForResult(act, fallbackClazz);
            return;
        }
        // May be null when the extra is absent, and cancelGroupNotification then cancels id 200.
        MessagesGroup messagesGroup = intent.getParcelableExtra(Message.EXTRA_NOTIFICATION);
        cancelGroupNotification(act, messagesGroup);

        // open_chat is checked before the null-group test, so it works without a group; the
        // last-task class is passed on as EXTRA_NEXT_TASK and may be null.
        if (na == NotificationAction.open_chat) {
            Intent i = new Intent(act, chatMessagesClazz);
            i.putExtra(Message.EXTRA_NEXT_TASK, lastTaskClazz);
            act.startActivity(i);
        } else if (na == NotificationAction.open_notifications || messagesGroup == null) {
            openActivityForResult(act, fallbackClazz);
        } else if (na == NotificationAction.open_text) {
            showMessageDialog(act, messagesGroup, fallbackClazz, c);
        } else if (na == NotificationAction.checkout_dialog) {
            // No dialog is shown here; the group goes back to the caller through the callback.
            c.onGroupConsumed(messagesGroup);
        } else if (na == NotificationAction.open_convo) {
            startActivityWithExtra(act, convoClazz, Message.EXTRA_TARGET_ID, messagesGroup.groupKey, 0);
        } else if (na == NotificationAction.open_routine) {
            // Uses only the first message of the group. Request code 0 makes startMessageActivity
            // use startActivityForResult.
            startMessageActivity(act, routineClazz, messagesGroup.messages.get(0), 0);
        } else if (na == NotificationAction.open_routine_category) {
            // The category screen is looked up by class name at runtime; if it is not found,
            // startActivityByName prints the stack trace and nothing opens.
            startActivityByName(act, "de.lorletec.ui.routine.RoutineCategoryDetailActivity", messagesGroup.messages.get(0), 0);
        } else if (na == NotificationAction.open_detail_chat || na == NotificationAction.open_chat_profile) {
            // A positive request code, 226 here and 244 below, makes startActivityWithExtra use
            // plain startActivity, so no result comes back.
            startActivityWithExtra(act, detailChatClazz, Message.EXTRA_TARGET_ID, messagesGroup.groupKey, 226);
        } else {
            startActivityWithExtra(act, otherChatClazz, Message.EXTRA_TARGET_ID, messagesGroup.groupKey, 244);
        }
    }

    /**
     * Registers the app's five channels on API 26 and later. With checkIfExists set, an existing
     * general channel is taken to mean all channels exist, and nothing is done. Only the progress
     * channel is created quiet (low importance, no sound, no badge). createChannel itself skips
     * ids that already exist, so a call without the check only re-queries existing channels.
     */
    public static void createChannels(Context context, boolean checkIfExists) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (checkIfExists) {
            NotificationChannelCompat c = manager.getNotificationChannelCompat(Message.CHANNEL_PN_GENERAL);
            if (c != null) {
                return;
            }
        }
        createSimpleChannel(manager, Message.CHANNEL_PN_CHAT, context.getString(R.string.notification_channel_chat), false);
        createChannel(manager, Message.CHANNEL_PN_FEED, context.getString(R.string.notification_channel_feed), null, false, null);
        createChannel(manager, Message.CHANNEL_PN_DEEP_LINKS, context.getString(R.string.notification_channel_deep_links), null, false, null);
        createChannel(manager, Message.CHANNEL_PN_GENERAL, context.getString(R.string.notification_channel_general), null, false, null);
        createChannel(manager, Message.CHANNEL_PROGRESS, context.getString(R.string.notification_channel_progress), null, true, null);
    }

    /**
     * Looks the channel up first and creates it, with no description or group, only if it is
     * absent.
     */
    public static void createChannelIfMissing(Context context, String channelId, String channelName, boolean disableSounds) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationChannelCompat c = manager.getNotificationChannelCompat(channelId);
        if (c == null) {
            createChannel(manager, channelId, channelName, null, disableSounds, null);
        }
    }

    /**
     * Builds and registers a channel unless one with this id is already present, in which case the
     * existing channel is left untouched. disableSounds selects low importance, no badge and no
     * sound; otherwise the channel gets default importance with a badge, vibration and lights.
     */
    public static void createChannel(NotificationManagerCompat manager, String channelId, String channelName, String description, boolean disableSounds, String groupName) {
        NotificationChannelCompat c = manager.getNotificationChannelCompat(channelId);
        if (c != null) {
            return;
        }

        int mode = disableSounds ? NotificationManagerCompat.IMPORTANCE_LOW : NotificationManagerCompat.IMPORTANCE_DEFAULT;
        NotificationChannelCompat.Builder builder = new NotificationChannelCompat.Builder(channelId, mode)
                .setName(channelName)
                .setDescription(description)
                .setGroup(groupName)
                .setShowBadge(!disableSounds);
        if (disableSounds) {
            // A null sound with null attributes removes the channel's sound.
            builder.setSound(null, null);
        } else {
            builder.setVibrationEnabled(true).setLightsEnabled(true);
        }
        manager.createNotificationChannel(builder.build());
    }

    public static void createSimpleChannel(NotificationManagerCompat manager, String channelId, String channelName, boolean disableSounds) {
        createChannel(manager, channelId, channelName, null, disableSounds, null);
    }

    /**
     * Without a builder, only this id is cancelled. With one, the builder removes the group and
     * applies the change through the manager; once the builder holds no groups, the id 200
     * notification is cancelled too.
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationBuilder builder = NotificationBuilder.peekInstance();
        if (builder == null) {
            manager.cancel(id);
        } else {
            builder.removeGroup(context, manager, id);
            if (builder.isEmpty()) {
                manager.cancel(200);
            }
        }
    }

    /**
     * A null group maps to id 200; otherwise the group's own notificationId is cancelled.
     */
    public static void cancelGroupNotification(Context context, MessagesGroup messagesGroup) {
        if (messagesGroup == null) {
            cancelNotification(context, 200);
        } else {
            cancelNotification(context, messagesGroup.notificationId);
        }
    }

    /**
     * Unlike cancelNotification, a missing builder here cancels every notification of the app.
     */
    public static void dismissNotification(Context context, int id) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationBuilder builder = NotificationBuilder.peekInstance();
        if (builder != null) {
            removeNotification(context, builder, manager, id);
        } else {
            manager.cancelAll();
        }
    }

    /**
     * Cancels the id directly before the builder drops its group, then clears id 200 once the
     * builder is empty.
     */
    private static void removeNotification(Context context, NotificationBuilder builder, NotificationManagerCompat manager, int id) {
        manager.cancel(id);
        builder.removeGroup(context, manager, id);
        if (builder.isEmpty()) {
            manager.cancel(200);
        }
    }

    /**
     * On API 28 and later this blocks the calling thread for 500 ms before dismissing, so a call
     * from the UI thread freezes it for that long.
     */
    public static void dismissNotificationDelayed(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 28) {
            SystemClock.sleep(500);
        }

        dismissNotification(context, id);
    }

    /**
     * Runs when the dialog's ok button is pressed. Stream messages open the fallback screen and
     * deep links go to the callback; for other categories the button only closes the dialog.
     */
    private static void handleDialogChoice(Message pnd, Activity act, Class fallbackClazz, NotificationConsumeCallback c, DialogInterface dialog, int which) {
        switch (pnd.category) {
            case stream: {
                openActivityForResult(act, fallbackClazz);
                break;
            }
            case deep_link: {
                c.onMessageConsumed(pnd);
                break;
            }
        }
    }

    /**
     * Every fallback open shares request code 235.
     */
    private static void openActivityForResult(Activity act, Class<?> clazz) {
        act.startActivityForResult(new Intent(act, clazz), 235);
    }

    /**
     * Shows the group's first message as a dialog, with its subject as the title. Returns without
     * showing anything when the group has no messages or the first message has no text.
     */
    private static void showMessageDialog(Activity act, MessagesGroup messagesGroup, Class<?> fallbackClazz, NotificationConsumeCallback c) {
        if (Empty.isEmptyList(messagesGroup.messages)) {
            return;
        }
        Message pnd = messagesGroup.messages.get(0);
        if (Empty.isEmpty(pnd.text)) {
            return;
        }
        AlertDialog dlg = new AlertDialog.Builder(act)
                .setTitle(pnd.subject)
                .setPositiveButton("ok", (dialog, which) -> handleDialogChoice(pnd, act, fallbackClazz, c, dialog, which))
                .setMessage(pnd.text)
                .create();
        dlg.show();
    }

    /**
     * Adds the message to the builder and re-posts all notifications. A null manager is created
     * here, and posting is then skipped if the user has notifications disabled; a manager passed
     * in skips that check. A null builder falls back to the shared instance, and posting is
     * skipped when none exists.
     */
    public static void postMessage(Context context, Message pnd, NotificationManagerCompat nm, NotificationBuilder nb) {
        if (nm == null) {
            nm = NotificationManagerCompat.from(context);
            if (!nm.areNotificationsEnabled()) {
                return;
            }
        }

        if (nb == null) {
            nb = NotificationBuilder.peekInstance();
            if (nb == null) {
                return;
            }
        }
        nb.addMessage(pnd).notifyAll(nm, context);
    }

    /**
     * Puts the Message itself, which is Parcelable, under EXTRA_TARGET_ID. Positive request codes
     * start the activity plainly; zero or negative codes go through startActivityForResult with
     * that code.
     */
    private static void startMessageActivity(Activity act, Class<?> clazz, Message messageData, int requestCode) {
        Intent i = new Intent(act, clazz);
        i.putExtra(Message.EXTRA_TARGET_ID, messageData);
        if (requestCode > 0) {
            act.startActivity(i);
        } else {
            act.startActivityForResult(i, requestCode);
        }
    }

    /**
     * Follows the same request-code rule as startMessageActivity, but the extra is a String.
     */
    private static void startActivityWithExtra(Activity act, Class<?> clazz, String extra, String extraValue, int requestCode) {
        Intent i = new Intent(act, clazz);
        i.putExtra(extra, extraValue);
        if (requestCode > 0) {
            act.startActivity(i);
        } else {
            act.startActivityForResult(i, requestCode);
        }
    }

    /**
     * Resolves the class by its fully qualified name at runtime; a missing class is only logged.
     */
    private static void startActivityByName(Activity act, String name, Message messageData, int requestCode) {
        try {
            Class<?> clazz = Class.forName(name);
            startMessageActivity(act, clazz, messageData, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
