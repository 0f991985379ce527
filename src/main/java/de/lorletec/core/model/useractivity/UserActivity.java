/*
 * Holds one user activity as mapped from JSON by Gson's serialized field names, with its owner and
 * related objects reached through references and its workout figures kept in workout_data. The
 * numeric workout getters return zero when workout data is absent, and pace or speed is derived
 * from duration and distance when the stored value is zero. getTags splits the related places,
 * profiles and custom tags into those written inline in the body and those shown apart from it.
 * The class travels between Android components as a Parcelable, writing its fields in one fixed
 * order that the Parcel constructor reads back in the same order. It also converts to and from
 * ImportedActivity and fills the workout fields of a StreamItem.
 */
package de.lorletec.core.model.useractivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import de.gartenex.common.ImportCommon;
import de.gartenex.model.ImportedActivity;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.References;
import de.lorletec.core.model.activity.Settings;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.conversation.ConversationSystemMessageLocalizationEnum;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.Parcels;

/**
 * Relies on the inherited _id, type, created and media fields of BaseMediaModel; equals and
 * hashCode below depend on _id alone.
 */
public class UserActivity extends BaseMediaModel {

    // region ENUMs
    public enum StatusEventRsvp {
        // the RSVP status
        yes, no, maybe
    }
    // endregion

    public boolean is_imported;
    public boolean exclude_from_timeline;

    @SerializedName("dailyPosts")
    public ArrayList<UserActivity> dailyPosts;
    public int day;

    public Date event_start;
    public Date event_end;

    public References references;

    @SerializedName("body_num_detailed")
    public RatingActivityDetailed bodyNumDetailed;

    private String status;

    @SerializedName("body_str")
    private String body;

    @SerializedName("activity_type")
    private ActivityType activityType;

    @SerializedName("target")
    public String targetId;

    @SerializedName("owner")
    private String ownerId;

    @SerializedName("is_removed_by")
    private List<String> removedByUser;

    private boolean winner;

    @SerializedName("occurred_at")
    public Date occurredAt;

    @SerializedName("is_send")
    private boolean sent;

    @SerializedName("date_send")
    private Date sentDate;

    @SerializedName("is_read")
    private boolean read;

    @SerializedName("date_read")
    private Date readDate;

    @SerializedName("is_received")
    private boolean received;

    @SerializedName("date_received")
    private Date receivedDate;

    /**
     * Kept as a nullable Float so the parcel can carry null through writeValue, while getBodyNum
     * reports null as 0.
     */
    @SerializedName("body_num")
    private Float bodyNum;

    @SerializedName("sub_type")
    public String subType;

    @SerializedName("is_deleted")
    public boolean is_deleted;

    private String name;

    private String duration;

    private Settings settings;

    /**
     * Nullable so that a missing JSON value stays distinct from false; hasVideo() reports a
     * missing value as FALSE.
     */
    @SerializedName("has_video")
    private Boolean hasVideo;

    public WorkoutImport workout_import;
    public WorkoutData workout_data;
    public MealData meal_data;
    public ShowTargetObject show_target;

    /**
     * Transient fields are skipped by Gson by default and are also left out of the parcel, so they
     * are rebuilt locally, for instance by getTags.
     */
    public transient ArrayList<Image> images;

    public transient TreeMap<String, Object> tagsMap;
    public transient ArrayList<AutoSuggest> tags;
    public transient String channel;

    public UserActivity() {
    }
    /**
     * Builds an advertisement item: the inherited type is set to "AD" and the banner is wrapped as
     * the only media entry.
     */
    public UserActivity(BannerModel banner) {
        this.type = "AD";
        Media m = new Media(banner);
        this.media = new MediaContainer(m, null, null);
    }

    @Deprecated
    public References getSafeReferences() {
        // Returns a fresh empty References when none is set, but does not store it, so changes
        // made to that instance are lost.
        return references != null ? references : new References();
    }

    public References getReferences() {
        return references;
    }

    public Profile getOwner() {
        return references != null ? references.getOwner() : null;
    }

    public void setOwner(Profile profile) {
        // Creates and stores a References first, so setting an owner works even on an activity
        // that had none.
        if (references == null) {
            references = new References();
        }
        this.references.setOwner(profile);
    }

