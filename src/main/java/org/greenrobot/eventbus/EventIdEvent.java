package org.greenrobot.eventbus;

/**
 * Plain holder whose single public field eventId is set and read directly.
 */
public class EventIdEvent {
    public String eventId;
}
