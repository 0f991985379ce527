/*
 * Holds a flattened, storable copy of the user's profile for DBFlow: the home POI and its project,
 * the chat, beacon and shop flags, training settings, marketplace profession data, health check,
 * train2gether and body measurement values, and one boolean per facility. The Profile constructor
 * builds it in several steps. It reads the user settings, pulls the POI through updateFromPoi and
 * the facilities through applyFacilities, then copies the remaining profile parts, joining lists
 * into single strings with DBUtils.join. Later updates change the object in place through
 * updateFromPoi, applyFacilities, applyProjectSettings, setRating and resetFields, and each
 * reports whether a value actually changed. Fields marked @AutoCopy are the set compared by
 * differsFromAutoCopy through reflection, and @Facility ties a boolean field to a facility type
 * string.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;
import de.lorletec.api.modelnoproguard.profile.HealthCheck;
import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.project.AutoCopy;
import de.lorletec.common.project.Facility;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.core.db.utils.DBUtils;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.healthCheck.PreExistentIllness;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Facilities;
import de.lorletec.core.model.user.MemberGroup;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.core.model.user.Workout;
import de.lorletec.interfaces.IUserProfileData;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class UserProfileData extends BaseModel implements IUserProfileData {

    // Poi

    @AutoCopy
    public String poiId;

    /**
     * Display name (e.g. Gym name)
     */
    @AutoCopy
    public String title;

    @AutoCopy
    public String mediaUrl;

    @AutoCopy
    public String mediaThumbUrl;

    /**
     *  Brand project
     */
    @AutoCopy
    public String project;


    /**
     * Subproject
     */
    @AutoCopy
    public String subprojectId;

    public String subSubprojectId;

    @AutoCopy
    public String esolutionId;
    @AutoCopy
    public String city;

    /**
     * updateFromPoi overwrites this only when the POI has settings. resetFields clears it to
     * false.
     */
    public boolean premiumPoi;

    @AutoCopy
    public String street;

    public boolean gymShopEnabled;
    public boolean chatEnabled;
    public boolean beaconsEnabled;

    /**
     * Both counts are copied from the POI by updateFromPoi and set to 0 by resetFields.
     */
    public int checkinsNumber;
    public int maximumCheckinsNumber;

    // settings

    public String unusedText1;

    public String unusedText2;

    /** The project whose livestreams the user sees (column livestreamProject). */
    public String livestreamProject;

    @Deprecated
    public String legacyText1;

    @Deprecated
    public String legacyText2;

    /**
     * Set to true by both load overrides once DBFlow has filled the fields.
     */
    public boolean loaded;
    public boolean flag;

    /**
     * Changed only through setRating, which reports whether the value differed.
     */
    public float rating;

    /** The door access code and the id the server gave it; AccessIdJob keeps them in sync. */
    public String accessCode, modelId;
    /** 1: livestreamProject has a parent, 2: a sub_parent, 0: neither (column livestreamProjectType). */
    public int livestreamType;

    // Profile
    public String profileId;

    @AutoCopy
    public String trainingGoal;

    @AutoCopy
    public String trainingLevel;

    @AutoCopy
    public String sensorId;

    @AutoCopy
    public boolean seekingTrainingPartner;

    @AutoCopy
    public String nutritionStr;

    @AutoCopy
    public String workoutStr;

    @AutoCopy
    public int trainingHeartRate;

    @AutoCopy
    public float averageRating;

     /**
     * Fitpoints
     */
    @AutoCopy
    public int fitpointNumber;
    @AutoCopy
    public String bodyScanIqId;

    /**
     * Market place Professions
     */
    @AutoCopy
    public Profession profession;

    /**
     * A raw Set. The Profile constructor fills it with a HashSet copy of profile.sub_profession,
     * or null when that is empty. hasValidProfession reads its first element as a String.
     */
    @AutoCopy
    public Set subProfessions;

    @AutoCopy
    public Set subSubProfessions;

    @AutoCopy
    public boolean showTrainingInfoData;

    /**
     * Show Vacation
     */
    @AutoCopy
    public boolean showVacationData;

    @AutoCopy
    public String email;
    @AutoCopy
    public String phone;
    @AutoCopy
    public String websiteUrl;
    @AutoCopy
    public String facebookUrl;
    @AutoCopy
    public String instagramUrl;

    @AutoCopy
    public String address;
    @AutoCopy
    public String description;

    @AutoCopy
    public String advertisementImageUrl;

    // MediaContainer
    @AutoCopy
    public String bodyBeforeImageUrl;
    @AutoCopy
    public String bodyAfterImageUrl;

    /**
     * Health Check data
     */

    // HealthCheck
    @AutoCopy
    public String contraindications;

    @AutoCopy
    public String contraindicationsBodyCheck;
    /**
     * Stored as one string made by DBUtils.join. preExistentIllnesses splits it again.
     */
    @AutoCopy
    public String preExistent;

    // stored pre-existent illnesses, keeping only those known to PreExistentIllness

    public List<String> preExistentIllnesses() {
        // If splitToList yields null, null is returned as is and no filtering happens.
        List<String> pre = DBUtils.splitToList(preExistent);
        if (pre != null) {
            Iterator<String> it = pre.iterator();
            while (it.hasNext()) {
                String item = it.next();
                if (!PreExistentIllness.hasItem(item)) {
                    // Removing through the iterator lets unknown entries be dropped during the
                    // walk without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
        return pre;
    }

    @AutoCopy
    public String healthInsuranceNumber;

    @AutoCopy
    public float waistCircumference;


    /**
     * Train 2gether
     */
    @AutoCopy
    public String shortText;
    @AutoCopy
    public String favoriteSports;
    @AutoCopy
    public String preferences;

    /**
     * Body Measurement Summary
     */
    @AutoCopy
    public float bodyMeasurementValue;

    /**
     * The constructor fills this from BodyMeasurementSummary.getWeight(). bodyMeasurementValue
     * gets getHeight() and bodyMeasurementValue2 gets getFat().
     */
    @AutoCopy
    @Deprecated
    public float deprecatedBodyMeasurementValue;

    @AutoCopy
    public float bodyMeasurementValue2;

    /**
     * Facilities - derived from MemberGroup
     * If we add new one facilities just add fields here
     */

    @AutoCopy
    @Facility("les_mills_base")
    public boolean hasLesMillsBase;

    @AutoCopy
    @Facility("les_mills_cycle")
    public boolean hasLesMillsCycle;

    @AutoCopy
    @Facility("les_mills_gf")
    public boolean hasLesMillsGf;

    @AutoCopy
    @Facility("les_mills_full")
    public boolean hasLesMillsFull;


    @AutoCopy
    @Facility("online_workout")
    public boolean hasOnlineWorkout;

    @AutoCopy
    @Facility("company_fitness")
    public boolean hasCompanyFitness;

    @AutoCopy
    @Facility("fn_company_fitness")
    public boolean hasFnCompanyFitness;

    @AutoCopy
    @Facility("fn_livestream")
    public boolean hasFnLivestream;

    @AutoCopy
    @Facility("gym_livestream")
    public boolean hasGymLivestream;

    @AutoCopy
    @Facility("scale")
    public boolean hasScale;


    @AutoCopy
    @Facility("virtual_coach")
    public boolean hasVirtualCoach;

    /**
     * No-arg constructor, used when DBFlow creates the model before filling it from the database.
     */
    public UserProfileData() {
    }

    /**
     * Copies only the POI block and its flags, from poiId through maximumCheckinsNumber. No
     * profile, health or facility field is copied. The Profile constructor calls it in non-full
     * mode when a backup is given.
     */
    private void copyFrom(UserProfileData u) {
        poiId = u.poiId;
        title = u.title;
        mediaUrl = u.mediaUrl;
        mediaThumbUrl = u.mediaThumbUrl;
        project = u.project;
        subprojectId = u.subprojectId;
        subSubprojectId = u.subSubprojectId;
        esolutionId = u.esolutionId;
        city = u.city;
        premiumPoi = u.premiumPoi;
        street = u.street;
        gymShopEnabled = u.gymShopEnabled;
        chatEnabled = u.chatEnabled;
        beaconsEnabled = u.beaconsEnabled;
        checkinsNumber = u.checkinsNumber;
        maximumCheckinsNumber = u.maximumCheckinsNumber;
    }

    /**
     * Clears the POI fields to null, 0 or false and returns true if any of them held another
     * value. chatEnabled keeps its value, and no field is saved here.
     */
    public boolean resetFields() {
        boolean changed = false;
        if (poiId != null) {
            poiId = null;
            changed = true;
        }

        if (mediaUrl != null) {
            mediaUrl = null;
            changed = true;
        }
        /* these default to 0 */
        if (checkinsNumber != 0) {
            checkinsNumber = 0;
            changed = true;
        }
        if (maximumCheckinsNumber != 0) {
            maximumCheckinsNumber = 0;
            changed = true;
        }
        if (mediaThumbUrl != null) {
            mediaThumbUrl = null;
            changed = true;
        }
        if (project != null) {
            project = null;
            changed = true;
        }
        if (subprojectId != null) {
            subprojectId = null;
            changed = true;
        }
        if (subSubprojectId != null) {
            subSubprojectId = null;
            changed = true;
        }
        if (city != null) {
            city = null;
            changed = true;
        }
        if (title != null) {
            title = null;
            changed = true;
        }
        if (esolutionId != null) {
            esolutionId = null;
            changed = true;
        }
        if (street != null) {
            street = null;
            changed = true;
        }
        if (premiumPoi) {
            premiumPoi = false;
            changed = true;
        }
        if (gymShopEnabled) {
            gymShopEnabled = false;
            changed = true;
        }
        if (beaconsEnabled) {
            beaconsEnabled = false;
            changed = true;
        }
        return changed;
    }

    /**
     * The sub-subproject id if set, otherwise the subproject id
     */
    public String getDisplayProjectId(){

        // An id that Empty.isEmpty rejects falls through to the next one. If both are rejected,
        // null is returned.
        if (!Empty.isEmpty(subSubprojectId)) {
            return subSubprojectId;
        } else if (!Empty.isEmpty(subprojectId)) {
            return subprojectId;
        }
        return null;
    }

    /**
     * Builds a Poi from the stored fields. The media container is built from mediaUrl and
     * mediaThumbUrl.
     */
    public Poi toPoi(){
        Poi poi = new Poi(title, poiId);

        poi.setProject(project);
        poi.setMedia(MediaContainer.getMedia(mediaUrl, mediaThumbUrl, null));

        poi.setCity(city);
        // Removes a trailing " city" from the street. For example, street "Main St 5 Berlin" with
        // city "Berlin" gives idx 9 and the street "Main St 5". If no space comes before the city,
        // as with street "Berlin", idx is -1 and the full street is kept.
        if(!Empty.isEmpty(city) && street != null && street.endsWith(city)){
            int idx = street.indexOf(" " + city);
            if(idx>0) {
                poi.setStreet(street.substring(0, idx));
            } else {
                poi.setStreet(street);
            }
        } else {
            poi.setStreet(street);
        }
        return poi;
    }

    /**
     * Same order as getDisplayProjectId, but it falls back to one of two fixed project ids, chosen
     * by a BuildConfig flag. Because of that it never returns null.
     */
    public String getProjectIdOrDefault() {
        if (!Empty.isEmpty(subSubprojectId)) {
            return subSubprojectId;
        } else if (!Empty.isEmpty(subprojectId)) {
            return subprojectId;

        } else {
            if(BuildConfig.ALWAYS_TRUE) {
                return "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
            } else {
                return "prj::150e3fb0-b752-46f1-bd76-86908a429027";
            }
        }
    }

    public boolean hasValidProfession() {
        // Only influencer and athlete pass. Any other profession, including null, gives false.
        if (!(this.profession == Profession.influencer || this.profession == Profession.athlete)) {
            return false;
        }

        if (!Empty.isEmptyCollection(subProfessions)) {
            // Only the first element the iterator yields is checked, so with several entries the
            // one tested depends on the set's order. A name that findByName doesn't know counts as
            // valid. For example, athlete with an unknown sub-profession gives true.
            SubProfession s = SubProfession.findByName((String) subProfessions.iterator().next());
            return s == null || s.hasProfession(this.profession);
        }
        return true;
    }

    public boolean applyFacilities(References r) {

        HashMap<Field, Annotation> fieldMap = ReflectionUtils.getAnnotatedFieldMap(getClass(), Facility.class);
        if (Empty.isEmptyMap(fieldMap)) {
            return false;
        }

        // All three maps are keyed by the same annotated fields, so the size is used for each of
        // them.
        int size = fieldMap.size();

        HashMap<String, Field> fieldsByType = new HashMap(size);
        // current field values
        HashMap<Field, Boolean> realFacilities = new HashMap(size);
        // override based on memberGroups list
        HashMap<Field, Boolean> useFacilities = new HashMap(size);

        for (Map.Entry<Field, Annotation> e : fieldMap.entrySet()) {
            Field key = e.getKey();
            fieldsByType.put(((Facility)e.getValue()).value(), key);
            // Only this map's keys drive the write loop. The current value is read again there
            // before the comparison.
            realFacilities.put(key, (Boolean) ReflectionUtils.readFieldValue(this, key));
            // facilities not found in any active member group are set to false
            useFacilities.put(key, Boolean.FALSE);
        }

        // search in membergroups
        if (r != null && !Empty.isEmptyCollection(r.member_groups)) {
            outer:
            for (MemberGroup m : r.member_groups) {
                if (!m.is_active || Empty.isEmptyCollection(m.facilities)) {
                    continue;
                }
                for (Facilities f : m.facilities) {
                    // Removing the type makes the first active group that lists it decide its
                    // value, and later groups can't change it. For example, if group A lists scale
                    // as active and group B lists it as inactive, scale ends up true.
                    Field fld = fieldsByType.remove(f.facility_type);
                    if (fld != null) {
                        // use the value
                        useFacilities.put(fld, f.is_active);
                        // Once every annotated field has a value, the remaining groups are
                        // skipped.
                        if (Empty.isEmptyMap(fieldsByType)) {
                            break outer;
                        }
                    }
                }
            }
        }

        boolean modified = false;

        for (Map.Entry<Field, Boolean> e : realFacilities.entrySet()) {
            // Each key appears in both maps. Keys with no decided value are skipped.
            Boolean newVal = useFacilities.remove(e.getKey());
            if (newVal == null) {
                continue;
            }

            // compare with the current field value
            if (ReflectionUtils.readFieldValue(this, e.getKey()) != newVal) {
                // Written only when the value differs, so modified reports real changes.
                ReflectionUtils.writeField(this, e.getKey(), newVal);
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public void load() {
        // DBFlow's load fills the fields first, and only then is the flag set.
        super.load();
        loaded = true;
    }

    public void applyProjectSettings(ProjectSettings projectSettings, ProjectSettingsLoadResult r) {
        // A null projectSettings changes nothing. Otherwise r must be non-null, because any
        // differing flag sets r.pendingUpdateUserData. That flag is never cleared here.
        if (projectSettings == null) {
            return;
        }
        if (this.chatEnabled != projectSettings.enableChat) {
            this.chatEnabled = projectSettings.enableChat;
            r.pendingUpdateUserData = true;
        }
        if (this.beaconsEnabled != projectSettings.enableBeacons) {
            this.beaconsEnabled = projectSettings.enableBeacons;
            r.pendingUpdateUserData = true;
        }
        if (this.gymShopEnabled != projectSettings.enableGymShop) {
            this.gymShopEnabled = projectSettings.enableGymShop;
            r.pendingUpdateUserData = true;
        }
    }

    public boolean setRating(float avg) {
        // Exact float comparison. Only a different value counts as a change and returns true.
        if (this.rating != avg) {
            this.rating = avg;
            return true;
        }
        return false;
    }

    public boolean updateFromPoi(Poi poi, boolean full, ImageSize imageSize) {
        // The locals start as "" and 0, so a null poi empties every stored POI string and count
        // that differs from them.
        String poiId = "";
        String title = "";
        String newUrl = "", newThumbUrl = "", city = "", street = "";
        String project = "";
        String esolutionId = "";
        String subprojectId = "";
        String subSubprojectId = "";

        boolean hasSettings = false;
        boolean premiumPoi = false;

        boolean gymShopEnabled = false;
        // Boxed so that null can mean the POI had no sub-project settings. In that case the stored
        // chat and beacon flags stay as they are, while gymShopEnabled is still compared against
        // false.
        Boolean chatEnabled = null;
        Boolean beaconsEnabled = null;
        int checkinsNumber = 0;
        int maximumCheckinsNumber = 0;

        if (poi != null) {
            poiId = poi.getId();
            if (poi.getSettings() != null) {
                premiumPoi = poi.isPremiumPoi();
                hasSettings = true;
            }
            title = poi.getTitle();
            project = poi.getProject();
            subprojectId = poi.getRealSubprojectId();
            subSubprojectId = poi.getRealSubSubProjectId();

            newUrl = MediaUtils.getContainerThumbImage(poi.getMedia(), imageSize);
            newThumbUrl = MediaUtils.getContainerDefaultUrl(poi.getMedia());

            street = PoiUtils.formatPoiAddress(poi);
            city = poi.getCity();
            esolutionId = poi.esolution_id;

            checkinsNumber = poi.checkins_number;
            maximumCheckinsNumber = poi.maximum_checkins_number;
            // In non-full mode the sub-project flags are not read at all, and the stored ones are
            // not touched below.
            if (full) {
                SubProjectSettings subProjectSettings = poi.getSubProjectSettings();
                if (subProjectSettings != null) {
                    gymShopEnabled = subProjectSettings.enableGymShop;
                    beaconsEnabled = subProjectSettings.enableBeacons;
                    chatEnabled = poi.isStudioAllowChat(subProjectSettings);
                }
            }
        }
        /*
        Update only the changed ones
         */
        boolean changed = false;

        // Each field is assigned only when Compare.equalsOrBothEmpty reports a difference, so the
        // result is true only if some field really changed.
        if (!Compare.equalsOrBothEmpty(poiId, this.poiId)) {
            this.poiId = poiId;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(title, this.title)) {
            this.title = title;
            changed = true;
        }
        if (!Compare.equalsOrBothEmpty(newUrl, this.mediaUrl)) {
            this.mediaUrl = newUrl;
            changed = true;
        }
        if (checkinsNumber != this.checkinsNumber) {
            this.checkinsNumber = checkinsNumber;
            changed = true;
        }
        if (maximumCheckinsNumber != this.maximumCheckinsNumber) {
            this.maximumCheckinsNumber = maximumCheckinsNumber;
            changed = true;
        }
        if (!Compare.equalsOrBothEmpty(newThumbUrl, this.mediaThumbUrl)) {
            this.mediaThumbUrl = newThumbUrl;
            changed = true;
        }
        if (!Compare.equalsOrBothEmpty(project, this.project)) {
            this.project = project;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(subprojectId, this.subprojectId)) {
            this.subprojectId = subprojectId;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(subSubprojectId, this.subSubprojectId)) {
            this.subSubprojectId = subSubprojectId;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(esolutionId, this.esolutionId)) {
            this.esolutionId = esolutionId;
            changed = true;
        }

        if (!Compare.equalsOrBothEmpty(city, this.city)) {
            this.city = city;
            changed = true;
        }

        // premiumPoi is applied only when the POI had settings. A POI without settings leaves the
        // stored value unchanged.
        if (hasSettings && premiumPoi != this.premiumPoi) {
            this.premiumPoi = premiumPoi;
            changed = true;
        }
        if (!Compare.equalsOrBothEmpty(street, this.street)) {
            this.street = street;
            changed = true;
        }
        if (full) {
            if (gymShopEnabled != this.gymShopEnabled) {
                this.gymShopEnabled = gymShopEnabled;
                changed = true;
            }
            // Unboxing compares the values. A null keeps the current flag.
            if (chatEnabled != null && chatEnabled != this.chatEnabled) {
                this.chatEnabled = chatEnabled;
                changed = true;
            }
            if (beaconsEnabled != null && beaconsEnabled != this.beaconsEnabled) {
                this.beaconsEnabled = beaconsEnabled;
                changed = true;
            }
        }
        return changed;
    }


    /**
     * Builds the stored copy from a server Profile, which must be non-null. backup supplies the
     * POI block only when full is false. With null settings, the POI, facility and
     * training-settings steps are all skipped.
     */
    public UserProfileData(Profile profile, UserProfileData backup, boolean full) {
        this.profileId = profile.getId();
        // These defaults stand when settings or their sub-objects are missing. trainingGoal and
        // trainingLevel are overwritten from the profile further down in every case.
        trainingGoal = "";
        trainingLevel = "";
        sensorId = "";
        seekingTrainingPartner = false;

        nutritionStr = "";
        workoutStr = "";
        trainingHeartRate = 0;
        averageRating = 0;

        boolean hasPoi = false;
        UserSettings settings = profile.getSettings();
        if (settings != null) {
            Workout workout = settings.getWorkout();
            if(workout != null)
                seekingTrainingPartner = workout.seekForTrainingPartner;

            // For the meinmalle flavor, only the location is copied, into street. The POI,
            // facilities and backup handling below don't run for that flavor.
            if (BaseLorleTecApp.getProductFlavor() == BaseLorleTecApp.ProductFlavor.meinmalle) {
                if (settings.location != null) {
                    this.street = settings.location;
                }
            } else {
                if (BaseLorleTecApp.isFitnessFlavor()) {
                    nutritionStr = settings.nutrition_str;
                    workoutStr = settings.workout_str;
                    trainingHeartRate = settings.training_heart_rate;
                    sensorId = settings.sensor_id;
                }
                if (profile.getReferences() != null) {
                    if (profile.getReferences().getPoi() != null) {
                        // references/POI
                        updateFromPoi(profile.getReferences().getPoi(), false, null);
                        hasPoi = true;
                    }
                    applyFacilities(profile.getReferences());
                }
                // In full mode the POI id falls back to settings.studio, and then to profile.poi
                // after resetFields clears the POI block. In non-full mode the backup's POI block
                // replaces whatever updateFromPoi set above.
                if (full) {
                    if (!hasPoi && settings.studio != null) {
                        this.poiId = settings.studio._id;
                        hasPoi = true;
                    }
                    if (!hasPoi) {
                        resetFields();
                        if (!Empty.isEmpty(profile.poi) && !Compare.equalsOrBothEmpty(profile.poi, this.poiId)) {
                            this.poiId = profile.poi;
                        }
                    }
                } else if (backup != null) {
                    copyFrom(backup);
                }
            }
        }

        if (profile.rating != null) {
            averageRating = profile.rating.getAverage();
        }
        
        trainingGoal = profile.training_goal;
        trainingLevel = profile.training_level;

        fitpointNumber = profile.fitpoint_number;
        bodyScanIqId = profile.bodyscaniq_id;


        // MarketPlace
        this.profession = profile.profession;
        // A fresh HashSet copy, or null for an empty list. This keeps the rule that
        // hasValidProfession treats null and empty alike.
        this.subProfessions = Empty.isEmptyCollection(profile.sub_profession) ? null : new HashSet<>(profile.sub_profession);
        this.subSubProfessions = Empty.isEmptyCollection(profile.sub_sub_profession) ? null : new HashSet<>(profile.sub_sub_profession);
        this.showTrainingInfoData = profile.show_traininginfo_data;
        this.showVacationData = profile.show_vacation_data;
        // Start as "" and are overwritten only when profession_data exists.
        email = "";
        phone = "";
        websiteUrl = "";
        facebookUrl = "";
        instagramUrl = "";
        address = "";
        description = "";
        if (profile.profession_data != null) {
            email = profile.profession_data.email;
            phone = profile.profession_data.phone;
            websiteUrl = profile.profession_data.website_url;
            facebookUrl = profile.profession_data.facebook_url;
            instagramUrl = profile.profession_data.instagram_url;

            address = profile.profession_data.address;
            description = profile.profession_data.description;
        }
        // media
        advertisementImageUrl = "";
        this.bodyAfterImageUrl = "";
        this.bodyBeforeImageUrl = "";
        // The result is null-checked, and each media part falls back to "".
        MediaContainer mc = profile.getSafeMedia();
        if (mc != null) {
            if (mc.advertisement != null) {
                advertisementImageUrl = mc.advertisement.getImageUrl();
            }
            if (mc.body_before != null) {
                this.bodyBeforeImageUrl = mc.body_before.getNewImageUrl();
            }
            if (mc.body_after != null) {
                this.bodyAfterImageUrl = mc.body_after.getNewImageUrl();
            }
        }
        // Health Check
        contraindications = "";
        contraindicationsBodyCheck = "";
        preExistent = "";
        healthInsuranceNumber = "";
        shortText = "";
        favoriteSports = "";
        preferences = "";
        waistCircumference = 0f;
        HealthCheck healthCheck = profile.health_check;
        if (healthCheck != null) {
            healthInsuranceNumber = healthCheck.health_insurance_number;
            waistCircumference = healthCheck.waist_circumference;
            // Lists are joined into single strings for storage. preExistentIllnesses reverses this
            // for preExistent.
            contraindications = DBUtils.join(healthCheck.contraindications);
            contraindicationsBodyCheck = DBUtils.join(healthCheck.contraindications_body_check);
            preExistent = DBUtils.join(healthCheck.pre_existent);
        }
        // train2gether
        Train2gether t2g = profile.train2gether;
        if (t2g != null) {
            shortText = t2g.short_text;
            favoriteSports = DBUtils.join(t2g.favorite_sports);
            preferences = DBUtils.join(t2g.preferences);
        }
        // body mes
        BodyMeasurementSummary bm = profile.body_measurement;
        // Without a body measurement, all three values are reset to 0.
        if (bm != null) {
            this.bodyMeasurementValue = bm.getHeight();
            this.deprecatedBodyMeasurementValue = bm.getWeight();
            this.bodyMeasurementValue2 = bm.getFat();
        } else {
            this.bodyMeasurementValue = 0f;
            this.deprecatedBodyMeasurementValue = 0f;
            this.bodyMeasurementValue2 = 0f;
        }
    }

    @Override
    public void load(DatabaseWrapper wrapper) {
        // Same as the no-argument load, for loads that go through a given database wrapper.
        super.load(wrapper);
        loaded = true;
    }

    @Override
    public String getLastDeviceAddress() {
        // The address of the heart rate sensor last used.
        return sensorId;
    }

    public boolean isFlagSet() {
        return flag;
    }

    public ProfilePoi toProfilePoi() {
        // Carries only the POI id and title.
        return new ProfilePoi(poiId, title);
    }

    public boolean isEmpty() {
        // True for an object that has no profile id, such as one made by the no-arg constructor
        // and not yet loaded.
        return Empty.isEmpty(profileId);
    }

    public boolean differsFromAutoCopy(UserProfileData other) {
        // Compares only @AutoCopy fields. Changes to subSubprojectId, the POI flags, the check-in
        // counts, rating, profileId or accessCode don't count as a difference.
        return !ReflectionUtils.annotatedFieldsEqual(this, other, AutoCopy.class);
    }
}
