/*
 * Holds the state of a post being composed (text, tags, images, target timelines and workout or
 * nutrition details) and turns it into background jobs that create, patch or share an activity.
 * startCreating is the entry point. It records the host context, callback and event bus, registers
 * for sticky job events, then picks a share, patch, create or share-import path from shareMode,
 * exists and type. Each path builds job parameters keyed by eventId and passes them either
 * straight to the job manager or, when images are attached, to the upload service. When a job
 * event with the same eventId arrives on the main thread, the callback hears about the new item
 * and about each target timeline, and release drops the context, callback and bus registration.
 */
package de.lorletec.ui.woym.model;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;

import androidx.fragment.app.Fragment;

import com.birbit.android.jobqueue.JobManager;

import de.brisarex.model.Tag;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.activity.ShareToTimelineBody;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.JobsFactory;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.UploadService;
import de.lorletec.ui.view.AutoSuggestSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcel;

/**
 * Data model for the WOYM post composer
 */
@Parcel
public class WOYM implements Cloneable {

    /**
     * Own timeline
     */
    public static final String TARGET_PROFILE = "TARGET_PROFILE";
    /**
     * Gym timeline
     */
    public static final String TARGET_GYM = "TARGET_GYM";
    /**
     * Global timeline
     */
    public static final String TARGET_GLOBAL = "TARGET_GLOBAL";
    /**
     * Gym chain timeline
     */
    public static final String TARGET_GLOBAL_APP = "TARGET_GLOBAL_APP";
    /**
     * Values for type. startCreating dispatches on them, and the patch path adds type-specific
     * fields only for post, nutrition and workout.
     */
    public static final int TYPE_POST = 0;
    public static final int TYPE_NUTRITION = 1;
    public static final int TYPE_WORKOUT = 2;
    public static final int TYPE_BODYSCALE = 3;

    /**
     * Patches existing activities onto the selected timelines
     */
    public static final int TYPE_SHARE_IMPORT = 4;

    /**
     * Text part of the post
     */
    public String text;
    /**
     * Rich form of the text. When it is a Spannable, getAllTags reads AutoSuggestSpan marks out of
     * it.
     */
    public CharSequence textSpanned;

    /**
     * Tags picked outside the text. New posts send them as they are, while getAllTags merges them
     * with the span tags.
     */
    public ArrayList<AutoSuggest> tags;
    public ArrayList<Image> images;

    /**
     * Target flags, rebuilt from timelines by initTargets. They drive createShowTarget,
     * createTargetId, the patch API type and which targets the callback reports.
     */
    public boolean hasProfile;
    public boolean hasGlobal;
    public boolean hasGymChain;
    public boolean hasGym;
    /**
     * Value placed in the show target's poi stream. createTargetId returns it when the gym is the
     * only selected target.
     */
    public String poiId;

    public String workoutDescription;
    /**
     * initWorkout sets this to TimeUnit.MINUTES.toSeconds(5), which is 300, and isEmpty counts
     * only 0 as empty.
     */
    public long workoutDuration;
    public String workoutType;
    public String workoutMuscle;
    public String workoutLevel;
    public String workoutCategory;
    public TrainingGoalEnum workoutTrainingType;

    public String nutritionIngredients;
    public String nutritionCalories;
    public Float nutritionCaloriesNum;
    public String nutritionRecipe;
    public String nutritionStyle;
    public String nutritionCategory;
    public long nutritionDuration;

    /**
     * One of the TYPE_* constants
     */
    public int type;

    /**
     * When true, startCreating patches the activity named by activityId instead of creating one,
     * and onItemCreated reports unselected targets with a null activity.
     */
    public boolean exists;
    public String targetId;
    public String profileId;

    /**
     * ID of the existing activity to update or share
     */
    public String activityId;

    /**
     * JobEvent that will be raised
     */
    public String eventId = UUID.randomUUID().toString();

    /**
     * Used when updating an activity with images
     */
    public int cachedImageWidth;

    /**
     * Object type of the shared activity
     */
    public ObjectType shareActivityType;
    /**
     * Filled by createShareImportStart, keyed by activity id, and sent as one share-to-timeline
     * map by createShareImport.
     */
    private Map<String, ShareToTimelineBody> sharePatches;
    /**
     * Codes read by initTargets: 0 is global, 1 profile, 2 gym and 3 gym chain. clone casts a
     * non-empty value to ArrayList, so it must be one.
     */
    public List<Integer> timelines;
    public ShowTargetObject show_target;
    /**
     * Read only on the patch path. When true, the merged list from getAllTags is sent as the tags.
     */
    public boolean changeTags;
    public Parcelable shareSource;
    /**
     * Checked first in startCreating, so it takes precedence over exists and type.
     */
    public boolean shareMode;

