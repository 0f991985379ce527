/*
 * Holds one body composition check as read by Gson and carries a subset of it through an Android
 * Parcel. writeToParcel and the Parcel constructor move the id and eight values in one fixed
 * order, so the two must be changed together. Separately, parseFloatArray turns a bracketed text
 * list of floats into an array.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class Bodycheck extends BaseModel {

    private static final float[] HEALTH_SCORE_STEPS = {0.143F, 0.286F, 0.429F, 0.571F, 0.714F, 0.857F};

    @SerializedName("weight")
    public float weight;

    @SerializedName("user_height")
    public float user_height;

    @SerializedName("total_body_water")
    public float total_body_water;

    @SerializedName("lean_mass")
    public float lean_mass;

    @SerializedName("fm_fat_mass")
    public float fm_fat_mass;

    @SerializedName("trunk_fat_mass")
    public float trunk_fat_mass;

    @SerializedName("left_arm_fat_mass")
    public float left_arm_fat_mass;

    @SerializedName("right_arm_fat_mass")
    public float right_arm_fat_mass;

    @SerializedName("left_leg_fat_mass")
    public float left_leg_fat_mass;

    @SerializedName("right_leg_fat_mass")
    public float right_leg_fat_mass;

    @SerializedName("fat_mass_normal_range_lower_limit")
    public float fat_mass_normal_range_lower_limit;

    @SerializedName("fat_mass_normal_range_upper_limit")
    public float fat_mass_normal_range_upper_limit;

    @SerializedName("free_fat_mass")
    public float free_fat_mass;

    @SerializedName("skeletal_muscle_mass")
    public float skeletal_muscle_mass;

    @SerializedName("smm_standardization")
    public float smm_standardization;

    @SerializedName("protein_normal_range_lower_limit")
    public float protein_normal_range_lower_limit;

    @SerializedName("protein_normal_range_upper_limit")
    public float protein_normal_range_upper_limit;

    @SerializedName("trunk_lean_mass")
    public float trunk_lean_mass;

    @SerializedName("left_arm_lean_mass")
    public float left_arm_lean_mass;

    @SerializedName("right_arm_lean_mass")
    public float right_arm_lean_mass;

    @SerializedName("left_leg_lean_mass")
    public float left_leg_lean_mass;

    @SerializedName("right_leg_lean_mass")
    public float right_leg_lean_mass;

    @SerializedName("icw_range_lower")
    public float icw_range_lower;

    @SerializedName("icw_range_upper")
    public float icw_range_upper;

    @SerializedName("ecw_normal_range_lower_limit")
    public float ecw_normal_range_lower_limit;

    @SerializedName("ecw_normal_range_upper_limit")
    public float ecw_normal_range_upper_limit;

    @SerializedName("biological_age")
    public float biological_age;

    @SerializedName("bacal_metabolic_rate")
    public float bacal_metabolic_rate;

    @SerializedName("muscle_mass_assessment")
    public int muscle_mass_assessment;

    @SerializedName("protein_mass")
    public float protein_mass;

    @SerializedName("health_score")
    public float health_score;

    @SerializedName("body_mass_index")
    public float body_mass_index;

    @SerializedName("percentage_body_fat")
    public float percentage_body_fat;

    @SerializedName("profile")
    public String profile;

    @SerializedName("body_type_analysis_axis_x")
    public float body_type_analysis_axis_x;

    @SerializedName("body_type_analysis_axis_y")
    public float body_type_analysis_axis_y;


    /**
     * Parses a bracketed, comma separated list of 63 or 64 floats; returns null if it is malformed.
     */
    public static float[] parseFloatArray(Gson g, String test) {
        // A null argument throws NullPointerException here rather than returning null.
        if (test.startsWith("[") && test.endsWith("]")) {
            // Splitting "[1.5,2,3]" gives "1.5", "2" and "3". Float.parseFloat trims surrounding
            // spaces, so "[1, 2]" also parses. "[]" gives one empty part and is rejected by the
            // length check.
            String[] s = test.substring(1, test.length() - 1).split(",");
            if (s.length == 64 || s.length == 63) {
                float[] f = new float[s.length];
                for (int i = 0; i < s.length; i++) {
                    try {
                        // One unparsable entry rejects the whole list rather than leaving a gap.
                        f[i] = Float.parseFloat(s[i]);
                    } catch (Throwable t) {
                        return null;
                    }
                }
                try {
                    // The result is discarded; the call only tests that g can serialize the array.
                    // Gson's default settings throw for NaN or infinite values, which
                    // Float.parseFloat accepts, so such lists return null.
                    g.toJson(f);
                    return f;
                } catch (Throwable e) {}
            }
        }
        return null;
    }

    /**
     * No-argument constructor that Gson can use when building instances from JSON.
     */
    public Bodycheck() {}

    /**
     * Returns health_score unchanged; after unparcelling it is 0 because it is not written to the
     * parcel.
     */
    public float getHealthScore() {
        return health_score;
    }

    /**
     * Reads exactly the values writeToParcel writes, in the same order; user_height, health_score
     * and every other field not written stay 0 or null.
     */
    protected Bodycheck(Parcel in) {
        this._id = in.readString();
        this.weight = in.readFloat();
        this.total_body_water = in.readFloat();
        this.lean_mass = in.readFloat();
        this.fm_fat_mass = in.readFloat();
        this.biological_age = in.readFloat();
        this.bacal_metabolic_rate = in.readFloat();
        this.muscle_mass_assessment = in.readInt();
        this.protein_mass = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id comes first, then the floats and the int in the order the Parcel constructor
        // reads them; reordering one side alone shifts every later value.
        dest.writeString(this._id);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.total_body_water);
        dest.writeFloat(this.lean_mass);
        dest.writeFloat(this.fm_fat_mass);
        dest.writeFloat(this.biological_age);
        dest.writeFloat(this.bacal_metabolic_rate);
        dest.writeInt(this.muscle_mass_assessment);
        dest.writeFloat(this.protein_mass);
    }

    public static final Parcelable.Creator<Bodycheck> CREATOR = new Parcelable.Creator<Bodycheck>() {
        @Override
        public Bodycheck createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so an unparcelled Bodycheck holds only the
            // parcelled subset.
            return new Bodycheck(source);
        }

        @Override
        public Bodycheck[] newArray(int size) {
            return new Bodycheck[size];
        }
    };
}
