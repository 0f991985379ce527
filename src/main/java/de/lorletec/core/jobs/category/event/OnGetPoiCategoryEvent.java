/*
 * Event keyed by an event id that carries a list of Categories and declares no fields of its own.
 */
package de.lorletec.core.jobs.category.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.Categories;

import java.util.List;

public class OnGetPoiCategoryEvent extends BaseEventIdJobEvent<List<Categories>> {

    public OnGetPoiCategoryEvent(String eventId) {
        super(eventId);

    }
}
