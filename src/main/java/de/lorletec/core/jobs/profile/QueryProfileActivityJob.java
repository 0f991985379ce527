/*
 * Runs a QueryRequest against ProfileService and returns the matching profiles, tagged in
 * OnQueryProfileEvent with the page this job was built for and its eventId.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnQueryProfileEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class QueryProfileActivityJob extends LSJob<List<Profile>> {

    @Inject
    protected transient ProfileService profileService;

    private final QueryRequest queryRequest;


    /**
     * Delegates with a null eventId.
     */
    public QueryProfileActivityJob(QueryRequest queryRequest, int page) {
        this(queryRequest, page, null);
    }

    public QueryProfileActivityJob(QueryRequest queryRequest, int page, String eventId) {
        // Page and page size 20 go to the base class; loadData itself sends only queryRequest to
        // the service.
        super(page, 20, eventId);
        this.queryRequest = queryRequest;
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnQueryProfileEvent(page, eventId);
    }

    @Override
    protected List<Profile> loadData() {
        return profileService.query(queryRequest);
    }
}
