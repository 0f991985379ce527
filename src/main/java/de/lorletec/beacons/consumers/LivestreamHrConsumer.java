/*
 * Forwards heart-rate readings to a Pusher subscription callback as whole numbers and reports
 * consumer type 1.
 */
package de.lorletec.beacons.consumers;

import de.lorletec.common.beacons.PusherHrConsumer;
import de.lorletec.common.beacons.PusherSubscriber;
import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.utils.Empty;

public class LivestreamHrConsumer extends PusherHrConsumer {

    public LivestreamHrConsumer(String uuid, PusherSubscriber subscriber) {
        super(uuid, subscriber);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void subscribe(String channelName, PusherSubscriptionCallback callback, Object... args) {
        // Ignores the caller's extra arguments and passes these two event names instead.
        super.subscribe(channelName, callback, "member_list_hr", "member_list_update");
    }

    @Override
    public void onHeartRate(float hr) {
        if (active && subscriber != null) {
            if (Empty.isEmpty(channelName)) {
                return;
            }
            // Rounded to the nearest int, e.g. 72.5 becomes 73. Nothing is sent while inactive,
            // without a subscriber, or before a channel name is set.
            callback.onHeartRate(Math.round(hr));
        }
    }
}
