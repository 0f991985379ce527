/*
 * Formats dates, date ranges, event schedules and publish windows of news items into display
 * strings, and parses simple "HH:mm" style time text. Every caller shares the static
 * SimpleDateFormat fields, and the static block below fixes timeFormat to GMT. The formatters
 * build on one another: formatNewsDate and formatSubEventRange fall back through formatDate to
 * formatDefault, formatEventInterval hands multi-event news to formatSubEvents, and
 * formatPublishPeriod reuses formatPublishTimes. Many of them return an empty string for a missing
 * date, while the Joda-based helpers convert Date values to DateTime or LocalDate in the default
 * time zone.
 */
package de.lorletec.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.model.gyms.SubEvents;
import de.lorletec.core.model.news.EventDateInterval;
import de.lorletec.core.model.news.News;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.ocpsoft.prettytime.PrettyTime;

public class DateUtils {

    /**
     * Month names come from the device locale read when the class loads, so these shared formats
     * do not follow a later locale change.
     */
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
    public static final SimpleDateFormat numericDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault());
    /**
     * Renders in GMT because of the static block below, so a Date shows its UTC clock time rather
     * than local time.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String formatShortDate(Date date) {
        // Anything Empty.isEmptyDate flags, not only null, yields an empty string.
        if (Empty.isEmptyDate(date)) return "";

        return shortDateFormat.format(date);
    }

    public static String formatDateOnly(Date date) {
        return date != null ? de.lorletec.common.utils.DateUtils.DATE_FORMAT.format(date) : "";
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDefault(Date date) {
        return date != null ? numericDateTimeFormat.format(date) : "";
    }

    /**
     * Monday-first order at indexes 0 to 6, with names from app string resources so they follow
     * the app's language.
     */
    public static String[] getWeekdayNames(Resources resources) {
        return new String[] {
            resources.getString(R.string.mon),
            resources.getString(R.string.tue),
            resources.getString(R.string.wed),
            resources.getString(R.string.thu),
            resources.getString(R.string.fri),
            resources.getString(R.string.sat),
            resources.getString(R.string.sun)
        };
    }

    // Index 0 is left empty; the week starts with Sunday at index 1
    public static String[] getWeekdayNamesFromSunday(Resources resources) {
        // Eight slots so that indexes 1 to 7 match java.util.Calendar's DAY_OF_WEEK values, where
        // SUNDAY is 1 and SATURDAY is 7.
        String[] weekdays = new String[8];
        weekdays[1] = resources.getString(R.string.sun);
        weekdays[2] = resources.getString(R.string.mon);
        weekdays[3] = resources.getString(R.string.tue);
        weekdays[4] = resources.getString(R.string.wed);
        weekdays[5] = resources.getString(R.string.thu);
        weekdays[6] = resources.getString(R.string.fri);
        weekdays[7] = resources.getString(R.string.sat);

        return weekdays;
    }

    /**
     * Picks a complete event interval first, then the single event date, then the creation date.
     * The short form renders each through formatDate with dateFormat. In the long form, a lone
     * date becomes relative text from prettyTime when one is given, while an interval always uses
     * numericDateTimeFormat and ignores dateFormat. If nothing is set, the result is an empty
     * string.
     */
    public static String formatNewsDate(News news, PrettyTime prettyTime, boolean shortFormat, SimpleDateFormat dateFormat) {
        EventDateInterval eventDateInterval = news.getEventDateInterval();

        if (shortFormat) {
            // An interval counts only when both ends are present; otherwise the single dates are
            // used. If neither exists, control drops into the long-form block below, which also
            // ends in an empty string.
            if (eventDateInterval == null || eventDateInterval.getStart() == null || eventDateInterval.getEnd() == null) {
                if (news.getEventDate() != null) return formatDate(news.getEventDate(), dateFormat);
                if (news.getCreated() != null) return formatDate(news.getCreated(), dateFormat);
            } else {
                // A zero-length interval prints one date instead of "x - x".
                if (eventDateInterval.getStart().equals(eventDateInterval.getEnd())) {
                    return formatDate(eventDateInterval.getStart(), dateFormat);
                }

                return formatDate(eventDateInterval.getStart(), dateFormat) + " - " + formatDate(eventDateInterval.getEnd(), dateFormat);
            }
        }

        if (eventDateInterval == null || eventDateInterval.getStart() == null || eventDateInterval.getEnd() == null) {
            if (news.getEventDate() != null) {
                if (prettyTime != null) return prettyTime.format(news.getEventDate());
                return formatDate(news.getEventDate(), dateFormat);
            }
            if (news.getCreated() != null ){
                if (prettyTime != null ) return prettyTime.format(news.getCreated());
                return formatDate(news.getCreated(), dateFormat);
            }
        } else {
            if (eventDateInterval.getStart().equals(eventDateInterval.getEnd())) {
                return formatDefault(eventDateInterval.getStart());
            }

            return formatDefault(eventDateInterval.getStart()) + " - " + formatDefault(eventDateInterval.getEnd());
        }

        return "";
    }

    /**
     * A null dateFormat selects numericDateTimeFormat, giving day/month/year followed by
     * hour:minute.
     */
    public static String formatDate(Date date, SimpleDateFormat dateFormat) {
        if (dateFormat != null) return dateFormat.format(date);
        return DateUtils.formatDefault(date);
    }

    public static String formatDateAndText(Date date, String text) {
        // Joda converts the Date in the default zone, giving text shaped like "dd.MM.yyyy, text".
        DateTime d = new DateTime(date);

        return String.format("%s, %s", d.toString("dd.MM.yyyy"), text);
    }

    /**
     * Compares calendar days in the default zone. A begin of today yields "Today " plus
     * formatPublishTimes. A begin and end on the same other day give one date with the start and
     * stop times. Different days give a from - to date range followed by the times.
     */
    public static String formatPublishPeriod(News.PublishSettings publishSettings) {
        LocalDate newsBegin = LocalDate.fromDateFields(publishSettings.begin);
        if (LocalDate.now().isEqual(newsBegin)) {
            return "Today " + formatPublishTimes(publishSettings);
        } else {
            if (newsBegin.equals(LocalDate.fromDateFields(publishSettings.end))) {
                DateTime begin = new DateTime(publishSettings.begin);
                return String.format("%s, %s - %s", begin.toString("dd.MM.yyyy"), publishSettings.start
                        , publishSettings.stop);
            }

            DateTime begin = new DateTime(publishSettings.begin);
            DateTime end = new DateTime(publishSettings.end);
            return String.format("%s - %s, %s - %s", begin.toString("dd.MM.yyyy"), end.toString("dd.MM.yyyy"),
                    publishSettings.start, publishSettings.stop);
        }

    }

    public static String formatEventInterval(News news, SimpleDateFormat dateFormat) {
        // Sub-events take precedence over the interval, and the non-empty check guarantees
        // formatSubEvents has at least one line to strip.
        if (!Empty.isEmptyCollection(news.events)) return formatSubEvents(news);

        EventDateInterval eventDateInterval = news.getEventDateInterval();
        if (eventDateInterval == null) {
            return "";
        }

        // A missing start, a missing end or equal ends collapse to a single date, preferring
        // start; only two distinct dates print as a range.
        if (eventDateInterval.getStart() == null || eventDateInterval.getEnd() == null || eventDateInterval.getStart().equals(eventDateInterval.getEnd())) {
            if (eventDateInterval.getStart() != null) return dateFormat.format(eventDateInterval.getStart());
            if (eventDateInterval.getEnd() != null) return dateFormat.format(eventDateInterval.getEnd());

            return "";
        }

        return dateFormat.format(eventDateInterval.getStart()) + " - " + dateFormat.format(eventDateInterval.getEnd());
    }

    /**
     * Follows the same collapse rules as formatEventInterval but uses formatDateOnly, so one date
     * is shown when the other side is null.
     */
    public static String formatDateRange(Date startDate, Date endDate) {
        if (startDate == null || endDate == null || startDate.equals(endDate)) {
            if (startDate != null) return formatDateOnly(startDate);
            if (endDate != null) return formatDateOnly(endDate);

            return "";
        }

        return formatDateOnly(startDate) + " - " + formatDateOnly(endDate);
    }

    public static String formatSubEvents(News news) {
        String eventsString = "";

        // Each sub-event gets a leading newline, and substring(1) drops the first one so the
        // ranges come out one per line; substring(1) needs at least one event, which
        // formatEventInterval checks before calling.
        for (SubEvents subEvent : news.events) {
            eventsString += "\n" + formatSubEventRange(subEvent);
        }

        return eventsString.substring(1);
    }

    /**
     * A start alone gives "start", an end alone gives "end" without a dash, and both give "start -
     * end". Each side goes through formatDate with no format, which means numericDateTimeFormat.
     */
    public static String formatSubEventRange(SubEvents subEvent) {
        String start = "";
        if (!Empty.isEmptyDate(subEvent.start)) {
            start = formatDate(subEvent.start, null);
        }

        if (Empty.isEmptyDate(subEvent.end)) {
            return start;
        }

        return start + (!start.isEmpty() ? " - " : "") + formatDate(subEvent.end, null);
    }

    /**
     * Measures from now to eventTime in days, hours and minutes only, so a long span stays in days
     * (for example 40 days rather than one month plus days). A past event gives negative fields.
     */
    public static Period getPeriodFromNow(Date eventTime) {
        DateTime time = new DateTime(eventTime);
        DateTime now = new DateTime();

        return new Period(now, time, PeriodType.forFields(new DurationFieldType[] {
                DurationFieldType.days(),
                DurationFieldType.hours(),
                DurationFieldType.minutes()}));
    }

    static {
        // Runs once at class load, after the static formatters above have been created.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Writes one line per sub-event into sbDate and, for two or more events, a parallel list with
     * prices into sbDateDetails. Builders that are passed in are cleared and reused; null ones are
     * replaced by local builders. When ns is given it receives both texts. Returns the detail list
     * for several events and the plain list otherwise. news.events must not be empty, because
     * substring(1) strips the first newline.
     */
    public static String formatEventDates(NewsSimple ns, News news, SimpleDateFormat sdf, StringBuilder sbDate, StringBuilder sbDateDetails) {
        if (sdf == null) {
            sdf = DateUtils.numericDateTimeFormat;
        }
        if (sbDate == null) {
            sbDate = new StringBuilder();
        } else {
            sbDate.setLength(0);
        }
        // Details with prices are built only for two or more events, so for a single event
        // dateDetails stays empty and ns.dateStart is set to "".
        boolean isMultiEvent = news.events.size() > 1;
        if (sbDateDetails == null) sbDateDetails = new StringBuilder();
        else sbDateDetails.setLength(0);
        for (SubEvents se : news.events) {
            sbDate.append("\n");
            if (isMultiEvent) sbDateDetails.append("\n");
            if (!Empty.isEmptyDate(se.start)) {
                String tmp = sdf.format(se.start);
                sbDate.append(tmp);
                if (isMultiEvent) sbDateDetails.append(tmp);
            }
            if (!Empty.isEmptyDate(se.end)) {
                String tmp = sdf.format(se.end);
                sbDate.append(sbDate.length() == 0 ? "" : " - ").append(tmp);
                if (isMultiEvent)
                    sbDateDetails.append(sbDateDetails.length() == 0 ? "" : " - ").append(tmp);
            }
            // The price text goes in parentheses after that event's dates, as in "start - end
            // (price)".
            if (isMultiEvent && !Empty.isEmptyString(se.price_str)) {
                sbDateDetails.append(" (").append(se.price_str).append(")");
            }
        }

        String dateDetails = "";
        if (isMultiEvent) {
            dateDetails = sbDateDetails.substring(1);
        }
        if (ns != null) {
            ns.dateStart = dateDetails;
            ns.date = sbDate.substring(1);
        }

        if (isMultiEvent) {
            return dateDetails;
        }
        return sbDate.substring(1);
    }

    public static String formatTimeOfDate(Date date) {
        return formatTimeOfDay(new DateTime(date));
    }

    /**
     * Joda patterns give zero-padded 24-hour values, so five past nine in the morning becomes
     * "09:05".
     */
    public static String formatTimeOfDay(DateTime dateTime) {
        return dateTime.toString("HH") + ":" + dateTime.toString("mm");
    }

    /**
     * Parses "H:mm" text: "7:45" sets 07:45:00.000 on the same day. A null string, a missing part,
     * an unparsable number or an out-of-range value returns date unchanged.
     */
    public static DateTime setTimeOfDay(DateTime date, String time) {
        try {
            String[] timesArr = time.split(":");

            return date.withHourOfDay(Integer.parseInt(timesArr[0])).withMinuteOfHour(Integer.parseInt(timesArr[1]))
                    .withSecondOfMinute(0).withMillisOfSecond(0);
        } catch (Exception e) {
            return date;
        }
    }


    /**
     * Joins whichever of start and stop exist. Both give "start - stop", one gives just that
     * value, and neither or null settings give an empty string.
     */
    public static String formatPublishTimes(News.PublishSettings publishSettings) {
        if (publishSettings == null) {
            return "";
        }

        String start = publishSettings.start;
        String stop = publishSettings.stop;

        if (start != null && stop != null) {
            return start + " - " + stop;
        }

        if (start != null) {
            return start;
        }

        if (stop != null) {
            return stop;
        }

        return "";
    }

    /**
     * Drops colons and spaces and reads the rest as a number, so "09:30" becomes 930 and times can
     * compare as integers. Unparsable or null input yields 0.
     */
    public static int parseTimeDigits(String time) {
        try {
            return Integer.parseInt(time.replace(":", "").replace(" ", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the part before the first colon as a number, so "14:05" gives 14 and a bare "14"
     * also gives 14. Bad or null input gives 0.
     */
    public static int parseHour(String time) {
        try {
            String[] timesArr = time.split(":");
            return Integer.parseInt(timesArr[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatIsoDate(Date date) {
        // Creates a new formatter on each call, using the default zone, and produces a four-digit
        // year, month and day separated by hyphens.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
