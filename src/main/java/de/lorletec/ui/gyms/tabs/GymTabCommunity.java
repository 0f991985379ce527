/*
 * Builds a gym's community tab from two parts: a horizontal list of member profiles and a timeline
 * of the gym's stream entries. The profile list is filled 20 at a time: a background job is
 * queued, and its result comes back as an EventBus event. The timeline is managed by a
 * CommentsList. Later pages of the timeline are loaded by an outer NestedScrollView listener when
 * the user scrolls down to its bottom. inflateView must run before the timeline can be shown,
 * hidden or paged. release undoes the bus registration and tears down the comments list.
 */
package de.lorletec.ui.gyms.tabs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.GetPoiProfilesJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.profile.stream.GetStreamJob;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.community.adapters.CommunityAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Community tab
 */
public class GymTabCommunity extends TabItem {

    /**
     * Wraps the member RecyclerView; it tracks which pages are loaded and holds the current layout
     * manager, which onGetProfilesEvent swaps.
     */
    private RecyclerWrapper<Profile, RecyclerWrapper.RecyclerViewHolder> membersWrapper;
    /**
     * Timeline controller; stays null until inflateView runs, so every outside entry point checks
     * it first.
     */
    private CommentsList comments;
    private RecyclerView timelineView;
    private ViewGroup commentsHeader;
    private ViewGroup commentsFooter;
    private NestedScrollView scrollView;
    /**
     * Outer listener supplied by the host; attachScrollListener forwards every scroll change to it
     * before doing its own paging check.
     */
    private NestedScrollView.OnScrollChangeListener scrollListener;
    private AppCompatActivity activity;
    // poi-id
    private String poiId;
    private String poiName;
    /**
     * Random per-instance tag passed with each profile job and checked in onGetProfilesEvent, so
     * each tab instance has its own request identity.
     */
    private String requestTag = UUID.randomUUID().toString();
    /**
     * Whether the timeline should be shown; it gates both updateTimelineVisibility and the
     * scroll-triggered loading of later pages.
     */
    private boolean visible;
    @Inject
    protected JobManager jobManager;
    @Inject
    protected Settings settings;

    public GymTabCommunity(String poiName, String poiId, AppCompatActivity activity, ViewGroup commentsHeader, ViewGroup commentsFooter, boolean visible) {
        super(R.string.community_nontr, R.drawable.ic_community_gym);
        // Injection runs before any field is used, because inflateView and loadProfiles need
        // jobManager and settings.
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.visible = visible;
        this.activity = activity;
        this.poiId = poiId;
        this.poiName = poiName;
        this.commentsHeader = commentsHeader;
        this.commentsFooter = commentsFooter;
    }

    /**
     * Requests one page of member profiles; the result is delivered to onGetProfilesEvent.
     */
    private void loadProfiles(int page) {
        // If the wrapper rejects the page number, no job is queued and no registration happens.
        if (!membersWrapper.updatePage(page)) {
            return;
        }

        // Registration is done lazily here and guarded, because registering the same subscriber
        // twice is an error in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Page size is fixed at 20; for page 2 the request asks for the second block of 20
        // profiles of this poi.
        jobManager.addJobInBackground(new GetPoiProfilesJob(new PoiApi.ProfilesRequest(poiId, page, 20), requestTag));
    }

