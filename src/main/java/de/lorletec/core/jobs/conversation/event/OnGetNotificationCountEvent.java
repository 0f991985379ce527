/*
 * Event typed on an Integer count and built from an id alone.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnGetNotificationCountEvent extends BaseEventIdJobEvent<Integer> {
    public OnGetNotificationCountEvent(String id) {
        super(id);
    }
}
