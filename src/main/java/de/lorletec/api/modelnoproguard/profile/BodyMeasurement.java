/*
 * Holds one dated measurement of a given type, either read by Gson or built from a Bodycheck as a
 * weight entry.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BodyMeasurement {

    @SerializedName("id")
    public String id;

    @SerializedName("date")
    public Date date;

    @SerializedName("measurement_type")
    public String measurement_type;

    @SerializedName("value")
    public Float value;

    /**
     * Transient, so Gson neither reads nor writes it; only the Bodycheck constructor sets it.
     */
    public transient boolean fromBodycheck;

    /**
     * Leaves every field null or false.
     */
    public BodyMeasurement() {

    }

    public BodyMeasurement(String measurement_type, Date date, Float value) {
        this.measurement_type = measurement_type;
        this.date = date;
        this.value = value;
    }

    /**
     * Creates a weight measurement from a body check.
     */
    public BodyMeasurement(Bodycheck bodyCheck) {
        fromBodycheck = true;
        id = bodyCheck._id;
        date = bodyCheck.created;
        measurement_type = "weight";
        value = bodyCheck.weight;
    }
}
