package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.gson.ISO8601Utils;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Ticketing window and counts for a booking target.
 */
public class Booking extends BaseIdModel {
    @SerializedName("target")
    public String target;
    @SerializedName("date")
    public Date date;
    @SerializedName("available_from")
    public Date available_from;
    @SerializedName("available_to")
    public Date available_to;

    @SerializedName("reserved_tickets")
    public int reserved_tickets;
    @SerializedName("sold_tickets")
    public int sold_tickets;
    @SerializedName("total_tickets")
    public int total_tickets;

    @SerializedName("tickets")
    public ArrayList<BookingTicket> tickets;

    /**
     * The formatted date and availability texts GetBookingsJob fills for display. Both fields are
     * transient, so Gson neither reads nor writes them.
     */
    public transient String dateString;
    public transient String availDateString;

    public Booking() {
    }

    /**
     * Availability:
     * -1 = availability period has ended
     *  0 = not yet available
     *  1 = available
     */
    public int getAvailabilityNow() {
        // With both bounds unset the booking counts as available, without calling
        // compareAvailability.
        if (Empty.isDateUnset(available_from) && Empty.isDateUnset(available_to)) {
            // no availability dates given; fallback: user may book
            return 1;
        }
        TimeZone timeZone = TimeZone.getDefault();

        // Adds the default zone's offset in effect now (DST only when active) to the current UTC instant
        // before comparing.
        Calendar cal = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
        cal.add(Calendar.MILLISECOND, timeZone.getOffset(cal.getTimeInMillis()));

        return compareAvailability(cal.getTime());
    }

    public int getAvailabilityAt(Date date)
    {
        if (Empty.isDateUnset(available_from) && Empty.isDateUnset(available_to)) {
            // no availability dates given; fallback: user may book
            return 1;
        }
        return compareAvailability(date);
    }

    /**
     * Returns -1, 0 or 1 as documented above. Comparisons use the strict after(), so a time
     * exactly at available_from gives 0. A time exactly at available_to still gives 1.
     */
    public int compareAvailability(Date time) {
        if (Empty.isDateUnset(available_to)) {
            return time.after(available_from) ? 1 : 0;
        }

        if (Empty.isDateUnset(available_from)) {
            return time.after(available_to) ? -1 : 1;
        }

        // The end bound is checked first, so a time past available_to gives -1 whatever
        // available_from is.
        if (time.after(available_to)) {
            return -1;
        }

        if (time.after(available_from)) {
            return 1;
        }

        return 0;
    }
}
