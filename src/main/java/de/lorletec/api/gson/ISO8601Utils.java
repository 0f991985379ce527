/*
 * Converts Date to and from ISO 8601 text with plain JDK classes. format reads the fields from a
 * UTC calendar. parse matches a regex, turns the offset group into a GMT zone, and builds the
 * instant with a strict calendar, so impossible field values fail instead of rolling over.
 */
package de.lorletec.api.gson;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes the ISO 8601 dates of the API, e.g. "2024-05-10T08:30:00.000Z".
 */
public class ISO8601Utils {

    public static final TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");

    // date, then optionally time with optional seconds and fraction, then optionally the zone
    private static final Pattern PATTERN = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})"
                    + "(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?)?"
                    + "(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    /**
     * Formats in UTC without milliseconds, e.g. "2024-05-10T08:30:00Z".
     */
    public static String format(Date date) {
        return format(date, false);
    }

    /**
     * Formats in UTC, with milliseconds when asked for: "2024-05-10T08:30:00.000Z" or
     * "2024-05-10T08:30:00Z".
     */
    public static String format(Date date, boolean millis) {
        Calendar c = new GregorianCalendar(TIMEZONE_UTC, Locale.US);
        c.setTime(date);
        // Calendar.MONTH is zero-based, hence the + 1: May is 4 and is printed as 05.
        String s = String.format(Locale.US, "%04d-%02d-%02dT%02d:%02d:%02d",
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        if (millis) {
            s += String.format(Locale.US, ".%03d", c.get(Calendar.MILLISECOND));
        }
        return s + "Z";
    }

    /**
     * Parses a date ("2024-05-10", taken as UTC midnight) or a date and time with an optional
     * zone ("Z", "+02:00", "+0200" or "+02"); a time without zone counts as UTC. Digits after
     * the milliseconds are ignored.
     *
     * @throws ParseException for null, malformed or out-of-range input
     */
    public static Date parse(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("null date", 0);
        }
        // Surrounding whitespace is trimmed, but the pattern must match all of the rest, so any
        // trailing text fails.
        Matcher m = PATTERN.matcher(date.trim());
        if (!m.matches()) {
            throw new ParseException("Not an ISO 8601 date: " + date, 0);
        }
        TimeZone zone = TIMEZONE_UTC;
        String z = m.group(8);
        if (z != null && !"Z".equals(z)) {
            // Offsets are brought to five characters: "+02:00" and "+0200" both become "+0200",
            // and "+02" gets "00" appended. The zone id is then GMT+02:00.
            String offset = z.replace(":", "");
            if (offset.length() == 3) {
                offset += "00";
            }
            zone = TimeZone.getTimeZone("GMT" + offset.substring(0, 3) + ":" + offset.substring(3));
        }
        Calendar c = new GregorianCalendar(zone, Locale.US);
        // Non-lenient, so "2024-02-30" or hour 25 is rejected rather than moved to the next month
        // or day; the error only surfaces in getTime.
        c.setLenient(false);
        // Clears every field, including milliseconds, so anything not set below stays zero.
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        String fraction = m.group(7);
        if (fraction != null) {
            // Fraction to milliseconds: "5" becomes 500, "12" becomes 120, and "1234" becomes 123.
            String ms = (fraction + "00").substring(0, 3);
            c.set(Calendar.MILLISECOND, Integer.parseInt(ms));
        }
        try {
            return c.getTime();
        } catch (IllegalArgumentException e) {
            throw new ParseException("Invalid date: " + date, 0);
        }
    }
}