    /**
     * Set by startCreating and cleared by release. startJobs hands it to the upload service, and
     * onItemCreated passes it to the event's error handling.
     */
    public Context mContext;
    public OnWOYMCreated mCallback;
    public EventBus mBus;
    /**
     * Decremented for each matching event. Once it is zero or below, onItemCreated calls release.
     */
    public int mJobsInProgress;


    public void addImage(File file, Uri uri, String url, boolean isBase64) {
        if (images == null) {
            images = new ArrayList<>(1);
        }
        Image img = new Image();
        img.url = url;
        img.file = file;
        img.uri = uri;
        images.add(img);
    }

    public void clearWorkout() {
        workoutTrainingType = null;
        workoutCategory = null;
        workoutLevel = null;
        workoutMuscle = null;
        workoutDuration = -1;
        workoutType = null;
        workoutDescription = null;
    }

    public String createTargetId() {
        // Only a gym-only selection targets the poi. For example, hasGym alone gives poiId, while
        // gym plus profile gives profileId.
        return (this.hasGym && !this.hasProfile && !this.hasGlobal && !this.hasGymChain) ? this.poiId : this.profileId;
    }

    public void createShowTargetSelf() {
        this.show_target = createShowTarget();
    }

    /**
     * Returns null when gym, global and gym chain are all unset, so a profile-only post carries no
     * show target. Otherwise a single object gets one field per selected stream.
     */
    public ShowTargetObject createShowTarget() {
        ShowTargetObject show_target = null;
        if (hasGym || hasGlobal || hasGymChain) {
            if (hasGym) {
                show_target = new ShowTargetObject();
                show_target.poi_stream = poiId;
            }

            if (hasGlobal) {
                if (show_target == null) {
                    show_target = new ShowTargetObject();
                }
                show_target.global_stream = true;
            }

            if (hasGymChain) {
                if (show_target == null) {
                    show_target = new ShowTargetObject();
                }
                // The gym chain stream is one of two fixed project values, picked by a build flag.
                if (BuildConfig.ALWAYS_TRUE) {
                    show_target.project_stream = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                } else {
                    show_target.project_stream = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
                }
            }
        }
        return show_target;
    }

    public boolean workoutIsWorkout() {
        return TrainingGoalEnum.workout.equals(workoutTrainingType);
    }

    /**
     * True only when every text, tag, image, workout and nutrition field is unset. The durations
     * must be exactly 0, so a draft after initWorkout (300 seconds) is not empty.
     */
    public boolean isEmpty() {
        return Empty.isEmptyString(text) &&
                Empty.isEmptyText(textSpanned) &&
                Empty.isEmptyList(tags) &&
                Empty.isEmptyList(images) &&
                nutritionDuration == 0 &&
                Empty.isEmptyString(workoutLevel) &&
                workoutDuration == 0 &&
                Empty.isEmptyString(workoutType) &&
                Empty.isEmptyString(workoutMuscle) &&
                Empty.isEmptyString(workoutDescription) &&
                nutritionStyle == null &&
                Empty.isEmptyString(nutritionCategory) &&
                Empty.isEmptyString(nutritionRecipe) &&
                Empty.isEmptyString(nutritionCalories) &&
                Empty.isEmptyNumber(nutritionCaloriesNum) &&
                Empty.isEmptyString(nutritionIngredients);
    }

    /**
     * The flags are reset first so that codes dropped from timelines don't stay selected. A null
     * or empty timelines list leaves all four false, and unknown codes are ignored.
     */
    public void initTargets() {
        hasGlobal = false;
        hasGymChain = false;
        hasProfile = false;
        hasGym = false;

        if (Empty.isEmptyList(timelines)) {
            return;
        }
        for (Integer i : timelines) {
            switch (i) {
                case 0:
                    this.hasGlobal = true;
                    break;
                case 1:
                    this.hasProfile = true;
                    break;
                case 2:
                    this.hasGym = true;
                    break;
                case 3:
                    this.hasGymChain = true;
                    break;
            }
        }
    }

