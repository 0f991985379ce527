/*
 * Uploads a new profile avatar through the profile service, then stores the returned avatar in the
 * locally cached user profile, and reports completion with an OnUploadProfileAvatarEvent for the
 * job's event id. The constructor only captures the request parameters; profileService and
 * settings are injected and must be set before loadData runs.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnUploadProfileAvatarEvent;
import de.lorletec.core.model.media.Avatar;

import javax.inject.Inject;

public class UpdateProfileAvatarJob extends LSJob<Avatar> {

    @Inject
    ProfileService profileService;
    @Inject
    Settings settings;
    private int width;
    private int height;
    private String photoId;
    private String parent;
    private String source;
    private String comment;
    private String filePath;

    public UpdateProfileAvatarJob(String photoId, int width, int height, String parent, String comment, String filePath, String identifier) {
        super(identifier);
        this.width = width;
        this.height = height;
        this.photoId = photoId;
        this.parent = parent;
        // source always starts out equal to photoId, because the constructor takes no separate
        // source argument.
        this.source = photoId;
        this.comment = comment;
        this.filePath = filePath;
    }

    @Override
    protected Avatar loadData() {
        Avatar avatar = profileService.updateAvatar(photoId, width, height, parent, source, comment, filePath);
        // Runs only after updateAvatar has returned, so the local profile is left untouched if the
        // service call throws.
        settings.getUserProfile2().updateAvatar(avatar);
        return avatar;
    }

    @Override
    protected BaseEventIdJobEvent<Avatar> createEvent() {
        return new OnUploadProfileAvatarEvent(eventId);
    }
}
