/*
 * Hosts one tab of a profile screen: a list page that is not itself a Fragment but is attached
 * into a host container and loaded by background jobs. attach injects the dependencies, registers
 * an EventBus subscriber unless in info mode, inflates and binds the layout for an Activity
 * context, then calls refreshList. The first refreshList builds the adapter and wrapper and calls
 * loadPage(1), which queues a job chosen by pageType and tagged with requestId. Results come back
 * as events to the inner subscriber on the main thread, which converts them to ProfileItems and
 * replaces or appends list contents. onDestroyView unregisters and unbinds but keeps the adapter
 * and wrapper, so a later attach re-inflates and rebinds the loaded items without fetching again.
 */
package de.lorletec.ui.profile.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.media.GetAlbumsListJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumsEvent;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetUserMedias;
import de.lorletec.core.jobs.profile.event.ArtistSongsEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileActivitiesEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserMediasEvent;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.adapters.BaseMainProfileListAdapter;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;

import timber.log.Timber;

public class ProfilePagesFragmentBase {

    /**
     * Bound in attach as an optional view, so it stays null if the inflated layout has no
     * R.id.list.
     */
    @BindView(R.id.list)
    RecyclerView mainListRV;

    /**
     * Made visible when page 1 starts loading outside info mode, and hidden by the event handlers
     * when results arrive.
     */
    @BindView(R.id.feed_progress)
    ProgressBar feed_progress;

    /**
     * Read here only by restoreCachedFeed, which checks it for null before use.
     */
    @Inject
    protected Settings settings;

    @Inject
    Prefs prefs;
    /**
     * Formats relative times for items built from activities, medias and albums.
     */
    @Inject
    PrettyTime prettyTime;

    /**
     * Used to register and unregister eventSubscriber.
     */
    @Inject
    protected EventBus eventBus;

    @Inject
    protected JobManager jobManager;

    /**
     * Called when the first page of events or songs arrives with no data, instead of showing an
     * empty list.
     */
    public interface ProfilePagesCallbacks {

        void onPageEmpty(ProfilePageType profilePageType);

    }

    /**
     * Must be set before attach: it picks the layout, the layout manager, the job loadPage queues,
     * and is copied onto each built ProfileItem.
     */
    public ProfilePageType pageType;
    public MainProfileListAdapter.OnFeedClick feedClickListener;
    public BaseProfileActivityNew.OnProfileItemClickCallback itemClickCallback;
    public ProfilePagesCallbacks pagesCallbacks;
    public OnHeaderClickBasic headerClickListener;
    /**
     * In MODE_FEED it picks PERSONAL_STREAM and passes profileId as an extra job argument, versus
     * STREAM with null; it is also handed to the adapter.
     */
    public boolean personalStream;

    public String profileId, profileName;
    public UserProfile userProfile;
    public Profile profile;

    public String title;

    /**
     * Random per instance; every job gets it and every handler passes it to shouldIgnore, so the
     * event decides whether it belongs to this page.
     */
    protected String requestId = UUID.randomUUID().toString();

    /**
     * Null until attach registers one and reset in onDestroyView; the null check in attach
     * prevents registering twice.
     */
    private Object eventSubscriber;
    protected boolean reloadPending;

    protected BaseMainProfileListAdapter adapter;

    /**
     * Previously received event whose items are shown when the list is created
     */
    public BaseEventIdJobEvent lastEvent;

    /**
     * Null until initList; once set, refreshList rebinds instead of reloading, and loadPage does
     * nothing while it is null.
     */
    protected RecyclerWrapperApi<ProfileItem, RecyclerWrapper.RecyclerViewHolderBindable> listWrapper;

    protected List items;

    protected RecyclerExoPlayer exoPlayer;

    public Context context;
    public View rootView;

    private Unbinder unbinder;

    /**
     * Computed lazily by the medias handler from resources and then reused.
     */
    public ImageSize imageSize;

    public ArrayList<View> extraViews;

