/*
 * Maps each event to its wire name and back. getName gives the string sent or bound, and getByName
 * resolves an incoming name with a linear scan. eventNamesArray and eventNames list every name in
 * declaration order.
 */
package com.pusher.ziva;

import java.util.ArrayList;

/**
 * The realtime events of the app, each with its name on the wire. Events that the app itself
 * triggers on a private or presence channel carry the "client-" prefix that Pusher requires for
 * client events; the others are sent by the backend.
 */
public enum PusherEvent {

    MESSAGE_INCOMING("message-incoming"),
    MESSAGE_RECEIVED("client-message-received"),
    MESSAGE_READ("client-message-read"),
    TYPING_BEGAN("client-typing-began"),
    TYPING_FINISHED("client-typing-finished"),
    STATUS_UPDATE("status-update"),
    PROFILE_STATUS_UPDATE("profile-status-update"),
    PASSWORD_CHANGE("password-change"),
    CONVERSATION_PING("conversation-ping"),
    CONVERSATION_INVITE("conversation-invite"),
    CONVERSATION_JOIN("conversation-join"),
    CONVERSATION_LEAVE("conversation-leave"),
    CONVERSATION_UPDATE("conversation-update"),
    CONVERSATION_KICK("conversation-kick"),
    CONVERSATION_DELETE("conversation-delete"),
    CONVERSATION_USER_INVITE("conversation-user-invite"),
    CONVERSATION_USER_KICK("conversation-user-kick"),
    CONVERSATION_USER_LEAVE("conversation-user-leave"),
    TRIP_INVITE("trip-invite"),
    TRIP_KICK("trip-kick"),
    TRIP_DELETE("trip-delete"),
    TRIP_OTHER_LEFT("trip-other-left"),
    TRIP_OTHER_KICK("trip-other-kick"),
    TRIP_OTHER_ACCEPT("trip-other-accept"),
    VIDEO_CALL_SDP("client-video-call-sdp"),
    VIDEO_CALL_ANSWER("client-video-call-answer"),
    VIDEO_CALL_ICE_CANDIDAT("client-video-call-ice-candidate"),
    VIDEO_CALL_STATUS("client-video-call-status"),
    TV_MANAGE("client-tv-manage");

    /**
     * This field is separate from Enum.name(). MESSAGE_RECEIVED.name() is "MESSAGE_RECEIVED",
     * while getName() returns "client-message-received".
     */
    private final String name;

    PusherEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The event with the given wire name, or null for a name that is not one of these.
     */
    public static PusherEvent getByName(String name) {
        for (PusherEvent e : values()) {
            // The match is exact and case-sensitive. A null name matches nothing, so null is
            // returned; the wire names are all distinct, so at most one constant can match.
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }

    /**
     * All wire names, as a new list the caller may extend.
     */
    public static ArrayList<String> eventNamesArray() {
        // Sized to the number of constants, so adding the names never resizes it.
        ArrayList<String> names = new ArrayList<>(values().length);
        for (PusherEvent e : values()) {
            names.add(e.name);
        }
        return names;
    }

    public static String[] eventNames() {
        // Same order as values().
        return eventNamesArray().toArray(new String[0]);
    }
}
