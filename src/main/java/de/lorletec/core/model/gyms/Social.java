/*
 * Holds a place's social-network links and passes them through a Parcel. The linkedin, twitter and
 * facebook strings are written and read in the same fixed order, so the writer and the Parcel
 * constructor must change together.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

public class Social implements Parcelable {
    private String linkedin;
    private String twitter;
    private String facebook;
    public String instagram;

    public Social() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor below.
        dest.writeString(this.linkedin);
        dest.writeString(this.twitter);
        dest.writeString(this.facebook);
    }

    protected Social(Parcel in) {
        this.linkedin = in.readString();
        this.twitter = in.readString();
        this.facebook = in.readString();
    }

    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel source) {
            return new Social(source);
        }

        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getTwitter() {
        return twitter;
    }
}
