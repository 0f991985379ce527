/*
 * Runs one of two profile API calls, chosen by the params' action: action 1 asks for an auth link
 * and yields its url, and action 2 registers the user and yields "1" on success. Any other action
 * yields null without a request. createEvent passes the action into a LucyJobEvent so that
 * listeners can tell which call a result belongs to. The params are filled through chained
 * with-methods before createJob.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.lucy.LucyAuthLink;
import de.lorletec.api.modelnoproguard.lucy.LucyAuthLinkBody;
import de.lorletec.api.modelnoproguard.lucy.LucyRegisterBody;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.ui.deeplink.DeepLinkActivity;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class LucyJob extends LSJob<String> {

    @Inject
    ProfileApi api;

    public LucyJob(LucyJobParams params) {
        super(params);
    }

    /**
     * An inner, non-static class, so each event holds a reference to the job that created it.
     */
    public class LucyJobEvent extends BaseEventIdJobEvent<String> {
        public int action;

        public LucyJobEvent(int action, String eventId) {
            super(eventId);
            this.action = action;
        }
    }

    /**
     * Returns null when the API throws an ApiException, which is only logged, or when the response
     * has no data; the request sends the kind and the deep-link scheme.
     */
    private String fetchAuthLink(LucyJobParams params) {
        try {
            BaseApiResponse<LucyAuthLink> resp = api.getLucyAuthLink(
                    params.kind,
                    new LucyAuthLinkBody(DeepLinkActivity.getScheme())
            );

            if (resp.data != null) {
                return resp.data.url;
            }

        } catch (ApiException e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Unlike fetchAuthLink, failures reach the caller as an ApiException rather than as null.
     */
    private String registerUser(LucyJobParams params) {
        try {
            // The birth date is sent as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05.
            api.registerLucy(new LucyRegisterBody(params.kind,
                    params.firstName,
                    params.lastName,
                    (DateUtils.formatDateWith(params.birthDate, new SimpleDateFormat("yyyy-MM-dd"))),
                    params.consent));
        } catch (ApiException e) {

            // replace the server message with a localized one
            if (e.error.code == 400 || e.error.code == 0) {
                e.error.message = getApplicationContext().getString(R.string.unexpected_error);
            }

            // Rethrown in every case, so codes other than 400 and 0 reach the caller with the
            // server's own message.
            throw e;
        }
        // A constant marker for success; the response of registerLucy is not read.
        return "1";
    }

    @Override
    protected String loadData() {
        LucyJobParams params = (LucyJobParams) this.jobParams;
        // An unset action stays 0 and falls through to null.
        switch (params.action) {
            case 1:
                return fetchAuthLink(params);
            case 2:
                return registerUser(params);
        }
        return null;
    }

    public static LucyJobParams createParams(String eventId) {
        return new LucyJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new LucyJobEvent(((LucyJobParams)jobParams).action , eventId);
    }

    public static class LucyJobParams extends JobParams {

        public String lastName;
        public String firstName;
        public Date birthDate;
        public boolean consent;
        /**
         * Chooses the request in loadData and is passed on in the event.
         */
        public int action;

        public LucyJobParams(String eventId) {
            super(eventId);
        }

        public LucyJobParams withBirthDate(Date birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        @Override
        public LucyJob createJob() {
            return new LucyJob(this);
        }

        public LucyJobParams withFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public LucyJobParams withLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public LucyJobParams withAction(int action) {
            this.action = action;
            return this;
        }

        public LucyJobParams withConsent(boolean consent) {
            this.consent = consent;
            return this;
        }
    }
}