    public List<Tag> getTags() {
        // Returns null rather than an empty list when there are no tags.
        if (Empty.isEmptyList(this.tags)) return null;
        List<Tag> tags = new ArrayList<>();
        for (AutoSuggest suggest : this.tags) {
            tags.add(suggest.asTag());
        }
        return tags;
    }

    /**
     * Merge tags from {@link this#tags} and from {@link this#textSpanned}
     */
    public ArrayList<AutoSuggest> getAllTags() {
        ArrayList<AutoSuggest> tags = new ArrayList<>();
        // Span tags come first, one AutoSuggest per AutoSuggestSpan over the whole text, and the
        // explicit tags are appended after them. Duplicates between the two sources are kept.
        if (textSpanned instanceof Spannable) {
            AutoSuggestSpan[] spans = ((Spannable) textSpanned).getSpans(0, textSpanned.length(), AutoSuggestSpan.class);
            if (spans.length > 0) {
                tags = new ArrayList<>();
                for (AutoSuggestSpan span : spans) {
                    AutoSuggest suggest = new AutoSuggest(span);
                    tags.add(suggest);
                }
            }
        }
        if (!Empty.isEmptyList(this.tags)) {
            tags.addAll(this.tags);
        }
        return tags;
    }

    /**
     * Does nothing for a null host, a finishing Activity or a Fragment being removed. A host that
     * is neither an Activity nor a Fragment keeps whatever mContext was set before.
     */
    public void startCreating(Object host, JobManager jobManager, EventBus eventBus, OnWOYMCreated callback) {
        if (host == null) return;
        if (host instanceof Activity) {
            if (((Activity) host).isFinishing()) return;
            mContext = (Activity) host;
        }
        if (host instanceof Fragment) {
            if (((Fragment) host).isRemoving()) return;
            mContext = ((Fragment) host).getContext();
        }

        mCallback = callback;
        mBus = eventBus;
        if (eventBus != null) {
            // The subscribers are sticky, so a matching job event posted before this registration
            // is still delivered.
            eventBus.register(this);
        }

        SerializableJobParams j;
        if (this.shareMode) {
            initTargets();
            createShare(jobManager);
            return;
        }

        // Patching calls neither initTargets nor createShowTarget. The has flags and show_target
        // must already be set, for example through createShowTargetSelf.
        if (exists) {
            j = JobsFactory.create(CreateActivityJob.class, this.eventId).id(this.activityId)
                    .target(this.targetId).show_target(this.show_target)
                    .patch(true);


            if (this.changeTags) {
                j.tags(getAllTags());
            }

            // Example: global alone gives GLOBAL_STATUS. Global plus gym gives STATUS if profile
            // or gym chain is also set, and COMMENT otherwise.
            if (hasGlobal && !hasGym) {
                j.activityApiType(ActivityApiType.GLOBAL_STATUS);
            } else if (hasProfile || hasGymChain) {
                j.activityApiType(ActivityApiType.STATUS);
            } else {
                j.activityApiType(ActivityApiType.COMMENT);
            }

            if (this.type == TYPE_POST) {
                j.comment(this.text);
            } else if (this.type == TYPE_NUTRITION) {
                j.ingredients(this.nutritionIngredients)
                        .calories(this.nutritionCalories)
                        .caloriesNum(this.nutritionCaloriesNum)
                        .recipe(this.nutritionRecipe)
                        .style(this.nutritionStyle)
                        .category(this.nutritionCategory)
                        .duration(this.nutritionDuration)
                        .activityApiType(ActivityApiType.MEAL);

            } else if (this.type == TYPE_WORKOUT) {
                j.workoutIsWorkout(this.workoutTrainingType)
                        .comment(this.workoutDescription)
                        .workoutMuscle(this.workoutMuscle)
                        .workoutLevel(this.workoutLevel)
                        .workoutType(this.workoutType)
                        .duration(this.workoutDuration)
                        .activityApiType(ActivityApiType.WORKOUT);
            }
            // A null list leaves the media untouched and an empty list requests removal. A
            // non-empty list gets the upload type for nutrition or workout and is sent with
            // cachedImageWidth.
            if (this.images != null) {
                if (this.images.isEmpty()) {
                    j.removeMedia(true);
                } else {
                    if (this.type == TYPE_NUTRITION) {
                        for (Image img : this.images) {
                            img.mediaUploadType = MediaUploadTypeEnum.MEAL_IMAGE;
                        }
                    } else if (this.type == TYPE_WORKOUT) {
                        for (Image img : this.images) {
                            img.mediaUploadType = MediaUploadTypeEnum.TRAINING_IMAGE;
                        }
                    }
                    j.cachedImageWidth(cachedImageWidth);
                }
            }
            startJobs(jobManager, j);
        } else {
            initTargets();
            // TYPE_BODYSCALE and any other value match no case, so no job starts while the bus
            // registration stays in place.
            switch (this.type) {
                case TYPE_POST:
                    createPost(jobManager);
                    break;

                case TYPE_NUTRITION:
                    createNutrition(jobManager);
                    break;

                case TYPE_WORKOUT:
                    createWorkout(jobManager);
                    break;

                case TYPE_SHARE_IMPORT:
                    createShareImport(jobManager);
                    break;

            }
        }
    }


