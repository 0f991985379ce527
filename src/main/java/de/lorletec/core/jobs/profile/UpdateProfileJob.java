/*
 * Turns the differences between an old and a new UserProfile into JSON patch operations and runs
 * them as a background job against the profile API. Each static builder compares one group of
 * fields with the Compare helpers and collects PatchModel entries. It then hands the list to
 * createJobFromPatches, which serializes the list into the request body and gives null when
 * nothing changed. The collect methods return the raw list so callers can merge groups. loadData
 * sends the profile body and then the private bank-account patches, and mirrors the results into
 * settings, preferences and the auth service. Flags set on the job after construction control that
 * last step.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.Address;
import de.lorletec.api.modelnoproguard.profile.AppearanceData;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.api.modelnoproguard.profile.BookingData;
import de.lorletec.api.modelnoproguard.profile.HealthCheck;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.modelnoproguard.profile.ProfessionData;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.db.utils.DBUtils;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.healthCheck.Contraindications;
import de.lorletec.core.model.healthCheck.ContraindicationsBc;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.Workout;
import de.lorletec.ui.community.Profession;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateProfileJob extends LSJob<String> {

    @Inject
    ProfileService profileService;
    @Inject
    Settings settings;
    /**
     * Kept as a list rather than a body because loadData either serializes it as a patch or, when
     * no private info exists yet, reads the first entry's value as a BankAccount.
     */
    public ArrayList<PatchModel> changesPrivate;
    /**
     * Set through requestSeekingPartnerUpdate; it makes loadData copy the returned seeking-partner
     * flag into the settings profile.
     */
    public boolean is_seeking_partner_change;
    /**
     * Set only by createCookieSettingsUpdate. updateCookies makes loadData write newCookies into
     * the preferences once the API has returned a profile.
     */
    public boolean updateCookies, newCookies;
    private String profileId;
    private RequestBody changesProfile;
    /**
     * Passed as the last argument to profileService.updateProfile. It is true by default and
     * cleared by the cookie and seeking-partner paths.
     */
    private boolean updateDB;

    /**
     * changesProfile may be null; loadData then skips the profile request and handles only
     * changesPrivate.
     */
    public UpdateProfileJob(String profileId, RequestBody changesProfile, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.changesProfile = changesProfile;
        updateDB = true;
    }

    /** Creates {@link de.lorletec.core.jobs.profile.UpdateProfileJob} for changing bank account details */
    public static UpdateProfileJob buildBankAccountUpdate(UserProfile oldProfile, UserProfile newProfile, BankAccount oldBank, BankAccount newBank, String eventId) {
        // Starts from the profession changes. j is null when there are none, so a bank-only edit
        // still needs the job created further down.
        UpdateProfileJob j = createProfileUpdateJob(oldProfile, newProfile, eventId);
        ArrayList<PatchModel> b = new ArrayList<>();

        // A first bank account is added at index 0 and marked as default. When newBank is null, no
        // bank patch is produced at all, so this method never removes an existing account.
        if (oldBank == null && newBank != null) {
            newBank.isDefault = true;
            b.add(PatchModel.add("bank_accounts/0", newBank));

        } else if (oldBank != null && newBank != null) {
            // Only account index 0 is patched, field by field. A pair that is equal or both empty
            // produces no patch.
            if (!Compare.equalsOrBothEmpty(oldBank.bankAccountOwner, newBank.bankAccountOwner)) {
                ApiUtils.addStringPatch(b, "bank_accounts/0/bank_account_owner", newBank.bankAccountOwner);
            }
            if (!Compare.equalsOrBothEmpty(oldBank.bankName, newBank.bankName)) {
                ApiUtils.addStringPatch(b, "bank_accounts/0/bank_name", newBank.bankName);
            }
            if (!Compare.equalsOrBothEmpty(oldBank.iban, newBank.iban)) {
                ApiUtils.addStringPatch(b, "bank_accounts/0/iban", newBank.iban);
            }
            if (!Compare.equalsOrBothEmpty(oldBank.bic, newBank.bic)) {
                ApiUtils.addStringPatch(b, "bank_accounts/0/bic", newBank.bic);
            }
        }

        // Example: profession unchanged and only the IBAN edited gives j == null and one patch. A
        // job with a null profile body is then created, and it carries only changesPrivate.
        if (!Empty.isEmpty(b)) {
            if (j == null) {
                j = new UpdateProfileJob(oldProfile.profileId, null, eventId);
            }
            j.changesPrivate = b;
        }
        return j;
    }

    public static UpdateProfileJob createJobFromPatches(ArrayList<PatchModel> list, String userId, String eventId) {
        // Each builder that funnels through here returns null when there is nothing to send, so
        // callers must check for null before scheduling.
        if (Empty.isEmpty(list)) {
            return null;
        }
        RequestBody body = ApiUtils.defaultGsonToBody(list, false);
        // A serialization that yields no body is treated the same as an empty list.
        if (body == null) {
            return null;
        }
        return new UpdateProfileJob(userId, body, eventId);
    }

    public static UpdateProfileJob createBookingDataUpdate(UserProfile oldProfile, UserProfile newProfile, String eventId) {
        ArrayList<PatchModel> list = new ArrayList<>();

        // Both profiles need a non-null appearanceData. Either booking field changing sends a
        // complete BookingData holding both new values.
        boolean updated = !Compare.equalsOrBothEmpty(oldProfile.appearanceData.booking_phone, newProfile.appearanceData.booking_phone);
        updated = updated || !Compare.equalsOrBothEmpty(oldProfile.appearanceData.booking_contact_person, newProfile.appearanceData.booking_contact_person);
        if (updated) {
            BookingData bd = new BookingData();
            bd.phone = newProfile.appearanceData.booking_phone;
            bd.contact_person = newProfile.appearanceData.booking_contact_person;
            list.add(new PatchModel("booking_data", bd));
        }

        return createJobFromPatches(list, oldProfile.profileId, eventId);
    }

    public static UpdateProfileJob createProfileDetailsUpdate(UserProfile old, UserProfile np, String eventId) {
        ArrayList<PatchModel> list = new ArrayList<>();
        if (!Compare.equalsOrBothEmpty(old.salutation, np.salutation)) {
            list.add(new PatchModel("salutation", np.salutation));
        }
        if (!Compare.equalsOrBothEmpty(old.hometown, np.hometown)) {
            list.add(new PatchModel("settings/hometown", np.hometown));
        }
        // A changed health insurance number resends the whole health_check object built from the
        // new profile.
        if (!Compare.equalsOrBothEmpty(old.profileData.healthInsuranceNumber, np.profileData.healthInsuranceNumber)) {
            addHealthCheckPatch(list, np);
        }
        // Any of the five address fields changing sends a complete Address, so the unchanged
        // fields are resent with their new-profile values.
        if (!Compare.equalsOrBothEmpty(old.city, np.city) || !Compare.equalsOrBothEmpty(old.country, np.country)
                || !Compare.equalsOrBothEmpty(old.addressLine, np.addressLine) || !Compare.equalsOrBothEmpty(old.zip, np.zip)
                || !Compare.equalsOrBothEmpty(old.phone, np.phone)) {
            Address a = new Address();
            a.city = np.city;
            a.country = np.country;
            a.address = np.addressLine;
            a.phone = np.phone;
            a.zip = np.zip;
            list.add(PatchModel.change("address", a));
        }
        if (!Compare.equalsOrBothEmpty(old.whatsappNumber, np.whatsappNumber)) {
            ApiUtils.addStringPatch(list, "whatsapp_number", np.whatsappNumber);
        }
        if (!Compare.equalsOrBothEmpty(old.contactEmail, np.contactEmail)) {
            ApiUtils.addStringPatch(list, "contact_email", np.contactEmail);
        }

        // Returns null early for no changes, the same result createJobFromPatches would give.
        if (Empty.isEmpty(list)) {
            return null;
        }

        return createJobFromPatches(list, old.profileId, eventId);
    }

    /** Updates the cookie preference in the API and, after success, in the local preferences */
    public static UpdateProfileJob createCookieSettingsUpdate(String profileId, boolean b, String eventId) {
        ArrayList<PatchModel> list = new ArrayList<>();

        // The API flag is the inverse of the argument: b true (cookies enabled) sends ga_disabled
        // false.
        list.add(new PatchModel("settings/ga_disabled", !b));

        UpdateProfileJob j = createJobFromPatches(list, profileId, eventId);
        // The list always holds one patch, so j is null only if serialization fails.
        if (j != null) {
            // The profile DB update is skipped and publishResult is turned off; loadData writes
            // the cookie choice to the preferences instead.
            j.updateDB = false;
            j.updateCookies = true;
            j.newCookies = b;
            j.publishResult = false;
        }

        return j;
    }

    private static void addHealthCheckPatch(ArrayList<PatchModel> list, UserProfile n) {
        HealthCheck hc = new HealthCheck();

        // The stored contraindications are split into a list, and any entry that Contraindications
        // does not recognise is dropped. Example: three split entries with one unknown leave two
        // in hc.contraindications.
        ArrayList<String> ci = DBUtils.splitToList(n.profileData.contraindications);
        if (!Empty.isEmpty(ci)) {
            for (Iterator<String> i = ci.iterator(); i.hasNext(); ) {
                String item = i.next();
                if (!Contraindications.hasItem(item)) {
                    // Removal goes through the iterator; calling ci.remove inside this loop would
                    // throw ConcurrentModificationException.
                    i.remove();
                }
            }
        }

        // Same filtering for the body-check contraindications, checked against ContraindicationsBc
        // instead.
        ArrayList<String> cibc = DBUtils.splitToList(n.profileData.contraindicationsBodyCheck);
        if (!Empty.isEmpty(cibc)) {
            for (Iterator<String> i = cibc.iterator(); i.hasNext(); ) {
                String item = i.next();
                if (!ContraindicationsBc.hasItem(item)) {
                    i.remove();
                }
            }
        }

        // The patch carries every health field from the new profile, whichever field triggered it.
        hc.waist_circumference = n.profileData.waistCircumference;
        hc.health_insurance_number = n.profileData.healthInsuranceNumber;
        hc.contraindications = ci;
        hc.contraindications_body_check = cibc;
        hc.pre_existent = n.profileData.preExistentIllnesses();

        list.add(new PatchModel("health_check", hc));
    }

    public static LSJob createMusclesUpdate(UserProfile oldProfile, UserProfile newProfile, String eventId) {
        // A non-empty bodycheckId chooses the route. With a bodycheck, muscle changes go through a
        // BodycheckJob; otherwise they go out as appearance_data patches, so the return type is
        // the general LSJob.
        if (!Empty.isEmptyString(oldProfile.appearanceData.bodycheckId)) {
            final UserProfileAppearanceData old = oldProfile.appearanceData;
            final UserProfileAppearanceData nap = newProfile.appearanceData;
            // Null is returned only when all five muscle groups compare equal.
            boolean noUpdate = Compare.objectsEqual(old.left_arm_muscles, nap.left_arm_muscles)
                    && Compare.objectsEqual(old.right_arm_muscles, nap.right_arm_muscles)
                    && Compare.objectsEqual(old.left_leg_muscles, nap.left_leg_muscles)
                    && Compare.objectsEqual(old.right_leg_muscles, nap.right_leg_muscles)
                    && Compare.objectsEqual(old.torso_muscles, nap.torso_muscles);
            if (noUpdate) {
                return null;
            }

            // with an existing bodycheck, muscle changes are sent through a bodycheck job
            return BodycheckJob.params(eventId)
                    .setAction(2)
                    .setAppearanceData(nap)
                    .createJob();

        } else {
            // The result is checked with isEmpty, so getChangedFields must return a non-null list.
            ArrayList<PatchModel> patch = ApiUtils.getChangedFields(
                    "appearance_data/",
                    oldProfile.appearanceData,
                    newProfile.appearanceData,
                    "left_arm_muscles",
                    "right_arm_muscles",
                    "left_leg_muscles",
                    "right_leg_muscles",
                    "torso_muscles"
            );
            if (!patch.isEmpty()) {
                // Every non-empty appearance_data patch list in this class ends with a remove of
                // appearance_data/dummy.
                patch.add(PatchModel.remove("appearance_data/dummy"));
            }
            return createJobFromPatches(patch, oldProfile.profileId, eventId);
        }
    }

    public static UpdateProfileJob createAppearanceDataUpdate(UserProfile oldProfile, UserProfile newProfile, String eventId) {
        ArrayList<PatchModel> patch = ApiUtils.getChangedFields(
                "appearance_data/",
                oldProfile.appearanceData,
                newProfile.appearanceData,
                "eye_color",
                "height",
                "hair_color",
                "body_measurements",
                "clothing_size",
                "shoe_size",
                "sports",
                "tattoos",
                "piercings",
                "language"
        );
        if (!patch.isEmpty()) {
            patch.add(PatchModel.remove("appearance_data/dummy"));
        }
        return createJobFromPatches(patch, oldProfile.profileId, eventId);
    }

    public static ArrayList<PatchModel> collectProfileChanges(UserProfile oldProfile, UserProfile newProfile) {
        final ArrayList<PatchModel> b = new ArrayList<>();
        // Only a switch from pro to non-pro removes the four profession keys; a switch to pro adds
        // nothing here.
        if (!newProfile.isPro && oldProfile.isPro) {
            b.add(PatchModel.remove("profession"));
            b.add(PatchModel.remove("profession_data"));
            b.add(PatchModel.remove("sub_profession"));
            b.add(PatchModel.remove("sub_sub_profession"));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.profileData.trainingGoal, newProfile.profileData.trainingGoal)) {
            b.add(new PatchModel("training_goal", newProfile.profileData.trainingGoal));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.profileData.trainingLevel, newProfile.profileData.trainingLevel)) {
            b.add(new PatchModel("training_level", newProfile.profileData.trainingLevel));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.firstName, newProfile.firstName)) {
            b.add(new PatchModel("first_name", newProfile.firstName));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.lastName, newProfile.lastName)) {
            b.add(new PatchModel("last_name", newProfile.lastName));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.username, newProfile.username)) {
            b.add(new PatchModel("username", newProfile.username));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.memberId, newProfile.memberId)) {
            b.add(new PatchModel("member_id", newProfile.memberId));
        }
        // Boolean flags are compared with !=, so any flip is sent. String fields use
        // equalsOrBothEmpty, so null and empty count as equal.
        if (oldProfile.isOver16 != newProfile.isOver16) {
            b.add(new PatchModel("is_over_16", newProfile.isOver16));
        }
        if (oldProfile.hideFromCommunity != newProfile.hideFromCommunity) {
            b.add(new PatchModel("hide_from_community", newProfile.hideFromCommunity));
        }
        if (oldProfile.profileData.showVacationData != newProfile.profileData.showVacationData) {
            b.add(new PatchModel("show_vacation_data", newProfile.profileData.showVacationData));
        }

        // Appends the birthdate, gender, country and language patches to the same list. A country
        // change therefore appears twice: as the top-level country patch and inside the address
        // object below.
        addPersonalChanges(oldProfile, newProfile, b);
        if (!Compare.equalsOrBothEmpty(oldProfile.hometown, newProfile.hometown)) {
            b.add(new PatchModel("settings/hometown", newProfile.hometown));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.profileData.healthInsuranceNumber, newProfile.profileData.healthInsuranceNumber)) {
            addHealthCheckPatch(b, newProfile);
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.city, newProfile.city) || !Compare.equalsOrBothEmpty(oldProfile.country, newProfile.country)
                || !Compare.equalsOrBothEmpty(oldProfile.addressLine, newProfile.addressLine) || !Compare.equalsOrBothEmpty(oldProfile.zip, newProfile.zip)
                || !Compare.equalsOrBothEmpty(oldProfile.phone, newProfile.phone)) {
            Address a = new Address();
            a.city = newProfile.city;
            a.country = newProfile.country;
            a.address = newProfile.addressLine;
            a.phone = newProfile.phone;
            a.zip = newProfile.zip;
            b.add(PatchModel.change("address", a));
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.whatsappNumber, newProfile.whatsappNumber)) {
            ApiUtils.addStringPatch(b, "whatsapp_number", newProfile.whatsappNumber);
        }
        if (!Compare.equalsOrBothEmpty(oldProfile.contactEmail, newProfile.contactEmail)) {
            ApiUtils.addStringPatch(b, "contact_email", newProfile.contactEmail);
        }
        // lookingFor is compared with objectsEqual rather than equalsOrBothEmpty, so null and an
        // empty value count as a change.
        if (!Compare.objectsEqual(oldProfile.lookingFor, newProfile.lookingFor)) {
            b.add(new PatchModel("settings/looking_for", newProfile.lookingFor));
        }
        // The list is returned even when empty, and no job is built. Unlike
        // collectProfessionChanges, this method never returns null.
        return b;
    }

    public static UpdateProfileJob createNotificationsUpdate(Date d, String userId, String eventId) {
        ArrayList<PatchModel> b = new ArrayList<>();
        // The Date goes into the patch unformatted; its JSON form is whatever the serializer in
        // createJobFromPatches produces.
        b.add(new PatchModel("notifications_last_received", d));
        return createJobFromPatches(b, userId, eventId);
    }

    public static ArrayList<PatchModel> collectNutritionChanges(UserProfile oldProfile, UserProfile newProfile) {
        ArrayList<PatchModel> p = ApiUtils.getChangedFields("appearance_data/",
                oldProfile.appearanceData,
                newProfile.appearanceData,
                "nutrition_style"
        );
        // Only nutrition_style is diffed; the dummy remove is added only when it changed.
        if (!p.isEmpty()) {
            p.add(PatchModel.remove("appearance_data/dummy"));
        }

        return p;
    }

    public static UpdateProfileJob createPrivacySettingsUpdate(UserProfile oldProfile, UserProfile newProfile, boolean oldCookies, boolean newCookies, String eventId) {
        final ArrayList<PatchModel> b = new ArrayList<>();

        if (oldProfile.hideFromCommunity != newProfile.hideFromCommunity) {
            b.add(new PatchModel("hide_from_community", newProfile.hideFromCommunity));
        }
        if (oldProfile.shareDataToGym != newProfile.shareDataToGym) {
            b.add(new PatchModel("share_data_to_gym", newProfile.shareDataToGym));
        }
        if (oldProfile.profileData.showTrainingInfoData != newProfile.profileData.showTrainingInfoData) {
            b.add(new PatchModel("show_traininginfo_data", newProfile.profileData.showTrainingInfoData));
        }
        if (oldProfile.profileData.showVacationData != newProfile.profileData.showVacationData) {
            b.add(new PatchModel("show_vacation_data", newProfile.profileData.showVacationData));
        }
        if (oldCookies != newCookies) {
            b.add(new PatchModel("settings/ga_disabled", !oldCookies));
        }

        return createJobFromPatches(b, oldProfile.profileId, eventId);
    }

    public static ArrayList<PatchModel> collectProfessionChanges(UserProfile old, UserProfile np) {
        final ArrayList<PatchModel> b = new ArrayList<>();

        if (old.isPro != np.isPro) {
            // is_professional is sent on any flip; the removal of profession keys when the profile
            // leaves pro happens in collectProfileChanges.
            b.add(new PatchModel("is_professional", np.isPro));
        }
        if (!Compare.equalsOrBothEmpty(old.salutation, np.salutation)) {
            b.add(new PatchModel("salutation", np.salutation));
        }
        if (!Compare.equalsOrBothEmpty(old.profileData.nutritionStr, np.profileData.nutritionStr)) {
            b.add(new PatchModel("settings/nutrition_str", np.profileData.nutritionStr));
        }
        if (!Compare.equalsOrBothEmpty(old.profileData.workoutStr, np.profileData.workoutStr)) {
            b.add(new PatchModel("settings/workout_str", np.profileData.workoutStr));
        }
        // Any of seven contact fields changing resends the whole profession_data object with all
        // seven values.
        if (!Compare.equalsOrBothEmpty(old.profileData.email, np.profileData.email)
                || !Compare.equalsOrBothEmpty(old.profileData.phone, np.profileData.phone)
                || !Compare.equalsOrBothEmpty(old.profileData.websiteUrl, np.profileData.websiteUrl)
                || !Compare.equalsOrBothEmpty(old.profileData.facebookUrl, np.profileData.facebookUrl)
                || !Compare.equalsOrBothEmpty(old.profileData.instagramUrl, np.profileData.instagramUrl)
                || !Compare.equalsOrBothEmpty(old.profileData.address, np.profileData.address)
                || !Compare.equalsOrBothEmpty(old.profileData.description, np.profileData.description)) {
            ProfessionData pd = new ProfessionData();

            pd.email = np.profileData.email;
            pd.phone = np.profileData.phone;
            pd.website_url = np.profileData.websiteUrl;
            pd.facebook_url = np.profileData.facebookUrl;
            pd.instagram_url = np.profileData.instagramUrl;
            pd.address = np.profileData.address;
            pd.description = np.profileData.description;

            b.add(new PatchModel("profession_data", pd));
        }
        if (!Compare.equalsOrBothEmpty(old.appearanceData.sports, np.appearanceData.sports)) {
            AppearanceData ad = new AppearanceData();
            ad.sports = np.appearanceData.sports;
            // The patch uses add when the old sports value was empty and change otherwise. The
            // AppearanceData sent carries only sports.
            PatchModel e = Empty.isEmptyString(old.appearanceData.sports)
                    ? PatchModel.add("appearance_data", ad)
                    : PatchModel.change("appearance_data", ad);
            b.add(e);
        }

        // Profession fields are diffed only while the new profile is pro.
        if (np.isPro) {
            if (!Compare.objectsEqual(old.profileData.profession, np.profileData.profession)) {
                b.add(new PatchModel("profession", np.profileData.profession));
            }

            // Only influencer and athlete keep sub-professions, compared with sameStrings. For any
            // other profession, previously stored sub-professions and sub-sub-professions are
            // removed.
            if (np.profileData.profession == Profession.influencer
                    || np.profileData.profession == Profession.athlete) {
                if (!Compare.sameStrings(old.profileData.subProfessions, np.profileData.subProfessions)) {
                    b.add(new PatchModel("sub_profession", np.profileData.subProfessions));
                }
                if (!Compare.sameStrings(old.profileData.subSubProfessions, np.profileData.subSubProfessions)) {
                    b.add(new PatchModel("sub_sub_profession", np.profileData.subSubProfessions));
                }
            } else {
                if (!Empty.isEmpty(old.profileData.subProfessions)) {
                    b.add(PatchModel.remove("sub_profession"));
                }
                if (!Empty.isEmpty(old.profileData.subSubProfessions)) {
                    b.add(PatchModel.remove("sub_sub_profession"));
                }
            }
        }

        // Returns null, not an empty list, when nothing changed. createProfileUpdateJob passes the
        // result straight into createJobFromPatches.
        if (Empty.isEmpty(b)) {
            return null;
        }
        return b;
    }

    public static UpdateProfileJob createTrainingSettingsUpdate(UserProfile old, UserProfile np, String eventId) {
        ArrayList<PatchModel> list = new ArrayList<>();

        // Toggling the flag sends a whole settings/workout object; turning it off also removes the
        // train2gether block.
        if (old.profileData.seekingTrainingPartner != np.profileData.seekingTrainingPartner) {
            list.add(new PatchModel("settings/workout", new Workout(np.profileData.seekingTrainingPartner)));
            if (!np.profileData.seekingTrainingPartner) {
                list.add(PatchModel.remove("train2gether"));
            }
        }
        // The train2gether fields are diffed only while the new profile is seeking.
        // favorite_sports and preferences are compared as stored strings but sent as split lists.
        if (np.profileData.seekingTrainingPartner) {
            if (!Compare.equalsOrBothEmpty(old.profileData.shortText, np.profileData.shortText)) {
                list.add(new PatchModel("train2gether/short_text", np.profileData.shortText));
            }
            if (!Compare.equalsOrBothEmpty(old.profileData.favoriteSports, np.profileData.favoriteSports)) {
                list.add(new PatchModel("train2gether/favorite_sports", DBUtils.splitToList(np.profileData.favoriteSports)));
            }
            if (!Compare.equalsOrBothEmpty(old.profileData.preferences, np.profileData.preferences)) {
                list.add(new PatchModel("train2gether/preferences", DBUtils.splitToList(np.profileData.preferences)));
            }
        }
        if (!Compare.equalsOrBothEmpty(old.profileData.bodyScanIqId, np.profileData.bodyScanIqId)) {
            list.add(new PatchModel("bodyscaniq_id", np.profileData.bodyScanIqId));
        }
        if (!Compare.equalsOrBothEmpty(old.profileData.sensorId, np.profileData.sensorId)) {
            list.add(new PatchModel("settings/sensor_id", np.profileData.sensorId));
        }
        if (!Compare.objectsEqual(old.profileData.trainingHeartRate, np.profileData.trainingHeartRate)) {
            list.add(new PatchModel("settings/training_heart_rate", np.profileData.trainingHeartRate));
        }
        if (old.profileData.showVacationData != np.profileData.showVacationData) {
            list.add(new PatchModel("show_vacation_data", np.profileData.showVacationData));
        }
        // Any of these four health fields changing resends the full health_check patch, with the
        // same filtering as in addHealthCheckPatch.
        if (!Compare.equalsOrBothEmpty(old.profileData.contraindications, np.profileData.contraindications)
                || !Compare.equalsOrBothEmpty(old.profileData.contraindicationsBodyCheck, np.profileData.contraindicationsBodyCheck)
                || !Compare.equalsOrBothEmpty(old.profileData.preExistent, np.profileData.preExistent)
                || !Compare.objectsEqual(old.profileData.waistCircumference, np.profileData.waistCircumference)
        ) {
            addHealthCheckPatch(list, np);
        }

        ArrayList<PatchModel> patch = ApiUtils.getChangedFields("appearance_data/",
                old.appearanceData,
                np.appearanceData,
                "water",
                "muscle_mass",
                "fat_mass",
                "fat_visceral"
        );
        // The body-composition patches, followed by the dummy remove, are appended so they go in
        // the same request as the other training settings.
        if (!patch.isEmpty()) {
            patch.add(PatchModel.remove("appearance_data/dummy"));
            list.addAll(patch);
        }

        return createJobFromPatches(list, old.profileId, eventId);
    }

    private static void addPersonalChanges(UserProfile old, UserProfile np, ArrayList<PatchModel> b) {
        // A cleared birthdate or gender becomes a remove operation rather than a null value. A set
        // birthdate is sent as an ISO date string, and a set gender as its settings value.
        if (!Compare.objectsEqual(old.birthdate, np.birthdate)) {
            if (np.birthdate == null) {
                b.add(PatchModel.remove("birthdate"));
            } else {
                b.add(new PatchModel("birthdate", DateUtils.formatIsoDate(np.birthdate)));
            }
        }
        if (!Compare.objectsEqual(old.gender, np.gender)) {
            if (np.gender == null) {
                b.add(PatchModel.remove("settings/gender"));
            } else {
                b.add(new PatchModel("settings/gender", np.gender.getSettingsValue()));
            }
        }
        if (!Compare.equalsOrBothEmpty(old.country, np.country)) {
            b.add(new PatchModel("country", np.country));
        }
        if (!Compare.equalsOrBothEmpty(old.language, np.language)) {
            b.add(new PatchModel("language", np.language));
        }
    }

    @Override
    protected String loadData() {
        // changesProfile is null for jobs built in buildBankAccountUpdate when no profession
        // changes exist.
        if (changesProfile != null) {
            Profile p = profileService.updateProfile(profileId, changesProfile, updateDB);
            // The seeking-partner and cookie follow-ups run only when the service returned a
            // profile.
            if (p != null) {

                if (is_seeking_partner_change) {
                    boolean b = p.isSeekingPartner();
                    // Settings are written only when the returned flag differs from the cached
                    // one, so updateUserProfileData is not called for nothing.
                    if (b != settings.getUserProfile().seekingTrainingPartner) {
                        settings.getUserProfile().seekingTrainingPartner = b;
                        settings.updateUserProfileData();
                    }
                }

                if (updateCookies) {
                    // COOKIES_ENABLED_SEND records that the choice reached the API; apply commits
                    // the edits asynchronously.
                    prefs.edit()
                            .putBoolean("COOKIES_ENABLED_SEND", true)
                            .putBoolean("COOKIES_ENABLED", newCookies)
                            .apply();
                }
            }
        }

        if (changesPrivate != null) {
            // The existing private info is fetched first to decide between creating a record and
            // patching it.
            PrivateInfo privateInfo = profileService.getPrivateInfo(profileId, "_id");

            if (privateInfo == null) {
                privateInfo = new PrivateInfo();

                privateInfo.bankAccounts = new ArrayList<>(1);
                // changesPrivate.get(0).value must be a BankAccount here. That holds for the add
                // patch buildBankAccountUpdate creates for a first account.
                privateInfo.bankAccounts.add((BankAccount) changesPrivate.get(0).value);

                privateInfo = profileService.createPrivateInfo(ApiUtils.defaultGsonToBody(privateInfo, false));

            } else {
                // Otherwise the whole patch list is sent against the id of the existing record.
                privateInfo = profileService.updatePrivateInfo(privateInfo.id, ApiUtils.defaultGsonToBody(changesPrivate, false));
            }

            // The created or updated private info is handed to authService in both branches.
            authService.updatePrivateData(privateInfo);
        }

        // The String result is always null; createEvent supplies the OnUpdateProfileEvent for this
        // job's eventId.
        return null;
    }

    /**
     * Must be called before the job runs, because loadData reads both flags.
     */
    public void requestSeekingPartnerUpdate() {
        // sync the seeking-partner flag into the settings instead of updating the local DB
        is_seeking_partner_change = true;
        updateDB = false;
    }

    /**
     * Builds a job from collectProfessionChanges only; no other field group is included.
     */
    public static UpdateProfileJob createProfileUpdateJob(UserProfile oldProfile, UserProfile newProfile, String eventId) {
        ArrayList<PatchModel> b = collectProfessionChanges(oldProfile, newProfile);

        return createJobFromPatches(b, oldProfile.profileId, eventId);
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new OnUpdateProfileEvent(eventId);
    }
}
