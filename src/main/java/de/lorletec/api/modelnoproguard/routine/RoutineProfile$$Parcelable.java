/*
 * Converts a RoutineProfile to and from an Android Parcel. The wrapper holds one profile:
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read. Those static methods call the schedule, references and remind writers and
 * readers with that same collection. Each object is prefixed by an int key, so an object met again
 * in the same pass is written as its key alone and read back as the earlier instance. The parcel
 * carries no field names, so write and read must handle the fields in exactly the same order.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutineProfile$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfile>
{

    /**
     * The wrapped profile, serialised by writeToParcel and returned unchanged by getParcel.
     */
    private RoutineProfile routineProfile$$0;

    public static final Parcelable.Creator<RoutineProfile$$Parcelable> CREATOR = new Parcelable.Creator<RoutineProfile$$Parcelable>() {


        @Override
        public RoutineProfile$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A new IdentityCollection for each incoming parcel keeps keys from one unparcel pass
            // from resolving objects of another.
            return new RoutineProfile$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutineProfile$$Parcelable[] newArray(int size) {
            return new RoutineProfile$$Parcelable[size] ;
        }

    }
    ;

    public RoutineProfile$$Parcelable(RoutineProfile routineProfile$$2) {
        routineProfile$$0 = routineProfile$$2;
    }

    @Override
    public int describeContents() {
        // Zero, because nothing written here is a file descriptor.
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routineProfile$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutineProfile routineProfile$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        // getKey gives -1 for a profile not yet recorded in this pass, which selects the full
        // write below; any other value means the profile was already written, so only its key goes
        // out.
        int identity = collection$$0 .getKey(routineProfile$$1);
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            // put records the profile and returns its new key, which precedes the fields so read
            // can register the object under the same key.
            parcel$$3 .writeInt(collection$$0 .put(routineProfile$$1));
            if (routineProfile$$1 .schedule == null) {
                // A count of -1 marks a null list, and a count of 0 or more marks a real list, so
                // null and empty stay distinct. For example, two schedules write 2, then each
                // schedule's key and fields.
                parcel$$3 .writeInt((-1));
            } else {
                parcel$$3 .writeInt((routineProfile$$1 .schedule .size()));
                for (RoutineSchedule routineSchedile$$1 : routineProfile$$1 .schedule) {
                    RoutineSchedule$$Parcelable.write(routineSchedile$$1, parcel$$3, flags, collection$$0);
                }
            }
            // References go through their own writer with the shared collection, so an object
            // reached from several places keeps one key across the whole graph.
            RoutineProfileReferences$$Parcelable.write(routineProfile$$1 .references, parcel$$3, flags, collection$$0);
            parcel$$3 .writeSerializable(routineProfile$$1 .created);
            parcel$$3 .writeFloat(routineProfile$$1 .progress);
            parcel$$3 .writeString(routineProfile$$1 .id);
            parcel$$3 .writeString(routineProfile$$1 .routine_category);
            parcel$$3 .writeString(routineProfile$$1 .status);
            if (routineProfile$$1 .reminds == null) {
                parcel$$3 .writeInt((-1));
            } else {
                parcel$$3 .writeInt((routineProfile$$1 .reminds .size()));
                for (RoutineRemindSchedule routineRemindSchedule$$1 : routineProfile$$1 .reminds) {
                    RoutineRemindSchedule$$Parcelable.write(routineRemindSchedule$$1, parcel$$3, flags, collection$$0);
                }
            }
        }
    }

    public static RoutineProfile read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // A key already in the collection means this profile was read earlier in the pass, so that
        // instance is returned. A reserved key marks an object still being built, and reading
        // stops with an exception instead of looping.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutineProfile) collection$$1 .get(identity$$0));
        }
        // The new profile is recorded under a reserved key before any field is read, and under the
        // key from the parcel once all fields are filled.
        RoutineProfile routineProfile$$3 = new RoutineProfile();
        int identity$$1 = collection$$1 .reserve();
        collection$$1 .put(identity$$1, routineProfile$$3);
        int int$$0 = parcel$$5 .readInt();
        ArrayList<RoutineSchedule> arrayList$$0 = (ArrayList<RoutineSchedule>)null;
        // Any negative count reads back as null. Otherwise the list is rebuilt as an ArrayList,
        // whatever List type was written.
        if (int$$0 < 0) {
            arrayList$$0 = (null);
        } else {
            arrayList$$0 = (new ArrayList<RoutineSchedule>(int$$0));
            for (int int$$1 = 0; (int$$1 < int$$0); int$$1 ++) {
                arrayList$$0 .add(RoutineSchedule$$Parcelable.read(parcel$$5, collection$$1));
            }
        }
        routineProfile$$3 .schedule = (arrayList$$0);
        routineProfile$$3 .references = (RoutineProfileReferences$$Parcelable.read(parcel$$5, collection$$1));
        // The cast relies on writeSerializable having been given a Date or null.
        routineProfile$$3 .created = ((Date) parcel$$5 .readSerializable());
        routineProfile$$3 .progress = (parcel$$5 .readFloat());
        routineProfile$$3 .id = (parcel$$5 .readString());
        routineProfile$$3 .routine_category = (parcel$$5 .readString());
        routineProfile$$3 .status = (parcel$$5 .readString());
        // Same count scheme as the schedule list: a negative count gives null, and 0 gives an
        // empty list.
        int int$$2 = parcel$$5 .readInt();
        ArrayList<RoutineRemindSchedule> arrayList$$2 = (ArrayList<RoutineRemindSchedule>)null;
        if (int$$2 < 0) {
            arrayList$$2 = (null);
        } else {
            arrayList$$2 = (new ArrayList<RoutineRemindSchedule>(int$$2));
            for (int int$$3 = 0; (int$$3 < int$$2); int$$3 ++) {
                arrayList$$2 .add(RoutineRemindSchedule$$Parcelable.read(parcel$$5, collection$$1));
            }
        }
        routineProfile$$3 .reminds = (arrayList$$2);
        collection$$1 .put(identity$$0, routineProfile$$3);
        return routineProfile$$3;
    }

    @Override
    public RoutineProfile getParcel() {
        return routineProfile$$0;
    }

}
