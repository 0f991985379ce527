/*
 * A JSON model whose keys equal the field names; any field missing from the JSON stays null.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Postal address and phone of a profile; patched as one object.
 */
public class Address {

    @SerializedName("address")
    public String address;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("phone")
    public String phone;
}
