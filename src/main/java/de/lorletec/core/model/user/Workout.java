/*
 * Holds one workout setting, serialized by Gson under its snake_case key and parcelled as a single
 * byte.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The workout part of the user settings, sent as the "settings/workout" patch.
 */
public class Workout implements Parcelable {

    @SerializedName("seek_for_training_partner")
    public boolean seekForTrainingPartner;

    public Workout() {
    }

    public Workout(boolean seekForTrainingPartner) {
        this.seekForTrainingPartner = seekForTrainingPartner;
    }

    protected Workout(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        seekForTrainingPartner = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only parcel entry; a new field must be written here and read in the same order in
        // the Parcel constructor.
        dest.writeByte(seekForTrainingPartner ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
