/*
 * Parcels a RoutinePublish as an identity key followed by its time string and day int. The static
 * write and read share an IdentityCollection, so an instance repeated in one pass is written once
 * and afterwards only by key. writeToParcel and the CREATOR each begin a fresh collection. read
 * must take the values in the order write produced them.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoutinePublish$$Parcelable
    implements Parcelable, ParcelWrapper<RoutinePublish>
{

    private RoutinePublish routinePublish$$0;
    public final static Parcelable.Creator<RoutinePublish$$Parcelable> CREATOR = new Creator<RoutinePublish$$Parcelable>() {


        @Override
        public RoutinePublish$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh collection per incoming parcel keeps its keys independent of any other
            // parcel.
            return new RoutinePublish$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public RoutinePublish$$Parcelable[] newArray(int size) {
            return new RoutinePublish$$Parcelable[size] ;
        }

    }
    ;

    public RoutinePublish$$Parcelable(RoutinePublish routinePublish$$2) {
        routinePublish$$0 = routinePublish$$2;
    }

    @Override
    public int describeContents() {
        return ((0));
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(routinePublish$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(RoutinePublish routinePublish$$1, Parcel parcel$$3, int flags, IdentityCollection collection$$0) {
        // getKey returns -1 for an unseen object; any other value is the key written for it
        // earlier in this pass.
        int identity = collection$$0 .getKey(routinePublish$$1);
        if (identity != (-1)) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(collection$$0 .put(routinePublish$$1));
            // time is written before day, and read takes them in the same order. Swapping either
            // side alone would shift every value that follows.
            parcel$$3 .writeString(routinePublish$$1 .time);
            parcel$$3 .writeInt(routinePublish$$1 .day);
        }
    }

    public static RoutinePublish read(Parcel parcel$$5, IdentityCollection collection$$1) {
        int identity$$0 = parcel$$5 .readInt();
        // An earlier key returns the stored instance, while a reserved key marks a loop and raises
        // an exception.
        if (collection$$1 .containsKey(identity$$0)) {
            if (collection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RoutinePublish) collection$$1 .get(identity$$0));
        }
        RoutinePublish routinePublish$$3 = new RoutinePublish();
        int identity$$1 = collection$$1 .reserve();
        // The new object is recorded under a reserved key before its fields are read, and under
        // the key from the parcel after they are filled.
        collection$$1 .put(identity$$1, routinePublish$$3);
        routinePublish$$3 .time = (parcel$$5 .readString());
        routinePublish$$3 .day = (parcel$$5 .readInt());
        collection$$1 .put(identity$$0, routinePublish$$3);
        return routinePublish$$3;
    }

    @Override
    public RoutinePublish getParcel() {
        return routinePublish$$0;
    }

}
