/*
 * Event carrying a list of StreamItem entries from the home UI model, along with the status code
 * and event id.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.ui.home.model.StreamItem;

import java.util.List;

public class OnGetUserPhotosEvent extends BaseEventIdJobEvent<List<StreamItem>> {
    public OnGetUserPhotosEvent(int statusCode, String eventId) {
        super(statusCode, eventId);
    }
}
