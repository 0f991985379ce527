/*
 * Carries the id, name, email and access token of a Facebook login, filled by Gson and passed
 * between Android components as a Parcelable.
 */
package de.lorletec.api.modelnoproguard.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FacebookData implements Parcelable  {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("accessToken")
    private String accessToken;

    public FacebookData() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.accessToken);
    }

    /**
     * Must read the four strings in the same order writeToParcel writes them; reordering either
     * side would swap the fields on the receiving end.
     */
    protected FacebookData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.accessToken = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, and the Parcelable contract
     * requires it to be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FacebookData> CREATOR = new Parcelable.Creator<FacebookData>() {
        @Override
        public FacebookData createFromParcel(Parcel source) {
            return new FacebookData(source);
        }

        @Override
        public FacebookData[] newArray(int size) {
            return new FacebookData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
