/*
 * Receiver of heart-rate values with activate/release lifecycle, type and enabled state.
 */
package de.lorletec.common.beacons;

public interface HrConsumerInterface {

    void activate();

    void release();

    void onHeartRate(float hr);

    int getType();

    boolean isEnabled();
}
