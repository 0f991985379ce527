/*
 * Holds a user's community profile as read from JSON through Gson key mappings, and carries it
 * between Android components as a Parcelable. Static factories build small profiles from an id,
 * username and media, or from train-together data. Static checks test a proposed username against
 * length and character rules. Instance methods derive values with null-tolerant fallbacks: display
 * name, avatar URL, studio, project, membership state and blocking. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them, after the base class's own fields.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.profile.Address;
import de.lorletec.api.modelnoproguard.profile.AppearanceData;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;
import de.lorletec.api.modelnoproguard.profile.BookingData;
import de.lorletec.api.modelnoproguard.profile.HealthCheck;
import de.lorletec.api.modelnoproguard.profile.ProfessionData;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherProfile;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherStatus;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.community.Profession;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

public class Profile extends BaseMediaModel {
    /**
     * Inclusive username length bounds: names of 4 to 25 characters pass both length checks below.
     */
    private static final int MAX_USERNAME_LENGTH = 25;
    private static final int MIN_USERNAME_LENGTH = 4;

    public References references;
    public Profession profession;
    public ArrayList<String> sub_profession;
    public ArrayList<String> sub_sub_profession;
    public boolean selected;

    /**
     * Transient, so Gson neither reads nor writes these flags; writeToParcel skips them too, so
     * they only live in memory on this instance.
     */
    public transient boolean pendingUpdateUser;
    public transient boolean pendingUpdateUserData;

    public int cnt_followers;
    public int cnt_follows;

    private String username;
    public String first_name;
    public String member_id;
    public String last_name;
    @SerializedName("profession_hours_schedule")
    public Hours schedule;

    public BookingData booking_data;
    public AppearanceData appearance_data;
    public BodyMeasurementSummary body_measurement;
    public ProfessionData profession_data;
    public Integer fb_fan_count;
    public Integer ig_fan_count;

    public String training_level;
    public String training_goal;
    public String about_me;
    public String whatsapp_number;
    public String contact_email;
    private String user;
    private UserSettings settings;
    public String avatarUrl;

    private List<String> followers;
    private List<String> follows;
    private Date birthdate;
    private List<String> blocking;

    @SerializedName("notifications_last_received")
    private Date notificationLastReceived;
    public boolean show_vacation_data;
    public boolean show_traininginfo_data;
    public boolean hide_from_community;

    public boolean is_over_16;

    public ArrayList<String> services;
    public String sub_project;
    public String language;
    @SerializedName("is_professional")
    public boolean isPro;

    public Train2gether train2gether;
    public String bodyscaniq_id;
    public boolean is_approved;
    public boolean is_approved_professional;

    public HealthCheck health_check;

    public String salutation;
    public Address address;
    public int fitpoint_number;
    public boolean share_data_to_gym;
    public String country;

    public int cnt_blocking;

    public MediaSimple private_qr_code;
    public String poi;

    /**
     * Transient and not parceled, so this flag starts false on every instance built from JSON or a
     * parcel.
     */
    public transient boolean trialTrainingCompleted;

    public Profile() {
    }

    /**
     * Only the id is set and all other fields keep their defaults; create and fromTrainTogether
     * build on this.
     */
    public Profile(final String studioId) {
        _id = studioId;
    }

    /**
     * Builds a profile of type AD whose media container is made from the banner, so an ad can sit
     * in a list of profiles.
     */
    public Profile(BannerModel bannerModel) {
        type = "AD";
        media = new MediaContainer(new Media(bannerModel), null, null);
    }

    public static Profile create(final String id, final String username, final String mediaUrl) {
        final Profile p = new Profile(id);
        p.setUsername(username);
        p.setMedia(MediaContainer.getMedia(mediaUrl));
        return p;
    }

    public static Profile fromTrainTogether(final TrainTogetherProfile profile) {
        final Profile p = new Profile(profile._id);
        p.setUsername(profile.username);
        p.setMedia(MediaContainer.fromSimple(profile.media));
        return p;
    }

    /**
     * For each status that has an owner and at least one related profile, converts the first
     * related profile whose id differs from userId. Statuses failing the check add nothing, so the
     * result can be empty. A null or empty source returns null instead. Example: relations
     * [userId, X, Y] add X only.
     */
    public static List<Profile> fromTrainTogetherList(List<TrainTogetherStatus> source, String userId) {
        if (Empty.isEmptyCollection(source)) {
            return null;
        }
        List<Profile> out = new ArrayList<>(source.size());
        for (TrainTogetherStatus status : source) {
            if (!Empty.isEmpty(status.owner) && status.references != null && !Empty.isEmptyCollection(status.references.relations_profiles)) {
                for (TrainTogetherProfile p : status.references.relations_profiles) {
                    if (!userId.equals(p._id)) {
                        out.add(fromTrainTogether(p));
                        // Stop at the first match so each status contributes at most one profile.
                        break;
                    }
                }
            }
        }
        return out;
    }

    /**
     * A null or empty username counts as too short; "abc" (3 characters) fails and "abcd" (4)
     * passes.
     */
    public static boolean isUsernameLongEnough(String username) {
        return !Empty.isEmpty(username) && username.length() >= MIN_USERNAME_LENGTH;
    }

    /**
     * Null or empty is never too long; a 26-character name is too long and a 25-character one is
     * not.
     */
    public static boolean isUsernameTooLong(String username) {
        return !Strings.isNullOrEmpty(username) && username.length() > MAX_USERNAME_LENGTH;
    }

    /**
     * Checks characters only; length is tested by the two methods above, so a full check needs all
     * three.
     */
    public static boolean isUsernameValid(String username) {
        return Strings.isValidText(username)
                && Strings.startsWithLetter(username)
                && Strings.endsWithWordChar(username)
                && !Strings.hasDoubleSpace(username);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on _id alone, so two instances with the same id are equal even if every
        // other field differs; hashCode must stay consistent with this.
        return obj instanceof Profile && _id.equals(((Profile) obj)._id);
    }

    public String getAvatar(int size) {
        // The URL is computed for the first requested size and cached in avatarUrl. Later calls
        // return that cached URL whatever size they pass, until setAvatar replaces it or the field
        // is emptied.
        if (Empty.isEmpty(avatarUrl)) {
            avatarUrl = MediaUtils.getCachedContainerUrl(getMedia(), getId(), size);
        }
        return avatarUrl;
    }

    /**
     * @return favorites of user (private)
     */
    public ArrayList<Poi> getFavoritePois() {
        References r = references;
        if (r == null) {
            return null;
        }
        return r.favoritesPois;
    }

    /**
     * Falls back in steps. If both names are empty it returns the username, which may itself be
     * null; if one is empty it returns the other; if both are present they are joined by one
     * space, so "F" and "L" give "F L".
     */
    public String getFullName() {
        if (Empty.isEmpty(first_name) && Empty.isEmpty(last_name)) {
            return username;
        }
        if (Empty.isEmpty(first_name)) {
            return last_name;
        }
        if (Empty.isEmpty(last_name)) {
            return first_name;
        }
        return first_name + " " + last_name;
    }

    /**
     * @return studio
     */
    public Poi getPoi() {
        // Reads the referenced studio through references.getStudio(); getProject below uses
        // references.getPoi() instead.
        References r = references;
        if (r == null) {
            return null;
        }
        return r.getStudio();
    }

    public String getProDescription() {
        ProfessionData professionData = profession_data;
        if (professionData == null) {
            return null;
        }
        return professionData.description;
    }

    @Override
    public String getProject() {
        // A project set directly on this profile wins over the one from the referenced poi.
        if (project != null) {
            return project;
        }
        // falls wir es nicht direkt am profil gesetzt haben, versuchen wir es
        // TODO evtl den home poi checken?
        if (references != null && references.getPoi() != null) {
            return references.getPoi().getProject();
        }
        return null;
    }

    /**
     * Creates and stores an empty container when none exists, so the returned object is the
     * profile's own media and changes to it persist; ProfileAsStr.getThumb relies on this.
     */
    public MediaContainer getSafeMedia() {
        if (media == null) {
            media = new MediaContainer(null, null, null);
        }
        return media;
    }

    public UserSettings getSafeSettings() {
        // Creates and stores default settings when none exist, so edits to the returned object
        // stay on this profile.
        if (settings == null) {
            settings = new UserSettings();
        }
        return settings;
    }

    public boolean hasMembership() {
        // A missing references, membership or endDate means no membership.
        if (references == null || references.membership == null || references.membership.endDate == null) {
            return false;
        }
        // The membership counts as active up to and including the end instant itself.
        return !new Date().after(references.membership.endDate);
    }

    public boolean isBlocks(final String id) {
        // A null or empty block list blocks nobody.
        if (Empty.isEmptyCollection(blocking)) {
            return false;
        }
        return blocking.contains(id);
    }

    /**
     * Refuses to delete an activity whose media target has the same Cloudinary id as this
     * profile's thumbnail. It also refuses when the activity has a target but the profile has no
     * thumbnail. Activities without media or without a target can always be deleted. ac must not
     * be null.
     */
    public boolean isDeleteActivityAllowed(final UserActivity ac) {
        if (ac.getMedia() != null && ac.getMedia().getTarget() != null) {
            if (media == null || media.getThumb() == null) {
                return false;
            }
            if (ac.getMedia().getTarget().getCloudinaryId().equals(media.getThumb().getCloudinaryId())) {
                return false;
            }
        }
        return true;
    }

    public boolean isSeekingPartner() {
        UserSettings s = settings;
        if (s == null) {
            return false;
        }
        return s.isSeekingPartner();
    }

    public void setAvatar() {
        // Overwrites the cached avatar URL, which getAvatar would otherwise keep returning.
        avatarUrl = MediaUtils.getContainerAvatarUrl(media);
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setBlocking(List<String> blocking) {
        this.blocking = blocking;
    }

    public void setFirstName(String name) {
        first_name = name;
    }

    public void setFollowers(List<String> followers) {
        this.followers = followers;
    }

    public void setFollows(List<String> follows) {
        this.follows = follows;
    }

    public void setNotificationLastReceived(Date date) {
        notificationLastReceived = date;
    }

    public void setReferences(References r) {
        references = r;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    //region accessors
    public Date getBirthdate() {
        return birthdate;
    }

    public List<String> getBlocking() {
        return blocking;
    }

    public List<String> getFollowers() {
        return followers;
    }

    public List<String> getFollows() {
        return follows;
    }

    public Date getNotificationLastReceived() {
        return notificationLastReceived == null ? null : notificationLastReceived;
    }

    public References getReferences() {
        return references;
    }

    public List<String> getSafeFollowers() {
        // The empty list is created fresh and not stored, so items added to it do not reach this
        // profile, unlike getSafeMedia.
        return followers == null ? new ArrayList<String>() : followers;
    }

    @Deprecated
    public References getSafeReferences() {
        // The new References is not stored on the profile, so changes to it are lost.
        return references == null ? new References() : references;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public String getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }
    //endregion

    @Override
    public int hashCode() {
        // Hashes getId() to go with equals, which compares _id.
        return getId().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, then this class's fields. Profile(Parcel) must read them in
        // the same order and with the same types. Only fields written here survive parceling:
        // cnt_followers, address, booking_data and the other unwritten fields come back as
        // defaults.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(references, flags);
        dest.writeString(username);
        dest.writeString(first_name);
        dest.writeString(member_id);
        dest.writeString(last_name);
        dest.writeString(user);
        dest.writeParcelable(settings, flags);
        dest.writeStringList(followers);
        dest.writeStringList(follows);
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(birthdate != null ? birthdate.getTime() : -1);
        dest.writeStringList(blocking);
        dest.writeLong(notificationLastReceived != null ? notificationLastReceived.getTime() : -1);
        dest.writeByte(isPro ? (byte) 1 : (byte) 0);
        // The enum travels as its name and is restored with Profession.valueOf, which throws for a
        // name not in Profession.
        dest.writeString(profession == null ? null : profession.name());
        dest.writeStringList(sub_profession);
        dest.writeStringList(sub_sub_profession);
        dest.writeParcelable(profession_data, flags);
        // Wrapped with Parceler here and unwrapped with Parcels.unwrap in the parcel constructor.
        dest.writeParcelable(Parcels.wrap(train2gether), flags);
    }

    protected Profile(Parcel in) {
        // Mirrors writeToParcel field by field; reading one value out of order shifts every value
        // after it.
        super(in);
        references = in.readParcelable(References.class.getClassLoader());
        username = in.readString();
        first_name = in.readString();
        member_id = in.readString();
        last_name = in.readString();
        user = in.readString();
        settings = in.readParcelable(UserSettings.class.getClassLoader());
        followers = in.createStringArrayList();
        follows = in.createStringArrayList();
        long birthdate = in.readLong();
        // -1 turns back into null, matching the encoding in writeToParcel.
        this.birthdate = birthdate == -1 ? null : new Date(birthdate);
        blocking = in.createStringArrayList();
        long dateL = in.readLong();
        notificationLastReceived = dateL == -1 ? null : new Date(dateL);
        isPro = in.readByte() != 0;
        String professionStr = in.readString();
        profession = professionStr != null ? Profession.valueOf(professionStr) : null;
        sub_profession = in.createStringArrayList();
        sub_sub_profession = in.createStringArrayList();
        profession_data = in.readParcelable(ProfessionData.class.getClassLoader());
        train2gether = Parcels.unwrap(in.readParcelable(Train2gether.class.getClassLoader()));
    }

    /**
     * Android uses this to rebuild profiles from a parcel through the protected constructor.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
