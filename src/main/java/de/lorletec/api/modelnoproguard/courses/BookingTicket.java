/*
 * Gson-mapped ticket of a booking, holding its status text and seat number.
 */
package de.lorletec.api.modelnoproguard.courses;

import com.google.gson.annotations.SerializedName;

public class BookingTicket {
    @SerializedName("status")
    public String status;
    @SerializedName("seat_number")
    public int seat_number;

}
