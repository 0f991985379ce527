/*
 * Wraps an ArtistSong so it can be put in an Android Parcel, using the Parceler library's
 * IdentityCollection to write each object once and refer back to it by key afterwards.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the static write
 * and read. Those two must visit fields in the same order: identity key, urls count and items,
 * name, id, url. Url items go to ArtistSongUrl$$Parcelable with the same collection, so an item
 * shared within one parcel is stored once.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArtistSong$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.user.ArtistSong> {

    private ArtistSong artistSong;


    public ArtistSong$$Parcelable(de.lorletec.core.model.user.ArtistSong artistSong)
    {
        this.artistSong = artistSong;
    }

    public static final ArtistSong$$Parcelable.Creator<ArtistSong$$Parcelable> CREATOR = new ArtistSong$$Parcelable.Creator<ArtistSong$$Parcelable>()
    {


        public ArtistSong$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ArtistSong$$Parcelable(ArtistSong$$Parcelable.read(parcel,
                                                                          new IdentityCollection()));
        }


        public ArtistSong$$Parcelable[] newArray(int size)
        {
            return new ArtistSong$$Parcelable[size];
        }

    };


    public int describeContents()
    {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flags)
    {
        write(
                artistSong, parcel, flags, new IdentityCollection());
    }




    public de.lorletec.core.model.user.ArtistSong getParcel()
    {
        return artistSong;
    }









    /**
     * Reads the identity key first; a key already in the collection returns the earlier object,
     * while a key that is only reserved means that object is still being built and reading it
     * again would loop, so it throws.
     */
    public static de.lorletec.core.model.user.ArtistSong read(
            Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (de.lorletec.core.model.user.ArtistSong) identityCollection.get(identity);
        }
        // The empty song is registered under a reserved slot before its fields are read, so nested
        // reads see it as in progress.
        int reservation = identityCollection.reserve();
        de.lorletec.core.model.user.ArtistSong song = new de.lorletec.core.model.user.ArtistSong();
        identityCollection.put(reservation, song);
        int size = parcel.readInt();
        java.util.ArrayList<de.lorletec.core.model.user.ArtistSongUrl> list;
        // A negative count marks a null list, matching the -1 that write emits; a count of zero
        // gives an empty list.
        if (size < 0) {
            list = null;
        }
        else {
            list = new java.util.ArrayList<de.lorletec.core.model.user.ArtistSongUrl>(size);
            for (int index = 0; index<size; index++) {
                de.lorletec.core.model.user.ArtistSongUrl songUrl;
                songUrl = ArtistSongUrl$$Parcelable.read(parcel, identityCollection);
                list .add(songUrl);
            }
        }
        song.urls = list;
        song.name = parcel.readString();
        song.id = parcel.readString();
        song.url = parcel.readString();
        identityCollection.put(identity, song);
        return song;
    }


    public static void write(
            ArtistSong song, Parcel parcel, int flags,
            IdentityCollection identityCollection)
    {
        // getKey returns -1 for an object not yet written; otherwise only its key is written, and
        // read resolves that key to the same instance.
        int key = identityCollection.getKey(song);
        if (key != -1) {
            parcel.writeInt(key);
        }
        else {
            parcel.writeInt(identityCollection.put(song));
            if (song.urls == null) {
                parcel.writeInt((-1));
            }
            else {
                parcel.writeInt(song.urls.size());
                for (ArtistSongUrl songUrl : song.urls) {
                    ArtistSongUrl$$Parcelable.write(songUrl, parcel, flags,
                                                    identityCollection);
                }
            }
            parcel.writeString(song.name);
            parcel.writeString(song.id);
            parcel.writeString(song.url);
        }
    }


}