    @Override
    protected void inflateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_gym_details_content_community, null);
        RecyclerView list = view.findViewById(R.id.members);
        CommunityAdapter adapter = new CommunityAdapter(false, null, view.getContext());
        membersWrapper = new RecyclerWrapper<>(list, R.layout.activity_gym_details_members_item, adapter, false, false, null);
        membersWrapper.setOnItemClickListener(this::openProfile);
        // Fetches the next member page once the user scrolls within 5 items of the end of the
        // loaded list.
        membersWrapper.addScrollListenerWithThreshold(5, this::loadProfiles);

        membersWrapper.addHorizontalSwipeHandler();

        timelineView = view.findViewById(R.id.timeline);
        // The timeline is bound to this poi as an ObjectType.POI object, with 12 entries per page,
        // autoplay on and no dividers.
        comments = new CommentsList.Builder(activity)
                .withSettings(settings)
                .withRecyclerView(timelineView)
                .withContainer(commentsFooter)
                .withHeader(commentsHeader)
                .withPageSize(12)
                .withAutoPlay(true)
                .withDivider(false)
                .withObject(poiId, ObjectType.POI)
                .withStreamType(2)
                .withCallbacks(new CommentsList.CommentListInterfaceImpl() {

                    @Override
                    public StreamsAdapter createAdapter(Activity activity, Prefs prefs, CommentsList comments, StreamsAdapter.OnStreamClick l, UserProfile userProfile) {
                        // Two StreamItems are set on the adapter before it is returned, so the
                        // adapter starts with them.
                        StreamsAdapterLS adapter = new StreamsAdapterLS(activity, prefs, l, userProfile, true, true, false);
                        ArrayList<StreamItem> items = new ArrayList<>();
                        items.add(new StreamItem(1000));
                        items.add(new StreamItem(1001));
                        adapter.setItemsFlag(items, false);
                        return adapter;
                    }

                    @Override
                    public LSJob buildActivitiesJob(boolean replace,  String userId, ObjectType type, String objectId, ImageSizes imageSizes, Integer p, Integer pageSize) {
                        // Every page job first removes the timeline list's own scroll listeners,
                        // leaving later pages to the NestedScrollView check in
                        // attachScrollListener.
                        comments.recyclerWrapper.recyclerView.clearOnScrollListeners();
                        // The stream job is scoped to the gym through withGym(objectId), with the
                        // page and limit that CommentsList passes in.
                        return GetStreamJob.createParams(userId)
                                .withGym(objectId)
                                .setImageSizes(imageSizes)
                                .setPage(p)
                                .setLimit(pageSize)
                                .createJob();
                    }

                    @Override
                    public String getSourceId() {
                        return poiId;
                    }

                }).build();

        // a scroll view handed in before the comments list existed is attached now
        if (scrollView != null) {
            // setScrollListener may have run before this point, when comments was still null, so
            // the listener is attached here instead.
            attachScrollListener();
        }
        // Shows and loads page 1 of the timeline, or hides it, depending on the visibility given
        // to the constructor; then the first page of members is fetched.
        updateTimelineVisibility();
        loadProfiles(1);
    }

    @Override
    public void release() {
        // The guard is needed because registration only happens once loadProfiles has passed its
        // page check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (comments != null) {
            comments.onDestroyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        // Returns early when handleContextError, given the activity and this tab's tag, returns
        // true.
        if (event.handleContextError(activity, requestTag)) {
            return;
        }
        // The raw List cast hands the event's data to the wrapper as profiles for the event's
        // page.
        membersWrapper.setItemsPaged((List) event.data, event.page);
        // few members: single horizontal row, otherwise a two-row grid
        if (membersWrapper.getItemCount2() <= 3) {
            if (membersWrapper.layoutManager instanceof GridLayoutManager) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                membersWrapper.setLayoutManager(mLayoutManager);
            }
        } else if (!(membersWrapper.layoutManager instanceof GridLayoutManager)) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false);
            membersWrapper.setLayoutManager(mLayoutManager);
        }
    }

    // display the activity in the timeline
    public void showWoymComment(UserActivity activity, WOYM data) {
        if (comments != null) {
            comments.addActivity(activity, data);
        }
    }

    /**
     * Works in either order relative to inflateView; the scroll view is stored, and the listener
     * is attached now or in inflateView.
     */
    public void setScrollListener(NestedScrollView scrollView, NestedScrollView.OnScrollChangeListener listener) {
        this.scrollView = scrollView;
        this.scrollListener = listener;
        // before the comments list is built, attaching is deferred to inflateView
        if (comments != null) {
            attachScrollListener();
        }
    }

    /**
     * Repeated calls with the same value return early, so page 1 is not reloaded. A real change
     * calls updateTimelineVisibility, which uses comments and timelineView and so needs
     * inflateView to have run.
     */
    public void setCommunityVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        updateTimelineVisibility();
    }

    private void updateTimelineVisibility() {
        // Each switch to visible reloads page 1 before showing the list.
        if (visible) {
            comments.loadPage(1);
            timelineView.setVisibility(View.VISIBLE);
        } else {
            timelineView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the tapped member's profile and passes poiName along.
     */
    private void openProfile(Profile profile, int position, View view, RecyclerView.ViewHolder vh) {
        BaseProfileActivityNew.startProfileActivity(activity, profile, poiName);
    }

    /**
     * Needs scrollView to be set and comments to exist. It replaces any scroll listener already on
     * the scroll view, which is why the host's listener is wrapped and called from inside.
     */
    public void attachScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    scrollListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }

                // down
                if (visible && initialized && scrollY > oldScrollY) {
                    // Bottom check: with a last child 3000 px tall and a scroll view 1200 px tall,
                    // scrollY ≥ 1800 requests the next timeline page. Each further downward scroll
                    // at the bottom asks for comments.getPageIndex() + 1 again.
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                        comments.loadPage(comments.getPageIndex() + 1);
                    }
                }
            }
        });
    }
}
