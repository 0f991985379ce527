/*
 * Image upload result; CloudinaryIdEvent handles all arguments, so only the type differs.
 */
package de.lorletec.core.jobs.image.event;

public class OnImageUploadEvent extends CloudinaryIdEvent {
    public OnImageUploadEvent(String errorMsg, String eventId, String url, String cloudinaryId) {
        super(errorMsg, eventId, url, cloudinaryId);
    }
}
