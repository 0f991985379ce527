/*
 * Lets a TargetAsStr travel as an Android Parcelable through Parceler's wrapper contract. write
 * emits an identity key from an IdentityCollection and, the first time an instance appears, its
 * targetId string. read returns an already built instance when a key repeats. It throws when the
 * key is reserved but the object is not yet complete. Otherwise it creates the object, reads the
 * id, and registers the object under the key. Each top-level parcel operation uses a fresh
 * IdentityCollection.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TargetAsStr$$Parcelable implements Parcelable, ParcelWrapper<TargetAsStr> {

    private TargetAsStr targetAsStr;

    public TargetAsStr$$Parcelable(TargetAsStr targetAsStr) {
        this.targetAsStr = targetAsStr;
    }

    public static TargetAsStr read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TargetAsStr) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        TargetAsStr result = new TargetAsStr();
        identityMap.put(reservation, result);
        // targetId is the only field, so it must be the only value read after the key, as in
        // write.
        result.targetId = parcel.readString();
        identityMap.put(identity, result);
        return result;
    }

    public static void write(TargetAsStr value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(value));
            parcel.writeString(value.targetId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(targetAsStr, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<TargetAsStr$$Parcelable> CREATOR = new Creator<TargetAsStr$$Parcelable>() {
        @Override
        public TargetAsStr$$Parcelable createFromParcel(Parcel parcel) {
            return new TargetAsStr$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TargetAsStr$$Parcelable[] newArray(int size) {
            return new TargetAsStr$$Parcelable[size];
        }
    };

    @Override
    public TargetAsStr getParcel() {
        return targetAsStr;
    }

}
