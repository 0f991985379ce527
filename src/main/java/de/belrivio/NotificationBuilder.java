/*
 * Turns incoming messages into Android notifications, grouping them by notification id. Callers
 * get the shared instance from getInstance and pass messages to addMessage, which files each into
 * a MessagesGroup and updates the running totals and the latest sender, text and timestamp.
 * notifyAll then posts one notification per group, plus a summary under id 200 when more than one
 * group exists. A single NotificationCompat.Builder is reused for every post, so each notify
 * method sets or clears the fields it relies on before building. Styles, texts and actions branch
 * on the group type and on the platform version, with Android N and P as the main thresholds.
 */
package de.belrivio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.belrivio.model.Message;
import de.belrivio.model.MessageCategory;
import de.belrivio.model.MessagesGroup;
import de.belrivio.model.MessagesGroupType;
import de.belrivio.model.NotificationAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Utility class for {@link NotificationCompat}
 */
public class NotificationBuilder {

    /**
     * Shared instance, created lazily by getInstance; peekInstance returns it without creating
     * one.
     */
    private static NotificationBuilder instance;

    /**
     * Reused for every notification posted, so a value set for one group stays on the builder
     * until a later call overwrites or clears it.
     */
    private NotificationCompat.Builder builder;
    /**
     * Resources localized to the language passed at construction; labels are read from here, while
     * title comes from the plain context.
     */
    private Resources resources;
    private String title;
    /**
     * Stays null until the first addMessage; CopyOnWriteArrayList iterators work on a snapshot, so
     * adding or removing groups does not disturb a loop already running over the list.
     */
    private CopyOnWriteArrayList<MessagesGroup> groups;
    /**
     * lastSender, lastText and lastMessageId describe the most recently added message across all
     * groups; lastMessageId holds that message's timestamp, not an id.
     */
    private String lastSender;
    private String lastText;
    private long lastMessageId;
    private String selfName;
    /**
     * Sum of getMessageCount over all groups, rebuilt from scratch by updateTotalCount after each
     * add or remove.
     */
    private int totalCount;
    /**
     * Intent targets: contentClass roots every task intent and click intent, replyClass and
     * conversationClass serve pre-N replies, convoClass serves convo accepts, and receiverClass
     * gets every broadcast.
     */
    private Class<?> contentClass, replyClass, conversationClass, convoClass, receiverClass;
    /**
     * Consulted by getString for label ids that have no dedicated field below.
     */
    private HashMap<Integer, String> cachedLabels;

    /**
     * Each deprecated label field caches its string after the first lookup, in whatever case the
     * first caller asked for; later calls return the cached form whatever lowercase flag they
     * pass.
     */
    @Deprecated
    private String messageLabel;
    @Deprecated
    private String messagesLabel;
    @Deprecated
    private String replyLabel;
    @Deprecated
    private String dismissLabel;
    @Deprecated
    private String declineLabel;
    @Deprecated
    private String acceptLabel;
    @Deprecated
    private String conversationLabel;
    @Deprecated
    private String commentLabel;
    @Deprecated
    private String commentsLabel;
    @Deprecated
    private String chatLabel;
    @Deprecated
    private String chatsLabel;
    @Deprecated
    private String likeLabel;
    @Deprecated
    private String likesLabel;
    @Deprecated
    private String shareLabel;
    @Deprecated
    private String sharesLabel;

    /**
     * Built once by getSelfPerson and used as the MessagingStyle user and as the sender of sticky
     * or appended messages.
     */
    private Person selfPerson;

