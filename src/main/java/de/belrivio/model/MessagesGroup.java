/*
 * Collects notification messages into one group and derives, from their categories, a group type
 * that decides the title, action, category, large icon and custom layouts used to show the group.
 * addMessage is the only method here that fills the list and sets notificationId, groupKey and
 * groupType, all taken from the first message; later messages can only widen the type to stream or
 * general. getTitle and the view builders read the first message, so at least one message must be
 * added before calling them. The group crosses process boundaries as a Parcelable, written and
 * read field by field in a fixed order.
 */
package de.belrivio.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImageUtils;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.belrivio.R;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Represents a group of message notifications.
 */
public class MessagesGroup implements Parcelable {

    /**
     * Taken from the first message added; later messages do not change it.
     */
    public int notificationId;

    /**
     * The first message's targetId.
     */
    public String groupKey;

    public ArrayList<Message> messages;

    /**
     * Null until the first message is added, unless restored from a Parcel.
     */
    public MessagesGroupType groupType;

    public MessagesGroup() {
    }

    /**
     * Gives the type a group holding only this message gets; direct_poi and deep_link share
     * custom_view, and any unlisted category falls back to general.
     */
    private MessagesGroupType toGroupType(Message m) {
        switch (m.category) {
            case message:
                return MessagesGroupType.chat;
            case stream_comment:
                return MessagesGroupType.stream_comment;
            case stream_like:
                return MessagesGroupType.stream_like;
            case invite_to_conversation:
                return MessagesGroupType.convo;
            case direct_poi:
            case deep_link:
                return MessagesGroupType.custom_view;
            case stream_share:
                return MessagesGroupType.stream_share;
            case invite_to_train2gether:
                return MessagesGroupType.train2gether;
            case checkout:
                return MessagesGroupType.checkout;
            case routine:
                return MessagesGroupType.routine;
            case routine_open_category:
                return MessagesGroupType.routine_open_category;
            default:
                return MessagesGroupType.general;
        }
    }

