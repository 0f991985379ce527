/*
 * Logs in with a Facebook access token through the inherited authService. The token, the
 * FacebookData and whether login succeeded are reported in an OnFacebookAuthenticationEvent.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;

public class LoginWithFacebookJob extends LSJob<Void> {

    private final String accessToken;
    private final FacebookData facebookData;
    /**
     * Starts false and only loadData sets it, when login returns non-null, so createEvent must run
     * after loadData for the event to carry true.
     */
    private boolean authenticated;

    public LoginWithFacebookJob(final String accessToken, final FacebookData facebookData, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.facebookData = facebookData;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnFacebookAuthenticationEvent evt = new OnFacebookAuthenticationEvent(eventId);
        evt.accessToken = this.accessToken;
        evt.facebookData = this.facebookData;
        evt.authenticated = authenticated;
        return evt;
    }

    @Override
    protected Void loadData() {
        if (authService.login(new UserLoginData(accessToken), true) != null) {
            authenticated = true;
        }
        // The Void result carries nothing; a failed login only leaves authenticated false.
        return null;
    }
}
