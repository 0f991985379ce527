/*
 * Loads a page of profiles filtered by search term and country, ordered by the params' sort field
 * and direction, through ProfileService. The result is reported with an OnGetProfilesListEvent.
 * The job works only from a GetProfilesListJobParams, whose fields loadData reads after a cast.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesListEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

public class GetProfilesListJob extends LSJob<List<Profile>> {

    @Inject
    protected ProfileService profileService;

    @Override
    protected List<Profile> loadData() {
        // Params of another JobParams subclass make this cast throw ClassCastException. Null
        // params pass the cast but fail on the next line with a NullPointerException.
        GetProfilesListJobParams params = (GetProfilesListJobParams) jobParams;
        return profileService.getProfilesList(params.searchTerm, params.country, this.jobParams.sortField, this.jobParams.sort, this.jobParams.page, this.jobParams.limit);
    }

    @Keep
    public GetProfilesListJob(JobParams params) {
        super(params);
    }

    public static class GetProfilesListJobParams extends JobParams<GetProfilesListJob> {

        public String searchTerm, country;

        /**
         * The constructor is protected and passes a null event id, so only subclasses or code in
         * this package can create these params.
         */
        protected GetProfilesListJobParams() {
            super(null);
        }
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesListEvent(page, eventId);
    }
}