    private void createPost(JobManager jobManager) {
        SerializableJobParams j;
        // Any profile, gym or gym chain target uses the profile activity job with STATUS. Global
        // alone, or no target, uses the status job.
        if (hasProfile || hasGym || hasGymChain) {
            j = JobsFactory.create(CreateProfileActivityJob.class, this.eventId)
                    .tags(this.tags)
                    .comment(this.text)
                    .show_target(createShowTarget())
                    .profileApiType(ProfileApiType.STATUS)
                    .id(this.profileId);
        } else {
            j = JobsFactory.create(CreateStatusJob.class, this.eventId)
                    .tags(this.tags)
                    .comment(this.text)
                    .show_target(createShowTarget())
                    .id(this.profileId);
        }
        j.dailyGroup();

        startJobs(jobManager, j);
    }


    private void createShareImport(JobManager jobManager) {
        // Relies on sharePatches from createShareImportStart. No text, tags or images are sent,
        // and the upload service is bypassed.
        jobManager.addJobInBackground(CreateActivityJob.createParams(this.eventId)
                .setShareToTimelineMap(this.sharePatches).createJob());
    }

    private void createShare(final JobManager jobManager) {
        final SerializableJobParams j = JobsFactory.create(CreateActivityJob.class, this.eventId)
                .comment(this.text)
                .activityApiType(ActivityApiType.SHARE)
                .objectType(this.shareActivityType)
                .show_target(createShowTarget()).id(this.activityId);

        // Shares are queued directly, so attached images are never uploaded on this path.
        jobManager.addJobInBackground(j.build());
    }

    private void createNutrition(JobManager jobManager) {
        final SerializableJobParams j = JobsFactory.create(CreateActivityJob.class, this.eventId)
                .ingredients(this.nutritionIngredients)
                .calories(this.nutritionCalories)
                .caloriesNum(this.nutritionCaloriesNum)
                .recipe(this.nutritionRecipe)
                .style(this.nutritionStyle)
                .category(this.nutritionCategory)
                .duration(this.nutritionDuration)
                .activityApiType(ActivityApiType.MEAL)
                .show_target(createShowTarget())
                .tags(this.tags)
                .dailyGroup()
                .id(this.profileId);
        // The upload type is written onto the Image objects themselves before startJobs hands the
        // list to the upload service.
        if (!Empty.isEmptyList(this.images)) {
            for (Image img : this.images) {
                img.mediaUploadType = MediaUploadTypeEnum.MEAL_IMAGE;
            }
        }

        startJobs(jobManager, j);
    }

    private void createWorkout(JobManager jobManager) {
        SerializableJobParams j = JobsFactory.create(CreateActivityJob.class, this.eventId)
                .duration(this.workoutDuration)
                .comment(this.workoutDescription)
                .workoutIsWorkout(this.workoutTrainingType)
                .workoutMuscle(this.workoutMuscle)
                .workoutLevel(this.workoutLevel)
                .workoutType(this.workoutType)
                .activityApiType(ActivityApiType.WORKOUT)
                .show_target(createShowTarget())
                .dailyGroup()
                .tags(this.tags)
                .id(this.profileId);
        if (!Empty.isEmptyList(this.images)) {
            for (Image img : this.images) {
                img.mediaUploadType = MediaUploadTypeEnum.TRAINING_IMAGE;
            }
        }
        startJobs(jobManager, j);
    }

