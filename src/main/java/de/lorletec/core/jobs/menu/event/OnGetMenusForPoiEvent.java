/*
 * Result event carrying the GymMenu list from GetMenusForPoiJob, tagged with the page number and
 * eventId.
 */
package de.lorletec.core.jobs.menu.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

/**
 * {@link de.lorletec.core.jobs.menu.GetMenusForPoiJob}
 *
 */
public class OnGetMenusForPoiEvent extends BaseEventIdJobEvent<List<GymMenu>> {


    public OnGetMenusForPoiEvent(int page, String eventId) {
        super(page, eventId);
    }
}
