/*
 * Background job that calls UserService.deleteUser and reports completion through an
 * OnDeleteUserEvent carrying the caller's event id; it yields no data, so loadData returns null.
 */
package de.lorletec.core.jobs.user;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.user.event.OnDeleteUserEvent;

import javax.inject.Inject;

/**
 * JOB to delete a user.
 */
public class DeleteUserJob extends LSJob<Void> {

    @Inject
    protected UserService userService;

    public DeleteUserJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeleteUserEvent(eventId);
    }

    @Override
    protected Void loadData() {
        userService.deleteUser();
        return null;
    }
}
