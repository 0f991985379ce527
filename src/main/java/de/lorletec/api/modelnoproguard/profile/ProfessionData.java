/*
 * Holds a professional's public contact and location details read from JSON. As a Parcelable it
 * carries only the description string between components.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfessionData implements Parcelable {
    @SerializedName("address")
    public String address;
    @SerializedName("loc")
    public double[] loc;
    @SerializedName("phone")
    public String phone;
    @SerializedName("description")
    public String description;
    @SerializedName("facebook_url")
    public String facebook_url;
    @SerializedName("website_url")
    public String website_url;
    @SerializedName("instagram_url")
    public String instagram_url;
    @SerializedName("email")
    public String email;

    public ProfessionData() {
    }

    /**
     * Reads the one string that writeToParcel writes, and the two must change together because a
     * Parcel is read back in write order. Every other field comes back null.
     */
    protected ProfessionData(Parcel in) {
        description = in.readString();
    }

    /**
     * Lets Android rebuild single instances through the protected constructor and create arrays of
     * the requested size.
     */
    public static final Creator<ProfessionData> CREATOR = new Creator<ProfessionData>() {
        @Override
        public ProfessionData createFromParcel(Parcel in) {
            return new ProfessionData(in);
        }

        @Override
        public ProfessionData[] newArray(int size) {
            return new ProfessionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }


}
