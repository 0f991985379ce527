/*
 * Parcels a RoutineProfileReferences by writing its identity key and then passing its single
 * category field to RoutineCategory$$Parcelable with the same IdentityCollection.
 * RoutineProfile$$Parcelable calls the static write and read for a nested instance, sharing its
 * collection. writeToParcel and the CREATOR start a fresh collection for a standalone object. An
 * object seen earlier in the same pass is written as its key only and read back as the earlier
 * instance.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineProfileReferences$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfileReferences>
{

    private RoutineProfileReferences routineProfileReferences$$0;

    public final static Parcelable.Creator<RoutineProfileReferences$$Parcelable> CREATOR = new Creator<RoutineProfileReferences$$Parcelable>() {


        @Override
        public RoutineProfileReferences$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level unparcel starts a new collection, so keys never carry over between
            // parcels.
            return new RoutineProfileReferences$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineProfileReferences$$Parcelable[] newArray(int size) {
            return new RoutineProfileReferences$$Parcelable[size] ;
        }

    }
    ;

    public RoutineProfileReferences$$Parcelable(RoutineProfileReferences routineProfileReferences$$2) {
        routineProfileReferences$$0 = routineProfileReferences$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineProfileReferences$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineProfileReferences routineProfileReferences$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        // -1 means the object is not yet recorded in this pass and selects the full write; any
        // other value is written alone as a back-reference.
        int identity = collection$$0 .getKey(routineProfileReferences$$1);
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            // The key from put precedes the nested category so read can register this object
            // before descending into it.
            parcel$$3 .writeInt(collection$$0 .put(routineProfileReferences$$1));
            RoutineCategory$$Parcelable.write(routineProfileReferences$$1 .routine_category, parcel$$3, flags, collection$$0);
        }
    }

    public static RoutineProfileReferences read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key returns the stored instance. A reserved key means an object is still under
        // construction, and reading fails rather than recurse forever.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineProfileReferences) collection$$1 .get(identity$$0));
        }
        RoutineProfileReferences routineProfileReferences$$3 = new RoutineProfileReferences();
        int identity$$1 = collection$$1 .reserve();
        // The object is recorded before its category is read, so a nested reference back to this
        // key finds it. The key from the parcel is stored once it is complete.
        collection$$1 .put(identity$$1, routineProfileReferences$$3);
        routineProfileReferences$$3 .routine_category = (RoutineCategory$$Parcelable.read(parcel$$5, collection$$1));
        collection$$1 .put(identity$$0, routineProfileReferences$$3);
        return routineProfileReferences$$3;
    }

    @Override
    public RoutineProfileReferences getParcel() {
        return routineProfileReferences$$0;
    }

}
