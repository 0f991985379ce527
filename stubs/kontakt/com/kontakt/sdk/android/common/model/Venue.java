// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.model;

import java.util.UUID;

/**
 * A place (e.g. a gym) that beacons are assigned to.
 */
public class Venue {

    private UUID id;
    private String name;
    private String description;

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
