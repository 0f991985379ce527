package de.lorletec.ui.gyms.courses;

import de.lorletec.api.gson.ISO8601Utils;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.BookingTicket;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.courses.CourseSchedule;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * Parcel-able view model of one course booking date, built from a schedule and its booking;
 * identity for equals is the booking id alone.
 */
@Parcel
public class BookingParcelable {

    public String project;
    public String sub_project;
    public String sub_sub_project;
    /**
     * Formatted booking date
     */
    public String date;
    public Date dateDate;
    public int total_tickets;
    public int reserved_tickets;
    public int sold_tickets;
    public String id;
    public String courseId;
    public String title;

    /**
     * When booking can be made
     */
    public String availDate;

    /**
     * Period in which the booking can be made
     */
    public Date available_from;
    public Date available_to;

    // stuff from a ticket
    /**
     * Number of sold tickets
     */
    public int ticketsCount;
    public String seatNumber;


    // INIT 'NORMAL'
    public BookingParcelable() { }

    /**
     * INIT FROM COURSE SCHEDULE + BOOKING + BOOKING TICKET
     */
    public BookingParcelable(CourseSchedule schedule, Booking booking) {
        // Course id and title come from the parent schedule when there is one, so child schedules
        // show the parent course.
        id = booking._id;
        if (schedule.parent != null) {
            courseId = schedule.parent.courseId;
            title = schedule.parent.title;
        } else {
            courseId = schedule.courseId;
            title = schedule.title;
        }
        dateDate = booking.date;
        date = booking.dateString;
        availDate = booking.availDateString;
        total_tickets = booking.total_tickets;
        available_from = booking.available_from;
        available_to = booking.available_to;
        reserved_tickets = booking.reserved_tickets;
        sold_tickets = booking.sold_tickets;

        // Only tickets with status "sold" count; reserved or other statuses add neither to the
        // count nor to the seat list.
        ticketsCount = 0;
        // A set keeps each seat once, so two sold tickets on seat 5 give "5", not "5,5"; order of
        // the joined list is not fixed.
        HashSet<String> seatNumbers = null;
        if (!Empty.isEmptyCollection(booking.tickets)) {
            for (BookingTicket ticket : booking.tickets) {
                if ("sold".equals(ticket.status)) {
                    ticketsCount++;
                    if (seatNumbers == null)
                        seatNumbers = new HashSet<>();
                    seatNumbers.add(String.valueOf(ticket.seat_number));
                }
            }
            // seatNumber stays null when no sold ticket exists or the ticket list is empty.
            if (!Empty.isEmptyCollection(seatNumbers)) {
                seatNumber = Strings.joinWithChar(',', seatNumbers);
            }
        }
    }

    /**
     * 1 -> available<br>
     * 0 -> available to be announced<br>
     * -1 -> already past
     */
    public int checkAvailability() {
        // if both are empty, there is no booking period restriction
        if (Empty.isEmptyObject(available_from) && Empty.isEmptyObject(available_to)) {
            // No period at all means always bookable.
            return 1;
        }
        // current time shifted by the local zone and DST offsets
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
        // Shifts UTC "now" by the zone offset in effect at this instant, DST included only when it
        // applies, so the compared instant is wall-clock time read as UTC; e.g. raw +1h and DST 1h
        // move it ahead by 2h in summer and 1h in winter.
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
        return checkAvailabilityInt(cal.getTime());
    }

    /**
     * Takes the current time as a parameter so the rule can be checked with a fixed date; assumes
     * at least one bound is set, as checkAvailability ensures.
     */
    public int checkAvailabilityInt(Date current) {
        if (Empty.isEmptyObject(available_to)) {
            // Only a start bound: bookable after it, "to be announced" up to and at it.
            if (current.after(available_from)) {
                return 1;
            } else {
                return 0;
            }
        } else if (Empty.isEmptyObject(available_from)) {
            // Only an end bound: past after it, bookable up to and at it.
            if (current.after(available_to)) {
                return -1;
            } else {
                return 1;
            }
        }

        // The end bound is checked first, so a time after both bounds reports past even if from is
        // later than to.
        if (current.after(available_to)) {
            return -1;
        } else if (current.after(available_from)) {
            return 1;
        }

        return 0;
    }

    public boolean isBookable() {
        return checkAvailability() == 1;
    }

    /**
     * Whether the booking still has tickets that are neither reserved nor sold
     */
    public boolean hasFreeTickets() {
        // Same test as availableSeats() > 0; both go negative-safe only by comparison,
        // availableSeats may return below zero when counts exceed the total.
        return total_tickets > (reserved_tickets + sold_tickets);
    }

    public int availableSeats() {
        return total_tickets - reserved_tickets - sold_tickets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookingParcelable)) return false;
        BookingParcelable that = (BookingParcelable) o;
        // Bookings without an id are equal to each other; hashCode is not overridden to match.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Selection flag travels through the parcel but is not set by the constructor.
     */
    public boolean selected;


}
