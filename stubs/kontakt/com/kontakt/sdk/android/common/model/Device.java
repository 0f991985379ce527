// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.model;

import java.util.List;
import java.util.UUID;

/**
 * A beacon as the cloud describes it.
 */
public class Device {

    private String uniqueId;
    private String alias;
    private UUID secureProximity;
    private Config config;
    private Venue venue;
    private List<String> tags;

    public String getUniqueId() {
        return uniqueId;
    }

    public String getAlias() {
        return alias;
    }

    public UUID getSecureProximity() {
        return secureProximity;
    }

    public Config getConfig() {
        return config;
    }

    public Venue getVenue() {
        return venue;
    }

    public List<String> getTags() {
        return tags;
    }
}
