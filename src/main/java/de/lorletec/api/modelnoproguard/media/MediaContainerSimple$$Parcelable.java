/*
 * Moves a MediaContainerSimple through an Android Parcel with Parceler's IdentityCollection, which
 * maps each instance to an int key so a repeated reference is written only once. writeToParcel and
 * CREATOR each open a fresh collection for one top-level object and delegate to the static write
 * and read. Nested wrappers can call write and read with a shared collection. The layout is the
 * identity, then the headers count and its items, then image, thumb, header, audio and video, in
 * the same order on both sides.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaContainerSimple$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerSimple>
{

    private MediaContainerSimple mediaContainerSimple;

    public MediaContainerSimple$$Parcelable(MediaContainerSimple mediaContainerSimple) {
        this.mediaContainerSimple = mediaContainerSimple;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerSimple, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in this pass, so only that key
     * is stored.
     */
    public static void write(MediaContainerSimple simple, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(simple);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityCollection .put(simple));
            // A count of -1 encodes a null headers list, unlike 0, which means an empty one. For
            // two headers the layout is 2 followed by both items.
            if (simple .headers == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(simple .headers.size());
                for (MediaSimple mediaSimple : simple .headers) {
                    MediaSimple$$Parcelable.write(mediaSimple, parcel, flags, identityCollection);
                }
            }
            MediaSimple$$Parcelable.write(simple .image, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(simple .thumb, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(simple .header, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(simple .audio, parcel, flags, identityCollection);
            MediaSimple$$Parcelable.write(simple .video, parcel, flags, identityCollection);
        }
    }

    /**
     * For a known identity, returns the stored instance. A reserved identity means that object is
     * still being built, so the read throws rather than return it half-built.
     */
    public static MediaContainerSimple read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((MediaContainerSimple) identityCollection .get(identity));
        }
        // Registering the empty container before its children are read lets nested reads resolve
        // references back to it.
        int reservation = identityCollection .reserve();
        MediaContainerSimple simple = new MediaContainerSimple();
        identityCollection .put(reservation, simple);
        int size = parcel .readInt();
        ArrayList<MediaSimple> list;
        // Any negative count, not only -1, restores a null list.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<MediaSimple>(size);
            for (int index = 0; index < size; index++) {
                list .add(MediaSimple$$Parcelable.read(parcel, identityCollection));
            }
        }
        simple .headers = list;
        simple .image = MediaSimple$$Parcelable.read(parcel, identityCollection);
        simple .thumb = MediaSimple$$Parcelable.read(parcel, identityCollection);
        simple .header = MediaSimple$$Parcelable.read(parcel, identityCollection);
        simple .audio = MediaSimple$$Parcelable.read(parcel, identityCollection);
        simple .video = MediaSimple$$Parcelable.read(parcel, identityCollection);
        // Records the finished container under the identity read from the parcel.
        identityCollection .put(identity, simple);
        return simple;
    }

    public MediaContainerSimple getParcel() {
        return mediaContainerSimple;
    }

    public static final Creator<MediaContainerSimple$$Parcelable> CREATOR = new Creator<MediaContainerSimple$$Parcelable>() {
        public MediaContainerSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerSimple$$Parcelable[] newArray(int size) {
            return new MediaContainerSimple$$Parcelable[size];
        }
    };
}
