/*
 * Flattens a Playlist into an Android Parcel and rebuilds it field by field. The static write and
 * read methods hold the logic. The wrapper instance, its CREATOR and writeToParcel only start each
 * top-level pass with a fresh IdentityCollection. Nested timer, media, container and class-item
 * records go to their own wrappers, and all of them share that collection, so an object reached
 * twice is stored once. read must consume values in exactly the order write emits them, or every
 * later value is misread.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Playlist$$Parcelable
    implements Parcelable, ParcelWrapper<Playlist>
{

    /**
     * Each createFromParcel call gets its own IdentityCollection, so identities are only shared
     * within one parcel.
     */
    public static final Parcelable.Creator<Playlist$$Parcelable> CREATOR = new Parcelable.Creator<Playlist$$Parcelable>() {
        public Playlist$$Parcelable createFromParcel(Parcel parcel) {
            return new Playlist$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Playlist$$Parcelable[] newArray(int size) {
            return new Playlist$$Parcelable[size];
        }
    }
    ;
    private Playlist playlist$$0;

    public Playlist$$Parcelable(Playlist playlist$$0) {
        this.playlist$$0 = playlist$$0;
    }

    public int describeContents() {
        return 0;
    }

    public Playlist getParcel() {
        return playlist$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(playlist$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * When the leading identity is already known, this returns the stored instance. It throws
     * instead when that identity is only reserved, because that object is still being built
     * further up the call chain.
     */
    public static Playlist read(Parcel parcel, IdentityCollection identitFirst) {
        int identity = parcel.readInt();
        if (identitFirst.containsKey(identity)) {
            if (identitFirst.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Playlist) identitFirst.get(identity);
        }
        // The empty instance is reserved and stored before any nested reads, which add their own
        // entries to the same collection.
        int currentIdentity = identitFirst.reserve();
        Playlist playlist;
        playlist = new Playlist();
        identitFirst.put(currentIdentity, playlist);
        playlist.class_timer = de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.read(parcel, identitFirst);
        playlist.class_duration = parcel.readFloat();
        playlist.created = ((Date) parcel.readSerializable());
        playlist.class_presentation_video = de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.read(parcel, identitFirst);
        playlist.desc_str = parcel.readString();
        playlist.media = de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable.read(parcel, identitFirst);
        // A count of -1 restores null and 0 gives an empty list; for example, the int 2 followed
        // by two item records rebuilds a two-element list.
        int j = parcel.readInt();
        ArrayList<PlaylistClassItem> list;
        if (j < 0) {
            list = null;
        } else {
            list = new ArrayList<PlaylistClassItem>(j);
            for (int j1 = 0; j1 < j; ++j1) {
                list.add(de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable.read(parcel, identitFirst));
            }
        }
        playlist.class_items = list;
        // Booleans travel as ints, and only 1 reads back as true.
        playlist.enable_livestream = parcel.readInt() == 1;
        String s;
        s = parcel.readString();
        // Enums travel by name(); Enum.valueOf throws IllegalArgumentException if the stored name
        // matches no constant.
        playlist.class_type = (s == null) ? null : ((PlaylistClassType) Enum.valueOf(PlaylistClassType.class, s));
        playlist.name = parcel.readString();
        playlist._id = parcel.readString();
        playlist.thumbUrl = parcel.readString();
        String s1;
        s1 = parcel.readString();
        playlist.leaderboard_settings = (s1 == null) ? null : ((HrSettings) Enum.valueOf(HrSettings.class, s1));
        playlist.class_livestream = parcel.readString();
        playlist.enable_HR = parcel.readInt() == 1;
        // Registers the finished playlist under the identity read from the parcel, so later
        // references to it return this object.
        identitFirst.put(identity, playlist);
        return playlist;
    }

    public static void write(Playlist playlist, Parcel parcel, int flags, IdentityCollection identitFirst) {
        // A playlist already written in this pass is emitted only as its identity int, which read
        // turns back into the same instance.
        int identity = identitFirst.getKey(playlist);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The fresh identity goes first. Transient fields such as category, categoryChilds and
        // durationSecCalculated are never written, so they come back as the defaults of new
        // Playlist().
        parcel.writeInt(identitFirst.put(playlist));
        de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable.write(playlist.class_timer, parcel, flags, identitFirst);
        parcel.writeFloat(playlist.class_duration);
        parcel.writeSerializable(playlist.created);
        de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable.write(playlist.class_presentation_video, parcel, flags, identitFirst);
        parcel.writeString(playlist.desc_str);
        de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable.write(playlist.media, parcel, flags, identitFirst);
        // -1 marks a null list so that read can tell it apart from an empty one.
        if (playlist.class_items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(playlist.class_items.size());
            for (PlaylistClassItem class_item$$1 : playlist.class_items) {
                de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable.write(class_item$$1, parcel, flags, identitFirst);
            }
        }
        parcel.writeInt((playlist.enable_livestream ? 1 : 0));
        parcel.writeString((playlist.class_type == null) ? null : playlist.class_type.name());
        parcel.writeString(playlist.name);
        parcel.writeString(playlist._id);
        parcel.writeString(playlist.thumbUrl);
        parcel.writeString((playlist.leaderboard_settings == null) ? null : playlist.leaderboard_settings.name());
        parcel.writeString(playlist.class_livestream);
        parcel.writeInt((playlist.enable_HR ? 1 : 0));
    }

}
