/*
 * Blocks one profile on the server, mirrors the list of blocked ids that the server returns into
 * the local user profile, and delivers that list in an OnBlockUserEvent.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;

import java.util.List;

import javax.inject.Inject;

public class BlockUserJob extends LSJob<List<String>> {

    private final String blockedProfileId;

    @Inject
    ProfileService profileService;
    @Inject
    Settings settings;

    public BlockUserJob(String blockedProfileId, String eventId) {
        super(eventId);
        this.blockedProfileId = blockedProfileId;

    }

    @Override
    protected List<String> loadData() {
        // The server's full list, not just blockedProfileId, goes to updateBlockedUsers and is
        // also the job result; if blockUser throws, the local profile is not touched.
        List<String> blockedIds = profileService.blockUser(blockedProfileId);
        settings.getUserProfile2().updateBlockedUsers(blockedIds, true, true);
        return blockedIds;
    }

    @Override
    protected BaseEventIdJobEvent<List<String>> createEvent() {
        return new OnBlockUserEvent(eventId);
    }
}
