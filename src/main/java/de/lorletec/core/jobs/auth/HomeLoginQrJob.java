/*
 * Sends a QR home-login request for a token. loadData wraps the token in a HomeLoginQrRequest and
 * calls the injected AuthApi, and createEvent returns a HomeLoginQrEvent with the job's event id.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.qr.HomeLoginQrRequest;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class HomeLoginQrJob extends LSJob<String> {

    public static class HomeLoginQrEvent extends BaseEventIdJobEvent<String> {
        public HomeLoginQrEvent(String eventId) {
            super(eventId);
        }
    }

    @Inject AuthApi api;

    private String token;

    public HomeLoginQrJob(String token, String eventId) {
        super(eventId);
        this.token = token;
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new HomeLoginQrEvent(eventId);
    }

    @Override
    protected String loadData() {
        api.homeLoginQr(new HomeLoginQrRequest(token));
        // Whatever homeLoginQr returns is not kept, so the job's result is always null.
        return null;
    }
}
