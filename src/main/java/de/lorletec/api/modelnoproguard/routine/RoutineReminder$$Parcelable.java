/*
 * Parcels a RoutineReminder as an identity key followed by its date, nested references, id and
 * day. The references are handed to RoutineReminderReferences$$Parcelable with the same
 * IdentityCollection, so objects shared within one pass keep a single key. The transient done flag
 * is not written, so a reminder read back from a parcel has done set to false. read must consume
 * the values in the order write produced them.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineReminder$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineReminder>
{

    private RoutineReminder routineReminder$$0;
    public static final Parcelable.Creator<RoutineReminder$$Parcelable> CREATOR = new Parcelable.Creator<RoutineReminder$$Parcelable>() {


        @Override
        public RoutineReminder$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh collection per incoming parcel keeps its keys apart from any other parcel.
            return new RoutineReminder$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineReminder$$Parcelable[] newArray(int size) {
            return new RoutineReminder$$Parcelable[size] ;
        }

    }
    ;

    public RoutineReminder$$Parcelable(RoutineReminder routineReminder$$2) {
        routineReminder$$0 = routineReminder$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineReminder$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineReminder routineReminder$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        int identity = collection$$0 .getKey(routineReminder$$1);
        // Not -1 means the reminder was written earlier in this pass, so only its key is emitted.
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(collection$$0 .put(routineReminder$$1));
            parcel$$3 .writeSerializable(routineReminder$$1 .date);
            // Nested with the shared collection; its key and fields sit between the date and the
            // id in the stream.
            RoutineReminderReferences$$Parcelable.write(routineReminder$$1 .references, parcel$$3, flags, collection$$0);
            parcel$$3 .writeString(routineReminder$$1 .id);
            parcel$$3 .writeInt(routineReminder$$1 .day);
        }
    }

    public static RoutineReminder read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // An earlier key returns the stored instance; a reserved one means a loop, and reading
        // fails.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineReminder) collection$$1 .get(identity$$0));
        }
        RoutineReminder routineReminder$$3 = new RoutineReminder();
        int identity$$1 = collection$$1 .reserve();
        // Recorded before the nested references are read, so a reference back to this key resolves
        // here. It is stored under the key from the parcel once complete.
        collection$$1 .put(identity$$1, routineReminder$$3);
        routineReminder$$3 .date = ((Date) parcel$$5 .readSerializable());
        routineReminder$$3 .references = (RoutineReminderReferences$$Parcelable.read(parcel$$5, collection$$1));
        routineReminder$$3 .id = (parcel$$5 .readString());
        routineReminder$$3 .day = (parcel$$5 .readInt());
        collection$$1 .put(identity$$0, routineReminder$$3);
        return routineReminder$$3;
    }

    @Override
    public RoutineReminder getParcel() {
        return routineReminder$$0;
    }

}
