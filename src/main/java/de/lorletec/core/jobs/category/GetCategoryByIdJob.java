/*
 * Fetches one category by id through the injected CategoryService, asking for "sections". The
 * result is delivered under an OnGetCategoryByIdEvent with the job's event id.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryByIdEvent;
import de.lorletec.core.model.Category;

import javax.inject.Inject;

public class GetCategoryByIdJob extends LSJob<Category> {
    @Inject CategoryService api;
    private String id;

    public GetCategoryByIdJob(String id, String eventId) {
        super(eventId);
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<Category> createEvent() {
        return new OnGetCategoryByIdEvent(eventId);
    }

    @Override
    protected Category loadData() {
        // The category returned by the service is the job's result, and the third argument is
        // passed as null.
        return api.get(id, "sections", null);
    }
}
