/*
 * Channel-based event source. subscribe takes a callback and event names and reports with a
 * boolean whether it accepted; the rest covers triggering events, removing channels and
 * registering consumer types.
 */
package de.lorletec.common.beacons;

public interface PusherSubscriber {
    boolean subscribe(String channel, PusherSubscriptionCallback callback, String... subscriptions);

    void unsubscribe(String channel);

    void triggerEvent(String channel, String event, String data);

    void removeChannel(String channel);

    boolean hasSubscription(String channel, PusherSubscriptionCallback callback);

    void registerType(int type);

    void unregisterType(int type);
}
