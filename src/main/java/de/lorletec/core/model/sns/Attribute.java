/*
 * Holds a platform credential and principal pair that Gson maps from the JSON keys
 * platform_credential and platform_principal, and that can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, must handle the
 * two strings in the same order.
 */
package de.lorletec.core.model.sns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attribute implements Parcelable {
    public Attribute(String platformCredential, String platformPrincipal) {
        this.platformCredential = platformCredential;
        this.platformPrincipal = platformPrincipal;
    }

    @SerializedName("platform_credential")
    String platformCredential;

    @SerializedName("platform_principal")
    String platformPrincipal;


    /**
     * Credential is written first, then principal; the Parcel constructor reads them back in that
     * order, so reordering one side alone swaps the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformCredential);
        dest.writeString(this.platformPrincipal);
    }

    public int describeContents() {
        return 0;
    }


    protected Attribute(Parcel in) {
        this.platformCredential = in.readString();
        this.platformPrincipal = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public String getPlatformCredential() {
        return platformCredential;
    }

    public String getPlatformPrincipal() {
        return platformPrincipal;
    }

    public void setPlatformCredential(String platformCredential) {
        this.platformCredential = platformCredential;
    }

    public void setPlatformPrincipal(String platformPrincipal) {
        this.platformPrincipal = platformPrincipal;
    }
}
