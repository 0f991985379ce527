package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * This Event will be fired after the job was executed
 */
public class OnPasswordUpdatedEvent extends BaseEventIdJobEvent<String> {

    public OnPasswordUpdatedEvent(String id) {
        super(id);
    }
}
