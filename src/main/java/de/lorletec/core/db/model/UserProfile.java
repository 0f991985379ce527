/*
 * UserProfile keeps a server Profile as a DBFlow table row, so profile screens can read it without
 * a network call. updateFromProfile copies each value through checkAndSet, which raises a private
 * dirty flag whenever a value differs; the boolean it returns tells the caller whether a write is
 * needed. Blocked users, followers and favorites are stored in their own tables, keyed by parentId
 * equal to profileId, and the getters load them when the in-memory list is null or empty. The two
 * stubbed foreign-key objects, profileData and appearanceData, hold only their key until load() is
 * called. updateMembership derives the membership columns from References.
 */
package de.lorletec.core.db.model;

import android.content.Context;
import android.content.res.Resources;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.Case;
import de.lorletec.api.modelnoproguard.profile.Gender;
import de.lorletec.api.modelnoproguard.profile.ProfileMembership;
import de.lorletec.common.project.Facility;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.common.utils.Plurals;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.db.DB;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.References;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.ui.community.LookingFor;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Model für die DB Persistenz von {@link Profile}.
 */
@Table(database = DB.class)
public class UserProfile extends BaseModel {

    /**
     * Id des Profiles
     */
    @Column
    public String profileId;

    /**
     * Id des Users zum Profil. Durch {@link #updateFromProfile(Profile, boolean, boolean, boolean, boolean)} befüllt
     */
    @Column
    public String userId;

    @Deprecated
    @Column
    public String userIdAlt;

    /**
     * Email des Users der zum Profile gehört
     */
    @Column
    public String email;

    @Column
    public String emailAlt;

    /**
     * Username des Profiles
     */
    @Column
    public String username;

    /**
     * Geschlecht aus {@link UserSettings}
     */
    @Column
    public Gender gender;

    /**
     * LookingFor aus {@link UserSettings}
     */
    @Column
    public LookingFor lookingFor;

    /**
     * atPoi aus {@link UserSettings}
     */
    @Column
    public String atPoi;

    @Deprecated
    @Column
    public int deprecatedCount;

    @Column
    public String salutation;

    /**
     * Vorname
     */
    @Column
    public String firstName;

    /**
     * Nachname
     */
    @Column
    public String lastName;

    /**
     * updateFromProfile only clears this column, when the profile carries no settings; no method
     * in this class fills it from server data.
     */
    @Column
    public String region;


    /**
     * Sprache
     */
    @Column
    public String language;


    /**
     * Anzahl gesperrter user
     */
    @Column
    public int blockedCount;

    /**
     * Anzahl following
     */
    @Column
    public int followsCount;

    /**
     * Anzahl followers
     */
    @Column
    public int followersCount;

    /**
     * Link zum avatar
     */
    @Column
    public String avatarUrl;

    /**
     * Filled from p.sub_project, or from the subproject id of the referenced poi when that is
     * null. It is cleared again whenever the profile has no settings.
     */
    @Column
    public String subProject;

    @Column
    public String country;

    /**
     * Geburtsdatum
     */
    @Column
    public Date birthdate;

    /**
     * Set by updateFromProfile. While BuildConfig.ALWAYS_TRUE holds, it receives a fixed constant
     * instead of the project sent with the profile.
     */
    @Column
    public String projectId;

    /**
     * Addresse
     */
    @Column
    public String addressLine;

    /**
     * Stadt
     */
    @Column
    public String city;

    @Column
    public String province;

    /**
     * Postleitzahl
     */
    @Column
    public String zip;

    /** The secondary text of the place chosen as city (not stored, not sent). */
    public transient String cityZip;

    /**
     * Adresse Land
     */
    @Column
    public String addressCountry;

    /**
     * Telefon
     */
    @Column
    public String phone;

    /**
     * Handy Nummer des user
     */
    @Column
    public String whatsappNumber;

    /**
     * Kontakt-Email des user
     */
    @Column
    public String contactEmail;

    @Column
    public String memberId;

    /**
     * Anstehender Besuch im Gym aus {@link UserSettings}
     */
    @Column
    public String willBeAtPoi;

    @Column
    public String district;

    /**
     * Beginn der Planung zum Besuch aus {@link UserSettings}
     */
    @Column
    public int willBeAtStartHour;

    /**
     * aus {@link Profile#is_over_16}
     */
    @Column
    public boolean isOver16;

    /**
     * aus {@link Profile#is_approved}
     */
    @Column
    public boolean isApproved;

