/*
 * Loads a page of user activities for a profile, driven either by a GetProfileActivitiesParams or
 * by the fields of the deprecated constructor. loadData picks the path by whether jobParams is
 * set. With params it loads the personal stream or the profile stream. Without them it calls
 * getList with the request, the excluded profile, the video flag, the sort and paging. The static
 * createJob builds the params path from a profile id and flags.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfileActivitiesEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetProfileActivitiesJob extends LSJob<List<UserActivity>> {

    /**
     * Adds filters on top of JobParams; createJob passes this object into the job, where loadData
     * casts it back.
     */
    public static class GetProfileActivitiesParams extends JobParams<GetProfileActivitiesJob> {
        public String types;
        public Boolean random;
        /**
         * If this is set, the personal stream is loaded
         */
        public boolean personal;
        public Integer personalPage;
        /**
         * We can set other than the default sizes
         */
        public ImageSizes customImageSizes;

        public GetProfileActivitiesParams(String eventId) {
            super(eventId);
        }

        /**
         * The varargs are joined with ',' into one string, so a single call sets every type, and a
         * later call replaces them.
         */
        public GetProfileActivitiesParams setTypes(String... types) {
            this.types = Strings.joinArray(",", types);
            return this;
        }

        @Override
        public GetProfileActivitiesJob createJob() {
            return new GetProfileActivitiesJob(this);
        }

        public GetProfileActivitiesParams setRandom(Boolean random) {
            this.random = random;
            return this;
        }

        /**
         * Stores the sizes in customImageSizes instead of calling the overridden setter.
         */
        @Override
        public GetProfileActivitiesParams setImageSizes(ImageSizes imageSizes) {
            this.customImageSizes = imageSizes;
            return this;
        }
    }

    /**
     * Example: hasVideos TRUE on a non-personal stream gives random TRUE, sort RANDOM and the six
     * types below. hasVideos null or FALSE gives CREATED_DESC. A personal stream leaves types
     * unset, and kind is set to profileId in every case.
     */
    public static LSJob createJob(String profileId, boolean personal, Boolean hasVideos, Integer page, String angularEventId) {
        GetProfileActivitiesParams params = newParams(angularEventId);
        params.personal = personal;
        params.setRandom(hasVideos);

        if(!personal) {
            params = params.setTypes(
                    ActivityType.STATUS.getName(),
                    ActivityType.GLOBAL_STATUS.getName(),
                    ActivityType.ATTEND.getName(),
                    ActivityType.UPLOAD.getName(),
                    ActivityType.WORKOUT.getName(),
                    ActivityType.MEAL.getName());
        }

        return params.setKind(profileId).setSort(Boolean.TRUE.equals(hasVideos) ? Sort.RANDOM : Sort.CREATED_DESC).setPage(page).createJob();
    }

    @Inject
    transient ProfileService profileService;

    @Inject
    Settings settings;

    /**
     * Set to TRUE when results should have videos, otherwise null
     */
    private Boolean hasVideos;
    private Sort sort;

    private int subType;
    private ProfileApi.ProfileRequest profileRequest;
    private String excludeProfileId;

    @Deprecated
    public GetProfileActivitiesJob(
            boolean hasVideos,
            ProfileApi.ProfileRequest profileRequest,
            int page,
            Integer limit,
            int subType,
            String excludeProfileId,
            String eventId
    ) {
        super(page, limit, eventId);
        this.subType = subType;
        this.profileRequest = profileRequest;
        this.excludeProfileId = excludeProfileId;
        // FALSE is turned into null, so getList receives either TRUE or null, never FALSE.
        this.hasVideos = hasVideos ? Boolean.TRUE : null;
        this.sort = hasVideos ? Sort.RANDOM : Sort.CREATED_DESC;
    }

    public GetProfileActivitiesJob(GetProfileActivitiesParams jobParams) {
        super(jobParams);
    }

    public static GetProfileActivitiesParams newParams(String eventId) {
        return new GetProfileActivitiesParams(eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        // A non-null jobParams selects the params path. The fields used after this block are set
        // only by the deprecated constructor.
        if(jobParams != null) {
            GetProfileActivitiesParams params = (GetProfileActivitiesParams)jobParams;
            if(params.personal) {
                // Personal streams always restart from page 1, whatever was set before.
                params.personalPage = 1;

                return profileService.getPersonalStream(params);
            } else {
                return profileService.getProfileStream((GetProfileActivitiesParams)jobParams);
            }
        }

        // Deprecated path: every argument here comes from the deprecated constructor.
        return profileService.getList(
                profileRequest,
                excludeProfileId,
                hasVideos, sort, page, limit);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        // subType is assigned only in the deprecated constructor, so jobs built from params report
        // 0.
        return new OnGetProfileActivitiesEvent(
                page,
                subType,
                eventId
        );
    }

}
