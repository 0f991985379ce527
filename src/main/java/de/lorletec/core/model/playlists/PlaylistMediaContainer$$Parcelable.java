/*
 * Parcels a PlaylistMediaContainer as an identity int followed by two nested PlaylistMedia
 * records, thumb then audio, and rebuilds it in that order. Because the IdentityCollection is
 * shared, if thumb and audio are the same object, the second is written as an identity only and
 * read returns one instance for both. Playlist$$Parcelable calls these static methods for its
 * media field.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaylistMediaContainer$$Parcelable
    implements Parcelable, ParcelWrapper<PlaylistMediaContainer>
{

    /**
     * Each top-level unparcel starts with an empty IdentityCollection.
     */
    public static final Parcelable.Creator<PlaylistMediaContainer$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistMediaContainer$$Parcelable>() {
        public PlaylistMediaContainer$$Parcelable createFromParcel(Parcel parcel) {
            return new PlaylistMediaContainer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PlaylistMediaContainer$$Parcelable[] newArray(int size) {
            return new PlaylistMediaContainer$$Parcelable[size];
        }
    }
    ;
    private PlaylistMediaContainer playlistMediaContainer$$0;

    public PlaylistMediaContainer$$Parcelable(PlaylistMediaContainer playlistMediaContainer$$0) {
        this.playlistMediaContainer$$0 = playlistMediaContainer$$0;
    }

    public int describeContents() {
        return 0;
    }

    public PlaylistMediaContainer getParcel() {
        return playlistMediaContainer$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistMediaContainer$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A known identity returns the stored container; a reserved one throws because that container
     * is still being built.
     */
    public static PlaylistMediaContainer read(Parcel parcel, IdentityCollection identitFirst) {
        int identity = parcel.readInt();
        if (identitFirst.containsKey(identity)) {
            if (identitFirst.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlaylistMediaContainer) identitFirst.get(identity);
        }
        int currentIdentity = identitFirst.reserve();
        PlaylistMediaContainer playlistMediaContainer;
        playlistMediaContainer = new PlaylistMediaContainer();
        // The container is stored before the nested reads, so the collection already holds it
        // while the media records are added.
        identitFirst.put(currentIdentity, playlistMediaContainer);
        // thumb must be read before audio, mirroring write.
        playlistMediaContainer.thumb = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, identitFirst);
        playlistMediaContainer.audio = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, identitFirst);
        identitFirst.put(identity, playlistMediaContainer);
        return playlistMediaContainer;
    }

    /**
     * Writes only the identity when this container was already written in the pass; otherwise it
     * writes a new identity, then both media records.
     */
    public static void write(PlaylistMediaContainer playlistMediaContainer, Parcel parcel, int flags, IdentityCollection identitFirst) {
        int identity = identitFirst.getKey(playlistMediaContainer);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitFirst.put(playlistMediaContainer));
        de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlistMediaContainer.thumb, parcel, flags, identitFirst);
        de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlistMediaContainer.audio, parcel, flags, identitFirst);
    }

}
