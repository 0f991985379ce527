/*
 * Writes and reads a TrainTogetherFilter to and from a Parcel in a fixed field order: studioId,
 * gender name, city, cityFull, studioName, sport. read must follow exactly the order that write
 * uses. An IdentityCollection shared within one pass means an instance already written is written
 * again only as its identity number, and read hands back the same object for that number.
 */
package de.lorletec.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.profile.Gender;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrainTogetherFilter$$Parcelable implements Parcelable, ParcelWrapper<TrainTogetherFilter> {

    private TrainTogetherFilter trainTogetherFilter;

    public TrainTogetherFilter$$Parcelable(TrainTogetherFilter trainTogetherFilter) {
        this.trainTogetherFilter = trainTogetherFilter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(trainTogetherFilter, parcel, flags, new IdentityCollection());
    }

    public static void write(TrainTogetherFilter trainTogetherFilter, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this instance has not been written in this pass yet.
        int identity = identityCollection.getKey(trainTogetherFilter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity is written before the fields, so read can register the object under
            // it.
            parcel.writeInt(identityCollection.put(trainTogetherFilter));
            parcel.writeString(trainTogetherFilter.studioId);
            // The enum is stored by name, and null is written as a null string so read can restore
            // null.
            parcel.writeString(trainTogetherFilter.gender == null ? null : trainTogetherFilter.gender.name());
            parcel.writeString(trainTogetherFilter.city);
            parcel.writeString(trainTogetherFilter.cityFull);
            parcel.writeString(trainTogetherFilter.studioName);
            parcel.writeString(trainTogetherFilter.sport);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TrainTogetherFilter getParcel() {
        return trainTogetherFilter;
    }

    public static final Parcelable.Creator<TrainTogetherFilter$$Parcelable> CREATOR = new Parcelable.Creator<TrainTogetherFilter$$Parcelable>() {
        @Override
        public TrainTogetherFilter$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh collection, so identity numbers only match within
            // one parcel.
            return new TrainTogetherFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TrainTogetherFilter$$Parcelable[] newArray(int size) {
            return new TrainTogetherFilter$$Parcelable[size];
        }
    };

    public static TrainTogetherFilter read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved but unfilled entry means the instance is still being built, which would
            // be a reference loop.
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (TrainTogetherFilter) identityCollection.get(identity);
        }
        TrainTogetherFilter trainTogetherFilter = new TrainTogetherFilter();
        // Reserved before the fields are read, so a nested reference to this filter during reading
        // is detected.
        int key = identityCollection.reserve();
        identityCollection.put(key, trainTogetherFilter);
        trainTogetherFilter.studioId = parcel.readString();
        String gender = parcel.readString();
        // An unknown name makes Enum.valueOf throw IllegalArgumentException.
        trainTogetherFilter.gender = gender == null ? null : (Gender) Enum.valueOf(Gender.class, gender);
        trainTogetherFilter.city = parcel.readString();
        trainTogetherFilter.cityFull = parcel.readString();
        trainTogetherFilter.studioName = parcel.readString();
        trainTogetherFilter.sport = parcel.readString();
        // Registered under the identity from the parcel, so later references to it in this pass
        // resolve to this object.
        identityCollection.put(identity, trainTogetherFilter);
        return trainTogetherFilter;
    }
}
