/*
 * Holds one gyroscope notification whose samples come from the ArrayGyro key of its body; getXYZ
 * returns null when no body was parsed.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Gyroscope sensor data.
 */
public class AngularVelocity implements GetXYZ {
    @SerializedName("Body")
    public AngularVelocityBody body;

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }

    @Override
    public String toString() {
        // Only the first sample of the notification is printed.
        XYZ data = body.array[0];
        return String.format(Locale.getDefault(), "X:%.6f | Y:%.6f |Z:%.6f", data.x, data.y, data.z);
    }
}
