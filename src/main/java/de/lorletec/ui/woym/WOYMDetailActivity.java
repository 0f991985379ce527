/*
 * Shows one stream item, such as a post, workout, meal, photo or dailies entry, above its comments
 * in a RecyclerView driven by a CommentsList. Callers either use the Builder, which marks the
 * intent with EXTRA_BUILDER and can pass data through SharedStorage, or the older static launch
 * methods, which pass a target id or parcelled models. onCreate prepares streamItems and builds
 * the CommentsList before starting any background job. Job results arrive as EventBus events on
 * the main thread, and they refill the list or rebuild it. onPause writes changed items back under
 * the same shared key so the caller can read them.
 */
package de.lorletec.ui.woym;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.OnGetStreamCommentsEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.FullScreenFragmentFrame;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.ImageUtils;
import de.belrivio.Notifications;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcels;

/**
 * Displays detailed content of what is on your mind
 */
public class WOYMDetailActivity extends BaseJobToolbarActivity implements FullScreenFragmentFrame {

    /**
     * Request code used by {@link #launchForTarget(Context, String)}
     */
    public static final int REQUEST_MODIFY = 244;

    /**
     * Request code used by {@link #launchWithModels} and {@link Builder#start()}
     */
    static final int REQUEST_SHOW = 243;

    /**
     * In dailies mode this view shows the dailies heading and may take a custom font size.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.progress_view)
    ViewGroup progress_frame;

    @Inject
    GlideUtils glideUtils;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar2;

    @BindView(R.id.activities)
    RecyclerView listRV;

    @BindView(R.id.comment_view)
    ViewGroup comment_view;

    @Inject
    PrettyTime prettyTime;

    @Inject
    SharedStorage sharedStorage;

    /**
     * Either standard or dailies. It decides whether comments are nested, whether paging and
     * refresh are enabled, and how the title is shown.
     */
    private WOYMMode mode;
    private StreamsAdapterLS streamsAdapter;
    /**
     * The initial list handed to the adapter in createAdapter. The first element is always the
     * main item, and any comments or further photos follow it.
     */
    private ArrayList<StreamItem> streamItems;
    private CommentsList commentsList;
    /**
     * Comes from EXTRA_TARGET_ID. While it is non-null, each comments event searches its results
     * for this id and scrolls to the match. It is cleared once it matches the loaded activity or a
     * found comment.
     */
    private String targetId;
    private boolean loadComments;
    /**
     * Besides reloading the first item, this makes onPause write the items back even when the list
     * reports no data change.
     */
    private boolean loadDetails;
    private boolean replyMode;
    /**
     * Read from EXTRA_TITLE near the end of onCreate. While it is non-empty, showItems skips its
     * type-based title.
     */
    private String customTitle;
    /**
     * The page of the photo list. It is sent with the photo job and then compared with each result
     * page to decide between replacing and appending.
     */
    private int listPage;
    /**
     * The SharedStorage key the caller filled. onPause writes results back under this key, and job
     * parameters under this key plus "_job".
     */
    private String sharedKey;
    /**
     * Taken from SharedStorage under the shared key plus "_job". When present, it replaces the
     * default paging job, sets the initial page and auto-load, and turns on the list divider.
     */
    private JobParams jobParams;
    /**
     * True when the shared object was a List. onPause then writes a list back instead of a single
     * item.
     */
    private boolean fromList;
    /**
     * Built lazily by ensureImageSizes before the first job. onGetActivityByIdEvent reads it,
     * which relies on loadActivityById having built it first.
     */
    private ImageSizes imageSizes;
    /**
     * Only read from the extras in dailies mode. It is passed to the comments list as its fallback
     * type.
     */
    private int streamType;
    /**
     * Defaults to -1. launchWithModels passes 0, and only that value lets loadUserPhotos start the
     * photo job.
     */
    private int modelType;

    /**
     * Collects launch options and writes them all as extras in start(). Options that are never set
     * keep Java defaults: false, 0 or null. The mode defaults to standard.
     */
    public static class Builder {

        private StreamItem model;
        private WOYMMode mode;
        private boolean loadComments;
        private boolean loadDetails;
        private String sharedKey;
        private boolean videoAutoplay;
        private String title;
        private Activity activity;
        private Fragment fragment;
        private Intent intent;
        private float fontSize;
        private int streamType;

