/*
 * Fetches one page of courses from the course API, either for a POI or for a profile, and turns
 * them into a CourseSchedules result. loadData drives the work. For each course it first collects
 * upcoming holiday sessions into one shared list. It then feeds each weekday's Schedule array
 * through collectSchedules, which drops sessions cancelled on that weekday's next date and applies
 * same-day instructor replacements. Holiday sessions are grouped into a sorted map at the end,
 * while GetCoursesListJobParams carries the request options and builds the job.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.courses.CourseSchedules;
import de.lorletec.core.model.courses.HoursSchedule;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.core.model.courses.ScheduleHoliday;
import de.lorletec.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DurationFieldType;

/**
 * Loads the courses of a POI or of a profile and groups their schedules by weekday and by holiday.
 */
public class GetCoursesListJob extends LSJob<CourseSchedules> {

    /**
     * Assigned by GetCoursesListJob_MembersInjector; it must be set before loadData runs.
     */
    @Inject
    CourseApi courseService;
    @Inject
    Settings settings;

    /**
     * Start of the given weekday (1 = Monday) in the current week, or in the next week if that day has already passed.
     */
    private Date getDateOfWeekday(int day, int today) {

        // Both the current weekday and the week shift come from this one instant, so a day equal
        // to today resolves to today's midnight, not next week's.
        DateTime dateTime = DateTime.now();
        // Example: today is Thursday (4) and day is 2, so the week advances and the result is next
        // week's Tuesday at 00:00. The comparison only works if today uses the same 1 = Monday
        // numbering as day.
        if (day < today) {
            dateTime = dateTime.withFieldAdded(DurationFieldType.weeks(), 1);
        }
        switch (day) {
            case 1:
                return dateTime.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().toDate();
            case 2:
                return dateTime.withDayOfWeek(DateTimeConstants.TUESDAY).withTimeAtStartOfDay().toDate();
            case 3:
                return dateTime.withDayOfWeek(DateTimeConstants.WEDNESDAY).withTimeAtStartOfDay().toDate();
            case 4:
                return dateTime.withDayOfWeek(DateTimeConstants.THURSDAY).withTimeAtStartOfDay().toDate();
            case 5:
                return dateTime.withDayOfWeek(DateTimeConstants.FRIDAY).withTimeAtStartOfDay().toDate();
            case 6:
                return dateTime.withDayOfWeek(DateTimeConstants.SATURDAY).withTimeAtStartOfDay().toDate();
            // Covers 7 and any other value, so an out-of-range day maps to Sunday.
            default:
                return dateTime.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay().toDate();
        }
    }

    /**
     * Builds one weekday's CourseSchedule entries for one course, each wrapping cs and a Schedule,
     * and returns null rather than an empty list when Empty.isEmptyArray reports no schedules.
     * Schedules cancelled on that weekday's next date are left out. A replacement instructor for
     * that same date is written into the Schedule object itself, so the course model is changed as
     * a side effect.
     */
    private ArrayList<CourseSchedule> collectSchedules(CourseSchedule cs, Schedule[] schedules, int day, int today, Calendar now, Calendar nextWeek) {
        if (Empty.isEmptyArray(schedules)) {
            return null;
        }
        ArrayList<CourseSchedule> ret = new ArrayList<>();
        // Arrays.asList alone is fixed-size, so copying into an ArrayList is what lets
        // iterator.remove work.
        ArrayList<Schedule> schedulesList = new ArrayList<>(Arrays.asList(schedules));
        for (Iterator<Schedule> iterator = schedulesList.iterator(); iterator.hasNext(); ) {
            Schedule sched = iterator.next();
            Date datePoint = null;
            boolean cancelled = false;
            if (!Empty.isEmpty(sched.cancellation_dates)) {
                // The target date is computed lazily, at most once per schedule, and only when
                // cancellation or replacement data exists.
                if (datePoint == null) datePoint = getDateOfWeekday(day, today);
                for (Date cd : sched.cancellation_dates) {
                    if (cd == null) continue;
                    Calendar cdc = Calendar.getInstance();
                    cdc.setTime(cd);
                    // Cancellation dates may carry a time of day; clearing it lets the equals
                    // check compare whole days against datePoint's midnight.
                    DateUtils.clearTime(cdc);
                    if (cdc.getTime().equals(datePoint)) {
                        cancelled = true;
                        // The first matching date is enough, so break skips the remaining
                        // cancellation dates.
                        iterator.remove();
                        break;
                    }
                }
            }
            if (!cancelled) {
                if (sched.replacement_date != null) {
                    if (datePoint == null) datePoint = getDateOfWeekday(day, today);
                    Calendar rdc = Calendar.getInstance();
                    rdc.setTime(sched.replacement_date);
                    DateUtils.clearTime(rdc);
                    // Only a replacement dated exactly on this day with a non-null instructor
                    // overrides instructor_profile; a replacement on any other date keeps the
                    // regular instructor.
                    if (rdc.getTime().equals(datePoint) && sched.replacement_instructor != null) {
                        sched.instructor_profile = sched.replacement_instructor;
                    }
                }
                ret.add(new CourseSchedule(cs, sched, day));
            }
        }
        return ret;
    }


