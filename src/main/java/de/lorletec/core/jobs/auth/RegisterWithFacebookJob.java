/*
 * Registers an account from a Facebook access token and FacebookData through authService. The
 * result is reported in an OnFacebookAuthenticationEvent that echoes both inputs and an
 * authenticated flag.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;

public class RegisterWithFacebookJob extends LSJob<Void> {

    private String accessToken;
    private FacebookData facebookData;
    /**
     * Read by createEvent, so it holds true only if loadData has completed before the event is
     * built.
     */
    private boolean authenticated;

    public RegisterWithFacebookJob(final String accessToken, final FacebookData facebookData, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.facebookData = facebookData;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnFacebookAuthenticationEvent evt = new OnFacebookAuthenticationEvent(this.eventId);
        evt.accessToken = this.accessToken;
        evt.facebookData = this.facebookData;
        evt.authenticated = this.authenticated;
        return evt;
    }

    @Override
    protected Void loadData() {
        authService.registerWithFacebook(accessToken, facebookData);
        // This line runs only after registerWithFacebook returns without throwing, so an exception
        // leaves the flag false.
        authenticated = true;
        return null;
    }
}
