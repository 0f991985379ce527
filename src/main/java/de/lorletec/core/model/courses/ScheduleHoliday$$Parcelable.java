/*
 * Parcels a ScheduleHoliday by writing its date, stop, instructor, start and location in that
 * order and reading them back in the same order. writeToParcel and CREATOR each create a fresh
 * IdentityCollection. The static write and read accept a map from callers, so a holiday met twice
 * in one parcel is sent once and then referenced by key.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.user.Profile;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduleHoliday$$Parcelable implements Parcelable, ParcelWrapper<ScheduleHoliday> {

    private ScheduleHoliday scheduleHoliday;

    public ScheduleHoliday$$Parcelable(ScheduleHoliday holiday) {
        scheduleHoliday = holiday;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(scheduleHoliday, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its existing key; a new one writes a fresh key and then its
     * five fields.
     */
    public static void write(ScheduleHoliday holiday, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(holiday);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(holiday));
            parcel.writeSerializable(holiday.date);
            parcel.writeString(holiday.stop);
            // The instructor Profile goes through writeParcelable, outside identityMap, so it gets
            // no identity key.
            parcel.writeParcelable(holiday.instructor, flags);
            parcel.writeString(holiday.start);
            parcel.writeString(holiday.location);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ScheduleHoliday getParcel() {
        return scheduleHoliday;
    }

    public static final Parcelable.Creator<ScheduleHoliday$$Parcelable> CREATOR = new Parcelable.Creator<ScheduleHoliday$$Parcelable>() {

        @Override
        public ScheduleHoliday$$Parcelable createFromParcel(Parcel parcel) {
            return new ScheduleHoliday$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ScheduleHoliday$$Parcelable[] newArray(int size) {
            return new ScheduleHoliday$$Parcelable[size];
        }
    };

    /**
     * Returns the already built holiday for a known key, and throws if that key is still only
     * reserved, which marks a construction loop.
     */
    public static ScheduleHoliday read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ScheduleHoliday) identityMap.get(identity);
        }
        // The holiday is registered before its fields are read, so a nested reference to it
        // resolves to this object.
        int key = identityMap.reserve();
        ScheduleHoliday holiday = new ScheduleHoliday();
        identityMap.put(key, holiday);
        holiday.date = (Date) parcel.readSerializable();
        holiday.stop = parcel.readString();
        // This class's loader is used to find the Profile class; the cast fails if the stored
        // object is not a Profile.
        holiday.instructor = (Profile) parcel.readParcelable(ScheduleHoliday$$Parcelable.class.getClassLoader());
        holiday.start = parcel.readString();
        holiday.location = parcel.readString();
        // Maps the key read from the parcel, so later back-references to it return this holiday.
        identityMap.put(identity, holiday);
        return holiday;
    }
}
