/*
 * Holds one push message's display text, image and target, and builds it from a push data map in
 * parse. parse picks the type: a non-empty target_type key means a deep link, mapped to a
 * DeepLinkType by setMessageType. Otherwise the message starts as general, may become poi, and is
 * then overridden by stream or chat when an activity or conversation id is present. setMessageType
 * reads targetId, so targetId has to be set before it runs. geNotificationChannel and
 * geNotificationId supply the channel and id used when the notification is posted.
 */
package de.lorletec.core.notifications;

import android.content.Context;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.belrivio.model.DeepLinkType;
import de.sportcenter.R;

import java.util.Map;

import org.parceler.Parcel;

@Deprecated
@Parcel
public class Message {

    /**
     * Key names read from the push data map by parse and parseDeepLink.
     */
    private static final String FIELD_BODY = "message";

    private static final String FIELD_TITLE = "notification_subject";

    private static final String FIELD_IMAGE = "media-url";

    private static final String FIELD_TARGET_TYPE = "topic_target_type";

    private static final String FIELD_TARGET_ID = "topic_target_id";

    /**
     * Image of the target (POI)
     */
    private static final String FIELD_TARGET_IMAGE = "topic_target_thumb";

    /**
     * Title of the target (POI)
     */
    private static final String FIELD_TARGET_TITLE = "topic_target_title";

    private static final String FIELD_ACTIVITY = "activity_id";
    private static final String FIELD_CONV = "conversation_id";

    private static final String FIELD_DL_TARGET_TYPE = "target_type";
    private static final String FIELD_DL_TARGET = "target";
    /**
     * Value of topic_target_type that marks a POI message.
     */
    private static final String TARGET_TYPE_POI = "poi";
    /**
     * Zero means unset; geNotificationId then substitutes 100.
     */
    public int notificationId;

    public String title;

    /**
     * Info from POI
     */
    public String title2;

    public String imageUrl;

    public String body;

    /**
     * Set by parse, the two-argument constructor or the caller. geNotificationChannel switches on
     * it, and a switch on a null enum throws NullPointerException.
     */
    public MessageType type;
    public DeepLinkType targetType;
    public String targetId;

    /**
     * The no-argument constructor leaves every field unset; the parcel reader uses it before it
     * fills the fields.
     */
    public Message(){
    }

    /**
     * Returns early on an empty or null string, and leaves targetType unchanged for any string it
     * does not list.
     */
    public void setMessageType(String type) {
        if (Empty.isEmpty(type)) return;

        switch (type) {
            case "news":
                targetType = DeepLinkType.dl_news_id;
                break;
            case "news-category":
                targetType = DeepLinkType.dl_news_cat;
                break;
            case "shop-product":
                targetType = DeepLinkType.dl_shop_product;
                break;
            case "shop-category":
                targetType = DeepLinkType.dl_shop_cat;
                break;
            case "shop-gym":
                targetType = DeepLinkType.dl_shop_gym;
                break;
            case "shop":
                targetType = DeepLinkType.dl_shop_main;
                break;
            case "event":
                targetType = DeepLinkType.dl_ph_chal_id;
                break;
            case "open-web-url":
                targetType = DeepLinkType.dl_web_open_url;
                break;
            case "poi":
                targetType = DeepLinkType.dl_poi_id;
                break;
            case "poi-news":
                targetType = DeepLinkType.dl_poi_news_id;
                break;
            case "poi-main":
                targetType = DeepLinkType.dl_pois_main;
                break;
            case "news-section":
                // targetId is read here as a section name. When the lookup finds nothing, and for
                // every section besides offer, event and workout_of_day, the link goes to the news
                // main screen.
                NewsSections section = NewsSections.getSectionByName(targetId);
                if (null == section){
                    targetType = DeepLinkType.dl_news_main;
                } else {
                    switch (section) {
                        case offer:
                            targetType = DeepLinkType.dl_offers_main;
                            break;
                        case event:
                            targetType = DeepLinkType.dl_events_main;
                            break;
                        case workout_of_day:
                            targetType = DeepLinkType.dl_wod_main;
                            break;
                        default:
                            targetType = DeepLinkType.dl_news_main;
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Messages built this way are typed general and leave notificationId at zero.
     */
    public Message(String title, String body) {
        this.title = title;
        this.body = body;
        this.type = MessageType.general;
    }

    public static Message parse(Map<String, String> data, Context context) {
        String type = data.get(FIELD_DL_TARGET_TYPE);
        Message m = new Message();
        m.title = data.get(FIELD_TITLE);
        m.body = data.get(FIELD_BODY);

        // Deep-link payloads skip the POI, activity and conversation checks below.
        if (!Empty.isEmpty(type)) {
            m.type = MessageType.deep_link;
            parseDeepLink(m, type, data);
        } else {
            //get the target details...
            m.imageUrl = data.get(FIELD_IMAGE);
            m.type = MessageType.general;

            type = data.get(FIELD_TARGET_TYPE);
            // Only a topic_target_type equal to "poi" upgrades the message. It then replaces the
            // media-url image with the target thumbnail and sets the target id and second title.
            if (!Empty.isEmpty(type) && Compare.equalsOrBothEmpty(type, TARGET_TYPE_POI)) {
                m.type = MessageType.poi;
                m.targetId = data.get(FIELD_TARGET_ID);
                m.title2 = data.get(FIELD_TARGET_TITLE);
                m.imageUrl = data.get(FIELD_TARGET_IMAGE);
            }

            // The activity id is checked before the conversation id and overrides a poi type but
            // keeps its title2 and image. For example, a map with topic_target_type "poi" and
            // activity_id "42" yields type stream and targetId "42".
            String activityId = data.get(FIELD_ACTIVITY);
            if (!Empty.isEmpty(activityId)) {
                m.type = MessageType.stream;
                m.targetId = activityId;
            } else {
                activityId = data.get(FIELD_CONV);
                if (!Empty.isEmpty(activityId)) {
                    m.type = MessageType.chat;
                    m.targetId = activityId;

                }
            }
        }

        // The app name fills in a missing title so the notification always has a heading.
        if (Empty.isEmpty(m.title)) {
            m.title = context.getString(R.string.app_name);
        }
        return m;
    }

    private static void parseDeepLink(Message m, String dlType, Map<String, String> data){
            // The "target" key is preferred, with topic_target_id as the fallback. setMessageType
            // runs last because its news-section case reads targetId.
            m.targetId = data.get(FIELD_DL_TARGET);

            //could be that we get only the topic_target_*
            if (Empty.isEmpty(m.targetId)) m.targetId = data.get(FIELD_TARGET_ID);
            m.imageUrl = data.get(FIELD_TARGET_IMAGE);
            m.title2 = data.get(FIELD_TARGET_TITLE);

            m.setMessageType(dlType);
    }

    /**
     * Get notification channel
     * @return the channel id for the type of this message
     */
    public String geNotificationChannel() {
        // All three kontaktio types share the deep-link channel; general, poi and any other type
        // fall through to the general channel.
        switch (type) {
            case chat:
                return "CHANNEL_PN_CHAT";
            case stream:
                return "CHANNEL_PN_FEED";
            case kontaktio_shop:
            case kontaktio_info:
            case kontaktio_workout:
            case deep_link:
                return "CHANNEL_PN_DEEP_LINKS";
            default:
                return "CHANNEL_PN_GENERAL";
        }
    }

    public int geNotificationId(){
        // Because the id also becomes EXTRA_NOTIFICATION_TYPE in postNotification, 100 is the
        // value handleNotificationIntent routes to its own message handling.
        return notificationId == 0 ? 100 : notificationId;
    }
}
