/*
 * Holds fat, height and weight as boxed Floats so an absent value stays null; each getter turns
 * null into 0.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class BodyMeasurementSummary {

    @SerializedName("fat")
    public Float fat;

    @SerializedName("height")
    public Float height;

    @SerializedName("weight")
    public Float weight;


    public Float getFat() {
        return fat == null ? 0F : fat;
    }

    public Float getHeight() {
        return height == null ? 0F : height;
    }

    public Float getWeight() {
        return weight == null ? 0F : weight;
    }
}
