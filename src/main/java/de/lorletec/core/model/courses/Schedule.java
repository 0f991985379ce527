/*
 * Holds one schedule slot: time strings, day, place, media, instructor data and replacement or
 * cancellation data. It can be built empty or from a ScheduleHoliday.
 */
package de.lorletec.core.model.courses;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.ProfileAsStr;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Schedule {

    public String location;

    public int dayOfWeek;

    public String start;
    public String stop;

    public int startHour;

    public Media media;

    public ProfileAsStr instructor_profile;

    public Date date;

    public String instructorAvatarUrl;
    public String instructorName;
    public String instructorId;
    public String instructorAvatarCloudName;
    public String instructorAvatarCloudId;
    public int instructorAvatarW, instructorAvatarH;

    public Date replacement_date;
    public ArrayList<Date> cancellation_dates;
    public ProfileAsStr replacement_instructor;

    public Schedule() {
    }

    /**
     * Builds the avatar URL lazily from the cloud id, cloud name, instructor id and stored size,
     * then caches it in instructorAvatarUrl; once it is set, later calls return it unchanged
     * whatever width they pass.
     */
    public String getInstructorAvatar(int width) {
        if (instructorAvatarUrl == null && !Empty.isStringEmpty(instructorAvatarCloudId)) {
            instructorAvatarUrl = MediaUtils.getCachedUrl(instructorAvatarCloudId, instructorAvatarCloudName, instructorId, instructorAvatarW, instructorAvatarH, width);
        }
        return instructorAvatarUrl;
    }

    /**
     * dayOfWeek, startHour, media and both profile fields keep their defaults; instructor fields
     * are filled only when the holiday has an instructor.
     */
    public Schedule(ScheduleHoliday h) {
        this.location = h.location;
        this.start = h.start;
        this.stop = h.stop;
        this.date = h.date;

        if (h.instructor != null) {
            instructorName = h.instructor.getFullName();
            instructorId = h.instructor.getId();

            Media m = h.instructor.getSafeMedia().getThumb();
            // Without a thumb, the cloud id and name stay null and the stored size stays 0.
            if (m != null) {
                instructorAvatarCloudId = m.getCloudinaryId();
                instructorAvatarCloudName = m.getCloudinaryName();
                instructorAvatarW = m.getWidth();
                instructorAvatarH = m.getHeight();
            }
        }
    }

    /**
     * True only when both start and stop are null; if either is set, it is false.
     */
    public boolean isNull() {
        return start == null && stop == null;
    }

}
