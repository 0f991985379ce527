/*
 * Carries one resource URI that Gson writes under the key Uri; it is fixed at construction and
 * never changed.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Subscription contract naming the resource to follow, e.g. {"Uri": "selrozo://MDS/ConnectedDevices"}.
 */
public class MdsUri {

    @SerializedName("Uri")
    private final String uri;

    public MdsUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
