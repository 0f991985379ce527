/*
 * Gson fills type and uuid from the JSON keys Type and UUID, so the key case must match. Both stay
 * null when absent, and toString prints null for a missing one.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a connected sensor is reached; absent in the notification of a disconnect.
 */
public class MdsConnection {

    @SerializedName("Type")
    private String type;

    @SerializedName("UUID")
    private String uuid;

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "MdsConnection{type='" + type + "', uuid='" + uuid + "'}";
    }
}
