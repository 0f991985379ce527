/*
 * Event reporting the outcome of a login, link or register job. It holds the kind of request, a
 * success flag and, for registration, whether the account is confirmed.
 */
package de.lorletec.core.jobs.auth.event;

import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;

public class OnAuthenticationEvent extends BaseEventIdJobEvent<Boolean> {

    public AuthenticationEventTypeEnum eventType;

    public boolean success;
    /**
     * The constructor does not set this field, so it stays false unless assigned afterwards, as
     * RegisterJob does.
     */
    public boolean confirmed;

    public OnAuthenticationEvent(boolean success, AuthenticationEventTypeEnum eventType, String eventId) {
        super(eventId);
        this.eventType = eventType;
        this.success = success;
    }

    /**
     * True only for a successful authentication of the given request.
     */
    public boolean isSuccessfulFor(String eventId) {
        // All three must hold: the success flag, no error from hasError, and ids matching under
        // Compare.equalsOrBothEmpty.
        return success && !hasError() && Compare.equalsOrBothEmpty(this.eventId, eventId);
    }
}
