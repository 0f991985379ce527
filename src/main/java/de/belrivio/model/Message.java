/*
 * Models one push notification and builds it from a push payload map. fromData picks a
 * MessageCategory from the type string and hands the map to a category builder. Each builder
 * copies the relevant keys into the public fields, may switch to a finer category, and derives
 * notificationId, so related pushes share a notification or post separately; each builder ends
 * with ensurePositiveId. toIntent turns the result into a tap intent, getChannelId routes it to a
 * channel, and the object moves between components as a Parcelable. Only the text, enum, id and
 * sticky fields go through a parcel; bitmaps, timestamp, status, ticker and imageUri are not
 * written.
 */
package de.belrivio.model;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Map;

public class Message implements Parcelable {
    /**
     * Channel ids used by Notifications.createChannels and getChannelId; changing a value makes
     * devices get a new channel alongside the old one.
     */
    public static final String CHANNEL_PN_CHAT = "CHANNEL_PN_CHAT";
    public static final String CHANNEL_PN_FEED = "CHANNEL_PN_FEED";
    public static final String CHANNEL_PN_DEEP_LINKS = "CHANNEL_PN_DEEP_LINKS";
    public static final String CHANNEL_PN_GENERAL = "CHANNEL_PN_GENERAL";
    public static final String CHANNEL_PROGRESS = "CHANNEL_PROGRESS";

    /**
     * Intent extra keys shared by Notifications' intent handlers and toIntent.
     */
    public static final String EXTRA_REPLY_TEXT = "EXTRA_REPLY_TEXT";
    public static final String EXTRA_REPLY_TYPE = "EXTRA_REPLY_TYPE";
    public static final String EXTRA_TARGET_ID = "EXTRA_TARGET_ID";
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String EXTRA_NOTIFICATION_ACTION = "EXTRA_NOTIFICATION_ACTION";
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_NEXT_TASK = "EXTRA_NEXT_TASK";

    public Bitmap picture;
    public Bitmap icon;
    public String subject; // title

    public MessageCategory category;
    public DeepLinkType deepLinkType;
    public long timestamp;
    public String text; // message
    public String thumbUrl;
    public String messageId;
    public String targetId;
    public String targetTitle;
    public String username;
    public String status;
    public Bitmap thumbnailBitmap;
    public CharSequence ticker;
    public Uri imageUri;

    public boolean sticky;

    /**
     * Identifies the posted notification. 200 is the shared default, also used by Notifications
     * when no id or group is known.
     */
    public int notificationId;

    /**
     * Keeps the default id 200, with no category and a timestamp of 0.
     */
    public Message() {
        notificationId = 200;
    }

    /**
     * Seeds an id from the hash of "general" plus the current time, which can be negative, so the
     * builders call ensurePositiveId afterwards. Two messages built in the same millisecond get
     * the same id.
     */
    public Message(MessageCategory category) {
        this.category = category;
        this.timestamp = System.currentTimeMillis();
        this.notificationId = ("general" + System.currentTimeMillis()).hashCode();
    }

    /**
     * Flips a negative hash to positive; Integer.MIN_VALUE stays negative, because its negation
     * overflows back to itself.
     */
    private void ensurePositiveId() {
        if (notificationId < 0) {
            notificationId = -notificationId;
        }
    }

    /**
     * @param data The payload sent with the push
     * @param type The type of push always set as a name of {@link MessageCategory}
     */
    public static Message fromData(Map<String, String> data, String type) {
        // Unknown or empty types return null. Categories with no case below, such as checkout,
        // stream or direct_poi, also yield null.
        MessageCategory mc = MessageCategory.findByName(type);
        if (mc == null) {
            return null;
        }

        Message pn = null;
        switch (mc) {
            case message:
                pn = buildSimple(data, mc);
                break;
            case general:
            case direct:
                pn = buildPoi(data, mc);
                break;
            case stream_comment:
            case stream_like:
            case stream_share:
                pn = buildStream(data, mc);
                break;
            case deep_link:
                pn = buildDeepLink(data, mc);
                break;
            case invite_to_conversation:
                pn = buildConversationInvite(data);
                break;
            case invite_to_train2gether:
                pn = buildTrainInvite(data);
                break;
            case routine:
                pn = buildRoutine(data);
                break;
        }
        return pn;
    }

