/*
 * Heart-rate consumer that can also join and leave a Pusher channel.
 */
package de.lorletec.common.beacons;

public interface PusherHrConsumerInterface extends HrConsumerInterface {
    void unsubscribe();
    void subscribe(String channelName, PusherSubscriptionCallback callback, Object... values);
}
