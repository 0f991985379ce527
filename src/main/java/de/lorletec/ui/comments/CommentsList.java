/*
 * Drives a RecyclerView of stream items (posts, comments and shared content) together with a
 * comment input bar. It builds the adapter and layout, loads pages and their comments through
 * background jobs, and turns the EventBus results of those jobs back into adapter updates. Most
 * user actions from the adapter (like, save, comment, delete, hide, block) submit a job; where the
 * result must be matched, the item is first stored in a pending map under a fresh UUID request id,
 * which the nested ScreenStateObserver looks up when the event arrives. Instances come from
 * Builder through initialize, which injects dependencies, wires the input, creates the adapter and
 * registers the observer with EventBus and the host lifecycle; release undoes both registrations.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BuildConfig;
import de.lorletec.FlavorManager;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.JobsFactory;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.SavedPostJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileActivitiesEvent;
import de.lorletec.core.jobs.profile.stream.GetStreamCommentsJob;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;
import de.lorletec.core.jobs.profile.stream.OnGetStreamCommentsEvent;
import de.lorletec.core.jobs.profile.stream.OnGetStreamEvent;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.References;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.UploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.ui.view.PopupMenuWithIcons;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.WOYMMode;
import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.RecyclerWrapperApi;
import de.lorletec.utils.ShareHelper;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * A list with generic stream items
 */
public class CommentsList implements StreamsAdapter.OnStreamClick, LifecycleEventObserver {

    /**
     * Random per instance. It is passed to page, comment, save, block and report jobs and used as
     * the key when their events are filtered, and as the sharedStorage key for items handed to the
     * detail screen, so two lists on one screen do not consume each other's results.
     */
    public String listId = UUID.randomUUID().toString();
    /**
     * Request id to item for like and unlike jobs started in onLikeClick; applyJobResult removes
     * the entry when the matching create or delete event arrives, whether or not it succeeded.
     */
    private HashMap<String, StreamItem> pendingLikes = new HashMap<>();
    /**
     * Insertion-ordered so that onActivityResult can take the oldest pending share with
     * iterator().next() when the share screen returns.
     */
    private LinkedHashMap<String, StreamItem> pendingShares = new LinkedHashMap<>();
    /**
     * Request id to item for new comments and for edits. An item whose editMode flag is set marks
     * an edit, which onCreateActivityEvent applies with updateFromActivity instead of inserting a
     * new row.
     */
    private HashMap<String, StreamItem> pendingComments = new HashMap<>();
    /**
     * Request id to item for hide jobs; the row is removed only when onHidePostEvent reports no
     * error.
     */
    private HashMap<String, StreamItem> pendingHides = new HashMap<>();
    /**
     * Profile id of the viewer, or empty when no profile was given; onUserClick uses it to skip
     * opening the viewer's own profile.
     */
    private String currentUserId;

    /**
     * Cache for prefs.isAuthenticated, filled on the first hasCurrentUser call. Because it is
     * public, a host can preset it, and hasCurrentUser then never reads prefs.
     */
    public Boolean authenticated;
    private Configuration configuration;
    private UserProfile profile;
    private Activity activity;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Items whose userId equals this id get the edit and delete entries in onDropdownClick instead
     * of hide, report and block.
     */
    public String ownerId;
    private RecyclerView recyclerView;
    public RecyclerWrapperApi<StreamItem, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper;
    private StreamsAdapter adapter;
    private View inputContainer;
    private FragmentManager fragmentManager;
    /**
     * Page size, sent as the limit of list jobs and passed to setItemsWithPageSize with each
     * loaded page.
     */
    public Integer pageCount;
    private CommentListInterfaceImpl listCallbacks;
    private ObjectType objectType;
    private String objectId;
    /**
     * Scroll listener for video autoplay; setAutoPlay and the builder path create it once and
     * reuse it afterwards.
     */
    private AutoVideoPlayListener autoVideoListener;
    private CommentAndImageEditText commentInput;
    private ImageButton replyCloseButton;
    private TextView replyToText;
    /**
     * While true, fetchCommentsForItems and loadCommentsOfActivities request no comments.
     */
    public boolean gridMode;
    /**
     * Passed to toWoym, the videos fragment and the composer. The values 7 and 8 change menu,
     * save, click and image handling, and 7 makes toggleItemVisibility use fallbackStreamType
     * instead.
     */
    private int streamType;
    /**
     * Created on the first onPhotomissionComment call, so it may still be null;
     * onCreateActivityEvent checks for that before looking an id up.
     */
    private HashMap<String, Photomission> pendingPhotomissions;
    /**
     * When set, the send listener uses this for image comments instead of choosing a type from the
     * target item.
     */
    private PhotoUploadTypeEnum uploadType;
    /**
     * Set by the observer from observeChanges on any adapter change; nothing in this class sets it
     * back to false.
     */
    public boolean dataChanged;
    private VideosStreamFragment videosFragment;
    private ResourcesCache resourcesCache;
    public ImageSizes imageSizes;
    /**
     * One id shared by every patch from patchActivity. It is created on the first patch and kept,
     * so onCreateActivityEvent recognises every patch result by comparing against it.
     */
    public String requestId;
    /**
     * Largest height reported by onTextHeightChanged so far; it starts at 0.
     */
    private int maxHeight;
    /**
     * The ScreenStateObserver registered with eventBus, kept so onStateChanged and release
     * unregister the same object.
     */
    private Object eventSubscriber;
    /**
     * Stream type used for visibility patches when streamType is 7.
     */
    private int fallbackStreamType;

    @Inject
    public PrettyTime prettyTime;
    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;
    @Inject
    Prefs prefs;
    @Inject
    Settings settings;
    @Inject
    public SharedStorage sharedStorage;

    /**
     * Positional constructor beside the Builder. It fixes videoPlayer to none, autoPlay off,
     * gridMode 0, pageIndex 1 and hasMoreItems true, and leaves objectType, objectId and
     * streamType at their defaults.
     */
    @Deprecated
    public CommentsList(Activity activity, Configuration configuration, FragmentManager fragmentManager,
                        UserProfile profile, String ownerId, SwipeRefreshLayout swipeRefresh,
                        RecyclerView recyclerView, ViewGroup itemsContainer, View inputContainer, int pageCount,
                        boolean loadOnStart, boolean divider, boolean pagingEnabled,
                        boolean nestedScrollingEnabled, CommentListInterfaceImpl listCallbacks) {
        this.configuration = configuration;
        this.profile = profile;
        this.activity = activity;
        this.swipeRefresh = swipeRefresh;
        this.ownerId = ownerId;
        this.recyclerView = recyclerView;
        this.inputContainer = inputContainer;
        this.fragmentManager = fragmentManager;
        this.pageCount = pageCount;
        this.listCallbacks = listCallbacks;
        initialize(itemsContainer, loadOnStart, divider, pagingEnabled, nestedScrollingEnabled, null, false, 0, 1, true);
    }

    /**
     * Applies a finished like, share, comment or photomission job to the list. flag is true for
     * create events and false for delete events; fromServer is false when an error toast was
     * shown, in which case pending entries are still removed but no row changes. Example: a
     * successful unlike arrives with flag false, so isLiked becomes false and likes drops from 5
     * to 4.
     */
    protected void applyJobResult(ActivityApiType apiType, boolean flag, boolean fromServer,
                                  String requestId, UserActivity activity, StreamItem item) {
        switch (apiType) {
            case LIKE:
                // The entry is removed even on failure so the map does not keep it; an id not
                // stored here gives null and nothing happens.
                StreamItem liked = pendingLikes.remove(requestId);
                if (liked != null && fromServer) {
                    liked.isLiked = flag;
                    liked.likes += flag ? 1 : -1;
                    // The image's own like counter follows only when the image has the same id as
                    // the item, that is when the item is the photo itself.
                    if (liked.image != null && liked.image.id != null && liked.image.id.equals(liked.id)) {
                        liked.image.likeCount = liked.likes;
                    }
                    adapter.replaceItem(liked);
                }
                break;
            case SHARE:
                StreamItem shared = pendingShares.remove(requestId);
                if (shared != null && fromServer) {
                    shared.isShared = flag;
                    shared.sharesCount += flag ? 1 : -1;
                    // Recomputes the combined comment and share count text from the new counts
                    // before the row is redrawn.
                    shared.setCommentsSharesCount();
                    recyclerWrapper.updateItem(shared);
                }
                break;
            case COMMENT:
                // The new row is built from the server's activity and the current user profile,
                // marked as having its comments loaded, and offered to the callbacks before
                // insertion. A null or empty reference item makes it a top-level row; otherwise
                // addComment places it under that item and receives flag.
                if (fromServer) {
                    StreamItem newItem = new StreamItem(activity, settings.getUserProfile2(), prettyTime, true, imageSizes.original, getResourcesCache());
                    newItem.commentsLoaded = true;
                    listCallbacks.onItemLoaded(newItem);
                    if (item == null || item.isEmpty()) {
                        adapter.addItemWithPosition(newItem, true);
                    } else {
                        adapter.addComment(item, newItem, flag);
                    }
                }
                break;
            case ATTEND:
                // The pending photomission is removed before fromServer is checked, so a failed
                // upload also clears it; on success a new PHOTOMISSION row targeting it is
                // inserted at the top position.
                Photomission pendingPhotomission = pendingPhotomissions.remove(requestId);
                if (fromServer) {
                    StreamItem photomissionItem = new StreamItem(activity, settings.getUserProfile2(), prettyTime, false, imageSizes.original, getResourcesCache());
                    photomissionItem.type = ActivityType.PHOTOMISSION;
                    photomissionItem.mTarget = pendingPhotomission;
                    listCallbacks.onItemLoaded(photomissionItem);
                    adapter.addItemWithPosition(photomissionItem, true);
                }
                break;
            default:
                break;
        }
	}


    /**
     * Returns a new subscriber on each call; initialize keeps the one it registers in
     * eventSubscriber.
     */
    private Object getScreenStateObserver() {
        return new ScreenStateObserver();
    }

    // public: EventBus calls the subscriber methods by reflection, as on the device
    public class ScreenStateObserver {

            //comment or status was deleted
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
                // Every delete from deleteItem uses the fixed id Delete_Global, while unlikes use
                // the request id stored in pendingLikes. Events with any other id or no id belong
                // to another list or screen and are ignored.
                if (Empty.isEmpty(event.eventId)) {
                    return;
                }