    /**
     * Chat message: the target is the conversation id, and the id stays the time-based one from
     * the constructor.
     */
    private static Message buildSimple(Map<String, String> data, MessageCategory mc) {
        Message pn = new Message(mc);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");
        pn.targetId = data.get("conversation_id");
        pn.messageId = data.get("message_id");
        pn.ensurePositiveId();
        return pn;
    }

    /**
     * Rewrites an already built message as a checkout. Its id is the hash of the target id, so
     * repeated checkouts for the same target replace each other; without a target the fixed id 105
     * is used.
     */
    private static Message buildCheckout(Map<String, String> data, Message messageData) {
        messageData.category = MessageCategory.checkout;
        messageData.targetId = data.get("topic_target_id");
        messageData.targetTitle = data.get("topic_target_title");
        messageData.thumbUrl = data.get("topic_target_thumb");

        if (!Empty.isEmpty(messageData.targetId)) {
            messageData.notificationId = messageData.targetId.hashCode();
        } else {
            messageData.notificationId = 105;
        }

        messageData.ensurePositiveId();
        return messageData;
    }

    /**
     * target_type both selects checkout handling and feeds setDeepLinkType. The target comes from
     * target, or from topic_target_id when target is empty, and it is set before setDeepLinkType
     * because news-section reads it. With a target, the id mixes target and time, so repeated
     * links to the same target still post separately.
     */
    private static Message buildDeepLink(Map<String, String> data, MessageCategory mc) {
        Message pn = new Message(mc);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");
        String topic_target_type = data.get("target_type");

        if ("checkout".equals(topic_target_type)) {
            return buildCheckout(data, pn);
        }

        pn.targetId = data.get("target");
        if (Empty.isEmpty(pn.targetId)) {
            pn.targetId = data.get("topic_target_id");
        }
        pn.thumbUrl = data.get("topic_target_thumb");
        pn.targetTitle = data.get("topic_target_title");

        pn.setDeepLinkType(topic_target_type);
        if (pn.deepLinkType == DeepLinkType.dl_poi_id) {
            pn.category = MessageCategory.deep_link;
        }
        if (!Empty.isEmpty(pn.targetId)) {
            pn.notificationId = (pn.targetId + System.currentTimeMillis()).hashCode();
        }
        pn.ensurePositiveId();
        return pn;
    }

    /**
     * Checkout is detected on target_type, then topic_target_type decides whether the push
     * concerns a poi. A poi without a title becomes general; with a title it becomes direct_poi,
     * gets a thumb and, when a target exists, a target-plus-time id. Non-poi pushes keep their
     * category and carry only subject and text.
     */
    private static Message buildPoi(Map<String, String> data, MessageCategory mc) {
        Message pn = new Message(mc);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");
        String topic_target_type = data.get("target_type");

        if ("checkout".equals(topic_target_type)) {
            return buildCheckout(data, pn);
        }

        topic_target_type = data.get("topic_target_type");

        if ("poi".equals(topic_target_type)) {
            pn.targetId = data.get("topic_target_id");
            pn.targetTitle = data.get("topic_target_title");
            if (Empty.isEmpty(pn.targetTitle)) {
                pn.category = MessageCategory.general;
            } else {
                pn.category = MessageCategory.direct_poi;
                pn.thumbUrl = data.get("topic_target_thumb");
                if (!Empty.isEmpty(pn.targetId)) {
                    pn.notificationId = (pn.targetId + System.currentTimeMillis()).hashCode();
                }
            }
        }
        pn.ensurePositiveId();
        return pn;
    }

