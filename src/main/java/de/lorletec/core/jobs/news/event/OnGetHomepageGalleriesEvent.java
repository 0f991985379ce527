/*
 * Job event whose result type is a list of PhotoStream; it is built from a page number and an
 * event id, both passed on to BaseEventIdJobEvent.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.PhotoStream;

import java.util.List;

public class OnGetHomepageGalleriesEvent extends BaseEventIdJobEvent<List<PhotoStream>> {

    public OnGetHomepageGalleriesEvent(int page, String eventId) {
        super(page, eventId);
    }


}
