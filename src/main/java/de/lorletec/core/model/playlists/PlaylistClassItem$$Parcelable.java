/*
 * Writes a PlaylistClassItem into a Parcel and rebuilds it using the identity scheme shared by
 * this package's wrappers: each object is written once, and later references become its identity
 * int. Both lists are encoded as a count followed by their elements, with -1 for null. Videos are
 * delegated to PlaylistMedia$$Parcelable with the shared IdentityCollection, so one PlaylistMedia
 * referenced from several items comes back as a single instance.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaylistClassItem$$Parcelable
    implements Parcelable, ParcelWrapper<PlaylistClassItem>
{

    /**
     * A fresh IdentityCollection per top-level read keeps identities from leaking between parcels.
     */
    public static final Parcelable.Creator<PlaylistClassItem$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistClassItem$$Parcelable>() {
        public PlaylistClassItem$$Parcelable createFromParcel(Parcel parcel) {
            return new PlaylistClassItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PlaylistClassItem$$Parcelable[] newArray(int size) {
            return new PlaylistClassItem$$Parcelable[size];
        }
    }
    ;
    private PlaylistClassItem playlistClassItem$$0;

    public PlaylistClassItem$$Parcelable(PlaylistClassItem playlistClassItem$$0) {
        this.playlistClassItem$$0 = playlistClassItem$$0;
    }

    public int describeContents() {
        return 0;
    }

    public PlaylistClassItem getParcel() {
        return playlistClassItem$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(playlistClassItem$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An identity already present returns the stored instance; one that is only reserved signals a
     * loop and raises ParcelerRuntimeException.
     */
    public static PlaylistClassItem read(Parcel parcel, IdentityCollection identitFirst) {
        int identity = parcel.readInt();
        if (identitFirst.containsKey(identity)) {
            if (identitFirst.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlaylistClassItem) identitFirst.get(identity);
        }
        int currentIdentity = identitFirst.reserve();
        PlaylistClassItem playlistClassItem;
        playlistClassItem = new PlaylistClassItem();
        identitFirst.put(currentIdentity, playlistClassItem);
        playlistClassItem.livestreamUrl = parcel.readString();
        // For devices, -1 yields null; otherwise that many strings follow, so 2, "a", "b" gives a
        // two-element list.
        int j = parcel.readInt();
        ArrayList<String> list;
        if (j < 0) {
            list = null;
        } else {
            list = new ArrayList<String>(j);
            for (int j1 = 0; j1 < j; ++j1) {
                list.add(parcel.readString());
            }
        }
        playlistClassItem.devices = list;
        playlistClassItem.different_sets = parcel.readInt() == 1;
        playlistClassItem.index = parcel.readInt();
        // videos uses the same count encoding, and each element is a nested media record that may
        // be just an identity.
        int j2 = parcel.readInt();
        ArrayList<PlaylistMedia> list2;
        if (j2 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<PlaylistMedia>(j2);
            for (int j3 = 0; j3 < j2; ++j3) {
                list2.add(PlaylistMedia$$Parcelable.read(parcel, identitFirst));
            }
        }
        playlistClassItem.videos = list2;
        playlistClassItem.title = parcel.readString();
        playlistClassItem.seats = parcel.readInt();
        // Registers the finished item under the parcel's identity so later back-references resolve
        // to it.
        identitFirst.put(identity, playlistClassItem);
        return playlistClassItem;
    }

    /**
     * Field order here must match read exactly: livestreamUrl, devices, different_sets, index,
     * videos, title, seats.
     */
    public static void write(PlaylistClassItem playlistClassItem, Parcel parcel, int flags, IdentityCollection identitFirst) {
        int identity = identitFirst.getKey(playlistClassItem);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // A new identity is assigned and written before the fields, so read can register the
        // object before filling it.
        parcel.writeInt(identitFirst.put(playlistClassItem));
        parcel.writeString(playlistClassItem.livestreamUrl);
        if (playlistClassItem.devices == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(playlistClassItem.devices.size());
            for (String devices$$1 : playlistClassItem.devices) {
                parcel.writeString(devices$$1);
            }
        }
        // different_sets travels as 1 or 0.
        parcel.writeInt((playlistClassItem.different_sets ? 1 : 0));
        parcel.writeInt(playlistClassItem.index);
        if (playlistClassItem.videos == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(playlistClassItem.videos.size());
            for (PlaylistMedia videos$$1 : playlistClassItem.videos) {
                de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(videos$$1, parcel, flags, identitFirst);
            }
        }
        parcel.writeString(playlistClassItem.title);
        parcel.writeInt(playlistClassItem.seats);
    }

}
