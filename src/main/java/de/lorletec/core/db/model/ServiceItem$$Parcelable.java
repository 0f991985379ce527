/*
 * Carries a ServiceItem through an Android Parcel. write emits an identity key and then imageUrl,
 * description, id, title and selected in that order, and read consumes the same order into a new
 * instance. An IdentityCollection shared across one pass lets a repeated instance travel as its
 * key only and come back as the same object. Any change to the field order must be made in both
 * methods.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServiceItem$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.ServiceItem> {

    private de.lorletec.core.db.model.ServiceItem serviceItem;

    public ServiceItem$$Parcelable(de.lorletec.core.db.model.ServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(serviceItem, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.db.model.ServiceItem item,
                             Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this item has not been written in this pass; any other key is written alone.
        int key = identityMap.getKey(item);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            int newKey = identityMap.put(item);
            parcel.writeInt(newKey);
            parcel.writeString(item.imageUrl);
            parcel.writeString(item.description);
            parcel.writeString(item.id);
            parcel.writeString(item.title);
            // selected travels as 1 for true or 0 for false.
            parcel.writeInt(item.selected ? 1 : 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public de.lorletec.core.db.model.ServiceItem getParcel() {
        return serviceItem;
    }

    public static final Creator<ServiceItem$$Parcelable> CREATOR = new Creator<ServiceItem$$Parcelable>() {
        @Override
        public ServiceItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ServiceItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ServiceItem$$Parcelable[] newArray(int size) {
            return new ServiceItem$$Parcelable[size];
        }
    };

    public static de.lorletec.core.db.model.ServiceItem read(Parcel parcel,
                                                                 IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key points at an item whose fields are still being read, so it cannot be
            // returned and reading aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.db.model.ServiceItem) identityMap.get(identity);
        }

        int reservation = identityMap.reserve();

        de.lorletec.core.db.model.ServiceItem item = new de.lorletec.core.db.model.ServiceItem();

        // The item is registered before its fields are read, mirroring write, which puts the key
        // ahead of the fields.
        identityMap.put(reservation, item);

        item.imageUrl = parcel.readString();
        item.description = parcel.readString();
        item.id = parcel.readString();
        item.title = parcel.readString();
        // Any int other than 1 reads as false.
        item.selected = parcel.readInt() == 1;
        // Later occurrences of this key in the same read return this item.
        identityMap.put(identity, item);
        return item;
    }
}