                boolean isDeleteAll = "Delete_Global".equals(event.eventId);
                if (!pendingLikes.containsKey(event.eventId) && !pendingShares.containsKey(event.eventId) &&
                        !pendingComments.containsKey(event.eventId) && !isDeleteAll) {
                    return;
                }

                // handled means an error toast was shown. For a global delete, success removes the
                // item tree using the params the job carried as its own tag; for a matched request
                // id, applyJobResult receives flag false and fromServer only on success.
                boolean handled = handleJobEvent(event);
                if (isDeleteAll) {
                    if (!handled && event.tag instanceof DeleteActivityJob.DeleteActivityJobParams) {
                        DeleteActivityJob.DeleteActivityJobParams params = (DeleteActivityJob.DeleteActivityJobParams) event.tag;
                        adapter.removeItemTree(params.kind, params.cascade, params.activityId);
                    }
                } else {
                    applyJobResult(event.type, false, !handled, event.eventId, null, null);
                }
            }

            //hide post
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onHidePostEvent(OnHidePostEvent event) {
                if (Empty.isEmpty(event.eventId)) {
                    return;
                }

                if (!pendingHides.containsKey(event.eventId)) {
                    return;
                }

                // On success the hidden row is removed; on error only the pending entry is dropped
                // and the row stays.
                boolean handled = handleJobEvent(event);
                if (handled) {
                    pendingHides.remove(event.eventId);
                } else {
                    StreamItem item = pendingHides.remove(event.eventId);
                    adapter.removeStreamItem(item);
                }
            }

            //user has been blocked
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onBlockUserEvent(OnBlockUserEvent event) {
                // handleJobError returns true when the event is not for listId or an error was
                // shown; after a successful block the first page is loaded again.
                if (handleJobError(event, listId)) return;

                loadPage(1);
            }

            //save post
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onSavePostEvent(SavedPostJob.OnSavePostEvent event) {
                if (handleJobError(event, listId)) return;

                // In a list with streamType 8, an unsave (mode 2) removes the row, and mode 3
                // carries a page of items for setItemsWithPageSize and the callbacks. Elsewhere
                // modes 1 and 2 toast and flip the saved flag on the matching row. onSaveClick
                // submits mode 1 to save and 2 to unsave.
                if (streamType == 8) {
                    if (event.mode == 2) {
                        adapter.removeItemTree(event.id, false, 0);
                    } else if (event.mode == 3) {
                        recyclerWrapper.setItemsWithPageSize(event.data, event.page, pageCount);
                        listCallbacks.onSavedPosts(event.data, event.page);
                    }
                } else {
                    if (event.mode == 1) {
                        Toast.makeText(activity, activity.getString(R.string.post_saved), Toast.LENGTH_SHORT).show();
                        adapter.setSaved(event.id, true);
                    } else if (event.mode == 2) {
                        Toast.makeText(activity, activity.getString(R.string.post_unsaved), Toast.LENGTH_SHORT).show();
                        adapter.setSaved(event.id, false);
                    }
                }
            }

            //new activity was created
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onCreateActivityEvent(OnCreateActivityEvent event) {
                if (Empty.isEmpty(event.eventId)) {
                    return;
                }

                // Results of patchActivity come back under requestId, and the patched activity is
                // removed from this list; this is how toggleItemVisibility makes imported items
                // disappear.
                if (Compare.equalsOrBothEmpty(event.eventId, requestId)) {
                    if (event.activityId != null) {
                        adapter.removeItemById(event.activityId);
                    }
                    return;
                }

                // An entry in pendingComments whose editMode is still set is an edit from the send
                // listener. Its flag is cleared and the row is updated from the returned activity
                // instead of a new one being added.
                StreamItem ref = pendingComments.remove(event.eventId);
                if (ref != null && ref.editMode) {
                    // Clears any sticky OnCreateActivityEvent so that a subscriber registering
                    // later does not receive it again.
                    eventBus.removeStickyEvent(OnCreateActivityEvent.class);
                    ref.editMode = false;
                    adapter.updateFromActivity(event.data, ref);
                    return;
                }

                // Comments, likes, shares and photomission uploads started here are matched by
                // request id and passed to applyJobResult with flag true; fromServer is false when
                // handleJobEvent showed an error.
                if (ref != null || pendingLikes.containsKey(event.eventId) || pendingShares.containsKey(event.eventId) ||
                        (pendingPhotomissions != null && pendingPhotomissions.containsKey(event.eventId))) {
                    eventBus.removeStickyEvent(OnCreateActivityEvent.class);

                    boolean handled = handleJobEvent(event);
                    applyJobResult(event.type, true, !handled, event.eventId, event.data, ref);
                } else if (Compare.equalsOrBothEmpty(listId, event.eventId) && !event.processError(activity)) {
                    eventBus.removeStickyEvent(OnCreateActivityEvent.class);
                    addActivity(event.data, null);
                }
            }

