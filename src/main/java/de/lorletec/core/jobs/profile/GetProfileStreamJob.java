/*
 * Loads one profile's activities, either the profile stream or the personal relations stream, and
 * turns each into a StreamItem. The list is published only after GlideUtils has loaded the images.
 * Static factories build the parameters for the profile, relations, meal and workout streams.
 * loadData returns null and clears publishResult. The image callback then calls publishItems,
 * which publishes the items and, unless comments are off, queues GetStreamCommentsJob for the
 * comment ids collected during conversion.
 */
package de.lorletec.core.jobs.profile;

import android.content.res.Resources;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.importData.ImportSettings;
import de.lorletec.ui.profile.model.ProfileItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

public class GetProfileStreamJob extends LSJob<List<StreamItem>> {
    @Inject
    ProfileService profileService;
    @Inject
    PrettyTime prettyTime;
    @Inject
    Settings settings;
    @Inject
    Language language;

    public static class GetProfileStreamParams extends JobParams {
        public boolean noComments;
        public boolean personal;
        public String activityTypes;
        public Integer personalMode;
        public Boolean randomSort;

        public GetProfileStreamParams(String eventId) {
            super(eventId);
        }

        public GetProfileStreamParams setActivityTypes(String... activityTypes) {
            this.activityTypes = Strings.joinArray(",", activityTypes);
            return this;
        }

        @Override
        public GetProfileStreamJob createJob() {
            return new GetProfileStreamJob(this);
        }

        public GetProfileStreamParams setRandomSort(Boolean randomSort) {
            this.randomSort = randomSort;
            return this;
        }

        public GetProfileStreamParams setNoComments() {
            this.noComments = true;
            return this;
        }

        public GetProfileStreamParams setPersonal() {
            this.personal = true;
            return this;
        }
    }

    public static GetProfileStreamParams createParams(String eventId) {
        return new GetProfileStreamParams(eventId);
    }

    /**
     * With showAll false only the seven listed types are requested; with true, activityTypes stays
     * null and no type limit is set here. Results come newest first.
     */
    public static LSJob createProfileStreamJob(String userId, boolean showAll, ImageSizes imageSizes, Integer page, Integer limit, String event) {
        GetProfileStreamParams job = createParams(event);
        if (!showAll) {
            job.setActivityTypes(
                    ActivityType.STATUS.getName(),
                    ActivityType.SHARE.getName(),
                    ActivityType.GLOBAL_STATUS.getName(),
                    ActivityType.ATTEND.getName(),
                    ActivityType.UPLOAD.getName(),
                    ActivityType.WORKOUT.getName(),
                    ActivityType.MEAL.getName());
        }

        return job.setImageSizes(imageSizes).setKind(userId).setSort(Sort.CREATED_DESC).setPage(page).setLimit(limit).createJob();
    }

    public static LSJob createRelationsStreamJob(String userId, Boolean random, ImageSizes imageSizes, Integer page, Integer limit, String event) {
        GetProfileStreamParams j = createParams(event);
        j.setPersonal();
        j.setRandomSort(random);
        // Boolean.TRUE.equals makes a null random fall back to newest first, like false; the
        // userId goes through setLanguage and the search value is "target".
        return j.setImageSizes(imageSizes).setKind(userId).setSort(Boolean.TRUE.equals(random) ? Sort.RANDOM : Sort.CREATED_DESC)
                .setFilterWithActive("relations,owner,target", true)
                .markWanted()
                .setLanguage(userId)
                .setSearch("target")
                .setPage(page).setLimit(limit)
                .createJob();
    }

    /**
     * Meal and workout streams differ only in their single type; both switch comments off, so
     * publishItems never queues a comment job for them.
     */
    public static LSJob createMealStreamJob(String userId, ImageSizes imageSizes, Integer page, Integer limit, String event) {
        GetProfileStreamParams job = createParams(event);
        job.setNoComments();
        return job.setActivityTypes(ActivityType.MEAL.getName()).setImageSizes(imageSizes).setKind(userId).setSort(Sort.CREATED_DESC).setPage(page).setLimit(limit).createJob();
    }

