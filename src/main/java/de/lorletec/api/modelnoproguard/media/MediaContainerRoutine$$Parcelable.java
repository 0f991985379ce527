/*
 * Carries a MediaContainerRoutine through an Android Parcel using Parceler's IdentityCollection,
 * so an instance seen before is stored again only as its int key. writeToParcel and CREATOR each
 * start a fresh collection per top-level object and delegate to the static write and read. Both
 * sides must keep the same field order: image, video_image, icon, video.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaContainerRoutine$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerRoutine>
{

    private MediaContainerRoutine mediaContainerRoutine;

    public MediaContainerRoutine$$Parcelable(MediaContainerRoutine mediaContainerRoutine) {
        this.mediaContainerRoutine = mediaContainerRoutine;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerRoutine, parcel, flags, new IdentityCollection());
    }

    /**
     * An unseen instance is registered and its key written, followed by its four media fields. A
     * repeated instance contributes only its earlier key.
     */
    public static void write(MediaContainerRoutine routine, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(routine);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityCollection .put(routine));
            // This order differs from the order the fields are declared in, and it must stay in
            // step with read.
            MediaSimple$$Parcelable.write(routine .image, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(routine .video_image, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(routine .icon, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(routine .video, parcel, flags, identityCollection);
        }
    }

    /**
     * Reads the leading int first. An identity already in the collection returns that instance,
     * unless it is still only reserved; that signals a loop, and the read throws.
     */
    public static MediaContainerRoutine read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((MediaContainerRoutine) identityCollection .get(identity));
        }
        // Reserving and storing the empty routine first lets nested media reads refer back to it.
        // The put under the parcel identity at the end records the finished object.
        int reservation = identityCollection .reserve();
        MediaContainerRoutine routine = new MediaContainerRoutine();
        identityCollection .put(reservation, routine);
        routine .image = MediaSimple$$Parcelable.read(parcel, identityCollection);
        routine .video_image = MediaSimple$$Parcelable.read(parcel, identityCollection);
        routine .icon = MediaSimple$$Parcelable.read(parcel, identityCollection);
        routine .video = MediaSimple$$Parcelable.read(parcel, identityCollection);
        identityCollection .put(identity, routine);
        return routine;
    }

    public MediaContainerRoutine getParcel() {
        return mediaContainerRoutine;
    }

    public static final Creator<MediaContainerRoutine$$Parcelable> CREATOR = new Creator<MediaContainerRoutine$$Parcelable>() {
        public MediaContainerRoutine$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerRoutine$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerRoutine$$Parcelable[] newArray(int size) {
            return new MediaContainerRoutine$$Parcelable[size];
        }
    };
}
