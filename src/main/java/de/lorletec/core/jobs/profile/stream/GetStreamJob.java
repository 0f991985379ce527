/*
 * Fetches one page of either a gym's activity stream or the general stream, turns it into
 * StreamItems, and publishes them only after their images are loaded. GetStreamJobParams carries
 * the request options and builds the job. loadData calls the service and lets
 * StreamUtils.prepareStream fill the post list and return ids, then starts image loading and
 * returns null. The Glide callback publishes the posts and, if any ids came back, queues a
 * GetStreamCommentsJob under the same event id.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class GetStreamJob extends LSJob<List<StreamItem>> {

    @Inject PrettyTime prettyTime;
    @Inject ProfileService profileService;

    /**
     * Runs from the image callback and sets publishResult back to true, because loadData cleared
     * it. Comments load only after the posts are published, with thumbnail passed as the comment
     * image size and quality as the avatar size.
     */
    private void publishStream(ArrayList<StreamItem> activities, ArrayList<String> commentIds, GetStreamJobParams p) {
        publishResult = true;
        publishEvent(createSuccessEvent(activities));

        if (!commentIds.isEmpty()) {
            // load comments of the posts that have them
            jobManager.addJobInBackground(new GetStreamCommentsJob(commentIds, p.imageSizes.thumbnail, p.imageSizes.quality, eventId));
        }
    }

    @Override
    protected List<StreamItem> loadData() {
        GetStreamJobParams p = (GetStreamJobParams) jobParams;

        List<UserActivity> activities;

        // Only withGym with a non-null id sets hasGym, and that call also stores the id in kind.
        if (p.hasGym) {
            try {
                activities = profileService.getGymStream(p.kind, p.randomSort, p.sort, p.page, p.limit);
            } catch (ApiException e) {
                // A 404 from the gym stream yields a null result instead of an error; any other
                // API failure is rethrown.
                if (e.error.status == 404) {
                    return null;
                }
                throw e;
            }
        } else {
            // The general stream takes flag instead of kind, and null goes in its first argument.
            activities = profileService.getStream(null, p.randomSort, p.flag, p.sort, p.page, p.limit);
        }

        ArrayList<StreamItem> posts = new ArrayList<>();
        // prepareStream adds the prepared items to posts and returns the ids that publishStream
        // hands to GetStreamCommentsJob.
        ArrayList<String> ids = StreamUtils.prepareStream(getApplicationContext(), activities, posts,
                prefs, prettyTime, p.filter5, p.imageSizes);

        // load images etc to show the stream atomically
        new GlideUtils().loadStreamImages(posts, p.imageSizes, false, getApplicationContext(), () -> publishStream(posts, ids, p));

        // result is published in the callback
        publishResult = false;
        return null;
    }

    public GetStreamJob(GetStreamJobParams jobParams) {
        super(jobParams);
    }

    public static GetStreamJobParams createParams(String eventId) {
        return new GetStreamJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<StreamItem>> createEvent() {
        // The event carries the page number along with the event id.
        return new OnGetStreamEvent(page, eventId);
    }

    public static class GetStreamJobParams extends JobParams {
        /**
         * It is boxed, so it stays null unless sortRandom or videosOnly sets it.
         */
        private Boolean randomSort;
        private boolean hasGym;
        private boolean flag;
        private String filter5;

        public GetStreamJobParams withGym(String gymId) {
            if (gymId == null) {
                return this;
            }
            this.hasGym = true;
            this.kind = gymId;
            return this;
        }

        /**
         * Sets both the random flag and the sort value of Sort.RANDOM.
         */
        public GetStreamJobParams sortRandom() {
            this.randomSort = true;
            sort = Sort.RANDOM.getValue();
            return this;
        }

        /**
         * Package-private, so callers outside the package get params through
         * GetStreamJob.createParams.
         */
        GetStreamJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetStreamJob createJob() {
            return new GetStreamJob(this);
        }

        public GetStreamJobParams withFilter(String filter5) {
            this.filter5 = filter5;
            return this;
        }

        /**
         * Only posts with a video; the same flag as sortRandom's goes out as has_video.
         */
        public GetStreamJobParams videosOnly() {
            this.randomSort = true;
            return this;
        }

        public GetStreamJobParams withFlag(boolean flag) {
            this.flag = flag;
            return this;
        }
    }
}
