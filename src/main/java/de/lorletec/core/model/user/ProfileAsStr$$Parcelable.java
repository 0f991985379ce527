/*
 * Lets a ProfileAsStr travel as an Android Parcelable through Parceler's wrapper contract. write
 * records each instance in an IdentityCollection and emits its integer key. The wrapped Profile
 * follows only the first time that instance appears. read mirrors this and returns the already
 * built instance when a key repeats. Each top-level writeToParcel and createFromParcel starts a
 * fresh IdentityCollection, so repeated instances are only recognised within one parcel operation.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileAsStr$$Parcelable implements Parcelable, ParcelWrapper<ProfileAsStr> {

    private ProfileAsStr profileAsStr;

    public ProfileAsStr$$Parcelable(ProfileAsStr profileAsStr) {
        this.profileAsStr = profileAsStr;
    }

    public static ProfileAsStr read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A key that is reserved but not yet filled means the object is reached again
                // while it is still being built, so reading cannot go on.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProfileAsStr) identityMap.get(identity);
        }
        // The empty result is put into a reserved slot before its profile is read, and is
        // registered under the parcel's key only once complete.
        int reservation = identityMap.reserve();
        ProfileAsStr result = new ProfileAsStr();
        identityMap.put(reservation, result);
        result.profile = (Profile) parcel.readParcelable(ProfileAsStr$$Parcelable.class.getClassLoader());
        identityMap.put(identity, result);
        return result;
    }

    public static void write(ProfileAsStr value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new key. read sees that key for the first time and so reads the
            // profile that follows it.
            parcel.writeInt(identityMap.put(value));
            parcel.writeParcelable(value.profile, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profileAsStr, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ProfileAsStr$$Parcelable> CREATOR = new Creator<ProfileAsStr$$Parcelable>() {
        @Override
        public ProfileAsStr$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileAsStr$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProfileAsStr$$Parcelable[] newArray(int size) {
            return new ProfileAsStr$$Parcelable[size];
        }
    };

    @Override
    public ProfileAsStr getParcel() {
        return profileAsStr;
    }

}
