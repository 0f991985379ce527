/*
 * Event keyed by an event id that carries a single Category result and adds nothing to its base
 * class.
 */
package de.lorletec.core.jobs.category.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Category;

public class OnGetCategoryByIdEvent extends BaseEventIdJobEvent<Category> {

    public OnGetCategoryByIdEvent(String eventId) {
        super(eventId);
    }
}