    /**
     * Acts only when settings was injected and debug is enabled; runs after binding so
     * feed_progress is the bound view.
     */
    protected void restoreCachedFeed() {
        if (settings != null && settings.configuration.isDebugEnabled()) settings.configuration.configure(getContext(), feed_progress);
    }

    /**
     * Does nothing before initList has created the adapter.
     */
    public void updateStreamItem(StreamItem item) {
        if (adapter != null) adapter.attachStreamItem(item);
    }

    /**
     * Context and player are stored even on a repeated call, but while rootView exists the call
     * stops there, so views are not added and injection is not repeated.
     */
    public void attach(Context context, ViewGroup container, RecyclerExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        this.context = context;
        if (rootView != null) {
            return;
        }

        // Perform injection
        AndroidInjectionSupport.injectWithContext(this, context);

        // Registration must follow injection because eventBus is injected; an EventBusException is
        // logged and attach continues with no subscriber. Info mode loads no jobs, so it never
        // registers.
        try {
            if (eventSubscriber == null && !isInfoPageMode()) {
                eventSubscriber = createEventSubscriber();
                eventBus.register(eventSubscriber);
            }
        } catch (EventBusException ex) {
            Timber.e(ex);
        }

        // Only an Activity context is inflated and bound; with any other context refreshList still
        // runs.
        if (context instanceof Activity) {

            inflateView(context, container);
            // An overriding inflateView may leave rootView null; then nothing is added and no list
            // is created.
            if (rootView == null) return;

            rootView.setTag(pageType);
            container.addView(rootView);

            // Binding must come after inflation, and restoreCachedFeed after binding, since both
            // read the bound views.
            unbinder = ButterKnife.bind(this, rootView);
            restoreCachedFeed();
        }

        // On first attach this builds the list and loads page 1; after onDestroyView it moves the
        // existing adapter into the newly inflated RecyclerView.
        refreshList();
    }

    /**
     * Gallery uses a two-column vertical staggered grid, other pages a vertical list; a new
     * manager is made per call because a LayoutManager cannot serve two RecyclerViews.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        if (pageType == ProfilePageType.MODE_GALLERY)
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return new LinearLayoutManager(getContext());
    }

    /**
     * Creates the adapter, seeds it from a kept event if one has data, then wraps it with the
     * RecyclerView and a fresh layout manager.
     */
    protected void initList() {
        MainProfileListAdapter mainAdapter = new MainProfileListAdapter(getContext(), userProfile, profile, personalStream, feedClickListener, headerClickListener);
        adapter = mainAdapter;
        mainAdapter.pageType = pageType;
        mainAdapter.pageTitle = profileName;
        mainAdapter.setHasStableIds(true);

        //lastEvent is set if an event was kept before. Else we'll load first page in refreshList()
        if (lastEvent != null && lastEvent.hasData()) {
            // The kept event's raw list is converted by toProfileItems.
            ArrayList<ProfileItem> arr = toProfileItems((List) lastEvent.data);
            adapter.setItemsFlag(arr, false);
        }

        listWrapper = new RecyclerWrapperApi<>(mainListRV, adapter, false, true, createLayoutManager());
        listWrapper.disableItemAnimator();

        // for paginated views we don't want to preload
        if (!isPaginated()) {
            // Non-paginated pages load more by scrolling, with getPageSize() (10 by default) as
            // the threshold; each page number reported goes to loadPage, which drops pages that
            // updatePage rejects.
            listWrapper.addScrollListenerWithThreshold(getPageSize(), new RecyclerWrapper.OnScroll() {
                @Override
                public void onPageScrolled(int page) {
                    loadPage(page);
                }
            });
        }

        if (lastEvent != null) {
            // With a kept event, more items are assumed only if it held at least 6 entries: 5
            // gives false, 6 gives true.
            listWrapper.hasMoreItems = !Empty.isEmpty((List) lastEvent.data) && ((List) lastEvent.data).size() >= 6;
            listWrapper.setEndlessEnabled(false);
        }
    }

    /**
     * Scroll threshold for the listener installed in initList.
     */
    protected int getPageSize() {
        return 10;
    }

    /**
     * Returning true skips the scroll listener in initList.
     */
    protected boolean isPaginated() {
        return false;
    }

