/*
 * Job event with a string payload plus a public flag telling whether it came from username
 * recovery rather than password reset.
 */
package de.lorletec.core.jobs.recovery.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class RecoveryEvent extends BaseEventIdJobEvent<String> {

    public boolean usernameRecovery;

    public RecoveryEvent(boolean usernameRecovery, String lastId) {
        super(lastId);
        this.usernameRecovery = usernameRecovery;
    }
}
