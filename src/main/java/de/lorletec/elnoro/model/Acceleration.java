/*
 * Holds one accelerometer notification whose Body.ArrayAcc samples are exposed through getXYZ, so
 * it can feed the same XYZ consumers as the gyroscope and magnetometer models.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Accelerometer sensor data.
 */
public class Acceleration implements GetXYZ {
    @SerializedName("Body")
    public Body body;

    public static class Body {
        @SerializedName("ArrayAcc")
        public XYZ[] array;
    }

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }

    @Override
    public String toString() {
        XYZ data = body.array[0];
        return String.format(Locale.getDefault(), "X:%.6f | Y:%.6f |Z:%.6f", data.x, data.y, data.z);
    }
}
