/*
 * Links an account given by mail and password to an access token through the inherited
 * authService. The outcome is reported as an OnAuthenticationEvent of type Link that carries the
 * job's event id.
 */
package de.lorletec.core.jobs.auth;

import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;

public class LinkAccountsJob extends LSJob<Boolean> {

    private final String accessToken;
    private final String mail;
    private final String password;

    public LinkAccountsJob(final String accessToken, String mail, String password, String eventId) {
        super(eventId);
        this.accessToken = accessToken;
        this.mail = mail;
        this.password = password;
    }


    @Override
    protected Boolean loadData() {
        authService.linkAccounts(accessToken, mail, password);
        // True is returned once linkAccounts returns without throwing; createResultEvent turns any
        // result other than Boolean.TRUE, null included, into success false.
        return true;
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createResultEvent(Boolean result) {
        return new OnAuthenticationEvent(Boolean.TRUE.equals(result), AuthenticationEventTypeEnum.Link, this.eventId);
    }
}
