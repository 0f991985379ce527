/*
 * Fetches one page of routine carousels from ProfileApi in the current language and reports it
 * through a GetCarouselJobEvent tagged with the job's page and event id. Callers build
 * GetCarouselParams via createParams, then call createJob. The api and language fields must be
 * filled by GetCarouselJob_MembersInjector before loadData runs.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.RoutineCarousel;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetCarouselJob extends LSJob<List<RoutineCarousel>> {

    @Inject
    ProfileApi api;

    @Inject
    Language language;

    public GetCarouselJob(GetCarouselParams params) {
        super(params);
    }

    public static GetCarouselParams createParams(String profileId) {
        return new GetCarouselParams(profileId);
    }

    @Override
    protected BaseEventIdJobEvent<List<RoutineCarousel>> createEvent() {
        return new GetCarouselJobEvent(page, eventId);
    }


    @Override
    protected List<RoutineCarousel> loadData() {
        // Page and limit come from the params; the profile id given to createParams is not part of
        // this request.
        return api.getCarousel(jobParams.page, jobParams.limit, language.getLanguage()).data;
    }

    public static class GetCarouselParams extends JobParams {

        public GetCarouselParams(String projectUrl) {
            super(projectUrl);
        }

        @Override
        public GetCarouselJob createJob() {
            return new GetCarouselJob(this);
        }
    }

    public static class GetCarouselJobEvent extends BaseEventIdJobEvent<List<RoutineCarousel>> {
        public GetCarouselJobEvent(Integer page, String lastId) {
            super(page, lastId);
        }
    }
}