    /**
     * Stores the intent targets, resolves the title and self name, and sets the builder defaults
     * shared by every post: auto-cancel, alert only once per id, no system-generated contextual
     * actions, default sound, vibration and lights.
     */
    public NotificationBuilder(Context context, String channelId, Class<?> contentClass,
                               Class<?> replyClass, Class<?> conversationClass, Class<?> convoClass,
                               Class<?> receiverClass, int titleId, String language, int selfTitle,
                               @DrawableRes int smallIcon, @DrawableRes int largeIconId, @ColorRes int colorId) {

        this.contentClass = contentClass;
        this.replyClass = replyClass;
        this.conversationClass = conversationClass;
        this.convoClass = convoClass;
        this.receiverClass = receiverClass;
        this.title = context.getString(titleId);
        this.resources = LanguageGlobal.getLocalizedResources(language, context);
        this.cachedLabels = new HashMap<>();
        this.selfName = resources.getString(selfTitle);
        // Because of setOnlyAlertOnce, re-posting an id that is already showing, as notifyAll does
        // for existing groups, updates it without alerting again.
        this.builder = new NotificationCompat.Builder(context, channelId)
                .setTicker(title)
                .setSmallIcon(smallIcon)
                .setLargeIcon(loadLargeIcon(context, largeIconId, null))
                .setColor(ContextCompat.getColor(context, colorId))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setAllowSystemGeneratedContextualActions(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * Only the first call builds the instance; later calls ignore every argument, including
     * language and channel, and return the existing object.
     */
    public static NotificationBuilder getInstance(Context context, Class<?> contentClass,
                                                  Class<?> replyClass, Class<?> conversationClass,
                                                  Class<?> convoClass, Class<?> receiverClass, String channelId,
                                                  int titleId, String language, int selfTitle,
                                                  @DrawableRes int smallIcon, @DrawableRes int largeIconId,
                                                  @ColorRes int colorId) {
        if (instance == null) {
            instance = new NotificationBuilder(context, channelId, contentClass, replyClass, conversationClass,
                    convoClass, receiverClass, titleId, language, selfTitle, smallIcon, largeIconId, colorId);
        }
        return instance;
    }

    // the resource icon is decoded only on Lollipop and older
    private Bitmap loadLargeIcon(Context context, @DrawableRes int largeIconId, @Nullable Bitmap largeIcon) {
        if (largeIcon != null) {
            return largeIcon;
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                return BitmapFactory.decodeResource(context.getResources(), largeIconId);
            }
            // On newer versions no default large icon is set; notifyGroup supplies each group's
            // own icon instead.
            return null;
        }
    }

    // broadcast pending intent carrying the notification id
    private PendingIntent createDeleteIntent(Context context, String action, int notificationId) {
        Intent intent = new Intent(context, receiverClass)
                .setAction(action)
                .putExtra("EXTRA_ID", notificationId);
        // The notification id is the request code, so each group gets its own broadcast; the
        // delete and dismiss intents share that code but differ in action, so the system keeps
        // them as separate PendingIntents.
        return PendingIntent.getBroadcast(context, notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the cached value when it is non-null; otherwise it loads the resource and lowercases
     * it when asked, using the default locale.
     */
    private String getString(String textValue, int resId, boolean lowercase) {
        if (textValue == null) {
            textValue = resources.getString(resId);
            if (lowercase) {
                textValue = textValue.toLowerCase();
            }
        }
        return textValue;
    }

    /**
     * Sends each known label id to its own cache field and stores the result there, so each
     * resource is read at most once per field. For example, buildCountText asks for R.string.like
     * lowercased, and later calls get that lowercased string back.
     */
    private String getString(int resId, boolean lowercase) {
        if (resId == R.string.message) {
            messageLabel = getString(messageLabel, resId, lowercase);
            return messageLabel;
        } else if (resId == R.string.accept) {
            acceptLabel = getString(acceptLabel, resId, lowercase);
            return acceptLabel;
        } else if (resId == R.string.conversation) {
            conversationLabel = getString(conversationLabel, resId, lowercase);
            return conversationLabel;
        } else if (resId == R.string.decline) {
            declineLabel = getString(declineLabel, resId, lowercase);
            return declineLabel;
        } else if (resId == R.string.messages) {
            messagesLabel = getString(messagesLabel, resId, lowercase);
            return messagesLabel;
        } else if (resId == R.string.reply) {
            replyLabel = getString(replyLabel, resId, lowercase);
            return replyLabel;
        } else if (resId == R.string.dismiss) {
            dismissLabel = getString(dismissLabel, resId, lowercase);
            return dismissLabel;
        } else if (resId == R.string.comment) {
            commentLabel = getString(commentLabel, resId, lowercase);
            return commentLabel;
        } else if (resId == R.string.comments) {
            commentsLabel = getString(commentsLabel, resId, lowercase);
            return commentsLabel;
        } else if (resId == R.string.chat) {
            chatLabel = getString(chatLabel, resId, lowercase);
            return chatLabel;
        } else if (resId == R.string.chats) {
            chatsLabel = getString(chatsLabel, resId, lowercase);
            return chatsLabel;
        } else if (resId == R.string.like) {
            likeLabel = getString(likeLabel, resId, lowercase);
            return likeLabel;
        } else if (resId == R.string.likes) {
            likesLabel = getString(likesLabel, resId, lowercase);
            return likesLabel;
        } else if (resId == R.string.share) {
            shareLabel = getString(shareLabel, resId, lowercase);
            return shareLabel;
        } else if (resId == R.string.shares) {
            sharesLabel = getString(sharesLabel, resId, lowercase);
            return sharesLabel;
        }
        // Ids without a field are loaded from resources on every call unless the map already holds
        // a value for them.
        return getString(cachedLabels.get(resId), resId, lowercase);
    }

    /**
     * @return lastText before Android N, otherwise {@code null}
     */
    private CharSequence getContentText() {
        // Before N the summary shows the latest message in its collapsed view; from N on the
        // system draws the grouped children, so the title and text stay empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return lastText;
        }
        return null;
    }

    /**
     * @return lastSender before Android N, otherwise {@code null}
     */
    private CharSequence getContentTitle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return lastSender;
        }
        return null;
    }

