/*
 * Job event whose payload is a ProjectSettingsLoadResult; its constructor passes the given project
 * URL on to the base event.
 */
package de.lorletec.core.jobs.project.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.ProjectSettingsLoadResult;

/**
 * Event carrying the loaded project settings.
 */

public class OnGetProjectDataEvent extends BaseEventIdJobEvent<ProjectSettingsLoadResult> {
    public OnGetProjectDataEvent(String projectUrl) {
        super(projectUrl);
    }
}
