/*
 * Builds StreamItem entries for a user's photos fetched through ProfileService and reports them
 * with an OnGetUserPhotosEvent. A params-built job, created through newParams and createJob,
 * passes the query fields straight through and drops the first offset results. It wraps each
 * activity with a UserProfile made from the params' target and can queue a GetStreamCommentsJob
 * for photos that have comments. A positional job asks for one profile's photos with a fixed field
 * list and fills each StreamItem field by field. Both paths format dates with the injected
 * PrettyTime, so injection must happen before loadData.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class GetUserPhotos extends LSJob<List<StreamItem>> {
    @Inject
    ProfileService profileService;

    @Inject
    PrettyTime prettyTime;

    /**
     * Read only on the positional path. Jobs built from params leave it null.
     */
    private String profileId;

    public GetUserPhotos(String profileId, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.profileId = profileId;
    }

    @Override
    protected List<StreamItem> loadData() {
        List<StreamItem> items;
        if (jobParams != null) {
            GetUserPhotosJobParams params = (GetUserPhotosJobParams) jobParams;

            List<UserActivity> photos = profileService.getUserPhotos(
                    jobParams.kind,
                    jobParams.filter,
                    jobParams.active,
                    jobParams.wanted,
                    jobParams.sortField,
                    jobParams.page,
                    jobParams.limit);

            // The capacity matches the full result, even though offset may skip some of the
            // entries.
            items = new ArrayList<>(photos.size());

            // Stays null unless comments were requested. Every later use is guarded by
            // includeComments.
            ArrayList<String> commentIds = null;
            if (params.includeComments) {
                commentIds = new ArrayList<>();
            }

            int index = 0;
            // One UserProfile, built from the params' target name and id, is passed to every item.
            UserProfile userProfile = new UserProfile();
            userProfile.username = params.targetName;
            userProfile.profileId = params.targetId;
            ResourcesCache resourcesCache = new ResourcesCache(getApplicationContext());
            for (UserActivity a : photos) {
                index++;
                // index counts from 1, so an offset of 2 drops the first two photos. With photos
                // P1 to P5, only P3, P4 and P5 become items.
                if (index <= params.offset) {
                    continue;
                }

                // Only photos with at least one comment are collected for the comment fetch.
                // Photos skipped by the offset are never collected.
                if (params.includeComments && a.getCommentCount() > 0) {
                    commentIds.add(a.getId());
                }

                // Passes the original size from the params' imageSizes, so the params must have
                // imageSizes set.
                items.add(new StreamItem(a, userProfile, prettyTime, false, params.imageSizes.original, resourcesCache));
            }

            // With no comment ids there is nothing to fetch, so the items are returned right away.
            if (!params.includeComments || Empty.isEmptyList(commentIds)) {
                return items;
            }

            // fetch comments
            jobManager.addJobInBackground(new GetStreamCommentsJob(commentIds, params.imageSizes.thumbnail, params.imageSizes.quality, eventId));
        } else {
            // Positional path: passes the profile id, two nulls, true and a fixed comma-separated
            // list of activity fields, together with the job's page and limit.
            List<UserActivity> userActivities = profileService.
                    getUserPhotos(profileId, null, null, true, "created,target,act_lke_count,act_share_count,act_cmn_count,media,activity_type", page, limit);

            items = new ArrayList<>(userActivities.size());
            for (UserActivity toCopy : userActivities) {
                StreamItem item = new StreamItem();
                item.id = toCopy.getId();
                item.fillDate(toCopy, prettyTime);
                item.fillCommentsSharesCount(toCopy);
                // The media may not produce an image, so the target id is copied only when an
                // image was created.
                item.image = ImageUtils.createImageFromMedia(toCopy.getMedia(), null);

                if (item.image != null) {
                    item.image.targetId = toCopy.getTargetId();
                }

                item.type = toCopy.getActivityType();
                // An ATTEND activity whose target id starts with "evt::" is shown as PHOTOMISSION.
                // For example, target "evt::42" turns ATTEND into PHOTOMISSION, while any other id
                // keeps the activity's own type. The null check guards the startsWith call.
                if (ActivityType.ATTEND.equals(item.type) && toCopy.targetId != null && toCopy.getTargetId().startsWith("evt::")) {
                    item.type = ActivityType.PHOTOMISSION;
                } else {
                    item.type = toCopy.getActivityType();
                }

                items.add(item);
            }

            return items;
        }
        // Reached only after the comment job has been queued. The photos are returned without
        // waiting, and GetStreamCommentsJob loads the comments separately under the same eventId.
        return items;
    }


    @Keep
    public GetUserPhotos(GetUserPhotosJobParams params) {
        super(params);
    }

    public static class GetUserPhotosJobParams extends JobParams<GetUserPhotos> {

        /**
         * Set by enableComments. When true, photos with comments lead to a follow-up
         * GetStreamCommentsJob.
         */
        public boolean includeComments;
        public boolean includeActivity;
        public String targetId;
        public String targetName;
        /**
         * Number of leading results from the fetched page dropped before items are built. An
         * offset of 0 keeps them all.
         */
        public int offset;

        public GetUserPhotosJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetUserPhotos createJob() {
            return new GetUserPhotos(this);
        }

        public GetUserPhotosJobParams setIncludeActivity(boolean includeActivity) {
            this.includeActivity = includeActivity;
            return this;
        }

        public GetUserPhotosJobParams enableComments() {
            this.includeComments = true;
            return this;
        }

        public GetUserPhotosJobParams setTarget(String id, String name) {
            this.targetId = id;
            this.targetName = name;
            return this;
        }

        public GetUserPhotosJobParams setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }

    /**
     * Entry point for the params path: configure the returned object, then call createJob.
     */
    public static GetUserPhotosJobParams newParams(String eventId) {
        return new GetUserPhotosJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<StreamItem>> createEvent() {
        return new OnGetUserPhotosEvent(page, eventId);
    }
}