            //new status was created
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void onCreateStatusEvent(OnCreateStatusEvent event) {
                // Sticky, so a status created while this subscriber was unregistered, for example
                // while the host was stopped, is delivered on the next register. It is removed
                // once used so that it is not applied twice.
                if (handleJobError(event, listId)) return;
                eventBus.removeStickyEvent(event);

                addActivity(event.data, null);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
                // Only a successful status update for this list shows a toast; the list contents
                // are not changed.
                if (!event.handleErrorFor(activity, listId) && event.data != null
                        && event.apiType == ProfileApiType.STATUS) {
                    Toast.makeText(activity, activity.getString(R.string.user_status_updated), Toast.LENGTH_SHORT).show();
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void searchTagsJobEvent(SearchTagsJob.SearchTagsJobEvent event) {
                // Tag search results do not pass through handleJobError. The wrapper applies the
                // items or the message for listId, comments are requested for the returned items,
                // and the callbacks are told a refresh happened.
                recyclerWrapper.handleEventWithMessage(event, null, listId, pageCount);
                fetchCommentsForItems(event.data);
                listCallbacks.onRefresh();
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
                if (handleJobError(event, listId)) return;

                // Activities are converted by the callbacks, which a subclass of
                // CommentListInterfaceImpl may override, then applied as the page; comments of
                // those with a non-zero count are requested in one job.
                ArrayList<StreamItem> items = listCallbacks.toStreamItems(event.data, prettyTime, imageSizes, getResourcesCache());
                recyclerWrapper.setItemsWithPageSize(items, event.page, pageCount);
                loadCommentsOfActivities(event.data);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetProfileActivitiesEvent(OnGetProfileActivitiesEvent event) {
                if (handleJobError(event, listId)) return;

                // Same flow as onGetActivitiesEvent, but converting directly with
                // StreamItem.fromList and passing false where the default toStreamItems passes
                // true.
                ArrayList<StreamItem> items = StreamItem.fromList(event.data, prettyTime, false, imageSizes.original, imageSizes.quality, getResourcesCache());
                recyclerWrapper.setItemsWithPageSize(items, event.page, pageCount);
                loadCommentsOfActivities(event.data);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetProfileStreamEvent(GetProfileStreamJob.OnGetProfileStreamEvent event) {
                if (handleJobError(event, listId)) return;

                // The callbacks see the raw event before the page is applied to the wrapper.
                listCallbacks.onProfileStream(event);
                recyclerWrapper.setItemsWithPageSize(event.data, event.page, pageCount);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetStreamEvent(OnGetStreamEvent event) {
                if (handleJobError(event, listId)) return;

                // The callbacks get the event and the wrapper before the page is applied, so they
                // can act on the list first.
                listCallbacks.onStreamLoaded(event, event.page, pageCount, recyclerWrapper);
                recyclerWrapper.setItemsWithPageSize(event.data, event.page, pageCount);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetStatusCommentsEvent(OnGetStreamCommentsEvent event) {
                if (handleJobError(event, listId)) return;

                // Null or empty maps mean nothing to insert. The unchecked cast assumes the job
                // delivers string keys mapped to lists of comment rows.
                if (Empty.isEmpty((Map<?, ?>) event.data)) {
                    return;
                }

                applyCommentsMap((HashMap<String, ArrayList<StreamItem>>) event.data);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onReportPostEvent(OnReportPostEvent event) {
                if (handleJobError(event, listId)) return;

                // Only reports for this list that came back without an error show the
                // confirmation.
                Toast.makeText(activity, activity.getString(R.string.post_report), Toast.LENGTH_SHORT).show();
            }
    }
	
    /**
     * One GetStreamCommentsJob for all ids, tagged with listId so only this list applies the
     * result; an empty id list submits nothing.
     */
    private void loadComments(ArrayList<String> activityIdList) {
        if (!activityIdList.isEmpty()) {
            submitJob(new GetStreamCommentsJob(activityIdList, imageSizes.original, imageSizes.quality, listId));
        }
    }

    /**
     * Collects the ids of items that report comments and requests them together. Example: items
     * with comment counts 0, 2 and 5 give one job for the last two ids; in grid mode, or for null
     * or empty input, nothing is requested.
     */
    private void fetchCommentsForItems(List<StreamItem> items) {
        if (gridMode) return;

        if (Empty.isEmpty(items)) {
            return;
        }

        ArrayList<String> activityId = new ArrayList<>();
        for (StreamItem item : items) {
            if (item.commentsCount > 0) {
                activityId.add(item.id);
            }
        }
        loadComments(activityId);
    }

    /**
     * Only a BaseActivity host can require login; any other host never does. Callers stop without
     * acting when this returns true.
     */
    private boolean needsLogin() {
        if (activity instanceof BaseActivity) {
            return !((BaseActivity) activity).isUserAuthenticated();
        }
        return false;
    }

    /**
     * Opens the detail screen for the item's target type and returns whether it did. A null item
     * counts as handled. UserActivity targets open the WOYM detail, with the adapter's child
     * comments, only for the post-like types; Poi, Course and Photomission targets open their own
     * screens.
     */
    private boolean openItemDetail(StreamItem item, int position) {
        if (item == null) {
            return true;
        }

        if (item.mTarget instanceof UserActivity) {
            ActivityType type = ((UserActivity) item.mTarget).getActivityType();
            if (type == null) return false;

            switch (type) {
                case STATUS:
                case GLOBAL_STATUS:
                case MEAL:
                case WORKOUT:
                case COMMENT:
                    new WOYMDetailActivity.Builder(activity).setModel(item)
                            .setComments(adapter.getChildComments(position, item))
                            .start();
                    return true;
                default:
                    return false;
            }
        } else if (item.mTarget instanceof Poi) {
            GymDetailsActivity.start(activity, (Poi) item.mTarget);
            return true;
        } else if (item.mTarget instanceof News) {
            // The first section decides: workout_of_day and offer return false without opening
            // anything, while article, event, any other section or no sections at all open the
            // magazine details.
            News news = (News) item.mTarget;
            String[] sections = news.getSections();
            if (!Empty.isEmpty(sections) && sections[0].equals(NewsSections.workout_of_day.getSectionName())) {
                return false;
            } else if (!Empty.isEmpty(sections) && sections[0].equals(NewsSections.article.getSectionName())) {
                FlavorManager.openMagazineDetails(activity, news);
            } else if (!Empty.isEmpty(sections) && sections[0].equals(NewsSections.event.getSectionName())) {
                FlavorManager.openMagazineDetails(activity, news);
            } else if (!Empty.isEmpty(sections) && sections[0].equals(NewsSections.offer.getSectionName())) {
                return false;
            } else {
                FlavorManager.openMagazineDetails(activity, news);
            }
            return true;
        } else if (item.mTarget instanceof Course) {
            FlavorManager.openCourseDetails(activity, (Course) item.mTarget);
            return true;
        } else if (item.mTarget instanceof Photomission) {
            BasePhotomissionPageFragment.start(activity, (Photomission) item.mTarget);
            return true;
        }

        return false;
    }


    /**
     * Sends a single change patch for field on activity id as the body of a CreateActivityJob.
     */
    private void patchActivity(String id, String field, Object value) {
        PatchModel[] patchModels = new PatchModel[1];
        patchModels[0] = PatchModel.change(field, value);

        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
        }

        jobManager.addJobInBackground(CreateActivityJob.createParams(requestId)
                .setKind(id)
                .setBody(ApiUtils.defaultGsonToBody(patchModels, false))
                .createJob());
    }

    /**
     * Inserts a newly created or shared activity at the adapter's insertion position. When the
     * composer shared a BaseModel and the activity came back without references, the shared object
     * is attached as its target before the row is built.
     */
    private void addNewItem(UserActivity activity, WOYM data) {
        if (data != null && data.shareSource instanceof BaseModel && activity.references == null) {
            activity.references = new References();
            activity.references.target = (BaseModel) data.shareSource;
        }

        StreamItem stream = new StreamItem(activity, settings.getUserProfile2(),
                prettyTime, false, imageSizes.original, getResourcesCache());
        stream.fillCategory(getResourcesCache());

        // In share mode the composer's first image and text become the row's image and category
        // line; otherwise its spanned text replaces the comment, and its tags are used when the
        // activity has none.
        if (data != null) {
            if (data.shareMode) {
                if (!Empty.isEmpty(data.images)) {
                    stream.image = data.images.get(0);
                }
                stream.categorySpanned = data.textSpanned;
            } else {
                if (data.textSpanned != null) {
                    stream.commentSpanned = data.textSpanned;
                }
                if (Empty.isEmpty(stream.tags) && !Empty.isEmpty(data.tags)) {
                    stream.tags = data.tags;
                }
            }
        }
        adapter.addItemWithPosition(stream, true);
    }

    /**
     * Builds the adapter through the callbacks, chooses the layout manager, wraps both in
     * RecyclerWrapperApi, and adds the divider, header scrolling, paging and autoplay. It reads
     * the injected prefs and settings, so initialize calls it only after injection.
     */
    private void setupAdapter(boolean loadOnStart,
                              boolean divider,
                              boolean pagingEnabled,
                              boolean nestedScrollingEnabled,
                              RecyclerExoPlayer videoPlayer,
                              boolean autoPlay,
                              int gridMode,
                              int pageIndex,
                              boolean hasMoreItems) {

        // Pull to refresh goes through refreshIfEmpty; in a debug configuration the spinner takes
        // the configured primary colour instead of the resource colour.
        if (swipeRefresh != null) {
            if (configuration.isDebugEnabled()) {
                swipeRefresh.setColorSchemeColors(this.configuration.primaryColor);
            } else {
                swipeRefresh.setColorSchemeResources(R.color.primary_dark);
            }
            swipeRefresh.setOnRefreshListener(this::refreshIfEmpty);
        }

        recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
        adapter = listCallbacks.createAdapter(activity, prefs, this, this, profile);
        // Users hidden from the community get a non-selectable adapter, which also changes the
        // divider skip count and the autoplay listener set up below.
        if (settings.getUserProfile2().hideFromCommunity) {
            adapter.selectable = false;
        }
        adapter.applyConfiguration(configuration);

        adapter.setGridMode(gridMode);

        // gridMode 1 gives a three-column grid and 2 a two-column staggered grid; any other value
        // passes a null layout manager to the wrapper.
        RecyclerView.LayoutManager layoutManager = null;
        if (gridMode == 1) {
            layoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        } else if (gridMode == 2) {
            layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        }

        recyclerWrapper = new RecyclerWrapperApi<>(recyclerView, adapter, false, loadOnStart, layoutManager);

        if (divider) {
            // The divider skips position 1 as well when the adapter is selectable (skipCount 1),
            // and draws above the last row only when the adapter has no header.
            RecyclerView.ItemDecoration divider2 = new DividerDecoration(recyclerView.getContext(),
                    R.color.color_inactive_dark, adapter.selectable ? 1 : 0, !adapter.hasHeader);
            recyclerWrapper.recyclerView.addItemDecoration(divider2);
        }

        // With a header row, any insert at position 0 scrolls the list straight back to the top.
        if (adapter.hasHeader) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (positionStart == 0) {
                        recyclerWrapper.scrollToPositionDirect(0);
                    }
                }
            });
        }

        recyclerWrapper.disableItemAnimator();
        if (pagingEnabled) {
            enablePaging(pageIndex, hasMoreItems);
        }

        // Autoplay uses the player passed in, or a new RecyclerExoPlayer, and then turns on
        // scroll-driven playback with fullscreen off.
        if (autoPlay) {
            if (videoPlayer != null) {
                setExoPlayer(videoPlayer);
            } else {
                setExoPlayer(new RecyclerExoPlayer(activity, prefs));
            }
            setAutoPlay(true, false);
        }
    }

    /**
     * commentId is the pendingComments key; the resulting OnCreateActivityEvent carries it back so
     * the server's comment is attached to the stored item.
     */
    private void sendComment(String comment, String objectId, ObjectType objectType, String commentId) {
        submitJob(CreateActivityJob.createParams(commentId)
                .setObjectType(objectType)
                .setApiType(ActivityApiType.COMMENT)
                .setBodyText(comment)
                .setKind(objectId)
                .createJob());
    }

    /**
     * Every delete uses the event id Delete_Global, so onDeleteActivityEvent cannot tell deletes
     * apart by id. The params object is therefore set as the job's own tag, and the event hands
     * back kind (the item id), cascade (true for comments) and activityId (the commentLevel) for
     * removeItemTree. Null or locked items are skipped.
     */
    private void deleteItem(StreamItem streamItem) {
        if (streamItem == null || listCallbacks.isItemLocked(streamItem, "Delete_Global")) return;

        JobParams params = DeleteActivityJob.newParams("Delete_Global")
                .setObjectType(ObjectType.ACTIVITY)
                .setCascade(streamItem.isComment)
                .setActivityId(streamItem.commentLevel)
                .setKind(streamItem.id);
        params.setTag(params);
        submitJob(params.createJob());
    }

    /**
     * Hides an imported item from the current stream by patching the flag that stream uses: types
     * 0 and 3 set their show_target flag to false, 1 sets exclude_from_timeline to true, 2 sends
     * null, and other types do nothing. Example: streamType 7 with fallback 1 patches
     * exclude_from_timeline.
     */
    private void toggleItemVisibility(StreamItem item) {
        int localStreamType = streamType == 7 ? fallbackStreamType : streamType;
        switch (localStreamType) {
            case 0:
                patchActivity(item.id, "show_target/global_stream", false);
                break;
            case 1:
                patchActivity(item.id, "exclude_from_timeline", true);
                break;
            case 2:
                patchActivity(item.id, "show_target/poi_stream", null);
                break;
            case 3:
                patchActivity(item.id, "show_target/project_stream", false);
                break;
        }
    }

    /**
     * Created from the host activity on first use and reused until the list is released.
     */
    private ResourcesCache getResourcesCache() {
        if (resourcesCache == null) {
            resourcesCache = new ResourcesCache(activity);
        }
        return resourcesCache;
    }

    /**
     * Returns true only when BaseBusActivity produces a non-empty message, which is then toasted;
     * every caller treats true as a failed job.
     */
    private boolean showError(String errorMessage, Integer code, boolean errorVisible) {
        errorMessage = BaseBusActivity.getErrorMessage(activity, errorMessage, code, errorVisible);
        if (!Empty.isEmpty(errorMessage)) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void hideReplyHeader() {
        if (replyCloseButton != null) {
            replyCloseButton.setVisibility(View.GONE);
        }
        if (replyToText != null) {
            replyToText.setVisibility(View.GONE);
        }
    }

    /**
     * Expects inputContainer and commentInput to be bound; only the callbacks may be null.
     */
    private void hideInput() {
        inputContainer.setVisibility(View.GONE);
        commentInput.hide();
        if (listCallbacks != null) {
            listCallbacks.onHide();
        }
    }

    /**
     * Returns true when BaseBusActivity.isEventIgnored rejects the event for key, or when an error
     * was shown; the refresh spinner is stopped only for events that pass the filter. False tells
     * the caller to apply the result.
     */
    private boolean handleJobError(BaseJobEvent event, String key) {
        if (BaseBusActivity.isEventIgnored(event, key)) {
            return true;
        }

        boolean handled = showError(event.errorMessage, event.errorCode, event.isErrorVisible());
        stopRefreshing();
        return handled;
    }

    /**
     * Unlike handleJobError there is no key filter and the spinner is left alone; used where the
     * caller has already matched a request id.
     */
    private boolean handleJobEvent(BaseJobEvent event) {
        return showError(event.errorMessage, event.errorCode, event.isErrorVisible());
    }

    /**
     * Marker interface for CommentListInterfaceImpl; it declares no methods.
     */
    public interface CommentsListInterface {
    }

    /**
     * Shared setup for both constructors. Order matters: image sizes and callbacks get defaults,
     * input views are resolved, dependencies are injected, setupInput and setupAdapter run, and
     * last the observer is registered with EventBus and with the host lifecycle, which requires
     * the host to be a ComponentActivity.
     */
    private void initialize(ViewGroup itemsContainer, boolean loadOnStart, boolean divider, boolean pagingEnabled,
                            boolean nestedScrollingEnabled, RecyclerExoPlayer videoPlayer, boolean autoPlay,
                            int gridMode, int pageIndex, boolean hasMoreItems) {
        // Sizes are derived from the screen only when none were supplied. The screen width is
        // stored in cornerRadius and sets the original size; thumbnails are that width minus 36 dp
        // and the avatar size, capped at the comment image height. Example: 1080 px width, density
        // 3 and a 120 px avatar give 1080 − 108 − 120 = 852 px.
        if (imageSizes == null) {
            imageSizes = new ImageSizes();
            Resources r = activity.getResources();
            ProfileItem.init(r);
            imageSizes.cornerRadius = SystemUtils.getResourcesScreenWidth(r);
            imageSizes.original = ImageUtils.createImageSize(imageSizes.cornerRadius);
            imageSizes.thumbnail = new ImageSize(imageSizes.cornerRadius -
                    SystemUtils.resourcesDpToPx(r, 36) -
                    SystemUtils.getDimenPixelSize(r, R.dimen.home_screen_stream_avatar),
                    SystemUtils.getDimenPixelSize(r, R.dimen.home_screen_stream_comment_max_image_height));
            imageSizes.quality = SystemUtils.getDimenPixelSize(r, R.dimen.home_screen_stream_avatar);
        }

        if (listCallbacks == null) {
            listCallbacks = new CommentListInterfaceImpl();
        }

        // The input container may be the edit text itself or a layout holding the reply header and
        // edit text by id; with neither, commentInput stays null and setupInput wires nothing.
        if (inputContainer instanceof CommentAndImageEditText) {
            commentInput = (CommentAndImageEditText) inputContainer;
        } else if (inputContainer != null) {
            replyCloseButton = inputContainer.findViewById(R.id.comment_reply_to_close);
            replyToText = inputContainer.findViewById(R.id.comment_reply_to);
            commentInput = inputContainer.findViewById(R.id.comment_new);
        }

        AndroidInjectionSupport.injectWithActivity(this, activity);

        if (profile != null) {
            currentUserId = profile.profileId;
        } else {
            currentUserId = "";
        }

        setupInput(itemsContainer);

        setupAdapter(loadOnStart, divider, pagingEnabled, nestedScrollingEnabled, videoPlayer, autoPlay, gridMode, pageIndex, hasMoreItems);

        // Registered here only; onStateChanged later unregisters on stop and registers again on
        // start, and release removes it for good.
        eventSubscriber = getScreenStateObserver();
        eventBus.register(eventSubscriber);
        ((ComponentActivity) activity).getLifecycle().addObserver(this);
    }

    /**
     * Reads authentication from prefs once and caches it. Without prefs it answers false and
     * leaves the cache empty, so a later call can still read prefs.
     */
    private boolean hasCurrentUser(){
        if (authenticated == null) {
            if (prefs == null) {
                return false;
            }
            authenticated = prefs.isAuthenticated();
        }
        return authenticated;
    }

    /**
     * Opens the input with no target item, so the send listener posts to this list's objectId and
     * objectType.
     */
    private void onAddClicked(View v) {
        if (needsLogin()) return;

        onCommentClick(v, null, false);
    }

    /**
     * Items imported from the three import sources are hidden from this stream through a patch
     * instead of being deleted.
     */
    private void onDeleteConfirmed(StreamItem item) {
        if (StreamItemType.import_runtastic.equals(item.itemType) ||
                StreamItemType.import_gfit.equals(item.itemType) ||
                StreamItemType.import_hkit.equals(item.itemType)) {
            toggleItemVisibility(item);
        } else {
            deleteItem(item);
        }
    }

    /**
     * Always returns false. Hide stores the item under a fresh request id in pendingHides; report
     * opens a dialog whose job is tagged with listId; edit reopens the input for comments, and for
     * posts either hands the item back as a result or opens the composer.
     */
    private boolean onPopupMenuItem(StreamItem item, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The menu ids match those added in onDropdownClick: 0 delete, 1 hide, 2 report, 4
            // block, 5 edit.
            case 0:
                ConfirmationDialogFragment.show(activity,
                        R.string.delete_post_question, 0, () -> onDeleteConfirmed(item));
                break;
            case 1:
                //hide post
                String requestId = UUID.randomUUID().toString();
                pendingHides.put(requestId, item);
                submitJob(new HidePostJob(item.id, requestId));
                break;
            case 2:
                //report post
                ReportJob.showReportDialog(activity, item.id, 0, jobManager, listId);
                break;
            case 4:
                //block user
                submitJob(new BlockUserJob(item.userId, listId));
                break;
            case 5:
                if (item.isComment) {
                    onCommentClick(null, item, true);
                } else if (streamType == 7) {
                    // With streamType 7 the chosen id is handed to the caller as EXTRA_RESULT and
                    // the host activity finishes.
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_RESULT", item.id);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    WOYMActivity.startWithWoym(activity, item.toWoym(streamType));
                }
                break;
        }
        return false;
    }

    /**
     * Loads page 1 again unless the callbacks report they are busy; the list is not checked for
     * emptiness.
     */
    private void refreshIfEmpty() {
        if (listCallbacks.isBusy()) {
            return;
        }
        loadPage(1);
    }

    /**
     * The wrapper first records the page and may refuse it by returning false; only then is the
     * activities job built by the callbacks with listId, the object filter, the image sizes and
     * the page size.
     */
    public void loadPage(int page) {
        if (!recyclerWrapper.updatePage(page)) {
            return;
        }

        submitJob(listCallbacks.buildActivitiesJob(false, listId, objectType, objectId,
                imageSizes, page, pageCount));
    }

    /**
     * Same selection as fetchCommentsForItems but over server activities, using each activity's
     * comment count and id.
     */
    public void loadCommentsOfActivities(List<UserActivity> activities) {
        if (gridMode) return;

        if (Empty.isEmpty(activities)) {
            return;
        }

        ArrayList<String> activityId = new ArrayList<>();
        for (UserActivity activity : activities) {
            if (activity.getCommentCount() > 0) {
                activityId.add(activity.getId());
            }
        }

        loadComments(activityId);
    }

    /**
     * Returns true only when an edit result opened the composer; every other path returns false so
     * the host continues its own handling.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 213: {
                // Request code 213 ends the share flow for the oldest pending share, which is
                // dropped when no user is signed in. handleShareResult result 1 keeps it waiting;
                // 2 also counts the share here at once, e.g. 3 to 4; any other result drops it
                // without changing the count.
                if (Empty.isEmpty(pendingShares)) {
                    return false;
                }
                Map.Entry<String, StreamItem> entry = pendingShares.entrySet().iterator().next();
                StreamItem item = entry.getValue();
                if (!hasCurrentUser()) {
                    pendingShares.remove(entry.getKey());
                    return false;
                }
                int result = ShareHelper.handleShareResult(activity, eventBus, requestCode, data,
                        ObjectType.ACTIVITY, item.id, entry.getKey(), jobManager);
                if (result != 1) {
                    pendingShares.remove(entry.getKey());
                }
                if (result == 2) {
                    item.isShared = true;
                    item.sharesCount++;
                    item.setCommentsSharesCount();

                    // update the list
                    recyclerWrapper.updateItem(item);
                }
                break;
            }
            case 243: {
                // Request code 243: with RESULT_OK and an id, the composer opens for that item.
                // Otherwise the detail screen may have left an updated item in sharedStorage under
                // listId, which replaces the matching row.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String id = data.getStringExtra("EXTRA_RESULT");
                    if (!Empty.isEmpty(id)) {
                        StreamItem item = adapter.findItemById(id);
                        if (item != null) {
                            WOYMActivity.startWithWoym(activity, item.toWoym(streamType));
                            return true;
                        }
                    }
                } else {
                    StreamItem item = (StreamItem) sharedStorage.take(listId);
                    if (item != null) {
                        adapter.updateItem(item.id, item);
                    }
                }
                break;
            }
            default:
                // Any other request code is treated as an image pick; picked images are shown in
                // the comment input.
                ImageUtils.handlePickResult(activity, requestCode, resultCode, data, null,
                        (file, uri, list, i) -> onImagesPicked(file, uri, list, i));
                break;
        }

        return false;
    }

    /**
     * Cancels a visible comment input and, when close is true, forgets the videos fragment. It
     * returns false on every path.
     */
    public boolean closeReply(boolean close){
        if (commentInput != null && commentInput.getVisibility() == View.VISIBLE) {
            commentInput.cancel();
        }
        if (close && videosFragment != null) {
            videosFragment = null;
        }
        return false;
    }

    /**
     * While a videos fragment is open, any selected item pops the host's back stack and clears it;
     * the host must then be an AppCompatActivity.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && closeReply(false)) {
            return true;
        }
        if (videosFragment != null && activity != null) {
            videosFragment = null;
            ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * The item reaches the detail screen through sharedStorage under listId. For items with
     * comments, rows already loaded below it are passed along; if there are none and the item's
     * own comment list is missing or its size differs from commentsCount (e.g. 2 of 3), the detail
     * screen is told to load them.
     */
    public void openCommentsDetail(StreamItem item, int position) {
        if (item == null) {
            return;
        }

        WOYMDetailActivity.Builder builder = new WOYMDetailActivity.Builder(activity)
                .setSharedKey(listId, sharedStorage, item);
        if (item.commentsCount > 0) {
            ArrayList<StreamItem> comments = adapter.getChildComments(position, item);
            if(Empty.isEmpty(comments)) {
                if (item.comments == null || item.comments.size() != item.commentsCount) {
                    builder.setLoadComments();
                }
            } else {
                builder.setComments(comments);
            }
        }
        builder.start();
    }

    /**
     * Undoes initialize: the lifecycle observer and EventBus subscriber are removed, eventBus is
     * set to null so later lifecycle events do nothing, the adapter releases video and is dropped,
     * and the shared item slot for listId is cleared. Later calls find adapter, input,
     * configuration and activity null.
     */
    public void release(boolean releaseVideo) {
        if (activity != null) {
            ((ComponentActivity) activity).getLifecycle().removeObserver(this);
        }

        if (eventBus != null && eventSubscriber != null && eventBus.isRegistered(eventSubscriber)) {
            eventBus.unregister(eventSubscriber);
            eventSubscriber = null;
            eventBus = null;
        }
        if (adapter != null) {
            adapter.releaseVideo(releaseVideo);
            adapter = null;
        }
        sharedStorage.remove(listId);
        videosFragment = null;
        commentInput = null;
        configuration = null;
        activity = null;
    }

    /**
     * Unknown ids (negative position) and missing rows do nothing. With blink, the reply input
     * opens for the item and the scroll and highlight wait until the keyboard is open; without it
     * they happen at once.
     */
    public void scrollToItem(String id, boolean blink) {
        final int position = recyclerWrapper.adapter.findPositionByKey(id);
        if (position < 0) {
            return;
        }

        final StreamItem item = adapter.getItemAt(position);
        if (item == null) {
            return;
        }

        if (blink) {
            SystemUtils.onKeyboardOpen(inputContainer, () -> blinkAt(position, item));
            onCommentClick(null, item, false);
        } else {
            scrollAndBlink(position, item);
        }
    }

    /**
     * Positions at or past the wrapper's item count are ignored.
     */
    public void scrollToPosition(int position) {
        if (recyclerWrapper.getItemCount2() > position) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void setResultReceiver(Fragment resultReceiver) {
        if (commentInput != null) {
            commentInput.setActivityResultReceiver(resultReceiver);
        }
    }

    /**
     * The wrapper's scroll listener calls loadPage using a threshold of 2; index is the page
     * already shown and hasMoreItems whether further pages may follow.
     */
    public void enablePaging(int index, boolean hasMoreItems) {
        recyclerWrapper.addScrollListenerWithThreshold(2, this::loadPage);
        recyclerWrapper.setCurrentPage(index);
        recyclerWrapper.hasMoreItems = hasMoreItems;
    }

    /**
     * Maps the flag onto the adapter's muted state only; unlike setAutoPlay it leaves the scroll
     * listener alone.
     */
    public void setAutoplay(boolean autoplay) {
        if (adapter != null) {
            adapter.setMuted(autoplay);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerWrapper != null) {
            recyclerWrapper.setLayoutManager(layoutManager);
        }
    }

    /**
     * Returns true only when the id actually changes, with null and empty counted as equal, so
     * callers can reload just then.
     */
    public boolean changeObjectId(String objectId) {
        if (!Compare.equalsOrBothEmpty(this.objectId, objectId)) {
            this.objectId = objectId;
            return true;
        }

        return false;
    }

    /**
     * Turning autoplay off with an existing listener removes it and stops the active video.
     * Otherwise the listener is created once, which needs a LinearLayoutManager on the
     * RecyclerView, or updated; then the adapter gets the fullscreen flag and the listener is
     * added to the RecyclerView.
     */
    public void setAutoPlay(boolean autoPlay, boolean fullscreenEnabled) {
        if (!autoPlay && recyclerView != null && autoVideoListener != null) {
            recyclerView.removeOnScrollListener(autoVideoListener);
            if (adapter.activeVideoHolder != null) {
                adapter.activeVideoHolder.toggleVideo(false, false);
            }
            return;
        } else {
            if (autoVideoListener == null) {
                autoVideoListener = new AutoVideoPlayListener(activity,
                        (LinearLayoutManager) recyclerView.getLayoutManager(),
                        adapter != null && adapter.selectable,
                        adapter.hasHeader,
                        fullscreenEnabled);
            } else {
                autoVideoListener.setAutoPlay(fullscreenEnabled);
            }
        }

        if (adapter != null) {
            adapter.setFullscreenEnabled(fullscreenEnabled);
        }
        if (recyclerView != null && autoVideoListener != null) {
            recyclerView.addOnScrollListener(autoVideoListener);
        }
    }

    public void setExoPlayer(RecyclerExoPlayer player) {
        if (adapter == null) {
            return;
        }

        adapter.setVideoPlayer(player);
    }

    /**
     * Attaches the input to the container and wires the send and reply-close listeners; without a
     * resolved commentInput nothing is wired. In a debug configuration the accent takes the
     * secondary colour.
     */
    public void setupInput(View container) {
        if (commentInput == null) {
            return;
        }

        if (configuration.isDebugEnabled()) {
            commentInput.setAccentColor(configuration.secondaryColor);
        }

        commentInput.attach(container, activity, null, configuration);
        commentInput.setOnSendClickListener(createSendListener());
        if (replyCloseButton != null) {
            replyCloseButton.setOnClickListener(createReplyCloseListener());
        }
    }

    /**
     * Handles a composer result. woym.type 4 reloads page 1; an existing woym with no activity
     * removes its row; an existing woym with an activity updates the row in place and inserts it
     * when updateWoym finds none; anything else is inserted as new. The resources cache is passed
     * only when woym.type is not 0.
     */
    public void addActivity(UserActivity newActivity, WOYM woym) {
        if(adapter == null) {
            return;
        }

        if (woym != null && woym.type == 4) {
            reloadFirstPage();
            return;
        }

        // edit
        if (woym != null && woym.exists) {
            // if we delete the item remove it from the adapter
            if (newActivity == null) {
                adapter.removeItemById(woym.activityId);
                return;
            }

            if (!adapter.updateWoym(newActivity, woym,
                    woym.type == 0 ? null : getResourcesCache())) {
                addNewItem(newActivity, woym);
            }
            return;
        }
        addNewItem(newActivity, woym);
    }

    /**
     * Replaces the input views resolved in initialize; closeReply and commentNew must be non-null
     * because listeners are set on both.
     */
    public void bindInputViews(ViewGroup inputContainer, ImageButton closeReply, TextView replyToText, CommentAndImageEditText commentNew) {
        this.replyCloseButton = closeReply;
        this.replyToText = replyToText;
        this.commentInput = commentNew;
        this.inputContainer = inputContainer;

        commentNew.setOnSendClickListener(createSendListener());
        closeReply.setOnClickListener(createReplyCloseListener());
    }

    /**
     * Builds the item's overflow menu unless the callbacks consume the long click. Owners get
     * delete and, except for photomissions, shares and imports, edit; signed-in viewers get hide,
     * report and block; anonymous viewers only report. The ids match onPopupMenuItem.
     */
    @Override
    public void onDropdownClick(View anchor, StreamItem mItem) {
        if (mItem != null && !listCallbacks.handleItemLongClick(anchor, mItem)) {
            PopupMenuWithIcons popupMenu = new PopupMenuWithIcons(activity, anchor);

            if ((mItem.userId != null && mItem.userId.equals(ownerId))) {
                if (!ActivityType.PHOTOMISSION.equals(mItem.type) &&
                        !ActivityType.SHARE.equals(mItem.type) &&
                        !StreamItemType.import_runtastic.equals(mItem.itemType) &&
                        !StreamItemType.import_gfit.equals(mItem.itemType) &&
                        !StreamItemType.import_hkit.equals(mItem.itemType)) {
                    popupMenu.addIconItem(5, activity.getString(R.string.edit_post), R.drawable.ic_edit);
                }
                popupMenu.addIconItem(0, activity.getString(R.string.delete_post), R.drawable.ic_delete);

            } else if (hasCurrentUser()) {
                popupMenu.addIconItem(1, activity.getString(R.string.hide_post), R.drawable.ic_hide);
                popupMenu.addIconItem(2, activity.getString(R.string.report_post), R.drawable.ic_report);
                popupMenu.addIconItem(4, activity.getString(R.string.block_user), R.drawable.ic_block);
            } else {
                popupMenu.addIconItem(2, activity.getString(R.string.report_post), R.drawable.ic_report);
            }

            popupMenu.setOnMenuItemClickListener((MenuItem item) -> onPopupMenuItem(mItem, item));
            popupMenu.show();
        }
    }

    /**
     * Needs an input container, and an edit needs an item. Edit sets editMode, which the send
     * listener later reads to patch instead of posting, and fills the input with the item's text
     * and image.
     */
    @Override
    public void onCommentClick(View anchor, StreamItem mItem, boolean edit) {
        if (inputContainer == null || (edit && mItem == null)) {
            return;
        }

        if (edit) {
            mItem.editMode = true;
            commentInput.setText(mItem.comment);
            commentInput.setImage(mItem.image);
            hideReplyHeader();
        } else {
            if (mItem != null && mItem.isComment) {
                if (replyCloseButton != null) {
                    replyCloseButton.setVisibility(View.VISIBLE);
                }

                if (replyToText != null) {
                    replyToText.setVisibility(View.VISIBLE);
                    // The user name is HTML-encoded before Html.fromHtml, so only the surrounding
                    // bold tag is parsed as markup; String.valueOf turns a null name into the text
                    // null.
                    replyToText.setText(Html.fromHtml(String.format(activity.getString(R.string.replying_to),
                            " <b>" + TextUtils.htmlEncode(String.valueOf(mItem.userName)) + "</b>")));
                }
            } else {
                hideReplyHeader();
            }
        }

        inputContainer.setVisibility(View.VISIBLE);
        // The tag holds the reply target that onSend reads back; null means a top-level post.
        commentInput.setTag(mItem);
        if (listCallbacks != null) {
            listCallbacks.onReplyStart();
        }
        commentInput.show();
    }

    @Override
    public void onItemUpdate(StreamItem mItem) {
        if (mItem == null) {
            return;
        }

        if (listCallbacks != null) {
            listCallbacks.onItemAction(mItem);
        }
    }

    /**
     * POI-sourced items carry the gym's name, id and avatar in their user fields, so a Poi is
     * rebuilt from them; for people, the viewer's own profile is not opened.
     */
    @Override
    public void onUserClick(View v, StreamItem mItem) {
        if (mItem == null) {
            return;
        }

        if (mItem.isSourcePoi) {
            Poi poi = new Poi(mItem.userName, mItem.userId);
            poi.setMedia(MediaContainer.getMedia(mItem.userAvatar, null, null));
            GymDetailsActivity.start(activity, poi);
        } else {
            if (currentUserId != null && currentUserId.equals(mItem.userId)) {
                return;
            }

            BaseProfileActivityNew.startProfileActivity(activity, mItem.createProfile(), currentUserId);
        }
    }

    public void stopVideos(){
        if (adapter != null) {
            adapter.pauseVideo();
        }
    }

    /**
     * Returns true only for a null item. Post videos open the videos stream fragment unless
     * streamType is 7; comment videos and type 7 play full screen, which needs a LifecycleOwner
     * host. Shared news opens its detail page and other images open the gallery.
     */
    @Override
    public boolean onImageClick(View parent, StreamItem mItem) {
        if (mItem == null) {
            return true;
        }

        if (mItem.isVideo()) {
            if (!mItem.isComment && streamType != 7) {
                videosFragment = VideosStreamFragment.newInstance(
                        activity, adapter.videoPlayer, streamType, mItem, profile,
                        currentUserId, listCallbacks.getSourceId());
                return false;
            }

            FullScreenPlayerActivity.startFromImage((LifecycleOwner) activity, mItem.toImage(imageSizes.original), false);
        } else if (!ActivityType.SHARE.equals(mItem.type) || !(mItem.mTarget instanceof News)) {
            // this is a photo
            new Gallery.Builder(activity, 28)
                    .setSocialOptions(GalleryActivity.SocialOptionStateEnum.NONE)
                    .setImage(mItem.toImage(imageSizes.original))
                    .start();
        } else {
            // shared news: open its detail page
            openItemDetail(mItem, -1);
        }
        return false;
    }

    /**
     * Does nothing before the wrapper exists. Entering grid mode collects comment rows out of the
     * adapter and drops the decorations; leaving puts the comments back and restores the divider
     * and a linear layout. The adapter's mode is set to 1 or 0.
     */
    public void setGridMode(boolean gridMode) {
        if (recyclerWrapper == null) {
            return;
        }

        if (gridMode) {
            this.gridMode = true;
            adapter.collectPendingComments();
            adapter.setGridMode(1);
            recyclerWrapper.removeItemDecorations();
            recyclerWrapper.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        } else {
            this.gridMode = false;
            adapter.insertPendingComments();
            getAdapter().setGridMode(0);
            recyclerWrapper.addHorizontalDecoration();
            setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * Unless intercepted, opens the composer: as an activity when the build flag says so,
     * otherwise, if a fragment manager was given, as a fragment in R.id.content on the WOYM back
     * stack. A POI object marks the parent as GYM, anything else as PROFILE.
     */
    @Override
    public void onNewPostClick(View view, StreamItem item) {
        if (listCallbacks.shouldIntercept(activity)) {
            return;
        }
        if (BuildConfig.OPEN_WOYM_AS_ACTIVITY) {
            WOYMActivity.startForResult(activity, 0, streamType, objectId);
            return;
        }
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = new WhatsOnYourMindDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_AVATAR_URL", settings.getUserProfile2().avatarUrl);
        if (ObjectType.POI.equals(objectType)) {
            bundle.putString("EXTRA_PARENT", "GYM");
        } else {
            bundle.putString("EXTRA_PARENT", "PROFILE");
        }
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().setTransition(8194).addToBackStack("WOYM").add(R.id.content, fragment, "WOYM").commit();
    }

    @Override
    public void onTextHeightChanged(int height) {
        // the list only grows, it never shrinks back
        if (height > maxHeight) {
            // maxHeight starts at 0, so the first positive height is applied; heights of 300 then
            // 250 leave the list at 300.
            maxHeight = height;
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = height;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns true for a null item and when the callbacks, an expandable text or a livestream
     * launch consume the click. Otherwise the type decides: post-like types open the detail,
     * photomissions open only when allowed, routines open their detail with the item's preview
     * image, and shares go through openItemDetail.
     */
    @Override
    public boolean onItemClick(View view, StreamItem item, int position) {
        if (item != null) {
            if (listCallbacks == null || !listCallbacks.handleItemClick(view, item, position)) {
                if (view instanceof ExpandableTextView && ((ExpandableTextView) view).consumeClick()) {
                    return true;
                }
                if (item.isSourceLivestream) {
                    LivestreamDetailActivity.launch(activity, (Livestream) ((BaseModel) item.mTarget).source_object, false);
                    return true;
                }
                ActivityType type = item.type;
                if (type == null) {
                    return false;
                }
                switch (type) {
                    case STATUS:
                    case GLOBAL_STATUS:
                    case MEAL:
                    case WORKOUT:
                    case COMMENT:
                        if (!Empty.isEmpty(item.childs)) {
                            // Title size stays 0 unless the host is MainActivity and has a text
                            // view for the profile name.
                            float titleSize = 0.0F;
                            if (activity instanceof MainActivity) {
                                View nameView = activity.findViewById(R.id.activity_main_profile_name);
                                if (nameView instanceof TextView) {
                                    titleSize = ((TextView) nameView).getTextSize();
                                }
                            }
                            new WOYMDetailActivity.Builder(activity).setSharedKey(listId, sharedStorage, item)
                                    .setLoadComments().setStreamType(streamType).setLoadDetails()
                                    .setMode(WOYMMode.dailies).setFontSize(titleSize).start();
                        } else {
                            openCommentsDetail(item, position);
                        }
                        return true;
                    case PHOTOMISSION:
                        if (((Photomission) item.mTarget).detailPageAllowed) {
                            BasePhotomissionPageFragment.start(activity, (Photomission) item.mTarget);
                            return true;
                        }
                        return false;
                    case ROUTINE:
                    case ROUTINE_REMINDER:
                        // The routine comes from mSource; without one the click is reported as not
                        // handled.
                        Routine routine = (Routine) item.mSource;
                        if (routine == null) {
                            return false;
                        }
                        if (item.image != null) {
                            routine.listThumb = item.image.previewUrl;
                        }
                        RoutinePostDetailActivity.startWithRoutine(activity, routine, item.commentLevel, true);
                        return true;
                    case SHARE:
                        return openItemDetail(item, position);
                    default:
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Toggles the like through a job keyed by a fresh request id: a liked item gets a delete job
     * and any other a create job. The row changes only when the result event reaches
     * applyJobResult.
     */
    @Override
    public void onLikeClick(View view, StreamItem item) {
        if (item == null) {
            return;
        }
        String likeRequestId = UUID.randomUUID().toString();
        pendingLikes.put(likeRequestId, item);
        if (item.isLiked) {
            submitJob(new DeleteActivityJob(ObjectType.ACTIVITY, item.id, ActivityApiType.LIKE, likeRequestId));
        } else {
            submitJob(new CreateActivityJob(ObjectType.ACTIVITY, item.id, ActivityApiType.LIKE, likeRequestId));
        }
    }

    @Override
    public void onFullscreenClick(View v, StreamItem mItem, int position) {
        if (mItem == null) {
            return;
        }
        listCallbacks.onItemEvent(v, mItem, position);
    }

    /**
     * Mode 2 unsaves without image sizes, mode 1 saves with them; the result reaches
     * onSavePostEvent under listId.
     */
    @Override
    public void onSaveClick(StreamItem mItem) {
        if (mItem == null) {
            return;
        }
        if (mItem.isSaved) {
            submitJob(new SavedPostJob(mItem.id, 2, null, 1, 1, listId));
        } else {
            submitJob(new SavedPostJob(mItem.id, 1, imageSizes, 1, 1, listId));
        }
    }

    /**
     * The item's target must be a Photomission for the cast to succeed.
     */
    @Override
    public void onPhotomissionLike(StreamItem mItem) {
        BasePhotomissionPageFragment.start(activity, (Photomission) mItem.mTarget);
    }

    /**
     * Opens the media upload dialog for the photomission. The request id is stored with the
     * photomission first, so the matching create event can add a PHOTOMISSION row in
     * applyJobResult. Image and video options follow the photomission's flags; the tag is global
     * without a sub-project, else the viewer's username.
     */
    @Override
    public void onPhotomissionComment(StreamItem item) {
        if (needsLogin()) return;

        if (pendingPhotomissions == null) {
            pendingPhotomissions = new HashMap<>();
        }

        Photomission photomission = (Photomission) item.mTarget;
        if (photomission == null) {
            return;
        }

        String requestId = UUID.randomUUID().toString();
        pendingPhotomissions.put(requestId, photomission);
        BaseImageUploadDialogFragment.MediaUploadParams params = BaseImageUploadDialogFragment.newMediaUploadParams(fragmentManager, requestId)
                .id(photomission.getId())
                .configuration(configuration)
                .showImages(photomission.is_image_allowed)
                .showVideo(photomission.is_video_allowed)
                .type(PhotoUploadTypeEnum.PHOTOMISSION)
                .videoType(VideoUploadService.VideoUploadTypeEnum.PHOTOMISSION);
        if (photomission.sub_project == null) {
            params.tag("global");
        } else {
            params.tag(settings.getUserProfile2().username);
        }

        params.show();
    }

    /**
     * Stores the item under a new request id for onActivityResult and builds the share payload.
     * The sharing host comes from the callbacks, and this list's activity is used only when they
     * give neither an activity nor a fragment. The share composer gets a WOYM in share mode with
     * timelines holding 0 and the item's category text.
     */
    @Override
    public void onShareClick(View anchor, StreamItem mItem) {
        if (mItem == null) {
            return;
        }

        String requestId = UUID.randomUUID().toString();
        pendingShares.put(requestId, mItem);
        String url = ShareHelper.buildEventShareUrl(settings.getProjectData(),
                mItem.id, mItem.parentId, activity.getResources());

        Activity activity = null;
        Fragment fragment = null;
        if (listCallbacks != null) {
            activity = listCallbacks.getActivity();
            fragment = listCallbacks.getFragment();
        }

        if (activity == null && fragment == null) {
            activity = this.activity;
        }

        WOYM woym = mItem.toWoym(streamType);
        // Items that cannot produce a WOYM get a blank one of type 0, filled in by toWoymEnd.
        if (woym == null) {
            woym = new WOYM();
            woym.type = 0;
            mItem.toWoymEnd(woym, streamType);
        }
        woym.timelines = new ArrayList<>();
        woym.timelines.add(0);
        woym.shareMode = true;
        woym.textSpanned = mItem.getCategorySpanned((UserActivity) mItem.mSource, getResourcesCache());


        ShareHelper.shareContent(activity, fragment, hasCurrentUser(), String.format("%s. %s", mItem.userName, mItem.date), mItem.comment,
                url, mItem.getImageUrl(), (BaseModel) mItem.mSource, woym, mItem.id, null, ObjectType.ACTIVITY,
                mItem.userName, mItem.userAvatar);
    }

    /**
     * A released or missing adapter counts as empty.
     */
    public boolean isAdapterEmpty() {
        if (adapter == null) {
            return true;
        }

        return adapter.isEmpty();
    }

    /**
     * Copies the builder's fields, wires the optional add button, then calls initialize. Builder
     * fields reach initialize by position: loadEnabled becomes loadOnStart, autoLoad becomes
     * divider, showDivider becomes pagingEnabled, loadOnStart becomes nestedScrollingEnabled, mode
     * becomes gridMode, initialPage becomes pageIndex and refreshable becomes hasMoreItems.
     */
    CommentsList(Builder builder) {
        configuration = builder.configuration;
        profile = builder.profile;
        activity = builder.activity;
        swipeRefresh = builder.swipeRefresh;
        ownerId = builder.ownerId;
        recyclerView = builder.recyclerView;
        inputContainer = builder.headerView;
        fragmentManager = builder.fragmentManager;
        pageCount = builder.pageSize;
        listCallbacks = builder.listCallbacks;
        objectType = builder.objectType;
        objectId = builder.objectId;
        gridMode = builder.gridMode;
        streamType = builder.streamType;
        uploadType = builder.uploadType;
        imageSizes = builder.imageSizes;
        fallbackStreamType = builder.fallbackStreamType;
        if (builder.clickView != null) {
            builder.clickView.setOnClickListener(this::onAddClicked);
        }
        initialize(builder.container, builder.loadEnabled, builder.autoLoad, builder.showDivider, builder.loadOnStart, builder.player, builder.autoPlay, builder.mode, builder.initialPage, builder.refreshable);

        // refreshOnStart switches to a snapping card layout and starts the autoplay listener at
        // once when one exists.
        if (builder.refreshOnStart) {
            recyclerWrapper.setSnapHelper(true);
            if (adapter != null) {
                adapter.useCardLayout();
            }
            if (recyclerView != null && autoVideoListener != null) {
                autoVideoListener.prepare();
                recyclerView.addOnScrollListener(autoVideoListener);
            }
        }

        // With loading disabled, an existing autoplay listener is paused.
        if (!builder.loadEnabled && recyclerView != null && autoVideoListener != null) {
            autoVideoListener.pause();
        }
    }

    /**
     * Smooth-scrolls to the position; when the scroll stops the item is flagged pendingBlink and
     * its row is rebound so the adapter reads the flag.
     */
    private void scrollAndBlink(int position, StreamItem item){
        if (item == null) {
            return;
        }

        recyclerWrapper.scrollWith(position, new RecyclerWrapper.LinearSmoothScrollerCompat(activity) {
            @Override
            protected void onStop() {
                super.onStop();
                if (adapter != null) {
                    item.pendingBlink = true;
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Listener for the comment input. New comments and replies are stored in pendingComments and
     * sent through the upload service when there is an image or through sendComment otherwise;
     * edits become patch jobs.
     */
    private CommentAndImageEditText.OnSend createSendListener() {
        return new CommentAndImageEditText.OnSendAdapter() {
            // A configured uploadType wins; otherwise status and global status targets map to
            // their own comment types, and everything else, including no target, to
            // ACTIVITY_COMMENT.
            private PhotoUploadTypeEnum getUploadType(StreamItem item) {
                if (uploadType != null) {
                    return uploadType;
                }
                ActivityType type = item == null ? null : item.type;
                if (type == null) {
                    return PhotoUploadTypeEnum.ACTIVITY_COMMENT;
                }
                switch (type) {
                    case STATUS:
                        return PhotoUploadTypeEnum.PROFILE_STATUS_COMMENT;
                    case GLOBAL_STATUS:
                        return PhotoUploadTypeEnum.GLOBAL_STREAM_COMMENT;
                    default:
                        return PhotoUploadTypeEnum.ACTIVITY_COMMENT;
                }
            }

            @Override
            public void onCancel() {
                inputContainer.setVisibility(View.GONE);
                if (listCallbacks != null) {
                    listCallbacks.onClose();
                }
            }

            @Override
            public void onSend(String comment, Image image) {
                // The tag set in onCommentClick chooses the target: none means a post on this
                // list's object, an item means a reply to that item.
                StreamItem tag = (StreamItem) commentInput.getTag();
                String targetId;
                ObjectType targetType;
                StreamItem item;
                if (tag == null) {
                    targetId = objectId;
                    targetType = objectType;
                    item = new StreamItem();
                } else {
                    // An edit sends only what changed: the text, removal of media, or a new image.
                    // With a new image the upload service starts the patch job after uploading; in
                    // every other case the job is added here. An unchanged edit sends nothing and
                    // just closes the input.
                    if (tag.editMode) {
                        boolean textChanged = !Compare.equalsOrBothEmpty(tag.comment, comment);
                        boolean imageChanged = !Compare.areEqual(tag.image, image);
                        if (textChanged || imageChanged) {
                            String editRequestId = UUID.randomUUID().toString();
                            // The edited item itself is stored, so onCreateActivityEvent updates
                            // it in place by way of its editMode flag.
                            pendingComments.put(editRequestId, tag);
                            SerializableJobParams params = JobsFactory.create(CreateActivityJob.class, editRequestId)
                                    .id(tag.id)
                                    .patch(true);
                            if (textChanged) {
                                // The local text changes before the server answers.
                                tag.comment = comment;
                                params.comment(comment);
                            }
                            if (imageChanged) {
                                if (image == null) {
                                    tag.image = null;
                                    tag.imageUrl = null;
                                    params.removeMedia(true);
                                } else {
                                    // the job is started by the upload service once the image is uploaded
                                    params.cachedImageSize(adapter.imageWidth, adapter.commentImageMaxHeight);
                                    UploadService.createBuilder(editRequestId).image(image).job(params).start(activity);
                                }
                            }
                            if (!imageChanged || image == null) {
                                jobManager.addJobInBackground(params.build());
                            }
                        }
                        hideInput();
                        return;
                    }
                    targetId = tag.id;
                    targetType = ObjectType.ACTIVITY;
                    item = new StreamItem(targetId, comment, null);
                }
                String commentRequestId = UUID.randomUUID().toString();
                // The stored item is the reference that applyJobResult attaches the server's
                // comment to: a bare item for top-level posts, or an item holding the target id
                // for replies.
                pendingComments.put(commentRequestId, item);
                // Image comments go through the upload service with the target's id and type name;
                // plain text goes straight into a create job.
                if (image != null) {
                    UploadService.createBuilder(commentRequestId).id(targetId).title(targetType.getName()).image(image)
                            .description(comment).type(getUploadType(tag)).start(activity);
                } else {
                    sendComment(comment, targetId, targetType, commentRequestId);
                }
                hideInput();
            }

            public void onUploadDone() {
                if (listCallbacks != null) {
                    listCallbacks.onUploadDone();
                }
            }
        };
    }

    /**
     * Same steps as hideInput, but it reports onClose to the callbacks instead of onHide.
     */
    private View.OnClickListener createReplyCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputContainer.setVisibility(View.GONE);
                commentInput.hide();
                if (listCallbacks != null) {
                    listCallbacks.onClose();
                }
            }
        };
    }

    /**
     * Only the picker list is used; the file, uri and index are ignored.
     */
    private void onImagesPicked(File file, Uri uri, List list, int i) {
        commentInput.showImage(Image.fromPickerList(list));
    }

    private void blinkAt(int position, StreamItem item) {
        scrollAndBlink(position, item);
    }

    /**
     * Adds an observer that sets dataChanged for every kind of adapter change. Each call adds
     * another observer, and the adapter must exist.
     */
    public void observeChanges() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                dataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataChanged = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                dataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataChanged = true;
            }
        });
    }

    /**
     * Keeps EventBus delivery to the started period: unregister on stop, register again on start,
     * and stop any scroll on pause. After release eventBus is null and nothing happens. Non-sticky
     * events posted while stopped are not received.
     */
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (eventBus != null && eventSubscriber != null) {
            if (event.equals(Lifecycle.Event.ON_STOP)) {
                eventBus.unregister(eventSubscriber);
            } else if (event.equals(Lifecycle.Event.ON_START)) {
                if (!eventBus.isRegistered(eventSubscriber)) {
                    eventBus.register(eventSubscriber);
                }
            } else if (event.equals(Lifecycle.Event.ON_PAUSE)) {
                if (recyclerView != null) {
                    recyclerView.stopScroll();
                }
            }
        }
    }

    /**
     * Collects options for CommentsList; build passes them to the package-private constructor.
     */
    public static final class Builder {
        Activity activity;
        int initialPage;
        Configuration configuration;
        UserProfile profile;
        SwipeRefreshLayout swipeRefresh;
        String ownerId;
        RecyclerView recyclerView;
        View headerView;
        FragmentManager fragmentManager;
        int pageSize;
        CommentListInterfaceImpl listCallbacks;
        ObjectType objectType;
        String objectId;
        ImageSizes imageSizes;
        boolean refreshable;
        boolean loadOnStart;
        boolean autoPlay;
        RecyclerExoPlayer player;
        boolean loadEnabled;
        boolean gridMode;
        boolean showDivider;
        boolean autoLoad;
        ViewGroup container;
        View clickView;
        int streamType;
        int mode;
        boolean refreshOnStart;
        PhotoUploadTypeEnum uploadType;
        int fallbackStreamType;

        /**
         * Defaults: page size 20, first page 1, and loadEnabled, autoLoad, refreshable and
         * showDivider on. A host implementing CommentsListRoot supplies the container and the
         * input header.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            pageSize = 20;
            initialPage = 1;
            loadEnabled = true;
            autoLoad = true;
            refreshable = true;
            showDivider = true;
            if(activity instanceof CommentsListRoot) {
                CommentsListRoot root = (CommentsListRoot) activity;
                container = root.getContainer();
                headerView = root.getHeaderView();
            }
        }

        /**
         * Sets the player and the autoPlay flag together.
         */
        public Builder withPlayer(RecyclerExoPlayer player, boolean preload) {
            this.player = player;
            this.autoPlay = preload;
            return this;
        }

        /**
         * Modes 1 and 2 are the grid layouts; they set gridMode and turn autoLoad off, which
         * initialize receives as its divider flag, so grids get no divider.
         */
        public Builder withMode(int mode) {
            this.mode = mode;
            if (mode == 2 || mode == 1) {
                gridMode = true;
                autoLoad = false;
            }
            return this;
        }

        public Builder withObject(String id, ObjectType type) {
            objectId = id;
            objectType = type;
            return this;
        }

        public Builder withViews(RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
            this.recyclerView = recyclerView;
            this.swipeRefresh = swipeRefresh;
            return this;
        }

        /**
         * Takes configuration, profile and owner id from settings, which must be non-null.
         */
        public Builder withSettings(Settings settings) {
            configuration = settings.configuration;
            profile = settings.getUserProfile2();
            ownerId = settings.profileId;
            return this;
        }

        public Builder withSwipeRefresh(SwipeRefreshLayout swipeToRefresh) {
            this.swipeRefresh = swipeToRefresh;
            return this;
        }

        public Builder withStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder withProfile(UserProfile profile) {
            this.profile = profile;
            return this;
        }

        public Builder withLoadEnabled(boolean loadEnabled) {
            this.loadEnabled = loadEnabled;
            return this;
        }

        /**
         *
         * @param playOnScroll auto play mode
         * @return this
         */
        public Builder withAutoPlay(boolean playOnScroll) {
            autoPlay = playOnScroll;
            return this;
        }

        public Builder withDivider(boolean divider) {
            showDivider = divider;
            return this;
        }

        public CommentsList build(){
            return new CommentsList(this);
        }

        public Builder withClickView(View clickView) {
            this.clickView = clickView;
            return this;
        }

        public Builder withUploadType(PhotoUploadTypeEnum uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public Builder withHeader(View header) {
            this.headerView = header;
            return this;
        }

        public Builder withConfiguration(Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder withOwnerId(String userId) {
            this.ownerId = userId;
            return this;
        }

        /**
         * Stores into autoLoad, which initialize receives as its divider flag.
         */
        public Builder withRefreshable(boolean refreshable) {
            this.autoLoad = refreshable;
            return this;
        }

        public Builder withGridMode(boolean grid) {
            gridMode = grid;
            return this;
        }

        public Builder withContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        /**
         * Stores into refreshable, which initialize receives as hasMoreItems for paging.
         */
        public Builder withAutoLoad(boolean autoLoad) {
            this.refreshable = autoLoad;
            return this;
        }

        public Builder withImageSizes(ImageSizes imageSizes){
            this.imageSizes = imageSizes;
            return this;
        }

        public Builder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder withCallbacks(CommentListInterfaceImpl listCallbacks) {
            this.listCallbacks = listCallbacks;
            return this;
        }

        public Builder withObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder withObjectType(ObjectType objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder withLoadOnStart(boolean loadOnStart) {
            this.loadOnStart = loadOnStart;
            return this;
        }

        public Builder withInitialPage(int initialPage) {
            this.initialPage = initialPage;
            return this;
        }

        public Builder withFallbackType(int fallbackType) {
            this.fallbackStreamType = fallbackType;
            return this;
        }

        public Builder withRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder withRefreshOnStart() {
            this.refreshOnStart = true;
            return this;
        }
    }

    /**
     * Draws a line above each row after skipCount, optionally leaving out the last row. Rows
     * tagged with the Integer 0 get a thin line inset 20 dp, rows with any other Integer tag get
     * none, and rows without an Integer tag get the full-width tinted line.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        private Drawable dividerDrawable;
        private Drawable dividerPxDrawable;
        private int dividerHeight;
        private int dividerPxHeight;
        private int skipCount;
        private int offset;
        private boolean includeLast;

        public DividerDecoration(Context context, int colorResId, int skipCount, boolean includeLast) {
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider);
            dividerPxDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider_px);
            offset = SystemUtils.resourcesDpToPx(context.getResources(), 20);
            dividerHeight = dividerDrawable.getIntrinsicHeight();
            dividerPxHeight = dividerPxDrawable.getIntrinsicHeight();

            // set the divider color
            if (colorResId != 0) {
                try {
                    TintUtils.tintDrawable(dividerDrawable, ContextCompat.getColor(context, colorResId));
                } catch (Exception e) {
                    //don't care about it
                }
            }
            //do not draw dividers for header and footer views
            this.skipCount = skipCount;
            this.includeLast = includeLast;
        }

        /**
         * The line sits in the gap above the child: from dividerHeight above its top margin down
         * to that margin, and from left plus offset to right.
         */
        private void drawDivider(Drawable d, int offset, int dividerHeight, View child, int left, int right, Canvas canvas) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getTop() - params.topMargin - dividerHeight;
            d.setBounds(left + offset, top, right, top + dividerHeight);
            d.draw(canvas);
        }

        /**
         * Reserves dividerHeight above qualifying rows. Example: skipCount 1, five items and
         * includeLast false give space to positions 2 and 3 only; positions 0, 1 and the last, 4,
         * get none.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            boolean condition = position > skipCount && (includeLast || position != state.getItemCount() - 1);
            if (condition) {
                outRect.top = dividerHeight;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int parentLeft = parent.getPaddingLeft();
            final int parentRight = parent.getWidth() - parent.getPaddingRight();
            // Index of the last item, checked against includeLast the same way as in
            // getItemOffsets.
            int adapterSize = state.getItemCount() - 1;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View currentChild = parent.getChildAt(i);
                int dividerPosition = parent.getChildAdapterPosition(currentChild);

                if (dividerPosition > skipCount && (includeLast || dividerPosition != adapterSize)) {
                    Object tag = currentChild.getTag();
                    if (tag instanceof Integer) {
                        if ((Integer) tag == 0) {
                            drawDivider(dividerPxDrawable, offset, dividerPxHeight, currentChild, parentLeft, parentRight, c);
                        }
                    } else {
                        drawDivider(dividerDrawable, 0, dividerHeight, currentChild, parentLeft, parentRight, c);
                    }
                }
            }
        }
    }

    /**
     * The wrapper's current page; the wrapper must exist.
     */
    public int getPageIndex() {
        return recyclerWrapper.currentPage;
    }

    /**
     * False before setup; afterwards whether more pages may follow.
     */
    public boolean isPagingEnabled() {
        if (recyclerWrapper == null) {
            return false;
        }

        return recyclerWrapper.hasMoreItems;
    }

    /**
     * An endless wrapper always answers false here.
     */
    public boolean canLoadMore() {
        if (recyclerWrapper.isEndless()) {
            return false;
        }

        return recyclerWrapper.hasMoreItems;
    }

    public void clearInput() {
        if (commentInput != null) {
            commentInput.disablePhoto();
        }
    }

    public StreamsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null jobs, for example from an overriding buildActivitiesJob, are dropped; others go to the
     * job manager in the background.
     */
    public void submitJob(LSJob job) {
        if (job == null) {
            return;
        }
        jobManager.addJobInBackground(job);
    }

    public void reloadFirstPage() {
        loadPage(1);
    }

    /**
     * Implemented by a host activity so Builder can pick up its container and input header without
     * explicit calls.
     */
    public interface CommentsListRoot {
        View getHeaderView();

        ViewGroup getContainer();
    }

    /**
     * Sets the object that posts target. A null upload type falls back to ACTIVITY_COMMENT, so
     * after this call the send listener always uses this value instead of choosing one per item.
     */
    public void setObjectParams(ObjectType objectType, String objectId, PhotoUploadTypeEnum uploadType) {
        this.objectId = objectId;
        this.objectType = objectType;

        if (uploadType == null) {
            this.uploadType = PhotoUploadTypeEnum.ACTIVITY_COMMENT;
        } else {
            this.uploadType = uploadType;
        }
    }

    /**
     * The adapter must exist; the map comes from onGetStatusCommentsEvent.
     */
    public void applyCommentsMap(HashMap<String, ArrayList<StreamItem>> items) {
        adapter.insertLoadedComments(items);
    }

    public void onDestroyView() {
        release(true);
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Default callbacks: most hooks do nothing and every predicate answers false, so the list
     * handles everything itself; a subclass overrides only what it needs.
     */
    public static class CommentListInterfaceImpl implements CommentsListInterface {

        public boolean shouldIntercept(Activity activity) {
            return false;
        }

        public void onReplyStart() {
        }

        public void onHide() {
        }

        public void onClose() {
        }

        public void onItemLoaded(StreamItem streamItem) {
        }

        public String getSourceId() {
            return CommentsListHelper.getSourceId(this);
        }

        /**
         * The default adapter is a CommentsListAdapter built from the activity, prefs and click
         * handler; the list and profile arguments are not used.
         */
        public StreamsAdapter createAdapter(Activity activity, Prefs prefs,
                                            CommentsList list, StreamsAdapter.OnStreamClick job, UserProfile profile) {
            return new CommentsListAdapter(activity, prefs, job);
        }

        public Activity getActivity() {
            return CommentsListHelper.getActivity(this);
        }

        public Fragment getFragment() {
            return CommentsListHelper.getFragment(this);
        }

        public void onRefresh() {
        }

        public void onItemEvent(View v, StreamItem mItem, int streamType) {
            CommentsListHelper.onItemClick(this, v, mItem, streamType);
        }

        public void onUploadDone() {
        }

        public void onStreamLoaded(OnGetStreamEvent event, Integer pageIndex, Integer pageCount,
                                   RecyclerWrapper<StreamItem, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper) {
        }

        public void onProfileStream(GetProfileStreamJob.OnGetProfileStreamEvent e) {
        }

        public void onItemAction(StreamItem streamItem) {
        }

        public void onSavedPosts(ArrayList<StreamItem> items, int nextPageIndex) {
        }

        public boolean handleItemClick(View v, StreamItem mItem, int position) {
            return false;
        }

        public ArrayList<StreamItem> toStreamItems(List<UserActivity> activities, PrettyTime prettyTime, ImageSizes imageSizes, ResourcesCache resourcesCache) {
            return StreamItem.fromList(activities, prettyTime, true, imageSizes.original,
                    imageSizes.quality, resourcesCache);
        }

        public boolean isItemLocked(StreamItem item, String lockId) {
            return false;
        }

        public boolean handleItemLongClick(View anchor, StreamItem item) {
            return false;
        }

        public boolean isBusy() {
            return false;
        }

        /**
         * Requests the comments of the object, newest update first, limited to pageCount at
         * pageIndex and tagged with listId; banned switches to random order, and the list itself
         * always passes false.
         */
        public LSJob buildActivitiesJob(boolean banned, String listId, ObjectType objectType,
                                        String objectId, ImageSizes imageSizes, Integer pageIndex, Integer pageCount) {
            JobParams params = GetActivitiesJob.newParams(listId)
                    .setObjectType(objectType)
                    .setActivityApiType(ActivityApiType.COMMENTS)
                    .setSortValue(Sort.UPDATED_DESC.getValue())
                    .setKind(objectId)
                    .setSortField("show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
                    .markWanted()
                    .setFilterWithActive("owner,relations", true)
                    .setPage(pageIndex)
                    .setLimit(pageCount);

            if (banned) {
                params.setSort(Sort.RANDOM);
            }

            return params.createJob();
        }

    }
}
