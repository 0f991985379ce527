/*
 * Result event typed for a Boolean payload, created by UpdateCommentJob with its event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnUpdateCommentEvent extends BaseEventIdJobEvent<Boolean> {

    public OnUpdateCommentEvent(String eventId) {
        super(eventId);
    }
}
