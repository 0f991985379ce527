/*
 * Event with a Profile list payload that also records the page number given at construction, so a
 * paged result can be matched to its request.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnGetPoiMembersEvent extends BaseEventIdJobEvent<List<Profile>> {
    public int page;

    public OnGetPoiMembersEvent(int statusCode, int page, String eventId) {
        super(statusCode, eventId);
        this.page = page;
    }
}