    private void startJobs(JobManager jobManager, SerializableJobParams params) {
        // Without images the job is queued at once. With images, the upload service gets the image
        // list and the job parameters under the same eventId, and it needs the mContext set by
        // startCreating.
        if (Empty.isEmptyList(this.images)) {
            jobManager.addJobInBackground(params.build());
        } else {
            UploadService.createBuilder(this.eventId)
                    .imageList(this.images)
                    .job(params)
                    .start(mContext);
        }
    }

    public interface OnWOYMCreated {
        void onWoymCreated(WOYM woym);

        void onActivityChanged(UserActivity model, WOYM woym, String target);
    }

    /**
     * For a selected target the callback receives the activity. For an unselected target it
     * receives null, but only after a patch of an existing activity, and otherwise it is not
     * called.
     */
    private void addUpdateRemoveItem(boolean isTargetSet, String target, UserActivity activity) {
        if (isTargetSet) {
            mCallback.onActivityChanged(activity, this, target);
        } else if (exists) {
            mCallback.onActivityChanged(null, this, target);
        }
    }


    private void onItemCreated(final BaseEventIdJobEvent<UserActivity> event) {
        // Events from other composers are ignored, and two empty ids also count as a match.
        if (!Compare.equalsOrBothEmpty(this.eventId, event.eventId)) return;

        // Removing the sticky event stops it from being delivered again on a later registration.
        mBus.removeStickyEvent(event);

        // When the error handling reports a problem, the method returns before the callback and
        // before release, so the bus registration stays.
        if (event.handleContextError(mContext, this.eventId)) return;

        if (mCallback != null) {
            mCallback.onWoymCreated(this);
            // Targets are reported in a fixed order: gym, global, gym chain, then profile.
            addUpdateRemoveItem(hasGym, WOYM.TARGET_GYM, event.data);
            addUpdateRemoveItem(hasGlobal, WOYM.TARGET_GLOBAL, event.data);
            addUpdateRemoveItem(hasGymChain, WOYM.TARGET_GLOBAL_APP, event.data);
            addUpdateRemoveItem(hasProfile, WOYM.TARGET_PROFILE, event.data);
        }
        if (--mJobsInProgress <= 0) {
            release();
        }
    }

    /**
     * Must run before startCreating for a share import, since it fills sharePatches and sets type.
     * Each non-empty entry must read id,millis; for example "a1,1000" maps a1 to new Date(1000).
     * An entry without a comma, or with a non-numeric second part, throws.
     */
    public void createShareImportStart(String[] share) {
        initTargets();
        createShowTargetSelf();
        this.type = TYPE_SHARE_IMPORT;
        this.sharePatches = new HashMap<>(share.length);
        for (String shareString : share) {
            if (Empty.isEmptyString(shareString)) continue;
            String[] parsed = shareString.split(",");
            Date d = new Date(Long.parseLong(parsed[1]));

            this.sharePatches.put(parsed[0], new ShareToTimelineBody(d, hasProfile, this.show_target));
        }
    }

    /**
     * Checks the registration first, so a second call only clears the fields again.
     */
    public void release() {
        mCallback = null;
        mContext = null;
        if (mBus != null && mBus.isRegistered(this)) {
            mBus.unregister(this);
        }
    }

    /**
     * All three subscriptions run on the main thread and feed into onItemCreated, which filters
     * them by eventId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        onItemCreated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
        onItemCreated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateStatusEvent(OnCreateStatusEvent event) {
        onItemCreated(event);
    }

    @Override
    public WOYM clone() {
        try {
            WOYM clone = (WOYM) super.clone();
            if (!Empty.isEmptyList(this.tags)) {
                clone.tags = (ArrayList<AutoSuggest>) this.tags.clone();
            } else clone.tags = null;
            if (!Empty.isEmptyList(this.images)) {
                clone.images = (ArrayList<Image>) this.images.clone();
            } else clone.images = null;
            if (!Empty.isEmptyList(this.timelines)) {
                clone.timelines = (ArrayList<Integer>) ((ArrayList<Integer>) this.timelines).clone();
            } else clone.timelines = null;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Defaults for a new workout: exercise goal, starter level, and five minutes stored as 300
     * seconds.
     */
    public void initWorkout() {
        this.workoutTrainingType = TrainingGoalEnum.exercise;
        this.workoutLevel = WorkoutTrainingLevelEnum.starter.value;
        this.workoutDuration = TimeUnit.MINUTES.toSeconds(5);
    }
}
