/*
 * Posts a profile activity (comment, participants, upload, target) through
 * ProfileService.createAct and returns the created UserActivity. The request object comes either
 * from one of the two deprecated constructors or from CreateProfileActivityJobParams in loadData.
 * When jobParams is set, it replaces any request built earlier. createEvent reads the activity
 * type and profile id from that same request.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateProfileActivityJob extends LSJob<UserActivity> {
    /**
     * Compilation of the request information.
     * <p>
     * It contains the target id, type and post body
     */
    private ProfileApi.ProfileRequestActivity profileRequest;

    @Inject
    protected transient ProfileService profileService;

    public CreateProfileActivityJob() {
    }

    /**
     * Constructor.
     *
     * @param profileRequest - the compilation of all the data
     * @param eventId        - the event id
     */
    @Deprecated
    public CreateProfileActivityJob(ProfileApi.ProfileRequestActivity profileRequest, String eventId) {
        super(eventId);
        this.profileRequest = profileRequest;
    }

    /**
     * Constructor.
     *
     * @param theUploadServiceParams - the original parameters of the upload service
     * @param theUploadEvent         - the UploadToCloudinaryEvent with instances of the uploaded media
     */
    @Deprecated
    public CreateProfileActivityJob(UploadServiceParams theUploadServiceParams, UploadToCloudinaryEvent theUploadEvent, boolean onBehalf) {
        // Builds the request at construction time. The upload params' id becomes the target
        // profile id and the type is fixed to STATUS.
        super(theUploadServiceParams.eventId);

        ActivityApi.ActivityPostBody postBody = new ActivityApi.ActivityPostBody(theUploadServiceParams, theUploadEvent, onBehalf);
        profileRequest = new ProfileApi.ProfileRequestActivity(theUploadServiceParams.id, ProfileApiType.STATUS, postBody);
    }

    public CreateProfileActivityJob(CreateProfileActivityJobParams createProfileActivityJobParams) {
        super(createProfileActivityJobParams);
    }

    public static CreateProfileActivityJobParams newParams(String eventId) {
        return new CreateProfileActivityJobParams(eventId);
    }

    @Override
    protected UserActivity loadData() {
        // With params present, the request is rebuilt here and replaces any request set by a
        // constructor. params.kind becomes the profile id, and params.upload supplies the media.
        if (jobParams != null) {
            CreateProfileActivityJobParams params = (CreateProfileActivityJobParams) jobParams;
            ActivityApi.ActivityPostBody body = new ActivityApi.ActivityPostBody(params.comment,
                    params.participants, params.upload, params.target);
            profileRequest = new ProfileApi.ProfileRequestActivity(params.kind, params.profileType, body);
        }

        return profileService.createAct(profileRequest);
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        // Reads the request built either in a constructor or in loadData, so the event names the
        // same type and profile id that were posted.
        return new OnCreateProfileActivityEvent(profileRequest.profileApiType, profileRequest.profileId, eventId);
    }

    /**
     * Fields are public so loadData can read them directly. Setters store values unchanged and
     * return this for chaining; kind and upload come from JobParams.
     */
    public static class CreateProfileActivityJobParams extends JobParams {
        public ArrayList<AutoSuggest> participants;
        public String comment;
        public ShowTargetObject target;
        public ProfileApiType profileType;

        @Override
        public CreateProfileActivityJob createJob() {
            return new CreateProfileActivityJob(this);
        }

        public CreateProfileActivityJobParams(String eventId) {
            super(eventId);
        }

        public CreateProfileActivityJobParams setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public CreateProfileActivityJobParams setProfileType(ProfileApiType profileType) {
            this.profileType = profileType;
            return this;
        }

        public CreateProfileActivityJobParams setTarget(ShowTargetObject target) {
            this.target = target;
            return this;
        }

        public CreateProfileActivityJobParams setParticipants(ArrayList<AutoSuggest> participants) {
            this.participants = participants;
            return this;
        }
    }
}
