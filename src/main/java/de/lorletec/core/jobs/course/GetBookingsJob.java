/*
 * Loads course bookings through CourseService in one of two modes and publishes them as a
 * BookingsJobResult. With a non-empty schedules list, buildCourseFilters turns the schedules into
 * date filters mapped to comma-joined course ids, and loadBookingsByCourse runs one query per
 * filter and groups the hits by booking target. Otherwise loadData queries one courseId, either
 * for a single UTC day or from a start instant onward, and formatBookingAvailability drops
 * off-weekday bookings and fills display strings. Params are built with chained setters before
 * createJob, and createEvent copies their resultType onto the event.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class GetBookingsJob extends LSJob<GetBookingsJob.BookingsJobResult> {

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Inject
    CourseService api;

    public GetBookingsJob(GetBookingsJobParams job) {
        super(job);
    }

    /**
     * Collects the non-empty parent course ids into a HashSet, so duplicates collapse and the
     * joined order is unspecified; every schedule needs a non-null parent.
     */
    private String joinCourseIds(List<CourseSchedule> schedules) {
        Set<String> set = new HashSet<>();
        for (CourseSchedule cs : schedules) {
            if (!Empty.isEmpty(cs.parent.courseId)) {
                set.add(cs.parent.courseId);
            }
        }
        return Strings.joinWithComma(set);
    }

    /**
     * Grouped mode: runs one request per date filter and merges all results into a map keyed by
     * each booking's target, without the availability formatting of the single-course path.
     */
    private BookingsJobResult loadBookingsByCourse(GetBookingsJobParams jobParams, String times) {
        HashMap<String, String> courseFilters = buildCourseFilters(jobParams.schedules);
        // A null or empty filter map sets publishResult to false and yields null.
        if (Empty.isEmpty(courseFilters)) {
            publishResult = false;
            return null;
        }

        Map<String, List<Booking>> result = new HashMap<>();
        for (Map.Entry<String, String> entry : courseFilters.entrySet()) {
            // The map value (joined course ids) goes in the course-id slot and the key (date
            // filter) in the date slot, the same argument order loadData uses.
            List<Booking> bookings = api.getBookingsForCourse(entry.getValue(), entry.getKey(), times, jobParams.pageSize, jobParams.sortField, jobParams.sort);
            if (Empty.isEmpty(bookings)) {
                continue;
            }
            for (Booking b : bookings) {
                // Bookings from different filters that share a target end up in the same list.
                Collections.addToListMap(result, b.target, b);
            }
        }
        // If every request came back empty, publishResult is cleared and null is returned, as
        // above.
        if (Empty.isEmpty(result)) {
            publishResult = false;
            return null;
        }
        return new BookingsJobResult(result);
    }

    /**
     * Filters the list in place and fills dateString and availDateString. A dayOfWeek above zero
     * is an ISO weekday (1 Monday to 7 Sunday) and removes bookings on any other weekday; zero
     * keeps all of them.
     */
    private void formatBookingAvailability(List<Booking> bookings, int dayOfWeek) {
        if(Empty.isEmpty(bookings)){
            return;
        }

        // The formatters print in UTC but use the device locale for weekday names.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE dd.MM.yyyy - HH:mm", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        sdfTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdfDay = new SimpleDateFormat("EEE dd.MM.yyyy", Locale.getDefault());
        sdfDay.setTimeZone(TimeZone.getTimeZone("UTC"));
        ResourcesCache res = new ResourcesCache(getApplicationContext());

        Iterator<Booking> iterator = bookings.iterator();
        while (iterator.hasNext()) {
            Booking booking = iterator.next();
            // Bookings without a date are skipped before the weekday check, so they stay in the
            // list even when filtering and get no strings.
            if (booking.date == null) {
                continue;
            }

            if (dayOfWeek > 0) {
                // A LocalDate built from the Date takes its calendar day in the default time zone.
                LocalDate localDate = new LocalDate(booking.date);
                if (localDate.getDayOfWeek() != dayOfWeek) {
                    iterator.remove();
                    continue;
                }
            }

            if (booking.date != null) booking.dateString = sdf.format(booking.date);

            // When both bounds are set: if from, to and the booking date share a day-of-year
            // value, only the two times are shown; if only from and to share one, the from day
            // plus both times; otherwise both full date-times.
            if (!Empty.isEmpty(booking.available_from) && !Empty.isEmpty(booking.available_to)) {
                LocalDate.Property day = new LocalDate(booking.date).dayOfYear();
                LocalDate.Property dayTAvailableTo = new LocalDate(booking.available_to).dayOfYear();
                LocalDate.Property dayFAvailableFrom = new LocalDate(booking.available_from).dayOfYear();
                if (day.equals(dayTAvailableTo) && dayFAvailableFrom.equals(dayTAvailableTo)) {
                    booking.availDateString = String.format(res.getString(R.string.available_from_to), sdfTime.format(booking.available_from), sdfTime.format(booking.available_to));
                } else {
                    if (dayFAvailableFrom.equals(dayTAvailableTo)) {
                        booking.availDateString = String.format(res.getString(R.string.available_day_from_to), sdfDay.format(booking.available_from), sdfTime.format(booking.available_from), sdfTime.format(booking.available_to));
                    } else {
                        booking.availDateString = String.format(res.getString(R.string.available_from_to), sdf.format(booking.available_from), sdf.format(booking.available_to));
                    }
                }

            } else if (!Empty.isEmpty(booking.available_from)) {
                // With only a lower bound, just the time is shown when it falls on the booking's
                // day-of-year, otherwise the full date and time.
                LocalDate.Property day = new LocalDate(booking.date).dayOfYear();
                LocalDate.Property dayAvailableFrom = new LocalDate(booking.available_from).dayOfYear();
                if (day.equals(dayAvailableFrom)) {
                    booking.availDateString = String.format(res.getString(R.string.available_from), sdfTime.format(booking.available_from));
                } else {
                    booking.availDateString = String.format(res.getString(R.string.available_from), sdf.format(booking.available_from));
                }

            } else if (!Empty.isEmpty(booking.available_to)) {
                // With only an upper bound, the same rule as the lower-bound case applies.
                LocalDate.Property day = new LocalDate(booking.date).dayOfYear();
                LocalDate.Property dayAvailableTo = new LocalDate(booking.available_to).dayOfYear();
                if (day.equals(dayAvailableTo)) {
                    booking.availDateString = String.format(res.getString(R.string.available_to), sdfTime.format(booking.available_to));
                } else {
                    booking.availDateString = String.format(res.getString(R.string.available_to), sdf.format(booking.available_to));
                }

            }
        }

    }

    @Override
    protected BaseEventIdJobEvent<BookingsJobResult> createEvent() {
        OnGetBookingsEvent ev = new OnGetBookingsEvent(eventId);
        // The params resultType is 0 unless setResultType was called.
        ev.resultType = ((GetBookingsJobParams) jobParams).resultType;
        return ev;
    }

    @Override
    protected BookingsJobResult loadData() {
        GetBookingsJobParams jobParams = (GetBookingsJobParams) this.jobParams;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The reservation filter is "$null," then "$gte:" and the current UTC time as
        // yyyy-MM-dd'T'HH:mm:ss; both modes pass it.
        final String RESERVATION = String.format("$null,$gte:%s", sdf.format(DateTime.now().toDate()));

        // A non-empty schedules list takes precedence, so courseId, day and startDate are then
        // ignored.
        if (!Empty.isEmpty(jobParams.schedules)) {
            return loadBookingsByCourse(jobParams, RESERVATION);
        }

        String request;
        // A fixed day gives a half-open window from that day's start to the next day's start, e.g.
        // "$gte:<day>T00:00:00+$lt:<next day>T00:00:00".
        if (jobParams.day != null) {
            String from = sdf.format(jobParams.day.withTimeAtStartOfDay().toDate());
            String to = sdf.format(jobParams.day.plusDays(1).withTimeAtStartOfDay().toDate());
            request = String.format("$gte:%s+$lt:%s", from, to);

        } else {
            // Without a start, now is used and written back into the params, so a rerun with the
            // same params keeps the first start.
            if (jobParams.startDate == null) {
                jobParams.startDate = DateTime.now();
            }
            String from = sdf.format(jobParams.startDate.toDate());
            request = String.format("$gte:%s", from);
        }
        // pageSize is 1 unless setPageSize changed it, and it is passed straight through.
        List<Booking> bookings = api.getBookingsForCourse(jobParams.courseId, request, RESERVATION, jobParams.pageSize, jobParams.sortField, jobParams.sort);

        // The returned list is filtered and annotated in place before it is wrapped; a null or
        // empty list passes through unchanged.
        formatBookingAvailability(bookings, jobParams.dayOfWeek);

        return new BookingsJobResult(bookings);
    }

    // Groups the schedules by date and maps each date filter to the joined course ids
    public HashMap<String, String> buildCourseFilters(ArrayList<CourseSchedule> schedules) {
        // Returns null, not an empty map, for null or empty input; loadBookingsByCourse tests the
        // result with Empty.isEmpty.
        if (Empty.isEmpty(schedules)) {
            return null;
        }
        // now is taken lazily once, so every recurring schedule in one call is measured against
        // the same instant.
        DateTime now = null;
        Map<DateTime, List<CourseSchedule>> byDay = new HashMap<>();
        Map<DateTime, List<CourseSchedule>> byWeekday = new HashMap<>();
        for (CourseSchedule schedule : schedules) {
            if (schedule.day != null) {
                DateTime date = new DateTime(schedule.day, DateTimeZone.UTC);
                schedule.realDate = date.toDate();
                Collections.addToListMap(byDay, date.withTimeAtStartOfDay(), schedule);
                continue;
            }
            if (now == null) {
                now = DateTime.now(DateTimeZone.UTC);
            }
            // After DateUtils.setTimeOfDay applies schedule.start, the date moves within the
            // current Monday-based week to the schedule's weekday (today's if 0 or less) and is
            // pushed a week if already past. Example: weekday 3 with now a Friday gives this
            // week's Wednesday, which is earlier, so next Wednesday is used.
            DateTime date = DateUtils.setTimeOfDay(now, schedule.start).withDayOfWeek(schedule.dayOfWeek > 0 ? schedule.dayOfWeek : now.getDayOfWeek());
            if (date.isBefore(now)) {
                date = date.plusWeeks(1);
            }
            // Both branches overwrite realDate on the caller's schedule objects.
            schedule.realDate = date.toDate();
            Collections.addToListMap(byWeekday, date.withTimeAtStartOfDay(), schedule);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        HashMap<String, String> filters = new HashMap<>();
        // Each fixed day becomes a one-day window "$gte:<start>+$lt:<next start>", mapped to the
        // course ids of that day's schedules.
        for (Map.Entry<DateTime, List<CourseSchedule>> entry : byDay.entrySet()) {
            String from = sdf.format(entry.getKey().withTimeAtStartOfDay().toDate());
            String to = sdf.format(entry.getKey().plusDays(1).withTimeAtStartOfDay().toDate());
            filters.put(String.format("$gte:%s+$lt:%s", from, to), joinCourseIds(entry.getValue()));
        }
        // Each recurring occurrence becomes an open-ended "$gte:" filter from the start of its UTC
        // day; these keys lack "+$lt", so they cannot replace day entries.
        for (Map.Entry<DateTime, List<CourseSchedule>> entry : byWeekday.entrySet()) {
            filters.put(String.format("$gte:%s", sdf.format(entry.getKey().toDate())), joinCourseIds(entry.getValue()));
        }
        return filters;
    }


    public static GetBookingsJobParams createParams(String id){
        return new GetBookingsJobParams(id);
    }

    /**
     * day, startDate and dayOfWeek are filled only by setSchedule; a non-empty schedules list
     * switches loadData to grouped mode.
     */
    public static class GetBookingsJobParams extends JobParams {
        public String courseId;
        public Integer pageSize;
        public ArrayList<CourseSchedule> schedules;
        private DateTime day;
        private DateTime startDate;
        private int dayOfWeek;
        private int resultType;

        public GetBookingsJobParams(String id) {
            super(id);
            // Defaults: the listed booking fields as sortField, sorting by date, and a page size
            // of 1; sortField and sort come from JobParams.
            this.sortField = "date,total_tickets,reserved_tickets,sold_tickets,tickets,available_from,available_to";
            this.sort = "date";
            this.pageSize = 1;
        }

        public GetBookingsJobParams setSchedules(ArrayList<CourseSchedule> schedules) {
            this.schedules = schedules;
            return this;
        }

        public GetBookingsJobParams setCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        /**
         * A fixed day is stored in UTC; otherwise the next occurrence becomes startDate, as in
         * buildCourseFilters, and dayOfWeek makes loadData keep only that weekday. A day set by an
         * earlier call is not cleared and wins in loadData.
         */
        public GetBookingsJobParams setSchedule(CourseSchedule schedule) {
            this.courseId = schedule.parent.courseId;
            if(schedule.day != null){
                this.day = new DateTime(schedule.day, DateTimeZone.UTC);
            } else {
                final DateTime NOW = DateTime.now(DateTimeZone.UTC);
                this.startDate = DateUtils.setTimeOfDay(NOW, schedule.start).withDayOfWeek(schedule.dayOfWeek > 0 ? schedule.dayOfWeek : NOW.getDayOfWeek());
                if(this.startDate.isBefore(NOW)){
                    this.startDate = this.startDate.plusWeeks(1);
                }
                // A schedule weekday of 0 or less falls back to today's UTC weekday, the same one
                // used for startDate.
                if(schedule.dayOfWeek > 0){
                    this.dayOfWeek = schedule.dayOfWeek;
                } else {
                    this.dayOfWeek = NOW.getDayOfWeek();
                }
            }
            return this;
        }

        public GetBookingsJobParams setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public GetBookingsJobParams setResultType(int resultType) {
            this.resultType = resultType;
            return this;
        }

        @Override
        public GetBookingsJob createJob() {
            return new GetBookingsJob(this);
        }
    }

    /**
     * Each constructor sets one field and leaves the other null: bookings in single-course mode,
     * bookingsByKey (target to bookings) in grouped mode.
     */
    public static class BookingsJobResult {
        public List<Booking> bookings;
        public Map<String, List<Booking>> bookingsByKey;

        public BookingsJobResult(List<Booking> bookings) {
            this.bookings = bookings;
        }

        public BookingsJobResult(Map<String, List<Booking>> bookings) {
            this.bookingsByKey = bookings;
        }
    }

    public static class OnGetBookingsEvent extends BaseEventIdJobEvent<BookingsJobResult> {

        public int resultType;

        OnGetBookingsEvent(String id) {
            super(id);
        }
    }
}
