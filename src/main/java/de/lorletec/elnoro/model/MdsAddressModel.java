/*
 * Gson fills the two fields from the JSON keys name and address. With no setters, the getters are
 * the only way to read them, and a missing key leaves its field null.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * One address of a sensor, e.g. {"name": "BLE", "address": "0C-8C-DC-12-34-56"}.
 */
public class MdsAddressModel {

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
