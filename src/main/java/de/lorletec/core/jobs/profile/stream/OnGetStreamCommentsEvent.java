/*
 * Event type for GetStreamCommentsJob results: a map from parent id to that parent's comment
 * items, tagged with the job's event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.ui.home.model.StreamItem;

import java.util.ArrayList;
import java.util.HashMap;

public class OnGetStreamCommentsEvent extends BaseEventIdJobEvent<HashMap<String, ArrayList<StreamItem>>> {
    public OnGetStreamCommentsEvent(String eventId) {
        super(eventId);
    }
}