    private static Message buildConversationInvite(Map<String, String> data) {
        Message pn = new Message(MessageCategory.invite_to_conversation);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");
        pn.targetId = data.get("conversation_id");
        pn.username = data.get("username");
        pn.thumbUrl = data.get("conversation_thumb");
        pn.targetTitle = data.get("conversation_title");
        pn.ensurePositiveId();
        return pn;
    }

    /**
     * remind_id marks a single reminder, with messageId set to the remind id and targetId to the
     * routine id. Otherwise category_id switches the message to routine_open_category, which
     * toAction maps to the category screen. When both keys are present, remind_id wins.
     */
    private static Message buildRoutine(Map<String, String> data) {
        Message pn = new Message(MessageCategory.routine);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");
        pn.thumbUrl = data.get("media-url");
        if (data.containsKey("remind_id")) {
            pn.messageId = data.get("remind_id");
            pn.targetId = data.get("routine_id");
        } else if (data.containsKey("category_id")) {
            pn.category = MessageCategory.routine_open_category;
            pn.messageId = data.get("category_id");
        }
        pn.ensurePositiveId();
        return pn;
    }

    /**
     * Likes and shares carry no text. A comment targets its activity and uses the hash of the
     * activity id as its id, so comments on one activity share a notification; without an activity
     * id the time-based id remains.
     */
    private static Message buildStream(Map<String, String> data, MessageCategory mc) {
        Message pn = new Message(mc);
        pn.subject = data.get("notification_subject");
        pn.messageId = data.get("activity_id");
        switch (mc) {
            default:
                pn.text = data.get("message");
                break;
            case stream_like:
            case stream_share:
                break;
            case stream_comment: {
                pn.text = data.get("message");
                pn.targetId = pn.messageId;
                if (pn.messageId != null) {
                    pn.notificationId = pn.messageId.hashCode();
                }
                break;
            }
        }
        pn.ensurePositiveId();
        return pn;
    }

    private static Message buildTrainInvite(Map<String, String> data) {
        Message pn = new Message(MessageCategory.invite_to_train2gether);
        pn.subject = data.get("notification_subject");
        pn.text = data.get("message");

        pn.messageId = data.get("activity_id");
        pn.username = data.get("username");
        pn.thumbUrl = data.get("profile_thumb");
        pn.targetId = data.get("profile_id");
        pn.status = data.get("status");
        pn.ensurePositiveId();
        return pn;
    }

    /**
     * Builds the tap intent read by Notifications.handleNotificationClick: the action from
     * toAction, plus a one-message group under EXTRA_NOTIFICATION.
     */
    public Intent toIntent() {
        Intent i = new Intent();
        i.putExtra(Message.EXTRA_NOTIFICATION_TYPE, 104);
        i.putExtra(Message.EXTRA_NOTIFICATION_ACTION, toAction());
        MessagesGroup messagesGroup = new MessagesGroup();
        messagesGroup.messages = new ArrayList<>(1);
        messagesGroup.messages.add(this);
        i.putExtra(Message.EXTRA_NOTIFICATION, messagesGroup);
        return i;
    }

    /**
     * Only the two routine categories open a specific screen. Every other category, and a null
     * one, gives open_notifications, which handleNotificationClick sends to the fallback screen.
     */
    private NotificationAction toAction() {
        if (category == null) {
            return NotificationAction.open_notifications;
        }
        switch (category) {
            case routine_open_category:
                return NotificationAction.open_routine_category;
            case routine:
                return NotificationAction.open_routine;
            default:
                return NotificationAction.open_notifications;
        }
    }

    public long getTimestamp() {
        // Timestamp is not written to parcels, so an unparcelled message reaches this check
        // holding 0.
        if (Empty.isUnset(timestamp)) {
            return System.currentTimeMillis();
        }
        return timestamp;
    }