    /**
     * aus {@link Profile#trialTrainingCompleted}
     */
    @Column
    public boolean trialTrainingCompleted;

    /**
     * aus {@link UserSettings#getStatus()}
     */
    @Column
    public UserStatus status;

    /**
     * aus {@link Profile#share_data_to_gym}
     */
    @Column
    public boolean shareDataToGym;

    /**
     * aus {@link Profile#hide_from_community}
     */
    @Column
    public boolean hideFromCommunity;

    /**
     * Whether the user may post to other gyms' timelines than the own one; not stored, so it stays
     * off unless set for the session.
     */
    public boolean poiPostingEnabled;

    /**
     * Changed only through updateEnabled. That method returns whether the value flipped but
     * neither marks the profile dirty nor saves it.
     */
    @Column
    public boolean enabled;

    @Deprecated
    @Column
    public boolean deprecatedFlag;

    @Deprecated
    @Column
    public boolean deprecatedFlag2;

    /**
     * Media-Url aus {@link #profileData}, wenn es ein premium poi ist
     */
    @Column
    public String mediaUrl;

    /**
     * aus {@link Profile#isPro}
     */
    @Column
    public boolean isPro;


    /**
     * Copied from the profile by updateFromProfile. getLastNotificationTime reports null as 0.
     */
    @Column
    public Date notificationLastReceived;

    /**
     * Versucht zu laden beim aufruf von {@link #getBlockedUsers()}
     */
    public List<UserProfileBlocked> blockedUsers;

    /**
     * Versucht zu laden beim aufruf von {@link #getFollowers()}
     */
    public List<UserProfileFollower> followers;

    /**
     * Versucht zu laden beim aufruf von {@link #getFavorites()}
     */
    public List<UserProfileFavorite> favorites;


    /**
     * Zusatzlich geladene Daten
     */
    @ForeignKey(stubbedRelationship = true)
    public UserProfileData profileData;

    /**
     * Zusatzlich geladene Daten
     */
    @ForeignKey(stubbedRelationship = true)
    public UserProfileAppearanceData appearanceData;

    /**
     * Reset to 0.0 when the profile arrives without settings; no branch here copies a server value
     * into it.
     */
    @Column
    public double latitude;

    @Column
    public double longitude;

    @Column
    public String extraText1;

    @Column
    public String extraText2;

    @Column
    public String extraText3;

    @Column
    public String parentId;

    @Column
    public String mainAppThumb;

    @Column
    public String homeCountry;

    @Column
    public String imAtTitle, imAtAddress, imAtThumb, willBeAtTitle, willBeAtAddress, willBeAtThumb, proProject;

    @Column
    public double imAtLat, imAtLng, willBeAtLat, willBeAtLng;

    @Column
    public int photoCount, videoCount, membershipFeeCost;

    @Column
    public boolean hasCS, hasWG, hasHC;

    /**
     * aus {@link UserSettings}
     */
    @Column
    public String hometown;

    /**
     * Like latitude and longitude, this is only reset to 0.0, and only when the profile has no
     * settings.
     */
    @Column
    public double homeLatitude;

    @Column
    public double homeLongitude;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public String membershipPlanName;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public String membershipTitle;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public String membershipNote;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public Date membershipStart;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public Date membershipEnd;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public float feeCost;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public String validityType;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public int validityPeriod;

    /**
     * LokalerWert genutzt im Bezug auf Mitgliedschaft.
     */
    @Column
    public Date nextPayment;

    @Column
    public int unusedCount;

    @Column
    public int unusedCount2;

    /**
     * wenn ein profile geaendert wird ist es dirty
     */
    private boolean dirty;

    public transient boolean needsSync;

    /** A settings change and a project switch waiting to be applied; ProfileService consumes them. */
    public transient String pendingSettingsKey, pendingProjectId;

    /** Set when the user turned professional, so the editor offers the professional info next. */
    public transient boolean showProfessionalInfo;


    /**
     * DBFlow needs a no-argument constructor to build instances from query results.
     */
    public UserProfile() {
    }

    /**
     * Passes every flag as false, so nothing is saved. Fresh profileData and appearanceData are
     * built only in memory, and favorites and membership are left untouched.
     */
    public UserProfile(Profile profile) {
        updateFromProfile(profile, false, false, false, false);
    }

