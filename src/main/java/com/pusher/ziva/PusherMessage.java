/*
 * Value holder carrying one outgoing event from where it is queued to where it is sent; every
 * field is final and set only in the constructor.
 */
package com.pusher.ziva;

/**
 * An event waiting to be sent to a channel: the target (a profile id or a channel name), the
 * event and its payload, which is sent as JSON. received marks a receipt after which the target
 * channel is left again.
 */
public class PusherMessage {

    private final String channelName;
    private final PusherEvent event;
    private final Object data;
    /**
     * Read directly as a public field, unlike the others.
     */
    public final boolean received;

    public PusherMessage(String channelName, PusherEvent event, Object data, boolean received) {
        this.channelName = channelName;
        this.event = event;
        this.data = data;
        this.received = received;
    }

    public String getChannelName() {
        return channelName;
    }

    public PusherEvent getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
