/*
 * Drives a RecyclerView activity stream: posts, comment rows, grid thumbnails, grouped daily rows,
 * shared news, bodychecks, routines, a header and a footer. getItemViewType picks a row type from
 * each StreamItem and the adapter flags (gridMode, flatMode, selectable), and onCreateViewHolder
 * maps that type to one of the inner holders. The holders bind text, images, tags, actions and
 * inline comments, and they forward taps to the OnStreamClick listener. Comments exist in two
 * forms: separate rows in items, carrying a commentLevel and an optional show-more row, or nested
 * in a parent's comments list and drawn inside the parent row. The insert, update and remove
 * methods keep both forms and their notify calls consistent, and one shared RecyclerExoPlayer
 * plays video for the holder held in activeVideoHolder.
 */
package de.lorletec.ui.comments;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.BuildConfig;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.LayoutUtils;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.utils.zoomy.Zoomy;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.common.views.recyclerView.RecyclerWrapper.RecyclerViewHolder;
import de.lorletec.common.views.recyclerView.RecyclerWrapper.RecyclerViewHolderBindable;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.BodyscaleCircles;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The items list, layoutId, selectable, hasHeader and hasFooter come from
 * RecyclerWrapper.RecyclerAdapter. Holder constructors read adapter fields such as
 * commentTextColor, footerSpaceEnabled and streamPrimaryTint, so configuration calls must run
 * before the first holders are created.
 */
public class StreamsAdapter extends RecyclerWrapper.RecyclerAdapter<StreamItem, RecyclerViewHolder> {


    /**
     * Drawable resource ids for the chip icons of place, hashtag and profile tags. The constructor
     * loads them once, and bindTags chooses among them by the suggestion type.
     */
    private static final int SUGGEST_TAG = R.drawable.ic_hashtag_24;
    private static final int SUGGEST_POI = R.drawable.ic_map_24;
    private static final int SUGGEST_PROFILE = R.drawable.ic_user_24;
    /**
     * View type ids. getItemViewType returns them and onCreateViewHolder switches on them; the
     * header placeholder uses the literal 1000 in both methods.
     */
    public static final int VIEW_TYPE_STREAM = 0;
    public static final int VIEW_TYPE_GRID = 1;
    public static final int VIEW_TYPE_GRID_OLDSTYLE = 2;
    public static final int VIEW_TYPE_COMMENT = 4;
    public static final int VIEW_TYPE_COMMENT_LOADER = 5;
    public static final int VIEW_TYPE_PHOTOMISSION = 6;
    public static final int VIEW_TYPE_DAILY = 7;
    public static final int VIEW_TYPE_SHARE_NEWS = 8;
    public static final int VIEW_TYPE_WORKOUT = 11;
    public static final int VIEW_TYPE_BODYCHECK = 9;
    public static final int VIEW_TYPE_ROUTINE = 10;
    /**
     * Marks a synthetic footer StreamItem kept as the last element of items. The comment insertion
     * loops stop when they reach it, and appendItemsFlag inserts new items before it.
     */
    public static final int VIEW_TYPE_FOOTER = 1001;

    protected boolean enabled = true;
    protected StreamsAdapter.OnStreamClick clickListener;
    /**
     * Localized "like" label. Comment rows reuse it and append the like count, so 3 likes shows as
     * the label followed by " (3)".
     */
    protected String likeText;

    // shows the full comment text
    protected boolean showLongText;

    /**
     * Read only by updateItem. When false and the replaced item has no childs, its comments are
     * re-inserted as rows directly below it.
     */
    public boolean flatComments;
    /**
     * Hides reply controls on comment rows and switches bindActions to the compact layout of like
     * icon and comment count. In StreamsViewHolder it also skips the photomission and workout
     * binding.
     */
    public boolean hideActions;
    /**
     * Set by setFlatMode. Root taps stop opening items, image taps go straight to onImageClick,
     * getItemViewType ignores childs, and the second pass of insertLoadedComments is skipped.
     */
    public boolean flatMode;
    /**
     * When true, comments are kept in the parent's comments list and drawn inside the parent row
     * by bindComments, instead of becoming separate rows in items.
     */
    public boolean commentsNested;
    /**
     * Read in the BasicViewHolder constructor. It only affects holders created after it is set,
     * which then report height changes through onTextHeightChanged.
     */
    public boolean footerSpaceEnabled;
    protected String headerAvatarUrl;
    /**
     * Cached login state filled lazily by isAuthenticated. Null means prefs has not been asked
     * yet.
     */
    protected Boolean authenticated;
    /**
     * Compared with item.userId so that like, comment and reply controls stop being clickable on
     * the current user's own posts and comments.
     */
    protected String currentUserId;

    /**
     * Number of loaded comments shown as rows in flat mode before a show-more row takes the rest.
     * setCommentsPreviewCount can change it.
     */
    private int commentsPreviewCount = 3;
    private Prefs prefs;

    private ResourcesCache resourcesCache;
    public int screenWidth;
    /**
     * Width available for comment images. It is the screen width minus 36dp of padding and the
     * avatar dimension; loadImage and loadImageUrl use it with commentImageMaxHeight to size
     * comment images.
     */
    public int imageWidth;
    public int commentImageMaxHeight;
    protected float density;
    /**
     * Pixel value of 18dp, computed in the constructor from density.
     */
    protected int cornerRadius;
    protected int commentTextColor;
    public int shareNewsImageHeight;

    /**
     * Callbacks through which the holders hand every user action to the hosting screen. The
     * adapter itself changes no data in response to a tap.
     */
    public static interface OnStreamClick {
        void onCommentClick(View view, StreamItem item, boolean forceDetail);

        void onSaveClick(StreamItem item);

        /**
         * The boolean result matters: when it returns false, image and video taps outside flat
         * mode fall back to onImageClick.
         */
        boolean onItemClick(View view, StreamItem item, int position);

        boolean onImageClick(View imageView, StreamItem item);

        void onUserClick(View imageView, StreamItem item);

        void onNewPostClick(View btnNewPost, StreamItem item);

        void onLikeClick(View view, StreamItem item);

        void onDropdownClick(View view, StreamItem item);

        void onFullscreenClick(View image, StreamItem item, int adapterPosition);

        void onShareClick(View view, StreamItem item);

        /**
         * Notifies about the new height of an item after its text was expanded or collapsed.
         *
         * @param height new height of the item
         */
        void onTextHeightChanged(int height);

        void onItemUpdate(StreamItem item);

        void onPhotomissionLike(StreamItem item);
        void onPhotomissionComment(StreamItem item);
    }

    /**
     * These three fields are filled by AndroidInjectionSupport.injectWithActivity in the
     * constructor, so they must not be used before injection runs.
     */
    @Inject
    EventBus eventBus;
    @Inject
    JobManager jobManager;
    @Inject
    GlideUtils glideUtils;

    /**
     * Colors and tints from initColors and applyConfiguration. The holder constructors and
     * tintViews apply them when each holder is created.
     */
    protected ColorStateList streamPrimaryTint;
    private ColorStateList accentTint;
    protected int streamPrimaryColor, primaryColor, inactiveColor;
    /**
     * Nullable on purpose. It stays null unless applyConfiguration takes its debug branch, and a
     * null value makes the chips and the add row keep their default colors.
     */
    protected Integer chipTextColor;
    /**
     * Most of these drawables start null and are loaded on first use by the getters in
     * BasicViewHolder. They are stored on the adapter, so every holder shares one instance.
     */
    protected Drawable likedDrawable, unlikedDrawable, workoutIcon, nutritionIcon, generalIcon, appleIcon, runtasticIcon, googleFitIcon, livestreamIcon, trophyIcon, shareIcon, soundOnIcon, soundOffIcon;
    private Drawable userIcon, hashtagIcon, mapIcon;
    protected ColorStateList chipIconTint;
    /**
     * When true, bindImage hides the sound button for non-livestream videos. setMuted also mutes
     * the shared player.
     */
    public boolean muted;
    public boolean tagsReadOnly;
    /**
     * Comment rows that collectPendingComments took out of items, keyed by parent id.
     * insertPendingComments puts them back, and setItems clears the map.
     */
    private HashMap<String, ArrayList<StreamItem>> pendingComments;
    private boolean fullscreenEnabled;
    private RequestManager glide;
    /**
     * Maps image URLs to stream holders so that a failed load can hide the video controls of the
     * right holder.
     */
    private ImageLoadListener imageLoadListener;
    /**
     * Registers stream images for pinch zoom. Images are unregistered when a row is recycled or
     * has no image.
     */
    private Zoomy zoomy;
    /**
     * 0 gives normal rows, 1 gives VIEW_TYPE_GRID and 2 gives VIEW_TYPE_GRID_OLDSTYLE, whose items
     * without an image show a photo stub.
     */
    private int gridMode;
    public RecyclerExoPlayer videoPlayer;
    /**
     * SystemClock.elapsedRealtime of the last accepted video toggle. toggleVideo uses it to ignore
     * automatic toggles that arrive within 200ms of each other.
     */
    public long lastVideoToggle;
    /**
     * The holder currently bound to the shared video player, or null. toggleVideo sets it and
     * releaseVideo clears it.
     */
    public StreamsViewHolder activeVideoHolder;
    /**
     * Chooses special behaviour for profile pages. Workout and nutrition pages hide actions and
     * use the add row, and the saved page removes items that are no longer saved in updateItem.
     */
    private ProfilePageType profilePageType;

    private Drawable photoStubDrawable;

    private String kcalCapital, kgCapital;

    private Drawable videoIcon;

    public StreamsAdapter(Activity activity, Prefs prefs, OnStreamClick clickListener) {
        // Uses the default stream row layout for VIEW_TYPE_STREAM holders.
        this(R.layout.view_item_stream, activity, prefs, clickListener);
    }

