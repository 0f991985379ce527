/*
 * Contract for whoever holds the booking map. CoursesScheduleActivity implements it, and booking
 * data reaches that map only through these calls.
 */
package de.lorletec.ui.gyms.courses;

import java.util.HashMap;

/**
 * Callbacks of the booking dialog and the course lists to the screen that holds the user's
 * selected and current bookings (keyed by booking id).
 */
public interface OnBookingEvents {

    /**
     * The bookings to show in the dialog; mode 1 (pick a time) may answer null.
     */
    HashMap<String, BookingParcelable> getBookings(int mode);

    /**
     * A booking time was picked (null when nothing was chosen).
     */
    void editBooking(BookingParcelable booking);

    /**
     * The user confirmed; the given bookings go to the booking page.
     */
    void submitBookings(HashMap<String, BookingParcelable> bookings);

    /**
     * Replaces the holder's whole booking set. CoursesScheduleActivity treats null as empty.
     */
    void onBookingsChanged(HashMap<String, BookingParcelable> bookings);

    /**
     * CoursesScheduleActivity reacts only to a count of 0, which clears its bookings.
     */
    void onBookingCountChanged(int count);
}