    public String getChannelId() {
        // Feed kinds go to the feed channel, the three kinds before deep_link and deep_link itself
        // go to deep links, and chat messages go to chat; all others go to general. category must
        // be set, since switching on null throws NullPointerException.
        switch (category) {
            case stream:
            case stream_comment:
            case stream_like:
            case stream_share:
                return CHANNEL_PN_FEED;
            case kontaktio_workout:
            case kontaktio_shop:
            case kontaktio_info:
            case deep_link:
                return CHANNEL_PN_DEEP_LINKS;
            case message:
                return CHANNEL_PN_CHAT;
            default:
                return CHANNEL_PN_GENERAL;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Message(Parcel) exactly; a new field
        // has to be written and read at the same position.
        dest.writeString(subject);
        dest.writeSerializable(category);
        dest.writeSerializable(deepLinkType);
        dest.writeString(text);
        dest.writeString(thumbUrl);
        dest.writeString(messageId);
        dest.writeString(targetId);
        dest.writeString(targetTitle);
        dest.writeString(username);
        dest.writeInt(notificationId);
        dest.writeByte((byte) (sticky ? 1 : 0));
    }

    protected Message(Parcel in) {
        subject = in.readString();
        category = (MessageCategory) in.readSerializable();
        deepLinkType = (DeepLinkType) in.readSerializable();
        text = in.readString();
        thumbUrl = in.readString();
        messageId = in.readString();
        targetId = in.readString();
        targetTitle = in.readString();
        username = in.readString();
        notificationId = in.readInt();
        sticky = in.readByte() != 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /**
     * Maps the payload's target type string to a DeepLinkType; an empty or unrecognized string
     * leaves deepLinkType as it was.
     */
    public void setDeepLinkType(String topic_target_type) {
        if (Empty.isEmpty(topic_target_type)) {
            return;
        }

        switch (topic_target_type) {
            case "news": {
                deepLinkType = DeepLinkType.dl_news_id;
                break;
            }
            case "news-category": {
                deepLinkType = DeepLinkType.dl_news_cat;
                break;
            }
            // The section target picks the list: offer, post-event and post-wod each have their
            // own, and any other or null target opens the main news. For example, type
            // news-section with target "offer" gives dl_offers_main.
            case "news-section": {
                if (targetId == null) {
                    deepLinkType = DeepLinkType.dl_news_main;
                } else {
                    switch (targetId) {
                        case "offer": {
                            deepLinkType = DeepLinkType.dl_offers_main;
                            break;
                        }
                        case "post-event": {
                            deepLinkType = DeepLinkType.dl_events_main;
                            break;
                        }
                        case "post-wod": {
                            deepLinkType = DeepLinkType.dl_wod_main;
                            break;
                        }
                        default: {
                            deepLinkType = DeepLinkType.dl_news_main;
                            break;
                        }
                    }
                }
                break;
            }
            case "shop": {
                deepLinkType = DeepLinkType.dl_shop_main;
                break;
            }
            case "shop-category": {
                deepLinkType = DeepLinkType.dl_shop_cat;
                break;
            }
            case "shop-product": {
                deepLinkType = DeepLinkType.dl_shop_product;
                break;
            }
            case "shop-gym": {
                deepLinkType = DeepLinkType.dl_shop_gym;
                break;
            }
            case "open-web-url": {
                deepLinkType = DeepLinkType.dl_web_open_url;
                break;
            }
            case "event": {
                deepLinkType = DeepLinkType.dl_ph_chal_id;
                break;
            }
            case "poi": {
                deepLinkType = DeepLinkType.dl_poi_id;
                break;
            }
            case "poi-main": {
                deepLinkType = DeepLinkType.dl_pois_main;
                break;
            }
            case "poi-news": {
                deepLinkType = DeepLinkType.dl_poi_news_id;
                break;
            }
        }
    }

    /**
     * Stream comments keep the activity-based id from buildStream and ignore the new target.
     * Otherwise the id becomes the target's hash, or 200 for an empty target, so messages for the
     * same target share one notification.
     */
    public void setTargetId(String targetId) {
        if (MessageCategory.stream_comment.equals(category)) {
            return;
        }
        this.targetId = targetId;

        if (Empty.isEmpty(targetId)) {
            this.notificationId = 200;
        } else {
            this.notificationId = targetId.hashCode();
        }

        ensurePositiveId();
    }
}
