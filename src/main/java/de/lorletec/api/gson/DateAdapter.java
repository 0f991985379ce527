/*
 * Supplies a fresh UTC SimpleDateFormat for the API's millisecond timestamp pattern.
 */
package de.lorletec.api.gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date format of the API's JSON, the same text DateAdapterStream writes, so dates in query
 * filters match dates in request and response bodies.
 */
public final class DateAdapter {

    /**
     * A new format on each call, since SimpleDateFormat is not thread-safe. It formats in UTC with
     * milliseconds, e.g. "2024-05-10T08:30:00.000Z".
     */
    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without the UTC zone, the literal 'Z' would be printed after local time and name a
        // different instant.
        format.setTimeZone(ISO8601Utils.TIMEZONE_UTC);
        return format;
    }
}
