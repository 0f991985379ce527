/*
 * Turns a UserActivity into the five display strings of a feed item. buildItemModel picks the user
 * name from preferences or from the activity's owner, reads the action text from the activity
 * type, and sets title and subtitle by the target's runtime class, with Poi and Media also
 * changing the action text. Every field of the returned UserActivityItemModel is passed through
 * nullToEmpty, so callers get no nulls. getBodyOrMediaDescription is a static helper that needs no
 * instance.
 */
package de.lorletec.utils;

import android.content.Context;
import android.content.res.Resources;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Event;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import javax.inject.Inject;

public class UserActivityUtils {
    /**
     * Read once from the context passed to the constructor and used for every string lookup in
     * buildItemModel.
     */
    private final Resources resources;
    private final Prefs prefs;

    @Inject
    public UserActivityUtils(Context context, Prefs prefs) {
        this.resources = context.getResources();
        this.prefs = prefs;
    }

    /**
     * Returns an item model with no null fields. isOwnFeed chooses the name source: on the own
     * feed the stored user name is used, because the activity's owner is then the current user.
     */
    public UserActivityItemModel buildItemModel(UserActivity userActivity, boolean isOwnFeed) {
        String userName = isOwnFeed ? prefs.getUserName() : getOwnerUsername(userActivity);
        // getShareText yields a string resource id. For Media targets the resolved text is later
        // used as a format pattern, so the id must point to a valid resource.
        String actionText = resources.getString(userActivity.getActivityType().getShareText());
        String title = null;
        String subtitle = null;
        BaseModel activityTarget = userActivity.getTarget();

        // A null target leaves title and subtitle null and keeps the plain share text. Targets of
        // any class not tested below are treated the same way.
        if (activityTarget != null) {
            if (activityTarget instanceof Photomission) {
                title = ((Photomission) activityTarget).getTitle();
            } else if (activityTarget instanceof News) {
                title = ((News) activityTarget).getTitle();
            } else if (activityTarget instanceof Profile) {
                title = ((Profile) activityTarget).getUsername();
            } else if (activityTarget instanceof Poi) {
                // An ATTEND activity on a Poi shows the upload share text instead of the type's
                // own text.
                if (userActivity.getActivityType().equals(ActivityType.ATTEND)) {
                    actionText = resources.getString(R.string.share_upload_text);
                }
                title = ((Poi) activityTarget).getTitle();
                // The rating sum becomes the subtitle, so a sum of 4 shows as "4". Without a
                // rating the subtitle ends up empty.
                subtitle = userActivity.getRating() != null ? String.valueOf(userActivity.getRating().getSum()) : null;
            } else if (activityTarget instanceof Event) {
                title = ((Event) activityTarget).getTitle();
                subtitle = userActivity.getRating() != null ? String.valueOf(userActivity.getRating().getSum()) : null;
            } else if (activityTarget instanceof Album) {
                title = ((Album) activityTarget).getTitle();
            } else if (activityTarget instanceof Media) {
                // Only the IMAGE media type counts as a photo. Any other value, including null,
                // picks the video wording.
                boolean isImage = MediaTypeEnum.IMAGE.mediaType.equals(((Media) activityTarget).getMediaType());
                int ownTextRes = isImage ? R.string.activity_upload_photo : R.string.activity_upload_video;

                // The share text is a format pattern that receives the photo or video word. If the
                // pattern has no specifier, String.format ignores the extra argument and leaves
                // the text unchanged.
                actionText = String.format(actionText, resources.getString(ownTextRes));
            }
        }

        // The body comes straight from the activity, whatever the target type.
        return new UserActivityItemModel(
                nullToEmpty(userName),
                nullToEmpty(actionText),
                nullToEmpty(title),
                nullToEmpty(userActivity.getBody()),
                nullToEmpty(subtitle));
    }

    /**
     * Walks activity, references and owner, and stops at the first null so no NullPointerException
     * reaches the caller. A missing link gives an empty name.
     */
    private String getOwnerUsername(UserActivity userActivity) {
        if (userActivity != null && userActivity.getReferences() != null && userActivity.getReferences().getOwner() != null) {
            return userActivity.getReferences().getOwner().getUsername();
        }

        return "";
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A non-null activity always wins and its body is returned even when that body is null. The
     * media description is used only when there is no activity, and "" when both are null.
     */
    public static String getBodyOrMediaDescription(UserActivity userActivity, Media activityMedia) {
        if (userActivity != null) {
            return userActivity.getBody();
        }
        if (activityMedia != null) {
            return activityMedia.getDescription();
        }
        return "";
    }

    /**
     * Immutable holder for one rendered feed row. When it is built by buildItemModel, all five
     * fields are non-null.
     */
    public static class UserActivityItemModel {
        public final String userName;
        public final String actionText;
        public final String title;
        public final String body;
        public final String subtitle;

        public UserActivityItemModel(String userName, String actionText, String title, String body, String subtitle) {
            this.userName = userName;
            this.actionText = actionText;
            this.title = title;
            this.body = body;
            this.subtitle = subtitle;
        }
    }
}
