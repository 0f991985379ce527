package org.greenrobot.eventbus;

/**
 * Plain holder whose single public field o is set and read directly.
 */
public class EventIdEvent {
    public String o;
}
