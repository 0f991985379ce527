/*
 * Extends BaseModel with a winner flag read from the JSON key "winner". Parceling lets BaseModel
 * handle its own fields first and then adds the flag as one byte. The Parcel constructor calls
 * super(in) before reading that byte, so reads line up with writes.
 */
package de.lorletec.core.model.useractivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

/**
 * Activity settings: whether user is winner or not.
 */
public class Settings extends BaseModel {

    @SerializedName("winner")
    public boolean winner;

    public Settings() {
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first in the parcel, because the constructor reads them
        // through super(in) before the flag.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.winner ? (byte) 1 : (byte) 0);
    }

    protected Settings(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, matching the 1 written for a winner.
        this.winner = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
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
