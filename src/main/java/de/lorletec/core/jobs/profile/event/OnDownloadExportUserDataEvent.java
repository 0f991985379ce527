/*
 * Void-typed event whose useful output is the File passed to the constructor and kept in
 * downloadedFile.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.io.File;

public class OnDownloadExportUserDataEvent extends BaseEventIdJobEvent<Void> {

    public File downloadedFile;

    public OnDownloadExportUserDataEvent(File file, String eventId) {
        super(eventId);
        this.downloadedFile = file;
    }
}
