package de.lorletec.ui.notifications;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.notifications.Message;
import de.lorletec.utils.MediaUtils;

import java.text.SimpleDateFormat;

/**
 * One row of the notification centre, built from a notification activity by
 * {@link de.lorletec.utils.NotificationHelper}: who did it (actor), what (type) on what
 * (targetActivity, targetType), and the texts and images the row shows.
 */
public class NotificationItem {

    public UserActivity activity;
    public ActivityType type;
    public References references;
    public RelationsObjects relations;
    public Profile actor;

    /**
     * The activity the notification is about (a liked post, a commented photo), when it is one.
     */
    public UserActivity targetActivity;
    public ActivityType targetType;

    public CharSequence title;
    public CharSequence description;
    public String date;

    /**
     * The actor's avatar; rows without one show iconRes.
     */
    public String thumbUrl;
    public int iconRes;
    /**
     * The photo of the target, shown at the end of the row.
     */
    public String mediaUrl;

    /**
     * What a tap opens: an admin message (a deep link, a gym, a general text), or a routine
     * notification.
     */
    public Message message;
    public de.belrivio.model.Message notificationMessage;

    /**
     * Created after the last time the user opened the notification centre.
     */
    public boolean unread;

    private int textColor;

    public NotificationItem() {
    }

    public NotificationItem(UserActivity activity, ImageSize imageSize, SimpleDateFormat dateFormat, int textColor) {
        this.activity = activity;
        this.textColor = textColor;
        type = activity.getActivityType();
        references = activity.getReferences();
        relations = references.getRelationsObjects();
        actor = references.getOwner();
        BaseModel target = references.getTarget();
        if (target instanceof UserActivity) {
            targetActivity = (UserActivity) target;
            targetType = targetActivity.getActivityType();
        }
        if (activity.getCreated() != null) {
            date = dateFormat.format(activity.getCreated());
        }
        if (actor != null && actor.getMedia() != null) {
            thumbUrl = MediaUtils.getContainerThumbImage(actor.getMedia(), imageSize);
        }
    }

    /**
     * The title is the actor's name in the name colour, followed by the formatted text; spans in
     * the arguments are kept.
     */
    public void formatTitle(String format, CharSequence... args) {
        SpannableStringBuilder text = Strings.format(format, (Object[]) args);
        if (actor == null || Empty.isEmpty(actor.getUsername())) {
            title = text;
            return;
        }
        SpannableStringBuilder name = new SpannableStringBuilder(actor.getUsername());
        Strings.applyMediumSpan(name, new ForegroundColorSpan(textColor));
        title = name.append(' ').append(text);
    }

    /**
     * Shows the photo of the given activity at the end of the row.
     */
    public void setPhoto(UserActivity target, ImageSize imageSize) {
        if (target == null) {
            return;
        }
        Media photo = MediaUtils.getActivityPhoto(target);
        if (photo != null) {
            mediaUrl = MediaUtils.getMediaImageUrlForSize(photo, imageSize);
        }
    }

    /**
     * Final touches once the item is filled: a row without a title shows the activity's name or
     * text.
     */
    public void prepare() {
        if (Empty.isEmpty(title) && activity != null) {
            title = !Empty.isEmpty(activity.getName()) ? activity.getName() : activity.getBody();
        }
    }

    public String getId() {
        return activity == null ? null : activity.getId();
    }
}
