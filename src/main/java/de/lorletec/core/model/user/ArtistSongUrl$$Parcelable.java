/*
 * Wraps an ArtistSongUrl for Android Parcels through the Parceler library, writing each instance
 * in full once per IdentityCollection and later occurrences as a bare key. ArtistSong$$Parcelable
 * calls the static read and write with its own collection for each url item, while writeToParcel
 * and CREATOR start a fresh collection for a standalone item. Both paths keep the order identity
 * key, url_type, url.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArtistSongUrl$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.user.ArtistSongUrl> {

    private ArtistSongUrl artistSongUrl;


    public ArtistSongUrl$$Parcelable(de.lorletec.core.model.user.ArtistSongUrl artistSongUrl)
    {
        this.artistSongUrl = artistSongUrl;
    }

    public static final ArtistSongUrl$$Parcelable.Creator<ArtistSongUrl$$Parcelable> CREATOR = new ArtistSongUrl$$Parcelable.Creator<ArtistSongUrl$$Parcelable>()
    {


        public ArtistSongUrl$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ArtistSongUrl$$Parcelable(ArtistSongUrl$$Parcelable.read(parcel,
                                                                                new IdentityCollection()));
        }


        public ArtistSongUrl$$Parcelable[] newArray(int size)
        {
            return new ArtistSongUrl$$Parcelable[size];
        }

    };


    public int describeContents()
    {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flags)
    {
        write(
                artistSongUrl, parcel, flags, new IdentityCollection());
    }




    public de.lorletec.core.model.user.ArtistSongUrl getParcel()
    {
        return artistSongUrl;
    }









    /**
     * An identity already in the collection returns the object read before; one that is only
     * reserved throws, since that object is still being built.
     */
    public static de.lorletec.core.model.user.ArtistSongUrl read(
            Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (de.lorletec.core.model.user.ArtistSongUrl) identityCollection.get(identity);
        }
        // Registers the new instance under a reserved slot before reading its fields, then under
        // the written identity once they are set.
        int reservation = identityCollection.reserve();
        de.lorletec.core.model.user.ArtistSongUrl songUrl = new de.lorletec.core.model.user.ArtistSongUrl();
        identityCollection.put(reservation, songUrl);
        songUrl.url_type = parcel.readString();
        songUrl.url = parcel.readString();
        identityCollection.put(identity, songUrl);
        return songUrl;
    }


    public static void write(
            ArtistSongUrl songUrl, Parcel parcel, int flags,
            IdentityCollection identityCollection)
    {
        // A result of -1 means not yet written, so put assigns a key and both strings follow; for
        // example a url object shared by two songs is written in full for the first song and as
        // its key for the second.
        int key = identityCollection.getKey(songUrl);
        if (key != -1) {
            parcel.writeInt(key);
        }
        else {
            parcel.writeInt(identityCollection.put(songUrl));
            parcel.writeString(songUrl.url_type);
            parcel.writeString(songUrl.url);
        }
    }


}
