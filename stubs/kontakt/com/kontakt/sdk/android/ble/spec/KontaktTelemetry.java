// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.ble.spec;

/**
 * Sensor readings a beacon sends in its telemetry frames.
 */
public interface KontaktTelemetry {

    long getTimestamp();

    int getBatteryLevel();

    Acceleration getAcceleration();

    int getSensitivity();

    int getLastDoubleTap();

    int getLastTap();

    int getLastDoubleClick();

    int getLastSingleClick();

    int getCurrentMovementId();

    int getSingleClickCount();

    int getSingleClickCount2();

    int getHumidity();

    int getLightSensor();

    int getBleChannel();

    int getOccupancy();

    int getOccupancyDetectionTime();
}
