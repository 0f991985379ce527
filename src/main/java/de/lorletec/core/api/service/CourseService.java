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

/**
 * Thin wrapper over CourseApi; only the livestream lookups and markLivestreamAsViewed catch
 * ApiException, all other calls let it propagate.
 */
public class CourseService {
    private CourseApi api;

    @Inject
    public CourseService(CourseApi api) {
        this.api = api;
    }

    public List<Booking> getBookingsForCourse(String aggregate, String model, String id, Integer refId, String date, String targetDate) {
        return api.getBookingsForCourse(aggregate, model, id, refId, date, targetDate).data;
    }

    public Course getCourse(String aggregate, String model) {
        return api.getCourse(aggregate, model).data;
    }

    public Livestream getLivestream(String aggregate, String model, String livestreamId, Boolean scope) {
        try {
            return api.getLivestream(aggregate, model, livestreamId, scope).response;
        } catch (ApiException e) {
            // Callers get null instead of an exception when the livestream lookup fails.
            return null;
        }
    }

    public List<Livestream> getLivestreamsList(GetLivestreamsJob.GetLivestreamsJobParams params, String aggregate, String model, String id, Boolean refId, Boolean date, Boolean targetDate, String hr) {
        try {
            // The argument order differs from this method's parameter order (model comes before
            // aggregate), matching CourseApi's signature. The custom query is the parent filter,
            // the sort key the course; refId asks for flags.
            return api.getLivestreamsList(params.statusFilter, model, aggregate, id, date, targetDate, hr, params.customQuery, params.sortKey, params.searchName, params.categoriesFilter, params.durationFilter, params.sort, params.filter, refId, null, params.active, params.category, params.sortField, params.limit).data;
        } catch (ApiException e) {
            // A failed list request yields null, not an empty list, so callers must check for
            // null.
            return null;
        }
    }

    public List<BaseTargetModel> getWatched(String aggregate, String model) {
        return api.getWatched(aggregate, model).data;
    }

    public Void joinLivestream(String aggregate, String model) {
        return api.joinLivestream(aggregate, model).data;
    }

    public Void leaveLivestream(String aggregate, String model) {
        return api.leaveLivestream(aggregate, model).data;
    }

    public Void livestreamSendHrJob(String aggregate, String model, HrEventData data) {
        return api.livestreamSendHrJob(aggregate, model, data).data;
    }

    public void markLivestreamAsViewed(String livestreamId) {
        try {
            // Failures are swallowed on purpose, so marking a livestream as viewed is best effort.
            api.markLivestreamAsViewed(livestreamId);
        } catch (ApiException ignored) {
        }
    }
}
