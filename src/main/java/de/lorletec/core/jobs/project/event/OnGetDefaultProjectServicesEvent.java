/*
 * Job event whose payload is a list of ProjectServices; its constructor hands the given project
 * URL to the BaseEventIdJobEvent constructor.
 */
package de.lorletec.core.jobs.project.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectServices;

import java.util.List;

/**
 * Event carrying the default project services.
 */

public class OnGetDefaultProjectServicesEvent extends BaseEventIdJobEvent<List<ProjectServices>> {
    public OnGetDefaultProjectServicesEvent(String projectUrl) {
        super(projectUrl);
    }
}