    public static LSJob createWorkoutStreamJob(String userId, ImageSizes imageSizes, Integer page, Integer limit, String event) {
        GetProfileStreamParams job = createParams(event);
        job.setNoComments();
        return job.setActivityTypes(ActivityType.WORKOUT.getName()).setImageSizes(imageSizes).setKind(userId).setSort(Sort.CREATED_DESC).setPage(page).setLimit(limit).createJob();

    }

    /**
     * Filled in loadData and read later by publishItems from the image callback, which is why it
     * is a field.
     */
    private ArrayList<String> commentsIds;

    public GetProfileStreamJob(GetProfileStreamParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<StreamItem>> createEvent() {
        return new OnGetProfileStreamEvent(page, eventId);
    }

    @Override
    protected List<StreamItem> loadData() {
        GetProfileStreamParams p = (GetProfileStreamParams) jobParams;

        List<UserActivity> f;
        if (p.personal) {
            // Written into the shared params before the request that receives them; the profile
            // stream path leaves it unset.
            p.personalMode = 1;
            f = profileService.getPersonalStream(p);
        } else {
            f = profileService.getProfileStream(p);
        }

        // Throws if settings.profileId is null.
        boolean isUserProfile = settings.profileId.equals(p.kind);

        this.commentsIds = new ArrayList<>();
        Resources r = getApplicationContext().getResources();
        ArrayList<StreamItem> items = new ArrayList<>();
        ResourcesCache resCache = new ResourcesCache(getApplicationContext());
        ImportSettings sets = new ImportSettings(prefs);
        // True only if the first activity belongs to the logged-in profile; an empty list or a
        // null first entry gives false.
        boolean isRepresentation = !Empty.isEmptyList(f) && f.get(0) != null && settings.profileId.equals(f.get(0).getOwnerId());
        boolean saveUser = true;
        UserProfile profile = null;
        // on the own profile stream the locally stored user is set on each item
        if (!p.personal && isUserProfile) {
            saveUser = false;
            profile = settings.getUserProfile2();
        }
        for (UserActivity activity : f) {
            // Typeless activities are dropped first, so they add neither a comment id nor an item.
            if (activity.getActivityType() == null) {
                continue;
            }

            if (activity.getCommentCount() > 0) {
                commentsIds.add(activity.getId());
            }
            // Uses the original image size and quality; on the own stream the user is then
            // replaced with the stored profile.
            StreamItem item = new StreamItem(activity, prettyTime, saveUser, p.imageSizes.original, p.imageSizes.quality, resCache);
            item.fillCategory(resCache);
            item.parseImport(resCache, sets);
            if (!saveUser) {
                item.setUser(profile);
            }
            ProfileItem.fillStreamItem(item, activity, r, isRepresentation, p.noComments, p.imageSizes);
            items.add(item);
        }

        // the result is published once the images are loaded
        GlideUtils u = new GlideUtils();
        // Returning null with publishResult false leaves publishing to this callback; until it
        // runs, nothing is published.
        u.loadStreamImages(items, p.imageSizes, false, getApplicationContext(), () -> {
            publishItems(items, p);
        });

        publishResult = false;
        return null;
    }

    /**
     * publishResult is set back to true before the success event goes out; the comment job reuses
     * this eventId and the thumbnail size. Example: items with comment counts 0, 2 and 1 yield two
     * ids in one job.
     */
    private void publishItems(ArrayList<StreamItem> items, GetProfileStreamParams p) {
        publishResult = true;
        publishEvent(createSuccessEvent(items));

        if (!p.noComments && !commentsIds.isEmpty()) {
            jobManager.addJobInBackground(new GetStreamCommentsJob(commentsIds, p.imageSizes.thumbnail, p.imageSizes.quality, eventId));
        }
    }

    /**
     * Carries the request's page together with the event id.
     */
    public static class OnGetProfileStreamEvent extends BaseEventIdJobEvent<List<StreamItem>> {

        public OnGetProfileStreamEvent(int page, String eventId) {
            super(page, eventId);
        }
    }
}