    /**
     * Info mode registers no subscriber, shows no progress bar and builds its single item locally.
     */
    protected boolean isInfoPageMode() {
        return pageType == ProfilePageType.MODE_INFO_PRO;
    }

    /**
     * Returns early before initList or when the wrapper's updatePage rejects the page; only page 1
     * shows the progress bar.
     */
    protected void loadPage(int page) {
        if (listWrapper == null || !listWrapper.updatePage(page)) return;

        if (page == 1 && !isInfoPageMode()) {
            feed_progress.setVisibility(View.VISIBLE);
        }
        switch (pageType) {
            case MODE_MY_FEED:
                addJob(GetProfileActivitiesJob.createJob(profileId, false, null, page, requestId));
                break;
            case MODE_FEED:
                // Feed pages request 20 items, matching the handler's 20-item test for
                // hasMoreItems: 20 results mean more, 19 mean the end.
                if (personalStream) {
                    addJob(new GetProfileActivitiesJob(false, new ProfileApi.ProfileRequest(profileId, ProfileApiType.PERSONAL_STREAM), page, 20, -1, profileId, requestId));
                } else {
                    addJob(new GetProfileActivitiesJob(false, new ProfileApi.ProfileRequest(profileId, ProfileApiType.STREAM), page, 20, -1, null, requestId));
                }
                break;
            case MODE_GALLERY:
                // The product flavor decides between an albums list and a user media list for the
                // gallery.
                if (BaseLorleTecApp.getProductFlavor() == BaseLorleTecApp.ProductFlavor.meinmalle) {
                    addJob(new GetAlbumsListJob(profileId, page, requestId));
                } else {
                    GetUserMedias.GetUserMediasJobParams medias = GetUserMedias.newParams(requestId);
                    medias.setSortField("media,has_video,target,created");
                    medias.setKind(profileId);
                    medias.setPage(page);
                    // Limit 20 matches the medias handler's hasMoreItems test.
                    medias.setLimit(20);
                    addJob(medias.createJob());
                }
                break;
            case MODE_INFO_PRO:
                // Built from userProfile with no job, so userProfile, its profileData and
                // appearanceData must be non-null; the booking contact and phone are carried in
                // the title and dateStr fields.
                ProfileItem setting = new ProfileItem(userProfile.profileData.description);
                setting.pageType = ProfilePageType.MODE_INFO_PRO;
                UserProfileAppearanceData uap = userProfile.appearanceData;
                setting.title = uap.booking_contact_person;
                setting.dateStr = uap.booking_phone;
                setting.previewUrl = userProfile.profileData.advertisementImageUrl;
                ArrayList<ProfileItem> list = new ArrayList<>();
                list.add(setting);
                listWrapper.setItems(list);
                break;
            case MODE_SONGS:
                ArtistSongsJob.ArtistSongsJobParams songs = ArtistSongsJob.params(requestId);
                songs.setKind(profileId);
                songs.setPage(page);
                songs.setActiveValue(true);
                addJob(songs.createJob());
                break;
            case MODE_EVENTS:
                // Events use userProfile.profileId rather than the profileId field, so userProfile
                // must be set for this mode.
                GetEventsJob.GetEventsParams events = GetEventsJob.createParams(requestId).setUntilNow(false).setSortValue("event_date");
                events.setKind(userProfile.profileId);
                events.setSortField("events,title,created,media,poi");
                events.setPage(page);
                addJob(events.createJob());
                break;
        }
    }

    /**
     * Used only by initList to convert a kept event's data; in this class it returns null.
     */
    protected ArrayList<ProfileItem> toProfileItems(List list) {
        return null;
    }

    /**
     * The wrapper keeps its first RecyclerView, so after a re-attach the newly bound view, a fresh
     * layout manager and the existing adapter are wired in, then the existing items are redrawn.
     */
    public void refreshList() {
        if (listWrapper != null) {
            listWrapper.recyclerView = mainListRV;
            listWrapper.disableItemAnimator();
            listWrapper.layoutManager = createLayoutManager();
            listWrapper.recyclerView.setLayoutManager(listWrapper.layoutManager);
            listWrapper.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            initList();
            loadPage(1);
        }
    }

