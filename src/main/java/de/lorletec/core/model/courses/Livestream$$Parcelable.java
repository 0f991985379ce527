/*
 * Lets a Livestream travel through an Android Parcel using Parceler's wrapper scheme. write emits
 * an identity key and then the fields in one fixed order, and read must consume them in exactly
 * that order, so any field change must be made on both sides together. An IdentityCollection maps
 * objects to integer keys, so an instance reached twice is written once and afterwards only as its
 * key. The nested LivestreamReferences and DayModel wrappers receive the same collection.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.ui.livestreams.model.DayModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Livestream$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.Livestream> {

    private de.lorletec.core.model.courses.Livestream livestream$$0;

    /**
     * Android calls CREATOR to rebuild the wrapper; each call starts a new identity collection, so
     * keys never carry over between parcels.
     */
    public static final Parcelable.Creator<Livestream$$Parcelable> CREATOR = new Creator<Livestream$$Parcelable>() {
        public Livestream$$Parcelable createFromParcel(Parcel parcel) {
            return new Livestream$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Livestream$$Parcelable[] newArray(int size) {
            return new Livestream$$Parcelable[size];
        }
    };

    public Livestream$$Parcelable(de.lorletec.core.model.courses.Livestream livestream$$1) {
        livestream$$0 = livestream$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(livestream$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.Livestream livestream, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet seen; a seen object is written as its key alone
        // with its fields skipped, which also stops reference cycles from recursing.
        int identity = identityCollection.getKey(livestream);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(livestream));
        {
            LivestreamReferences$$Parcelable.write(livestream.references, parcel, flags, identityCollection);
        }
        // Lists use a count prefix: -1 marks null so read can tell null from an empty list;
        // otherwise the size is followed by each string.
        if (livestream.pusherChannels == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(livestream.pusherChannels.size());
            for (java.lang.String string : livestream.pusherChannels) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(livestream.project);
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(livestream.isWatched ? 1 : 0);
        // writeParcelable requires these values to be Parcelable and records their class, which
        // read resolves with this class's loader.
        parcel.writeParcelable(livestream.media, flags);
        parcel.writeString(livestream.title);
        parcel.writeString(livestream.desc_short);
        parcel.writeInt(livestream.on_demand ? 1 : 0);
        parcel.writeParcelable(livestream.on_demand_video, flags);
        parcel.writeString(livestream._id);
        parcel.writeString(livestream.refId);
        if (livestream.categories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(livestream.categories.size());
            for (java.lang.String string : livestream.categories) {
                parcel.writeString(string);
            }
        }
        parcel.writeSerializable(livestream.livestream_date);
        parcel.writeString(livestream.desc);
        parcel.writeString(livestream.status);
        // childs, order, thumbUrl, isCategory, isFavorite and transactionActive are not written,
        // so a read copy has them at their defaults.
        DayModel$$Parcelable.write(livestream.livestream_date_day, parcel, flags, identityCollection);
    }

    public de.lorletec.core.model.courses.Livestream getParcel() {
        return livestream$$0;
    }

    public static de.lorletec.core.model.courses.Livestream read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key that is still reserved means its object is being built further up this same
        // read, which is reported as an instance loop; otherwise the earlier instance is returned
        // so shared references stay shared.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.Livestream) identityCollection.get(identity);
        }
        de.lorletec.core.model.courses.Livestream livestream;
        // Reserving a slot and storing the new, still empty Livestream before reading nested
        // objects lets any back-reference to it resolve to this same instance.
        int triLayer = identityCollection.reserve();
        livestream = new de.lorletec.core.model.courses.Livestream();
        identityCollection.put(triLayer, livestream);
        livestream.references = LivestreamReferences$$Parcelable.read(parcel, identityCollection);
        int i = parcel.readInt();
        List<String> list = null;
        if (i < 0) {
            list = null;
        } else {
            list = new ArrayList<String>(i);
            for (int list$$0 = 0; list$$0 < i; list$$0++) {
                list.add(parcel.readString());
            }
        }
        livestream.pusherChannels = list;
        livestream.project = parcel.readString();
        livestream.isWatched = parcel.readInt() == 1;
        livestream.media = parcel.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream.title = parcel.readString();
        livestream.desc_short = parcel.readString();
        livestream.on_demand = parcel.readInt() == 1;
        livestream.on_demand_video = parcel.readParcelable(Livestream$$Parcelable.class.getClassLoader());
        livestream._id = parcel.readString();
        livestream.refId = parcel.readString();
        int i3 = parcel.readInt();
        List<String> list3 = null;
        if (i3 < 0) {
            list3 = null;
        } else {
            list3 = new ArrayList<String>(i3);
            for (int list3$$0 = 0; list3$$0 < i3; list3$$0++) {
                list3.add(parcel.readString());
            }
        }
        livestream.categories = list3;
        livestream.livestream_date = (java.util.Date) parcel.readSerializable();
        livestream.desc = parcel.readString();
        livestream.status = parcel.readString();
        livestream.livestream_date_day = DayModel$$Parcelable.read(parcel, identityCollection);
        // Registers the finished object under the key read from the parcel, so later occurrences
        // of that key return it.
        identityCollection.put(identity, livestream);
        return livestream;
    }
}
