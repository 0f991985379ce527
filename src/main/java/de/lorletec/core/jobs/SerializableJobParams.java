/*
 * Holds the parameters of one background job as plain public fields, so they can be parcelled and
 * later turned back into a runnable job or its params. Callers set values through chained setters,
 * each of which assigns a field and returns this, then call build or toJobParams. Both methods
 * branch on jobClass by reference equality. build creates jobs for CreateStatusJob,
 * CreateProfileActivityJob, CreateActivityJob and, through toJobParams, GetNewsListJob.
 * toJobParams covers GetActivitiesJob, GetNewsListJob and GetExercisesListDataJob. Many fields are
 * reused under other names for each job kind, and any class outside these lists gives null.
 */
package de.lorletec.core.jobs;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.TrainingGoalEnum;

import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.Parcel;

@Parcel
public class SerializableJobParams {
    /**
     * Selects which branch build and toJobParams take. It is compared with ==, so only the exact
     * class matches, not a subclass.
     */
    public Class jobClass;
    /**
     * Width and height both go to CreateActivityJob.setSize and stay 0 unless set.
     */
    public int cachedImageWidth;
    public int cachedImageHeight;

    /**
     * Passed as the first argument to the params factory in every branch of build and toJobParams.
     */
    public String eventId;
    public long duration;

    public int simpleType;
    public boolean simple;
    public String include;
    public boolean patch;

    public String workoutMuscle;
    public String workoutType;
    public String workoutLevel;
    public ShowTargetObject show_target;
    public TrainingGoalEnum workoutTrainingType;

    public HashSet<String> categories;

    public String style;
    public String ingredients;
    public String recipe;
    public String sort;
    public String select;
    public String project;
    public String subproject;
    public String subsubproject;
    public String section;

    /**
     * The nullable Boolean fields keep null apart from false, and the parcel format writes a
     * marker for each one so that null survives a round trip.
     */
    public Boolean includeFNCF;
    public Boolean includeFNVT;

    public boolean hasNextPage;
    public Integer page;

    public Boolean dailyGroup;

    public Boolean onlyCF;
    public Boolean onlyFNCF;
    public Boolean onlyFNVT;
    public Boolean onlyVT;
    public String id;

    public String languages;
    public String languageHeader;
    public ArrayList<AutoSuggest> tags;
    public String subType;
    public String target;
    public String comment;
    public MediaUploadTypeEnum mediaType;
    /**
     * Numeric calories for CreateActivityJob, filled by caloriesNum; the calories(String) setter
     * fills nutritionValues instead.
     */
    public Float calories;
    public String category;
    public Boolean detach;
    public Boolean includeFlags;
    public Integer limit;

    public ObjectType objectType;

    public boolean removeMedia;
    public ActivityApiType activityApiType;
    public ProfileApiType profileApiType;
    public String nutritionValues;

    /**
     * The second argument is stored in eventId, which every job branch passes to its factory.
     */
    public SerializableJobParams(Class jobClass, String article) {
        this.jobClass = jobClass;
        this.eventId = article;
    }

    /**
     * The parcel reader needs this constructor: it creates an empty instance and then fills every
     * field.
     */
    public SerializableJobParams() {
    }

    /**
     * Sets both sides in one call, whereas cachedImageWidth alone leaves the height as it was.
     */
    public SerializableJobParams cachedImageSize(int w, int h) {
        this.cachedImageWidth = w;
        this.cachedImageHeight = h;
        return this;
    }

    public SerializableJobParams cachedImageWidth(int cachedImageWidth) {
        this.cachedImageWidth = cachedImageWidth;
        return this;
    }

    public SerializableJobParams simpleType(int simpleType) {
        this.simpleType = simpleType;
        return this;
    }

    public SerializableJobParams simple(boolean simple) {
        this.simple = simple;
        return this;
    }

    public SerializableJobParams includeFNCF(Boolean includeFNCF) {
        this.includeFNCF = includeFNCF;
        return this;
    }

    public SerializableJobParams objectType(ObjectType objectType) {
        this.objectType = objectType;
        return this;
    }

    public SerializableJobParams patch(boolean patch) {
        this.patch = patch;
        return this;
    }

    public SerializableJobParams languages(String languages) {
        this.languages = languages;
        return this;
    }

    /**
     * Sets languages and the header together. toJobParams hands both to
     * GetNewsListJob.setQueryAndText, while the exercise branch passes only languages to setQuery.
     */
    public SerializableJobParams languages(String languages, String languageHeader) {
        this.languages = languages;
        this.languageHeader = languageHeader;
        return this;
    }

    public SerializableJobParams workoutMuscle(String workoutMuscle) {
        this.workoutMuscle = workoutMuscle;
        return this;
    }

    public SerializableJobParams workoutType(String workoutType) {
        this.workoutType = workoutType;
        return this;
    }

