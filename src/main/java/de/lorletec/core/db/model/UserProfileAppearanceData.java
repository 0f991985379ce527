/*
 * Stores one user's appearance, follower counts, booking contact and body-composition values as a
 * DBFlow row, filled either from a Profile through fillFromProfile or from a body check through
 * setBodycheck. Both fill methods reset hasChanges, route every tracked field through checkAndSet
 * and return the flag, so callers can tell whether anything needs saving. A non-empty bodycheckId
 * marks the composition values as coming from a body check, and fillFromProfile then leaves them
 * alone. toAppearance turns the stored descriptive and composition values back into an
 * AppearanceData.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.profile.AppearanceData;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.ClothSize;
import de.lorletec.api.modelnoproguard.profile.EyeColor;
import de.lorletec.api.modelnoproguard.profile.HairColor;
import de.lorletec.api.modelnoproguard.profile.ShoeSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.user.Profile;

public class UserProfileAppearanceData extends BaseModel {

    public String id;

    public int ig_count;
    public int fb_count;

    public EyeColor eye_color;
    public int height;
    public HairColor hair_color;
    public String body_measurements;
    public ClothSize clothing_size;
    public ShoeSizes shoe_size;
    public String nutrition_style;
    public String sports;
    public String language;
    public String tattoos;
    public String piercings;

    public float water;
    public float fat_mass;
    public float fat_visceral;
    public float fat_essential;
    public float fat_reserve;
    public float muscle_mass;

    public float left_arm_muscles;
    public float right_arm_muscles;
    public float left_leg_muscles;
    public float right_leg_muscles;
    public float torso_muscles;

    public String booking_phone;
    public String booking_contact_person;

    /**
     * When non-empty, water, fat mass, muscle mass, visceral value and limb/torso values belong to
     * the body check and are protected from fillFromProfile.
     */
    public String bodycheckId;
    public float weight;

    /**
     * Kept out of the table; it only carries the result of the latest fill call.
     */
    @ColumnIgnore
    public boolean hasChanges;

    /**
     * DBFlow needs a public no-argument constructor to create rows when loading them.
     */
    public UserProfileAppearanceData() {
    }

    // Returns the new value and flags a change when it differs from the current one
    private <T> T checkAndSet(T current, T fromProfile) {

        // On equality the current instance is kept, and hasChanges is left untouched, so it can
        // only go from false to true here.
        if (Compare.objectsOrStringsEqual(current, fromProfile)) {
            return current;
        }

        hasChanges = true;
        return fromProfile;
    }

    public boolean fillFromProfile(Profile profile) {

        // Reset first because checkAndSet only ever sets the flag; without this, a change from an
        // earlier call would leak into this result.
        hasChanges = false;

        id = checkAndSet(id, profile.getId());

        // Null fan counts become 0 so unboxing cannot throw, e.g. a stored 0 and a null
        // ig_fan_count compare equal and count as no change.
        ig_count = checkAndSet(ig_count, profile.ig_fan_count == null ? 0 : profile.ig_fan_count);
        fb_count = checkAndSet(fb_count, profile.fb_fan_count == null ? 0 : profile.fb_fan_count);

        if (profile.appearance_data != null) {
            eye_color = checkAndSet(eye_color, profile.appearance_data.eye_color);
            // The profile height is rounded to a whole number, e.g. 172.6 becomes 173, 172.4
            // becomes 172.
            height = checkAndSet(height, Math.round(profile.appearance_data.height));
            hair_color = checkAndSet(hair_color, profile.appearance_data.hair_color);
            body_measurements = checkAndSet(body_measurements, profile.appearance_data.body_measurements);
            clothing_size = checkAndSet(clothing_size, profile.appearance_data.clothing_size);
            shoe_size = checkAndSet(shoe_size, profile.appearance_data.shoe_size);
            nutrition_style = checkAndSet(nutrition_style, profile.appearance_data.nutrition_style);
            sports = checkAndSet(sports, profile.appearance_data.sports);
            language = checkAndSet(language, profile.appearance_data.language);
            tattoos = checkAndSet(tattoos, profile.appearance_data.tattoos);
            piercings = checkAndSet(piercings, profile.appearance_data.piercings);

            // These two are copied directly, outside checkAndSet, so a difference in them alone
            // does not make the method return true.
            fat_essential = profile.appearance_data.getFatEssential();
            fat_reserve = profile.appearance_data.getFatReserve();

            // Composition values come from the profile only when no body check is linked;
            // otherwise the values written by setBodycheck stay.
            if (Empty.isEmpty(bodycheckId)) {
                water = checkAndSet(water, profile.appearance_data.getWater());
                fat_mass = checkAndSet(fat_mass, profile.appearance_data.getFatMass());
                muscle_mass = checkAndSet(muscle_mass, profile.appearance_data.getMuscleMass());
                fat_visceral = checkAndSet(fat_visceral, profile.appearance_data.getFatVisceral());
                left_arm_muscles = checkAndSet(left_arm_muscles, profile.appearance_data.getLeftArmMuscles());
                right_arm_muscles = checkAndSet(right_arm_muscles, profile.appearance_data.getRightArmMuscles());
                left_leg_muscles = checkAndSet(left_leg_muscles, profile.appearance_data.getLeftLegMuscles());
                right_leg_muscles = checkAndSet(right_leg_muscles, profile.appearance_data.getRightLegMuscles());
                torso_muscles = checkAndSet(torso_muscles, profile.appearance_data.getTorsoMuscles());
            }
        } else {
            // A profile without appearance data clears every descriptive field to null or 0, and
            // each field that held a value counts as a change.
            eye_color = checkAndSet(eye_color, null);
            height = checkAndSet(height, 0);
            hair_color = checkAndSet(hair_color, null);
            body_measurements = checkAndSet(body_measurements, null);
            clothing_size = checkAndSet(clothing_size, null);
            shoe_size = checkAndSet(shoe_size, null);
            nutrition_style = checkAndSet(nutrition_style, null);
            sports = checkAndSet(sports, null);
            language = checkAndSet(language, null);
            tattoos = checkAndSet(tattoos, null);
            piercings = checkAndSet(piercings, null);
            fat_essential = checkAndSet(fat_essential, 0F);
            fat_reserve = checkAndSet(fat_reserve, 0F);

            // The same body-check rule applies when clearing: linked body-check values are not
            // zeroed.
            if (Empty.isEmpty(bodycheckId)) {
                water = checkAndSet(water, 0F);
                fat_mass = checkAndSet(fat_mass, 0F);
                muscle_mass = checkAndSet(muscle_mass, 0F);
                fat_visceral = checkAndSet(fat_visceral, 0F);
                left_arm_muscles = checkAndSet(left_arm_muscles, 0F);
                right_arm_muscles = checkAndSet(right_arm_muscles, 0F);
                left_leg_muscles = checkAndSet(left_leg_muscles, 0F);
                right_leg_muscles = checkAndSet(right_leg_muscles, 0F);
                torso_muscles = checkAndSet(torso_muscles, 0F);
            }
        }
        // Booking contact is cleared to null when the profile has no booking data, the same way as
        // appearance fields.
        if (profile.booking_data != null) {

            booking_phone = checkAndSet(booking_phone, profile.booking_data.phone);
            booking_contact_person = checkAndSet(booking_contact_person, profile.booking_data.contact_person);

        } else {
            booking_phone = checkAndSet(booking_phone, null);
            booking_contact_person = checkAndSet(booking_contact_person, null);
        }

        return hasChanges;
    }

    /**
     * Only these descriptive fields decide emptiness; nutrition_style, counts, booking data and
     * all body-composition numbers are not consulted.
     */
    public boolean isEmpty() {
        return eye_color == null
                && height == 0
                && hair_color == null
                && Empty.isEmpty(body_measurements)
                && clothing_size == null
                && shoe_size == null
                && Empty.isEmpty(sports)
                && Empty.isEmpty(language)
                && Empty.isEmpty(tattoos)
                && Empty.isEmpty(piercings);
    }

    /**
     * Weight is only touched when a measurement is passed; with a null bodycheck the link is
     * cleared but the composition values are kept, and the next fillFromProfile will then
     * overwrite them from the profile.
     */
    public boolean setBodycheck(Bodycheck bodycheck, BodyMeasurement bodyMeasurementWEIGHT) {

        hasChanges = false;

        if (bodycheck == null) {
            bodycheckId = checkAndSet(bodycheckId, null);
            if (bodyMeasurementWEIGHT != null) {
                weight = checkAndSet(weight, bodyMeasurementWEIGHT.value);
            }
        } else {
            bodycheckId = checkAndSet(bodycheckId, bodycheck._id);
            if (bodyMeasurementWEIGHT != null) {
                // after is strict, so on equal timestamps the body check weight wins; e.g. a
                // measurement dated one day after the check supplies its own value.
                if (bodyMeasurementWEIGHT.date.after(bodycheck.created)) {
                    // use that newer bM
                    weight = checkAndSet(weight, bodyMeasurementWEIGHT.value);
                } else {
                    // else use the weight from bodycheck
                    weight = checkAndSet(weight, bodycheck.weight);
                }
            }

            // These overwrite the composition fields and, because bodycheckId is now set,
            // fillFromProfile will no longer replace them.
            water = checkAndSet(water, bodycheck.total_body_water);
            fat_mass = checkAndSet(fat_mass, bodycheck.fm_fat_mass);
            muscle_mass = checkAndSet(muscle_mass, bodycheck.skeletal_muscle_mass);
            // Multiplying by 1.0f turns the value into a float so it matches the float field.
            fat_visceral = checkAndSet(fat_visceral, bodycheck.muscle_mass_assessment * 1.0f);

            left_arm_muscles = checkAndSet(left_arm_muscles, bodycheck.left_arm_lean_mass);
            right_arm_muscles = checkAndSet(right_arm_muscles, bodycheck.right_arm_lean_mass);
            left_leg_muscles = checkAndSet(left_leg_muscles, bodycheck.left_leg_lean_mass);
            right_leg_muscles = checkAndSet(right_leg_muscles, bodycheck.right_leg_lean_mass);
            torso_muscles = checkAndSet(torso_muscles, bodycheck.trunk_lean_mass);
        }

        return hasChanges;
    }

    /**
     * Only descriptive and composition values are copied; id, fan counts, booking contact, weight
     * and bodycheckId are not carried over.
     */
    public AppearanceData toAppearance() {
        AppearanceData ad = new AppearanceData();

        ad.eye_color = eye_color;
        ad.height = height;
        ad.hair_color = hair_color;
        ad.body_measurements = body_measurements;
        ad.clothing_size = clothing_size;
        ad.shoe_size = shoe_size;
        ad.nutrition_style = nutrition_style;
        ad.sports = sports;
        ad.language = language;
        ad.tattoos = tattoos;
        ad.piercings = piercings;

        ad.setWater(water);
        ad.setFatMass(fat_mass);
        ad.setFatVisceral(fat_visceral);
        ad.setFatEssential(fat_essential);
        ad.setFatReserve(fat_reserve);
        ad.setMuscleMass(muscle_mass);

        ad.setLeftArmMuscles(left_arm_muscles);
        ad.setRightArmMuscles(right_arm_muscles);
        ad.setLeftLegMuscles(left_leg_muscles);
        ad.setRightLegMuscles(right_leg_muscles);
        ad.setTorsoMuscles(torso_muscles);

        return ad;
    }

    /**
     * Since every field starts at null or 0, hasChanges ends true whenever the profile supplies
     * any non-default value.
     */
    public UserProfileAppearanceData(Profile profile) {

        fillFromProfile(profile);
    }

    /**
     * Builds a row from body-check data alone; descriptive fields stay null or 0 until
     * fillFromProfile runs.
     */
    public UserProfileAppearanceData(Bodycheck bodycheck, BodyMeasurement bodyMeasurement) {
        setBodycheck(bodycheck, bodyMeasurement);
    }
}
