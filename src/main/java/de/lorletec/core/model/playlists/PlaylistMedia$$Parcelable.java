/*
 * Parcels a PlaylistMedia as an identity int followed by its flat float, int and string fields,
 * and rebuilds it in the same order. It holds no nested objects, so the only sharing it handles is
 * the media itself. A record already written in the current pass is replaced by its identity,
 * which read resolves to the existing instance. Other wrappers call the static read and write
 * directly with their own IdentityCollection.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaylistMedia$$Parcelable
    implements Parcelable, ParcelWrapper<PlaylistMedia>
{

    public static final Parcelable.Creator<PlaylistMedia$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistMedia$$Parcelable>() {
        public PlaylistMedia$$Parcelable createFromParcel(Parcel parcel) {
            return new PlaylistMedia$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PlaylistMedia$$Parcelable[] newArray(int size) {
            return new PlaylistMedia$$Parcelable[size];
        }
    }
    ;
    private PlaylistMedia playlistMedia$$0;

    public PlaylistMedia$$Parcelable(PlaylistMedia playlistMedia$$0) {
        this.playlistMedia$$0 = playlistMedia$$0;
    }

    public int describeContents() {
        return 0;
    }

    public PlaylistMedia getParcel() {
        return playlistMedia$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistMedia$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A known identity returns the stored instance; a merely reserved one throws, since that
     * object is still being built.
     */
    public static PlaylistMedia read(Parcel parcel, IdentityCollection identitFirst) {
        int identity = parcel.readInt();
        if (identitFirst.containsKey(identity)) {
            if (identitFirst.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlaylistMedia) identitFirst.get(identity);
        }
        // The new instance is reserved and stored before its fields are read, then registered
        // again under the parcel identity at the end.
        int currentIdentity = identitFirst.reserve();
        PlaylistMedia playlistMedia;
        playlistMedia = new PlaylistMedia();
        identitFirst.put(currentIdentity, playlistMedia);
        playlistMedia.duration = parcel.readFloat();
        playlistMedia.cloudinary_name = parcel.readString();
        playlistMedia.width = parcel.readInt();
        playlistMedia.attention = parcel.readString();
        playlistMedia.id = parcel.readString();
        playlistMedia.source = parcel.readString();
        playlistMedia.training_tips = parcel.readString();
        playlistMedia.title = parcel.readString();
        playlistMedia.cloudinary_id = parcel.readString();
        playlistMedia.height = parcel.readInt();
        identitFirst.put(identity, playlistMedia);
        return playlistMedia;
    }

    /**
     * getKey returns -1 for media not yet written in this pass; any other media is written as its
     * identity alone.
     */
    public static void write(PlaylistMedia playlistMedia, Parcel parcel, int flags, IdentityCollection identitFirst) {
        int identity = identitFirst.getKey(playlistMedia);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Order must match read: duration, cloudinary_name, width, attention, id, source,
        // training_tips, title, cloudinary_id, height. Swapping two writes shifts every later
        // read.
        parcel.writeInt(identitFirst.put(playlistMedia));
        parcel.writeFloat(playlistMedia.duration);
        parcel.writeString(playlistMedia.cloudinary_name);
        parcel.writeInt(playlistMedia.width);
        parcel.writeString(playlistMedia.attention);
        parcel.writeString(playlistMedia.id);
        parcel.writeString(playlistMedia.source);
        parcel.writeString(playlistMedia.training_tips);
        parcel.writeString(playlistMedia.title);
        parcel.writeString(playlistMedia.cloudinary_id);
        parcel.writeInt(playlistMedia.height);
    }

}