    @Override
    protected CourseSchedules loadData() {
        // Expects the params object given to the constructor, which only accepts
        // GetCoursesListJobParams.
        GetCoursesListJobParams p = (GetCoursesListJobParams) jobParams;
        List<Course> courses;
        if (p.usePoi) {
            courses = courseService.getCoursesForPoi(p.kind, p.visibility, p.sortDescending, p.page, p.limit).data;
        } else {
            // The profile endpoint takes no sort flag, so sortDescending only affects the POI
            // path.
            courses = courseService.getCoursesForProfile(p.kind, p.visibility, p.page, p.limit).data;
        }

        CourseSchedules schedules = new CourseSchedules();

        Calendar nextWeek = Calendar.getInstance();
        // The weekday is read before the week is added, so todayOfWeek is the current day, and
        // nextWeek ends up as midnight one week ahead.
        int todayOfWeek = DateUtils.getDayOfWeek(nextWeek);
        nextWeek.add(Calendar.WEEK_OF_YEAR, 1);
        DateUtils.clearTime(nextWeek);

        Calendar calendarNow = Calendar.getInstance();
        // The hour must be read before clearTime zeroes it; afterwards now is today's midnight,
        // used to compare holiday dates.
        int hourNow = calendarNow.get(Calendar.HOUR_OF_DAY);
        DateUtils.clearTime(calendarNow);
        Date now = calendarNow.getTime();

        // Created lazily and shared across all courses; stays null when no course has an upcoming
        // holiday.
        ArrayList<CourseSchedule> holidaySchedules = null;
        ImageSize imageSize = ImageUtils.createImageSizeFromResources(getApplicationContext().getResources());
        for (Course course : courses) {
            HoursSchedule courseSchedule = course.getSchedule();

            CourseSchedule holidaySchedule= null;

            if (!Empty.isEmpty(course.holiday_schedule)) {
                for (ScheduleHoliday scheduleHoliday : course.holiday_schedule) {
                    // Holidays with no date, or dated before today's midnight, are skipped.
                    if (scheduleHoliday.date == null || scheduleHoliday.date.before(now)) {
                        continue;
                    }
                    // A holiday today is dropped once the current hour is past its start hour: at
                    // 15:xx with start hour 14 it is skipped, at 14:xx it is kept. Equality with
                    // now only holds when the stored date is exactly midnight.
                    if (scheduleHoliday.date.equals(now) && hourNow > de.lorletec.utils.DateUtils.parseHour(scheduleHoliday.start)) {
                        continue;
                    }
                    if (holidaySchedules == null) {
                        holidaySchedules = new ArrayList<>();
                    }
                    // Each kept holiday gets a fresh base entry; after the loop holidaySchedule
                    // points to the last one, which is then reused as the base for the weekly
                    // entries.
                    holidaySchedule = new CourseSchedule(course, false, imageSize);
                    holidaySchedules.add(new CourseSchedule(holidaySchedule, scheduleHoliday));
                }
            }
            // This check comes after the holiday loop, so a course with only holiday sessions
            // still contributes them.
            if (courseSchedule == null || courseSchedule.isEmpty()) {
                continue;
            }
            if (holidaySchedule == null) {
                holidaySchedule = new CourseSchedule(course, false, imageSize);
            }
            // Days are numbered 1 = Monday to 7 = Sunday to match getDateOfWeekday;
            // collectSchedules passes null here for a day without sessions.
            schedules.addMondaySchedules(collectSchedules(holidaySchedule, courseSchedule.getMonday(), 1, todayOfWeek, calendarNow, nextWeek));
            schedules.addTuesdaySchedules(collectSchedules(holidaySchedule, courseSchedule.getTuesday(), 2, todayOfWeek, calendarNow, nextWeek));
            schedules.addWednesdaySchedules(collectSchedules(holidaySchedule, courseSchedule.getWednesday(), 3, todayOfWeek, calendarNow, nextWeek));
            schedules.addThursdaySchedules(collectSchedules(holidaySchedule, courseSchedule.getThursday(), 4, todayOfWeek, calendarNow, nextWeek));
            schedules.addFridaySchedules(collectSchedules(holidaySchedule, courseSchedule.getFriday(), 5, todayOfWeek, calendarNow, nextWeek));
            schedules.addSaturdaySchedules(collectSchedules(holidaySchedule, courseSchedule.getSaturday(), 6, todayOfWeek, calendarNow, nextWeek));
            schedules.addSundaySchedules(collectSchedules(holidaySchedule, courseSchedule.getSunday(), 7, todayOfWeek, calendarNow, nextWeek));
        }

        if (holidaySchedules != null) {
            // The TreeMap keeps holiday days in ascending key order; holidays is only assigned
            // when at least one holiday was kept.
            schedules.holidays = new TreeMap<>();
            for (CourseSchedule holiday : holidaySchedules) {
                ArrayList<CourseSchedule> list = schedules.holidays.get(holiday.day);
                if (list == null) {
                    list = new ArrayList<>();
                    schedules.holidays.put(holiday.day, list);
                }
                // Within one day, entries keep course order, then each course's holiday_schedule
                // order.
                list.add(holiday);
            }
        }

        return schedules;
    }

