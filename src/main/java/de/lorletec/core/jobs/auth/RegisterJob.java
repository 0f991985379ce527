/*
 * Registers a user through authService and reports the outcome as a Register-type
 * OnAuthenticationEvent. The event also says whether the new account is already confirmed.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;

public class RegisterJob extends LSJob<Boolean> {

    private final UserRegistrationData registrationData;
    /**
     * loadData fills this from the registered user and createResultEvent copies it into the event,
     * so it reads false unless loadData has run first.
     */
    private boolean isConfirmed;

    public RegisterJob(final UserRegistrationData registrationData, String eventId) {
        super(eventId);
        this.registrationData = registrationData;
    }

    @Override
    protected Boolean loadData() {
        // If register or any chained call throws, isConfirmed stays unchanged and true is not
        // returned.
        isConfirmed = authService.register(registrationData).getSafeUser().isConfirmed();
        return true;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createResultEvent(Boolean result) {
        OnAuthenticationEvent event = new OnAuthenticationEvent(Boolean.TRUE.equals(result), AuthenticationEventTypeEnum.Register, this.eventId);
        event.confirmed = isConfirmed;
        return event;
    }
}