    /**
     * With persistRelations, followers and blocked users are written, appearanceData is saved,
     * favorites are replaced and membership is derived; profileData is not saved. userId and email
     * are then set straight from the User, bypassing checkAndSet, so they never affect dirty.
     */
    public UserProfile(Profile profile, User user) {
        updateFromProfile(profile, false, true, false, false);
        this.userId = user.getId();
        this.email = user.getEmail();
    }

    /**
     * Liefert den neuen Wert und markiert das Profil als dirty, wenn er sich vom aktuellen unterscheidet
     */
    private <T> T checkAndSet(T current, T other) {
        // Example: with blockedCount 3, checkAndSet(3, 3) returns 3 and leaves dirty alone, while
        // checkAndSet(3, 5) sets dirty and returns 5. dirty is never cleared here, so changes
        // build up until the caller resets it. Primitives arrive boxed, which is why callers unbox
        // the result.
        if (Compare.objectsEqual(current, other)) {
            return current;
        }
        this.dirty = true;
        return other;
    }

    /**
     * Übernimmt den Urlaub aus den Einstellungen, wenn lokal noch keiner gespeichert ist
     * @param s
     */
    private void syncVacation(UserSettings s) {
        // Without a vacation start in the settings, nothing happens.
        if (Empty.isEmptyDate(s.getVacationStart())) {
            return;
        }
        // Loads the stored Vacation whose owner is this profile. The server dates are written only
        // when no start is stored yet, so a locally saved vacation is never overwritten.
        Vacation vacation = new Vacation();
        vacation.owner = profileId;
        vacation.load();
        if (Empty.isEmptyDate(vacation.trip_start)) {
            vacation.trip_start = s.getVacationStart();
            vacation.trip_end = s.getVacationEnd();
            vacation.save();
        }
    }

    private String getPremiumMediaUrl() {
        // Null unless profileData exists and is marked premiumPoi.
        return profileData != null && profileData.premiumPoi ? profileData.mediaUrl : null;
    }

    private void loadBlocked() {
        // Replaces the in-memory list with the stored rows of this profile, dropping any entries
        // that were not saved.
        blockedUsers = SQLite.select().from(UserProfileBlocked.class)
                .where(UserProfileBlocked_Table.parentId.eq(profileId)).queryList();
    }

    private void loadFavorites() {
        favorites = SQLite.select().from(UserProfileFavorite.class)
                .where(UserProfileFavorite_Table.parentId.eq(profileId)).queryList();
    }

    private void loadFollowers() {
        followers = SQLite.select().from(UserProfileFollower.class)
                .where(UserProfileFollower_Table.parentId.eq(profileId)).queryList();
    }

    /**
     * Builds a light Profile carrying only id, username and media made from avatarUrl.
     */
    public Profile toProfile() {
        Profile profile = new Profile(profileId);
        profile.setUsername(username);
        profile.setMedia(MediaContainer.getMedia(avatarUrl));
        return profile;
    }

    /**
     * Keeps the raw avatarUrl and also takes the base file name as a cloudinary id for the thumb;
     * the thumb is set only when that name is non-empty.
     */
    public Profile toProfileWithAvatar() {
        Profile profile = new Profile();
        profile.setId(profileId);
        profile.setUsername(username);
        profile.avatarUrl = avatarUrl;
        String id = FileUtils.getBaseName(profile.avatarUrl);
        if (!Empty.isEmptyString(id)) {
            Media media = new Media();
            media.setCloudinaryId(id);
            profile.getSafeMedia().setThumb(media);
        }
        return profile;
    }

    /**
     * A null avatar yields an empty URL, which clears the stored one. The thumb URL is preferred
     * over defaultUrl. An asynchronous row update is started only when the URL changed, and dirty
     * is not touched.
     */
    public void updateAvatar(Avatar avatar) {
        String url = "";
        if (avatar != null) {
            url = avatar.thumb != null ? avatar.thumb.getAvatarImageUrl() : avatar.defaultUrl;
        }
        if (!Compare.stringsEqual(avatarUrl, url)) {
            avatarUrl = url;
            async().update();
        }
    }

