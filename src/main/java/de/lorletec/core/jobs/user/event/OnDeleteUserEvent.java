/*
 * Event keyed by an event id that carries no result value (Void).
 */
package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnDeleteUserEvent extends BaseEventIdJobEvent<Void> {

    public OnDeleteUserEvent(String id) {
        super(id);
    }
}
