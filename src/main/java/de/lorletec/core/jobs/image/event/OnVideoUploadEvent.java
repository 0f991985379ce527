/*
 * Video upload result; CloudinaryIdEvent handles all arguments, so only the type differs.
 */
package de.lorletec.core.jobs.image.event;

public class OnVideoUploadEvent extends CloudinaryIdEvent {
    public OnVideoUploadEvent(String errorMsg, String eventId, String url, String cloudinaryId) {
        super(errorMsg, eventId, url, cloudinaryId);
    }
}
