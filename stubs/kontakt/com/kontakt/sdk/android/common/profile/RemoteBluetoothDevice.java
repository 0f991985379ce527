// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.profile;

/**
 * A device seen in a scan.
 */
public interface RemoteBluetoothDevice {

    long getTimestamp();

    String getAddress();

    int getBatteryPower();
}
