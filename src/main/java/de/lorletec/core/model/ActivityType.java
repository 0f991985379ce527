/*
 * Maps each kind of user activity to its JSON wire name and three Android string resource ids: a
 * general feed text, a personal variant and a sharing text. Gson binds incoming strings to
 * constants through @SerializedName, while getByName does the same lookup by hand against the
 * stored name field. Callers pick one of the three ids by context and resolve it against the app
 * resources, so several constants reuse one resource id where they share wording or have none.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.sportcenter.R;

public enum ActivityType {

    @SerializedName("rate")
    RATE("rate", R.string.activity_rate_text, R.string.activity_rate_personal_text, R.string.share_rate_text),
    @SerializedName("comment")
    COMMENT("comment", R.string.activity_comment_text, R.string.activity_comment_personal_text, R.string.share_comment_text),
    @SerializedName("like")
    LIKE("like", R.string.activity_like_text, R.string.activity_like_personal_text, R.string.share_like_text),
    @SerializedName("status")
    STATUS("status", R.string.activity_status_text, R.string.activity_status_personal_text, R.string.share_status_text),
    @SerializedName("message")
    MESSAGE("message", R.string.activity_message_text, R.string.activity_message_personal_text, R.string.share_message_text),
    @SerializedName("member")
    MEMBER("member", R.string.activity_member_text, R.string.activity_member_personal_text, R.string.share_member_text),
    @SerializedName("follow")
    FOLLOW("follow", R.string.activity_follow_text, R.string.activity_follow_personal_text, R.string.share_follow_text),
    @SerializedName("share")
    SHARE("share", R.string.activity_share_text, R.string.activity_share_personal_text, R.string.share_share_text),
    @SerializedName("win")
    WIN("win", R.string.activity_win_text, R.string.activity_win_text, R.string.activity_win_text),
    @SerializedName("attend")
    ATTEND("attend", R.string.activity_attend_text, R.string.activity_attend_personal_text, R.string.share_attend_text),
    @SerializedName("upload")
    UPLOAD("upload", R.string.activity_upload_text, R.string.activity_upload_personal_text, R.string.share_upload_text),
    @SerializedName("invite")
    INVITE("invite", R.string.activity_upload_text, R.string.activity_upload_personal_text, R.string.share_upload_text),
    @SerializedName("rsvp")
    RSVP("rsvp", R.string.activity_rsvp_text, R.string.activity_rsvp_personal_text, R.string.share_upload_text),
    @SerializedName("workout")
    WORKOUT("workout", R.string.workout, R.string.workout, R.string.workout),
    @SerializedName("meal")
    MEAL("meal", R.string.meal, R.string.meal, R.string.meal),
    @SerializedName("qm_notification")
    QM_NOTIFICATION("qm_notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("livestream")
    LIVESTREAM("livestream", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    PHOTOMISSION("photomission_synth", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    ALBUM("album", R.string.activity_created_album_text, R.string.activity_created_album_personal_text, R.string.album_created_text),
    @SerializedName("global-status")
    GLOBAL_STATUS("global-status", R.string.activity_status_global_text, R.string.activity_status_personal_text, R.string.empty_name),
    @SerializedName("routine")
    ROUTINE("routine", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("routine-remind")
    ROUTINE_REMINDER("routine-remind", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("train2gether")
    TRAIN2GETHER("train2gether", R.string.activity_train2gether_text, R.string.empty_name, R.string.empty_name),
    @SerializedName("admin-notification")
    ADMIN_NOTIFICATION("admin-notification", R.string.activity_status_global_text, R.string.activity_status_personal_text, R.string.empty_name),
    @SerializedName("routine-notification")
    ROUTINE_CATEGORY_NOTIF("routine-notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("routine-remind-notification")
    ROUTINE_REMIND_NOTIF("routine-remind-notification", R.string.empty_name, R.string.empty_name, R.string.empty_name);

    /**
     * Resource id for the general wording, filled from the constructor's posText argument.
     */
    private final int text;
    /**
     * Resource id for the personal variant of the text.
     */
    private final int personalText;
    /**
     * Resource id used when the activity is shared.
     */
    private final int shareText;
    /**
     * Wire name, distinct from Enum.name(): for GLOBAL_STATUS this holds "global-status" while
     * name() returns "GLOBAL_STATUS".
     */
    private final String name;

    ActivityType(String name, int posText, int personalText, int shareText) {
        this.name = name;
        this.text = posText;
        this.personalText = personalText;
        this.shareText = shareText;
    }

    /**
     * Linear scan over all constants comparing the wire name, so getByName("like") returns LIKE.
     * Because every constant is built with a non-null literal, a null or unknown argument never
     * matches and the method returns null rather than throwing, so callers must handle null.
     */
    public static ActivityType getByName(String name) {
        for (ActivityType t : ActivityType.values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Returns the wire name used in JSON, not the Java constant name.
     */
    public String getName() {
        return name;
    }

    public int getPersonalText() {
        return personalText;
    }

    public int getShareText() {
        return shareText;
    }

    /**
     * Resource id of the general feed text, distinct from getPersonalText and getShareText.
     */
    public int getText() {
        return text;
    }
}