        @Deprecated
        private ArrayList<StreamItem> comments;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            // The intent is built from the fragment's activity, so the fragment must be attached
            // when the Builder is created.
            intent = new Intent(this.fragment.getActivity(), WOYMDetailActivity.class);
            setDefaults();
        }

        private void setDefaults() {
            mode = WOYMMode.standard;
        }

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(this.activity, WOYMDetailActivity.class);
            setDefaults();
        }

        @Deprecated
        public Builder setComments(ArrayList<StreamItem> comments) {
            this.comments = comments;
            return this;
        }

        /**
         * The data goes into SharedStorage right away, not in start(). onCreate takes it back out,
         * and it accepts a StreamItem or a List whose first element is a StreamItem.
         */
        public Builder setSharedKey(String key, SharedStorage sharedStorage, Object data) {
            sharedStorage.put(key, data);
            this.sharedKey = key;
            return this;
        }

        /**
         * The job parameters are stored under key plus "_job". onCreate reads them back, and
         * onPause stores them again with an updated force flag.
         */
        public Builder setSharedKeyWithJob(String key, SharedStorage sharedStorage, Object data, JobParams jobParams) {
            sharedStorage.put(key + "_job", jobParams);
            return setSharedKey(key, sharedStorage, data);
        }

        public Builder setModel(StreamItem data) {
            this.model = data;
            return this;
        }

        public Builder setLoadComments() {
            this.loadComments = true;
            return this;
        }

        public Builder setLoadDetails() {
            this.loadDetails = true;
            return this;
        }

        public Builder setMode(WOYMMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Only read in {@link WOYMMode#dailies} mode.
         *
         * @param streamType
         * @return
         */
        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        /**
         * The title shown in the toolbar in standard mode
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * when loading dailies of the own user, the size of the top text can be adjusted
         */
        public Builder setFontSize(float fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setVideoAutoplay() {
            this.videoAutoplay = true;
            return this;
        }

        /**
         * onCreate finishes at once when there is neither a shared key nor a model, so one of the
         * two must be set before this call.
         */
        public void start() {
            intent.putExtra("EXTRA_BUILDER", true);
            if (model != null) {
                intent.putExtra("EXTRA_MODEL", Parcels.wrap(model));
            }
            // A value of 0 means no override, because onCreate only applies a font size above
            // zero.
            intent.putExtra("EXTRA_FONT_SIZE", fontSize);
            intent.putExtra("EXTRA_MODE", mode);
            intent.putExtra("EXTRA_LOAD_COMMENTS", loadComments);
            intent.putExtra("EXTRA_LOAD_DETAILS", loadDetails);
            intent.putExtra("EXTRA_SHARED_KEY", sharedKey);
            intent.putExtra("EXTRA_VIDEO_AUTOPLAY", videoAutoplay);
            intent.putExtra("EXTRA_TITLE", title);
            intent.putExtra("EXTRA_STREAM_TYPE", streamType);

            // Comments go into the intent only when the list is non-empty.
            if (!Empty.isEmptyList(comments)) {
                intent.putExtra("EXTRA_MODEL_COMMENTS", Parcels.wrap(comments));
            }

            // The fragment is preferred when both constructors could apply. Either way the request
            // code is REQUEST_SHOW.
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_SHOW);
            } else {
                activity.startActivityForResult(intent, REQUEST_SHOW);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The comments list gets the menu item first. Before setupCommentsList runs, commentsList
        // is null and the base class handles every item.
        if ((commentsList == null) || !commentsList.onOptionsItemSelected(item)) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public int getContainerId() {
        return R.id.fullscreen_fragment;
    }

    @Override
    public void showFullScreenFrame() {
        // Reveals the container returned by getContainerId so a full-screen fragment can be shown
        // in it.
        findViewById(getContainerId()).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given item followed by the items of {@code allModels} after {@code index}.
     *
     * @param activity    the starting activity
     * @param profileId   user id set on the following items
     * @param displayName user name set on the following items
     * @param avatar      user avatar set on the following items
     * @param item
     * @param index
     * @param allModels
     * @param page
     */
    public static void launchWithModels(Activity activity, String profileId, String displayName, String avatar, StreamItem item, int index, List<StreamItem> allModels, int page) {

        // The intent has no EXTRA_BUILDER, so onCreate takes the legacy path. A model type of 0
        // there enables loading more photos.
        Intent intent = new Intent(activity, WOYMDetailActivity.class);
        intent.putExtra("EXTRA_MODEL", Parcels.wrap(item));
        intent.putExtra("EXTRA_MODEL_TYPE", 0);
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        intent.putExtra("EXTRA_PROFILE_NAME", displayName);
        intent.putExtra("EXTRA_PROFILE_AVATAR", avatar);

        ArrayList<StreamItem> models = new ArrayList<>();
        // Only the items after index are copied. For example, index 2 with five models copies the
        // items at 3 and 4. When index is the last position, the copied list is empty.
        for (int i = index + 1; i < allModels.size(); i++) {
            models.add(allModels.get(i));
        }
        intent.putExtra("EXTRA_LIST_MODELS", Parcels.wrap(models));
        // onCreate uses this index as the offset of the photo job that loads more photos.
        intent.putExtra("EXTRA_LIST_START_INDX", index);
        intent.putExtra("EXTRA_LIST_PAGE", page);
        activity.startActivityForResult(intent, REQUEST_SHOW);
    }

    /**
     * Shows the activity with the given id.
     *
     * @param context  if context is Activity then {@link Activity#startActivityForResult(Intent, int)} will be called,
     *                 otherwise {@link Context#startActivity(Intent)} in a new task
     * @param targetId id of the activity to load
     */
    public static void launchForTarget(Context context, String targetId) {
        Intent intent = new Intent(context, WOYMDetailActivity.class);
        intent.putExtra("EXTRA_TARGET_ID", targetId);

        // Only an Activity caller can receive a result, under REQUEST_MODIFY.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_MODIFY);
        } else {
            // A non-Activity context has no task to start into, so a new task is started and any
            // existing task is cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_woym_detail;
    }

    /**
     * Removes every non-comment item from the given list and returns those items. The remaining
     * comments are then nested under the matching root or under an already nested comment. Any
     * earlier nesting on the items is cleared first. The caller's list is changed. A comment with
     * no matching parent is left out of the result.
     */
    private ArrayList<StreamItem> collectRootItems(List<StreamItem> list) {
        ArrayList<StreamItem> result = new ArrayList<>();
        Iterator<StreamItem> it = list.iterator();
        while (it.hasNext()) {
            StreamItem si = it.next();
            // Every item's nesting is reset, roots included, so calling this again on the same
            // items does not add duplicate children.
            si.comments = null;
            if (!si.isComment) {
                it.remove();
                result.add(si);
            }
        }
        // The order of the list matters. A comment whose parent comment comes later in the list
        // finds no parent yet and is dropped. For [A, c1 under A, c2 under c1, c3 under X], the
        // result is [A], with A holding c1, c1 holding c2, and c3 left out.
        for (StreamItem item : list) {
            for (StreamItem si : result) {
                if (attachToParent(item, si)) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns true only when item is attached directly under si. A match deeper in si's comments
     * ends the scan of that level but returns false, so the caller goes on to the next root.
     */
    private boolean attachToParent(StreamItem item, StreamItem si) {
        // Compare.equalsOrBothEmpty also counts an empty parentId as matching an empty id.
        boolean attach = Compare.equalsOrBothEmpty(item.parentId, si.id);
        if (!attach) {

            if (!Empty.isEmptyList(si.comments)) {
                Iterator<StreamItem> commentIterator = si.comments.iterator();
                while (commentIterator.hasNext()) {
                    StreamItem co = commentIterator.next();
                    if (attachToParent(item, co)) {
                        break;
                    }
                }
            }
            return false;
        }
        //add to parent
        if (si.comments == null) {
            si.comments = new ArrayList<>();
        }
        si.comments.add(item);
        return true;
    }

    /**
     * Hides the progress views and builds the CommentsList. Its createAdapter callback stores the
     * adapter in streamsAdapter, which the event handlers rely on. streamItems must be filled
     * before this call because the adapter takes it in createAdapter. Calling this again, as
     * showItems does, replaces both the list and the adapter.
     */
    private void setupCommentsList(boolean videoAutoplay) {
        progress_bar.setVisibility(View.GONE);
        progress_frame.setVisibility(View.GONE);

        final CommentsList.Builder b = new CommentsList.Builder(this).
                withProfile(settings.getUserProfile2()).
                withOwnerId(settings.profileId).
                withConfiguration(settings.configuration).
                withRecyclerView(listRV).
                withContainer(root).
                withAutoPlay(videoAutoplay).
                withHeader(comment_view).
                withFallbackType(streamType).
                withDivider(jobParams != null).
                withStreamType(7).
                withCallbacks(new CommentsList.CommentListInterfaceImpl() {
                    @Override
                    public StreamsAdapter createAdapter(Activity context, Prefs prefs, final CommentsList list, StreamsAdapter.OnStreamClick listener,
                                                        UserProfile profile) {
                        streamsAdapter = new StreamsAdapterLS(context, prefs, listener, settings.getUserProfile2(), false,
                                false, true);

                        // Only dailies show comments nested under their parents, with extra space
                        // below the last item.
                        if (mode == WOYMMode.dailies) {
                            streamsAdapter.footerSpaceEnabled = true;
                            streamsAdapter.commentsNested = true;
                        }
                        streamsAdapter.setCommentsPreviewCount(50);
                        streamsAdapter.setFlatMode();
                        streamsAdapter.setItemsFlag(streamItems, false);
                        return streamsAdapter;
                    }

                    @Override
                    public LSJob buildActivitiesJob(boolean refresh, String id, ObjectType type, String customReference, ImageSizes imageSizes,
                                                    Integer nextPage, Integer limit) {
                        // With stored job parameters, the page is fetched by reusing them with the
                        // item id as name and the requested page. Without them, the list's default
                        // activities job is used.
                        return jobParams == null ? super.buildActivitiesJob(refresh, id, type, customReference, imageSizes,
                                nextPage,
                                limit) : jobParams.
                                setName(id).
                                setPage(nextPage).
                                createJob();
                    }

                    @Override
                    public ArrayList<StreamItem> toStreamItems(List<UserActivity> activities, PrettyTime prettyTime, ImageSizes imageSizes,
                                                               ResourcesCache resourcesCache) {
                        // Activities are converted with the original image size and the
                        // avatar-derived quality taken from the supplied sizes.
                        return StreamItem.fromList(activities, prettyTime, false, imageSizes.original,
                                imageSizes.quality, resourcesCache);
                    }
                });

        if (jobParams != null) {
            // The list resumes at the stored page. It loads automatically when force was true,
            // which onPause sets from whether paging was still enabled.
            b.withInitialPage(jobParams.page).withAutoLoad(jobParams.force);
        }

        //no paging or refreshing for dailies
        if (mode == WOYMMode.dailies) {
            // Dailies still refresh and load once at start, but they never page or refresh later.
            b.withLoadEnabled(false).withRefreshable(false).withRefreshOnStart().withLoadOnStart(true);
        }

        commentsList = b.build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no model and no target to show.
        if (extras == null) {
            finish();
            return;
        }
        if (extras.containsKey("EXTRA_BUILDER")) {
            mode = (WOYMMode) extras.getSerializable("EXTRA_MODE");
            if (mode == WOYMMode.dailies) {
                streamType = extras.getInt("EXTRA_STREAM_TYPE");
                // Light status bar icons require API 23, so older devices keep their default
                // status bar. The white background and 16dp list padding below apply on every
                // version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(0xffffffff);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                toolbar.setVisibility(View.GONE);
                root.setBackground(new ColorDrawable(0xffffffff));

                int paddings = SystemUtils.contextDpToPx(this, 16);
                listRV.setPaddingRelative(paddings, 0, paddings, 0);

                //close this mode on touch
                findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
            }
            loadComments = extras.getBoolean("EXTRA_LOAD_COMMENTS", false);
            loadDetails = extras.getBoolean("EXTRA_LOAD_DETAILS", false);
            boolean videoAutoplay = extras.getBoolean("EXTRA_VIDEO_AUTOPLAY", false);
            sharedKey = extras.getString("EXTRA_SHARED_KEY");

            // A shared key takes priority over EXTRA_MODEL. The job parameters are read from the
            // same key with a "_job" suffix.
            if (sharedKey != null) {
                Object object = sharedStorage.take(sharedKey);
                if (object instanceof StreamItem) {
                    addStreamItem((StreamItem) object);
                } else if (object instanceof List) {
                    fromList = true;
                    List list = (List) object;
                    if (!Empty.isEmptyList(list)) {
                        // Only the first element is checked before the whole list is treated as
                        // StreamItems.
                        if (list.get(0) instanceof StreamItem) {
                            for (StreamItem si : (ArrayList<StreamItem>) object) {
                                addStreamItem(si);
                            }
                        }
                    }
                }
                object = sharedStorage.take(sharedKey + "_job");
                if (object instanceof JobParams) {
                    jobParams = (JobParams) object;
                }
            } else {
                // Without a shared key, the parcelled model is required and becomes the single
                // item of the list.
                StreamItem item = Parcels.unwrap(extras.getParcelable("EXTRA_MODEL"));
                if (item == null) {
                    finish();
                    return;
                }
                streamItems = new ArrayList<>(1);
                streamItems.add(item);
            }
            // The list is built before any job starts so that the event handlers find commentsList
            // and streamsAdapter already set.
            setupCommentsList(videoAutoplay);
            boolean dataLoading = false;
            // Reloading details leads to onGetActivityByIdEvent, which calls showItems and
            // rebuilds the list around the fresh item.
            if (loadDetails && streamItems != null) {
                loadActivityById(streamItems.get(0).id);
            } else if (loadComments) {
                // Only items that have comments and have not fetched them yet are requested, and
                // every item is then marked as loaded. For example, A with 3 unloaded comments, B
                // with 0, and C with 2 already loaded gives the request list [A].
                ArrayList<String> ids = null;
                if (!Empty.isEmptyList(streamItems)) {
                    ids = new ArrayList<>();
                    for (StreamItem item : streamItems) {
                        if (!item.commentsLoaded && item.commentsCount > 0) {
                            ids.add(item.id);
                        }
                        item.commentsLoaded = true;
                    }
                    if (!Empty.isEmptyList(ids)) {
                        loadCommentsForIds(ids);
                        dataLoading = true;
                    }
                }

            } else if (extras.containsKey("EXTRA_MODEL_COMMENTS")) {
                ArrayList<StreamItem> comments = Parcels.unwrap(extras.getParcelable("EXTRA_MODEL_COMMENTS"));
                if (!Empty.isEmptyList(comments)) {
                    streamItems.addAll(comments);
                }
            }
            // While comments are still loading, onGetStreamCommentsEvent starts observing changes
            // once the results have been inserted.
            if (!dataLoading) {
                commentsList.observeChanges();
            }
        } else {
            // The legacy path is used by launchWithModels, launchForTarget and any other intent
            // without EXTRA_BUILDER.
            mode = WOYMMode.standard;
            targetId = extras.getString("EXTRA_TARGET_ID");
            modelType = extras.getInt("EXTRA_MODEL_TYPE", -1);
            replyMode = extras.getBoolean("EXTRA_MODE_REPLY", false);
            loadComments = extras.getBoolean("EXTRA_LOAD_COMMENTS", false);
            if (replyMode) {
                // If EXTRA_ID is missing, getInt returns 0, which is not -1, so 0 is passed on for
                // dismissal.
                int notificationId = extras.getInt("EXTRA_ID");
                if (notificationId != -1) {
                    Notifications.dismissNotification(this, notificationId);
                }
            }

            //load the activity if we have a target id
            if (!Empty.isEmptyText(targetId)) {
                // The item arrives later through onGetActivityByIdEvent, which calls showItems.
                loadActivityById(targetId);
            } else { //otherwise we should have the model
                StreamItem model = Parcels.unwrap(extras.getParcelable("EXTRA_MODEL"));
                if (model == null) {
                    finish();
                    return;
                }
                ArrayList<StreamItem> comments = null;
                if (extras.containsKey("EXTRA_MODEL_COMMENTS")) {
                    comments = Parcels.unwrap(extras.getParcelable("EXTRA_MODEL_COMMENTS"));
                } else if (extras.containsKey("EXTRA_LIST_MODELS")) {
                    // The photo path sets its own user fields, builds its own list, then loads
                    // more photos and returns before the title logic below.
                    setTitle(R.string.photos_first_capital);
                    List<StreamItem> models = Parcels.unwrap(extras.getParcelable("EXTRA_LIST_MODELS"));
                    String userId = extras.getString("EXTRA_PROFILE_ID");
                    String displayName = extras.getString("EXTRA_PROFILE_NAME");
                    String avatar = extras.getString("EXTRA_PROFILE_AVATAR");
                    listPage = extras.getInt("EXTRA_LIST_PAGE");
                    int listStartIndex = extras.getInt("EXTRA_LIST_START_INDX");
                    streamItems = new ArrayList<>();
                    streamItems.add(model);
                    if (!Empty.isEmptyList(models)) {
                        for (StreamItem item : models) {
                            // Each following photo gets the profile's id, name and avatar, as
                            // launchWithModels documents.
                            item.userAvatar = avatar;
                            item.userId = userId;
                            item.userName = displayName;
                            streamItems.add(item);
                        }
                    }
                    setupCommentsList(false);
                    //load further photos of the user
                    loadUserPhotos(userId, displayName, avatar, listStartIndex);
                    return; //no set title for image type
                }
                // EXTRA_MODEL_SOURCE is optional. When present, showItems attaches it to the
                // model.
                showItems(model, comments, (BaseModel) extras.getParcelable("EXTRA_MODEL_SOURCE"));

                if (loadComments) {
                    loadCommentsForId(model.id);
                }
            }
        }

        // In the Builder path this is the value from Builder.setTitle, and in the legacy path any
        // EXTRA_TITLE extra.
        if (mode == WOYMMode.standard) {
            customTitle = extras.getString("EXTRA_TITLE");
            if (!Empty.isEmptyText(customTitle)) {
                setTitle(customTitle);
            }
        } else if (mode == WOYMMode.dailies && !Empty.isEmptyList(streamItems)) {
            StreamItem si = streamItems.get(0);
            // The dailies heading uses the first item's user name. That item's userId must not be
            // null because equals is called on it.
            String displayName = getString(R.string.dailies, si.userName);
            if (si.userId.equals(settings.profileId)) {
                float fontSize = extras.getFloat("EXTRA_FONT_SIZE", 0);
                if (fontSize > 0) {
                    // Autosizing is switched off first, since a fixed text size would not hold
                    // while autosize is active.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(title, 0);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                }
            }
            title.setText(displayName);
            title.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Appends comments depth-first, each one followed by its own replies. For A with comments [c1,
     * c2], where c1 holds c3, the order added is c1, c3, c2.
     */
    private void addCommentsRecursive(StreamItem model) {
        if (Empty.isEmptyList(model.comments)) {
            return;
        }

        for (StreamItem m : model.comments) {
            streamItems.add(m);
            addCommentsRecursive(m);
        }
    }

    /**
     * Flattens one shared object into streamItems, creating the list on first use. A null object
     * finishes the activity.
     */
    private void addStreamItem(StreamItem object) {
        if (object == null) {
            finish();
            return;
        }
        // An item with children starts a new list that holds the item itself first and then the
        // children. If the list already exists, only the item is added and the children are dropped.
        if (object.childs != null) {
            if (streamItems == null) {
                streamItems = new ArrayList<>(object.childs);
                streamItems.add(0, object);
            } else {
                streamItems.add(object);
            }
        } else {
            if (streamItems == null) {
                streamItems = new ArrayList<>();
            }
            streamItems.add(object);
            // Nested comments are flattened after the item, because the adapter works on a flat
            // list.
            if (!Empty.isEmptyList(object.comments)) {
                for (StreamItem s : object.comments) {
                    streamItems.add(s);
                    addCommentsRecursive(s);
                }
            }
        }
    }

    /**
     * Replaces streamItems with the model followed by the given comments, then rebuilds the
     * comments list. When no custom title is set, the title follows the model type.
     */
    private void showItems(StreamItem model, ArrayList<StreamItem> comments, BaseModel modelSource) {
        if (Empty.isEmptyText(customTitle)) {
            switch (model.type) {
                case WORKOUT:
                    setTitle(R.string.workout);
                    break;
                case MEAL:
                    setTitle(R.string.woym_nutrition);
                    break;
                default:
                    setTitle(R.string.woym_post);
                    break;
            }
        }
        streamItems = new ArrayList<>();
        streamItems.add(model);
        if (!Empty.isEmptyList(comments)) {
            streamItems.addAll(comments);
        }
        if (modelSource != null) {
            model.mSource = modelSource;
        }
        setupCommentsList(false);
    }

    //loads comments of a single activity
    private void loadCommentsForId(String targetId) {
        ensureImageSizes();
        ArrayList<String> ids = new ArrayList<>(1);
        ids.add(targetId);

        loadCommentsForIds(ids);
    }

    /**
     * Comments are fetched at thumbnail size. Results come back through onGetStreamCommentsEvent
     * for this activity's instanceId.
     */
    private void loadCommentsForIds(ArrayList<String> ids) {
        ensureImageSizes();
        jobManager4.addJobInBackground(new GetStreamCommentsJob(ids, imageSizes.
                thumbnail, imageSizes.quality, instanceId));
    }


    /**
     * Builds the image sizes once, from screen metrics. The cornerRadius field holds the screen
     * width in pixels. The thumbnail width is that width minus 36dp and the stream avatar size.
     * For example, 1080px at density 3 with a 120px avatar gives 1080 - 108 - 120 = 852px. quality
     * holds the avatar size in pixels.
     */
    private void ensureImageSizes() {
        if (imageSizes != null) {
            return;
        }
        imageSizes = new ImageSizes();
        Resources resources = getResources();
        imageSizes.cornerRadius = SystemUtils.getResourcesScreenWidth(resources);
        imageSizes.original = ImageUtils.createImageSize(imageSizes.cornerRadius);
        imageSizes.thumbnail = new ImageSize(imageSizes.cornerRadius - SystemUtils.resourcesDpToPx(resources, 36) -
                SystemUtils.getDimenPixelSize(resources, R.dimen.home_screen_stream_avatar),
                SystemUtils.getDimenPixelSize(resources, R.dimen.home_screen_stream_comment_max_image_height));
        imageSizes.quality = SystemUtils.getDimenPixelSize(resources, R.dimen.home_screen_stream_avatar);
    }

    /**
     * Loads the activity with the given id
     *
     * @param targetId id of the activity
     */
    private void loadActivityById(String targetId) {
        // The request asks for the owner, relations and activity tags of the target. The result
        // arrives in onGetActivityByIdEvent.
        ensureImageSizes();
        addJob(GetActivityByIdJob.newParams(instanceId).enableFollowTargets().
                setImageSizes(imageSizes).
                setFilterWithActive("owner,relations,relations.activity_tags", true).
                markWanted().
                setKind(targetId).createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetActivityByIdEvent(OnGetActivityByIdEvent event) {
        if (event.handleContextError(this, instanceId)) {
            return;
        }
        // A missing activity closes the screen with RESULT_OK and EXTRA_RESULT set to true.
        if (event.data == null) {
            finishWithResult();
            return;
        }

        // Clearing the id here means a later comments event only scrolls when the target was
        // something other than the loaded activity.
        if (targetId != null && targetId.equals(event.data.getId())) {
            targetId = null;
        }
        StreamItem item = new StreamItem(event.data, prettyTime, false, true, imageSizes.original,
                imageSizes.quality);
        // An item with no comments counts as loaded, so a later comments load does not request it.
        if (item.commentsCount == 0) {
            item.commentsLoaded = true;
        }
        item.detailsLoaded = true;
        showItems(item, null, event.data);
    }

    //LOADS COMMENTS OF STREAM
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetStreamCommentsEvent(OnGetStreamCommentsEvent event) {
        if (event.handleContextError(this, instanceId)) {
            return;
        }
        // Results are ignored until the adapter exists, since they are inserted through it.
        if (Empty.isEmptyMap(event.data) || streamsAdapter == null) {
            return;
        }
        // onCreate skipped this call while comments were pending, so observing starts here.
        commentsList.observeChanges();
        streamsAdapter.insertLoadedComments(event.data);

        if (targetId != null) {
            //find id in results
            out:
            for (ArrayList<StreamItem> list : event.data.values()) {
                for (StreamItem m : list) {
                    if (targetId.equals(m.id)) {
                        targetId = null;
                        commentsList.scrollToItem(m.id, replyMode);
                        break out;
                    }
                }
            }
        }
    }

    private void loadUserPhotos(String userId, String displayName, String userAvatar, int startIndex) {
        ensureImageSizes();
        // Only launches from launchWithModels set model type 0, so no other path loads photos.
        if (modelType == 0) {
            progress_bar2.setVisibility(View.VISIBLE);
            // The offset is the start index from launchWithModels. The current user's own photos
            // also include the activity.
            jobManager4.addJobInBackground(GetUserPhotos.newParams(instanceId).setOffset(startIndex).
                    setTarget(userId, displayName).
                    setIncludeActivity(userId.equals(settings.profileId)).enableComments().
                    setSortField("relations.activity_tags.tag,relations.activity_tags.refId,created,updated,body_str,act_lke_count,act_share_count,act_cmn_count,media,activity_type,target").
                    setFilterWithActive("target,relations", true).markWanted().
                    setImageSizes(imageSizes).setKind(userId).setPage(listPage).setLimit(50).
                    createJob());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetUserPhotosEvent(OnGetUserPhotosEvent event) {
        if (event.handleContextError(this, instanceId)) {
            return;
        }
        progress_bar2.setVisibility(View.GONE);
        // A result for the page already shown replaces the items, and any other page is appended.
        if (event.page == listPage) {
            streamsAdapter.updateItems(event.data);
        } else {
            streamsAdapter.appendItems(event.data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns when there is no list, or when nothing changed and details were not reloaded.
        // The && binds tighter than the outer ||.
        if (commentsList == null || (commentsList == null || !commentsList.dataChanged)
                && !loadDetails) {
            return;
        }
        List<StreamItem> list = commentsList.getAdapter().getItems();

        // A list caller gets a list back. When the adapter is flat, the nesting is rebuilt from a
        // copy, so the adapter's own list keeps its order.
        if (fromList) {
            if (!commentsList.getAdapter().commentsNested) {
                sharedStorage.put(sharedKey, collectRootItems(new ArrayList<>(list)));
            } else {
                sharedStorage.put(sharedKey, list);
            }
        } else if (!Empty.isEmptyList(list)) {
            StreamItem item = list.get(0);
            if (!commentsList.getAdapter().commentsNested) {
                if (list.size() > 1) {
                    //recreate comments structure
                    if (mode == WOYMMode.dailies) {
                        item.childs = new ArrayList<>();
                        for (int i = 1; i < list.size(); i++) {
                            StreamItem m = list.get(i);
                            if (Compare.equalsOrBothEmpty(item.id, m.parentId)) {
                                item.childs.add(m);
                            }
                        }
                        sharedStorage.put(sharedKey, item);
                    } else {
                        // The first rebuilt root is the main item, with its comments nested under
                        // it.
                        ArrayList<StreamItem> rootItems = collectRootItems(new ArrayList<>(list));
                        if (!Empty.isEmptyList(rootItems)) {
                            sharedStorage.put(sharedKey, rootItems.get(0));
                        }
                    }
                } else {
                    sharedStorage.put(sharedKey, item);
                }
            } else {
                sharedStorage.put(sharedKey, item);
            }
        }
        if (jobParams != null) {
            // Storing whether paging is still enabled makes the next open auto-load through
            // withAutoLoad.
            jobParams.force = commentsList.isPagingEnabled();
            sharedStorage.put(sharedKey + "_job", jobParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply, and only leaves the screen when there is none.
        if (commentsList == null || !commentsList.closeReply(true)) {
            super.onBackPressed();
        }
    }

    /**
     * The close button is wired up only in dailies mode, where the toolbar is hidden.
     */
    private void onCloseClicked(View showActivityFeed) {
        finish();
    }

    /**
     * Tells the caller the activity could not be loaded.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the comments list can handle the screens it started itself.
        commentsList.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list may never have been built when onCreate finished early.
        if (commentsList != null) {
            commentsList.onDestroyView();
        }
    }

}
