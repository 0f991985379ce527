/*
 * Fetches one page of exercises from NewsApi.getExercises and either returns them for the job's
 * OnGetExerciseEvent or, in simple mode, posts them itself as NewsSimple items. Params are chained
 * from newParams(ref) through setCategories, setCategory and enableSimple, and loadData and
 * buildSerializable both collapse categoryIds into categoryFilter by the same rule.
 */
package de.lorletec.core.jobs.exercises;

import androidx.annotation.Keep;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.JobsFactory;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.model.Category;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Gets a list of exercises.
 * In simple mode the list is published as simple news items instead.
 */
public class GetExercisesListDataJob extends LSJob<List<Exercise>> {



    @Keep
    public GetExercisesListDataJob(JobParams params) {
        super(params);
    }

    @Inject
    NewsApi api;

    public static class OnGetExerciseEvent extends BaseEventIdJobEvent<List<Exercise>> {
        public OnGetExerciseEvent(String reference) {
            super(reference);
        }
    }

    @Override
    protected BaseEventIdJobEvent<List<Exercise>> createEvent() {
        return new OnGetExerciseEvent(eventId);
    }

    public static GetExerciseJobParams newParams(String ref) {
        return new GetExerciseJobParams(ref);
    }


    @Override
    protected List<Exercise> loadData() {
        // Casting the inherited jobParams to this job's params type means params of any other
        // JobParams subclass fail here with ClassCastException.
        GetExercisesListDataJob.GetExerciseJobParams jobParams = (GetExercisesListDataJob.GetExerciseJobParams) this.jobParams;
        // An explicit categoryFilter wins; otherwise the id set becomes a comma-joined list, e.g.
        // {"a","b"} gives "a,b" (HashSet order, not insertion order). The join is written back
        // into the params.
        if (Empty.isEmpty(jobParams.categoryFilter) && !Empty.isEmptyCollection(jobParams.categoryIds)) {
            jobParams.categoryFilter = Strings.joinWithChar(',', jobParams.categoryIds);
        }
        // categoryFilter can still be null here when no setter supplied categories, and it is sent
        // as is together with page and limit.
        List<Exercise> data = api.getExercises(jobParams.categoryFilter, jobParams.sortField, jobParams.filter, jobParams.active, jobParams.page, jobParams
                .limit).data;
        if (jobParams.simple) {
            // Simple mode clears publishResult, converts the list using the params' imageSizes,
            // posts it directly with the job's page and eventId, and returns null instead of the
            // exercises.
            publishResult = false;
            OnGetNewsSimpleListEvent event = new OnGetNewsSimpleListEvent(page, eventId);
            event.data = NewsSimple.fromExercises(data, jobParams.imageSizes);
            bus.post(event);
            return null;
        }
        return data;
    }

    public static class GetExerciseJobParams extends JobParams<GetExercisesListDataJob> {

        public HashSet<String> categoryIds;
        public String categoryFilter;
        public boolean simple;

        public GetExerciseJobParams(String ref) {
            super(ref);
        }

        /**
         * Empty or null input keeps any earlier categoryIds; otherwise the set is replaced by the
         * categories' non-empty ids, so ids a, b, a give {a, b}.
         */
        public GetExercisesListDataJob.GetExerciseJobParams setCategories(List<Category> categories) {
            if (Empty.isEmptyCollection(categories)) {
                return this;
            }
            this.categoryIds = new HashSet<>();
            for (Category category : categories) {
                if (!Empty.isEmpty(category.getId())) {
                    categoryIds.add(category.getId());
                }
            }
            return this;
        }

        /**
         * A non-empty value here wins over categoryIds in both loadData and buildSerializable.
         */
        public GetExercisesListDataJob.GetExerciseJobParams setCategory(String categoryId) {
            this.categoryFilter = categoryId;
            return this;
        }

        public GetExercisesListDataJob.GetExerciseJobParams enableSimple() {
            this.simple = true;
            return this;
        }

        /**
         * Writes the joined ids back into categoryFilter as a side effect, then copies the params
         * into a SerializableJobParams built by JobsFactory for this job class and name.
         */
        public SerializableJobParams buildSerializable() {
            if (Empty.isEmpty(categoryFilter) && !Empty.isEmptyCollection(categoryIds)) {
                categoryFilter = Strings.joinWithChar(',', categoryIds);
            }
            return JobsFactory.create(GetExercisesListDataJob.class, name).category(categoryFilter).simple(simple).comment(region).ingredients(zone)
                    .languages(query).project(category).subproject(subProject).sort(sort).select(sortField).languages(query).hasNextPage(force).page(page)
                    .limit(limit);
        }
    }

}
