/*
 * Event keyed by an event id that carries a list of Categories, plus the news section it was asked
 * for and an active flag.
 */
package de.lorletec.core.jobs.category.event;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.Categories;

import java.util.List;

public class OnGetCategoryListEvent extends BaseEventIdJobEvent<List<Categories>> {

    /**
     * The constructor never sets this, so it stays false unless a caller assigns it.
     */
    public boolean active;
    public NewsSections newsSections;

    public OnGetCategoryListEvent(NewsSections sections, String eventId) {
        super(eventId);
        this.newsSections = sections;
    }
}
