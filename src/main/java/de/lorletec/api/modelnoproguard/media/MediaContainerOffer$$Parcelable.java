/*
 * Lets a MediaContainerOffer travel through an Android Parcel, using Parceler's IdentityCollection
 * to track instances already written or read. writeToParcel and CREATOR each start a fresh
 * collection and hand off to the static write and read. Other wrappers can call those two with a
 * shared collection. The layout is an int identity, followed by mobileThumb only on an instance's
 * first occurrence.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaContainerOffer$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerOffer>
{

    private MediaContainerOffer mediaContainerOffer;

    public MediaContainerOffer$$Parcelable(MediaContainerOffer mediaContainerOffer) {
        this.mediaContainerOffer = mediaContainerOffer;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerOffer, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey does not return -1, this instance was already written in this pass, so only its
     * key goes out. Otherwise the instance is registered, its new key is written, and then its one
     * field.
     */
    public static void write(MediaContainerOffer offer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(offer);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityCollection .put(offer));
            MediaSimple$$Parcelable.write(offer .mobileThumb, parcel, flags, identityCollection);
        }
    }

    /**
     * Mirrors write. A known identity returns the stored instance. A reserved identity means that
     * object is still being built, so reading stops with an exception.
     */
    public static MediaContainerOffer read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((MediaContainerOffer) identityCollection .get(identity));
        }
        // Registers the new instance under a reservation before mobileThumb is read. Once it is
        // filled, it is stored again under the identity read from the parcel.
        int reservation = identityCollection .reserve();
        MediaContainerOffer offer = new MediaContainerOffer();
        identityCollection .put(reservation, offer);
        offer .mobileThumb = MediaSimple$$Parcelable.read(parcel, identityCollection);
        identityCollection .put(identity, offer);
        return offer;
    }

    public MediaContainerOffer getParcel() {
        return mediaContainerOffer;
    }

    public static final Creator<MediaContainerOffer$$Parcelable> CREATOR = new Creator<MediaContainerOffer$$Parcelable>() {
        public MediaContainerOffer$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerOffer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerOffer$$Parcelable[] newArray(int size) {
            return new MediaContainerOffer$$Parcelable[size];
        }
    };
}
