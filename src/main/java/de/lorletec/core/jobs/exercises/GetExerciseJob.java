/*
 * Loads one Exercise through NewsApi.getExercise and hands it back as an OnGetExerciseEvent tagged
 * with the job's eventId. Callers create params with newParams(ref), and the api field must be
 * filled by injection before loadData runs, since loadData calls it directly.
 */
package de.lorletec.core.jobs.exercises;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

/**
 * Fetches a single exercise.
 */

public class GetExerciseJob extends LSJob<Exercise> {

    @Inject
    NewsApi api;

    @Keep
    public GetExerciseJob(JobParams params) {
        super(params);
    }

    public static class OnGetExerciseEvent extends BaseEventIdJobEvent<Exercise> {
        public OnGetExerciseEvent(String reference) {
            super(reference);
        }
    }

    @Override
    protected BaseEventIdJobEvent<Exercise> createEvent() {
        return new OnGetExerciseEvent(eventId);
    }

    public static GetExerciseJobParams newParams(String ref) {
        return new GetExerciseJobParams(ref);
    }

    /**
     * Passes five fields of the params straight to the API and returns only the response's data
     * field, unchanged.
     */
    @Override
    protected Exercise loadData() {
        return api.getExercise(jobParams.kind, jobParams.sortField, jobParams.wanted, jobParams.filter, jobParams.active).data;
    }

    public static class GetExerciseJobParams extends JobParams<GetExerciseJob> {
        public GetExerciseJobParams(String ref) {
            super(ref);
        }
    }


}
