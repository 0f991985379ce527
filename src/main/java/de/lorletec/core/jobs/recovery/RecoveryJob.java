/*
 * Runs one of two account recovery calls on authService with the given user data and returns that
 * call's string result. The isUsernameRecovery flag is fixed at construction, and the two static
 * factories set it true or false. It picks the call and is copied into the RecoveryEvent that
 * createEvent builds.
 */
package de.lorletec.core.jobs.recovery;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.recovery.event.RecoveryEvent;

/**
 * Allows a user to retrieve his username or reset his password.
 */
public class RecoveryJob extends LSJob<String> {

    private final String userData;
    private final boolean isUsernameRecovery;



    public RecoveryJob(String userData, boolean isUsernameRecovery) {
        super("");
        this.userData = userData;
        this.isUsernameRecovery = isUsernameRecovery;
    }


    @Override
    protected String loadData() {
        if(isUsernameRecovery) {
            return authService.retrieveUsername(userData);
        } else {
            return authService.resetPassword(userData);
        }
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        // Passing the flag lets subscribers tell which of the two flows produced the string.
        return new RecoveryEvent(isUsernameRecovery, eventId);
    }

    public static RecoveryJob forPasswordReset(String email) {
        return new RecoveryJob(email, false);
    }

    public static RecoveryJob forUsernameRecovery(String email) {
        return new RecoveryJob(email, true);
    }


}
