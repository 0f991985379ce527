/*
 * A display row for a course timetable. It is built from a Course for the course-level summary, or
 * from a weekly Schedule or a dated ScheduleHoliday for one occurrence. Occurrence rows keep a
 * parent link to the course-level row and register their weekly slot in the parent's day-keyed
 * schedule map. The row also carries booking state for availability checks, can rebuild a minimal
 * Course from its copied counters, and caches the instructor avatar URL once computed. Instances
 * are parceled through the generated CourseSchedule$$Parcelable.
 */
package de.lorletec.core.model.courses;

import android.util.SparseArray;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceling goes through CourseSchedule$$Parcelable, which writes a fixed set of these public
 * fields. listItemExpanded, realDate, bookingsQuick, bookings and bookingLoaded are not among them
 * and come back at their defaults after a round trip.
 */
@Parcel
public class CourseSchedule {


    public String courseId;
    /**
     * Aus Course uebernommen
     */
    public Image thumb;
    public Image video;
    public String title;
    public String description;

    public boolean isLiked;
    public boolean isShared;
    public boolean isRated;

    public int likeCount;
    public int shareCount;
    public int commentCount;
    public int rateCount;
    public float avgRate;

    public boolean listItemExpanded;

    public ArrayList<ScheduleHoliday> holidays;
    public Date realDate;

    public Booking bookingsQuick;
    public List<Booking> bookings;

    public boolean bookingLoaded;

    public CourseSchedule() {
    }

    public String poiId;
    public String start;
    public String stop;
    public int dayOfWeek;
    public String location;
    public String instructorName;
    public String instructorId;
    public String instructorAvatarCloudId;
    public String instructorAvatarCloudName;
    public String instructorAvatarUrl;
    public int instructorAvatarW;
    public int instructorAvatarH;

    public Date day;

    /**
     * Maps a day number to that day's slots. fillSchedule uses 1 for Monday through 7 for Sunday,
     * and occurrence rows add to their parent's map under their own dayOfWeek.
     */
    public SparseArray<ArrayList<Schedule>> schedule;

    /**
     * Set only by the occurrence constructors; the course-level row has no parent.
     */
    public CourseSchedule parent;

    /**
     * parent must be non-null. Besides filling this row, it changes the parent: it creates the
     * parent's schedule map if needed and appends the slot under dayOfWeek. Building two rows for
     * the same slot therefore lists that slot twice.
     */
    public CourseSchedule(CourseSchedule courseSchedule, Schedule schedule, int dayOfWeek) {

        this.parent = courseSchedule;

        if (parent.schedule == null) {
            parent.schedule = new SparseArray<>();
        }
        if (parent.schedule.get(dayOfWeek) == null) {
            parent.schedule.put(dayOfWeek, new ArrayList<>());
        }

        parent.schedule.get(dayOfWeek).add(schedule);

        this.dayOfWeek = dayOfWeek;

        this.start = schedule.start;
        this.stop = schedule.stop;
        this.location = schedule.location;
        if (schedule.instructor_profile != null) {
            this.instructorName = schedule.instructor_profile.getFullName();
            this.instructorId = schedule.instructor_profile.getId();

            Media thumb = schedule.instructor_profile.getThumb();
            if (thumb != null) {
                this.instructorAvatarCloudId = thumb.getCloudinaryId();
                this.instructorAvatarCloudName = thumb.getCloudinaryName();
                this.instructorAvatarW = thumb.getWidth();
                this.instructorAvatarH = thumb.getHeight();
            }

            // Copies the resolved instructor data back onto the Schedule itself, so the same
            // instance held in the parent's list carries it too; without a thumb the avatar copies
            // are null and 0.
            schedule.instructorName = instructorName;
            schedule.instructorId = instructorId;
            schedule.instructorAvatarCloudId = instructorAvatarCloudId;
            schedule.instructorAvatarCloudName = instructorAvatarCloudName;
            schedule.instructorAvatarW = instructorAvatarW;
            schedule.instructorAvatarH = instructorAvatarH;
        }
    }

    /**
     * The dated variant sets day instead of dayOfWeek, which stays 0. It only makes sure the
     * parent's map exists and adds nothing to it. The avatar comes through getSafeMedia, and
     * nothing is written back to the holiday.
     */
    public CourseSchedule(CourseSchedule courseSchedule, ScheduleHoliday schedule) {

        this.parent = courseSchedule;

        if (parent.schedule == null) {
            parent.schedule = new SparseArray<>();
        }

        this.start = schedule.start;
        this.stop = schedule.stop;
        this.location = schedule.location;
        this.day = schedule.date;
        if (schedule.instructor != null) {
            this.instructorName = schedule.instructor.getFullName();
            this.instructorId = schedule.instructor.getId();

            Media thumb = schedule.instructor.getSafeMedia().getThumb();
            if (thumb != null) {
                this.instructorAvatarCloudId = thumb.getCloudinaryId();
                this.instructorAvatarCloudName = thumb.getCloudinaryName();
                this.instructorAvatarW = thumb.getWidth();
                this.instructorAvatarH = thumb.getHeight();
            }
        }
    }

