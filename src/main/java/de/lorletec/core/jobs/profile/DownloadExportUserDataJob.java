/*
 * Downloads an exported user-data package identified by requestId and writes the response body
 * into the given file with AppUtils.writeBodyToFile. The completion event carries the same File so
 * listeners know where the data went. loadData itself returns null.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnDownloadExportUserDataEvent;
import de.lorletec.utils.AppUtils;

import java.io.File;

import javax.inject.Inject;

public class DownloadExportUserDataJob extends LSJob<Void> {

    @Inject
    transient ProfileService profileService;
    @Inject
    transient ApiFactory apiFactory;

    /**
     * Target of the write in loadData and also the payload of the event.
     */
    private File file;
    private String requestId;

    public DownloadExportUserDataJob(String requestId, File file, String eventId) {
        super(eventId);
        this.file = file;
        this.requestId = requestId;
    }

    @Override
    protected Void loadData() {
        AppUtils.writeBodyToFile(profileService.downloadExportUserData(requestId), file);
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDownloadExportUserDataEvent(file, eventId);
    }
}
