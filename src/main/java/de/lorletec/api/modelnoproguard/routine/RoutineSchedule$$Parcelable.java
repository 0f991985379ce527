/*
 * Parcels a RoutineSchedule as an identity key followed by its date, done flag, routine string and
 * day. RoutineProfile$$Parcelable calls the static write and read for each entry of a profile's
 * schedule list, sharing one IdentityCollection. Repeated instances are written once and later
 * only by key. The transient routineModel is not written, so a schedule read back from a parcel
 * has it null.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineSchedule>
{

    public static final Parcelable.Creator<RoutineSchedule$$Parcelable> CREATOR = new Parcelable.Creator<RoutineSchedule$$Parcelable>() {


        @Override
        public RoutineSchedule$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh collection per incoming parcel keeps its keys independent.
            return new RoutineSchedule$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineSchedule$$Parcelable[] newArray(int size) {
            return new RoutineSchedule$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped schedule, written by writeToParcel and returned by getParcel.
     */
    private RoutineSchedule routineSchedile$$0;

    public RoutineSchedule$$Parcelable(RoutineSchedule routineSchedile$$2) {
        routineSchedile$$0 = routineSchedile$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineSchedile$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineSchedule routineSchedile$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        int identity = collection$$0 .getKey(routineSchedile$$1);
        // A value other than -1 means the schedule is already in this stream, so only its key is
        // written.
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(collection$$0 .put(routineSchedile$$1));
            parcel$$3 .writeSerializable(routineSchedile$$1 .date);
            // The done flag is stored as an int: true is 1 and false is 0.
            parcel$$3 .writeInt(((routineSchedile$$1 .is_done)?(1):(0)));
            parcel$$3 .writeString(routineSchedile$$1 .routine);
            parcel$$3 .writeInt(routineSchedile$$1 .day);
        }
    }

    public static RoutineSchedule read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // An earlier key returns the stored instance; a reserved key marks a loop and raises an
        // exception.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineSchedule) collection$$1 .get(identity$$0));
        }
        RoutineSchedule routineSchedile$$3 = new RoutineSchedule();
        int identity$$1 = collection$$1 .reserve();
        // Recorded under a reserved key before its fields are read, and under the key from the
        // parcel once they are set.
        collection$$1 .put(identity$$1, routineSchedile$$3);
        routineSchedile$$3 .date = ((Date) parcel$$5 .readSerializable());
        // Only 1 reads as true; any other int gives false.
        routineSchedile$$3 .is_done = ((parcel$$5 .readInt() == 1)?(true):(false));
        routineSchedile$$3 .routine = (parcel$$5 .readString());
        routineSchedile$$3 .day = (parcel$$5 .readInt());
        collection$$1 .put(identity$$0, routineSchedile$$3);
        return routineSchedile$$3;
    }

    @Override
    public RoutineSchedule getParcel() {
        return routineSchedile$$0;
    }

}
