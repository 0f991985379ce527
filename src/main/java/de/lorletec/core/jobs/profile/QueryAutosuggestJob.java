/*
 * Fetches autosuggest entries for a query string from ProfileService and delivers them in an
 * OnAutosuggestEvent keyed by the constructor's eventId.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.AutoSuggest;

import java.util.List;

import javax.inject.Inject;

public class QueryAutosuggestJob extends LSJob<List<AutoSuggest>> {

    @Inject
    ProfileService profileService;

    private final String query;

    public QueryAutosuggestJob(String query, String eventId) {
        // The numbers given to super set the inherited paging state; loadData sends its limit and
        // null as the service's second argument.
        super(1, 10, eventId);
        this.query = query;
    }

    @Override
    protected BaseEventIdJobEvent<List<AutoSuggest>> createEvent() {
        return new OnAutosuggestEvent(eventId);
    }

    @Override
    protected List<AutoSuggest> loadData() {
        return profileService.queryAutosuggest(query, null, limit);
    }

    public static class OnAutosuggestEvent extends BaseEventIdJobEvent<List<AutoSuggest>> {

        public OnAutosuggestEvent(String eventId) {
            super(eventId);
        }
    }
}
