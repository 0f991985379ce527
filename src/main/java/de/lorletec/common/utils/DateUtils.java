/*
 * Helpers that reset Calendar fields in place, format dates through shared formatters, and turn
 * minute or second counts into labels and clock strings. Date formatting always ends in
 * formatDateWith, which maps a null date to "". All duration methods truncate to whole units
 * before splitting. The clock formats use Locale.US so the digits stay ASCII whatever the device
 * locale.
 */
package de.lorletec.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar and duration helpers. The shared SimpleDateFormat instances are not thread-safe, so
 * callers on several threads must not format through them at the same time.
 */
public class DateUtils {

    /** Day, month and year, e.g. "24.12.2024". */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Uses the device locale at class load time and the 24-hour "HH" field, so 19:05 stays
     * "19:05".
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Sets the calendar to the start of its day, in place.
     */
    public static void clearTime(Calendar c) {
        // HOUR_OF_DAY is used rather than HOUR, so an afternoon time also goes to midnight and not
        // to noon.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Sets the calendar to the first day of its month at midnight, in place.
     */
    public static void clearToMonthStart(Calendar c) {
        clearTime(c);
        c.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * The weekday with Monday as 1 and Sunday as 7.
     */
    public static int getDayOfWeek(Calendar c) {
        // Calendar numbers Sunday as 1 through Saturday as 7. For Monday (2) the result is (2 + 5)
        // % 7 + 1 = 1. For Sunday (1) it is 6 % 7 + 1 = 7. For Saturday (7) it is 12 % 7 + 1 = 6.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    public static String format(Date date) {
        return formatDateWith(date, DATE_FORMAT);
    }

    public static String formatDefaultDate(Date date) {
        return formatDateWith(date, DATE_FORMAT);
    }

    /**
     * Returns "" for a null date.
     */
    public static String formatDateWith(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /**
     * A null format falls back to DATE_FORMAT; a null date gives "".
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        return formatDateWith(date, format == null ? DATE_FORMAT : format);
    }

    /**
     * "start - end", or a single date when the other is missing or both are the same.
     */
    public static String formatDateRange(Date start, Date end, SimpleDateFormat format) {
        if (start == null || end == null || start.equals(end)) {
            // Equality is by instant, so two different times on the same day still print both
            // parts. When both dates are null the result is "".
            return formatDate(start != null ? start : end, format);
        }
        return formatDate(start, format) + " - " + formatDate(end, format);
    }

    /**
     * The calendar's day as "yyyy-MM-dd", e.g. for API date filters.
     */
    public static String formatIsoDate(Calendar c) {
        // Delegates to the DateUtils in the de.lorletec.utils package with the calendar's instant.
        return de.lorletec.utils.DateUtils.formatIsoDate(c.getTime());
    }

    /**
     * Hours and minutes of the day, e.g. "07:30".
     */
    public static String formatTime(Date date) {
        return formatDateWith(date, TIME_FORMAT);
    }

    /**
     * Minutes as a label, e.g. 45 gives "45 min", 90 gives "1 h 30 min" and 120 gives "2 h", with
     * the given unit texts; fractions of a minute are dropped.
     */
    public static String formatMinutesDuration(double minutes, String hourShort, String minShort) {
        // Fractions are cut off by the cast. Zero minutes gives "0 min" with the given unit text.
        long whole = (long) minutes;
        long hours = whole / 60;
        long mins = whole % 60;
        if (hours == 0) {
            return mins + " " + minShort;
        }
        if (mins == 0) {
            return hours + " " + hourShort;
        }
        return hours + " " + hourShort + " " + mins + " " + minShort;
    }

    public static String formatMinutes(int minutes, String hourShort, String minShort) {
        return formatMinutesDuration(minutes, hourShort, minShort);
    }

    public static String formatDuration(int minutes, String hourShort, String minShort) {
        return formatMinutesDuration(minutes, hourShort, minShort);
    }

    /**
     * Seconds as an hours-and-minutes label; leftover seconds are dropped, so 150 s gives "2 min".
     */
    public static String formatDurationLabel(long seconds, String hourShort, String minShort) {
        return formatMinutesDuration(seconds / 60, hourShort, minShort);
    }

    /**
     * Seconds as a clock, "m:ss" below an hour and "h:mm:ss" from an hour on, e.g. 330 gives
     * "5:30". Fractions of a second are dropped.
     */
    public static String formatDurationSeconds(double seconds) {
        // For example 3725 seconds gives hours 1, mins 2 and secs 5, printed as "1:02:05".
        long total = (long) seconds;
        long hours = total / 3600;
        long mins = (total % 3600) / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, mins, secs);
        }
        return String.format(Locale.US, "%d:%02d", mins, secs);
    }

    /**
     * Seconds as a full clock, always with hours, e.g. 330 gives "0:05:30".
     */
    public static String formatSecondsAsClock(long seconds) {
        // Hours are not wrapped at a day, so 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * Minutes with a fraction as "m:ss", e.g. a pace of 5.5 min/km gives "5:30".
     */
    public static String formatDurationFromMinutes(float minutes) {
        // Rounds to the nearest whole second before formatting, so 5.51 minutes (330.6 s) gives
        // "5:31".
        return formatDurationSeconds(Math.round(minutes * 60f));
    }
}
