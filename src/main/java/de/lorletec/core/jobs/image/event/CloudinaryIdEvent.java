package de.lorletec.core.jobs.image.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;

/**
 * Upload result event whose data is the uploaded URL; an empty or null error message leaves
 * errorMessage and throwable unset.
 */
public class CloudinaryIdEvent extends BaseEventIdJobEvent<String> {

    public String cloudinaryId;


    public CloudinaryIdEvent(String errorMsg, String eventId, String url, String cloudinaryId) {
        super(eventId);
        if (!Empty.isEmpty(errorMsg)) {
            errorMessage = errorMsg;
            throwable = new Exception(errorMsg);
        }
        data = url;
        this.cloudinaryId = cloudinaryId;
    }

}
