/*
 * Unblocks one profile through ProfileService, writes the block list the server returns into the
 * stored user profile, and returns that same list. OnUnblockUserEvent carries both the eventId and
 * the id of the unblocked profile.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;

import java.util.List;

import javax.inject.Inject;

public class UnblockUserJob extends LSJob<List<String>> {

    @Inject
    ProfileService profileService;

    @Inject
    Settings settings;

    private String blockedProfileId;


    public UnblockUserJob(String blockedProfileId, String eventId) {
        super(eventId);
        this.blockedProfileId = blockedProfileId;
    }

    @Override
    protected List<String> loadData() {
        List<String> result = profileService.unblockUser(blockedProfileId);
        // store the list returned by the server in the local settings
        settings.getUserProfile2().updateBlockedUsers(result, true, true);

        // The returned list is the same object just written to settings, so local state and the
        // result hold the same ids.
        return result;
    }

    @Override
    protected BaseEventIdJobEvent<List<String>> createEvent() {
        return new OnUnblockUserEvent(eventId, blockedProfileId);
    }
}