    /**
     * With update set, dirty is reset first, so only changes made in this call decide the final
     * row update. updateFromProfile passes update=false, so changes there add to its own dirty
     * state.
     */
    public void updateBlockedUsers(List<String> blockedUsers, boolean save, boolean update) {
        if (update) {
            dirty = false;
        }
        if (Empty.isEmptyList(blockedUsers)) {
            // An empty or null list sets the count to 0. With save, all rows of the
            // UserProfileBlocked table are deleted, not only those of this profile.
            blockedCount = checkAndSet(blockedCount, 0);
            this.blockedUsers = new ArrayList<>();
            if (save) {
                Delete.table(UserProfileBlocked.class);
            }
        } else {
            // Duplicates collapse in the set: ["a", "b", "a"] gives blockedCount 2 and two rows.
            HashSet<String> blockedSet = new HashSet<>(blockedUsers);
            blockedCount = checkAndSet(blockedCount, blockedSet.size());
            // The capacity comes from blockedCount, which was just set to the size of the set.
            this.blockedUsers = new ArrayList<>(blockedCount);
            if (save) {
                Delete.table(UserProfileBlocked.class);
            }
            for (String id : blockedSet) {
                this.blockedUsers.add(new UserProfileBlocked(id, profileId));
            }
            // New rows are written after the table was cleared above, so the stored list matches
            // the given ids.
            if (save) {
                DB.saveBlockedProfiles(this.blockedUsers);
            }
        }
        // The profile row is written only when saving, updating and the count actually changed.
        if (save && update && dirty) {
            async().update();
        }
    }

