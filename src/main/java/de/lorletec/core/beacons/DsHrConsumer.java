/*
 * Publishes heart-rate readings as "client-hr" events on a presence channel named after a gym
 * beacon id, tagging each reading with a station and, when set, a seat. subscribe must succeed
 * before onHeartRate sends anything: it picks the channel, records the indices, registers type 2
 * with the subscriber and sets active. Moving to a different channel, or to a different station on
 * the same channel, unsubscribes the old channel first. clearChannel resets both indices to -1.
 */
package de.lorletec.core.beacons;

import de.lorletec.common.beacons.PusherHrConsumer;
import de.lorletec.common.beacons.PusherSubscriber;
import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;

import java.util.Locale;

public class DsHrConsumer extends PusherHrConsumer {

    /**
     * A value of -1 means unset. The seat is only sent when above 0, and the station only when 0
     * or more.
     */
    private int seatIndex = -1;
    private int stationIndex = -1;

    public DsHrConsumer(String consumerName, PusherSubscriber subscriber) {
        super(consumerName, subscriber);
    }

    @Override
    public void clearChannel() {
        super.clearChannel();
        stationIndex = -1; seatIndex = -1;
    }

    @Override
    protected void unsubscribeChannel() {
        subscriber.removeChannel(channelName);
        subscriber.unregisterType(getType());
    }

    @Override
    public void onHeartRate(float bpm) {
        // Example: with station 3, seat 0 and 72.46 bpm, the payload is
        // {"hr":72.5,"profile":"<consumerName>","station":"3"}. Locale.ROOT keeps the decimal
        // separator a dot, so the JSON stays valid in any locale.
        if (active && subscriber != null && !Empty.isEmpty(channelName)) {
            if (stationIndex >= 0) {
                if (seatIndex > 0)
                    subscriber.triggerEvent(channelName, "client-hr",
                            String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\",\"seat\":\"%d\"}", bpm, consumerName, stationIndex, seatIndex));
                else
                    subscriber.triggerEvent(channelName, "client-hr",
                            String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\"}", bpm, consumerName, stationIndex));
            } else
                subscriber.triggerEvent(channelName, "client-hr",
                        String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\"}", bpm, consumerName));
        }
    }


    @Override
    public void subscribe(String gymBeaconId, PusherSubscriptionCallback callback, Object... arguments) {
        if (subscriber == null) {
            return;
        }

        // arguments[0] must be an Integer; an empty array or a value of another type throws. With
        // only one argument, seatIndex keeps its earlier value.
        int stationIndex = (Integer) arguments[0];

        if (arguments.length > 1) {
            seatIndex = (Integer) arguments[1];
        }

        String channelName = "presence-hr-" + Strings.normalize(gymBeaconId);

        // On the same channel, or when no channel is set yet, the old channel is dropped only if a
        // station was already set and has changed. On a different channel it is always dropped.
        if (Empty.isEmpty(this.channelName) || Compare.equalsOrBothEmpty(channelName, this.channelName)) {
            if (this.stationIndex >= 0 && !Compare.objectsEqual(this.stationIndex, stationIndex)) {
                unsubscribeChannel();
            }

        } else {
            unsubscribeChannel();
        }
        this.stationIndex = stationIndex;

        // If the subscriber has no subscription, the consumer goes inactive and keeps its old
        // channel name and callback, but the new stationIndex is already stored.
        if (!subscriber.hasSubscription(channelName, callback)) {
            active = false;
            return;
        }
        subscriber.registerType(getType());
        this.callback = callback;
        this.channelName = channelName;
        this.active = true;
    }

    //Heartrate pro workoutstation
    @Override
    public int getType() {
        // Type 2 is the key passed to registerType and unregisterType.
        return 2;
    }
}
