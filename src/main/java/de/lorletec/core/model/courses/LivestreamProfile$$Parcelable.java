/*
 * Moves a LivestreamProfile across an Android Parcel by writing or reading its fields in one fixed
 * order. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. Other wrappers can call write and read with a shared map, so a profile
 * met twice in one parcel is sent in full once and afterwards only as its key.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LivestreamProfile$$Parcelable implements Parcelable, ParcelWrapper<LivestreamProfile> {

    private LivestreamProfile livestreamProfile;

    public LivestreamProfile$$Parcelable(LivestreamProfile profile) {
        livestreamProfile = profile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(livestreamProfile, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the existing key for a profile already in identityMap, or a fresh key followed
     * by every field for a new one.
     */
    public static void write(LivestreamProfile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(profile);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(profile));
            // This field order is the wire format, and read consumes the same sequence, so reorder
            // fields only in both methods together.
            parcel.writeString(profile.avatarUrl);
            parcel.writeString(profile.last_name);
            parcel.writeFloat(profile.hr);
            parcel.writeString(profile.id);
            parcel.writeParcelable(profile.poi, flags);
            parcel.writeParcelable(profile.media, flags);
            parcel.writeString(profile.first_name);
            parcel.writeString(profile.username);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public LivestreamProfile getParcel() {
        return livestreamProfile;
    }

    public static final Parcelable.Creator<LivestreamProfile$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamProfile$$Parcelable>() {

        @Override
        public LivestreamProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new LivestreamProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamProfile$$Parcelable[] newArray(int size) {
            return new LivestreamProfile$$Parcelable[size];
        }
    };

    public static LivestreamProfile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LivestreamProfile) identityMap.get(identity);
        }
        // The new instance is stored under a reserved key before any field is read, so a nested
        // reference to it met while reading resolves to this object.
        int key = identityMap.reserve();
        LivestreamProfile profile = new LivestreamProfile();
        identityMap.put(key, profile);
        profile.avatarUrl = parcel.readString();
        profile.last_name = parcel.readString();
        profile.hr = parcel.readFloat();
        profile.id = parcel.readString();
        // readParcelable needs a class loader that can find the Poi and MediaContainer classes,
        // and this class's loader is used.
        profile.poi = (Poi) parcel.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        profile.media = (MediaContainer) parcel.readParcelable(LivestreamProfile$$Parcelable.class.getClassLoader());
        profile.first_name = parcel.readString();
        profile.username = parcel.readString();
        // Also maps the key read from the parcel, so later back-references carrying that key
        // return this same profile.
        identityMap.put(identity, profile);
        return profile;
    }
}
