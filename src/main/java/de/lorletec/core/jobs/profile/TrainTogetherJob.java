/*
 * Reads and changes train-together entries through ProfileApi, choosing the operation by the
 * integer action in TrainTogetherParams. Listing actions turn the server's TrainTogetherStatus
 * list into SearchResultModel rows or Profile objects, using settings.profileId, and can move
 * entries with an image or media to the top. TrainTogetherResult has one field per output shape,
 * and each action fills only its own field. The action is copied into TrainTogetherEvent so
 * receivers know which field to read.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherStatus;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TrainTogetherJob extends LSJob<TrainTogetherJob.TrainTogetherResult> {

    @Inject
    ProfileApi api;

    @Inject
    Settings settings;


    public static class TrainTogetherParams extends JobParams {

        /**
         * 0 lists as search results, 1 creates, 2 changes status, 3 fetches one entry, 4 lists as
         * profiles; 0 is the default, and any other value returns null without a call.
         */
        public int action = 0;

        public String status, ownerId;

        /**
         * Read only by actions 0 and 4.
         */
        public boolean sortResults;

        public TrainTogetherParams(String eventId) {
            super(eventId);
        }

        @Override
        public TrainTogetherJob createJob() {
            return new TrainTogetherJob(this);
        }

        public TrainTogetherParams setAction(int action) {
            this.action = action;
            return this;
        }

        public TrainTogetherParams enableSortResults() {
            this.sortResults = true;
            return this;
        }

        public TrainTogetherParams setStatus(String status) {
            this.status = status;
            return this;
        }
    }


    public static class TrainTogetherEvent extends BaseEventIdJobEvent<TrainTogetherResult> {

        public int action;

        public TrainTogetherEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    public static class TrainTogetherResult {

        public List<Profile> profiles;

        public TrainTogetherStatus status;

        public List<SearchResultModel> searchResults;


        public TrainTogetherResult() {

        }

        public TrainTogetherResult(List<SearchResultModel> searchResults, boolean useImages) {
            this.searchResults = searchResults;
        }

        public TrainTogetherResult(TrainTogetherStatus status) {
            this.status = status;
        }

        /**
         * A null or empty list leaves status null; otherwise only the first entry is kept.
         */
        public TrainTogetherResult(List<TrainTogetherStatus> status) {
            if (Empty.isEmptyList(status)) {
                return;
            }

            this.status = status.get(0);
        }
    }


    public TrainTogetherJob(TrainTogetherParams jobParams) {
        super(jobParams);
    }

    public static TrainTogetherParams newParams(String eventId) {
        return new TrainTogetherParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<TrainTogetherResult> createEvent() {
        TrainTogetherEvent ev = new TrainTogetherEvent(page, eventId);
        ev.action = ((TrainTogetherParams) jobParams).action;
        return ev;
    }

    /**
     * compare by Media e.g. profiles with Media will be on top
     */
    private static int compareByMedia(Profile p1, Profile p2) {
        boolean b1 = p1.getMedia() != null && p1.getMedia().getThumbOrHeaderMedia() != null;
        boolean b2 = p2.getMedia() != null && p2.getMedia().getThumbOrHeaderMedia() != null;
        // Negating Boolean.compare puts true first: b1 true and b2 false give 1, negated to -1, so
        // p1 sorts ahead of p2.
        return -Boolean.compare(b1, b2);
    }

    /**
     * compare by Images e.g. profiles with Images will be on top
     */
    private static int compareByImage(SearchResultModel r1, SearchResultModel r2) {
        boolean b1 = !Empty.isEmpty(r1.imgSrc);
        boolean b2 = !Empty.isEmpty(r2.imgSrc);
        return -Boolean.compare(b1, b2);
    }

    /**
     * Sort profiles with images on top and without images at the bottom
     */
    private void sortProfiles(List<Profile> result) {
        // Collections.sort is stable, so within the with-media and without-media groups the
        // server's order is kept.
        if (Empty.isEmptyList(result)) {
            return;
        }
        Collections.sort(result, (Profile p1, Profile p2) -> compareByMedia(p1, p2));
    }

    /**
     * Sort results with images on top and without images at the bottom
     */
    private void sortSearchResults(List<SearchResultModel> result) {
        if (Empty.isEmptyList(result)) {
            return;
        }
        // Example: rows A without image, B with image, C without image become B, A, C.
        Collections.sort(result, (SearchResultModel r1, SearchResultModel r2) -> compareByImage(r1, r2));
    }

    @Override
    protected TrainTogetherResult loadData() {
        TrainTogetherParams p = (TrainTogetherParams) jobParams;
        List<TrainTogetherStatus> result;
        TrainTogetherResult r;
        switch (p.action) {
            case 0: // list as search results
                result = api.getTrainTogetherList(null, p.status, p.ownerId, p.sortField,
                    p.filter, p.active, p.page, p.limit).data;
                // The original image size is passed only when imageSizes is set, otherwise null.
                r = new TrainTogetherResult(SearchResultModel.buildListTrainTogether(result, settings.profileId, p.imageSizes != null ? p.imageSizes.original : null), true);
                if (p.sortResults) {
                    sortSearchResults(r.searchResults);
                }
                return r;
            // this is get one
            case 3:
                // Looks up a single entry by kind, asking only for the id, status and train2gether
                // fields on a page of one; the list constructor then keeps its first item.
                List<TrainTogetherStatus> resultList = api.getTrainTogetherList(jobParams.kind, null, null,
                    "id,status,train2gether", null, null, 1, 1).data;
                return new TrainTogetherResult(resultList);
            case 1: // create
                api.createTrainTogether(jobParams.kind);
                // Create yields no TrainTogetherResult.
                return null;
            case 2: // change status
                // don't publish result event if name is empty
                if (Empty.isEmpty(p.name)) publishResult = false;

                // The result wraps the status built locally from p.status, not a value read back
                // from the server.
                TrainTogetherStatus status = new TrainTogetherStatus(p.status);
                api.changeTrainTogetherStatus(jobParams.kind, status);
                return new TrainTogetherResult(status);
            case 4: // list as profiles
                result = api.getTrainTogetherList(null, p.status, p.ownerId, p.sortField,
                    p.filter, p.active, p.page, p.limit).data;
                r = new TrainTogetherResult();
                // Unlike action 0, sorting here checks each profile's media rather than an image
                // URL.
                r.profiles = Profile.fromTrainTogetherList(result, settings.profileId);
                if (p.sortResults) {
                    sortProfiles(r.profiles);
                }
                return r;
        }

        return null;
    }
}
