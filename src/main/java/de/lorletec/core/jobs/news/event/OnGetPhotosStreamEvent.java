/*
 * Job event whose result is a list of PhotoStream; it is built from a page number and an event id
 * passed to the base event.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.PhotoStream;

import java.util.List;

public class OnGetPhotosStreamEvent extends BaseEventIdJobEvent<List<PhotoStream>> {
    public OnGetPhotosStreamEvent(int page, String eventId) {
        super(page, eventId);
    }

}
