/*
 * Parcels a RoutineRemindSchedule as an identity key followed by its date, sent flag and routine
 * string, in that order. RoutineProfile$$Parcelable calls the static write and read for each entry
 * of a profile's reminds list, sharing one IdentityCollection. An instance repeated in one pass is
 * written once and later only by its key. writeToParcel and the CREATOR each start a fresh
 * collection for a standalone object.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineRemindSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineRemindSchedule>
{

    private RoutineRemindSchedule routineRemindSchedule$$0;

    public static final Parcelable.Creator<RoutineRemindSchedule$$Parcelable> CREATOR = new Parcelable.Creator<RoutineRemindSchedule$$Parcelable>() {


        @Override
        public RoutineRemindSchedule$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each top-level unparcel builds its own collection, so keys start afresh.
            return new RoutineRemindSchedule$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineRemindSchedule$$Parcelable[] newArray(int size) {
            return new RoutineRemindSchedule$$Parcelable[size] ;
        }

    }
    ;

    public RoutineRemindSchedule$$Parcelable(RoutineRemindSchedule routineRemindSchedule$$2) {
        routineRemindSchedule$$0 = routineRemindSchedule$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineRemindSchedule$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineRemindSchedule routineRemindSchedule$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        int identity = collection$$0 .getKey(routineRemindSchedule$$1);
        // A value other than -1 means this entry was already written in the pass, so only its key
        // is emitted.
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(collection$$0 .put(routineRemindSchedule$$1));
            // The date goes through Java serialisation and is cast back to Date on read; a null
            // date reads back as null.
            parcel$$3 .writeSerializable(routineRemindSchedule$$1 .date);
            // The boolean travels as an int: true is 1 and false is 0.
            parcel$$3 .writeInt(((routineRemindSchedule$$1 .is_sent)?(1):(0)));
            parcel$$3 .writeString(routineRemindSchedule$$1 .routine);
        }
    }

    public static RoutineRemindSchedule read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key returns the earlier instance; a reserved key means the object is still being
        // built, and reading stops with an exception.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineRemindSchedule) collection$$1 .get(identity$$0));
        }
        RoutineRemindSchedule routineRemindSchedule$$3 = new RoutineRemindSchedule();
        int identity$$1 = collection$$1 .reserve();
        // Recorded under a reserved key before its fields are read, and under the key from the
        // parcel once they are set.
        collection$$1 .put(identity$$1, routineRemindSchedule$$3);
        routineRemindSchedule$$3 .date = ((Date) parcel$$5 .readSerializable());
        // Only 1 reads as true; 0 or any other int gives false.
        routineRemindSchedule$$3 .is_sent = ((parcel$$5 .readInt() == 1)?(true):(false));
        routineRemindSchedule$$3 .routine = (parcel$$5 .readString());
        collection$$1 .put(identity$$0, routineRemindSchedule$$3);
        return routineRemindSchedule$$3;
    }

    @Override
    public RoutineRemindSchedule getParcel() {
        return routineRemindSchedule$$0;
    }

}
