/*
 * Wraps one Runtastic activity as an id plus an attributes object and forwards each getter to
 * those attributes, so callers need no null check on them. When attributes is missing, the boxed
 * and object getters return null while the two float getters return 0. CreateImportBody reads that
 * 0 distance as no pace.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RuntasticActivityData {

    @SerializedName("id")
    public String id;

    @SerializedName("attributes")
    public RuntasticActivity attributes;

    public Integer getCalories() {
        return attributes == null ? null : attributes.getCalories();
    }

    public Integer getDistance() {
        return attributes == null ? null : attributes.getDistance();
    }

    public float getDistanceKm() {
        return attributes == null ? 0f : attributes.getDistanceKm();
    }

    public float getDurationMinutes() {
        return attributes == null ? 0f : attributes.getDurationMinutes();
    }

    public String getDurationText() {
        return attributes == null ? null : attributes.getDurationText();
    }

    public Date getEndDate() {
        return attributes == null ? null : attributes.getEndDate();
    }

    public String getSportType() {
        return attributes == null ? null : attributes.getSportType();
    }
}
