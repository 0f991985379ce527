/*
 * Job that creates a vacation through the profile service and publishes it in an
 * OnCreateVacationEvent. Params are filled field by field, and createJob assembles a Vacation from
 * title, dates, poi and participant ids before the job exists, so those fields must be set first.
 * Before the service call, loadData stamps the app project onto the optional post. Afterwards the
 * result is merged with that post in the fitness flavor, or saved otherwise.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Creates a Vacation
 */
public class CreateVacationJob extends LSJob<Vacation> {

    public static class CreateVacationJobParams extends JobParams {

        public String title;
        public String poi;
        public Date tripStart;
        public Date tripEnd;
        public ArrayList<String> participantIds;
        public Vacation vacation;
        public VacationPost post;

        public CreateVacationJobParams(String id) {
            super(id);
        }

        @Override
        public CreateVacationJob createJob() {
            // Built here rather than in the constructor, so it reflects whatever fields are set at
            // the moment the job is made; later field changes are not picked up.
            vacation = new Vacation(title, tripStart, tripEnd, poi, participantIds);
            return new CreateVacationJob(this);
        }

        public CreateVacationJobParams setPost(VacationPost post) {
            this.post = post;
            return this;
        }
    }

    public static CreateVacationJobParams createParams(String eventId) {
        return new CreateVacationJobParams(eventId);
    }

    @Inject
    protected transient ProfileService profileService;

    public CreateVacationJob(CreateVacationJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected Vacation loadData() {
        CreateVacationJobParams p = (CreateVacationJobParams) jobParams;
        if (p.post != null) {
            // Only a present post gets the project; without one the service receives the params
            // unchanged.
            p.post.project = AuthService.getAppProject(prefs);
        }

        Vacation e = profileService.createVacation(p);
        if (BaseLorleTecApp.isFitnessFlavor()) {
            if (e != null) {
                // update result with input data
                e.updateFromSource(p.post);
            }
        } else if (e != null) {
            e.saveClean();
        }
        return e;
    }

    @Override
    protected BaseEventIdJobEvent<Vacation> createEvent() {
        return new OnCreateVacationEvent(eventId);
    }
}