    /**
     * Returns true only when the flag flips. The caller must persist the change, because dirty is
     * not set.
     */
    public boolean updateEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            return true;
        }
        return false;
    }

    public void updateFavoritePois(ArrayList<Poi> pois) {
        // getFavorites may load the stored rows first. When both the stored list and the new list
        // are empty, the DB is not touched.
        if (Empty.isEmptyList(getFavorites()) && Empty.isEmptyList(pois)) {
            return;
        }
        ArrayList<UserProfileFavorite> favs = (ArrayList<UserProfileFavorite>) Collections.mapList(pois, this::toFavorite);
        // An unchanged list skips the DB rewrite. Otherwise DB.replaceFavoriteProfiles stores the
        // new rows and the in-memory list is swapped; dirty is not affected.
        if (Compare.listsEqual(getFavorites(), favs)) {
            return;
        }
        DB.replaceFavoriteProfiles(favs);
        this.favorites = favs;
    }

    /**
     * Compares the column with the premium media URL. On a difference it takes
     * profileData.mediaUrl through checkAndSet, which marks the profile dirty. It returns true
     * only when update is requested, and starts an asynchronous write in that case. With update
     * false, as in updateFromProfile, it always returns false and the change shows only through
     * dirty.
     */
    public boolean syncMediaUrl(boolean update) {
        if (!Compare.stringsEqual(mediaUrl, getPremiumMediaUrl())) {
            mediaUrl = checkAndSet(mediaUrl, profileData.mediaUrl);
            if (update) {
                async().update();
                return true;
            }
        }
        return false;
    }

    public boolean updateMembership(References references) {
        // These values are what is stored when the membership has no matching case: fee -1, period
        // -1, type null.
        String akzeptanz = null;
        int laufzeit = -1;
        float gebuehr = -1;

        boolean changed = false;

        String name = "";
        // When the membership or its plan is missing, each field is reset to its empty value: ""
        // for name, note and title, null for dates and type, 0 for fee and period. The return
        // value says whether any field was not already empty. checkAndSet is not used, so dirty
        // stays as it is and the caller folds the result in.
        if (references == null || references.membership == null || references.membership_membership_plan == null) {
            if (!Compare.stringsEqual(membershipPlanName, "")) {
                membershipPlanName = "";
                changed = true;
            }
            if (!Compare.stringsEqual(membershipNote, "")) {
                membershipNote = "";
                changed = true;
            }
            if (membershipStart != null) {
                membershipStart = null;
                changed = true;
            }
            if (membershipEnd != null) {
                membershipEnd = null;
                changed = true;
            }
            if (!Compare.stringsEqual(membershipTitle, "")) {
                membershipTitle = "";
                changed = true;
            }
            if (feeCost != 0) {
                feeCost = 0;
                changed = true;
            }
            if (!Empty.isEmptyString(validityType)) {
                validityType = null;
                changed = true;
            }
            if (!Empty.isEmptyDate(nextPayment)) {
                nextPayment = null;
                changed = true;
            }
            if (validityPeriod != 0) {
                validityPeriod = 0;
                changed = true;
            }
            return changed;
        }

        ProfileMembership membership = references.membership;
        // Attaches the plan that arrives separately in References to the membership object, so the
        // shared References data is changed. The display name then comes from that plan's combined
        // description.
        membership.membershipPlan = references.membership_membership_plan;
        name = membership.membershipPlan.getCombinedDescription();

        if (!Compare.stringsEqual(membershipPlanName, name)) {
            membershipPlanName = name;
            changed = true;
        }

        if (!Compare.stringsEqual(membershipTitle, references.membership_membership_plan.title)) {
            membershipTitle = references.membership_membership_plan.title;
            changed = true;
        }

        if (!Compare.datesEqual(membershipStart, references.membership.startDate)) {
            membershipStart = references.membership.startDate;
            changed = true;
        }
        if (!Compare.datesEqual(membershipEnd, references.membership.endDate)) {
            membershipEnd = references.membership.endDate;
            changed = true;
        }
        if (!Compare.datesEqual(nextPayment, references.membership.nextPayment)) {
            nextPayment = references.membership.nextPayment;
            changed = true;
        }

        // Fee, validity type and period come from the case that findCase returns. Example: with no
        // case and a stored feeCost of 0, the fee becomes -1 and changed is true.
        Case c = references.membership.findCase();
        if (c != null) {
            gebuehr = c.feeCost;
            akzeptanz = c.validityType;
            laufzeit = c.validityPeriod;
        }

        if (feeCost != gebuehr) {
            feeCost = gebuehr;
            changed = true;
        }
        if (!Compare.stringsEqual(this.validityType, akzeptanz)) {
            this.validityType = akzeptanz;
            changed = true;
        }
        if (this.validityPeriod != laufzeit) {
            this.validityPeriod = laufzeit;
            changed = true;
        }

        return changed;
    }

    /**
     * Reloads the stored favorites first so the list matches the DB. The new row is saved at once
     * and then appended.
     */
    public void addFavorite(String poiId) {
        loadFavorites();
        if (this.favorites == null) {
            this.favorites = new ArrayList<>();
        }
        UserProfileFavorite f = new UserProfileFavorite(poiId, profileId);
        f.save();
        this.favorites.add(f);
    }

    /**
     * Reads the stored list if the in-memory one is empty.
     */
    public void removeFavorite(String poiId) {
        if (Empty.isEmptyList(getFavorites())) {
            return;
        }
        for (UserProfileFavorite f : favorites) {
            // A favorite's id holds the poi id it was created with. Only the first match is
            // deleted, and the break ends the loop before the changed list is iterated again.
            if (f.id.equals(poiId)) {
                f.delete();
                this.favorites.remove(f);
                break;
            }
        }
    }

    /**
     * Resets dirty, so the return value reports only changes from this profile; a null profile
     * returns true. persistData saves a newly built profileData. persistRelations writes
     * followers, blocked users, favorites and new appearance data, and allows the membership sync.
     * fullProfile is passed to an existing profileData. withFacilities keeps Facility-annotated
     * data and skips the membership sync.
     */
    public boolean updateFromProfile(Profile p, boolean persistData, boolean persistRelations, boolean fullProfile, boolean withFacilities) {
        this.dirty = false;
        if (p == null) {
            return true;
        }
        this.profileId = checkAndSet(profileId, p.getId());
        this.userId = checkAndSet(this.userId, p.getUser());
        this.username = checkAndSet(username, p.getUsername());
        // The profile's own sub_project wins over the subproject of its referenced poi. With
        // neither present the column is left as it is, unless the branch without settings below
        // clears it.
        if (p.sub_project != null) {
            this.subProject = checkAndSet(subProject, p.sub_project);
        } else if (p.getReferences() != null
                && p.getReferences().getPoi() != null
                && p.getReferences().getPoi().getSubprojectId() != null) {
            this.subProject = checkAndSet(subProject, p.getReferences().getPoi().getSubprojectId());
        }
        this.salutation = checkAndSet(salutation, p.salutation);
        this.firstName = checkAndSet(firstName, p.first_name);
        this.lastName = checkAndSet(lastName, p.last_name);
        this.memberId = checkAndSet(memberId, p.member_id);
        // checkAndSet returns a boxed Boolean here; booleanValue unboxes it for the primitive
        // column.
        this.isOver16 = checkAndSet(isOver16, p.is_over_16).booleanValue();
        this.language = checkAndSet(this.language, p.language);
        this.country = checkAndSet(country, p.country);
        this.hideFromCommunity = checkAndSet(this.hideFromCommunity, p.hide_from_community).booleanValue();
        this.shareDataToGym = checkAndSet(this.shareDataToGym, p.share_data_to_gym).booleanValue();
        this.isApproved = checkAndSet(this.isApproved, p.is_approved).booleanValue();
        this.trialTrainingCompleted = checkAndSet(this.trialTrainingCompleted, p.trialTrainingCompleted).booleanValue();
        this.isPro = checkAndSet(this.isPro, p.isPro).booleanValue();
        // While the BuildConfig flag is true, the profile's own project is ignored and this
        // constant is stored.
        String projectId = BuildConfig.ALWAYS_TRUE ? "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526" : p.getProject();
        this.projectId = checkAndSet(this.projectId, projectId);
        this.birthdate = checkAndSet(this.birthdate, p.getBirthdate());
        this.notificationLastReceived = checkAndSet(this.notificationLastReceived, p.getNotificationLastReceived());

        // A missing thumb yields "", so a profile without an avatar clears a previously stored
        // URL.
        Media avatar = p.getSafeMedia().getThumb();
        this.avatarUrl = checkAndSet(avatarUrl, avatar != null ? avatar.getAvatarImageUrl() : "");

        // When the list is sent, duplicates are removed before counting and a row is built for
        // each id. Otherwise the count comes from cnt_followers and the list is set to null, so
        // getFollowers reloads it from the DB.
        if (p.getFollowers() != null) {
            HashSet<String> followers = new HashSet<>(p.getFollowers());
            this.followersCount = checkAndSet(followersCount, followers.size());
            this.followers = new ArrayList<>(this.followersCount);
            for (String id : followers) {
                this.followers.add(new UserProfileFollower(id, profileId));
            }
            if (persistRelations) {
                DB.saveFollowerProfiles(this.followers);
            }
        } else {
            this.followersCount = checkAndSet(followersCount, p.cnt_followers);
            this.followers = null;
        }

        // Only a non-empty blocking list goes through updateBlockedUsers, with update=false so
        // dirty keeps building up. Otherwise cnt_blocking supplies the count and the list is
        // reloaded on demand.
        if (!Empty.isEmptyList(p.getBlocking())) {
            updateBlockedUsers(p.getBlocking(), persistRelations, false);
        } else {
            this.blockedCount = checkAndSet(blockedCount, p.cnt_blocking);
            this.blockedUsers = null;
        }

        // The follows list is used only for its size; when it is absent, cnt_follows is used.
        this.followsCount = checkAndSet(followsCount, p.getFollows() != null ? p.getFollows().size() : p.cnt_follows);

        // Favorites are touched only when relations are persisted. A missing list sets the
        // in-memory one to null, so the next getFavorites reads the DB.
        if (persistRelations) {
            if (p.getFavoritePois() != null) {
                updateFavoritePois(p.getFavoritePois());
            } else {
                this.favorites = null;
            }
        }

        UserSettings s = p.getSettings();
        // With settings present, each value is copied and the vacation is synced. Without
        // settings, the location and extra fields are cleared as well, including province, region,
        // district, coordinates and subProject, which this branch resets after it was resolved
        // above.
        if (s != null) {
            this.status = checkAndSet(this.status, s.getStatus());
            this.gender = checkAndSet(this.gender, s.getGender());
            this.lookingFor = checkAndSet(this.lookingFor, s.getLookingFor());
            this.atPoi = checkAndSet(this.atPoi, s.getAtPoi());
            this.willBeAtPoi = checkAndSet(this.willBeAtPoi, s.getWillBeAtPoi());
            this.willBeAtStartHour = checkAndSet(this.willBeAtStartHour, s.getWillBeAtStartHourSafe()).intValue();
            this.hometown = checkAndSet(this.hometown, s.hometown);
            syncVacation(s);
        } else {
            this.status = checkAndSet(this.status, null);
            this.gender = checkAndSet(this.gender, null);
            this.lookingFor = checkAndSet(this.lookingFor, null);
            this.atPoi = checkAndSet(this.atPoi, null);
            this.province = checkAndSet(this.province, null);
            this.region = checkAndSet(this.region, null);
            this.district = checkAndSet(this.district, null);
            this.latitude = checkAndSet(this.latitude, 0.0).doubleValue();
            this.longitude = checkAndSet(this.longitude, 0.0).doubleValue();
            this.willBeAtPoi = checkAndSet(this.willBeAtPoi, null);
            this.extraText1 = checkAndSet(this.extraText1, null);
            this.extraText2 = checkAndSet(this.extraText2, null);
            this.extraText3 = checkAndSet(this.extraText3, null);
            this.willBeAtStartHour = checkAndSet(this.willBeAtStartHour, 0).intValue();
            this.homeLatitude = checkAndSet(this.homeLatitude, 0.0).doubleValue();
            this.homeLongitude = checkAndSet(this.homeLongitude, 0.0).doubleValue();
            this.subProject = checkAndSet(this.subProject, null);
        }

        // A null address leaves the stored address fields unchanged instead of clearing them.
        if (p.address != null) {
            this.city = checkAndSet(this.city, p.address.city);
            this.addressCountry = checkAndSet(this.addressCountry, p.address.country);
            this.addressLine = checkAndSet(this.addressLine, p.address.address);
            this.phone = checkAndSet(this.phone, p.address.phone);
            this.zip = checkAndSet(this.zip, p.address.zip);
        }

        this.whatsappNumber = checkAndSet(this.whatsappNumber, p.whatsapp_number);
        this.contactEmail = checkAndSet(this.contactEmail, p.contact_email);

        if (profileData == null) {
            // A new data object is always built as full, whatever fullProfile says, and marks
            // the profile dirty because there was nothing to compare with.
            this.profileData = new UserProfileData(p, null, true); // ignore fullProfile here
            if (persistData) {
                this.profileData.save();
            }
            this.dirty = true;
        } else {
            // The stubbed relation holds only its key, so it is loaded before the old data is
            // compared with the new.
            this.profileData.load(); // load lazy loaded relation
            UserProfileData old = profileData;
            this.profileData = new UserProfileData(p, old, fullProfile);
            if (withFacilities) {
                // Copies the Facility-annotated fields by reflection between the new and old data
                // objects, then takes the two unused texts from the old object.
                ReflectionUtils.copyAnnotatedFields(this.profileData, old, Facility.class);
                // Copy these fields over from the old data
                profileData.unusedText1 = old.unusedText1;
                profileData.unusedText2 = old.unusedText2;
            }
            // The data row is written only when differsFromAutoCopy reports a difference. Changes
            // here do not set dirty on the profile.
            if (profileData.differsFromAutoCopy(old)) {
                profileData.update();
            }
        }
        // New appearance data is saved only with persistRelations and always marks the profile
        // dirty. Existing data is loaded first and written only when fillFromProfile reports a
        // change.
        if (appearanceData == null) {
            this.appearanceData = new UserProfileAppearanceData(p);
            if (persistRelations) {
                this.appearanceData.save();
            }
            this.dirty = true;
        } else {
            this.appearanceData.load(); // load lazy loaded relation
            if (appearanceData.fillFromProfile(p)) {
                appearanceData.update();
            }
        }

        // profileData is never null at this point, so syncMediaUrl can read its mediaUrl.
        syncMediaUrl(false);

        // The membership is derived only when relations are persisted and facilities are not being
        // kept; any change it makes counts as dirty.
        if (persistRelations && !withFacilities && updateMembership(p.references)) {
            this.dirty = true;
        }
        return this.dirty;
    }

    public List<UserProfileBlocked> getBlockedUsers() {
        // An empty list also triggers a reload, so a list emptied in memory is refilled from the
        // DB. The result may still be an empty list.
        if (Empty.isEmptyList(blockedUsers)) {
            loadBlocked();
        }
        return blockedUsers;
    }

    /**
     * Whether the given profile is on this user's blocked list.
     */
    public boolean isUserBlocked(String blockedProfileId) {
        // Scans the blocked list linearly, skipping entries without an id; that may read the DB
        // first.
        List<UserProfileBlocked> blocked = getBlockedUsers();
        if (blocked != null) {
            for (UserProfileBlocked b : blocked) {
                if (b.blockedUserId != null && b.blockedUserId.equals(blockedProfileId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like getBlockedUsers, this reloads when the list is null or empty.
     */
    public List<UserProfileFavorite> getFavorites() {
        if (Empty.isEmptyList(favorites)) {
            loadFavorites();
        }
        return favorites;
    }

    /**
     * Loads from the DB when the list is null or empty.
     */
    public List<UserProfileFollower> getFollowers() {
        if (Empty.isEmptyList(followers)) {
            loadFollowers();
        }
        return followers;
    }

    /**
     * Falls back step by step. With no names it returns username; with firstName "Anna" and no
     * last name it returns "Anna"; with both it returns "Anna Smith".
     */
    public String getDisplayName() {
        if (Empty.isEmptyString(firstName) && Empty.isEmptyString(lastName)) {
            return username;
        }
        if (Empty.isEmptyString(firstName)) {
            return lastName;
        }
        if (Empty.isEmptyString(lastName)) {
            return firstName;
        }
        return firstName + " " + lastName;
    }

    /**
     * When the stored URL has a base file name, that name is used to request a square image as
     * wide as the screen. Otherwise the stored URL is returned unchanged, and an empty URL yields
     * null.
     */
    public String getAvatarUrl(Context context) {
        if (Empty.isEmptyString(avatarUrl)) {
            return null;
        }
        int screenWidth = SystemUtils.getContextScreenWidth(context);
        final String id = FileUtils.getBaseName(avatarUrl);
        if (!Empty.isEmptyString(id)) {
            return MediaUtils.getScaledImageUrl(null, id, screenWidth, screenWidth);
        }
        return avatarUrl;
    }

    public String getGenderTitle(Context context) {
        return gender != null ? gender.getTitle(context) : "";
    }

    /**
     * A null date counts as 0, the epoch, so any received time compares as later.
     */
    public long getLastNotificationTime() {
        return notificationLastReceived == null ? 0 : notificationLastReceived.getTime();
    }

    /**
     * Needs both a title and an end date; the start date is ignored. At the exact end instant
     * now.after(end) is false, so the end moment still counts as active.
     */
    public boolean isMembershipActive() {
        if (Empty.isEmptyString(membershipTitle) || membershipEnd == null) {
            return false;
        }
        Date now = new Date();
        return !now.after(membershipEnd);
    }

    public boolean isBlocked(String userId) {
        // Called for its side effect of loading the stored rows when the list is empty.
        getBlockedUsers();
        if (Empty.isEmptyList(blockedUsers)) {
            return false;
        }
        for (UserProfileBlocked blocked : blockedUsers) {
            if (blocked.blockedUserId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each poi becomes a favorite row that stores the poi id under this profile.
     */
    private UserProfileFavorite toFavorite(Poi poi) {
        return new UserProfileFavorite(poi.getId(), profileId);
    }

    /**
     * Returns false only when the item image has a targetId and its cloudinaryId equals the base
     * name of avatarUrl. An item without an image, or with an image lacking a targetId, counts as
     * different.
     */
    public boolean hasDifferentImage(StreamItem item) {
        Image img = item.image;
        if (img != null && img.targetId != null) {
            if (FileUtils.getBaseName(avatarUrl).equals(item.image.cloudinaryId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Loads the stored favorites if needed, then matches the poi id linearly.
     */
    public boolean isFavorite(String poiId) {
        getFavorites();
        if (Empty.isEmptyList(favorites)) {
            return false;
        }
        for (UserProfileFavorite f : favorites) {
            if (f.id.equals(poiId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A profile without a profileId counts as empty.
     */
    public boolean isEmpty() {
        return Empty.isEmptyString(profileId);
    }

    /**
     * feeCost is a float, so 30 prints as "(30.0€)" and the no-case value -1 prints as "(-1.0€)".
     */
    public String getFeeDescription(Resources res) {
        return Plurals.getTimeUnitPlural(validityType, validityPeriod, res) + " (" + feeCost + "€)";
    }

    /**
     * Reloads from the DB before searching. The first match is removed from the list and its row
     * deleted, the count drops by one, and the whole profile is saved synchronously. The break
     * prevents the for-each loop from continuing over the modified list, which would otherwise
     * throw ConcurrentModificationException.
     */
    public void removeBlocked(String userId) {
        loadBlocked();
        if (Empty.isEmptyList(blockedUsers)) {
            return;
        }
        for (UserProfileBlocked blocked : blockedUsers) {
            if (blocked.blockedUserId.equals(userId)) {
                blockedUsers.remove(blocked);
                blocked.delete();
                this.blockedCount--;
                save();
                break;
            }
        }
    }

    /**
     * Data that does not exist yet is created from the body check and saved at once. Existing data
     * is written only when setBodycheck reports a change.
     */
    public void updateBodycheck(Bodycheck bodycheck, BodyMeasurement bodyMeasurement) {
        if (this.appearanceData == null) {
            this.appearanceData = new UserProfileAppearanceData(bodycheck, bodyMeasurement);
            this.appearanceData.save();
        } else {
            if (appearanceData.setBodycheck(bodycheck, bodyMeasurement)) {
                appearanceData.update();
            }
        }
    }

    /**
     * False only when profileId is exactly the string "Unauthorized"; a null or empty id counts as
     * authorized.
     */
    public boolean isAuthorized() {
        return !"Unauthorized".equals(profileId);
    }
}
