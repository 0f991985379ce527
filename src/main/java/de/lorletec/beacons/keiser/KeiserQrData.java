/*
 * Gson fills id and equipment from JSON keys of the same names.
 */
package de.lorletec.beacons.keiser;

import com.google.gson.annotations.SerializedName;

public class KeiserQrData {
    @SerializedName("id")
    public String id;
    @SerializedName("equipment")
    public String equipment;
}
