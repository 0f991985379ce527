/*
 * Checks how the Gson from DefaultGson.build reads and writes the API's dates. Offset timestamps
 * and date-only values are read as UTC instants, malformed dates make DefaultGson.fromJson return
 * null, and dates are written back in UTC with milliseconds and a Z suffix. Two further tests
 * cover the current-day range filter from ApiUtils and a round trip through
 * TargetAsStrModelAdapter. Each test builds its own Gson, and AppProcess is ended after every
 * test.
 */
package de.lorletec.core.api.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.TimeZone;

import de.lorletec.api.gson.ISO8601Utils;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.core.model.user.TargetAsStr;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.host.AppProcess;
import de.lorletec.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The API's dates as the app's Gson (DefaultGson, provided by LorleTecModule) reads and writes them. */
@RunWith(RobolectricTestRunner.class)
public class DefaultGsonTest {

    /**
     * Runs after each test, including a failing one, so nothing AppProcess holds carries over into
     * the next test.
     */
    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    /**
     * Expected instants are written in the same ISO-8601 notation the API uses; a trailing Z means
     * UTC.
     */
    private static Date utc(String iso) throws Exception {
        return ISO8601Utils.parse(iso);
    }

    @Test
    public void bookingWindowsFromTheApiAreReadInTheirZoneAndWrittenBackInUtc() throws Exception {
        Gson gson = DefaultGson.build();
        // 10:00 at +02:00 is 08:00 UTC, so the window runs from 08:00Z to 09:00Z, and the
        // date-only value is read as midnight UTC.
        Booking booking = DefaultGson.fromJson(gson, "{\"date\":\"2024-05-10\","
                + "\"available_from\":\"2024-05-10T10:00:00+02:00\",\"available_to\":\"2024-05-10T09:00:00.000Z\"}",
                Booking.class);
        assertEquals(utc("2024-05-10T00:00:00Z"), booking.date);
        // One minute before the 08:00Z opening gives 0, inside the window gives 1, and one second
        // after the 09:00Z close gives -1.
        assertEquals(0, booking.getAvailabilityAt(utc("2024-05-10T07:59:00Z")));
        assertEquals(1, booking.getAvailabilityAt(utc("2024-05-10T08:30:00Z")));
        assertEquals(-1, booking.getAvailabilityAt(utc("2024-05-10T09:00:01Z")));
        // The +02:00 value read in is written back as 08:00:00.000Z, in UTC and with milliseconds.
        assertTrue(gson.toJson(booking).contains("\"available_from\":\"2024-05-10T08:00:00.000Z\""));
    }

    @Test
    public void aBookingWindowOpensOnTheLocalClockWhileSummerTimeIsOff() {
        // A zone with summer time that is not in effect now, so the local clock is the raw offset.
        TimeZone zone = TimeZone.getTimeZone("Europe/Berlin");
        // Sydney's summer time falls in the other half of the year from Berlin's, so switching
        // covers the months when Berlin's is in effect.
        if (zone.inDaylightTime(new Date())) {
            zone = TimeZone.getTimeZone("Australia/Sydney");
        }
        // The JVM default zone is saved here and restored in finally, so a failed assertion cannot
        // leave another zone set for later tests.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(zone);
        try {
            long now = System.currentTimeMillis();
            // localNow is UTC milliseconds plus the zone's current offset; at +1h, 12:00 UTC
            // becomes a value that reads 13:00. The window bounds are stored in this shifted
            // frame, 30 minutes ahead of it and then 30 minutes behind it.
            long localNow = now + zone.getOffset(now);
            Booking booking = new Booking();
            booking.available_from = new Date(localNow + 30 * 60_000L);
            booking.available_to = new Date(localNow + 24 * 3600_000L);
            assertEquals(0, booking.getAvailabilityNow());
            booking.available_from = new Date(localNow - 30 * 60_000L);
            assertEquals(1, booking.getAvailabilityNow());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void aMalformedDateMakesTheResponseUnreadable() {
        // A dotted day-first date does not match the ISO pattern, and month 13 is out of range;
        // both make the whole response null rather than throwing.
        assertNull(DefaultGson.fromJson(DefaultGson.build(), "{\"date\":\"10.05.2024\"}", Booking.class));
        assertNull(DefaultGson.fromJson(DefaultGson.build(), "{\"date\":\"2024-13-10\"}", Booking.class));
    }

    @Test
    public void anActivityWithRelationsIsWrittenBackInTheApiFormat() throws Exception {
        Gson gson = DefaultGson.build();
        UserActivity activity = DefaultGson.fromJson(gson, "{\"references\":{\"relations\":{\"acts\":"
                + "[{\"_id\":\"act1\",\"occurred_at\":\"2024-05-10T08:00:00.000Z\"}]}}}", UserActivity.class);
        // Writing the activity and reading it back again shows that the occurred_at nested under
        // references.relations.acts keeps its exact instant.
        UserActivity back = DefaultGson.fromJson(gson, gson.toJson(activity), UserActivity.class);
        assertEquals(utc("2024-05-10T08:00:00Z"), back.getReferences().getRelationsObjects().getActs().get(0).occurredAt);
    }

    @Test
    public void todaysRangeFilterRunsFromNowToTheNextUtcMidnight() throws Exception {
        String filter = ApiUtils.getCurrentDateString();
        // The filter has the form "$gte:<from>+$lte:<to>"; the prefix is dropped and the rest
        // split on the literal "+$lte:", where + and $ are escaped because both are regex
        // metacharacters.
        String[] parts = filter.replace("$gte:", "").split("\\+\\$lte:");
        long from = utc(parts[0]).getTime();
        long to = utc(parts[1]).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - from) < 60_000);
        // An upper bound divisible by 86,400,000 ms lies on a UTC midnight, and it must be later
        // than the lower bound by at most one day.
        assertEquals(0, to % (24 * 3600_000L));
        assertTrue(to > from && to - from <= 24 * 3600_000L);
    }

    @Test
    public void aTargetIsWrittenAsTheIdStringItIsReadFrom() {
        // Only this one adapter is registered, so the test measures TargetAsStrModelAdapter on its
        // own: the target is written as a bare JSON string, and that string reads back as its
        // targetId.
        Gson gson = new GsonBuilder().registerTypeAdapter(TargetAsStr.class, new TargetAsStrModelAdapter()).create();
        assertEquals("\"act1\"", gson.toJson(new TargetAsStr("act1")));
        assertEquals("act1", gson.fromJson(gson.toJson(new TargetAsStr("act1")), TargetAsStr.class).targetId);
    }
}
