/*
 * Job that sends a new user status through ConversationService, skipping the call when prefs
 * reports the user is not authenticated.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.UserStatus;

import javax.inject.Inject;

public class ChangeUserStatusJob extends LSJob<Void> {

    @Inject
    transient protected ConversationService conversationService;

    private final UserStatus userStatus;

    public ChangeUserStatusJob(UserStatus userStatus) {
        // The job passes an empty event id, and createEvent returns null, so it builds no event
        // object.
        super("");
        this.userStatus = userStatus;
    }

    @Override
    protected Void loadData() {
        if(prefs.isAuthenticated()) {
            conversationService.changeUserStatus(userStatus);
        }
        return null;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return null;
    }
}
