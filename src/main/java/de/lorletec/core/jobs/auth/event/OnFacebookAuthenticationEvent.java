/*
 * Event from the Facebook login and registration jobs. It carries the access token and
 * FacebookData they used plus whether authentication succeeded, in public fields filled after
 * construction.
 */
package de.lorletec.core.jobs.auth.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.auth.FacebookData;

public class OnFacebookAuthenticationEvent extends BaseEventIdJobEvent<Void> {

    public boolean authenticated;

    public String accessToken;

    public FacebookData facebookData;

    public OnFacebookAuthenticationEvent(String eventId) {
        super(eventId);
    }

}