    /**
     * Appends a message and updates the group type. Example: stream_comment then stream_like gives
     * stream, since both are stream kinds; adding a chat message after that gives general.
     */
    public void addMessage(Message m) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // ignore duplicates of checkout
        if (groupType == MessagesGroupType.checkout) {
            for (Message msg : messages) {
                if (Compare.equalsOrBothEmpty(msg.targetId, m.targetId)) {
                    return;
                }
            }
        }
        messages.add(m);
        // The first message defines the group's identity and starting type.
        if (messages.size() == 1) {
            this.groupType = toGroupType(m);
            this.notificationId = m.notificationId;
            this.groupKey = m.targetId;
        } else {
            // Once the type is general or one of these fixed kinds, further messages leave it
            // unchanged even if their category differs; chat, custom_view and stream kinds still
            // go through the check below.
            if (groupType == MessagesGroupType.general
                    || groupType == MessagesGroupType.convo
                    || groupType == MessagesGroupType.train2gether
                    || groupType == MessagesGroupType.routine
                    || groupType == MessagesGroupType.routine_open_category
                    || groupType == MessagesGroupType.checkout) {
                // these types do not change once set
                return;
            }
            // Index 0 set the type, so comparison starts at 1 and rechecks every later message on
            // each add. Two different types that are both stream kinds merge into stream; any
            // other difference makes the group general and stops.
            for (int i = 1; i < messages.size(); i++) {
                MessagesGroupType messageType = toGroupType(messages.get(i));
                if (!messageType.equals(this.groupType)
                        && (!isStreamType(this.groupType) || !isStreamType(messageType))) {
                    this.groupType = MessagesGroupType.general;
                    return;
                }
                if (!messageType.equals(this.groupType)) {
                    groupType = MessagesGroupType.stream;
                }
            }
        }
    }

    /**
     * Includes the merged stream type, so a group already widened to stream still accepts further
     * comments, likes and shares.
     */
    private boolean isStreamType(MessagesGroupType groupType) {
        return groupType == MessagesGroupType.stream_comment
                || groupType == MessagesGroupType.stream_like
                || groupType == MessagesGroupType.stream_share
                || groupType == MessagesGroupType.stream;
    }

    /**
     * Conversation and train2gether groups are titled by the first message's targetTitle, or its
     * username when that is empty; all other groups use the first message's subject.
     */
    public CharSequence getTitle() {
        if (MessagesGroupType.convo.equals(groupType) || MessagesGroupType.train2gether.equals(groupType)) {
            Message message = messages.get(0);
            if (Empty.isEmpty(message.targetTitle)) {
                return Strings.toMediumSpannable(message.username);
            } else {
                return Strings.toMediumSpannable(message.targetTitle);
            }
        }
        return Strings.toMediumSpannable(messages.get(0).subject);
    }

    /**
     * Builds the layout only for a custom_view group with exactly one message, otherwise null. It
     * reads picture and ticker as stored on the message; buildTimedViews writes both, so calling
     * it first fills them with the scaled icon and the bullet-and-time text.
     */
    public RemoteViews buildCustomViews(Context context) {
        if (groupType == MessagesGroupType.custom_view && messages.size() == 1) {
            RemoteViews collapsedView
                    = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
            Message message = messages.get(0);
            if (message.picture != null) {
                collapsedView.setImageViewBitmap(R.id.notification_image, message.picture);
            } else {
                collapsedView.setViewVisibility(R.id.notification_image, View.GONE);
            }
            collapsedView.setTextViewText(R.id.notification_title, message.targetTitle);
            collapsedView.setTextViewText(R.id.notification_subject, message.subject);
            collapsedView.setTextViewText(R.id.notification_time, message.ticker);
            collapsedView.setTextViewText(R.id.notification_text, message.text);
            return collapsedView;
        }
        return null;
    }

    /**
     * Returns the first message's icon only for a single-message group on API 24 or later; types
     * outside the listed ones also lose the icon from API 28 on. Older APIs, a null list or
     * several messages give null.
     */
    public Bitmap getLargeIcon() {
        if (Build.VERSION.SDK_INT >= 24 && messages != null) {
            if (messages.size() > 1) {
                return null;
            }
            if (groupType == MessagesGroupType.general
                    || groupType == MessagesGroupType.convo
                    || groupType == MessagesGroupType.routine
                    || groupType == MessagesGroupType.routine_open_category
                    || groupType == MessagesGroupType.checkout) {
                return messages.get(0).icon;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return null;
            }
            return messages.get(0).icon;
        }
        return null;
    }

    public int getMessageCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * train2gether and general groups fall through to open_notifications.
     */
    public NotificationAction getAction() {
        switch (groupType) {
            case stream_comment:
            case stream_like:
            case stream:
            case stream_share:
                return NotificationAction.open_detail_post;
            case chat:
                return NotificationAction.open_detail_chat;
            case custom_view:
                return NotificationAction.open_text;
            case convo:
                return NotificationAction.open_convo;
            case checkout:
                return NotificationAction.checkout_dialog;
            case routine:
                return NotificationAction.open_routine;
            case routine_open_category:
                return NotificationAction.open_routine_category;
            default:
                return NotificationAction.open_notifications;
        }
    }

    /**
     * Only comment and chat groups get a category; every other type yields null.
     */
    public String getCategory() {
        switch (groupType) {
            case stream_comment:
            case chat:
                return "social";
        }
        return null;
    }

    /**
     * Same condition as buildCustomViews, but with the timed layout, and it writes back onto the
     * message: picture becomes the icon scaled to notification_image_size, and ticker becomes a
     * bullet between non-breaking spaces followed by the locale time of timestamp.
     */
    public RemoteViews buildTimedViews(Context context) {
        if (groupType == MessagesGroupType.custom_view && messages.size() == 1) {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_timed);
            int iconSize = SystemUtils.getDimenPixelSize(context.getResources(), R.dimen.notification_image_size);
            Message message = messages.get(0);
            if (message.icon != null) {
                // The image is hidden when there is no icon or scaling yields null.
                message.picture = ImageUtils.scaleBitmap(message.icon, iconSize);
                if (message.picture != null) {
                    collapsedView.setImageViewBitmap(R.id.notification_image, message.picture);
                } else {
                    collapsedView.setViewVisibility(R.id.notification_image, View.GONE);
                }
            } else {
                collapsedView.setViewVisibility(R.id.notification_image, View.GONE);
            }
            DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            message.ticker = Html.fromHtml("&nbsp;&nbsp;\u2022&nbsp;&nbsp;") + timeFormat.format(message.timestamp);
            collapsedView.setTextViewText(R.id.notification_subject, message.subject);
            collapsedView.setTextViewText(R.id.notification_text, message.text);
            // Title and time are filled only on API 24 and later.
            if (Build.VERSION.SDK_INT >= 24) {
                collapsedView.setTextViewText(R.id.notification_title, message.targetTitle);
                collapsedView.setTextViewText(R.id.notification_time, message.ticker);
            }
            return collapsedView;
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; changing one
     * without the other misreads every field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.notificationId);
        dest.writeString(this.groupKey);
        dest.writeTypedList(this.messages);
        // The enum goes through Java serialization, so the cast in the Parcel constructor restores
        // the same constant.
        dest.writeSerializable(this.groupType);
    }

    protected MessagesGroup(Parcel in) {
        this.notificationId = in.readInt();
        this.groupKey = in.readString();
        this.messages = in.createTypedArrayList(Message.CREATOR);
        this.groupType = (MessagesGroupType) in.readSerializable();
    }

    public static final Creator<MessagesGroup> CREATOR = new Creator<MessagesGroup>() {
        @Override
        public MessagesGroup createFromParcel(Parcel source) {
            return new MessagesGroup(source);
        }

        @Override
        public MessagesGroup[] newArray(int size) {
            return new MessagesGroup[size];
        }
    };
}