    public StreamsAdapter(int layoutId, Activity activity, Prefs prefs, OnStreamClick clickListener) {
        super(layoutId);
        // Injection runs first because glideUtils, eventBus and jobManager are only available
        // after it.
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.prefs = prefs;
        this.clickListener = clickListener;
        likeText = activity.getString(R.string.like);
        Resources res = activity.getResources();
        resourcesCache = new ResourcesCache(activity);
        screenWidth = SystemUtils.getResourcesScreenWidth(res);
        // Example: with a 1080px screen, 3.0 density and a 120px avatar dimension, 1080 - 108 -
        // 120 gives 852px for comment images.
        imageWidth = screenWidth - SystemUtils.resourcesDpToPx(res, 36) - SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_stream_avatar);
        commentImageMaxHeight = SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_stream_comment_max_image_height);
        density = SystemUtils.metricsDpToFloat(res.getDisplayMetrics(), 1);
        // With density 3.0 this gives 54px.
        cornerRadius = (int) (18 * density);

        // Must run before applyConfiguration, which copies streamPrimaryColor into
        // commentTextColor.
        initColors(activity);

        soundOnIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_sound_on);
        soundOffIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_sound_off);
        userIcon = AppCompatResources.getDrawable(activity, SUGGEST_PROFILE);
        mapIcon = AppCompatResources.getDrawable(activity, SUGGEST_POI);
        hashtagIcon = AppCompatResources.getDrawable(activity, SUGGEST_TAG);
        // Default chip background tint. applyConfiguration may replace it with the configuration's
        // secondary tint.
        accentTint = AppCompatResources.getColorStateList(activity, R.color.accent);

        imageLoadListener = new ImageLoadListener();
        glide = Glide.with(activity);
        zoomy = new Zoomy(activity);
    }

    /**
     * Protected so that a subclass can supply other colors. The tint is built from the same color
     * int so the two stay in step.
     */
    protected void initColors(Context context) {
        streamPrimaryColor = ContextCompat.getColor(context, R.color.streams_primary);
        streamPrimaryTint = ColorStateList.valueOf(streamPrimaryColor);
        primaryColor = ContextCompat.getColor(context, R.color.primary);
        inactiveColor = ContextCompat.getColor(context, R.color.color_inactive);
    }

    /**
     * When conf.isDebugEnabled() is false, comment text uses the stream primary color and the chip
     * colors stay unset. When it is true, the comment, chip text and chip icon colors all come
     * from the configuration.
     */
    public void applyConfiguration(Configuration conf) {
        if (!conf.isDebugEnabled()) {
            commentTextColor = streamPrimaryColor;
        } else {
            commentTextColor = conf.secondaryColor;
            chipTextColor = conf.buttonTextColor;
            chipIconTint = conf.getButtonTextTintList();
        }
        // The accent chip background is replaced only on the same condition as the branch above.
        if (conf.isDebugEnabled()) {
            accentTint = conf.getSecondaryTintList();
        }
        // Copies conf.isLoginLogoSaved() into muted directly, without the player call or refresh
        // that setMuted performs.
        muted = conf.isLoginLogoSaved();
    }

    public void setFullscreenEnabled(boolean fullscreenEnabled) {
        this.fullscreenEnabled = fullscreenEnabled;
    }

    /**
     * Does nothing when the value is unchanged. Only muting touches the player; unmuting relies on
     * the rebind below to show the sound buttons again.
     */
    public void setMuted(boolean muted) {
        if (this.muted == muted) {
            return;
        }
        this.muted = muted;
        if (muted) {
            if (videoPlayer != null) {
                videoPlayer.mute();
            }
        }
        // Every row is rebound so that bindImage recomputes the sound button visibility from the
        // new muted value.
        notifyDataSetChanged();
    }

    /**
     * Always forgets the active holder. The player is released and dropped only on request, and
     * setVideoPlayer must supply a new one before video can play again.
     */
    public void releaseVideo(boolean releaseVideoPlayer) {
        if (activeVideoHolder != null) {
            activeVideoHolder = null;
        }
        if (releaseVideoPlayer && videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Pausing an unprepared player is skipped, so this is safe to call from item removal and
     * update paths.
     */
    public void pauseVideo() {
        if (videoPlayer != null && videoPlayer.isPlayerReady()) {
            videoPlayer.pause();
        }
    }

    /**
     * Row for normal, photomission and workout items. On top of BasicViewHolder it adds video
     * playback, tag chips, inline comments, workout fields and nutrition tabs, and it decides per
     * bind which of them are visible.
     */
    public class StreamsViewHolder extends BasicViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.category)
        TextView category;

        @BindView(R.id.preparation)
        TextView preparation;

        @BindView(R.id.ingredients)
        TextView ingredients;

        @BindView(R.id.nutrition)
        TextView nutrition;

        @BindView(R.id.fullscreen)
        public ImageView fullscreen;

        @BindView(R.id.image_play)
        ImageView imagePlay;

        @BindView(R.id.sound)
        public ImageView sound;

        @BindView(R.id.video)
        SurfaceView video;

        /**
         * playing mirrors this holder's last accepted toggle; other holders clear it when they
         * take over the player. soundOn caches the sound state last shown on the sound icon.
         */
        public boolean playing, soundOn;

        // true if the user paused the video manually
        public boolean userPaused;
        @BindView(R.id.muscle)
        TextView muscle;
        @BindView(R.id.wo_type)
        TextView wo_type;
        @BindView(R.id.wo_type_title)
        TextView wo_type_title;
        @BindView(R.id.wo_level)
        TextView wo_level;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.duration_title)
        TextView duration_title;
        @BindView(R.id.import_frame)
        ViewGroup import_frame;
        @BindView(R.id.nutrition_frame)
        ViewGroup nutrition_frame;
        @BindView(R.id.nutrition_frame_shadow_bottom)
        View nutrition_frame_shadow_bottom;
        @BindView(R.id.comments)
        ViewGroup commentsRoot;
        @BindView(R.id.tags_list)
        ChipGroup tags_list;
        @BindView(R.id.switch_exercise_workout)
        RadioGroup switch_exercise_workout;
        @BindView(R.id.dropdown)
        View dropdown;
        /**
         * Recomputed on each bind. They tell bindActions and bindCategory whether the item targets
         * a photomission and whether its detail page may open.
         */
        private boolean hasTarget, detailAllowed;

        public int holderType;

        /**
         * holderType picks the binding path in bindDataAt and redirects like and comment taps for
         * photomissions. Photomission rows also tint their action bar with the stream color at
         * creation.
         */
        public StreamsViewHolder(ViewGroup parent, @LayoutRes int layoutId, boolean destroyCirclesOnUnbind, int holderType) {
            super(parent, layoutId, destroyCirclesOnUnbind);
            this.holderType = holderType;

            if (holderType == VIEW_TYPE_PHOTOMISSION) {
                if (like_share_count != null) {
                    ViewCompat.setBackgroundTintList(like_share_count, streamPrimaryTint);
                }
            }
        }

        /**
         * Marks the row as targeted, so bindCategory shows the competitions label and bindActions
         * hides share, and hides the post text.
         */
        private void bindPhotomission(StreamItem item) {
            hasTarget = true;
            hideView(text);
            Photomission mTarget = (Photomission) item.mTarget;
            if (mTarget != null) {
                if (title != null) {
                    title.setText(mTarget.getTitle());
                }
                // An open mission allows its detail page only when its project, or one of its
                // copy_to_projects, equals one of the fixed project ids. A closed mission flags
                // the model but leaves the holder's detailAllowed false, so bindActions still
                // shows share_space.
                if (mTarget.isOpen()) {
                    if ("prj::150e3fb0-b752-46f1-bd76-86908a429027".equals(mTarget.getProject())) {
                        mTarget.detailPageAllowed = true;
                        detailAllowed = true;
                    } else {
                        List<String> copy_to_projects = mTarget.copy_to_projects;
                        if (!Empty.isEmptyList(copy_to_projects) && (copy_to_projects.contains("prj::150e3fb0-b752-46f1-bd76-86908a429027") ||
                                (BuildConfig.ALWAYS_TRUE && copy_to_projects.contains("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526")))) {
                            mTarget.detailPageAllowed = true;
                            detailAllowed = true;
                        }
                    }
                } else {
                    mTarget.detailPageAllowed = true;
                }
            }
        }

        /**
         * Fills the workout card from the UserActivity in item.mSource and returns early when
         * there is none.
         */
        private void bindWorkout(StreamItem item) {
            UserActivity ua = (UserActivity) item.mSource;
            if (ua == null) {
                return;
            }

            // The goal comes from the activity subType first; the workout data type is only
            // consulted when that lookup returns null.
            TrainingGoalEnum trainingGoal = TrainingGoalEnum.getByValue(ua.subType);

            WorkoutData wd = ua.workout_data;
            if (wd != null) {
                muscle.setText(wd.muscle);
                wo_type.setText(wd.workout_type);

                // A level that does not map to an enum value hides the level field instead of
                // showing raw text.
                WorkoutTrainingLevelEnum workoutTrainingLevelEnum = WorkoutTrainingLevelEnum.getByValue(wd.level);

                // fall back to the type of the workout data
                if (trainingGoal == null) {
                    trainingGoal = TrainingGoalEnum.getByValue(wd.type);
                }

                if (workoutTrainingLevelEnum != null) {
                    wo_level.setText(workoutTrainingLevelEnum.getTitle(itemView.getContext()));
                    wo_level.setVisibility(View.VISIBLE);
                } else {
                    wo_level.setVisibility(View.GONE);
                }
                muscle.setVisibility(View.VISIBLE);
                wo_type.setVisibility(View.VISIBLE);
            } else {
                muscle.setVisibility(View.GONE);
                wo_type.setVisibility(View.GONE);
                wo_level.setVisibility(View.GONE);
            }

            // show the exercise or the workout switch
            boolean isWorkout = TrainingGoalEnum.workout.equals(trainingGoal);
            // The radio group only displays the kind. Example: a subType that maps to
            // TrainingGoalEnum.workout checks switch_workout and shows the duration; any other
            // value, including null, checks switch_exercise.
            switch_exercise_workout.check(isWorkout ? R.id.switch_workout : R.id.switch_exercise);

            if (isWorkout) {
                wo_type_title.setText(R.string.workout_type);
                duration_title.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                // Formats the activity duration through the adapter's ResourcesCache.
                duration.setText(StreamItem.getDurationStr(ua.getDuration(), resourcesCache));
            } else {
                wo_type_title.setText(R.string.exercise);
                duration_title.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
            }
        }

        /**
         * A targeted item always shows the fixed competitions label. Otherwise the category is
         * shown only when categorySpanned has text.
         */
        private void bindCategory(StreamItem item, boolean hasTarget) {
            if (category == null) {
                return;
            }
            if (hasTarget) {
                category.setVisibility(View.VISIBLE);
                category.setText(R.string.competitions);
            } else {
                if (Empty.isEmptyText(item.categorySpanned)) {
                    category.setVisibility(View.GONE);
                } else {
                    category.setVisibility(View.VISIBLE);
                    category.setText(item.categorySpanned);
                }
            }
        }

        /**
         * Recurses depth first, so replies follow their comment. All levels are added flat to the
         * same commentsRoot, and the top item is passed unchanged as parent, so a tap on any
         * inline comment opens that top item.
         */
        private void addCommentViews(ArrayList<StreamItem> items, StreamItem parent, LayoutInflater inflater) {
            if (Empty.isEmptyList(items)) {
                return;
            }

            for (StreamItem item : items) {
                StreamsViewHolderComment holder = new StreamsViewHolderComment(inflater, parent, item);
                commentsRoot.addView(holder.itemView);

                if (!Empty.isEmptyList(item.comments)) {
                    addCommentViews(item.comments, parent, inflater);
                }
            }
        }

        /**
         * Only nested mode and items with childs draw comments inline. Other items return before
         * commentsRoot is touched.
         */
        protected void bindComments(StreamItem item) {
            if (commentsRoot == null) {
                return;
            }
            if (!commentsNested && Empty.isEmptyList(item.childs)) {
                return;
            }

            // Cleared first because recycled holders still carry the views of the previous item.
            commentsRoot.removeAllViews();
            if (Empty.isEmptyList(item.comments)) {
                commentsRoot.setVisibility(View.GONE);
            } else {
                commentsRoot.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                addCommentViews(item.comments, item, inflater);
                root.postInvalidate();
                // Hook for subclasses, called only when at least one comment view was added.
                onCommentsBound();
            }
        }

        protected void onCommentsBound() {
        }

        /**
         * Hides the play badge. When the layout has a video surface, it also hides that surface,
         * the sound button and, if enabled, the fullscreen button; used for items that will not
         * play.
         */
        public void resetVideoViews() {
            if (imagePlay != null) {
                imagePlay.setVisibility(View.INVISIBLE);
            }
            if (video != null) {
                video.setVisibility(View.GONE);
                if (sound != null) {
                    sound.setVisibility(View.INVISIBLE);
                }
                if (fullscreenEnabled && fullscreen != null) {
                    fullscreen.setVisibility(View.INVISIBLE);
                }
            }
        }

        // video logic all in one place
        public void toggleVideo(boolean playing, boolean userAction) {
            // check if we can use the videoPlayer
            if (videoPlayer == null || video == null) {
                return;
            }

            // check if onBind() was called and the item allows video
            if (item == null || !item.allowPlayVideoOnStream() || !item.hasImage()) {
                return;
            }

            // check if same state
            if (this.playing == playing) {
                // a non-user request to stop an already stopped video clears the user pause
                if (!userAction && !playing) {
                    userPaused = false;
                }
                return;
            }

            // Example: an automatic toggle at 10 100ms after one accepted at 10 000ms is ignored,
            // while one at 10 250ms goes through.
            long now = SystemClock.elapsedRealtime();
            if (userAction) {
                // Pausing by hand sets userPaused so later automatic plays are refused; playing by
                // hand clears it.
                userPaused = !playing;
            } else {
                if (userPaused) {
                    // A blocked automatic request still moves the timestamp, so requests that keep
                    // arriving stay inside the 200ms window.
                    lastVideoToggle = now;
                    return;
                }
                // ignore automatic toggles within 200ms of the previous one
                if (lastVideoToggle > 0 && now - lastVideoToggle < 200) {
                    return;
                }
            }
            lastVideoToggle = now;

            // The player receives this holder's views and the previously active holder so that it
            // can move playback from one surface to the other.
            videoPlayer.bindStreamItem(playing, imagePlay, image, video, item, activeVideoHolder);
            this.playing = playing;

            if (playing) {
                // The previous holder only loses its flag; the player is shared, so it now plays
                // for this holder.
                if (activeVideoHolder != null && activeVideoHolder != this) {
                    activeVideoHolder.playing = false;
                }
                activeVideoHolder = this;
            }
        }

        /**
         * Marks the holder as stopped. Only the active holder, with a prepared player, calls
         * resumeWithFocus on the shared player.
         */
        public void stopVideo() {
            playing = false;
            if (activeVideoHolder == this && videoPlayer != null && videoPlayer.isPlayerReady()) {
                videoPlayer.resumeWithFocus();
            }
        }

        /**
         * Reads the bound item, so it needs a prior bindDataAt.
         */
        public boolean allowsVideo() {
            return item.allowPlayVideoOnStream();
        }


        /**
         * Swaps the icon only when the player's sound state differs from the cached one. Without a
         * sound view the cache is not updated either.
         */
        public void updateSound() {
            if (videoPlayer != null && soundOn != videoPlayer.soundEnabled) {
                if (sound != null) {
                    soundOn = videoPlayer.soundEnabled;
                    if (soundOn) {
                        sound.setImageDrawable(soundOnIcon);
                    } else {
                        sound.setImageDrawable(soundOffIcon);
                    }
                }
            }
        }

        @Override
        public void onUnbind() {
            if (image != null) {
                glide.clear(image);
                zoomy.unregister(image);
            }
            stopVideo();
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            super.bindDataAt(item, ap);

            bindImage(this, item);

            bindTags(itemView.getContext(), mapIcon, hashtagIcon, userIcon, accentTint, chipTextColor, chipIconTint, tags_list, item.tags);
            hasTarget = false;

            // On workout and nutrition profile pages all action controls are hidden and
            // bindActions is skipped.
            if (profilePageType == ProfilePageType.MODE_WORKOUT || profilePageType == ProfilePageType.MODE_NUTRITION) {
                hideView(comment);
                hideView(like_share_count);
                hideView(likeIcon);
                hideView(commentsCount);
            } else {
                detailAllowed = false;
                if (!hideActions) {
                    switch (holderType) {
                        case VIEW_TYPE_PHOTOMISSION:
                            bindPhotomission(item);
                            break;
                        case VIEW_TYPE_WORKOUT:
                            bindWorkout(item);
                            break;
                    }
                    // Flat mode shows the dropdown. Nutrition items also open the nutrition frame
                    // on the ingredients tab, which makes text visible again after bindText hid it
                    // for nutrition items.
                    if (flatMode) {
                        if (dropdown != null) {
                            dropdown.setVisibility(View.VISIBLE);
                        }
                        if (item.isNutrition) {
                            if (nutrition_frame != null) {
                                nutrition_frame.setVisibility(View.VISIBLE);
                                nutrition_frame_shadow_bottom.setVisibility(View.VISIBLE);
                                onIngredientsClick();
                            }
                        }
                    }
                }
                bindActions(item, hasTarget, detailAllowed);
            }
            bindCategory(item, hasTarget);
            bindComments(item);
        }


        @Override
        @OnClick(R.id.dropdown)
        @Optional
        void onDropdownClick(View view) {
            stopVideo();
            super.onDropdownClick(view);
        }

        @OnClick(R.id.ingredients)
        @Optional
        void onIngredientsClick() {
            ingredients.setSelected(true);
            nutrition.setSelected(false);
            preparation.setSelected(false);
            text.setVisibility(View.VISIBLE);
            text.setText(item.nutritionIngredients);
        }

        @OnClick(R.id.nutrition)
        @Optional
        void onNutritionClick() {
            ingredients.setSelected(false);
            nutrition.setSelected(true);
            preparation.setSelected(false);
            text.setVisibility(View.VISIBLE);
            text.setText(item.getNutritionCalories());
        }

        @OnClick(R.id.preparation)
        @Optional
        void onPreparationClick() {
            ingredients.setSelected(false);
            nutrition.setSelected(false);
            preparation.setSelected(true);
            text.setVisibility(View.VISIBLE);
            text.setText(item.nutritionPreparation);
        }

        @Override
        @OnClick(R.id.image)
        @Optional
        void onImageClick(View view) {
            if (fullscreenEnabled) {
                if (item != null && item.allowPlayVideoOnStream()) {
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                }
            }
            super.onImageClick(view);
        }

        @OnClick(R.id.video)
        @Optional
        void onVideoClick(View view) {
            if (!fullscreenEnabled) {
                toggleVideo(false, false);
                if (flatMode) {
                    clickListener.onImageClick(view, item);
                } else if (!clickListener.onItemClick(view, item, getAdapterPosition())) {
                    clickListener.onImageClick(view, item);
                }
            } else if (playing) {
                toggleVideo(false, true);
            } else {
                toggleVideo(true, true);
            }
        }

        @OnClick(R.id.sound)
        @Optional
        void onSoundClick(View view) {
            if (videoPlayer == null) {
                return;
            }
            videoPlayer.toggleSound();
            updateSound();
        }

        @OnClick(R.id.fullscreen)
        @Optional
        void onFullscreenClick(View view) {
            if (fullscreenEnabled) {
                clickListener.onFullscreenClick(view, item, getAdapterPosition());
            }
        }

        @Override
        @OnClick(R.id.like)
        @Optional
        void onLikeClick(View view) {
            // Photomission rows send likes and comments to the dedicated callbacks instead of the
            // login-checked dispatch in BasicViewHolder.
            if (holderType == VIEW_TYPE_PHOTOMISSION) {
                clickListener.onPhotomissionLike(item);
            } else {
                super.onLikeClick(view);
            }
        }

        @Override
        @OnClick(R.id.comment)
        @Optional
        void onCommentClick(View view) {
            if (holderType == VIEW_TYPE_PHOTOMISSION) {
                clickListener.onPhotomissionComment(item);
            } else {
                super.onCommentClick(view);
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(super.toString());
            sb.append(" holderType: ").append(holderType);

            int ap = getBindingAdapterPosition();
            sb.append(" ap: ").append(ap);
            if (ap >= 0 && ap < items.size()) {
                StreamItem item = items.get(ap);
                if (item != null) {
                    sb.append(" id: ").append(item.id);
                }
            }

            return sb.toString();
        }
    }

    /**
     * Image-only tile for both grid modes. The whole tile opens the item at its current adapter
     * position.
     */
    public class StreamsViewHolderGrid extends RecyclerViewHolderBindable<StreamItem> {

        @BindView(R.id.image)
        protected ImageView image;

        @BindView(R.id.image_play)
        protected ImageView imagePlay;

        public StreamsViewHolderGrid(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            setClickListener(this);
            // Replaces the item view's click handling after setClickListener. A negative position,
            // such as during removal, is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerViewHolderBindable holder = StreamsViewHolderGrid.this;
                    if (clickListener != null) {
                        int position = holder.getAdapterPosition();
                        if (position >= 0) {
                            clickListener.onItemClick(v, getItemAtSafe(position), position);
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(StreamItem item) {
            if (item.image != null) {
                // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so only the width is
                // limited to the screen width. The listener records no holder for this URL, so a
                // failure here changes nothing in the tile.
                glide.load(item.image.previewUrl).listener(imageLoadListener).override(screenWidth, Integer.MIN_VALUE).into(image);
                image.setVisibility(View.VISIBLE);
            } else {
                // Only the staged grid keeps a tile for items without an image, showing the shared
                // photo stub; the plain grid hides the image.
                if (gridMode == 2) {
                    image.setImageDrawable(getPhotoStubDrawable(itemView.getContext()));
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
            if (item.allowPlayVideoOnStream()) {
                imagePlay.setVisibility(View.VISIBLE);
            } else {
                imagePlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loaded once on first use and then shared by every tile.
     */
    private Drawable getPhotoStubDrawable(Context context) {
        if (photoStubDrawable == null) {
            photoStubDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_image_photo_stub);
        }
        return photoStubDrawable;
    }

    /**
     * Add row for workout and nutrition profile pages. Its label depends on which of the two pages
     * is shown.
     */
    public class StreamsViewHolderWOAdd extends RecyclerViewHolderBindable<StreamItem> {

        @BindView(R.id.add)
        TextView add;

        public StreamsViewHolderWOAdd(ViewGroup parent) {
            super(parent, R.layout.activity_profile_training_list_item_add);
            if (profilePageType == ProfilePageType.MODE_WORKOUT) {
                add.setText(R.string.add_new_workout);
            } else {
                add.setText(R.string.add_new_meal);
            }
            // A non-null chipTextColor means applyConfiguration took its debug branch, so the
            // button uses the configured colors.
            if (chipTextColor != null) {
                TintUtils.setBackgroundTint(add, commentTextColor);
                TintUtils.setTextColors(chipTextColor, add);
            }
        }

        @OnClick(R.id.add)
        void onAddClick() {
            // Both arguments are null because the row adds a new entry rather than acting on an
            // existing one.
            clickListener.onNewPostClick(null, null);
        }
    }

    /**
     * Comment row with two uses. As an adapter row (created by onCreateViewHolder) item and parent
     * stay null and are looked up by position. As an inline view (created by addCommentViews) both
     * are set and the row is bound at once.
     */
    public class StreamsViewHolderComment extends RecyclerViewHolderBindable<StreamItem> {
        @BindView(R.id.root)
        ViewGroup root;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.image_play)
        ImageView image_play;

        @BindView(R.id.image_frame)
        FrameLayout image_frame;

        @BindView(R.id.avatar)
        ImageView avatar;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.dropdown)
        View dropdown;

        @BindView(R.id.like)
        TextView like;

        @BindView(R.id.reply)
        TextView reply;

        @BindView(R.id.show_more)
        TextView show_more;

        @BindView(R.id.dot)
        View dot;

        @BindView(R.id.dot2)
        View dot2;

        @BindView(R.id.level_padding)
        Space level_padding;

        public StreamItem parent;
        public StreamItem item;

        StreamsViewHolderComment(ViewGroup parent) {
            super(parent, R.layout.view_item_home_screen_stream_comment);
        }

        public StreamsViewHolderComment(LayoutInflater inflater, StreamItem parent, StreamItem item) {
            // Inflated without a parent, so the holder is free-standing until addCommentViews adds
            // its view to commentsRoot.
            super(inflater.inflate(R.layout.view_item_home_screen_stream_comment, null));
            this.item = item;
            this.parent = parent;
            bindData(item);
        }

        @Override
        public void bindData(StreamItem item) {
            // A show-more row keeps only the show-more text and the level padding, with every
            // other control hidden.
            if (item.viewType == VIEW_TYPE_COMMENT_LOADER) {
                show_more.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                if (item.commentLevel > 0) {
                    level_padding.setVisibility(View.VISIBLE);
                } else {
                    level_padding.setVisibility(View.GONE);
                }
                image.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                dropdown.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                dot.setVisibility(View.GONE);
                dot2.setVisibility(View.GONE);
                reply.setVisibility(View.GONE);
                avatar.setVisibility(View.GONE);
                // The view tag carries the comment level; show-more rows are tagged 1.
                itemView.setTag(1);
            } else {
                show_more.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                dropdown.setVisibility(View.VISIBLE);
                like.setVisibility(View.VISIBLE);
                dot.setVisibility(View.VISIBLE);
                dot2.setVisibility(View.VISIBLE);
                reply.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.VISIBLE);
                itemView.setTag(item.commentLevel);
                if (item.commentLevel > 0) {
                    level_padding.setVisibility(View.VISIBLE);
                } else {
                    level_padding.setVisibility(View.GONE);
                }
                loadAvatar(item.userAvatar, avatar);
                name.setText(item.summary);
                name.setMovementMethod(LinkTouchMovementMethod.getInstance());
                time.setText(item.date);
                // hideActions removes replying. The user's own comments keep the reply label but
                // it is not clickable.
                if (hideActions) {
                    dot2.setVisibility(View.GONE);
                    reply.setVisibility(View.GONE);
                } else {
                    dot2.setVisibility(View.VISIBLE);
                    reply.setVisibility(View.VISIBLE);
                    if (item.userId != null && item.userId.equals(currentUserId)) {
                        reply.setClickable(false);
                    } else {
                        reply.setClickable(true);
                    }
                }
                // Example: 3 likes shows the label with " (3)" in the primary color; 0 likes shows
                // the bare label in the inactive color.
                if (item.likes > 0) {
                    like.setText(likeText + " (" + item.likes + ")");
                    like.setTextColor(primaryColor);
                } else {
                    like.setText(likeText);
                    like.setTextColor(inactiveColor);
                }
                if (item.userId != null && item.userId.equals(currentUserId)) {
                    like.setClickable(false);
                } else {
                    like.setClickable(true);
                }

                // An Image model takes precedence over a plain imageUrl. Each path decides the
                // play badge from its own video flag.
                if (item.image != null) {
                    image_frame.setVisibility(View.VISIBLE);
                    if (item.image.isVideo) {
                        image_play.setVisibility(View.VISIBLE);
                    } else {
                        image_play.setVisibility(View.GONE);
                    }
                    loadImage(item.image, null, image);
                } else if (!Empty.isEmptyString(item.imageUrl)) {
                    image_frame.setVisibility(View.VISIBLE);
                    if (item.isVideo) {
                        image_play.setVisibility(View.VISIBLE);
                    } else {
                        image_play.setVisibility(View.GONE);
                    }

                    loadImageUrl(item.imageUrl, null, image);
                } else {
                    image_frame.setVisibility(View.GONE);
                    image_play.setVisibility(View.GONE);
                }

                // The flag is consumed on first bind, so the highlight flash runs only once.
                if (item.pendingBlink) {
                    item.pendingBlink = false;
                    blinkBackground(root);
                }
            }
        }

        /**
         * Inline comments carry their item; adapter rows look theirs up by position.
         */
        private StreamItem getItem() {
            if (item == null) {
                return getItemForHolder(this);
            } else {
                return item;
            }
        }

        @OnClick({R.id.name, R.id.root})
        void onRootClick(View view) {
            // Flat mode ignores these taps, and so do comments without a parentId.
            if (flatMode) {
                return;
            }
            StreamItem item = getItem();
            if (item == null || Empty.isEmptyString(item.parentId)) {
                return;
            }

            if (parent == null) {
                // search backwards for the item this comment belongs to
                String parentId = item.parentId;

                // Walks upward from this row to the parent. Example: a comment at 6 whose parent
                // is at 4 checks 5, matches at 4 and opens position 4; if nothing matches, ap ends
                // at -1 and nothing opens.
                int ap = getAdapterPosition();
                while (--ap >= 0) {
                    item = items.get(ap);
                    if (parentId.equals(item.id)) {
                        break;
                    }
                }
                if (ap < 0) {
                    return;
                }
                clickListener.onItemClick(view, item, ap);
            } else {
                // Inline comments open their top item and pass -1 because it has no row index
                // here.
                clickListener.onItemClick(view, parent, -1);
            }
        }

        @OnClick(R.id.like)
        void onLikeClick(View view) {
            dispatchLike(view, getItem());
        }

        @OnClick(R.id.dropdown)
        void onDropdownClick(View view) {
            clickListener.onDropdownClick(view, getItem());
        }

        @OnClick(R.id.reply)
        void onReplyClick(View view) {
            dispatchComment(view, getItem());
        }

        @OnClick(R.id.show_more)
        void onShowMoreClick() {

            // Positions outside items are ignored, for example a tap arriving while the row is
            // being removed.
            int ap = getAdapterPosition();
            if (ap < 0 || ap > (items.size() - 1)) {
                return;
            }
            StreamItem item = items.get(ap);
            if (item == null) {
                return;
            }
            // remove the show-more row
            items.remove(ap);
            notifyItemRemoved(ap);
            // insert the remaining comments at that position
            StreamItem parent = item.parent;
            if (parent != null && !Empty.isEmptyList(parent.comments)) {
                // Example: preview count 3 with 5 comments keeps 2 in parent.comments. The
                // show-more row at 9 is removed, the 2 comments go to 9 and 10, ap ends at 11, and
                // the range notified is 11 - 2 = 9 with count 2.
                for (StreamItem comment : parent.comments) {
                    // A null summary means the comment text was never built, so it takes the
                    // show-more row's level first.
                    if (comment.summary == null) {
                        comment.commentLevel = item.commentLevel;
                        comment.buildCommentText();
                    }
                    items.add(ap, comment);
                    ap++;
                }
                notifyItemRangeInserted(ap - parent.comments.size(), parent.comments.size());
            }
        }

        @OnClick(R.id.image)
        void onImageClick(View view) {
            clickListener.onImageClick(view, getItem());
        }

        @OnClick(R.id.avatar)
        void onAvatarClick(View view) {
            openUser(view, getItem());
        }
    }

    /**
     * Null items are ignored. Logged-out users get the login check and the callback is not
     * reached.
     */
    protected void openUser(View view, StreamItem item) {
        if (item == null) {
            return;
        }
        if (requireLogin(view)) {
            return;
        }
        clickListener.onUserClick(view, item);
    }

    /**
     * Row for a shared item whose target may be a News model. News shares show a title and date
     * over the image; other targets hide them.
     */
    public class StreamsViewHolderShareNews extends BasicViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.image_overlay)
        View image_overlay;

        public StreamsViewHolderShareNews(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);

            // A height of 0 keeps the layout's own height. The overlay receives the same params
            // object, so both keep the same size.
            if (image != null && shareNewsImageHeight != 0) {
                ViewGroup.LayoutParams lp = image.getLayoutParams();
                if (lp.height != shareNewsImageHeight) {
                    lp.height = shareNewsImageHeight;
                    image.setLayoutParams(lp);
                    image_overlay.setLayoutParams(lp);
                }
            }
        }

        private void bindShareImage(StreamItem item) {
            if (image == null) {
                return;
            }

            // Shows and zooms the preview image only when a preview URL exists.
            if (item.image == null || Empty.isEmptyString(item.image.previewUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                glide.load(item.image.previewUrl).into(image);
                zoomy.register(image);
            }
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            super.bindDataAt(item, ap);
            bindShareImage(item);
            // Share rows always use the default action layout, with no target and no detail page.
            bindActions(item, false, false);
            BaseModel baseModel = (BaseModel) item.mTarget;

            if (baseModel instanceof News) {
                News news = (News) baseModel;
                title.setText(news.getTitle());
                date.setText(DateUtils.formatNewsDate(news, null, false, DateUtils.longDateFormat));
                image_overlay.setVisibility(View.VISIBLE);
                date.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                image_overlay.setVisibility(View.GONE);
                date.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for an item that groups several activities (childs). Up to two child thumbnails are
     * drawn beside the image, or between time and action bar, at positions measured by a layout
     * listener.
     */
    public class StreamsViewHolderDaily extends StreamsViewHolder {
        private StreamViewHolderBindable viewBindable;

        @BindView(R.id.daily1)
        CardView daily1;

        @BindView(R.id.daily2)
        FrameLayout daily2;

        @BindView(R.id.daily3)
        FrameLayout daily3;

        /**
         * One listener per holder. It reads this holder's views and the child list set on each
         * bind.
         */
        private StreamOnLayoutChangeListener layoutListener = new StreamOnLayoutChangeListener(this);

        public StreamsViewHolderDaily(ViewGroup parent) {
            // holderType 0 equals VIEW_TYPE_STREAM, so none of the photomission or workout paths
            // apply.
            super(parent, R.layout.view_item_home_screen_stream_daily, true, 0);
            viewBindable = createDailyBindable();
        }

        /**
         * The first child goes to daily2. A second child goes to daily3, otherwise daily3 is
         * hidden; children beyond two are not shown.
         */
        private void bindDailyItems(ArrayList<StreamItem> items, int startTop, int height) {
            if (items == null) {
                return;
            }
            StreamItem item = items.get(0);
            postDailyLayout(daily2, item, startTop, height);
            if (items.size() > 1) {
                item = items.get(1);
                postDailyLayout(daily3, item, startTop, height);
            } else {
                postDailyLayout(daily3, null, 0, 0);
            }
        }

        private void postDailyLayout(final FrameLayout daily, final StreamItem item, final int startTop, final int height) {
            // Posted because this is reached from onLayoutChange, so the views change after the
            // current layout pass rather than during it.
            daily.post(() -> bindDailyLayout(daily, item != null ? View.VISIBLE : View.GONE, item, height, startTop));
        }

        /**
         * Each thumbnail is 100px wide, placed at the end with the given top margin and height. It
         * is decoded at 32x32 and stretched with FIT_XY.
         */
        private void bindDailyLayout(FrameLayout daily, int visibility, StreamItem item, int height, int top) {
            daily.removeAllViews();

            daily.setVisibility(visibility);
            if (item != null && item.image != null) {
                ImageView image = new ImageView(daily.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, height);
                lp.gravity = Gravity.END;
                lp.topMargin = top;
                daily.addView(image, lp);

                glide.load(item.image.previewUrl).centerCrop().override(32, 32).into(image);
            }
        }

        @Override
        public void onUnbind() {
            super.onUnbind();
            if (image != null) {
                image.removeOnLayoutChangeListener(layoutListener);
            }
            time.removeOnLayoutChangeListener(layoutListener);
            if (like_share_count != null) {
                like_share_count.removeOnLayoutChangeListener(layoutListener);
            }
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            super.bindDataAt(item, ap);

            if (viewBindable != null) {
                viewBindable.bindItem(item, itemView);
            }

            // Stored before the listener is attached, so the first layout callback already sees
            // this item's children.
            layoutListener.setItems(item.childs);

            // The image anchors the thumbnails when visible; otherwise the time and action bar
            // views do. The other set is detached so that only one source triggers layouts.
            if (image != null && image.getVisibility() == View.VISIBLE) {
                image.addOnLayoutChangeListener(layoutListener);
                time.removeOnLayoutChangeListener(layoutListener);
                if (like_share_count != null) {
                    like_share_count.removeOnLayoutChangeListener(layoutListener);
                }
            } else {
                if (image != null) {
                    image.removeOnLayoutChangeListener(layoutListener);
                }
                time.addOnLayoutChangeListener(layoutListener);
                if (like_share_count != null) {
                    like_share_count.addOnLayoutChangeListener(layoutListener);
                }
            }
        }
    }

    /**
     * Static class holding an explicit holder reference rather than an inner-class link to the
     * adapter.
     */
    private static class StreamOnLayoutChangeListener implements View.OnLayoutChangeListener {
        private ArrayList<StreamItem> items;
        private StreamsViewHolderDaily holder;

        public StreamOnLayoutChangeListener(StreamsViewHolderDaily holder) {
            this.holder = holder;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Example: without an image, time bottom 120 and action bar top 300 give thumbnails at
            // top 120 with height 180. The >0 checks skip passes before those views are laid out.
            if (holder.image != null && holder.image.getVisibility() == View.VISIBLE) {
                holder.bindDailyItems(items, holder.image.getTop(), holder.image.getHeight());
            } else if (holder.like_share_count != null && holder.like_share_count.getTop() > 0
                    && holder.time.getBottom() > 0) {
                holder.bindDailyItems(items, holder.time.getBottom(), holder.like_share_count.getTop() - holder.time.getBottom());
            }
        }

        public void setItems(ArrayList<StreamItem> items) {
            this.items = items;
        }
    }

    /**
     * Row for a shared body check. The values come from the Bodycheck target and are drawn by
     * BodyscaleCircles.
     */
    public class StreamsViewHolderBodycheck extends BasicViewHolder {
        private BodyscaleCircles circles;

        public StreamsViewHolderBodycheck(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            // Unit labels are loaded once per adapter and shared by all bodycheck holders.
            circles = new BodyscaleCircles(itemView, getKgCapital(parent.getContext()), getKcalCapital(parent.getContext()), null);
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            super.bindDataAt(item, ap);
            bindActions(item, false, false);
            circles.updateValues((Bodycheck) item.mTarget);
        }
    }

    public class StreamsViewHolderRoutine extends StreamsViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;

        public StreamsViewHolderRoutine(ViewGroup parent) {
            super(parent, R.layout.view_item_home_screen_stream_routine, true, VIEW_TYPE_ROUTINE);
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            bindText(item);

            bindImage(this, item);

            if (item.image2 == null || Empty.isEmptyString(item.image2.previewUrl)) {
                icon.setVisibility(View.GONE);
            } else {
                // image2 is an optional small icon loaded with the shared request options; it is
                // hidden without a preview URL.
                glide.load(item.image2.previewUrl).apply(glideUtils.requestOptions).into(icon);
                icon.setVisibility(View.VISIBLE);
            }

            title.setText(item.nutritionIngredients);
        }
    }

    /**
     * Plain footer, used when hasFooter is false.
     */
    public static class StreamsViewHolderFooter extends RecyclerViewHolder {
        StreamsViewHolderFooter(ViewGroup parent) {
            super(parent, R.layout.view_item_home_screen_stream_footer, false);
        }
    }

    /**
     * Footer with a progress bar, used when hasFooter is true.
     */
    public static class StreamsViewHolderFooterSpace extends RecyclerViewHolder {

        @BindView(R.id.progress)
        ProgressBar progress;

        /**
         * onBindLoading sets pendingBlink on the footer item; the first bind here consumes it and
         * hides the progress.
         */
        public void hideProgressIfPending(StreamItem item) {
            if (item.pendingBlink) {
                item.pendingBlink = false;
                progress.setVisibility(View.GONE);
            }
        }

        StreamsViewHolderFooterSpace(ViewGroup parent) {
            super(parent, R.layout.view_item_home_screen_stream_footer_space, true);
        }
    }

    /**
     * Header row shown at position 0 in selectable mode. It displays the user's avatar and a
     * new-post entry point.
     */
    public class StreamsViewHolderHeader extends RecyclerViewHolderBindable<StreamItem> {
        public RoundedImageView avatar;

        public ViewGroup whatsOnYourMind;

        public StreamsViewHolderHeader(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId, false);
            avatar = itemView.findViewById(R.id.woym_avatar);
            whatsOnYourMind = itemView.findViewById(R.id.whats_on_your_mind);
            // A tap starts a new post with no item attached.
            whatsOnYourMind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onNewPostClick(v, null);
                }
            });
        }

        @Override
        public void bindData(StreamItem item) {
            // Ignores the item and shows the adapter's headerAvatarUrl.
            loadAvatar(headerAvatarUrl, avatar);
        }
    }


    /**
     * Base for the post-style rows. It binds author, text, save and type icon, and routes the
     * shared actions: like, comment, share, save, dropdown, image and user.
     */
    public class BasicViewHolder extends RecyclerViewHolderBindable<StreamItem> {
        @BindView(R.id.root)
        protected ViewGroup root;

        @BindView(R.id.avatar)
        protected ImageView avatar;

        @BindView(R.id.name)
        protected TextView name;

        @BindView(R.id.time)
        protected TextView time;

        @BindView(R.id.text)
        protected ExpandableTextView text;

        @BindView(R.id.image)
        protected ImageView image;

        @BindView(R.id.type)
        protected ImageView type;

        @BindView(R.id.like)
        protected TextView like;

        @BindView(R.id.like_icon)
        protected TextView likeIcon;

        @BindView(R.id.comment)
        protected TextView comment;

        @BindView(R.id.comments_count)
        protected TextView commentsCount;

        @BindView(R.id.share)
        protected TextView share;

        @BindView(R.id.save)
        protected ImageView save;

        @BindView(R.id.like_share_count)
        protected ViewGroup like_share_count;

        @BindView(R.id.comment_space)
        protected Space share_space, comment_space;

        // the currently bound item
        protected StreamItem item;

        public BasicViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            this(parent, layoutId, true);
        }

        /**
         * Reads adapter colors and flags at creation, so later changes reach only holders created
         * afterwards.
         */
        public BasicViewHolder(ViewGroup parent, @LayoutRes int layoutId, boolean destroyCirclesOnUnbind) {
            super(parent, layoutId, destroyCirclesOnUnbind);
            if (text != null) {
                text.setExpandedTextColor(commentTextColor);
                if (footerSpaceEnabled) {
                    text.setToggleCallback(this::notifyHeight);
                }
            }
            tintViews(this.like, this.share, this.comment);
            if (type != null) {
                ViewCompat.setBackgroundTintList(type, streamPrimaryTint);
            }
        }

        /**
         * Example: a measured height of 400px and a delta of 120 reports 520px.
         */
        private void notifyHeight(int heightDelta) {
            int height = LayoutUtils.measureHeight(itemView);
            clickListener.onTextHeightChanged(height + heightDelta);
        }

        /**
         * Only TextViewTintDrawable views get their drawables tinted; other view types are passed
         * over.
         */
        private void tintViews(View... views) {
            for (View v : views) {
                if (v instanceof TextViewTintDrawable) {
                    ((TextViewTintDrawable) v).setDrawablesTint(streamPrimaryColor);
                }
            }
        }

        @Override
        public void bindDataAt(StreamItem item, int ap) {
            bindText(item);
            bindSaveIcon(item);
            bindTypeIcon(item);
        }

        @OnClick({R.id.text, R.id.root, R.id.comments})
        @Optional
        void onRootClick(View view) {
            if (!flatMode) {
                clickListener.onItemClick(view, item, getAdapterPosition());
            }
        }

        protected void bindText(StreamItem item) {
            // Keeps the item for the click handlers. It is set here rather than in bindDataAt
            // because subclasses such as the routine row call bindText directly.
            this.item = item;
            if (text != null) {
                // By Java precedence this reads isNutrition || (comment empty && commentSpanned
                // empty), so nutrition items always hide the text and the others hide it only when
                // both texts are empty.
                if (item.isNutrition || Empty.isEmptyString(item.comment) && Empty.isEmptyText(item.commentSpanned)) {
                    text.setVisibility(View.GONE);
                } else {
                    text.setVisibility(View.VISIBLE);
                    if (item.commentSpanned != null) {
                        // Without showLongText the layout's line limit stays and the expandable
                        // text handles collapsing.
                        if (showLongText) {
                            text.setMaxLines(Integer.MAX_VALUE);
                        }
                        text.setExpandedText(item.commentSpanned);
                        text.setMovementMethod(LinkTouchMovementMethod.getInstance());
                    } else {
                        text.setExpandedText(item.comment);
                    }
                }
            }
            // A built summary replaces the plain user name, with links enabled; share items show
            // it in the regular weight.
            if (item.summary != null) {
                if (item.type == ActivityType.SHARE) {
                    name.setTypeface(Typeface.DEFAULT);
                } else {
                    name.setTypeface(Typeface.DEFAULT_BOLD);
                }
                name.setText(item.summary);
                name.setMovementMethod(LinkTouchMovementMethod.getInstance());
            } else {
                name.setText(item.userName);
                name.setTypeface(Typeface.DEFAULT_BOLD);
            }

            time.setText(item.date);
            // Load avatar
            loadAvatar(item.userAvatar, avatar);
        }

        private void bindSaveIcon(StreamItem item) {
            if (save == null) {
                return;
            }

            if (item.isSaved) {
                save.setImageResource(R.drawable.ic_bookmark);
            } else {
                save.setImageResource(R.drawable.ic_bookmark_outline);
            }
        }

        /**
         * Each icon getter loads its drawable on first use and caches it on the adapter, so all
         * holders reuse one drawable.
         */
        private Drawable getRuntasticIcon() {
            if (runtasticIcon == null) {
                runtasticIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_runtastic);
            }
            return runtasticIcon;
        }

        private Drawable getGoogleFitIcon() {
            if (googleFitIcon == null) {
                googleFitIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_google_fit);
            }
            return googleFitIcon;
        }

        private Drawable getAppleIcon() {
            if (appleIcon == null) {
                appleIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_apple);
            }
            return appleIcon;
        }

        private Drawable getLivestreamIcon() {
            if (livestreamIcon == null) {
                livestreamIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_livestream);
            }
            return livestreamIcon;
        }

        private Drawable getGeneralIcon() {
            if (generalIcon == null) {
                generalIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_general);
            }
            return generalIcon;
        }

        private Drawable getNutritionIcon() {
            if (nutritionIcon == null) {
                nutritionIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_nutrition);
            }
            return nutritionIcon;
        }

        private Drawable getTrophyIcon() {
            if (trophyIcon == null) {
                trophyIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_trophy_20);
            }
            return trophyIcon;
        }

        private Drawable getWorkoutIcon() {
            if (workoutIcon == null) {
                workoutIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_stream_workout);
            }
            return workoutIcon;
        }

        private Drawable getShareIcon() {
            if (shareIcon == null) {
                shareIcon = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_share);
            }
            return shareIcon;
        }


        /**
         * Precedence: an import source (itemType) first, then livestream, then the activity type.
         * A null type gets the general icon.
         */
        protected void bindTypeIcon(StreamItem item) {
            if (type == null) {
                return;
            }

            if (item.itemType != null) {
                switch (item.itemType) {
                    case import_runtastic:
                        type.setImageDrawable(getRuntasticIcon());
                        break;
                    case import_gfit:
                        type.setImageDrawable(getGoogleFitIcon());
                        break;
                    case import_hkit:
                        type.setImageDrawable(getAppleIcon());
                        break;
                    default:
                        type.setImageDrawable(getWorkoutIcon());
                        break;
                }
            } else {
                if (item.isSourceLivestream) {
                    type.setImageDrawable(getLivestreamIcon());
                } else {
                    if (item.type == null) {
                        type.setImageDrawable(getGeneralIcon());
                        return;
                    }
                    switch (item.type) {
                        case WORKOUT:
                            type.setImageDrawable(getWorkoutIcon());
                            break;
                        case MEAL:
                            type.setImageDrawable(getNutritionIcon());
                            break;
                        case PHOTOMISSION:
                            type.setImageDrawable(getTrophyIcon());
                            break;
                        case SHARE:
                            type.setImageDrawable(getShareIcon());
                            break;
                        // Attending a photomission shows the trophy; other attend targets get the
                        // general icon.
                        case ATTEND:
                            if (item.mTarget instanceof Photomission) {
                                type.setImageDrawable(getTrophyIcon());
                            } else {
                                type.setImageDrawable(getGeneralIcon());
                            }
                            break;
                        default:
                            type.setImageDrawable(getGeneralIcon());
                            break;
                    }
                }
            }
        }

        /**
         * Three layouts: hideActions shows only like icon and counts; targeted items hide share
         * and like icon, with share_space shown only when no detail page is allowed; everything
         * else shows the full action bar.
         */
        protected void bindActions(StreamItem item, boolean hasTarget, boolean detailAllowed) {
            if (hideActions) {
                // hide share, show likeIcon + commentsCount
                hideView(like_share_count);
                showView(commentsCount);
                showView(likeIcon);
                bindCounts(item);
            } else if (hasTarget) {
                hideView(share);
                hideView(likeIcon);
                if (detailAllowed) {
                    hideView(share_space);
                } else {
                    showView(share_space);
                }
            } else {
                // The like weight is reset to 0 while the action bar exists, so the like button no
                // longer takes weighted space in the LinearLayout.
                if (like != null) {
                    like.setText(R.string.like);
                    if (like_share_count != null) {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) like.getLayoutParams();
                        param.weight = 0;
                        like.setLayoutParams(param);
                    }
                }
                if (comment != null) {
                    comment.setText(R.string.comment);
                }
                showView(comment);
                showView(like);
                showView(share);
                showView(like_share_count);
                showView(comment_space);
                showView(share_space);

                bindCounts(item);

                // Owners cannot like or comment on their own posts; the views stay visible but not
                // clickable.
                if (item.userId != null && item.userId.equals(currentUserId)) {
                    if (like != null) {
                        like.setClickable(false);
                    }
                    if (comment != null) {
                        comment.setClickable(false);
                    }
                } else {
                    if (like != null) {
                        like.setClickable(true);
                    }
                    if (comment != null) {
                        comment.setClickable(true);
                    }
                }
            }
        }

        /**
         * Counts are shown with a leading space. commentsShares is a text prepared on the item.
         */
        protected void bindCounts(StreamItem item) {
            if (likeIcon != null) {
                likeIcon.setText(" " + item.likes);
                setLikeIcon(like, likeIcon, item);
            }

            if (commentsCount != null) {
                commentsCount.setVisibility(View.VISIBLE);
                commentsCount.setText(item.commentsShares);
            }
        }

        @OnClick(R.id.dropdown)
        @Optional
        void onDropdownClick(View view) {
            clickListener.onDropdownClick(view, item);
        }

        @OnClick(R.id.share)
        @Optional
        void onShareClick(View view) {
            clickListener.onShareClick(view, item);
        }

        @OnClick(R.id.comment)
        @Optional
        void onCommentClick(View view) {
            dispatchComment(view, item);
        }

        @OnClick(R.id.like)
        @Optional
        void onLikeClick(View view) {
            dispatchLike(view, item);
        }

        @OnClick(R.id.save)
        @Optional
        void onSaveClick() {
            clickListener.onSaveClick(item);
        }

        /**
         * Outside flat mode, the item click comes first and the image callback runs only if
         * onItemClick returns false.
         */
        @OnClick(R.id.image)
        @Optional
        void onImageClick(View view) {
            if (flatMode) {
                clickListener.onImageClick(view, item);
            } else {
                if (!clickListener.onItemClick(view, item, getAdapterPosition())) {
                    clickListener.onImageClick(view, item);
                }
            }
        }

        @OnClick({R.id.avatar, R.id.name})
        void onUserClick(View v) {
            openUser(v, item);
        }

    }

    /**
     * All avatars go through glideUtils with the adapter's RequestManager.
     */
    protected void loadAvatar(String url, ImageView avatar) {
        glideUtils.loadSimple(glide, url, avatar);
    }

    /**
     * Returns true when the user is logged out, and then asks a BaseActivity context to check
     * authentication. Callers stop at true, so the click callback never runs for logged-out users.
     */
    private boolean requireLogin(View view) {
        if (!isAuthenticated()) {
            Context ctx = view.getContext();
            if (ctx instanceof BaseActivity) {
                ((BaseActivity) ctx).checkAuthenticated();
            }
            return true;
        }
        return false;
    }

    private void dispatchComment(View view, StreamItem item) {
        if (requireLogin(view)) {
            return;
        }

        clickListener.onCommentClick(view, item, false);
    }

    private void dispatchLike(View view, StreamItem item) {
        if (requireLogin(view)) {
            return;
        }

        clickListener.onLikeClick(view, item);
    }

    /**
     * Comment images use the bounded comment size. Stream images record URL→holder so that the
     * listener can hide video controls on failure, and a holder without an image view is skipped.
     */
    private void loadImage(Image image, StreamsViewHolder holder, ImageView imageView) {
        // with a holder the image may be a video thumbnail -> the listener handles failures, see onLoadFailed()
        if (holder != null) {
            if (holder.image == null) {
                return;
            }
            imageLoadListener.holders.put(image.previewUrl, holder);

            glide.load(image.previewUrl).listener(imageLoadListener).override(screenWidth, Integer.MIN_VALUE).into(holder.image);
        } else if (imageView != null) {
            glide.load(image.previewUrl).override(imageWidth, commentImageMaxHeight).into(imageView);
        }
    }

    /**
     * Same two paths as loadImage, but for a raw URL instead of an Image model.
     */
    @Deprecated
    private void loadImageUrl(String url, StreamsViewHolder holder, ImageView imageView) {
        if (holder == null) {
            glide.load(url).override(imageWidth, commentImageMaxHeight).into(imageView);
        } else {
            if (holder.image == null) {
                return;
            }
            imageLoadListener.holders.put(url, holder);
            glide.load(url).listener(imageLoadListener).override(screenWidth, Integer.MIN_VALUE).into(holder.image);
        }
    }

    private boolean isAuthenticated() {
        // Cached after the first read, so later login changes are not seen unless authenticated is
        // reset. A missing prefs returns false without caching.
        if (authenticated == null) {
            if (prefs == null) {
                return false;
            }
            authenticated = prefs.isAuthenticated();
        }
        return authenticated;
    }

    /**
     * Pulls every comment row out of items and groups it by parent id, using parent.id when
     * parentId is null; a key can be null. No notify call is made here, so the caller must
     * refresh.
     */
    public void collectPendingComments() {
        if (Empty.isEmptyList(items)) {
            return;
        }
        pendingComments = new HashMap<>();
        Iterator<StreamItem> it = items.iterator();
        while (it.hasNext()) {
            StreamItem item = it.next();
            if (item.isComment) {
                String parentId = item.parentId;
                if (parentId == null && item.parent != null) {
                    parentId = item.parent.id;
                }
                ArrayList<StreamItem> list = pendingComments.get(parentId);
                if (list == null) {
                    list = new ArrayList<>();
                    pendingComments.put(parentId, list);
                }
                list.add(item);
                it.remove();
            }
        }
    }

    /**
     * Puts the groups back after their parents. ListIterator.add inserts after the current
     * element, so the comments keep their order and the loop never meets them as parents. Groups
     * whose parent is gone stay in the map; no notify is sent.
     */
    public void insertPendingComments() {
        if (Empty.isEmptyMap(pendingComments)) {
            return;
        }
        ListIterator<StreamItem> it = items.listIterator();
        while (it.hasNext()) {
            StreamItem item = it.next();
            if (item.isComment) {
                continue;
            }
            ArrayList<StreamItem> list = pendingComments.remove(item.id);
            if (list != null) {
                for (StreamItem lc : list) {
                    it.add(lc);
                }

                if (Empty.isEmptyMap(pendingComments)) {
                    break;
                }
            }
        }
    }

    /**
     * Inserts loaded comments below their items. In flat mode only the first comments are shown
     * and a show-more row is added for the rest; nested items keep their comments inside.
     */
    public void insertLoadedComments(HashMap<String, ArrayList<StreamItem>> loaded) {
        if (Empty.isEmptyList(items) || Empty.isEmptyMap(loaded)) {
            return;
        }

        // skip the header
        int offset = selectable ? 1 : 0;

        Iterator<Map.Entry<String, ArrayList<StreamItem>>> it = loaded.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<String, ArrayList<StreamItem>> entry = it.next();
            // Each loaded entry is matched against items up to the footer; show-more rows and
            // items without an id are skipped.
            for (int i = offset; i < items.size(); i++) {

                StreamItem item = items.get(i);
                if (item.viewType == VIEW_TYPE_FOOTER) {
                    break;
                }

                if (item.viewType == VIEW_TYPE_COMMENT_LOADER || item.id == null) {
                    continue;
                }

                if (item.id.equals(entry.getKey())) {
                    item.commentsLoaded = true;

                    ArrayList<StreamItem> comments = entry.getValue();
                    int nextIndex = i + 1;

                    // replies to a comment appear one level deeper
                    int commentLevel = item.isComment ? (item.commentLevel + 1) : 0;
                    // Example in flat mode with preview 3 and 5 comments: comments 0–2 become rows
                    // at i+1..i+3, comments 3–4 go into item.comments, a show-more row follows,
                    // and 3 + 1 rows are notified.
                    int added = comments.size();
                    // Items with childs are handled as nested even when commentsNested is false,
                    // because their comments are drawn inside the row.
                    boolean handleAsNested = commentsNested || !Empty.isEmptyList(item.childs);

                    boolean createShowMore = false;
                    if (added > commentsPreviewCount) {
                        item.comments = new ArrayList<>(added - commentsPreviewCount);
                        createShowMore = true;
                    }
                    for (int c = 0; c < added; c++) {
                        StreamItem comment = comments.get(c);

                        // In nested handling every comment goes into item.comments; otherwise only
                        // those past the preview count do, and they keep their text unbuilt until
                        // show-more or getChildComments builds it.
                        if (handleAsNested || c >= commentsPreviewCount) {
                            if (item.comments == null) {
                                item.comments = new ArrayList<>();
                            }

                            if (commentsNested || handleAsNested) {
                                comment.buildCommentText();
                            }
                            item.comments.add(comment);
                        } else {
                            comment.commentLevel = commentLevel;
                            comment.buildCommentText();
                            // Pre-increment puts each comment directly after the previous one, so
                            // i ends on the last inserted row.
                            items.add(++i, comment);
                        }
                    }

                    if (!commentsNested && !handleAsNested) {
                        if (createShowMore) {
                            // show-more row for the remaining comments
                            StreamItem loadMore = new StreamItem(VIEW_TYPE_COMMENT_LOADER);
                            loadMore.isComment = true;
                            loadMore.parent = item;
                            loadMore.commentLevel = commentLevel;
                            items.add(++i, loadMore);
                        }
                        notifyItemRangeInserted(nextIndex, Math.min(added, commentsPreviewCount) + (createShowMore ? 1 : 0));
                    } else {
                        // child or nested mode -> comments inside activity
                        notifyItemChanged(nextIndex - 1);
                    }
                    // Matched entries leave the map; whatever remains belongs to comments deeper
                    // in the tree and is handled by the pass below.
                    it.remove();
                    break;
                }
            }
        }

        // in case some comments are children of comments
        if (!loaded.isEmpty()) {
            // Second pass for the remaining entries, covering only items with childs and inline
            // comments; flat mode skips it.
            for (int i = 0; i < items.size(); i++) {

                StreamItem item = items.get(i);
                if (item.viewType == VIEW_TYPE_FOOTER) {
                    break;
                }

                if (item.viewType == VIEW_TYPE_COMMENT_LOADER || item.id == null || flatMode) {
                    continue;
                }

                if (!Empty.isEmptyList(item.childs) && !Empty.isEmptyList(item.comments)) {
                    attachPendingComments(item.comments, loaded, 1, i);
                }
            }
        }
    }

    /**
     * Hook for the type of ordinary rows; here every such row is a plain stream row.
     */
    protected int getCustomViewType(StreamItem item) {
        return VIEW_TYPE_STREAM;
    }

    /**
     * Attaches loaded comments to the nested comments they reply to.
     */
    private void attachPendingComments(List<StreamItem> items, HashMap<String, ArrayList<StreamItem>> loaded, int level, int activity_ap) {
        // Depth first: a comment with replies is searched further, while a comment without replies
        // may receive a loaded list, at the current level. The whole parent row is refreshed
        // afterwards.
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (item.viewType == VIEW_TYPE_COMMENT_LOADER || item.id == null) {
                continue;
            }

            if (!Empty.isEmptyList(item.comments)) {
                attachPendingComments(item.comments, loaded, level + 1, activity_ap);
            } else {
                ArrayList<StreamItem> list = loaded.get(item.id);
                if (list != null) {
                    if (item.comments == null) {
                        item.comments = new ArrayList<>();
                    }

                    for (StreamItem comment : list) {
                        comment.commentLevel = level;
                        comment.buildCommentText();
                        item.comments.add(comment);
                    }
                    notifyItemChanged(activity_ap);
                }
            }
        }
    }

    /**
     * Adds an item. With moveTransactionsOnTop the item is put on top; an item with childs
     * replaces the existing item that shares one of its child ids.
     */
    @Override
    public void addItemWithPosition(StreamItem item, boolean moveTransactionsOnTop) {
        if (items == null) {
            items = new ArrayList<>();
            items.add(item);
            notifyDataSetChanged();
        } else {
            if (moveTransactionsOnTop) {
                // The new item goes below the header placeholder when selectable is set.
                int start = selectable ? 1 : 0;
                // with childs we look for the item that contains one of them
                if (!Empty.isEmptyList(item.childs)) {
                    // The ids of the new item's children are collected so that an existing row
                    // sharing any of them can be replaced.
                    HashSet<String> ids = new HashSet<>(item.childs.size());
                    for (StreamItem child : item.childs) {
                        ids.add(child.id);
                    }
                    for (int where = start; where < items.size(); where++) {
                        StreamItem exists = items.get(where);
                        String id = exists.id;
                        if (id != null && ids.contains(id)) {
                            item.copyChilds(exists);
                            // If the match already sits at the top, it is replaced in place.
                            if (where == start) {
                                items.set(where, item);
                                notifyItemChanged(where);
                            } else {
                                items.add(start, item);
                                notifyItemInserted(start);
                                // Example: start 0 with the match at 3 and its comment rows at 4
                                // and 5. After the insert the match is at 4 and the comments at 5
                                // and 6, commentsCount reaches 3, the match and both comments are
                                // removed from row 4, and rows 4..6 are reported removed.
                                int commentsCount = 1, i = where + 2;
                                for (; i < items.size(); i++) {
                                    StreamItem next = items.get(i);
                                    if (next.isComment && exists.id.equals(next.parentId)) {
                                        commentsCount++;
                                    } else {
                                        break;
                                    }
                                }
                                items.remove(where + 1);
                                if (commentsCount > 1) {
                                    if (exists.comments == null) {
                                        exists.comments = new ArrayList<>();
                                    }
                                    for (i = 1; i < commentsCount; i++) {
                                        // The removed comment rows are kept in exists.comments
                                        // rather than discarded.
                                        exists.comments.add(items.remove(where + 1));
                                    }
                                }
                                notifyItemRangeRemoved(where + 1, commentsCount);
                            }
                            return;
                        }
                    }
                    // No existing row shares a child id, so the grouped item is simply added at
                    // the top.
                    items.add(start, item);
                    notifyItemInserted(start);
                } else {
                    items.add(start, item);
                    notifyItemInserted(start);
                }
            } else {
                super.addItemWithPosition(item, moveTransactionsOnTop);
            }

        }
    }

    /**
     * Replaces each row whose id matches an update, then removes that update from the caller's
     * list; unmatched updates stay in it.
     */
    public void updateItems(List<StreamItem> updates) {
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);

            Iterator<StreamItem> it = updates.iterator();
            while (it.hasNext()) {
                StreamItem add = it.next();

                if (add.id.equals(item.id)) {
                    items.set(i, add);
                    notifyItemChanged(i);

                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Replaces existing item determined by id
     */
    public void replaceItem(StreamItem replacement) {
        if (Empty.isEmptyList(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            String id = item.id;
            if (id != null) {
                if (id.equals(replacement.id)) {
                    items.set(i, replacement);
                    notifyItemChanged(i);
                    return;
                } else if (!Empty.isEmptyList(item.comments) && replaceComment(item.comments, replacement, i)) {
                    return;
                }
            }
        }
    }

    /**
     * Tries to find replacement in the list of comments recursively.
     *
     * @param list        list of next level comments
     * @param replacement activity to find and replace
     * @param position    adapter position
     */
    private boolean replaceComment(List<StreamItem> list, StreamItem replacement, int position) {
        if (Empty.isEmptyList(list)) {
            return false;
        }

        String id = replacement.id;

        for (int i = 0; i < list.size(); i++) {
            StreamItem item = list.get(i);
            String itemId = item.id;
            if (itemId == null) {
                continue;
            }
            if (position < 0) {
                position = i;
            }
            if (itemId.equals(id)) {
                list.set(i, replacement);
                notifyItemChanged(position);
                return true;
            }

            if (replaceComment(item.comments, replacement, position)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Finds the item or comment with the id of the given item and updates it from the activity.
     */
    public void updateFromActivity(UserActivity activity, StreamItem item) {
        if (Empty.isEmptyList(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem existing = items.get(i);
            String id = existing.id;
            if (id != null) {
                if (id.equals(item.id)) {
                    applyActivityImages(existing, activity, i);
                    return;
                }
                if (!Empty.isEmptyList(existing.comments) && updateCommentFromActivity(existing.comments, activity, item, i)) {
                    return;
                }
            }
        }
    }

    private void applyActivityImages(StreamItem item, UserActivity activity, int position) {
        // Rebuilds the text. The first activity image then replaces any previous media, clears the
        // broken-video flag and nulls the URL-based fields so that bindImage uses the new Image.
        item.buildCommentText();
        if (!Empty.isEmptyList(activity.images)) {
            item.image = activity.images.get(0);
            item.isVideo = item.image.isVideo;
            item.isVideoBroken = false;
            item.imageUrl = null;
            item.cloudinaryId = null;
            item.cloudinaryName = null;
        }
        notifyItemChanged(position);
    }

    /**
     * Depth-first twin of replaceComment that refreshes the containing row at position.
     */
    private boolean updateCommentFromActivity(List<StreamItem> list, UserActivity activity, StreamItem item, int position) {
        if (Empty.isEmptyList(list)) {
            return false;
        }

        String id = item.id;

        for (int i = 0; i < list.size(); i++) {
            StreamItem comment = list.get(i);
            String commentId = comment.id;
            if (commentId == null) {
                continue;
            }
            if (commentId.equals(id)) {
                applyActivityImages(comment, activity, position);
                return true;
            }
            if (updateCommentFromActivity(comment.comments, activity, item, position)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inserts a posted comment below its parent item.
     */
    public void addComment(StreamItem item, StreamItem comment, boolean asReplyToItem) {
        if (items == null) {
            return;
        }

        String itemId;
        // A reply to an item targets item.parentId. Otherwise comment.id is the target, and in the
        // non-nested branch below that row is removed.
        if (asReplyToItem) {
            itemId = item.parentId;
        } else {
            itemId = comment.id;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem activity = items.get(i);
            String id = activity.id;
            if (id == null) {
                continue;
            }

            if (id.equals(itemId)) {
                // Nested mode adds the comment to the target's comments and refreshes the row.
                // Replying to a comment puts it one level deeper; replying to a top item raises
                // that item's comment count instead.
                if (commentsNested) {
                    if (activity.isComment) {
                        comment.commentLevel = activity.commentLevel + 1;
                    } else {
                        activity.commentsCount++;
                        activity.setCommentsSharesCount();
                    }
                    if (activity.comments == null) {
                        activity.comments = new ArrayList<>();
                    }
                    comment.buildCommentText();
                    comment.parent = activity;

                    activity.comments.add(comment);
                    notifyItemChanged(i);
                } else {
                    if (asReplyToItem) {
                        if (activity.isComment) {
                            comment.commentLevel = activity.commentLevel + 1;
                        } else {
                            activity.commentsCount++;
                            activity.setCommentsSharesCount();
                            // Top-level items with childs keep their comments inside the row, so
                            // the comment is added there and no row is inserted.
                            if (flatMode || Empty.isEmptyList(activity.childs)) {
                                notifyItemChanged(i);
                            } else {
                                addChildComment(activity, comment, 0, i);
                                return;
                            }
                        }

                        // Example: a reply to a level-0 comment gets level 1. Following rows at
                        // level 1 and 1 are refused, and a level-0 row accepts, so the reply goes
                        // in after its siblings.
                        for (int z = i + 1; z < items.size(); z++) {
                            StreamItem next = items.get(z);
                            if (next.id == null) {
                                continue;
                            }
                            if (insertCommentAt(z, next, comment)) {
                                return;
                            }
                        }

                        // insert at the end of the activity
                        insertCommentAt(items.size(), items.get(i), comment);
                    } else {
                        items.remove(i);
                        notifyItemRemoved(i);
                    }
                    return;
                }
            } else if (addCommentToParent(itemId, activity.comments, comment, 1, i)) {
                return;
            }
        }
    }

    /**
     * Recursive search of the nested comments; the level grows by one per depth and sets the new
     * comment's level.
     */
    private boolean addCommentToParent(String parentId, ArrayList<StreamItem> comments, StreamItem comment, int level, int activity_ap) {
        // search nested inside comments
        if (Empty.isEmptyList(comments)) {
            return false;
        }
        for (StreamItem c : comments) {
            if (c.id == null) {
                continue;
            }

            if (c.id.equals(parentId)) {
                addChildComment(c, comment, level, activity_ap);
                return true;
            }

            if (addCommentToParent(parentId, c.comments, comment, level + 1, activity_ap)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Refuses a position whose row is a comment at the same or deeper level than the new one.
     * Non-comment rows always accept.
     */
    private boolean insertCommentAt(int pos, StreamItem item, StreamItem comment) {

        if (item.isComment) {
            if (item.commentLevel >= comment.commentLevel) {
                return false;
            }
        }

        comment.buildCommentText();
        items.add(pos, comment);
        notifyItemInserted(pos);
        return true;
    }

    /**
     * Levels in nested lists count from 1 under the row, or 0 when added directly to a top item.
     * The whole parent row is refreshed afterwards.
     */
    private void addChildComment(StreamItem parent, StreamItem comment, int level, int activity_ap) {
        if (parent.comments == null) {
            parent.comments = new ArrayList<>();
        }
        comment.commentLevel = level;
        comment.buildCommentText();
        parent.comments.add(comment);
        notifyItemChanged(activity_ap);
    }

    /**
     * Shows the liked or unliked drawable on the like button; without a like button nothing
     * changes.
     */
    protected void setLikeIcon(TextView like, TextView likeIcon, StreamItem item) {
        if (like == null) {
            return;
        }

        like.setCompoundDrawables(item.isLiked ? likedDrawable : unlikedDrawable, null, null, null);
    }


    public void removeItemById(String id) {
        if (Empty.isEmptyString(id)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (id.equals(item.id)) {
                // Flags the item and pauses the player so that a video still bound to the removed
                // row stops. Only the first row with that id is removed.
                items.remove(i);
                item.updatingVideoInProgress = true;

                pauseVideo();

                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Removes a row by id together with its comment rows, or removes a nested comment. An item
     * with childs is not removed but replaced by its first child.
     */
    public void removeItemTree(String id, boolean hasParent, int level) {
        if (id == null || Empty.isEmptyList(items)) {
            return;
        }

        Iterator<StreamItem> it = items.iterator();
        int ap = -1;
        while (it.hasNext()) {
            StreamItem item = it.next();
            ap++;
            if (item.id == null) {
                continue;
            }

            if (id.equals(item.id)) {
                if (!Empty.isEmptyList(item.childs)) {
                    // the first child takes the place of the removed item and keeps the other children
                    StreamItem first = item.childs.remove(0);
                    if (item.childs.size() > 0) {
                        first.childs = item.childs;
                    }
                    items.set(ap, first);
                    notifyItemChanged(ap);
                    // In flat mode the promoted child may also exist as the next row; that
                    // duplicate is dropped.
                    if (flatMode && it.hasNext()) {
                        // remove the following row of the same item
                        String nextId = it.next().id;
                        if (nextId != null && nextId.equals(first.id)) {
                            it.remove();
                            notifyItemRemoved(ap + 1);
                        }
                    }
                    return;
                } else {
                    it.remove();

                    int removed = 1;
                    // remove also its comments
                    while (it.hasNext()) {
                        item = it.next();
                        if (hasParent) {
                            // remove all comments below that level
                            if (item.commentLevel <= level) {
                                break;
                            }
                            it.remove();
                        } else {
                            if (!item.isComment) {
                                break;
                            }
                            it.remove();
                        }
                        removed++;
                    }
                    notifyItemRangeRemoved(ap, removed);

                    return;
                }
            } else if (!Empty.isEmptyList(item.comments) && removeCommentRecursive(id, item.comments, ap)) {
                return;
            }

            // In flat mode a matching child is also dropped from each grouped item's childs while
            // the scan goes on.
            if (flatMode && !Empty.isEmptyList(item.childs)) {
                for (StreamItem child : item.childs) {
                    if (child.id != null && child.id.equals(id)) {
                        item.childs.remove(child);
                        break;
                    }
                }
            }
        }
    }

    /**
     * @return true if removed
     */
    private boolean removeCommentRecursive(String id, ArrayList<StreamItem> list, int ap) {
        if (Empty.isEmptyList(list)) {
            return false;
        }

        for (StreamItem item : list) {
            if (item.id != null && item.id.equals(id)) {
                list.remove(item);
                notifyItemChanged(ap);
                return true;
            }
            if (removeCommentRecursive(id, item.comments, ap)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The animated value is an ARGB int produced by the evaluator.
     */
    private static void setBlinkColor(View v, ValueAnimator anim) {
        v.setBackgroundColor((Integer) anim.getAnimatedValue());
    }

    /**
     * Fades the background from white to light grey, waits 300ms, then fades back. The ARGB
     * evaluator interpolates each channel separately instead of the raw int value.
     */
    private void blinkBackground(final View v) {
        ValueAnimator.AnimatorUpdateListener listener = animation -> setBlinkColor(v, animation);

        ValueAnimator white2grey = ValueAnimator.ofInt(Color.WHITE, 0xFFCCCCCC);
        white2grey.setEvaluator(ArgbEvaluatorCompat.getInstance());
        white2grey.addUpdateListener(listener);

        ValueAnimator grey2white = ValueAnimator.ofInt(0xFFCCCCCC, Color.WHITE);
        grey2white.setEvaluator(ArgbEvaluatorCompat.getInstance());
        grey2white.addUpdateListener(listener);
        grey2white.setStartDelay(300);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(white2grey, grey2white);
        set.start();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // The header flag drops when loading ends, so later appends stop adding a footer unless
        // hasFooter is set.
        if (!loading) {
            hasHeader = false;
        }
    }

    @Override
    protected void onBindLoading(StreamItem item) {
        // The flag is consumed by the footer-space holder, which hides its progress, and by
        // comment rows, which flash once.
        item.pendingBlink = true;
    }

    /**
     * Adds items to the list.
     */
    @Override
    public void appendItemsFlag(List<StreamItem> items, boolean fromPush) {
        // if items was null, items will be created by appending
        if (this.items == null) {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
            return;
        }

        int count = this.items.size();

        // With a header or footer, the new items end with a footer: either one is appended to the
        // incoming list, which changes the caller's list, or the existing footer stays and the new
        // items go in before it. Example: 10 rows with the footer at 9 inserts at 9.
        if (hasHeader || hasFooter) {
            // add a footer if the list has none yet, else insert before the existing footer
            if (Empty.isEmptyList(this.items) || this.items.get(count - 1).viewType != VIEW_TYPE_FOOTER) {
                StreamItem footer = new StreamItem(VIEW_TYPE_FOOTER);
                items.add(footer);
            } else {
                count = this.items.size() - 1;
            }
        } else {
            // Without header or footer flags, a leftover footer is removed before appending.
            if (!Empty.isEmptyList(this.items) && this.items.get(count - 1).viewType == VIEW_TYPE_FOOTER) {
                this.items.remove(--count);
                notifyItemRemoved(count);
            }
        }

        if (!Empty.isEmptyList(items)) {
            this.items.addAll(count, items);
            notifyItemRangeInserted(count, items.size());
        }
    }

    /**
     * Replaces the row with the given id. On the saved page, an item that is no longer saved is
     * removed instead.
     */
    public void updateItem(String id, StreamItem item) {
        if (Empty.isEmptyString(id)) {
            return;
        }

        // If profile page in the bookmarks and the model doesn't have flag save we delete item.
        boolean removeFromSaved = profilePageType == ProfilePageType.MODE_SAVED && !item.isSaved;


        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).id)) {
                if (removeFromSaved) {
                    items.remove(i);
                    notifyItemRemoved(i);
                } else {
                    items.set(i, item);
                    notifyItemChanged(i);

                    // insert the comments below the item
                    if (!flatComments && Empty.isEmptyList(item.childs)) {
                        if (!Empty.isEmptyList(item.comments)) {
                            for (int c = 0; c < item.comments.size(); c++) {
                                items.add(i + c + 1, item.comments.get(c));
                            }
                            notifyItemRangeInserted(i + 1, item.comments.size());
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void setItems(List<StreamItem> items) {
        super.setItemsFlag(items, false);

        pendingComments = null;
        if (selectable) {
            // header on position 0
            insertPlaceholder(0, 1000);
        }
        if ((hasHeader || hasFooter) && !Empty.isEmptyList(this.items)) {
            int last = this.items.size() - 1;
            if (this.items.get(last).viewType != VIEW_TYPE_FOOTER) {
                this.items.add(new StreamItem(VIEW_TYPE_FOOTER));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Hook for daily rows; returning null skips the extra binding.
     */
    protected StreamViewHolderBindable createDailyBindable() {
        return null;
    }

    /**
     * Refreshes the row only when the saved flag really changes.
     */
    public void setSaved(String itemId, boolean saved) {
        if (Empty.isEmptyList(items) || Empty.isEmptyString(itemId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (itemId.equals(item.id)) {
                if (item.isSaved != saved) {
                    item.isSaved = saved;
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Updates the item in place from the edited post and flags it so that bindImage stops any
     * running video. Returns false when the activity id is missing or not found.
     */
    public boolean updateWoym(UserActivity ua, WOYM woym, ResourcesCache cache) {

        String itemId = woym.activityId;

        if (Empty.isEmptyString(itemId)) {
            return false;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (itemId.equals(item.id)) {

                item.update(ua, woym, cache);
                item.updatingVideoInProgress = true;

                pauseVideo();

                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public int findPositionByKey(String value) {
        if (items == null || Empty.isEmptyString(value)) {
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            StreamItem item = items.get(i);
            if (item == null || item.id == null) {
                continue;
            }

            if (item.id.equals(value)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Image flow: clear a pending video update, keep a playing video untouched, hide everything
     * when no media exists, otherwise load the image and then set up zoom or video controls.
     */
    protected void bindImage(StreamsViewHolder holder, StreamItem item) {
        if (holder.image == null) {
            return;
        }
        holder.imagePlay.setVisibility(View.INVISIBLE);

        if (item.updatingVideoInProgress) {
            item.updatingVideoInProgress = false;
            if (holder.playing) {
                holder.stopVideo();
            }
        }

        // Reloading the image now would disturb the video that is playing on this holder.
        if (item.allowPlayVideoOnStream() && holder.playing) {
            return;
        }

        if (Empty.isEmptyString(item.imageUrl) && item.image == null) {
            holder.image.setVisibility(View.GONE);
            holder.resetVideoViews();
            zoomy.unregister(holder.image);
            return;
        }

        holder.image.setVisibility(View.VISIBLE);

        if (item.image != null) {
            loadImage(item.image, holder, null);
        } else if (!Empty.isEmptyString(item.imageUrl)) {
            loadImageUrl(item.imageUrl, holder, null);
        }
        // Items that cannot play get pinch zoom and no video controls.
        if (!item.allowPlayVideoOnStream() || !item.hasImage()) {
            zoomy.register(holder.image);
            holder.resetVideoViews();
            return;
        }

        if (videoPlayer != null) {
            // do not play the video but show the play icon
            if (!videoPlayer.isPlayerReady()) {
                holder.imagePlay.setVisibility(View.VISIBLE);
                holder.imagePlay.setAlpha(1.0f);
                holder.imagePlay.setImageDrawable(videoPlayer.playIcon);
            }
        } else {
            holder.imagePlay.setVisibility(View.VISIBLE);
            holder.imagePlay.setAlpha(1.0f);
            if (videoIcon == null) {
                videoIcon = AppCompatResources.getDrawable(holder.imagePlay.getContext(), R.drawable.ic_play_circle);
            }
            holder.imagePlay.setImageDrawable(videoIcon);
        }

        if (holder.video != null) {
            if (holder.sound != null) {
                // Muted streams hide the sound button except for livestreams.
                if (muted && !item.isSourceLivestream) {
                    holder.sound.setVisibility(View.GONE);
                } else {
                    holder.sound.setVisibility(View.VISIBLE);
                }
            }
            if (fullscreenEnabled && holder.fullscreen != null) {
                holder.fullscreen.setVisibility(View.VISIBLE);
            }
            holder.updateSound();
        }
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, int pos, StreamItem item) {
        if (holder instanceof StreamsAdapter.StreamsViewHolderFooterSpace) {
            ((StreamsAdapter.StreamsViewHolderFooterSpace) holder).hideProgressIfPending(item);
        }
    }

    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        if (holder instanceof RecyclerViewHolderBindable) {
            ((RecyclerViewHolderBindable) holder).onUnbind();
        }
    }

    /**
     * Turns on flat mode and full-length text together.
     */
    public void setFlatMode() {
        this.showLongText = true;
        this.flatMode = true;
    }

    /**
     * Searches top-level rows and their direct childs, not nested comments.
     */
    public StreamItem findItemById(String id) {
        if (Empty.isEmptyList(items)) {
            return null;
        }
        StreamItem item;
        for (int i = 0, size = items.size(); i < size; i++) {
            item = items.get(i);
            if (item.id != null && item.id.equals(id)) {
                return item;
            }
            if (!Empty.isEmptyList(item.childs)) {
                for (StreamItem child : item.childs) {
                    if (child.id != null && child.id.equals(id)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    public void removeStreamItem(StreamItem item) {
        if (item == null) {
            return;
        }
        // A comment's level bounds which following rows count as its replies.
        removeItemTree(item.id, item.isComment, item.commentLevel);
    }

    @Override
    public int getItemViewType(int position) {
        if (selectable && position == 0) {
            return 1000;
        }

        StreamItem item = items.get(position);

        // check footer
        if (item.viewType == VIEW_TYPE_FOOTER) {
            return VIEW_TYPE_FOOTER;
        } else if (gridMode == 1) {
            return VIEW_TYPE_GRID;
        } else if (gridMode == 2) {
            return VIEW_TYPE_GRID_OLDSTYLE;
        } else if (item.isComment) {
            return VIEW_TYPE_COMMENT;
        } else if (flatMode || Empty.isEmptyList(item.childs)) {
            if (ActivityType.ROUTINE.equals(item.type) || ActivityType.ROUTINE_REMINDER.equals(item.type)) {
                return VIEW_TYPE_ROUTINE;
            } else {
                return getCustomViewType(item);
            }
        } else {
            return VIEW_TYPE_DAILY;
        }
    }

    /**
     * Protected so that a subclass can supply another header.
     */
    protected RecyclerViewHolder createHeaderHolder(@NonNull ViewGroup parent) {
        return new StreamsViewHolderHeader(parent, R.layout.fragment_home_woym);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId may have been changed by useCardLayout.
        if (viewType == VIEW_TYPE_STREAM) { // if we have an activity item
            return new StreamsViewHolder(parent, layoutId, true, VIEW_TYPE_STREAM);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // hasFooter chooses between the progress footer and the plain one.
            if (hasFooter) {
                return new StreamsViewHolderFooterSpace(parent);
            }
            return new StreamsViewHolderFooter(parent);
        } else if (viewType == VIEW_TYPE_GRID) {
            return new StreamsViewHolderGrid(parent, R.layout.view_item_home_screen_stream_grid);
        } else if (viewType == VIEW_TYPE_GRID_OLDSTYLE) {
            return new StreamsViewHolderGrid(parent, R.layout.view_item_home_screen_stream_staged);
        } else if (viewType == VIEW_TYPE_PHOTOMISSION) {
            return new StreamsViewHolder(parent, R.layout.view_item_home_screen_stream_photomission, true, VIEW_TYPE_PHOTOMISSION);
        } else if (viewType == VIEW_TYPE_COMMENT) {
            return new StreamsViewHolderComment(parent);
        } else if (viewType == VIEW_TYPE_SHARE_NEWS) {
            return new StreamsViewHolderShareNews(parent, R.layout.view_item_stream_share_news);
        } else if (viewType == VIEW_TYPE_BODYCHECK) {
            return new StreamsViewHolderBodycheck(parent, R.layout.view_item_stream_share_bodycheck);
        } else if (viewType == VIEW_TYPE_DAILY) {
            return new StreamsViewHolderDaily(parent);
        } else if (viewType == VIEW_TYPE_ROUTINE) {
            return new StreamsViewHolderRoutine(parent);
        } else if ((profilePageType == ProfilePageType.MODE_WORKOUT || profilePageType == ProfilePageType.MODE_NUTRITION)) {
            return new StreamsViewHolderWOAdd(parent);
        } else if (viewType == VIEW_TYPE_WORKOUT) {
            return new StreamsViewHolder(parent, R.layout.view_item_stream_workout, true, VIEW_TYPE_WORKOUT);
        } else {
            // create header
            return createHeaderHolder(parent);
        }
    }

    /**
     * Adds a placeholder only when position ap does not already hold that type, so repeated calls
     * do not stack. No notify is sent and ap must be inside the list.
     */
    public void insertPlaceholder(int ap, int viewType) {
        // create the items list if not available
        if (items == null) {
            items = new ArrayList<>();
            items.add(new StreamItem(viewType));
        } else {
            if (Empty.isEmptyList(items)) {
                items.add(new StreamItem(viewType));
            } else {
                if (items.get(ap).viewType != viewType) {
                    items.add(ap, new StreamItem(viewType));
                }
            }
        }
    }

    public void setGridMode(int gridMode) {
        // getItemViewType reads it, so already bound rows change only after a refresh.
        this.gridMode = gridMode;
    }

    public void setProfilePageType(ProfilePageType profilePageType) {
        this.profilePageType = profilePageType;
    }

    /**
     * Chips are inflated again on each bind. Each chip's tag holds its AutoSuggest for
     * onSuggestClick, and the text color and icon tint apply only when chip_textColor is non-null.
     */
    public void bindTags(Context context, Drawable poiIcon, Drawable tagIcon, Drawable profileIcon,
                         ColorStateList chip_backgroundColor, Integer chip_textColor, ColorStateList chip_iconTintList, ChipGroup tags_list, ArrayList<AutoSuggest> tags) {
        if (tags_list == null) {
            return;
        }

        tags_list.removeAllViews();
        if (Empty.isEmptyList(tags)) {
            tags_list.setVisibility(View.GONE);
        } else {
            for (AutoSuggest suggest : tags) {
                Chip chip = (Chip) LayoutInflater.from(context).inflate(R.layout.item_woym_tag_timeline, tags_list, false);
                chip.setTag(suggest);
                if (suggest.type == AutoSuggestType.poi) {
                    chip.setChipIcon(poiIcon);
                } else if (suggest.type == AutoSuggestType.tag) {
                    chip.setChipIcon(tagIcon);
                } else {
                    chip.setChipIcon(profileIcon);
                }
                chip.setText(suggest.title);
                chip.setChipBackgroundColor(chip_backgroundColor);
                if (chip_textColor != null) {
                    chip.setTextColor(chip_textColor);
                    chip.setChipIconTint(chip_iconTintList);
                }
                if (!tagsReadOnly) {
                    chip.setOnClickListener(view -> onSuggestClick(view));
                }
                tags_list.addView(chip);
            }
            tags_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the comment rows below the item at the given position, followed by the
     * remaining comments of the item if a show-more row was found.
     *
     * @return list of comments or null
     */
    public ArrayList<StreamItem> getChildComments(int commentAp, StreamItem item) {
        final String id = item.id;
        ArrayList<StreamItem> children = null;
        StreamItem showMoreItem = null;
        // Collects following rows until one that is not a direct reply and has level 0 or less;
        // deeper rows are kept whatever their parent.
        for (int c = commentAp + 1; c < items.size(); c++) {
            StreamItem itemChild = items.get(c);
            if (itemChild.viewType == VIEW_TYPE_COMMENT_LOADER) {
                showMoreItem = itemChild;
            }
            if (!id.equals(itemChild.parentId) && itemChild.commentLevel <= 0) {
                // no longer children of parent
                break;
            }

            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(itemChild);
        }

        if (children != null && !Empty.isEmptyList(item.comments) && showMoreItem != null) {
            // A null summary on the first hidden comment means none were built yet, so all take
            // the show-more row's level first.
            if (item.comments.get(0).summary == null) {
                for (StreamItem comment : item.comments) {
                    comment.commentLevel = showMoreItem.commentLevel;
                    comment.buildCommentText();
                }
            }
            children.addAll(item.comments);
        }

        return children;
    }

    private static void onSuggestClick(View view) {
        // The chip tag set in bindTags decides the screen: profile, place details or tag search.
        AutoSuggest suggest = (AutoSuggest) view.getTag();
        if (suggest == null) {
            return;
        }

        if (suggest.type == AutoSuggestType.profile) {
            BaseProfileActivityNew.startProfileById(view.getContext(), suggest.id);
        } else if (suggest.type == AutoSuggestType.poi) {
            GymDetailsActivity.startForPoi(view.getContext(), new Poi(suggest.title, suggest.id));
        } else if (suggest.type == AutoSuggestType.tag) {
            TagsSearchNewActivity.start(view.getContext(), -1, suggest.title, suggest.id);
        }
    }

    /**
     * Stored as is; releaseVideo clears it.
     */
    public void setVideoPlayer(RecyclerExoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setCommentsPreviewCount(int commentsPreviewCount) {
        this.commentsPreviewCount = commentsPreviewCount;
    }

    /**
     * Affects only stream holders created after the call.
     */
    public void useCardLayout() {
        layoutId = R.layout.view_item_home_screen_stream_card;
    }

    /**
     * Both unit strings are loaded once and reused by every bodycheck holder.
     */
    private String getKcalCapital(Context context) {
        if (kcalCapital == null) {
            kcalCapital = context.getResources().getString(R.string.kcal_capital);
        }
        return kcalCapital;
    }

    private String getKgCapital(Context context) {
        if (kgCapital == null) {
            kgCapital = context.getResources().getString(R.string.kg_capital);
        }
        return kgCapital;
    }

    /**
     * Maps each requested URL to its holder. On failure it marks the item's video as broken and
     * hides the video controls; both outcomes remove the entry, and returning false lets Glide
     * update the target as usual.
     */
    private class ImageLoadListener implements RequestListener<Drawable> {

        /**
         * Keyed by URL, so two holders loading the same URL keep only the later one.
         */
        HashMap<String, StreamsViewHolder> holders = new HashMap<>();

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // remove image holder from map
            StreamsViewHolder holder = holders.remove(model);
            if (holder == null) {
                return false;
            }
            if (holder.item != null) {
                holder.item.isVideoBroken = true;
            }

            if (holder.imagePlay != null) {
                holder.imagePlay.setVisibility(View.INVISIBLE);
            }
            if (holder.video != null) {
                holder.video.setVisibility(View.GONE);
            }
            if (holder.sound != null) {
                holder.sound.setVisibility(View.INVISIBLE);
            }
            if (fullscreenEnabled && holder.fullscreen != null) {
                holder.fullscreen.setVisibility(View.INVISIBLE);
            }

            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // remove image holder from map
            holders.remove(model);
            return false;
        }
    }
}