    /**
     * Returns the media container, creating an empty one if none is set.
     */
    @Deprecated
    public MediaContainer getSafeMedia() {
        // Unlike getSafeReferences, the empty container is stored, so later calls return the same
        // instance.
        if (this.media == null) {
            this.media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public List<String> getRemovedByUser() {
        return removedByUser;
    }

    public void setRemovedByUser(List<String> removedByUser) {
        this.removedByUser = removedByUser;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public Date getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(Date occurredAt) {
        this.occurredAt = occurredAt;
    }

    public Date getOccurredAtSafe() {
        // Falls back to the inherited creation date, so the result is null only when both dates
        // are null.
        return occurredAt == null ? created : occurredAt;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Float getBodyNum() {
        if (this.bodyNum == null) {
            return 0f;
        } else {
            return this.bodyNum;
        }
    }

    public void setBodyNum(Float bodyNum) {
        this.bodyNum = bodyNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public float getPace(boolean pIsImportDurationMs) {
        if (workout_data == null) {
            return 0.0f;
        }

        float pace = workout_data.getPace();
        // Derives minutes per kilometre when no pace is stored, for example 1800 s over 5000 m
        // gives 30 / 5 = 6; a zero distance skips this and avoids dividing by zero.
        if (pace == 0 && workout_data.getDistance() > 0) {
            pace = (getDurationSec(pIsImportDurationMs) / 60.0f) / (workout_data.getDistance() / 1000f);
        }
        return pace;
    }

    public float getPaceRaw() {
        return workout_data == null ? 0.f : workout_data.getPace();
    }

    public float getSteps() {
        return workout_data != null ? workout_data.getSteps() : 0.f;
    }

    public String getStepsStr() {
        return workout_data != null ? workout_data.getStepsString() : "0";
    }

    public Float getSpeed() {
        if (workout_data == null) {
            return 0f;
        } else {
            // Never returns null: a missing workout or a missing speed both give 0.
            return workout_data.speed != null ? workout_data.speed : 0f;
        }
    }

    public float getDistance() {
        return workout_data != null ? workout_data.getDistance() : 0;
    }

    public float getHr() {
        return workout_data != null ? workout_data.getHeartbeat() : 0;
    }

    public CharSequence getCalories() {
        return workout_data == null ? "0" : String.valueOf(workout_data.getCalories());
    }

    public float getCaloriesVal() {
        return workout_data == null ? 0.0f : workout_data.getCalories();
    }

    public Float getCaloriesRaw() {
        return workout_data == null ? Float.valueOf(0.f) : workout_data.calories;
    }

    public String getDistanceKmStr() {
        // Locale.ROOT keeps the decimal point a dot whatever the device locale, so 12345 m becomes
        // "12.35".
        return String.format(Locale.ROOT, "%.2f", getDistance() / 1000);
    }

    /**
     * Returns the duration in seconds; the stored value is taken as msec if the flag is set.
     */
    public int getDurationSec(boolean pIsImportDurationMs) {
        try {
            // A null duration gives 0 directly, without reaching the parse.
            if (duration == null) return 0;
            // Non-numeric text, or a number outside the int range, throws here and the catch below
            // turns it into 0.
            int val = Integer.parseInt(duration);
            // With the flag set the stored value counts as milliseconds, so "90000" gives 90 s;
            // integer division drops any remainder.
            return pIsImportDurationMs ? (val / 1000) : val;
        } catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Boolean hasVideo() {
        return hasVideo == null ? Boolean.FALSE : hasVideo;
    }

    public Settings getSettings() {
        return settings;
    }

    @Override
    public boolean equals(Object c) {
        // Equality uses _id only; an activity with a null _id is equal only to itself.
        if (c == this) return true;
        return c instanceof UserActivity && _id != null && _id.equals(((UserActivity)c).getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: activities with the same _id share a hash, and one without an
        // _id falls back to its identity hash.
        return _id != null ? _id.hashCode() : System.identityHashCode(this);
    }

    public String getSportType() {
        if (workout_data == null) {
            return null;
        } else if (Empty.isEmpty(workout_data.sport_type)) {
            return workout_data.activity;
        } else {
            return workout_data.sport_type;
        }
    }

    private void addToSeparateTags(Object val) {
        // Values of any other type are dropped silently and never show up as a tag.
        if (val instanceof BaseModel) {
            tags.add(new AutoSuggest((BaseModel) val));
        } else if (val instanceof CustomTag) {
            tags.add(new AutoSuggest((CustomTag) val));
        }
    }

    public ArrayList<AutoSuggest> getTags() {
        // Without relation objects the previous tags list is returned unchanged, which is null if
        // getTags has never built one.
        if (getReferences() == null || getReferences().getRelationsObjects() == null) {
            return tags;
        }

        List<Poi> pois = getReferences().getRelationsObjects().getPois();
        List<Profile> profiles = getReferences().getRelationsObjects().getProfiles();
        List<CustomTag> actTags = getReferences().getRelationsObjects().getActivity_tags();
        List<CustomTag> relTags = getReferences().relations_activity_tags;
        // With no relation list at all, the earlier result is kept instead of building an empty
        // one.
        if (pois == null && profiles == null && actTags == null && relTags == null) {
            return tags;
        }
        tags = new ArrayList<>();
        // sort keys with longest first
        tagsMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                // Longer keys come first, and equal lengths fall back to alphabetical order, so
                // "@annabel" precedes "@anna"; keys are equal only when the strings match, which
                // is the case where a later put replaces an earlier entry.
                return s1.length() == s2.length() ? s1.compareTo(s2) : -Integer.compare(s1.length(), s2.length());
            }
        });

        if (pois != null) {
            for (Poi poi : pois) {
                // Places and profiles share one key space, so a profile whose username equals a
                // place refId replaces that place.
                tagsMap.put("@" + poi.refId, poi);
            }
        }
        if (profiles != null) {
            for (Profile p : profiles) {
                tagsMap.put("@" + p.getUsername(), p);
            }
        }
        // Activity tags from the relation objects take precedence, and the top-level relation tags
        // are read only when those are null.
        if (actTags != null) {
            for (CustomTag ct : actTags) {
                tagsMap.put("@" + ct.refId, ct);
            }
        } else if (relTags != null) {
            for (CustomTag ct : relTags) {
                tagsMap.put("@" + ct.refId, ct);
            }
        }

        // With an empty body nothing can be inline, so every entry goes to the separate list and
        // tagsMap ends up empty.
        if (Empty.isEmpty(body)) {
            // no body, so every tag is shown separately
            for (Object el : tagsMap.values()) {
                addToSeparateTags(el);
            }
            tagsMap.clear();
            return tags;
        }

        Iterator<Map.Entry<String, Object>> it = tagsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String key = entry.getKey();
            // Only the first occurrence is checked: if "@anna" first appears as part of
            // "@annabel", the tag counts as not inline even if a standalone "@anna" follows later.
            int idx = body.indexOf(key);
            if (idx < 0) {
                addToSeparateTags(entry.getValue());
                it.remove();
                continue;
            }

            int afterIdx = idx + key.length();
            // A key that ends exactly at the end of the body counts as inline and stays in
            // tagsMap.
            if (body.length() == afterIdx) {
                continue;
            }

            char c = body.charAt(afterIdx);
            if (c == ' ' || c == '\n') {
                // valid tag
                continue;
            }

            // Any other following character means the match is part of a longer word, for example
            // "@anna," or "@annabel", so the entry is shown separately.
            addToSeparateTags(entry.getValue());
            it.remove();
        }

        // After the loop, tagsMap holds only the inline tags for rendering the body, and tags
        // holds the rest.
        return tags;
    }

    /**
     * @return true if the duration in the {@link #workout_import} is in ms.
     */
    public boolean isImportDurationMsec() {
        return workout_import != null && workout_import.isRuntastic();
    }

    public boolean hasTarget() {
        return references != null && references.getTarget() != null;
    }

    public BaseModel getTarget() {
        return references == null ? null : references.getTarget();
    }

    /**
     * Converts this to an {@link ImportedActivity}.
     */
    public ImportedActivity toImportedActivity(int pActivityType) {
        // The date comes from getOccurredAtSafe, so an activity without occurredAt uses its
        // creation date.
        ImportedActivity ia = new ImportedActivity(_id, pActivityType, getOccurredAtSafe());

        // Activity type 1 reads the stored duration as milliseconds, matching
        // fromImportedActivity, which multiplies by 1000 for the same type.
        ia.durationSeconds = getDurationSec(pActivityType == 1);
        // Calories, distance and steps are rounded to whole numbers, for example 1234.6 m becomes
        // 1235.
        ia.calories = Math.round(getCaloriesVal());
        ia.title = getSportType();
        ia.distanceMeters = Math.round(getDistance());
        ia.steps = Math.round(getSteps());
        ia.altitude = getSpeed();
        ia.elevationGain = getPace(pActivityType == 1);
        ia.elevationLoss = getHr();

        // The indoor flag travels in exclude_from_timeline, and fromImportedActivity copies it
        // back.
        ia.indoor = exclude_from_timeline;
        ia.showTarget = show_target;

        return ia;
    }

    public void toStreamItem(StreamItem si, StreamItemType type, boolean includeDuration, boolean includeDistance) {
        si.woSportType = getSportType();
        if (includeDuration) {
            // Only the import_runtastic stream type reads the duration as milliseconds.
            si.woDurationSec = getDurationSec(type == StreamItemType.import_runtastic);
        }

        si.woCalories = Math.round(getCaloriesVal());
        if (includeDistance) {
            si.woDistance = getDistance() / 1000f;
        }
        // The cast truncates rather than rounds, so 99.9 steps becomes 99.
        si.woSteps = (int) getSteps();
        si.woSpeed = getSpeed();
        if (si.woSpeed == 0 && includeDistance && includeDuration && si.woDistance > 0 && si.woDurationSec > 0) {
            // woDistance is in km, so km/s times 3600 gives km/h, for example 5 km over 1800 s
            // gives 10.
            si.woSpeed = (si.woDistance / si.woDurationSec) * 3600f;
        }

        si.woPace = getPaceRaw();
        // Derives minutes per kilometre from the values just stored, for example 1800 s over 5 km
        // gives 30 / 5 = 6; it needs both flags so that woDistance and woDurationSec hold fresh
        // values.
        if (si.woPace == 0 && includeDuration && includeDistance && si.woDurationSec != 0 && si.woDistance != 0) {
            si.woPace = (si.woDurationSec / 60f) / si.woDistance;
        }
        si.woHeartbeat = (int) getHr();
    }

    public ConversationSystemMessageLocalizationEnum getChatSystemMessageType() {
        if (settings == null) return ConversationSystemMessageLocalizationEnum.UNKNOWN;
        return settings.getChatSystemMessageLocalization();
    }

    public boolean isSystemMessage() {
        if (settings == null) return false;
        return settings.isSystemMessage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields come first, and the Parcel constructor calls super(in) first to
        // match; any field added here must be read at the same position there.
        super.writeToParcel(dest, flags);
        dest.writeString(this.status);
        dest.writeString(this.body);
        // The enum is stored by ordinal with -1 for null, so reordering ActivityType constants
        // changes what a parcel reads back.
        dest.writeInt(this.activityType == null ? -1 : this.activityType.ordinal());
        dest.writeString(this.targetId);
        dest.writeString(this.ownerId);
        dest.writeParcelable(this.references, 0);
        dest.writeParcelable(this.bodyNumDetailed, 0);
        // Null dates are written as -1 and read back as null, so a date of exactly -1 ms since the
        // epoch would also come back null.
        dest.writeLong(this.sentDate != null ? this.sentDate.getTime() : -1);
        dest.writeLong(this.readDate != null ? this.readDate.getTime() : -1);
        dest.writeLong(this.receivedDate != null ? this.receivedDate.getTime() : -1);
        dest.writeLong(this.occurredAt != null ? this.occurredAt.getTime() : -1);
        dest.writeStringList(this.removedByUser);
        dest.writeByte(this.winner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.received ? (byte) 1 : (byte) 0);
        dest.writeValue(this.bodyNum);
        dest.writeString(this.subType);
        dest.writeString(this.name);
        dest.writeString(this.duration);
        dest.writeParcelable(this.settings, 0);
        // ShowTargetObject goes through Parceler's wrapper, and the constructor unwraps it at the
        // matching position.
        dest.writeParcelable(Parcels.wrap(show_target), 0);
        dest.writeByte(this.is_imported ? (byte) 1 : (byte) 0);
        dest.writeByte(this.exclude_from_timeline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_deleted ? (byte) 1 : (byte) 0);
        dest.writeValue(this.hasVideo);
        // The workout, import and meal data are plain Gson models, so they go as their JSON.
        dest.writeString(PARCEL_GSON.toJson(this.workout_data));
        dest.writeString(PARCEL_GSON.toJson(this.workout_import));
        dest.writeString(PARCEL_GSON.toJson(this.meal_data));
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; transient fields (images, tags,
     * tagsMap, channel) are not restored.
     */
    protected UserActivity(Parcel in) {
        super(in);
        this.status = in.readString();
        this.body = in.readString();
        int tmpActivityType = in.readInt();
        // An ordinal of -1, or one above the count of constants, yields null instead of a lookup.
        this.activityType = tmpActivityType == -1 || tmpActivityType > ActivityType.values().length ? null : ActivityType.values()[tmpActivityType];
        this.targetId = in.readString();
        this.ownerId = in.readString();
        // Each nested Parcelable is read with its own class's loader, in the same order
        // writeToParcel wrote them.
        this.references = in.readParcelable(References.class.getClassLoader());
        this.bodyNumDetailed = in.readParcelable(RatingActivityDetailed.class.getClassLoader());
        long tmpSentDate = in.readLong();
        this.sentDate = tmpSentDate == -1 ? null : new Date(tmpSentDate);
        long tmpReadDate = in.readLong();
        this.readDate = tmpReadDate == -1 ? null : new Date(tmpReadDate);
        long tmpReceivedDate = in.readLong();
        this.receivedDate = tmpReceivedDate == -1 ? null : new Date(tmpReceivedDate);
        long tmpOccurredAt = in.readLong();
        this.occurredAt = tmpOccurredAt == -1 ? null : new Date(tmpOccurredAt);
        // Reads the list written by writeStringList.
        this.removedByUser = in.createStringArrayList();
        this.winner = in.readByte() != 0;
        this.sent = in.readByte() != 0;
        this.read = in.readByte() != 0;
        this.received = in.readByte() != 0;
        // readValue restores a null bodyNum as null, not as 0.
        this.bodyNum = (Float) in.readValue(Float.class.getClassLoader());
        this.subType = in.readString();
        this.name = in.readString();
        this.duration = in.readString();
        this.settings = in.readParcelable(Settings.class.getClassLoader());
        this.show_target = Parcels.unwrap(in.readParcelable(ShowTargetObject.class.getClassLoader()));
        this.is_imported = in.readByte() != 0;
        this.exclude_from_timeline = in.readByte() != 0;
        this.is_deleted = in.readByte() != 0;
        this.hasVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Gson writes a null object as the JSON text "null", and parsing that text gives null
        // again, so absent workout, import or meal data round-trips as null.
        this.workout_data = PARCEL_GSON.fromJson(in.readString(), WorkoutData.class);
        this.workout_import = PARCEL_GSON.fromJson(in.readString(), WorkoutImport.class);
        this.meal_data = PARCEL_GSON.fromJson(in.readString(), MealData.class);
    }

    /**
     * serializeSpecialFloatingPointValues lets NaN and infinite floats in the workout models be
     * written, where Gson's default would throw while parcelling.
     */
    private static final Gson PARCEL_GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    public static final Parcelable.Creator<UserActivity> CREATOR = new Parcelable.Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel source) {
            return new UserActivity(source);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };

    /**
     * Builds an activity from an import source: the external id becomes _id, and the source name
     * is chosen from the activity type.
     */
    public static UserActivity fromImportedActivity(ImportedActivity pIA) {
        UserActivity ua = new UserActivity();
        ua._id = pIA.externalId;
        ua.occurredAt = pIA.startDate;
        ua.workout_import = new WorkoutImport();
        ua.workout_import.from = ImportCommon.sourceName(pIA.activityType);

        ua.workout_data = new WorkoutData();
        // Type 1 stores milliseconds, for example 90 s as "90000", so getDurationSec(true) later
        // gives 90 s again.
        ua.duration = String.valueOf(pIA.activityType == 1 ? pIA.durationSeconds * 1000 : pIA.durationSeconds);
        ua.workout_data.calories = pIA.calories;
        ua.workout_data.sport_type = pIA.title;
        // The distance is rounded to whole metres before being stored as a float.
        ua.workout_data.distance = (float) Math.round(pIA.distanceMeters);
        ua.workout_data.steps = pIA.steps;
        ua.workout_data.speed = pIA.altitude;
        ua.workout_data.pace = pIA.elevationGain;
        ua.workout_data.heartbeat = pIA.elevationLoss;

        ua.exclude_from_timeline = pIA.indoor;
        ua.show_target = pIA.showTarget;

        return ua;
    }
}
