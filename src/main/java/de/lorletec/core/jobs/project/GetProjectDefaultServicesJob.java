/*
 * Fetches the project's default service list from ProjectService in loadData and publishes it as
 * an OnGetDefaultProjectServicesEvent under the event id given to the constructor.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectServices;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.project.event.OnGetDefaultProjectServicesEvent;

import java.util.List;

import javax.inject.Inject;

public class GetProjectDefaultServicesJob extends LSJob<List<ProjectServices>> {
    /**
     * transient keeps the service out of any serialization of the job; it has to be injected
     * before loadData runs.
     */
    @Inject
    protected transient ProjectService projectService;


    public GetProjectDefaultServicesJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<ProjectServices>> createEvent() {
        return new OnGetDefaultProjectServicesEvent(eventId);
    }

    @Override
    protected List<ProjectServices> loadData() {
        return projectService.getProjectDefaultServices();
    }

}
