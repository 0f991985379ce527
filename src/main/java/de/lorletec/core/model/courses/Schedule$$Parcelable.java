/*
 * Writes every field of a Schedule to an Android Parcel in one fixed order and reads them back in
 * that order into a new Schedule. Dates, including each entry of cancellation_dates, go through
 * writeSerializable, and the media goes through writeParcelable. Both instructor profiles go
 * through ProfileAsStr's wrapper with the shared IdentityCollection. So if instructor_profile and
 * replacement_instructor are the same instance, it is written once and the reader restores one
 * shared object.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.ProfileAsStr$$Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Schedule$$Parcelable implements Parcelable, ParcelWrapper<Schedule> {

    private Schedule schedule;

    public Schedule$$Parcelable(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(schedule, parcel, flags, new IdentityCollection());
    }

    public static void write(Schedule schedule, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(schedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(schedule));
            // This order defines the stream and read consumes the same sequence, so add or move
            // fields in both methods together.
            parcel.writeSerializable(schedule.date);
            parcel.writeString(schedule.instructorAvatarUrl);
            parcel.writeString(schedule.instructorName);
            parcel.writeString(schedule.instructorAvatarCloudId);
            parcel.writeString(schedule.start);
            // The shared identityMap is passed on, so a profile already written earlier in this
            // parcel is written as just its key.
            ProfileAsStr$$Parcelable.write(schedule.instructor_profile, parcel, flags, identityMap);
            parcel.writeSerializable(schedule.replacement_date);
            parcel.writeInt(schedule.instructorAvatarH);
            // Writes -1 for a null list, otherwise the size and then each Date; an empty list
            // comes back empty, not null.
            if (schedule.cancellation_dates == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(schedule.cancellation_dates.size());
                for (Date date : schedule.cancellation_dates) {
                    parcel.writeSerializable(date);
                }
            }
            parcel.writeParcelable(schedule.media, flags);
            parcel.writeString(schedule.instructorAvatarCloudName);
            ProfileAsStr$$Parcelable.write(schedule.replacement_instructor, parcel, flags, identityMap);
            parcel.writeInt(schedule.dayOfWeek);
            parcel.writeString(schedule.stop);
            parcel.writeInt(schedule.startHour);
            parcel.writeString(schedule.location);
            parcel.writeInt(schedule.instructorAvatarW);
            parcel.writeString(schedule.instructorId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Schedule getParcel() {
        return schedule;
    }

    public static final Parcelable.Creator<Schedule$$Parcelable> CREATOR = new Parcelable.Creator<Schedule$$Parcelable>() {

        @Override
        public Schedule$$Parcelable createFromParcel(Parcel parcel) {
            return new Schedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Schedule$$Parcelable[] newArray(int size) {
            return new Schedule$$Parcelable[size];
        }
    };

    /**
     * Reads a key and returns the known Schedule if that key was seen before; a key that is still
     * only reserved means a construction loop, and reading aborts with ParcelerRuntimeException.
     */
    public static Schedule read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Schedule) identityMap.get(identity);
        }
        // Storing the bare Schedule before the profiles are read lets nested references to it
        // resolve to this object.
        int key = identityMap.reserve();
        Schedule schedule = new Schedule();
        identityMap.put(key, schedule);
        // readSerializable returns Object, so each Date needs a cast; a null date written by write
        // reads back as null.
        schedule.date = (Date) parcel.readSerializable();
        schedule.instructorAvatarUrl = parcel.readString();
        schedule.instructorName = parcel.readString();
        schedule.instructorAvatarCloudId = parcel.readString();
        schedule.start = parcel.readString();
        schedule.instructor_profile = ProfileAsStr$$Parcelable.read(parcel, identityMap);
        schedule.replacement_date = (Date) parcel.readSerializable();
        schedule.instructorAvatarH = parcel.readInt();
        ArrayList<Date> cancellationDates;
        // A count of -1 restores null, and 3 would read three Dates.
        int count = parcel.readInt();
        if (count < 0) {
            cancellationDates = null;
        } else {
            cancellationDates = new ArrayList<Date>(count);
            for (int i = 0; i < count; i++) {
                Date date = (Date) parcel.readSerializable();
                cancellationDates.add(date);
            }
        }
        schedule.cancellation_dates = cancellationDates;
        // Uses this class's loader to find the Media class when unparceling.
        schedule.media = (Media) parcel.readParcelable(Schedule$$Parcelable.class.getClassLoader());
        schedule.instructorAvatarCloudName = parcel.readString();
        schedule.replacement_instructor = ProfileAsStr$$Parcelable.read(parcel, identityMap);
        schedule.dayOfWeek = parcel.readInt();
        schedule.stop = parcel.readString();
        schedule.startHour = parcel.readInt();
        schedule.location = parcel.readString();
        schedule.instructorAvatarW = parcel.readInt();
        schedule.instructorId = parcel.readString();
        // Registers the key read from the parcel, so later occurrences of it return this Schedule.
        identityMap.put(identity, schedule);
        return schedule;
    }
}
