/*
 * Serializes a CourseSchedule to and from an Android Parcel through Parceler's wrapper, writing
 * each field in a fixed order that read consumes in exactly the same order. One IdentityCollection
 * is shared by a whole write or read and maps each instance to an int key. An object reached
 * twice, such as a shared parent, is therefore written in full once and later referenced only by
 * its key. Nested Image, ScheduleHoliday and Schedule values go to their own generated writers
 * with the same map, and a null collection is marked by a count of -1.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.Image$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CourseSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.CourseSchedule>
{


    private de.lorletec.core.model.courses.CourseSchedule courseSchedule;


    public static final Parcelable.Creator<de.lorletec.core.model.courses.CourseSchedule$$Parcelable> CREATOR
            = new Creator<de.lorletec.core.model.courses.CourseSchedule$$Parcelable>() {

        @Override
        public de.lorletec.core.model.courses.CourseSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so keys only refer to
            // instances within the same parcel.
            return new de.lorletec.core.model.courses.CourseSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.courses.CourseSchedule$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.courses.CourseSchedule$$Parcelable[size];
        }

    };

    public CourseSchedule$$Parcelable(de.lorletec.core.model.courses.CourseSchedule schedule) {
        courseSchedule = schedule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a fresh identity map for the top-level write, matching the fresh map
        // createFromParcel uses when reading.
        write(courseSchedule, parcel, flags, new IdentityCollection());
    }

    /**
     * The parcel carries no field names, so any change to the field order here must be mirrored
     * exactly in read.
     */
    public static void write(de.lorletec.core.model.courses.CourseSchedule courseSchedule, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(courseSchedule);
        // Already written in this parcel: only its key is emitted, and read resolves that key to
        // the instance it already built.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(courseSchedule);
            parcel.writeInt(identity);
            parcel.writeString(courseSchedule.instructorAvatarUrl);
            // parent goes through this same method, so a parent shared by many rows is emitted in
            // full once and as a bare key afterwards.
            write(courseSchedule.parent, parcel, flags, identityMap);
            parcel.writeString(courseSchedule.instructorAvatarCloudId);
            Image$$Parcelable.write(courseSchedule.thumb, parcel, flags, identityMap);
            parcel.writeString(courseSchedule.description);
            parcel.writeInt(courseSchedule.instructorAvatarH);
            parcel.writeInt(courseSchedule.likeCount);
            Image$$Parcelable.write(courseSchedule.video, parcel, flags, identityMap);
            parcel.writeString(courseSchedule.title);
            parcel.writeInt(courseSchedule.shareCount);
            parcel.writeInt(courseSchedule.dayOfWeek);
            parcel.writeInt(courseSchedule.rateCount);
            // A null list is written as -1 and an empty one as 0, so read can keep them apart: -1
            // restores null and 0 gives an empty ArrayList.
            if (courseSchedule.holidays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(courseSchedule.holidays.size());
                for (ScheduleHoliday scheduleHoliday : courseSchedule.holidays) {
                    ScheduleHoliday$$Parcelable.write(scheduleHoliday, parcel, flags, identityMap);
                }
            }
            parcel.writeString(courseSchedule.poiId);
            parcel.writeString(courseSchedule.courseId);
            parcel.writeSerializable(courseSchedule.day);
            parcel.writeString(courseSchedule.instructorName);
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(courseSchedule.isRated ? 1 : 0);
            parcel.writeString(courseSchedule.start);
            parcel.writeInt(courseSchedule.isLiked ? 1 : 0);
            parcel.writeString(courseSchedule.instructorAvatarCloudName);
            parcel.writeInt(courseSchedule.commentCount);
            // The SparseArray is flattened as its entry count, then for each entry its int key,
            // the list size (-1 for null) and the items. For example, {1: [a, b]} becomes 1, 1, 2,
            // a, b.
            if (courseSchedule.schedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(courseSchedule.schedule.size());
                for (int i = 0; i < courseSchedule.schedule.size(); i++) {
                    parcel.writeInt(courseSchedule.schedule.keyAt(i));
                    if (courseSchedule.schedule.valueAt(i) == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(courseSchedule.schedule.valueAt(i).size());
                        for (Schedule schedule : courseSchedule.schedule.valueAt(i)) {
                            Schedule$$Parcelable.write(schedule, parcel, flags, identityMap);
                        }
                    }
                }
            }
            parcel.writeString(courseSchedule.stop);
            parcel.writeFloat(courseSchedule.avgRate);
            parcel.writeString(courseSchedule.location);
            parcel.writeInt(courseSchedule.instructorAvatarW);
            parcel.writeInt(courseSchedule.isShared ? 1 : 0);
            parcel.writeString(courseSchedule.instructorId);
        }
    }

    public static de.lorletec.core.model.courses.CourseSchedule read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before returns the instance already built. A key that is reserved but not yet
        // filled means an instance was needed while it was still under construction; that cannot
        // be resolved, so reading aborts.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.lorletec.core.model.courses.CourseSchedule) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        de.lorletec.core.model.courses.CourseSchedule courseSchedule = new de.lorletec.core.model.courses.CourseSchedule();
        // The new object is registered before its fields are read, so nested reads sharing this
        // map can reach it instead of building it again.
        identityMap.put(reservedIdentity, courseSchedule);
        courseSchedule.instructorAvatarUrl = parcel.readString();
        courseSchedule.parent = read(parcel, identityMap);
        courseSchedule.instructorAvatarCloudId = parcel.readString();
        courseSchedule.thumb = Image$$Parcelable.read(parcel, identityMap);
        courseSchedule.description = parcel.readString();
        courseSchedule.instructorAvatarH = parcel.readInt();
        courseSchedule.likeCount = parcel.readInt();
        courseSchedule.video = Image$$Parcelable.read(parcel, identityMap);
        courseSchedule.title = parcel.readString();
        courseSchedule.shareCount = parcel.readInt();
        courseSchedule.dayOfWeek = parcel.readInt();
        courseSchedule.rateCount = parcel.readInt();
        int holidayCount = parcel.readInt();
        java.util.ArrayList<de.lorletec.core.model.courses.ScheduleHoliday> holidays;
        if (holidayCount < 0) {
            holidays = null;
        } else {
            holidays = new java.util.ArrayList<de.lorletec.core.model.courses.ScheduleHoliday>(holidayCount);
            for (int i = 0; i < holidayCount; i++) {
                de.lorletec.core.model.courses.ScheduleHoliday scheduleHoliday = ScheduleHoliday$$Parcelable.read(parcel, identityMap);
                holidays.add(scheduleHoliday);
            }
        }
        courseSchedule.holidays = holidays;
        courseSchedule.poiId = parcel.readString();
        courseSchedule.courseId = parcel.readString();
        // day was written with writeSerializable, so it comes back as a Serializable and must be
        // cast to Date.
        courseSchedule.day = (java.util.Date) parcel.readSerializable();
        courseSchedule.instructorName = parcel.readString();
        courseSchedule.isRated = parcel.readInt() == 1;
        courseSchedule.start = parcel.readString();
        courseSchedule.isLiked = parcel.readInt() == 1;
        courseSchedule.instructorAvatarCloudName = parcel.readString();
        courseSchedule.commentCount = parcel.readInt();
        int dayCount = parcel.readInt();
        android.util.SparseArray<java.util.ArrayList<de.lorletec.core.model.courses.Schedule>> scheduleArray;
        if (dayCount < 0) {
            scheduleArray = null;
        } else {
            scheduleArray = new android.util.SparseArray<java.util.ArrayList<de.lorletec.core.model.courses.Schedule>>(dayCount);
            for (int i = 0; i < dayCount; i++) {
                int key = parcel.readInt();
                int scheduleCount = parcel.readInt();
                java.util.ArrayList<de.lorletec.core.model.courses.Schedule> schedules;
                if (scheduleCount < 0) {
                    schedules = null;
                } else {
                    schedules = new java.util.ArrayList<de.lorletec.core.model.courses.Schedule>(scheduleCount);
                    for (int j = 0; j < scheduleCount; j++) {
                        de.lorletec.core.model.courses.Schedule schedule = Schedule$$Parcelable.read(parcel, identityMap);
                        schedules.add(schedule);
                    }
                }
                // append suits keys that arrive in ascending order, and write walked keyAt by
                // index, which SparseArray keeps sorted by key.
                scheduleArray.append(key, schedules);
            }
        }
        courseSchedule.schedule = scheduleArray;
        courseSchedule.stop = parcel.readString();
        courseSchedule.avgRate = parcel.readFloat();
        courseSchedule.location = parcel.readString();
        courseSchedule.instructorAvatarW = parcel.readInt();
        courseSchedule.isShared = parcel.readInt() == 1;
        courseSchedule.instructorId = parcel.readString();
        // Also registers the finished object under the key read from the parcel.
        identityMap.put(identity, courseSchedule);
        return courseSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.core.model.courses.CourseSchedule getParcel() {
        return courseSchedule;
    }

}
