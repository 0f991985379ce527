/*
 * Parcels a LivestreamReferences by writing its parent livestream, then its member list, then its
 * category list, and reads them back in that same order. The parent and each member go through
 * their own wrappers' static write and read with the same IdentityCollection, so an object reached
 * more than once in one parcel is written once and restored as a single shared instance.
 * Categories go through writeParcelable and are not tracked in that map.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.Category;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LivestreamReferences$$Parcelable implements Parcelable, ParcelWrapper<LivestreamReferences> {

    private LivestreamReferences livestreamReferences;

    public LivestreamReferences$$Parcelable(LivestreamReferences references) {
        livestreamReferences = references;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(livestreamReferences, parcel, flags, new IdentityCollection());
    }

    public static void write(LivestreamReferences references, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(references);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(references));
            // Passing identityMap on keeps keys unique across the whole object graph written into
            // this parcel.
            Livestream$$Parcelable.write(references.parent, parcel, flags, identityMap);
            // Lists use a length prefix: -1 marks null, otherwise the size comes before the
            // elements. An empty list writes 0 and reads back as an empty list, not null; two
            // members write 2 and then two member records.
            if (references.members == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(references.members.size());
                for (LivestreamMember livestreamMember : references.members) {
                    LivestreamMember$$Parcelable.write(livestreamMember, parcel, flags, identityMap);
                }
            }
            if (references.categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(references.categories.size());
                for (Category category : references.categories) {
                    // Each category is written by its own Parcelable code, without an identity
                    // key.
                    parcel.writeParcelable(category, flags);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LivestreamReferences getParcel() {
        return livestreamReferences;
    }

    public static final Parcelable.Creator<LivestreamReferences$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamReferences$$Parcelable>() {

        @Override
        public LivestreamReferences$$Parcelable createFromParcel(Parcel parcel) {
            return new LivestreamReferences$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamReferences$$Parcelable[] newArray(int size) {
            return new LivestreamReferences$$Parcelable[size];
        }
    };

    /**
     * Mirrors write: key, parent, members count and records, categories count and records;
     * changing the order in either method breaks the other.
     */
    public static LivestreamReferences read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LivestreamReferences) identityMap.get(identity);
        }
        // Registering the new object before reading parent and members means any of them that
        // refers back to this object resolves to it instead of building it again.
        int key = identityMap.reserve();
        LivestreamReferences references = new LivestreamReferences();
        identityMap.put(key, references);
        references.parent = Livestream$$Parcelable.read(parcel, identityMap);
        ArrayList<LivestreamMember> members;
        int memberCount = parcel.readInt();
        // A negative count restores null; otherwise the count also presizes the list.
        if (memberCount < 0) {
            members = null;
        } else {
            members = new ArrayList<LivestreamMember>(memberCount);
            for (int i = 0; i < memberCount; i++) {
                LivestreamMember livestreamMember = LivestreamMember$$Parcelable.read(parcel, identityMap);
                members.add(livestreamMember);
            }
        }
        references.members = members;
        ArrayList<Category> categories;
        int categoryCount = parcel.readInt();
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new ArrayList<Category>(categoryCount);
            for (int i = 0; i < categoryCount; i++) {
                // Uses this class's loader to find the Category class; the cast fails if the
                // stored object is not a Category.
                Category category = (Category) parcel.readParcelable(LivestreamReferences$$Parcelable.class.getClassLoader());
                categories.add(category);
            }
        }
        references.categories = categories;
        // Maps the key read from the parcel, so later occurrences of that key return this object.
        identityMap.put(identity, references);
        return references;
    }
}
