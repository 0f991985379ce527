/*
 * Event carrying the beacon text, posted on the EventBus after a beacon notification.
 */
package de.lorletec.api.beacons;

public class WorkoutBeaconPopup {
    public String beaconText;

    public WorkoutBeaconPopup(String beaconText) {
        this.beaconText = beaconText;
    }
}