    public GetCoursesListJob(GetCoursesListJobParams params) {
        super(params);
    }

    /**
     * Entry point for building a request; callers chain the setters and then call createJob.
     */
    public static GetCoursesListJobParams newParams(String eventId) {
        return new GetCoursesListJobParams(eventId);
    }


    /**
     * Request options for the job; defaults are page 1, a limit of 1000 and the POI endpoint.
     */
    static public class GetCoursesListJobParams extends JobParams {

        public String visibility;
        public boolean usePoi = true;
        /**
         * May stay null; it is passed unchanged to getCoursesForPoi.
         */
        public Boolean sortDescending;


        public GetCoursesListJobParams(String eventId) {
            super(eventId);
            page = 1;
            limit = 1000;
        }

        @Override
        public GetCoursesListJob createJob() {
            return new GetCoursesListJob(this);
        }

        public GetCoursesListJobParams setSortDescending(Boolean sortDescending) {
            this.sortDescending = sortDescending;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public GetCoursesListJobParams setUsePoi(Boolean usePoi) {
            this.usePoi = usePoi;
            return this;
        }

        /**
         * Maps true to "hidden" and false to "show"; until this is called, visibility stays null.
         */
        public GetCoursesListJobParams setVisibility(boolean hidden) {
            this.visibility = hidden ? "hidden" : "show";
            return this;
        }
    }

    @Override
    protected BaseEventIdJobEvent<CourseSchedules> createEvent() {
        // The event is built from the job's page and eventId fields.
        return new OnGetCoursesListEvent(page, eventId);
    }
}
