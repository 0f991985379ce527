/*
 * Adapts Pusher presence-channel callbacks to a PusherSubscriptionCallback. A successful
 * subscription is reported as onConnected. Incoming events are dispatched by event name:
 * "member_list_hr" is parsed by Gson into a list of LivestreamsHrEvent and "member_list_update"
 * into one LivestreamUsersEvent, and each is then handed to the callback. Payloads that fail to
 * parse are logged together with their raw text and dropped.
 */
package de.lorletec.core.pusher;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.User;

import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PusherPresenceChannelEventListener implements PresenceChannelEventListener {

    /**
     * Public and set through the constructor, so it may also be replaced from outside after
     * construction.
     */
    public PusherSubscriptionCallback callback;
    private Gson gson;

    public PusherPresenceChannelEventListener(PusherSubscriptionCallback callback, Gson gson) {
        this.callback = callback;
        this.gson = gson;
    }

    @Override
    public void onAuthenticationFailure(String channelName, Exception e) {
    }

    @Override
    public void onUsersInformationReceived(String channelName, Set<User> users) {
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        // The callback may be null, so the connection is only reported when one is set.
        if (callback != null) {
            callback.onConnected();
        }
    }

    @Override
    public void userSubscribed(String channelName, User user) {
    }

    @Override
    public void userUnsubscribed(String channelName, User user) {
    }

    @Override
    public void onEvent(PusherEvent event) {
        event.getChannelName();
        String eventName = event.getEventName();
        String data = event.getData();
        // Event names other than the two cases below fall through the switch without any effect.
        switch (eventName) {
            case "member_list_hr":
                try {
                    // The anonymous TypeToken subclass carries the full generic type
                    // List<LivestreamsHrEvent>, which a plain class literal cannot express because
                    // of type erasure.
                    List<LivestreamsHrEvent> hrEvents = gson.fromJson(data, new TypeToken<List<LivestreamsHrEvent>>() {
                    }.getType());
                    callback.onHrEvents(hrEvents);
                } catch (JsonSyntaxException e) {
                    // The raw payload is logged so that malformed server content can be inspected;
                    // the event itself is then dropped.
                    Timber.e(e, "Content received from pusher: %s", data);
                }
                break;
            case "member_list_update":
                try {
                    LivestreamUsersEvent users = gson.fromJson(data, LivestreamUsersEvent.class);
                    callback.onUsersUpdate(users);
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "Content received from pusher: %s", data);
                }
                break;
        }
    }
}
