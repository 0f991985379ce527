/*
 * Logs a user in from a LoginJobParams bundle and reports the outcome as a Login-type
 * OnAuthenticationEvent. Callers build the params with createParams and the chained setters, and
 * createJob wraps them in a LoginJob. loadData reads them back from jobParams and picks one of
 * three login paths.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.auth.UserLoginData;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;

public class LoginJob extends LSJob<Boolean> {

    /**
     * Mutable holder for the login inputs; each setter returns this so calls chain, and remember
     * stays false unless setRemember is called.
     */
    public static class LoginJobParams extends JobParams {

        public String username;
        public String password;
        public String startCode;
        public boolean remember;

        public LoginJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public LoginJob createJob() {
            return new LoginJob(this);
        }

        public LoginJobParams setStartCode(String startCode) {
            this.startCode = startCode;
            return this;
        }

        public LoginJobParams setRemember() {
            this.remember = true;
            return this;
        }

        public LoginJobParams setPassword(String password) {
            this.password = password;
            return this;
        }

        public LoginJobParams setUsername(String username) {
            this.username = username;
            return this;
        }
    }

    @Override
    protected Boolean loadData() {
        // The cast holds because the only constructor accepts LoginJobParams.
        final LoginJobParams params = (LoginJobParams) this.jobParams;

        if (params.remember) {
            // With remember set, the start code is ignored and the third argument is true; success
            // means login returned non-null.
            return authService.login(new UserLoginData(params.username, params.password, true), true) != null;
        } else {
            // without a username the stored session is used
            if (Empty.isEmpty(params.username)) {
                authService.loginSilently(false);
                return true;
            }
            // Example: username "a", remember false and start code "x" reach this call, which
            // passes the start code in place of a remember flag.
            return authService.login(new UserLoginData(params.username, params.password, params.startCode), true) != null;
        }
    }

    public LoginJob(LoginJobParams jobParams) {
        super(jobParams);
    }

    public static LoginJobParams createParams(String eventId) {
        return new LoginJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createResultEvent(Boolean result) {
        // A null result counts as failure.
        return new OnAuthenticationEvent(Boolean.TRUE.equals(result), AuthenticationEventTypeEnum.Login, this.eventId);
    }
}
