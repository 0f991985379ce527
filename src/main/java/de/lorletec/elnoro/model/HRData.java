/*
 * Holds one heart rate notification; getHR yields the body's average, or 0 when no body was
 * parsed, and subscribeHr forwards that value.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Heart rate (HR) data measured in real time.
 */
public class HRData {
    @SerializedName("Body")
    public HrBody body;

    public float getHR() {
        return body == null ? 0 : body.average;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "HR:%.6f | RR:%d", body.average, body.rrData[0]);
    }
}