    @Nullable
    private NotificationCompat.InboxStyle buildInboxStyle() {
        // Inbox style applies only before N, where the summary must list the grouped messages
        // itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                    .setBigContentTitle(lastSender + ": " + lastText)
                    .setSummaryText(buildSummaryText());
            for (MessagesGroup group : groups) {
                if (group.messages == null) {
                    continue;
                }
                for (Message message : group.messages) {
                    // Messages are matched by timestamp, so any message whose timestamp equals
                    // lastMessageId is left out, not just the one shown in the title.
                    if (lastMessageId != message.timestamp) { // prevent duplicated text
                        // Each line is the bold subject, followed by ": text" only when the text
                        // is non-empty.
                        inboxStyle.addLine(Strings.bold(message.subject) + (Empty.isEmpty(message.text) ? "" : ": " + message.text));
                    }
                }
            }
            return inboxStyle;
        }
        return null;
    }

    /**
     * From N on, a general group holding a single message uses that message's targetTitle as its
     * ticker; every other case uses the app title.
     */
    private CharSequence buildGroupTitle(MessagesGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && group.messages != null && group.messages.size() <= 1) {
            if (group.groupType == MessagesGroupType.general) {
                return group.messages.get(0).targetTitle;
            }
        }
        return title;
    }

    private Person getSelfPerson() {
        if (selfPerson == null) {
            selfPerson = new Person.Builder()
                    .setName(selfName)
                    .build();
        }
        return selfPerson;
    }

    /**
     * Overwrites every per-group field on the shared builder and clears the previous group's
     * actions before adding this group's. The group key is set only when several groups exist, so
     * a lone notification is not bundled under a summary.
     */
    private void notifyGroup(MessagesGroup group, NotificationManagerCompat notificationManagerCompat, Context context, boolean multiple) {

        builder
                .setTicker(buildGroupTitle(group))
                .setLargeIcon(group.getLargeIcon())
                .setContentTitle(buildContentTitle(group))
                .setContentText(buildContentText(group))
                .setSubText(buildSubText(group))
                .setStyle(buildStyle(group))
                .setCategory(group.getCategory())
                .setContentIntent(createContentIntent(context, group, contentClass))
                .setDeleteIntent(createDeleteIntent(context, NotificationAction.notifications_delete.name(), group.notificationId))
                .setGroupSummary(false)
                .setGroup(multiple ? "MESSAGES_GROUP" : null)
                .setCustomContentView(group.buildTimedViews(context))
                .setCustomBigContentView(group.buildCustomViews(context))
                .clearActions();
        addActions(context, builder, group);
        // Posting under the group's notification id replaces that group's earlier notification
        // instead of adding a new one.
        notificationManagerCompat.notify(group.notificationId, builder.build());
    }

    /**
     * Posts the group summary under the fixed id 200. It resets the category, actions, large icon
     * and custom views left on the builder by the last group, so none of them leak into the
     * summary.
     */
    private void notifySummary(Context context, NotificationManagerCompat notificationManagerCompat) {
        builder
                .setSubText(buildSummaryText())
                .setContentTitle(getContentTitle())
                .setContentText(getContentText())
                .setStyle(buildInboxStyle())
                .setGroupSummary(true)
                .setCategory(null)
                .clearActions()
                .setContentIntent(createContentIntent(context, null, contentClass))
                .setDeleteIntent(createDeleteIntent(context, NotificationAction.notifications_delete.name(), 200))
                .setGroup("MESSAGES_GROUP")
                .setLargeIcon((Bitmap) null)
                .setCustomContentView(null)
                .setCustomBigContentView(null);

        notificationManagerCompat.notify(200, builder.build());
    }

    /**
     * buildActions returns null for group types without actions, so nothing is added for them.
     */
    private void addActions(Context context, NotificationCompat.Builder builder, MessagesGroup group) {
        ArrayList<NotificationCompat.Action> actions = buildActions(group, context);
        if (!Empty.isEmpty(actions)) {
            for (NotificationCompat.Action action : actions) {
                builder.addAction(action);
            }
        }
    }

    /**
     * Returns true when every message in every non-empty group has the message category; groups
     * without messages are ignored, so a list with no messages at all also counts as plain.
     */
    private boolean isPlainMessages() {
        for (MessagesGroup group : groups) { // only plain chat messages
            if (Empty.isEmpty(group.messages)) {
                continue;
            }
            for (Message message : group.messages) {
                if (!MessageCategory.message.equals(message.category)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void updateTotalCount() {
        totalCount = 0;
        if (groups == null) {
            return;
        }
        for (MessagesGroup group : groups) {
            totalCount += group.getMessageCount();
        }
    }

    /**
     * Labels are not lowercased here. The action is marked as not opening any UI and gets no
     * system-generated replies; a RemoteInput is attached only when one is passed, which happens
     * for inline replies.
     */
    private NotificationCompat.Action.Builder buildAction(int icon, int textResId, RemoteInput remoteInput, PendingIntent pendingIntent) {

        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, getString(textResId, false), pendingIntent)
                .setShowsUserInterface(false)
                .setAllowGeneratedReplies(false);

        if (remoteInput != null) {
            builder.addRemoteInput(remoteInput);
        }
        return builder;
    }

    /**
     * Builds an activity action on a task stack rooted at contentClass, carrying the whole group
     * and the chosen NotificationAction so the target screen knows what to open.
     */
    private NotificationCompat.Action createOpenProfileAction(Context context, Class<?> activityClass, NotificationAction notificationAction,
                                                              int drawableId, int stringId, MessagesGroup group) {
        Intent intent = SystemUtils.createTaskIntent(context, contentClass, activityClass,
                -1)
                .putExtra("EXTRA_TARGET_ID", group.groupKey)
                .putExtra("EXTRA_NOTIFICATION_ACTION", notificationAction)
                .putExtra("EXTRA_ID", group.notificationId)
                .putExtra("EXTRA_NOTIFICATION", group)
                .putExtra("EXTRA_NOTIFICATION_TYPE", 104);

        // The request code combines the action's hash and the group id, so each group keeps its
        // own PendingIntent and FLAG_UPDATE_CURRENT only replaces that group's extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, notificationAction.hashCode() + 31 * group.notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return buildAction(drawableId, stringId, null, pIntent).build();
    }

    /**
     * Dismiss reuses the delete broadcast with the dismiss action and is tagged as a delete
     * semantic action, so the system can present it as such.
     */
    private NotificationCompat.Action createDismissAction(Context context, int stringId, int notificationId) {
        return buildAction(R.drawable.ic_close, stringId, null,
                createDeleteIntent(context, NotificationAction.notifications_dismiss.name(), notificationId))
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_DELETE).build();
    }

    /**
     * Produces "count label" with the label lowercased and made singular for one item. For
     * example, a stream_like group with 3 messages gives "3 likes", and a chat group with 1 gives
     * "1 chat".
     */
    private String buildCountText(MessagesGroup group) {
        int count = group.getMessageCount();
        StringBuilder builder = new StringBuilder(count + " ");
        switch (group.groupType) {
            case stream_like:
                builder.append(getString(count == 1 ? R.string.like : R.string.likes, true));
                break;
            case stream_share:
                builder.append(getString(count == 1 ? R.string.share : R.string.shares, true));
                break;
            case stream_comment:
                builder.append(getString(count == 1 ? R.string.comment : R.string.comments, true));
                break;
            case chat:
                builder.append(getString(count == 1 ? R.string.chat : R.string.chats, true));
                break;
            // A checkout group with one message has no count text. With more messages the case
            // falls through to default on purpose, giving, for example, "2 messages".
            case checkout:
                if (count == 1) {
                    return null;
                }
            default:
                builder.append(getString(count == 1 ? R.string.message : R.string.messages, true));
        }
        return builder.toString();
    }

    /**
     * The image variant attaches imageUri with an image MIME type so the messaging style can show
     * the picture inline.
     */
    private NotificationCompat.MessagingStyle.Message toMessagingMessage(Message message, CharSequence text,
                                                                         Person person, boolean image) {
        NotificationCompat.MessagingStyle.Message messagingMessage = new NotificationCompat.MessagingStyle.Message(
                text, message.getTimestamp(), person);
        if (image) {
            messagingMessage.setData("image/*", message.imageUri);
        }
        return messagingMessage;
    }

    /**
     * Without a username, the sender is named by the subject, but only on P and above or for
     * comment and message categories; otherwise the person is null. With a username, the name is
     * the bold username, plus " subject:" for comments and chat messages, and the thumbnail is the
     * icon. For example, username A with subject B gives "A B:".
     */
    private Person buildSenderPerson(Message message) {
        Person person;
        if (Empty.isEmpty(message.username)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    || message.category == MessageCategory.stream_comment || message.category == MessageCategory.message) {
                person = buildPerson(message.subject, null);
            } else {
                person = null;
            }
        } else {
            SpannableStringBuilder senderName = new SpannableStringBuilder(Strings.bold(message.username));
            if (message.category == MessageCategory.stream_comment || message.category == MessageCategory.message) {
                senderName.append(" ").append(message.subject).append(":");
            }
            person = buildPerson(senderName, message.thumbnailBitmap);
        }
        return person;
    }

    private Person buildPerson(CharSequence name, Bitmap largeIcon) {
        Person.Builder builder = new Person.Builder().setName(name);
        // Person icons are set only from API 28, and only when a thumbnail bitmap exists.
        if (Build.VERSION.SDK_INT >= 28 && largeIcon != null) {
            builder.setIcon(IconCompat.createWithBitmap(largeIcon));
        }
        return builder.build();
    }

    /**
     * The reply text comes back under the key EXTRA_REPLY_TEXT, and the receiver must read the
     * RemoteInput results with this same key.
     */
    private RemoteInput createReplyInput() {
        return new RemoteInput.Builder("EXTRA_REPLY_TEXT")
                .setLabel(resources.getString(R.string.reply_label))
                .build();
    }

    /**
     * From N on, replies happen inline through a broadcast to receiverClass with a RemoteInput.
     * Before N, tapping Reply opens an activity instead: replyClass for stream comments and
     * conversationClass for everything else, both flagged with reply mode.
     */
    private NotificationCompat.Action createReplyAction(Context context, MessagesGroup group) {

        RemoteInput remoteInput = null;
        PendingIntent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent replyIntent = new Intent(context, receiverClass)
                    .setAction(NotificationAction.chat_reply.name())
                    .putExtra("EXTRA_TARGET_ID", group.groupKey)
                    .putExtra("EXTRA_REPLY_TYPE", group.groupType)
                    .putExtra("EXTRA_ID", group.notificationId);

            // FLAG_MUTABLE is needed here because the system fills the typed reply into this
            // intent; the other PendingIntents carry no input and are immutable.
            intent = PendingIntent.getBroadcast(context, group.notificationId, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            remoteInput = createReplyInput();
        } else {
            if (group.groupType == MessagesGroupType.stream_comment) {
                Intent replyIntent = SystemUtils.createTaskIntent(context, contentClass,
                        replyClass, 244)
                        .putExtra("EXTRA_ACT_ID", group.groupKey)
                        .putExtra("EXTRA_MODE_REPLY", true)
                        .putExtra("EXTRA_ID", group.notificationId);
                intent = PendingIntent.getActivity(context, group.notificationId, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent replyIntent = SystemUtils.createTaskIntent(context, contentClass,
                        conversationClass, 226)
                        .putExtra("INTENT_CONVERSATION_ID", group.groupKey)
                        .putExtra("EXTRA_MODE_REPLY", true)
                        .putExtra("EXTRA_ID", group.notificationId);
                intent = PendingIntent.getActivity(context, group.notificationId, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }
        return buildAction(R.drawable.ic_reply, R.string.reply, remoteInput, intent)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY).build();
    }

    /**
     * The listed types get no style and rely on their content text or custom views. Before N, a
     * single message uses BigTextStyle. Every other case builds a MessagingStyle from all of the
     * group's messages.
     */
    private NotificationCompat.Style buildStyle(MessagesGroup group) {
        if (group.groupType == MessagesGroupType.custom_view || group.groupType == MessagesGroupType.general ||
                group.groupType == MessagesGroupType.convo || group.groupType == MessagesGroupType.routine
                || group.groupType == MessagesGroupType.routine_open_category || group.groupType == MessagesGroupType.checkout) {
            return null;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && group.messages.size() == 1) {
            // Only one message from group
            Message commentMessage = group.messages.get(0);
            return new NotificationCompat.BigTextStyle()
                    .bigText(commentMessage.text)
                    .setSummaryText(buildSummaryText())
                    .setBigContentTitle(commentMessage.subject);
        } else {
            NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getSelfPerson());
            if (group.messages != null) {
                for (Message message : group.messages) {
                    for (NotificationCompat.MessagingStyle.Message sMessage : toMessagingMessages(message)) {
                        messagingStyle.addMessage(sMessage);
                    }
                }
            }
            messagingStyle.setConversationTitle(buildConversationTitle(group));
            // The conversation is marked as a group conversation whenever more than one
            // notification group exists, whatever this group's size.
            messagingStyle.setGroupConversation(groups.size() > 1);
            return messagingStyle;
        }
    }

    /**
     * On P and above, a sticky message is shown as sent by the user. Comments and chat messages
     * get formatted text on P and above, plus a separate empty-text image message when imageUri is
     * set. Other categories show the subject as text, or an empty string on P and above when there
     * is no username, because the sender's name already holds the subject there.
     */
    private ArrayList<NotificationCompat.MessagingStyle.Message> toMessagingMessages(Message message) {
        ArrayList<NotificationCompat.MessagingStyle.Message> messages = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && message.sticky) {
            messages.add(toMessagingMessage(message, message.text, getSelfPerson(), false));
        } else {
            Person person = buildSenderPerson(message);
            if (message.category == MessageCategory.stream_comment || message.category == MessageCategory.message) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    messages.add(toMessagingMessage(message, Strings.formatText(message.text), person, false));
                    if (message.imageUri != null) {
                        messages.add(toMessagingMessage(message, "", person, true));
                    }
                } else {
                    messages.add(toMessagingMessage(message, message.text, person, false));
                }
            } else {
                String sMessage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        && Empty.isEmpty(message.username) ? "" : message.subject;
                messages.add(toMessagingMessage(message, sMessage, person, false));
            }
        }
        return messages;
    }

    /**
     * Accept and decline use the same request code, the group id, but different actions, so they
     * remain two distinct PendingIntents.
     */
    private NotificationCompat.Action createBroadcastAction(Context context, int drawableId, int stringId, NotificationAction action, MessagesGroup group) {
        int requestCode = group.notificationId;
        return buildAction(drawableId, stringId, null, PendingIntent.getBroadcast(context, requestCode, new Intent(context, receiverClass)
                .setAction(action.name())
                .putExtra("EXTRA_TARGET_ID", group.groupKey)
                .putExtra("EXTRA_ID", requestCode), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
    }

    /**
     * Returns the group with the message's notification id, creating and adding a new one if none exists.
     */
    @NonNull
    private MessagesGroup findOrCreateGroup(Message message) {
        // The list is created on the first message; a message whose id matches no group starts a
        // new group at the end of the list.
        if (groups == null) {
            groups = new CopyOnWriteArrayList<>();
        } else {
            for (MessagesGroup group : groups) {
                if (group.notificationId == message.notificationId) {
                    return group;
                }
            }
        }
        MessagesGroup group = new MessagesGroup();
        groups.add(group);
        return group;
    }

    /**
     * Picks actions by group type. Comments and chats get reply and dismiss, convo gets accept and
     * decline, and checkout gets leave and stay. For train2gether the first message's status
     * decides: "pending" gives accept and decline broadcasts, "accept" gives an open-profile
     * action, and any other status gives none.
     */
    private ArrayList<NotificationCompat.Action> buildActions(MessagesGroup group, Context context) {
        if (MessagesGroupType.stream_comment.equals(group.groupType) || MessagesGroupType.chat.equals(group.groupType)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
            actions.add(createReplyAction(context, group));
            actions.add(createDismissAction(context, R.string.dismiss, group.notificationId));
            return actions;
        } else if (MessagesGroupType.convo.equals(group.groupType)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
            actions.add(createConvoAction(context, convoClass, group));
            actions.add(createDismissAction(context, R.string.decline, group.notificationId));
            return actions;
        } else if (MessagesGroupType.train2gether.equals(group.groupType)) {
            if ("pending".equals(group.messages.get(0).status)) {
                ArrayList<NotificationCompat.Action> actions = new ArrayList<>(2);
                actions.add(createBroadcastAction(context, R.drawable.ic_accept, R.string.accept, NotificationAction.accept_train2gether, group));
                actions.add(createBroadcastAction(context, R.drawable.ic_close, R.string.decline, NotificationAction.decline_train2gether, group));
                return actions;
            } else if ("accept".equals(group.messages.get(0).status)) {
                ArrayList<NotificationCompat.Action> actions = new ArrayList<>(1);
                actions.add(createOpenProfileAction(context, conversationClass, NotificationAction.open_chat_profile, R.drawable.ic_profile, R.string.open_profile, group));
                return actions;
            } else {
                return null;
            }
        } else if (MessagesGroupType.checkout.equals(group.groupType)) {
            ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
            actions.add(createBroadcastAction(context, R.drawable.ic_leave, R.string.checkout_leave, NotificationAction.checkout_leave, group));
            actions.add(createBroadcastAction(context, R.drawable.ic_close, R.string.checkout_stay, NotificationAction.checkout_stay, group));
            return actions;
        } else {
            return null;
        }
    }

    /**
     * Create activity intent for notification click
     */
    private PendingIntent createContentIntent(Context context, MessagesGroup group, Class<?> clazz) {
        // NEW_TASK lets the activity start from the notification outside any existing activity
        // context, and CLEAR_TOP reuses an existing instance in the stack.
        Intent intent = new Intent(context, clazz)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", 104);

        int id;
        // The summary uses the reserved id 200 and asks to open the chat only when every pending
        // message is a plain chat message.
        if (group == null) { // summary
            id = 200;
            if (isPlainMessages()) {
                intent.putExtra("EXTRA_NOTIFICATION_ACTION", NotificationAction.open_chat);
            }
        } else {
            intent.putExtra("EXTRA_NOTIFICATION_ACTION", group.getAction());
            intent.putExtra("EXTRA_NOTIFICATION", group);
            id = group.notificationId;
        }
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this id, so a click never
        // delivers a group snapshot older than the one just attached.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Before N with a single message, convo shows the group title, and every other type shows
     * lastText, the latest message added across all groups. Otherwise general, routine, checkout
     * and chat show their first message's text, convo shows its title, and the remaining types
     * leave the text to the style.
     */
    private CharSequence buildContentText(MessagesGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && group.messages.size() == 1) {
            if (group.groupType == MessagesGroupType.convo) {
                return group.getTitle();
            }
            return lastText;
        } else if (group.groupType == MessagesGroupType.general || group.groupType == MessagesGroupType.routine
                || group.groupType == MessagesGroupType.routine_open_category
                || group.groupType == MessagesGroupType.chat
                || group.groupType == MessagesGroupType.checkout) {
            return group.messages.get(0).text;
        } else if (group.groupType == MessagesGroupType.convo) {
            return group.getTitle();
        } else {
            return null;
        }
    }

    /**
     * Mirrors buildContentText. Before N a single message shows "lastSender lastText" joined by a
     * space. Afterwards the informational types get a bold first subject, chat gets the plain
     * subject, convo gets the conversation label, and streams get no title.
     */
    private CharSequence buildContentTitle(MessagesGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && group.messages.size() == 1) {
            if (group.groupType == MessagesGroupType.convo) {
                return getString(R.string.conversation, false);
            }
            return lastSender + " " + lastText;
        } else if (group.groupType == MessagesGroupType.general || group.groupType == MessagesGroupType.routine
                || group.groupType == MessagesGroupType.routine_open_category
                || group.groupType == MessagesGroupType.checkout) {
            return Strings.bold(group.messages.get(0).subject);
        } else if (group.groupType == MessagesGroupType.chat) {
            return group.messages.get(0).subject;
        } else if (group.groupType == MessagesGroupType.convo) {
            return getString(R.string.conversation, false);
        } else {
            return null;
        }
    }

    @Nullable
    private CharSequence buildSubText(MessagesGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return null;
        }
        return buildCountText(group);
    }

    @Nullable
    private CharSequence buildConversationTitle(MessagesGroup group) {
        // buildConversationTitle is reached only through buildStyle, so the count appears only for
        // groups rendered with MessagingStyle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && groups.size() > 1) {
            return buildCountText(group);
        }
        return null;
    }

    /**
     * Needs at least one addMessage first, because groups stays null until then. Children are
     * posted before the summary, and the summary appears only when more than one group exists.
     */
    public void notifyAll(NotificationManagerCompat notificationManagerCompat, Context context) {
        boolean multiple = groups.size() > 1;
        for (MessagesGroup group : groups) {
            notifyGroup(group, notificationManagerCompat, context, multiple);
        }
        if (multiple) {
            notifySummary(context, notificationManagerCompat);
        }
    }

    /**
     * Each message updates the latest sender, text and timestamp whichever group receives it, and
     * the method returns this so calls can be chained.
     */
    public NotificationBuilder addMessage(Message message) {

        findOrCreateGroup(message).addMessage(message); // add new value to group or create a new one

        updateTotalCount();
        lastSender = message.subject;
        lastText = message.text;
        lastMessageId = message.timestamp;
        return this;
    }

    /**
     * Re-posts one group's MessagingStyle with title appended as a message from the user, stamped
     * with the current time. The texts, large icon, category and content intent are cleared and no
     * actions are added. It acts on the first group with a matching id and does nothing if that
     * group has no messages.
     */
    public void notifyGroupWithTitle(String title, NotificationManagerCompat notificationManagerCompat, Context context, int notificationId) {
        if (Empty.isEmpty(groups)) {
            return;
        }
        for (MessagesGroup group : groups) {
            if (group.notificationId == notificationId) {
                if (group.messages == null) {
                    return;
                }
                NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(getSelfPerson());
                for (Message message : group.messages) {
                    for (NotificationCompat.MessagingStyle.Message sMessage : toMessagingMessages(message)) {
                        messagingStyle.addMessage(sMessage);
                    }
                }
                messagingStyle.addMessage(title, System.currentTimeMillis(), getSelfPerson());
                builder
                        .setLargeIcon((Bitmap) null)
                        .setContentTitle(null)
                        .setContentText(null)
                        .setSubText(null)
                        .setStyle(messagingStyle)
                        .setCategory(null)
                        .setContentIntent(null)
                        .setDeleteIntent(createDeleteIntent(context, NotificationAction.notifications_delete.name(), group.notificationId))
                        .setGroupSummary(false)
                        .setGroup((groups.size() > 1 ? "MESSAGES_GROUP" : null))
                        .clearActions();
                notificationManagerCompat.notify(group.notificationId, builder.build());
                break;
            }
        }
    }

    /**
     * Removes the group with the given notification id and refreshes the summary.
     * The summary id clears all groups.
     */
    public void removeGroup(Context context, NotificationManagerCompat notificationManagerCompat, int notificationId) {
        if (Empty.isEmpty(groups)) {
            return;
        }
        // The summary id only empties the list; it cancels no notification and leaves totalCount
        // and the latest-message fields as they were.
        if (notificationId == 200) {
            groups = new CopyOnWriteArrayList<>();
            return;
        }
        Collections.removeWhere(groups, group -> group.notificationId == notificationId);

        updateTotalCount();
        // When no messages remain, only the given id is cancelled.
        if (totalCount == 0) {
            notificationManagerCompat.cancel(notificationId);
        } else {
            // Rescans every message to restore the latest one. For example, timestamps 100, 300
            // and 200 end with lastMessageId 300 and that message's sender and text.
            lastMessageId = 0; // refresh
            for (MessagesGroup group : groups) {
                if (!Empty.isEmpty(group.messages)) {
                    for (Message message : group.messages) {
                        if (lastMessageId == 0 || message.getTimestamp() > lastMessageId) {
                            lastSender = message.subject;
                            lastText = message.text;
                            lastMessageId = message.timestamp;
                        }
                    }
                }
            }
            // The summary is re-posted whenever any message remains, so the pre-N summary text and
            // the count reflect the removal.
            notifySummary(context, notificationManagerCompat); // update summary
        }
    }

    /**
     * Returns null until getInstance has run once.
     */
    @Nullable
    public static NotificationBuilder peekInstance() {
        return instance;
    }

    /**
     * Overall count text
     */
    private CharSequence buildSummaryText() {
        return "" + totalCount + " " + getString(totalCount == 1 ? R.string.message : R.string.messages, true);
    }

    /**
     * The convo accept button opens convoClass with the group's own action, labelled with the
     * accept string.
     */
    private NotificationCompat.Action createConvoAction(Context context, Class<?> activityClass, MessagesGroup group) {
        return createOpenProfileAction(context, activityClass, group.getAction(), R.drawable.ic_accept, R.string.accept, group);
    }

    /**
     * True before the first message and after removeGroup with the summary id resets the list.
     */
    public boolean isEmpty() {
        return Empty.isEmpty(groups);
    }
}
