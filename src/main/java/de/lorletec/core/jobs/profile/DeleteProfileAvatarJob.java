/*
 * Calls ProfileService.deleteAvatar with no arguments and reports completion under the given event
 * id with OnDeleteProfileAvatarEvent. loadData returns null.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileAvatarEvent;

import javax.inject.Inject;

public class DeleteProfileAvatarJob extends LSJob<Void> {

    @Inject
    ProfileService profileService;

    @Inject
    Settings settings;

    public DeleteProfileAvatarJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeleteProfileAvatarEvent(eventId);
    }

    @Override
    protected Void loadData() {
        profileService.deleteAvatar();
        return null;
    }
}
