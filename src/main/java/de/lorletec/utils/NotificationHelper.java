/*
 * Turns UserActivity records into NotificationItem rows with styled titles, descriptions, icons
 * and media for a notification list. createItem builds an item from the activity, picks a fill
 * method by the item's type, then calls prepare. createItems does this for a whole list. The fill
 * methods share the colors and the avatar ImageSize fixed in the constructor, and the title
 * helpers getTargetTitle, getReferencesTitle and getBodyText, which color target names with the
 * clickable color. An exception thrown while filling replaces the result with the shared empty
 * item.
 */
package de.lorletec.utils;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.notifications.Message;
import de.lorletec.core.notifications.MessageType;
import de.lorletec.ui.notifications.NotificationItem;
import de.belrivio.model.MessageCategory;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {

    /**
     * Square avatar size, used for item thumbnails, attached photos and media URLs.
     */
    private ImageSize imageSize;

    private int textColor;
    private int clickableColor;
    /**
     * Loaded only below Lollipop and read only there, by getBodyText. On newer devices it stays 0.
     */
    private int semitransparentColor;
    private SimpleDateFormat dateFormat;
    private Context context;

    public NotificationHelper(Context context, SimpleDateFormat dateFormat) {
        this.context = context;
        this.dateFormat = dateFormat;
        final int size =  SystemUtils.getDimenPixelSize(context.getResources(), R.dimen.avatar_medium_small_size);
        imageSize = new ImageSize(size, size);

        textColor = context.getResources().getColor(R.color.feed_list_name);
        clickableColor = context.getResources().getColor(R.color.feed_clickable);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            semitransparentColor = context.getResources().getColor(R.color.semitransparent_black);
        }
    }

    /**
     * Sets the message type to poi when the target is a Poi and to general otherwise. If the
     * activity carries settings, the type becomes deep_link, and the target id and message type
     * come from those settings. Without an activity, this method changes nothing.
     */
    private void fillAdminItem(NotificationItem item) {
        if (item.activity == null) {
            return;
        }

        BaseModel eventObject = item.activity.getTarget();
        item.message = new Message();
        item.message.body = item.activity.getBody();

        String title;
        if (eventObject instanceof Poi) {
            item.message.type = MessageType.poi;
            Poi p = (Poi) eventObject;
            title = p.getTitle();
            // A Poi with media shows its thumbnail. Without media, it falls back to the launcher
            // icon.
            if (p.getMedia() != null) {
                item.thumbUrl = MediaUtils.getContainerThumbImage(p.getMedia(), imageSize);
            }
            else {
                item.iconRes = R.mipmap.ic_launcher;
            }
        }
        else {
            item.message.type = MessageType.general;
            title = context.getString(R.string.app_name);
            item.iconRes = R.mipmap.ic_launcher;
        }

        // The source name is styled with applyMediumSpan in textColor, then ": " and the activity
        // name are added when the name is set, e.g. "Gym: New course".
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        Strings.applyMediumSpan(builder, new ForegroundColorSpan(textColor));
        if (!Empty.isEmpty(item.activity.getName())) {
            builder.append(": ").append(item.activity.getName());
        }

        item.title = builder;
        item.description = item.activity.getBody();
        de.lorletec.core.model.activity.Settings eventObjectSettings = item.activity.getSettings();
        // Checked last, so a deep link overrides the poi or general type set above.
        if (eventObjectSettings != null) {
            item.message.type = MessageType.deep_link;
            item.message.title = item.activity.getName();
            item.message.targetId = eventObjectSettings.target;
            item.message.setMessageType(eventObjectSettings.target_type);
        }

    }

    /**
     * A null targetType gets the generic comment title plus the target's body text.
     */
    private void fillCommentItem(NotificationItem item) {
        if (item.targetType == null) {
            item.formatTitle(context.getString(R.string.notification_comment_item), getBodyText(item));
            return;
        }
        // cases are ActivityType ordinals
        switch (item.targetType.ordinal()) {
            // These cases add the target type's own name, in the clickable color, through the
            // extra %s appended to the string.
            case 2:
            case 7:
            case 0:
            case 1:
                item.formatTitle(context.getString(R.string.notification_comment_item) + " %s", Strings.styled(item.targetType.getName(), new ForegroundColorSpan(clickableColor)));
                break;
            // Names the followed target, found through its references or the relation lists.
            case 6:
                item.formatTitle(context.getString(R.string.notification_comment_following_of), getTargetTitle(item.targetActivity, item.relations));
                break;
            case 5:
                item.formatTitle(context.getString(R.string.notification_comment_membership), getReferencesTitle(item.references));
                break;
            // The title takes no argument. The target activity's photo is attached at avatar size
            // instead.
            case 10:
                item.formatTitle(context.getString(R.string.notification_comment_photo));
                item.setPhoto(item.targetActivity, imageSize);
                break;
            case 3:
            case 19:
                item.formatTitle(context.getString(R.string.notification_comment_status), getBodyText(item));
                break;
            case 9:
                item.formatTitle(context.getString(R.string.notification_comment_submitted_photo), getReferencesTitle(item.references));
                break;
            default:
                item.formatTitle(context.getString(R.string.notification_comment_item), getBodyText(item));
                break;
        }
    }

    /**
     * With no activity or no subType, the plain invite title is used. A subType that names an
     * InviteType constant picks that constant's title. One that names none makes valueOf throw,
     * and the catch passes the raw subType as a format argument to the invite string.
     */
    private void fillInviteItem(NotificationItem item) {
        if (item.activity == null) {
            item.formatTitle(context.getString(R.string.notification_invited_you));
            return;
        }

        String subType = item.activity.subType;
        if (Empty.isEmpty(subType)) {
            item.formatTitle(context.getString(R.string.notification_invited_you));
            return;
        }

        try {
            InviteType type = InviteType.valueOf(subType);
            switch (type) {
                case DRINK:
                    item.formatTitle(context.getString(R.string.invited_you_to_a_drink));
                    break;
                case HEART:
                    item.formatTitle(context.getString(R.string.sent_you_a_heart));
                    break;
                case KISS:
                    item.formatTitle(context.getString(R.string.sent_you_a_kiss));
                    break;
            }
        }
        catch (Exception e) {
            item.formatTitle(context.getString(R.string.notification_invited_you, subType));
        }
    }

    /**
     * Same case layout as fillCommentItem, but cases 5 and 9 get their title through
     * getTargetTitle rather than the references title.
     */
    private void fillLikeItem(NotificationItem item) {
        if (item.targetType == null) {
            item.formatTitle(context.getString(R.string.notification_like_item), getBodyText(item));
            return;
        }

        // cases are ActivityType ordinals
        switch (item.targetType.ordinal()) {
            case 2:
            case 7:
            case 0:
            case 1:
                item.formatTitle(context.getString(R.string.notification_like_item) + " %s", Strings.styled(item.targetType.getName(), new ForegroundColorSpan(clickableColor)));
                break;
            case 6:
                item.formatTitle(context.getString(R.string.notification_like_following_of), getTargetTitle(item.targetActivity, item.relations));
                break;
            case 5:
                item.formatTitle(context.getString(R.string.notification_like_membership), getTargetTitle(item.targetActivity, item.relations));
                break;
            case 10:
                item.formatTitle(context.getString(R.string.notification_like_upload));
                item.setPhoto(item.targetActivity, imageSize);
                break;
            case 3:
            case 19:
                item.formatTitle(context.getString(R.string.notification_like_status), getBodyText(item));
                break;
            case 9:
                item.formatTitle(context.getString(R.string.notification_like_photo_in_foto_challenge), getTargetTitle(item.targetActivity, item.relations));
                break;
            default:
                item.formatTitle(context.getString(R.string.notification_like_item), getBodyText(item));
                break;
        }
    }

    /**
     * Unlike the comment, like and share fills, this switches on the enum constants themselves,
     * and it adds a star count for UPLOAD.
     */
    private void fillRateItem(NotificationItem item) {
        if (item.targetType == null) {
            item.formatTitle(context.getString(R.string.notification_rate_item), getBodyText(item));
            return;
        }

        // Rounds the numeric body to whole stars: 3.5 gives 4 and 3.49 gives 3. It runs before the
        // switch, so a missing activity or number throws for any target type, and createItem then
        // returns the empty item.
        int stars = Math.round(item.activity.getBodyNum().floatValue());
        switch (item.targetType) {
            case LIKE:
            case SHARE:
            case RATE:
            case COMMENT:
                item.formatTitle(context.getString(R.string.notification_rate_item) + " %s", Strings.styled(item.targetType.getName(), new ForegroundColorSpan(clickableColor)));
                break;
            case FOLLOW:
                item.formatTitle(context.getString(R.string.notification_rate_following_of), getTargetTitle(item.targetActivity, item.relations));
                break;
            // ATTEND pairs the photo-challenge rate string with the references title.
            case ATTEND:
                item.formatTitle(context.getString(R.string.notification_rate_photo_in_foto_challenge), getReferencesTitle(item.references));
                break;
            case UPLOAD:
                item.formatTitle(context.getString(R.string.notification_rate_photo), String.valueOf(stars));
                item.setPhoto(item.targetActivity, imageSize);
                break;
            case STATUS:
            case GLOBAL_STATUS:
                item.formatTitle(context.getString(R.string.notification_rate_status), getBodyText(item));
                break;
            default:
                item.formatTitle(context.getString(R.string.notification_rate_item), getBodyText(item));
                break;
        }
    }

    /**
     * fillCommonFields must run first, because it creates the notificationMessage that the
     * category is written into.
     */
    private void fillRoutineCategoryItem(NotificationItem item) {
        fillCommonFields(item);
        item.notificationMessage.category = MessageCategory.routine_open_category;
    }

    /**
     * Shared by both routine fills. It sets the launcher icon and an app-name title with the
     * activity name added, uses the body as the description, and creates a notification Message
     * carrying the activity's targetId. A null activity throws here, and createItem falls back to
     * the empty item.
     */
    private void fillCommonFields(NotificationItem item) {
        item.iconRes = R.mipmap.ic_launcher;

        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.app_name));
        Strings.applyMediumSpan(builder, new ForegroundColorSpan(textColor));
        if (!Empty.isEmpty(item.activity.getName())) {
            builder.append(": ").append(item.activity.getName());
        }

        item.title = builder;
        item.description = item.activity.getBody();
        item.notificationMessage = new de.belrivio.model.Message();
        item.notificationMessage.messageId = item.activity.targetId;
        // An image wins over a video. Media with neither leaves mediaUrl unset.
        if (item.activity.getMedia() != null) {
            if (item.activity.getMedia().image != null) {
                item.mediaUrl = MediaUtils.getMediaImageUrlForSize(item.activity.getMedia().image, imageSize);
            } else if (item.activity.getMedia().video != null) {
                item.mediaUrl = MediaUtils.getVideoUrl(item.activity.getMedia().video, imageSize);
            }
        }
    }

    private void fillRoutineRemindItem(NotificationItem item) {
        fillCommonFields(item);
        item.notificationMessage.category = MessageCategory.routine;
    }

    /**
     * Same case layout and fallbacks as fillCommentItem, using the share strings.
     */
    private void fillShareItem(NotificationItem item) {
        if (item.targetType == null) {
            item.formatTitle(context.getString(R.string.notification_share_item), getBodyText(item));
            return;
        }
        // cases are ActivityType ordinals
        switch (item.targetType.ordinal()) {
            case 2:
            case 7:
            case 0:
            case 1:
                item.formatTitle(context.getString(R.string.notification_share_item) + " %s", Strings.styled(item.targetType.getName(), new ForegroundColorSpan(clickableColor)));
                break;
            case 6:
                item.formatTitle(context.getString(R.string.notification_share_following_of), getTargetTitle(item.targetActivity, item.relations));
                break;
            case 5:
                item.formatTitle(context.getString(R.string.notification_share_membership), getReferencesTitle(item.references));
                break;
            case 10:
                item.formatTitle(context.getString(R.string.notification_share_photo));
                item.setPhoto(item.targetActivity, imageSize);
                break;
            case 3:
            case 19:
                item.formatTitle(context.getString(R.string.notification_share_status), getBodyText(item));
                break;
            case 9:
                item.formatTitle(context.getString(R.string.notification_share_photo_in_foto_challenge), getReferencesTitle(item.references));
                break;
            default:
                item.formatTitle(context.getString(R.string.notification_share_item), getBodyText(item));
                break;
        }
    }

    /**
     * Used for STATUS and GLOBAL_STATUS items. The description is the activity body when there is
     * an activity.
     */
    private void fillMentionItem(NotificationItem item) {
        item.formatTitle(context.getString(R.string.notification_mentioned_you));
        if (item.activity != null) {
            item.description = item.activity.getBody();
        }
    }

    /**
     * A title is set only when both actor and type are present. A non-empty status then replaces
     * the description through applyStatusText.
     */
    private void fillTrainTogetherItem(NotificationItem item) {
        if (item.actor != null) {
            if (item.type != null) {
                item.formatTitle(context.getString(item.type.getText()));
            }
        }
        if (item.activity != null && !Empty.isEmpty(item.activity.getStatus())) {
            String status = item.activity.getStatus();
            applyStatusText(context, item, status);
        }
    }

    /**
     * Uses references first. Without them it searches the relation lists in the order pois, news,
     * photomissions, activities, profiles, and no match gives an empty string.
     */
    private CharSequence getTargetTitle(UserActivity i, RelationsObjects relations) {
        if (i == null) {
            return "";
        }

        References ref = i.getReferences();
        if (ref == null || ref.getTarget() == null) {
            // Each candidate's id is compared with the activity's targetId, and the first match is
            // returned in the clickable color.
            if (relations != null) {
                final String targetId = i.getTargetId();
                if (!Empty.isEmptyList(relations.getPois())) {
                    for (Poi poi : relations.getPois()) {
                        if (poi.getId().equals(targetId)) {
                            return Strings.styled(poi.getTitle(), new ForegroundColorSpan(clickableColor));
                        }
                    }
                }
                if (!Empty.isEmptyList(relations.getNews())) {
                    for (News news : relations.getNews()) {
                        if (news.getId().equals(targetId)) {
                            return Strings.styled(news.getTitle(), new ForegroundColorSpan(clickableColor));
                        }
                    }
                }
                if (!Empty.isEmptyList(relations.getPhotomissions())) {
                    for (Photomission photomission : relations.getPhotomissions()) {
                        if (photomission.getId().equals(targetId)) {
                            return Strings.styled(photomission.getTitle(), new ForegroundColorSpan(clickableColor));
                        }
                    }
                }
                if (!Empty.isEmptyList(relations.getActs())) {
                    for (UserActivity act : relations.getActs()) {
                        if (act.getId().equals(targetId)) {
                            // Activities contribute their body text, not a title.
                            return Strings.styled(act.getBody(), new ForegroundColorSpan(clickableColor));
                        }
                    }
                }
                if (!Empty.isEmptyList(relations.getProfiles())) {
                    for (Profile profile : relations.getProfiles()) {
                        if (profile.getId().equals(targetId)) {
                            // Profiles contribute their username.
                            return Strings.styled(profile.getUsername(), new ForegroundColorSpan(clickableColor));
                        }
                    }
                }
            }
            return "";
        }

        // A reference target takes priority over every relation list.
        return getReferencesTitle(ref);
    }

    /**
     * Photomission and Poi give their title, and Profile gives its username. Any other target type
     * yields an empty title, still wrapped in the clickable style. A null ref or target returns a
     * plain "".
     */
    private CharSequence getReferencesTitle(References ref) {
        if (ref == null) {
            return "";
        }
        BaseModel body = ref.getTarget();
        if (body == null) {
            return "";
        }

        String title = "";
        if (body instanceof Photomission) {
            Photomission p = (Photomission) body;
            title = p.getTitle();
        }
        else if (body instanceof Poi) {
            Poi p = (Poi) body;
            title = p.getTitle();
        }
        else if (body instanceof Profile) {
            Profile p = (Profile) body;
            title = p.getUsername();
        }

        return Strings.styled(title, new ForegroundColorSpan(clickableColor));
    }

    /**
     * From Lollipop on, the body is styled with a light sans-serif typeface. Before that, it uses
     * the semitransparent color loaded in the constructor.
     */
    private CharSequence getBodyText(NotificationItem i) {
        if (i.targetActivity == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Strings.styled(i.targetActivity.getBody(), new TypefaceSpan("sans-serif-light"));
        }
        return Strings.styled(i.targetActivity.getBody(), new ForegroundColorSpan(semitransparentColor));
    }

    /**
     * Maps the exact, case-sensitive strings "accept", "decline" and "pending" to localized
     * descriptions. Any other value leaves the description unchanged.
     */
    public static void applyStatusText(Context context, NotificationItem holder, String status) {
        if ("accept".equals(status)) {
            holder.description = context.getString(R.string.accepted);
        } else if ("decline".equals(status)) {
            holder.description = context.getString(R.string.declined);
        } else if ("pending".equals(status)) {
            holder.description = context.getString(R.string.pending);
        }
    }

    /**
     * A single shared instance returned for null or unreferenced input and for any fill failure.
     * Callers get the same object each time, so a change to it shows in every such result.
     */
    private static final NotificationItem EMPTY_ITEM = new NotificationItem();

    /**
     * Activities without references become the empty item before any item is built.
     */
    public NotificationItem createItem(UserActivity i) {
        if (i == null || i.getReferences() == null) {
            return EMPTY_ITEM;
        }

        NotificationItem item = new NotificationItem(i, imageSize, dateFormat, textColor);

        // Only the fill step is guarded. An exception from any fill method discards the partly
        // filled item.
        try {

            switch (item.type) {
                case LIKE: {
                    fillLikeItem(item);
                    break;
                }
                case SHARE: {
                    fillShareItem(item);
                    break;
                }
                case RATE: {
                    fillRateItem(item);
                    break;
                }
                case COMMENT: {
                    fillCommentItem(item);
                    break;
                }
                case ADMIN_NOTIFICATION: {
                    fillAdminItem(item);
                    break;
                }
                case FOLLOW: {
                    fillFollowItem(item);
                    break;
                }
                case TRAIN2GETHER: {
                    fillTrainTogetherItem(item);
                    break;
                }
                case STATUS:
                case GLOBAL_STATUS: {
                    fillMentionItem(item);
                    break;
                }
                case INVITE: {
                    fillInviteItem(item);
                    break;
                }
                // Left as the constructor built it, with no title or description added here.
                case QM_NOTIFICATION: {
                    break;
                }
                case ROUTINE_CATEGORY_NOTIF: {
                    fillRoutineCategoryItem(item);
                    break;
                }
                case ROUTINE_REMIND_NOTIF: {
                    fillRoutineRemindItem(item);
                    break;
                }
                // Other types take the type's text as their title, but only when an actor is set.
                default: {
                    if (item.actor != null) {
                        item.formatTitle(context.getString(item.type.getText()));
                    }
                }
            }
        } catch (Exception e) {
            return EMPTY_ITEM;
        }

        // prepare runs outside the try, so an exception from it reaches the caller instead of
        // producing the empty item.
        item.prepare();

        return item;
    }

    /**
     * Returns one entry per input, in input order. Failed or unreferenced activities appear as the
     * shared empty item. An empty input gives a new empty list.
     */
    public List<NotificationItem> createItems(List<UserActivity> items) {
        if (Empty.isEmptyList(items)) {
            return new ArrayList<>();
        }

        List<NotificationItem> res = new ArrayList<>(items.size());
        for(UserActivity i : items) {
            res.add(createItem(i));
        }
        return res;
    }

    /**
     * The follow string takes no argument, so no target name is shown.
     */
    private void fillFollowItem(NotificationItem item) {
        item.formatTitle(context.getString(R.string.notification_follow_profile));
    }
}
