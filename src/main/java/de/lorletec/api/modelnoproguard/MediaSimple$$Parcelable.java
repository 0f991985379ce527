/*
 * Wraps a MediaSimple so it can travel in an Android Parcel, using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read methods. An instance already written in the same pass is stored as its identity
 * number alone. A new one is stored as a new number followed by six strings and two floats. read
 * must consume exactly the same sequence. The cached thumb and url values are parcelled too, so
 * URLs already computed survive the trip.
 */
package de.lorletec.api.modelnoproguard;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaSimple$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.MediaSimple> {

    private de.lorletec.api.modelnoproguard.MediaSimple mediaSimple;

    public MediaSimple$$Parcelable(de.lorletec.api.modelnoproguard.MediaSimple mediaSimple) {
        this.mediaSimple = mediaSimple;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps identity numbers local to this
        // parcel.
        write(mediaSimple, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.MediaSimple mediaSimple, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; any other value is a back-reference
        // to an earlier entry.
        int identity = identityMap.getKey(mediaSimple);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity from put goes first so read can register the object under the same
            // number.
            parcel.writeInt(identityMap.put(mediaSimple));
            // The order is cloudinary_name, media_type, thumb, width, source, cloudinary_id, url,
            // height, with width and height as floats; read uses the same string and float calls
            // in the same order, or every later field shifts.
            parcel.writeString(mediaSimple.cloudinary_name);
            parcel.writeString(mediaSimple.media_type);
            parcel.writeString(mediaSimple.thumb);
            parcel.writeFloat(mediaSimple.width);
            parcel.writeString(mediaSimple.source);
            parcel.writeString(mediaSimple.cloudinary_id);
            parcel.writeString(mediaSimple.url);
            parcel.writeFloat(mediaSimple.height);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.MediaSimple getParcel() {
        return mediaSimple;
    }

    public static final Parcelable.Creator<MediaSimple$$Parcelable> CREATOR = new Creator<MediaSimple$$Parcelable>()
 {

        @Override
        public MediaSimple$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reading also starts from an empty collection, matching the fresh collection used by
            // writeToParcel.
            return new MediaSimple$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public MediaSimple$$Parcelable[] newArray(int size) {
            return new MediaSimple$$Parcelable[size];
        }

    }
;

    public static de.lorletec.api.modelnoproguard.MediaSimple read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The first int is the identity number that write puts in front of every entry.
        int identity = parcel.readInt();
        // A known identity means this object was already built in this parcel, so the same
        // instance is returned and shared references stay shared.
        if (identityMap.containsKey(identity)) {
            // An identity still marked reserved cannot be resolved to a finished instance, so
            // reading stops with a ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (de.lorletec.api.modelnoproguard.MediaSimple) identityMap.get(identity);
            }
        } else {
            // reserve and the first put register the new object under an internal key before its
            // eight fields are read.
            int key = identityMap.reserve();
            de.lorletec.api.modelnoproguard.MediaSimple mediaSimple;
            mediaSimple = new de.lorletec.api.modelnoproguard.MediaSimple();
            identityMap.put(key, mediaSimple);
            mediaSimple.cloudinary_name = parcel.readString();
            mediaSimple.media_type = parcel.readString();
            mediaSimple.thumb = parcel.readString();
            mediaSimple.width = parcel.readFloat();
            mediaSimple.source = parcel.readString();
            mediaSimple.cloudinary_id = parcel.readString();
            mediaSimple.url = parcel.readString();
            mediaSimple.height = parcel.readFloat();
            // Storing the object under the identity read from the parcel lets later
            // back-references with that number return this same instance.
            identityMap.put(identity, mediaSimple);
            return mediaSimple;
        }
    }

}
