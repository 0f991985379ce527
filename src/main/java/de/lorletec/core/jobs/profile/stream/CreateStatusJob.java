/*
 * Posts a new status activity through ProfileService and returns the created UserActivity, which
 * OnCreateStatusEvent announces under the job's event id. Callers build a CreateStatusJobParams
 * with its chained with* setters and call createJob, and loadData turns those params into an
 * activity post body. The deprecated constructors fill the job's own fields instead, and loadData
 * reads those fields only when no jobParams exist.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateStatusJob extends LSJob<UserActivity> {

    @Inject ProfileService profileService;
    /**
     * Used only on the legacy path, where it picks VIDEO over IMAGE as the media type of an
     * attached upload.
     */
    @Deprecated
    private boolean isVideo;
    @Deprecated
    private UploadServiceParams uploadServiceParams;
    @Deprecated
    private UploadToCloudinaryEvent cloudinaryEvent;
    @Deprecated
    private String profileId;
    @Deprecated
    private String comment;
    @Deprecated
    private ArrayList<AutoSuggest> tags;

    /**
     * Delegates to the four-argument constructor, so params.id becomes profileId and
     * params.description becomes the comment. It then stores the upload data that makes loadData
     * build an AttendPostBody.
     */
    @Deprecated
    public CreateStatusJob(UploadServiceParams params, UploadToCloudinaryEvent event, boolean isVideo) {
        this(params.id, params.description, params.tags, params.eventId);
        this.isVideo = isVideo;
        this.uploadServiceParams = params;
        this.cloudinaryEvent = event;
    }

    public CreateStatusJob(JobParams jobParams) {
        super(jobParams);
    }

    /**
     * @param profileId profile id
     * @param eventId event id
     */
    @Deprecated
    public CreateStatusJob(String profileId, String comment, ArrayList<AutoSuggest> tags, String eventId) {
        super(eventId);
        this.profileId = profileId;
        this.comment = comment;
        this.tags = tags;
    }

    @Override
    protected UserActivity loadData() {
        // Only the JobParams constructor sets jobParams, and the cast assumes a
        // CreateStatusJobParams; any other JobParams subclass throws ClassCastException here.
        if (jobParams != null) {
            CreateStatusJobParams p = (CreateStatusJobParams) jobParams;
            ActivityApi.ActivityPostBody post = new ActivityApi.ActivityPostBody(p.comment, p.tags, p.upload, p.target);
            // sub_type is not a constructor argument, so it is set on the body after construction.
            post.sub_type = p.subType;
            // kind and reuse are inherited from JobParams, and kind fills the argument position
            // that the legacy path gives to profileId.
            return profileService.createStatus(post, p.kind, p.reuse);
        }

        ActivityApi.ActivityPostBody activityPost;
        // Without a cloud upload event only the text comment is posted; with one, the body also
        // carries the media type and the upload parameters.
        if (cloudinaryEvent == null) {
            activityPost = new ActivityApi.ActivityPostBody(comment);
        } else {
            activityPost = new ActivityApi.AttendPostBody(comment, isVideo ? MediaTypeEnum.VIDEO : MediaTypeEnum.IMAGE, null, cloudinaryEvent, uploadServiceParams);
        }

        // This path turns tags into relations on the body, while the params path passes tags to
        // the constructor.
        activityPost.relations = AutoSuggest.toRelations(tags);
        // The legacy path passes null where the params path passes p.reuse.
        return profileService.createStatus(activityPost, profileId, null);
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnCreateStatusEvent(eventId);
    }

    public static CreateStatusJobParams createParams(String eventId) {
        return new CreateStatusJobParams(eventId);
    }

    /**
     * Each with* call sets one field and returns the same instance, so calls chain, for example
     * createParams(id).withComment(text).withTags(tags).createJob().
     */
    public static class CreateStatusJobParams extends JobParams {
        public String comment;
        public ShowTargetObject target;
        public CreateStatusJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public CreateStatusJob createJob() {
            return new CreateStatusJob(this);
        }

        public CreateStatusJobParams withComment(String comment) {
            this.comment = comment;
            return this;
        }

        public CreateStatusJobParams withTarget(ShowTargetObject target) {
            this.target = target;
            return this;
        }

        public String subType;
        public CreateStatusJobParams withSubType(String subType) {
            this.subType = subType;
            return this;
        }

        public ArrayList<AutoSuggest> tags;
        public CreateStatusJobParams withTags(ArrayList<AutoSuggest> tags) {
            this.tags = tags;
            return this;
        }
    }
}
