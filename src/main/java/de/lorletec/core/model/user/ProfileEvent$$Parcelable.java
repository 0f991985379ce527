/*
 * Lets a ProfileEvent travel as an Android Parcelable through Parceler's wrapper contract. Each
 * event is written as an identity key, followed by its fields the first time that instance
 * appears; a repeated instance writes only the key. read rebuilds the event from the same sequence
 * and returns the earlier instance when a key repeats. It fails if the key belongs to an object
 * still being built. writeToParcel and createFromParcel each start a fresh IdentityCollection.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileEvent$$Parcelable implements Parcelable, ParcelWrapper<ProfileEvent> {

    private ProfileEvent profileEvent;

    public ProfileEvent$$Parcelable(ProfileEvent profileEvent) {
        this.profileEvent = profileEvent;
    }

    public static ProfileEvent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means this event is being reached again before it is fully read.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProfileEvent) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ProfileEvent result = new ProfileEvent();
        identityMap.put(reservation, result);
        // The two dates travel as Serializable values, so null dates round-trip as null.
        result.event_start = (Date) parcel.readSerializable();
        result.event_end = (Date) parcel.readSerializable();
        result.body_str = parcel.readString();
        result.name = parcel.readString();
        result.id = parcel.readString();
        result.media = (MediaContainer) parcel.readParcelable(ProfileEvent$$Parcelable.class.getClassLoader());
        identityMap.put(identity, result);
        return result;
    }

    public static void write(ProfileEvent value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The order of fields below must match the reads in read exactly, since the parcel
            // carries no field names.
            parcel.writeInt(identityMap.put(value));
            parcel.writeSerializable(value.event_start);
            parcel.writeSerializable(value.event_end);
            parcel.writeString(value.body_str);
            parcel.writeString(value.name);
            parcel.writeString(value.id);
            parcel.writeParcelable(value.media, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profileEvent, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ProfileEvent$$Parcelable> CREATOR = new Creator<ProfileEvent$$Parcelable>() {
        @Override
        public ProfileEvent$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileEvent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProfileEvent$$Parcelable[] newArray(int size) {
            return new ProfileEvent$$Parcelable[size];
        }
    };

    @Override
    public ProfileEvent getParcel() {
        return profileEvent;
    }

}
