/*
 * Holds a place's premium flag, read from the JSON key "pro", and carries it across a Parcel as a
 * single byte.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Settings implements Parcelable {

    @SerializedName("pro")
    private Boolean premiumPoi;

    public Settings() {
    }

    /**
     * A missing flag counts as false.
     */
    public Boolean isPremiumPoi() {
        return premiumPoi == null ? false : premiumPoi;
    }

    public void setPremiumPoi(Boolean premiumPoi) {
        this.premiumPoi = premiumPoi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isPremiumPoi() ? (byte) 1 : (byte) 0);
    }

    public Settings(Parcel in) {
        // The flag read back is never null: a null flag, written through isPremiumPoi, comes back
        // as false.
        premiumPoi = in.readByte() != 0;
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