    public SerializableJobParams workoutLevel(String workoutLevel) {
        this.workoutLevel = workoutLevel;
        return this;
    }

    /**
     * Sets workoutTrainingType, which build passes to CreateActivityJob.setTrainingGoal.
     */
    public SerializableJobParams workoutIsWorkout(TrainingGoalEnum workoutTrainingType) {
        this.workoutTrainingType = workoutTrainingType;
        return this;
    }

    public SerializableJobParams categories(HashSet<String> categories) {
        this.categories = categories;
        return this;
    }

    public SerializableJobParams style(String style) {
        this.style = style;
        return this;
    }

    public SerializableJobParams ingredients(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public SerializableJobParams recipe(String recipe) {
        this.recipe = recipe;
        return this;
    }

    public SerializableJobParams sort(String sort) {
        this.sort = sort;
        return this;
    }

    public SerializableJobParams select(String select) {
        this.select = select;
        return this;
    }

    public SerializableJobParams id(String id) {
        this.id = id;
        return this;
    }

    /**
     * include and detach are set together, and GetActivitiesJob reads them as filter and active.
     */
    public SerializableJobParams include(String include, Boolean detach) {
        this.include = include;
        this.detach = detach;
        return this;
    }

    /**
     * Every query branch in toJobParams copies this value into the params' force field.
     */
    public SerializableJobParams hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    public SerializableJobParams page(Integer page) {
        this.page = page;
        return this;
    }

    /**
     * Only ever sets true, and no setter clears it, so the field stays null unless this is called.
     * Each create branch of build copies it into reuse.
     */
    public SerializableJobParams dailyGroup() {
        this.dailyGroup = true;
        return this;
    }

    public SerializableJobParams comment(String comment) {
        this.comment = comment;
        return this;
    }

    public SerializableJobParams show_target(ShowTargetObject show_target) {
        this.show_target = show_target;
        return this;
    }

    public SerializableJobParams tags(ArrayList<AutoSuggest> tags) {
        this.tags = tags;
        return this;
    }

    public SerializableJobParams mediaType(MediaUploadTypeEnum mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public SerializableJobParams duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Fills nutritionValues rather than calories; the numeric value goes through caloriesNum.
     */
    public SerializableJobParams calories(String nutritionValues) {
        this.nutritionValues = nutritionValues;
        return this;
    }

    public SerializableJobParams caloriesNum(Float calories) {
        this.calories = calories;
        return this;
    }

    public SerializableJobParams target(String target) {
        this.target = target;
        return this;
    }

    public SerializableJobParams category(String category) {
        this.category = category;
        return this;
    }

    public SerializableJobParams project(String project) {
        this.project = project;
        return this;
    }

    public SerializableJobParams subproject(String subproject) {
        this.subproject = subproject;
        return this;
    }

    public SerializableJobParams subsubproject(String subsubproject) {
        this.subsubproject = subsubproject;
        return this;
    }

    public SerializableJobParams section(String section) {
        this.section = section;
        return this;
    }

    public SerializableJobParams subType(final String subType) {
        this.subType = subType;
        return this;
    }

    public SerializableJobParams includeFNVT(Boolean includeFNVT) {
        this.includeFNVT = includeFNVT;
        return this;
    }

    public SerializableJobParams includeFlags(Boolean includeFlags) {
        this.includeFlags = includeFlags;
        return this;
    }

    public SerializableJobParams limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The four only setters store the Boolean as given, null included, and only the news branch of
     * toJobParams reads them.
     */
    public SerializableJobParams onlyCF(Boolean less) {
        this.onlyCF = less;
        return this;
    }

    public SerializableJobParams onlyFNCF(Boolean less) {
        this.onlyFNCF = less;
        return this;
    }

    public SerializableJobParams onlyFNVT(Boolean less) {
        this.onlyFNVT = less;
        return this;
    }

    public SerializableJobParams onlyVT(Boolean less) {
        this.onlyVT = less;
        return this;
    }

    public SerializableJobParams removeMedia(boolean removeMedia) {
        this.removeMedia = removeMedia;
        return this;
    }

    public SerializableJobParams activityApiType(ActivityApiType type) {
        this.activityApiType = type;
        return this;
    }

    public SerializableJobParams profileApiType(ProfileApiType type) {
        this.profileApiType = type;
        return this;
    }

    /**
     * Returns a runnable LSJob for the three create job classes and for GetNewsListJob. Any other
     * jobClass gives null, including GetActivitiesJob and GetExercisesListDataJob, which only
     * toJobParams handles.
     */
    public LSJob build() {
        // The fields map back the way the params' own toSerializable methods write them: id is
        // the job's kind, target its label, patch its refresh flag and dailyGroup its reuse flag.
        if (jobClass == CreateStatusJob.class) {
            CreateStatusJob.CreateStatusJobParams p = CreateStatusJob.createParams(eventId)
                    .withTags(tags)
                    .withComment(comment)
                    .withSubType(subType)
                    .withTarget(show_target);
            p.refresh = patch;
            p.kind = id;
            p.reuse = dailyGroup;
            return p.createJob();
        }
        if (jobClass == GetNewsListJob.class) {
            // The news job is created from its query params, so the same field mapping applies
            // here as in toJobParams.
            return toJobParams().createJob();
        }
        if (jobClass == CreateProfileActivityJob.class) {
            // The profile type is always STATUS here, whatever profileApiType holds, and tags are
            // passed in as participants.
            CreateProfileActivityJob.CreateProfileActivityJobParams p = CreateProfileActivityJob.newParams(eventId)
                    .setProfileType(ProfileApiType.STATUS)
                    .setComment(comment)
                    .setTarget(show_target)
                    .setParticipants(tags);
            p.refresh = patch;
            p.kind = id;
            p.reuse = dailyGroup;
            return p.createJob();
        }
        if (jobClass == CreateActivityJob.class) {
            // Meal fields go where the meal body reads them: ingredients, recipe and style fill
            // the meal data, the nutrition values its text and the category its sub type.
            CreateActivityJob.CreateActivityJobParams p = CreateActivityJob.createParams(eventId)
                    .setSize(cachedImageWidth, cachedImageHeight)
                    .setClearMedia(removeMedia)
                    .setBreakfast(ingredients)
                    .setMealBody(nutritionValues)
                    .setLunch(recipe)
                    .setDinner(style)
                    .setCalories(calories)
                    .setMealType(category)
                    .setShowTarget(show_target)
                    .setUploadType(mediaType)
                    .setDuration(duration)
                    .setObjectType(objectType)
                    .setApiType(activityApiType)
                    .setBodyText(comment)
                    .setTrainingGoal(workoutTrainingType)
                    .setMuscle(workoutMuscle)
                    .setLevel(workoutLevel)
                    .setWorkoutType(workoutType)
                    .setRelations(tags);
            p.refresh = patch;
            p.label = target;
            p.kind = id;
            p.reuse = dailyGroup;
            return p.createJob();
        }
        return null;
    }

    /**
     * Returns query params for the three list-loading job classes and null for anything else,
     * including the create jobs that build handles.
     */
    public JobParams toJobParams() {
        if (jobClass == GetActivitiesJob.class) {
            GetActivitiesJob.GetActivitiesJobParams p = GetActivitiesJob.newParams(eventId)
                    .setObjectType(objectType)
                    .setActivityApiType(activityApiType)
                    .setTargetId(target);
            // GetActivitiesJob takes select as its sort field, includeFlags as wanted, include as
            // filter and detach as active.
            p.sort = sort;
            p.kind = id;
            p.sortField = select;
            p.wanted = includeFlags;
            p.filter = include;
            p.active = detach;
            p.force = hasNextPage;
            p.page = page;
            return p;
        }
        if (jobClass == GetNewsListJob.class) {
            GetNewsListJob.GetNewsJobParams p = GetNewsListJob.newParams(eventId)
                    .withNewsId(id)
                    .withCategoryFilter(category)
                    .withCategoryIds(categories)
                    .withRemoveMedia(removeMedia)
                    .withOnlyCF(onlyCF)
                    .withOnlyVT(onlyVT)
                    .withOnlyFNCF(onlyFNCF)
                    .withOnlyFNVT(onlyFNVT)
                    .withIncludeFNVT(includeFNVT)
                    .withIncludeFNCF(includeFNCF)
                    .withSectionName(section)
                    .setSimpleMode(simple, simpleType);
            // This runs after the chain, so a non-null subType replaces the section name set from
            // section just before. For example, section "a" with subType "b" ends with "b".
            if (subType != null) p.withSectionName(subType);
            // comment and ingredients double as region and zone, and project as category, in both
            // the news and exercise branches.
            p.region = comment;
            p.zone = ingredients;
            p.category = project;
            p.subProject = subproject;
            p.sort = sort;
            p.sortField = select;
            p.setQueryAndText(languages, languageHeader);
            p.force = hasNextPage;
            p.page = page;
            // page and limit stay null when never set, and are passed on as null.
            p.limit = limit;
            return p;
        }
        if (jobClass == GetExercisesListDataJob.class) {
            GetExercisesListDataJob.GetExerciseJobParams p = GetExercisesListDataJob.newParams(eventId)
                    .setCategory(category);
            // Exercises take only the simple flag; simpleType is not passed to this branch.
            p.simple = simple;
            p.region = comment;
            p.zone = ingredients;
            p.setQuery(languages);
            p.category = project;
            p.subProject = subproject;
            p.sort = sort;
            p.sortField = select;
            p.force = hasNextPage;
            p.limit = limit;
            p.page = page;
            return p;
        }
        return null;
    }
}
