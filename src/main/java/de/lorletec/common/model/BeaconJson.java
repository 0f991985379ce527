/*
 * Identifies a beacon by uuid, major and minor, which drive equality, hashing, toString and the
 * parcel form. title and mac take part in none of these and are not parceled. In a parcel, each of
 * major and minor is preceded by a presence byte so that null survives the round trip.
 */
package de.lorletec.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconJson implements Parcelable {

    public String title;

    public String uuid;

    public Integer major;

    public Integer minor;

    /**
     * The transient modifier keeps mac out of Java serialization; it is also never written to a
     * parcel.
     */
    public transient String mac;

    public BeaconJson() {
    }

    /**
     * major and minor become 0 rather than null, so this beacon does not equal one built by the
     * no-arg constructor with the same uuid.
     */
    public BeaconJson(String uuid) {
        this.uuid = uuid;
        this.major = this.minor = 0;
    }

    /**
     * Reads in writeToParcel's order: for each id, presence byte 0 means null, otherwise an int
     * follows. title is not restored.
     */
    protected BeaconJson(Parcel in) {
        uuid = in.readString();
        if (in.readByte() == 0) {
            major = null;
        } else {
            major = in.readInt();
        }
        if (in.readByte() == 0) {
            minor = null;
        } else {
            minor = in.readInt();
        }
    }

    /**
     * Null-aware comparison of uuid, major and minor; a null id equals only another null. hashCode
     * is overridden to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconJson)) return false;

        BeaconJson that = (BeaconJson) o;

        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (major != null ? !major.equals(that.major) : that.major != null) return false;
        return minor != null ? minor.equals(that.minor) : that.minor == null;

    }

    /**
     * Null fields contribute 0, so uuid null with major and minor set to 0 hashes to 0, the same
     * as all-null, even though equals tells the two apart.
     */
    @Override
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (major != null ? major.hashCode() : 0);
        result = 31 * result + (minor != null ? minor.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        if (major == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(major);
        }
        if (minor == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(minor);
        }
    }

    @Override
    public String toString() {
        // Prints null fields literally, e.g. "u|5|null".
        return uuid + "|" + major + "|" + minor;
    }

    public static final Creator<BeaconJson> CREATOR = new Creator<BeaconJson>() {
        @Override
        public BeaconJson createFromParcel(Parcel in) {
            return new BeaconJson(in);
        }

        @Override
        public BeaconJson[] newArray(int size) {
            return new BeaconJson[size];
        }
    };
}
