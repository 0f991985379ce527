/*
 * Wraps a BasicTitleDescIdItem so it can travel in an Android Parcel, using Parceler's identity
 * tracking. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read methods, which can also be called with a shared collection. An instance
 * already seen is written as its identity number alone. A new one is written as a new number
 * followed by _id, title and desc. read mirrors this sequence, so the two methods must keep the
 * same field order.
 */
package de.lorletec.api.modelnoproguard;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BasicTitleDescIdItem$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.BasicTitleDescIdItem> {

    private de.lorletec.api.modelnoproguard.BasicTitleDescIdItem basicTitleDescIdItem;

    public BasicTitleDescIdItem$$Parcelable(de.lorletec.api.modelnoproguard.BasicTitleDescIdItem basicTitleDescIdItem) {
        this.basicTitleDescIdItem = basicTitleDescIdItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means identity numbers are shared only
        // within this one parcel.
        write(basicTitleDescIdItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.BasicTitleDescIdItem basicTitleDescIdItem, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; any other value means it was written
        // earlier in the same pass, so only its number is needed.
        int identity = identityMap.getKey(basicTitleDescIdItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new identity, which is written first so
            // read can register the object under the same number.
            parcel.writeInt(identityMap.put(basicTitleDescIdItem));
            // The three strings must stay in this order, _id, title, desc, matching the readString
            // calls in read, or every field shifts.
            parcel.writeString(basicTitleDescIdItem._id);
            parcel.writeString(basicTitleDescIdItem.title);
            parcel.writeString(basicTitleDescIdItem.desc);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.BasicTitleDescIdItem getParcel() {
        return basicTitleDescIdItem;
    }

    public static final Parcelable.Creator<BasicTitleDescIdItem$$Parcelable> CREATOR = new Creator<BasicTitleDescIdItem$$Parcelable>()
 {

        @Override
        public BasicTitleDescIdItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reading also starts from an empty collection, matching the fresh collection used by
            // writeToParcel.
            return new BasicTitleDescIdItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public BasicTitleDescIdItem$$Parcelable[] newArray(int size) {
            return new BasicTitleDescIdItem$$Parcelable[size];
        }

    }
;

    public static de.lorletec.api.modelnoproguard.BasicTitleDescIdItem read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The first int is the identity number that write puts in front of every entry.
        int identity = parcel.readInt();
        // A known identity means this object was built earlier in the parcel, so the same instance
        // is returned instead of a copy.
        if (identityMap.containsKey(identity)) {
            // An identity still marked reserved cannot be resolved to a finished instance, so
            // reading stops with a ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (de.lorletec.api.modelnoproguard.BasicTitleDescIdItem) identityMap.get(identity);
            }
        } else {
            // reserve and the first put register the new object under an internal key before its
            // fields are read.
            int key = identityMap.reserve();
            de.lorletec.api.modelnoproguard.BasicTitleDescIdItem basicTitleDescIdItem;
            basicTitleDescIdItem = new de.lorletec.api.modelnoproguard.BasicTitleDescIdItem();
            identityMap.put(key, basicTitleDescIdItem);
            basicTitleDescIdItem._id = parcel.readString();
            basicTitleDescIdItem.title = parcel.readString();
            basicTitleDescIdItem.desc = parcel.readString();
            // Storing the object under the identity read from the parcel lets later entries that
            // carry only that number return this same instance.
            identityMap.put(identity, basicTitleDescIdItem);
            return basicTitleDescIdItem;
        }
    }

}
