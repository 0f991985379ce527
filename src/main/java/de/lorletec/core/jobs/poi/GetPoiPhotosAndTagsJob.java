/*
 * Builds one newest-first list of Images for a POI from two sources: its photos and the activities
 * that tag it. loadData runs each request only when its limit is positive, notes whether each
 * batch reached params.limit as a sign that more exist, then merges both lists and sorts them by
 * created date. createEvent copies those two flags and both limits into a PoiPhotosAndTagsEvent,
 * so it reflects whatever the last loadData call set. The same params object is changed between
 * the two requests.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class GetPoiPhotosAndTagsJob extends LSJob<List<Image>> {

    @Inject
    PoiService poiService;

    /**
     * Written by loadData and read by createEvent; false until a request returns at least
     * params.limit items.
     */
    private boolean hasMorePhotos;
    private boolean hasMoreTags;

    /**
     * Carries the Images together with the more-flags and the limits used, so a listener can
     * decide whether to ask for more.
     */
    public static class PoiPhotosAndTagsEvent extends BaseEventIdJobEvent<List<Image>> {

        public boolean hasMorePhotos;
        public boolean hasMoreTags;
        public int photoLimit;
        public int tagLimit;

        public PoiPhotosAndTagsEvent(String eventId) {
            super(eventId);
        }

    }

    public GetPoiPhotosAndTagsJob(JobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<Image>> createEvent() {
        PoiPhotosAndTagsEvent event = new PoiPhotosAndTagsEvent(eventId);
        event.hasMorePhotos = hasMorePhotos;
        event.hasMoreTags = hasMoreTags;
        event.photoLimit = ((GetPoiPhotosAndTagsJobParams) jobParams).photoLimit;
        event.tagLimit = ((GetPoiPhotosAndTagsJobParams) jobParams).tagLimit;
        return event;
    }

    @Override
    protected List<Image> loadData() {
        GetPoiPhotosAndTagsJobParams params = (GetPoiPhotosAndTagsJobParams) jobParams;

        // Gathers the raw activities from both requests before conversion; despite the name it
        // also holds tagged posts.
        List<UserActivity> photos = new ArrayList<>();

        // load photos
        hasMorePhotos = false;
        // Both flags are reset first, so a skipped request reports false rather than a value left
        // over from an earlier run.
        hasMoreTags = false;

        if (params.photoLimit > 0) {
            params.sortField = "activity_type" +
                    ",media," +
                    "owner.username," +
                    "owner.media.thumb.cloudinary_id," +
                    "owner.media.thumb.cloudinary_name," +
                    "owner.media.thumb.width," +
                    "owner.media.thumb.height," +
                    "created," +
                    "updated," +
                    "body_str," +
                    "act_cmn_count," +
                    "act_lke_count," +
                    "act_share_count";
            // The photo limit goes into page, not limit, while hasMorePhotos below still compares
            // against params.limit.
            params.page = params.photoLimit;
            List<UserActivity> poiPhotos = poiService.getPhotos(params, null);
            if (poiPhotos != null) {
                hasMorePhotos = poiPhotos.size() >= params.limit;
                photos.addAll(poiPhotos);
            }
        }

        // tagged posts
        if (params.tagLimit > 0) {
            // Overwrites the sortField and page set for photos, so the tagged request has to set
            // both again before its call.
            params.sortField = "show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type," +
                    "target,has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                    "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                    "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name," +
                    "owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
                    "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username," +
                    "relations.pois.title,relations.pois.refId";
            params.page = params.tagLimit;
            List<UserActivity> activitiesWithTaggedPoi = poiService.getActivitiesWithTaggedPoi(params);
            if (activitiesWithTaggedPoi != null) {
                // Example: with limit 20, a batch of 20 tagged posts sets hasMoreTags, while a
                // batch of 19 leaves it false.
                hasMoreTags = activitiesWithTaggedPoi.size() >= params.limit;
                photos.addAll(activitiesWithTaggedPoi);
            }
        }

        // Returns null, not an empty list, when both limits are zero or neither request returned
        // items.
        if (!Empty.isEmpty(photos)) {

            // combine photos and posts sort them by created desc
            Collections.sort(photos, new Comparator<UserActivity>() {
                @Override
                public int compare(UserActivity lhs, UserActivity rhs) {
                    // The arguments are swapped so later dates come first: posts from 12:00, 10:00
                    // and 09:00 end up in that order, whichever source they came from.
                    return rhs.getCreated().compareTo(lhs.getCreated());
                }
            });
            return Image.fromList(photos);
        }
        return null;
    }

    public static GetPoiPhotosAndTagsJobParams createParams(String eventId) {
        return new GetPoiPhotosAndTagsJobParams(eventId);
    }

    public static class GetPoiPhotosAndTagsJobParams extends JobParams {

        public String activityTypes;
        /**
         * Zero or less skips the photo request; the value is also used as that request's page.
         */
        public int photoLimit;
        public int tagLimit;

        public GetPoiPhotosAndTagsJobParams(String eventId) {
            super(eventId);
        }

        public GetPoiPhotosAndTagsJobParams withFilter(String filter) {
            this.activityTypes = filter;
            return this;
        }

        @Override
        public GetPoiPhotosAndTagsJob createJob() {
            return new GetPoiPhotosAndTagsJob(this);
        }

        public GetPoiPhotosAndTagsJobParams withPhotoLimit(int photoLimit) {
            this.photoLimit = photoLimit;
            return this;
        }

        public GetPoiPhotosAndTagsJobParams withTagLimit(int tagLimit) {
            this.tagLimit = tagLimit;
            return this;
        }
    }
}
