/*
 * Base for heart-rate consumers that receive values through a PusherSubscriber channel. Its state
 * is channelName, callback and active: subscribe sets all three when the subscriber accepts,
 * unsubscribe and clearChannel reset the channel and flag, and release also drops the subscriber
 * so later subscribe calls return at once. The consumer type from getType is registered with the
 * subscriber on each accepted subscribe and unregistered whenever the channel is dropped.
 * isSubscribed needs all of active, a subscriber and a channel.
 */
package de.lorletec.common.beacons;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;

import app.common.callbacks.HrConsumerHelper;

public abstract class PusherHrConsumer implements HrConsumerInterface, PusherHrConsumerInterface {

    protected String consumerName;
    protected PusherSubscriber subscriber;
    protected String channelName;

    protected PusherSubscriptionCallback callback;
    /**
     * isEnabled reports this flag; activate can set it with no channel, so isSubscribed checks the
     * channel as well.
     */
    protected boolean active;

    public PusherHrConsumer(final String name, final PusherSubscriber subscriber) {
        this.consumerName = name;
        this.subscriber = subscriber;

        this.active = false;
    }

    @Override
    public void unsubscribe() {
        this.active = false;
        // With no subscriber or channel, unsubscribe only clears active.
        if (this.subscriber != null && !Empty.isEmptyString(this.channelName)) {
            unsubscribeChannel();
            clearChannel();
        }
    }

    /**
     * Cleans up so that the consumer is initialized again
     */
    public void clearChannel() {
        this.active = false;
        this.channelName = null;
    }

    /**
     * Unsubscribes the current channel and unregisters this consumer's type
     */
    protected void unsubscribeChannel() {
        // Needs a non-null subscriber and a set channel; every caller checks both first.
        this.subscriber.unsubscribe(this.channelName);
        this.subscriber.unregisterType(getType());
    }

    @Override
    public void release() {
        // With no subscriber or no channel, release returns without touching active or the
        // subscriber.
        if (this.subscriber == null || Empty.isEmptyString(this.channelName)) return;

        this.active = false;
        this.callback = null;
        unsubscribeChannel();
        this.channelName = null;
        this.subscriber = null;
    }

    @Override
    public void subscribe(String channelName, PusherSubscriptionCallback callback, Object... values) {
        if (this.subscriber == null) return;
        // When a channel is already subscribed, the old subscription and type are removed
        // first so neither is registered twice.
        if (!Empty.isEmptyString(this.channelName)) {
            // channel is already subscribed by this subscriber
            // unsubscribe - but don't clear
            unsubscribeChannel();
        }

        // convert values to string
        String[] events;
        if (!Empty.isEmptyArray(values)) {
            events = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                // Each value is cast to String, so a non-String value throws ClassCastException.
                events[i] = (String) values[i];
            }
        } else {
            // No values means null is passed on as the event list, not an empty array.
            events = null;
        }

        if (this.subscriber.subscribe(channelName, callback, events)) {
            this.subscriber.registerType(getType());
            this.callback = callback;
            this.channelName = channelName;
            this.active = true;
        } else {
            // When the subscriber refuses, no type is registered and active becomes false, so
            // isSubscribed reports false.
            this.active = false;
        }
    }

    public boolean isSubscribed() {
        return this.active && (this.subscriber != null) && !Empty.isEmptyString(this.channelName);
    }

    @Override
    public void activate() {
        this.active = true;
    }

    @Override
    public int getType() {
        // The same value is used to register and unregister the type, so it must stay the same
        // between subscribe and unsubscribe.
        return HrConsumerHelper.getHeartRateValue(this);
    }

    @Override
    public boolean isEnabled() {
        return active;
    }
}
