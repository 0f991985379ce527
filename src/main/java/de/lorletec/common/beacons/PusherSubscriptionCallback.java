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
    default void onHeartRate(float heartRate) {
    }

    /**
     * Batch of heart rate events for a livestream.
     */
    default void onHrEvents(List<LivestreamsHrEvent> events) {
    }

    /**
     * The value callbacks may be left out by a caller that only follows the connection state.
     */
    default void onUsersUpdate(LivestreamUsersEvent state) {
    }

    void onConnected();

    void onDisconnected();

}
