/*
 * Holds a profile's appearance and body composition values as mapped by Gson. The fat, muscle and
 * water values are wrapped in FloatAsStr. Each getter unwraps one and gives 0 when the field is
 * null. Each setter replaces the field with a new FloatAsStr, so a caller cannot tell a missing
 * value from a stored 0.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.FloatAsStr;

public class AppearanceData {

    @SerializedName("eye_color")
    public EyeColor eye_color;

    @SerializedName("hair_color")
    public HairColor hair_color;

    /**
     * A plain float, unlike the composition values; Gson leaves it 0 when the key is absent.
     */
    @SerializedName("height")
    public float height;

    /**
     * Null until set or present in the JSON; getFatEssential reads it as 0 in that case.
     */
    @SerializedName("fat_essential")
    public FloatAsStr fat_essential;

    @SerializedName("fat_mass")
    public FloatAsStr fat_mass;

    @SerializedName("fat_reserve")
    public FloatAsStr fat_reserve;

    @SerializedName("fat_visceral")
    public FloatAsStr fat_visceral;

    @SerializedName("left_arm_muscles")
    public FloatAsStr left_arm_muscles;

    @SerializedName("left_leg_muscles")
    public FloatAsStr left_leg_muscles;

    @SerializedName("muscle_mass")
    public FloatAsStr muscle_mass;

    @SerializedName("right_arm_muscles")
    public FloatAsStr right_arm_muscles;

    @SerializedName("right_leg_muscles")
    public FloatAsStr right_leg_muscles;

    @SerializedName("torso_muscles")
    public FloatAsStr torso_muscles;

    @SerializedName("water")
    public FloatAsStr water;

    @SerializedName("body_measurements")
    public String body_measurements;

    @SerializedName("shoe_size")
    public ShoeSizes shoe_size;

    @SerializedName("clothing_size")
    public ClothSize clothing_size;

    @SerializedName("piercings")
    public String piercings;

    @SerializedName("tattoos")
    public String tattoos;

    @SerializedName("nutrition_style")
    public String nutrition_style;

    @SerializedName("sports")
    public String sports;

    @SerializedName("language")
    public String language;


    /**
     * Returns the wrapped value, or 0 if fat_essential is null; the getters below follow the same
     * pattern for their own fields.
     */
    public float getFatEssential() {
        return fat_essential == null? 0: fat_essential.value;
    }

    public float getFatMass() {
        return fat_mass == null? 0: fat_mass.value;
    }

    public float getFatReserve() {
        return fat_reserve == null? 0: fat_reserve.value;
    }

    public float getFatVisceral() {
        return fat_visceral == null? 0: fat_visceral.value;
    }

    public float getLeftArmMuscles() {
        return left_arm_muscles == null? 0: left_arm_muscles.value;
    }

    public float getLeftLegMuscles() {
        return left_leg_muscles == null? 0: left_leg_muscles.value;
    }

    public float getMuscleMass() {
        return muscle_mass == null? 0: muscle_mass.value;
    }

    public float getRightArmMuscles() {
        return right_arm_muscles == null? 0: right_arm_muscles.value;
    }

    public float getRightLegMuscles() {
        return right_leg_muscles == null? 0: right_leg_muscles.value;
    }

    public float getTorsoMuscles() {
        return torso_muscles == null? 0: torso_muscles.value;
    }

    public float getWater() {
        return water == null? 0: water.value;
    }



    /**
     * Always builds a new wrapper rather than changing the current one, so a FloatAsStr obtained
     * earlier is not altered by this call.
     */
    public void setFatEssential(float f) {
        fat_essential = new FloatAsStr(f);
    }

    public void setFatMass(float f) {
        fat_mass = new FloatAsStr(f);
    }

    public void setFatReserve(float f) {
        fat_reserve = new FloatAsStr(f);
    }

    public void setFatVisceral(float f) {
        fat_visceral = new FloatAsStr(f);
    }

    public void setLeftArmMuscles(float f) {
        left_arm_muscles = new FloatAsStr(f);
    }

    public void setLeftLegMuscles(float f) {
        left_leg_muscles = new FloatAsStr(f);
    }

    public void setMuscleMass(float f) {
        muscle_mass = new FloatAsStr(f);
    }

    public void setRightArmMuscles(float f) {
        right_arm_muscles = new FloatAsStr(f);
    }

    public void setRightLegMuscles(float f) {
        right_leg_muscles = new FloatAsStr(f);
    }

    public void setTorsoMuscles(float f) {
        torso_muscles = new FloatAsStr(f);
    }

    /**
     * Like the other setters, stores a fresh FloatAsStr, whose value getWater then returns.
     */
    public void setWater(float f) {
        water = new FloatAsStr(f);
    }
}
