/*
 * Submits a rating for one kind, with an optional comment and detail scores, as a background job.
 * It can delete the earlier rating first, and it reports the created activity through an
 * OnCreateActivityEvent. Callers get a RateActivityJobParams from newParams, chain its setters and
 * call createJob. fetch reads those params back when the job runs. The ActivityApi field is filled
 * by RateActivityJob_MembersInjector and must be set before fetch runs.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;

import javax.inject.Inject;

public class RateActivityJob extends LSJob<UserActivity> {

    /**
     * Set by RateActivityJob_MembersInjector.injectApi; null until then.
     */
    @Inject
    ActivityApi api;

    public RateActivityJob(RateActivityJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnCreateActivityEvent(eventId);
    }

    @Override
    protected UserActivity fetch(Context context) {
        // The cast back to the subtype exposes the rating, comment, details and delete flag that
        // the base params type lacks.
        RateActivityJobParams p = (RateActivityJobParams) jobParams;
        if (p == null) {
            return null;
        }
        // With deleteExisting set, the delete request goes out first and the new rating is posted
        // only after it returns; with it unset, only the post is sent.
        if (p.deleteExisting) {
            api.deleteRatePoi(p.kind);
        }
        // Only the response's data field is kept, and that UserActivity becomes the job's result.
        return api.ratePoi(p.kind, new ActivityApi.RatePostBody(p.rating, p.comment, p.ratingDetails)).data;
    }

    public static RateActivityJobParams newParams(String kind){
        return new RateActivityJobParams(kind);
    }

    /**
     * Each setter returns this so calls chain, e.g.
     * newParams(kind).setRating(4.5f).setComment("ok").createJob(). Unset fields keep Java
     * defaults: rating 0, comment and ratingDetails null, deleteExisting false.
     */
    public static class RateActivityJobParams extends JobParams {
        public float rating;
        public String comment;
        public RatingActivityDetailed ratingDetails;
        public boolean deleteExisting;

        public RateActivityJobParams(String kind) {
            super(kind);
        }

        @Override
        public RateActivityJob createJob() {
            return new RateActivityJob(this);
        }

        public RateActivityJobParams setRating(float rating) {
            this.rating = rating;
            return this;
        }

        public RateActivityJobParams setRatingDetails(RatingActivityDetailed ratingDetails) {
            this.ratingDetails = ratingDetails;
            return this;
        }

        public RateActivityJobParams setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public RateActivityJobParams setDeleteExisting(boolean deleteExisting) {
            this.deleteExisting = deleteExisting;
            return this;
        }
    }
}
