/*
 * Callback contract for one presence channel. The first four methods take the raw JSON payload of
 * their event, and the last three report membership.
 */
package com.pusher.ziva;

import com.pusher.client.channel.User;

import java.util.Set;

/**
 * Receives the events of a video call presence channel: the signalling payloads as JSON and the
 * members coming and going.
 */
public interface PusherUsersEvents {

    void onSdp(String data);

    void onAnswer(String data);

    void onIceCandidate(String data);

    void onStatusUpdate(String data);

    void onUserSubscribed(User user);

    void onUserUnsubscribed(User user);

    /**
     * All members present when the subscription succeeded.
     */
    void onUsersReceived(Set<User> users);
}
