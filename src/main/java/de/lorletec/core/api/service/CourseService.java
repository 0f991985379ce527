/*
 * Delegates course, booking and livestream requests to CourseApi and unwraps each reply, reading
 * data for most calls and response for a single livestream. Errors are handled differently per
 * method: getLivestream and getLivestreamsList turn an ApiException into null,
 * markLivestreamAsViewed ignores it, and the other methods let it propagate.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.BaseTargetModel;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import javax.inject.Inject;

public class CourseService {
    private CourseApi api;

    @Inject
    public CourseService(CourseApi api) {
        this.api = api;
    }

    public List<Booking> getBookingsForCourse(String target, String date, String availableTo, Integer includeTickets, String select, String sort) {
        return api.getBookingsForCourse(target, date, availableTo, includeTickets, select, sort).data;
    }

    public Course getCourse(String id, String select) {
        return api.getCourse(id, select).data;
    }

    public Livestream getLivestream(String id, String select, String include, Boolean detach) {
        try {
            return api.getLivestream(id, select, include, detach).response;
        } catch (ApiException e) {
            // A failed request yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    public List<Livestream> getLivestreamsList(GetLivestreamsJob.GetLivestreamsJobParams params, String hideCategoryStatus, String includeFacility, String onDemand, Boolean includeFlags, Boolean isParent, Boolean isChild, String livestreamDate) {
        try {
            // The argument order differs from this method's parameter order (includeFacility comes
            // before hideCategoryStatus), matching CourseApi's signature. The custom query is the
            // parent filter, the sort key the course.
            return api.getLivestreamsList(params.statusFilter, includeFacility, hideCategoryStatus, onDemand, isParent, isChild, livestreamDate, params.customQuery, params.sortKey, params.searchName, params.categoriesFilter, params.durationFilter, params.sort, params.filter, includeFlags, null, params.active, params.category, params.sortField, params.limit).data;
        } catch (ApiException e) {
            // On an ApiException this returns null, not an empty list, while a list the server
            // sends is returned as is.
            return null;
        }
    }

    public List<BaseTargetModel> getWatched(String livestreamId, String userId) {
        return api.getWatched(livestreamId, userId).data;
    }

    /**
     * The data field is typed Void, whose only value is null, so this returns null on success and
     * any failure surfaces only as an exception; leaveLivestream works the same way.
     */
    public Void joinLivestream(String livestreamId, String project) {
        return api.joinLivestream(livestreamId, project).data;
    }

    public Void leaveLivestream(String livestreamId, String project) {
        return api.leaveLivestream(livestreamId, project).data;
    }

    /**
     * Like joinLivestream, the Void result is always null; the body is passed through unchanged.
     */
    public Void livestreamSendHrJob(String livestreamId, String project, HrEventData body) {
        return api.livestreamSendHrJob(livestreamId, project, body).data;
    }

    public void markLivestreamAsViewed(String livestreamId) {
        try {
            // The reply is dropped and an ApiException is swallowed, so marking can fail without
            // the caller noticing.
            api.markLivestreamAsViewed(livestreamId);
        } catch (ApiException ignored) {
        }
    }
}
