package de.lorletec.common.beacons;

import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

import java.util.List;

/**
 * This interface defines the callback used when updates are received from Pusher.
 */
public interface PusherSubscriptionCallback {

    /**
     * Single heart rate value from the subscribed channel.
     */
    void onHeartRate(float heartRate);

    /**
     * Batch of heart rate events for a livestream.
     */
    void onHrEvents(List<LivestreamsHrEvent> events);

    void onUsersUpdate(LivestreamUsersEvent state);

    void onConnected();

    void onDisconnected();

}
