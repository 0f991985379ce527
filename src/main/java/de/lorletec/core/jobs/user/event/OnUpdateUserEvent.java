package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * This Event will be fired after the job was executed
 */
public class OnUpdateUserEvent extends BaseEventIdJobEvent<String> {

    public OnUpdateUserEvent(String id) {
        super(id);
    }
}
