/*
 * Job that loads a profile's upcoming vacations as VacationPost objects and publishes them in a
 * GetFutureVacationsByProfileEvent. Callers get params from createParams, set profileId and
 * optionally simple, then call createJob. The params object is handed to the profile service as it
 * is. The simple flag picks which service call runs and whether its Vacation results must be
 * wrapped into posts.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetch future posts for a user
 */
public class GetFutureVacationsByProfileJob extends LSJob<List<VacationPost>> {

    public static class GetVacationParams extends JobParams {

        public GetVacationParams(String id) {
            super(id);
        }

        public GetVacationParams setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public String profileId;
        /**
         * False by default, which selects the full service call; true selects the simple call,
         * whose Vacation results are converted below.
         */
        public boolean simple = false;

        @Override
        public GetFutureVacationsByProfileJob createJob() {
            return new GetFutureVacationsByProfileJob(this);
        }
    }

    @Inject
    protected transient ProfileService profileService;

    public static GetVacationParams createParams(String eventId) {
        return new GetVacationParams(eventId);
    }

    public GetFutureVacationsByProfileJob(GetVacationParams jobParams) {
        super(jobParams);
    }

    @Override
    protected List<VacationPost> loadData() {
        if (((GetVacationParams) jobParams).simple) {
            List<Vacation> posts = profileService.getFutureVacationsByProfileSimple((GetVacationParams) jobParams);
            // An empty result gives null rather than an empty list, so subscribers must handle
            // null.
            if (Empty.isEmptyList(posts)) {
                return null;
            }
            // Each Vacation becomes one VacationPost in the same order; for example, three
            // vacations give a list of three posts.
            List<VacationPost> data = new ArrayList<>(posts.size());
            for (Vacation p : posts) {
                data.add(new VacationPost(p));
            }
            return data;
        }
        return profileService.getFutureVacationsByProfile((GetVacationParams) jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<VacationPost>> createEvent() {
        return new GetFutureVacationsByProfileEvent(eventId);
    }
}
