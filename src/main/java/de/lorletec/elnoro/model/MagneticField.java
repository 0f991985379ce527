/*
 * Holds one magnetometer notification whose ArrayMagn samples getXYZ returns, or null when the
 * body is missing.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MagneticField implements GetXYZ {
    @SerializedName("Body")
    public Body body;

    public static class Body {
        @SerializedName("ArrayMagn")
        public XYZ[] array;
    }

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }
}