    /**
     * Only the my-feed page consumes back, by reloading page 1; other pages return false so the
     * host handles it.
     */
    public boolean onBackPressed() {
        if (pageType == ProfilePageType.MODE_MY_FEED) {
            reload();
            return true;
        }
        return false;
    }

    /**
     * Clearing rootView lets the next attach re-inflate; unregistering first keeps events from
     * reaching unbound views. The adapter, wrapper and loaded items are kept.
     */
    public void onDestroyView() {
        rootView = null;
        if (eventSubscriber != null) {
            eventBus.unregister(eventSubscriber);
            eventSubscriber = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (extraViews != null) extraViews = null;
    }

    /**
     * Throws ClassCastException if context is not an Activity.
     */
    protected Activity getActivity() {
        return (Activity) context;
    }

    protected Context getContext() {
        return context;
    }

    protected int getLayoutRes() {
        if (pageType == ProfilePageType.MODE_GALLERY) return R.layout.fragment_profile_page_feed;
        return R.layout.fragment_profile_page;
    }

    protected Resources getResources() {
        return context.getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * Inflates with attachToRoot false because attach adds the view to the container itself.
     */
    protected void inflateView(Context context, ViewGroup container) {
        this.rootView = ((Activity) context).getLayoutInflater().inflate(getLayoutRes(), container, false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public boolean isRefreshable() {
        return false;
    }

    /**
     * Requests page 1 again; the replacement happens in the handler when results arrive.
     */
    public void reload() {
        loadPage(1);
    }

    public void requestReload() {
        reloadPending = true;
    }

    public void clearReloadRequest() {
        reloadPending = false;
    }

    /**
     * Queues the job off the calling thread; its result arrives later as an event on the bus.
     */
    protected void addJob(Job job) {
        jobManager.addJobInBackground(job);
    }

    /**
     * Hook for a different subscriber object; attach registers whatever this returns.
     */
    protected Object createEventSubscriber() {
        return new EventSubscriber();
    }

    // public: EventBus calls the subscriber methods by reflection, as on the device
    public class EventSubscriber {

            /**
             * Runs on the main thread because it updates views and the list.
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetProfileActivitiesEvent(OnGetProfileActivitiesEvent event) {
                if (event.shouldIgnore(context, requestId)) return;

                feed_progress.setVisibility(View.GONE);

                // hasMoreItems is judged on the raw count before invites and RSVPs are removed: 20
                // received with 3 removed shows 17 and still expects more.
                listWrapper.hasMoreItems = !Empty.isEmpty((Collection) event.data) && event.data.size() >= 20;
                listWrapper.setEndlessEnabled(false);

                // Remove invites and RSVPs from activity feed.
                for (int i = event.data.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the indices of unvisited entries valid while
                    // removing.
                    ActivityType activityType = event.data.get(i).getActivityType();
                    if (activityType != null && (activityType.equals(ActivityType.INVITE) || activityType.equals(ActivityType.RSVP))) {
                        ((List) event.data).remove(i);
                    }
                }

                ArrayList<ProfileItem> arr = new ArrayList<>();
                if (!Empty.isEmpty((Collection) event.data)) {
                    for (UserActivity u : (List<UserActivity>) event.data) {
                        // The last argument is true only for the my-feed page.
                        ProfileItem pi = new ProfileItem(u, prettyTime, context.getResources(), pageType == ProfilePageType.MODE_MY_FEED);
                        pi.pageType = pageType;
                        arr.add(pi);
                    }
                }
                // Page 0 or 1 counts as the first page and replaces the list instead of appending.
                if (event.page > 1) {
                    listWrapper.appendItems(arr);
                } else {
                    listWrapper.setItems(arr);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetUserMediasEvent(OnGetUserMediasEvent event) {
                // Results go straight to the adapter: a null page or page 1 replaces the items,
                // any other page appends.
                if (event.shouldIgnore(context, requestId)) return;

                feed_progress.setVisibility(View.GONE);

                listWrapper.hasMoreItems = !Empty.isEmpty((Collection) event.data) && event.data.size() >= 20;
                listWrapper.setEndlessEnabled(false);

                // Computed once from resources and reused for later media pages.
                if (imageSize == null) {
                    imageSize = ImageUtils.createImageSizeFromResources(getResources());
                }

                ArrayList<ProfileItem> arr = ProfileItem.fromUserActivities(event.data, prettyTime, userProfile, imageSize);

                if (event.page != null && event.page != 1) {
                    adapter.appendItems(arr);
                } else {
                    adapter.setItems(arr);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetAlbumsEvent(OnGetAlbumsEvent event) {
                // Follows the same replace or append rule as the medias handler.
                if (event.shouldIgnore(context, requestId)) return;

                feed_progress.setVisibility(View.GONE);

                listWrapper.hasMoreItems = !Empty.isEmpty((Collection) event.data) && event.data.size() >= 20;
                listWrapper.setEndlessEnabled(false);

                ArrayList<ProfileItem> arr = ProfileItem.fromAlbums(event.data, prettyTime);

                if (event.page != null && event.page != 1) {
                    adapter.appendItems(arr);
                } else {
                    adapter.setItems(arr);
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetEventsEvent(OnGetEventsEvent event) {
                if (event.shouldIgnore(context, requestId)) return;

                // An empty first page goes to the host callback and returns with the progress bar
                // still shown; pagesCallbacks must be set for this mode.
                if (event.page == 1 && Empty.isEmpty((Collection) event.data)) {
                    pagesCallbacks.onPageEmpty(pageType);
                    return;
                }

                feed_progress.setVisibility(View.GONE);
                // One pair of builders per batch is passed to every formatEventDates call in the
                // loop.
                StringBuilder dates = new StringBuilder();
                StringBuilder times = new StringBuilder();

                ArrayList<ProfileItem> arr = new ArrayList<ProfileItem>(event.data.size());
                for (News news : event.data) {
                    ProfileItem pi = new ProfileItem(pageType);
                    pi.payload = news;
                    pi.title = news.getTitle();
                    // pre-generate comment
                    Poi poi = news.getSafeReferences().getPoi();
                    // The POI's title address is preferred, then the event address with zip; with
                    // neither, comment stays unset.
                    if (poi != null) pi.comment = PoiUtils.formatPoiTitleAddress(poi, true);
                    else if (news.event_address != null)
                        pi.comment = PoiUtils.formatEventAddressWithZip(news.event_address, true);
                    // pre-generate info
                    if (Empty.isEmpty(news.events)) pi.dateStr = DateUtils.formatNewsDate(news, null, true, null);
                    else
                        pi.dateStr = DateUtils.formatEventDates(null, news, DateUtils.numericDateTimeFormat, dates, times);
                    // pre-generate preview
                    pi.previewUrl = MediaUtils.getContainerThumbUrl(news.getMedia(), null);
                    arr.add(pi);
                }
                // Items and the event go to the wrapper together, so replacing or appending is
                // decided there.
                listWrapper.setItemsForEvent(arr, event);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onArtistSongsEvent(ArtistSongsEvent event) {
                if (event.shouldIgnore(context, requestId)) return;

                // Same empty-first-page rule as events; each song becomes an item with its name as
                // the title.
                if (event.page == 1 && Empty.isEmpty((Collection) event.data)) {
                    pagesCallbacks.onPageEmpty(pageType);
                    return;
                }

                feed_progress.setVisibility(View.GONE);

                ArrayList<ProfileItem> arr = new ArrayList<ProfileItem>(event.data.size());
                for (ArtistSong song : event.data) {
                    ProfileItem pi = new ProfileItem(pageType);
                    pi.title = song.name;
                    pi.payload = song;
                    arr.add(pi);
                }

                listWrapper.setItemsForEvent(arr, event);
            }
    }

    /**
     * Empty hook with no effect in this class.
     */
    public void onUserActivity(UserActivity item, WOYM woym) {

    }
}
