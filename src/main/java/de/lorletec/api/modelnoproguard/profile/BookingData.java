/*
 * Holds a booking contact's name and phone number as mapped by Gson.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class BookingData {

    @SerializedName("contact_person")
    public String contact_person;

    @SerializedName("phone")
    public String phone;
}
