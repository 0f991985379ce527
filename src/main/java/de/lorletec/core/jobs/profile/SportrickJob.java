/*
 * Manages a Sportrick account for the current user through SportrickApi, choosing login, register,
 * token fetch or forgot password by the integer action in SportrickJobParams. Each call uses the
 * user id from Settings.getUserProfile2(). The three token actions store the returned token in
 * authDataStore, or null when the response is empty, instead of returning it. The job has no
 * payload, so SportrickJobEvent only marks completion for the eventId. getErrorMessage maps two
 * API error codes to a wrong-credentials message.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.sportrick.SportrickLoginRequest;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;
import de.sportcenter.R;

import javax.inject.Inject;

public class SportrickJob extends LSJob<Void> {

    @Inject
    SportrickApi api;

    @Inject
    Settings settings;

    public static class SportrickJobParams extends JobParams {

        /**
         * 0 logs in, 1 registers, 2 fetches the token, 3 requests a password reset; any other
         * value makes loadData do nothing.
         */
        public int action;

        /**
         * Username and password are used only by actions 0 and 1, which wrap them in a
         * SportrickLoginRequest.
         */
        public String username;

        public String password;

        public SportrickJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public SportrickJob createJob() {
            return new SportrickJob(this);
        }

        public SportrickJobParams setPassword(String password) {
            this.password = password;
            return this;
        }

        public SportrickJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public SportrickJobParams setUsername(String username) {
            this.username = username;
            return this;
        }
    }

    public static class SportrickJobEvent extends BaseEventIdJobEvent<Void> {

        public SportrickJobEvent(String eventId) {
            super(eventId);
        }
    }

    public SportrickJob(SportrickJobParams jobParams) {
        super(jobParams);
    }

    public static SportrickJobParams newParams(String eventId) {
        return new SportrickJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new SportrickJobEvent(eventId);
    }

    @Override
    protected Void loadData() {
        SportrickJobParams p = (SportrickJobParams) jobParams;
        switch (p.action) {
            case 0: // login
                BaseApiResponse<SportrickLoginResponse> resp = api.sportrickLogin(settings.getUserProfile2().userId, new SportrickLoginRequest(p.username, p.password));
                // A null response or null data clears the stored token, so an earlier token does
                // not stay in place after a failed login.
                if (resp == null || resp.data == null) {
                    authDataStore.setSportrickToken(null);
                    return null;
                }
                authDataStore.setSportrickToken(resp.data.token);
                break;
            case 1: // register
                BaseApiResponse<SportrickLoginResponse> registerResp = api.sportrickRegister(settings.getUserProfile2().userId, new SportrickLoginRequest(p.username, p.password));
                if (registerResp == null || registerResp.data == null) {
                    authDataStore.setSportrickToken(null);
                    return null;
                }
                authDataStore.setSportrickToken(registerResp.data.token);
                break;
            case 2: // fetch token
                BaseApiResponse<SportrickLoginResponse> tokenResp = api.sportrickGetToken(settings.getUserProfile2().userId);
                if (tokenResp == null || tokenResp.data == null) {
                    authDataStore.setSportrickToken(null);
                    return null;
                }
                authDataStore.setSportrickToken(tokenResp.data.token);
                break;
            case 3: // forgot password
                // The response is ignored and the stored token is left as it was.
                api.sportrickForgotPassword(settings.getUserProfile2().userId);
                break;
        }
        return null;
    }

    @Override
    protected String getErrorMessage(ApiException error) {
        // Error codes 4001 and 4858 both map to the wrong_user_or_password string resource; every
        // other error keeps the base class message.
        if (error.error.code == 4001 ||
                error.error.code == 4858)
            return getApplicationContext().getString(R.string.wrong_user_or_password);

        return super.getErrorMessage(error);
    }

}
