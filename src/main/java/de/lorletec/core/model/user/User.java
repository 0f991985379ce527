/*
 * Extends BaseUser with a confirmation flag read from the JSON key is_confirmed, and parcels it as
 * one byte after the base fields. The parcel constructor reads the base fields first and then that
 * byte. This order must stay in step with BaseUser's own write and read.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class User extends BaseUser {

    @SerializedName("is_confirmed")
    private boolean isConfirmed;

    public User() {
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isConfirmed ? (byte) 1 : (byte) 0);
    }

    protected User(Parcel in) {
        super(in);
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        this.isConfirmed = in.readByte() != 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
