/*
 * Background job that passes the old and new password to UserService.updatePassword and returns
 * the string it gives back, reported through an OnPasswordUpdatedEvent with the caller's event id.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.user.event.OnPasswordUpdatedEvent;

import javax.inject.Inject;

/**
 * JOB to update password.
 */
public class UpdatePasswordJob extends LSJob<String> {

    @Inject
    protected transient UserService userService;

    private final String oldPassword;
    private final String newPassword;

    public UpdatePasswordJob(String oldPassword, String newPassword, String eventId) {
        super(eventId);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new OnPasswordUpdatedEvent(eventId);
    }

    @Override
    protected String loadData() {
        return userService.updatePassword(oldPassword, newPassword);
    }
}
