// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.model;

/**
 * The iBeacon identifiers a device advertises.
 */
public class Config {

    private int major;
    private int minor;

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
