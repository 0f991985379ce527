/*
 * Parcels a RoutineReminderReferences as an identity key followed by its routine, which is passed
 * to Routine$$Parcelable with the same IdentityCollection. RoutineReminder$$Parcelable calls the
 * static write and read for nested use. writeToParcel and the CREATOR start a fresh collection for
 * a standalone object. An instance repeated in one pass is written once and afterwards by key
 * only.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineReminderReferences$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineReminderReferences>
{

    private RoutineReminderReferences routineReminderReferences$$0;
    public final static Parcelable.Creator<RoutineReminderReferences$$Parcelable> CREATOR = new Creator<RoutineReminderReferences$$Parcelable>() {


        @Override
        public RoutineReminderReferences$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level unparcel begins with an empty collection, so keys never leak across
            // parcels.
            return new RoutineReminderReferences$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineReminderReferences$$Parcelable[] newArray(int size) {
            return new RoutineReminderReferences$$Parcelable[size] ;
        }

    }
    ;

    public RoutineReminderReferences$$Parcelable(RoutineReminderReferences routineReminderReferences$$2) {
        routineReminderReferences$$0 = routineReminderReferences$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineReminderReferences$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineReminderReferences routineReminderReferences$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        int identity = collection$$0 .getKey(routineReminderReferences$$1);
        // A key other than -1 means this object is already in the stream, so only that key is
        // written.
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            // The new key precedes the nested routine so read can register this object before
            // descending.
            parcel$$3 .writeInt(collection$$0 .put(routineReminderReferences$$1));
            Routine$$Parcelable.write(routineReminderReferences$$1 .routine, parcel$$3, flags, collection$$0);
        }
    }

    public static RoutineReminderReferences read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key returns the earlier instance. A reserved key means the object is still being
        // built, and reading throws instead of recursing.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineReminderReferences) collection$$1 .get(identity$$0));
        }
        RoutineReminderReferences routineReminderReferences$$3 = new RoutineReminderReferences();
        int identity$$1 = collection$$1 .reserve();
        // Recorded before the routine is read, so a nested reference back to this key finds it.
        // The key from the parcel is stored afterwards.
        collection$$1 .put(identity$$1, routineReminderReferences$$3);
        routineReminderReferences$$3 .routine = (Routine$$Parcelable.read(parcel$$5, collection$$1));
        collection$$1 .put(identity$$0, routineReminderReferences$$3);
        return routineReminderReferences$$3;
    }

    @Override
    public RoutineReminderReferences getParcel() {
        return routineReminderReferences$$0;
    }

}
