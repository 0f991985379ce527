/*
 * Wraps ProjectApi calls, taking the data field of each response and swapping a null result for an
 * empty default, so callers get a non-null project model and service list. The QR token is the
 * exception and can come back null. The language from the injected Language is sent with each
 * project data request.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectServices;
import de.lorletec.api.modelnoproguard.qr.PsTechQr;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.jobs.project.GetProjectDataJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectService {

    private final ProjectApi projectApi;
    private final Language language;

    @Inject
    public ProjectService(ProjectApi projectApi, Language language) {
        this.projectApi = projectApi;
        this.language = language;
    }

    public ProjectDataModel getProjectData(GetProjectDataJob.GetProjectDataJobParams params) {
        ProjectDataModel projectDataModel = projectApi.getProjectData(params.projectId,
                params.sortField, language.getLanguage()).data;
        // A missing data payload becomes a fresh, empty ProjectDataModel, so callers never receive
        // null.
        return projectDataModel == null ? new ProjectDataModel() : projectDataModel;
    }

    public List<ProjectServices> getProjectDefaultServices() {
        // The project id is a fixed literal and does not depend on any caller input.
        List<ProjectServices> projectServices = projectApi.getProjectDefaultServices("prj::150e3fb0-b752-46f1-bd76-86908a429027").data;
        return projectServices == null ? new ArrayList<>() : projectServices;
    }

    public String getPsTechQrId() {
        PsTechQr psTechQr = projectApi.getPsTechQrId().data;
        // Returns null, not an empty string, when the response carries no QR data.
        if (psTechQr == null) {
            return null;
        }
        return psTechQr.token;
    }

    /**
     * Gives callers the raw API for calls this class does not wrap.
     */
    public ProjectApi getApi() {
        return projectApi;
    }
}
