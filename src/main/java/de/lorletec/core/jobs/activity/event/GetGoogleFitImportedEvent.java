/*
 * Result event tied only to an event id, whose payload is a HashSet of strings.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.HashSet;

public class GetGoogleFitImportedEvent extends BaseEventIdJobEvent<HashSet<String>> {

    public GetGoogleFitImportedEvent( String eventId) {
        super(eventId);
    }
}