    /**
     * Builds the course-level row. course.getMedia() must be non-null because it is dereferenced
     * directly, and video stays null when the course has none. holidays shares the course's list
     * rather than copying it, and schedule stays null unless fillCourseSchedule is true.
     */
    public CourseSchedule(Course course, boolean fillCourseSchedule, ImageSize imageSize) {
        this.poiId = course.getPoiId();
        this.courseId = course.getId();
        this.title = course.getTitle();
        this.description = course.getDescription();

        this.isLiked = course.isLiked();
        this.isRated = course.isRated();
        this.isShared = course.isShared();
        this.likeCount = course.getLikeCount();
        this.rateCount = course.getRateCount();
        this.avgRate = course.getRatingAverage();
        this.shareCount = course.getShareCount();
        this.commentCount = course.getCommentCount();

        thumb = new Image();
        thumb.fillMedia(course.getMedia().getThumb(), false, imageSize, true);

        this.holidays = course.holiday_schedule;

        if (course.getMedia().getVideo() != null) {
            video = new Image();
            video.fillMedia(course.getMedia().getVideo(), true, imageSize, true);
        }

        if (fillCourseSchedule) {
            fillSchedule(course);

        }
    }

    // days are keyed 1 (Monday) to 7 (Sunday)
    private void fillSchedule(Course course) {
        // A course without an hours schedule leaves schedule null rather than empty.
        HoursSchedule courseSchedule = course.getSchedule();
        if (courseSchedule != null) {
            setCourseSchedule(courseSchedule.getMonday(), 1);
            setCourseSchedule(courseSchedule.getTuesday(), 2);
            setCourseSchedule(courseSchedule.getWednesday(), 3);
            setCourseSchedule(courseSchedule.getThursday(), 4);
            setCourseSchedule(courseSchedule.getFriday(), 5);
            setCourseSchedule(courseSchedule.getSaturday(), 6);
            setCourseSchedule(courseSchedule.getSunday(), 7);
        }
    }

    /**
     * Null or empty day arrays add no key, so only days with slots appear. Slots are appended to
     * any list already under that day: Monday [a, b] yields {1: [a, b]}, and a second fill for the
     * same course would give {1: [a, b, a, b]}.
     */
    private void setCourseSchedule(Schedule[] schedules, int day) {

        if (Empty.isObjectArrayEmpty(schedules)) {
            return;
        }

        if (schedule == null) {
            schedule = new SparseArray<>();
        }

        if (!Empty.isObjectArrayEmpty(schedules)) {
            ArrayList<Schedule> existing = schedule.get(day);
            if (existing == null) {
                existing = new ArrayList<>();
            }
            existing.addAll(Arrays.asList(schedules));
            schedule.put(day, existing);
        }
    }

    /**
     * Returns -1 when there is no quick booking. If the booking itself reports -1, the quick
     * booking is dropped, so later calls return -1 without asking it again.
     */
    public int checkAvailability() {

        if (bookingsQuick == null) {
            return -1;
        }

        int availability = bookingsQuick.getAvailabilityNow();
        if (availability == -1) {
            bookingsQuick = null;
        }
        return availability;
    }

    /**
     * bookings must be non-null. Returns true when no booking has a free ticket, and also for an
     * empty list. For example, total 10 with 3 reserved and 7 sold counts as full, because 10 is
     * not greater than 10.
     */
    public boolean fullyBooked() {
        for (Booking booking : bookings) {
            if (booking.total_tickets > (booking.reserved_tickets + booking.sold_tickets)) {
                return false;
            }
        }
        return true;
    }

    /**
     * thumb must be non-null, which only the Course constructor guarantees. The rebuilt Course
     * carries the id, counters, flags, title and a thumb-only media container. Its rating is built
     * from avgRate and rateCount with 0 as the third value.
     */
    public BaseModel getBaseModel() {
        Course baseModel = new Course();
        baseModel.setId(this.courseId);
        baseModel.setLiked(isLiked);
        baseModel.setShared(isShared);
        baseModel.setRated(isRated);
        baseModel.setRating(new Rating(avgRate, rateCount, 0));
        baseModel.setLikeCount(likeCount);
        baseModel.setShareCount(shareCount);
        baseModel.setCommentCount(commentCount);
        baseModel.setTitle(title);
        baseModel.setMedia(MediaContainer.getMedia(thumb.getUrl(), null, null));
        return baseModel;
    }

    /**
     * Liefert einen Thumb für den Instructor Avatar. Wenn bereits einmal berechnet, wird es zurückgegeben.
     * Wenn nicht, wird er gebaut und gecached für nächsten Aufruf.
     */
    public String getInstructorAvatar(int size) {
        // The size only matters for the first successful build. Once instructorAvatarUrl is set,
        // calls with another size return the same URL, and because the URL is parceled the cache
        // survives a round trip. Without a cloud id the method returns whatever URL is stored,
        // which may be null.
        if (instructorAvatarUrl == null && !Empty.isStringEmpty(instructorAvatarCloudId)) {
            instructorAvatarUrl = MediaUtils.getCachedUrl(
                    instructorAvatarCloudId,
                    instructorAvatarCloudName,
                    instructorId,
                    instructorAvatarW,
                    instructorAvatarH,
                    size);
        }
        return instructorAvatarUrl;
    }
}
