/*
 * Builds the home screen and keeps it up to date. onViewCreated sets up the header, the lists, the
 * partner list and the timeline pager in that order. It then draws the timer, creates the
 * online-workout and import helpers where they apply, and calls loadStream. loadStream starts one
 * job or cache request per block, each for instanceId. The matching handler ignores events for
 * other ids, hides its block when the data is empty or failed, and fills the block's
 * RecyclerWrapper otherwise. The partner list pages through GetProfilesFilteredJob and is restored
 * from sharedStorage on request code 254.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import de.lorletec.BuildConfig;
import de.lorletec.FlavorManager;
import de.lorletec.common.BackPressSupported;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.ListPosition;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.course.GeTicketsCountJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.poi.GetHomePoisJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.routines.GetCarouselJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.vacations.VacationChangedEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.notifications.DeepLinkProcessorBase;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.api.modelnoproguard.ShopProduct;
import de.lorletec.api.modelnoproguard.WorkoutModel;
import de.lorletec.api.modelnoproguard.routine.RoutineCarousel;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.gyms.LocationsFragmentList;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.home.adapters.HomeImagesAdapter;
import de.lorletec.ui.home.adapters.NewsAdapter;
import de.lorletec.ui.home.adapters.PoisAdapter;
import de.lorletec.ui.home.adapters.RoutineCategoriesAdapter;
import de.lorletec.ui.home.adapters.RoutinesReminderAdapter;
import de.lorletec.ui.home.adapters.ShopAdapter;
import de.lorletec.ui.home.adapters.StudioBlocksAdapter;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.qr.QrFragment;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMCreator;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.RecyclerWrapperApi;
import de.lorletec.utils.WebUtils;
import de.belrivio.model.DeepLinkType;
import de.belrivio.model.MessageCategory;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: a header with the user, the user's gym and scores, the buttons to the app's
 * main screens, and the blocks the project's settings switch on (studio blocks, online workouts,
 * data import, workout progress, news, favourite gyms, shop, photo challenge, favourite
 * livestreams, routines, training partners) above the timelines. Banners and one-time pop-ups come
 * from the home-screen cache.
 */
public class HomeFragmentNew extends BaseHomeFragment implements TimelineUiCallbacks, WOYMCreator, BackPressSupported {

    /**
     * News is requested from the cache only as page 1 of this many items; this class never asks
     * for a second page.
     */
    private static final int NEWS_PAGE_SIZE = 5;

    @Inject
    AuthDataStore authStore;
    @Inject
    Language language;
    @Inject
    SharedStorage sharedStorage;
    @Inject
    WebUtils webUtils;

    /**
     * Views of the home layout. Most result handlers return early when their own view is null, so
     * an answer that arrives without views is dropped.
     */
    ViewGroup studio_wod_frame;
    ViewGroup workout_frame;
    RecyclerView news_list;
    ViewGroup fav_pois_frame;
    RecyclerView poisRV;
    TextView pois_title;
    TextView username;
    TextView score;
    TextView health;
    TextView health_div;
    TextView poi_checkins_values;
    TextView poi_div;
    TextView workout_open;
    TextView vc_open_big;
    TextView workout_title;
    TextView workout_week;
    ProgressBar workout_progress;
    AppCompatImageView workout_progress_start;
    AppCompatImageView workout_progress_end;
    View workout_progress_more;
    ViewGroup photochallenge_frame;
    RecyclerView photochallengeRV;
    RecyclerView fav_livestreamRV;
    Button fav_livestream_button;
    ViewGroup shop_frame;
    RecyclerView shopRV;
    TextView shop_open;
    ViewGroup self_service_frame;
    RecyclerView self_serviceRV;
    TabLayoutAuto timelines_tabs;
    ViewPager timelines_pager;
    RelativeLayout commentRoot;
    ViewGroup rootScene;
    ViewGroup root_ll;
    NestedScrollView scrollView;
    Guideline wo_center;
    View wo_div;
    View wo_center_space;
    View routines_title;
    RecyclerView routines_RV;
    TextView routines_reminders_title;
    RecyclerView routines_reminders_RV;
    ViewGroup trial_training_frame;
    View trial_training;
    View online_membership;
    MaterialButton bring_a_friend;
    View poi_favorite;
    MaterialButton poi_profile;
    ViewGroup partners_wrapper;
    MaterialButton partners_filter;
    RecyclerView partners_listRv;
    View qr_frame;
    TextView tickets_count;
    View tickets;
    MaterialButton button_magazine;
    MaterialButton button_training;
    MaterialButton button_nutrition;
    TextView shop_title;
    TextView community_title;
    TextView news_title;
    TextView studio_title;
    RecyclerView studioBlocksRV;
    TextView timer_title;
    ImageView timer_play;
    ImageView timer_pause;
    ImageView timer_stop;
    TextView poi;

    /**
     * One RecyclerWrapper per list block. Each is built once in setupLists, or in setupPartners
     * for the partners, and after that only has its items replaced.
     */
    private RecyclerWrapper<NewsSimple, NewsAdapter.NewsViewHolder> newsRecycler;
    private RecyclerWrapper<Poi, PoisAdapter.ViewHolder> poisRecycler;
    private RecyclerWrapper<StudioBlocksAdapter.StudioBlock, StudioBlocksAdapter.ViewHolder> studioRecycler;
    private StudioBlocksAdapter studioBlocksAdapter;
    private RecyclerWrapper<ShopProduct, ShopAdapter.ViewHolder> shopRecycler;
    private RecyclerWrapper<Image, HomeImagesAdapter.ViewHolder> photosRecycler;
    private RecyclerWrapper<Image, HomeImagesAdapter.ViewHolder> livestreamsRecycler;
    private RecyclerWrapper<RoutineProfile, RoutineCategoriesAdapter.ViewHolder> routinesRecycler;
    private RecyclerWrapper<RoutineCarousel, RoutinesReminderAdapter.ViewHolder> remindersRecycler;
    private RecyclerWrapperApi<SearchResultModel, SearchAdapter.ViewHolder> partnersRecycler;

    private TimelinePagesAdapter pagesAdapter;
    private OnlineWorkoutHome onlineWorkoutHome;
    private ImportHome importHome;

    /**
     * Set in onViewCreated before the first loadStream, which passes it to the photo, favourite
     * and shop jobs.
     */
    private ImageSize thumbSize;
    /**
     * Computed on first use by profileImageSize(): a square whose side is the
     * community_profile_item dimension.
     */
    private ImageSize profileImageSize;
    /**
     * Null until the filter dialog returns a value; loadPartners and showPartners treat null and
     * empty alike, as no filter.
     */
    private TrainTogetherFilter trainTogetherFilter;
    /**
     * The params of the last partner page requested. onPartnerClicked passes them on in a
     * ListPosition, and onActivityResult writes the restored page back into them.
     */
    private GetProfilesFilteredJob.GetProfilesFilteredJobParams profilesJobParams;
    /**
     * True from setupTimelines until the first tab selection. That selection passes true to
     * selectPage and leaves the keyboard alone; later selections pass false and hide it.
     */
    private boolean tabSelectionPending;
    /**
     * Last measured height of the tab strip; the layout listener resizes the pager only when this
     * changes.
     */
    private int headerHeight;
    /**
     * Last workout from GetProfileWorkoutEvent; null hides the block and makes a tap on the
     * progress area do nothing.
     */
    private WorkoutModel workout;

    /**
     * Drives the once-a-second refresh of the training timer on the main thread.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * elapsedRealtime at the start of the current run; meaningful only while timerRunning is true.
     */
    private long timerStart;
    /**
     * Milliseconds of all finished runs. The shown time is this plus the current run, and
     * elapsedRealtime is not moved by changes to the wall clock.
     */
    private long timerElapsed;
    private boolean timerRunning;
    /**
     * One Runnable instance, so removeCallbacks can cancel the pending tick.
     */
    private final Runnable timerTick = this::updateTimer;

    /**
     * Static entry point for code that holds the fragment; it only delegates to
     * dispatchWoymToAdapter.
     */
    public static void forwardTimelineAction(HomeFragmentNew fragment, WOYM outerWoym, UserActivity activity, WOYM woym, String reason) {
        fragment.dispatchWoymToAdapter(outerWoym, activity, woym, reason);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first, ahead of the adapters the setup methods below create.
        StreamItem.init(getResources());
        // Thumbnail size from 150 and the news height dimension; it must exist before loadStream
        // hands it to the image jobs.
        thumbSize = SystemUtils.createImageSize(getResources(), 150, R.dimen.home_screen_news_height);
        // The setup calls must come before loadStream. loadStream calls
        // studioBlocksAdapter.refreshBlocks and loadPartners, and its results fill the wrappers
        // these methods create.
        setupHeader();
        setupLists();
        setupPartners();
        setupTimelines();
        timer_stop.setOnClickListener(v -> onTimerStopClick());
        // Drawn once before any click: zero elapsed time, the play icon shown, and the stop button
        // hidden.
        updateTimer();
        // The online-workout helper exists only with the member-group feature; every later use
        // checks it for null.
        if (settings.isMemberGroupFeatureEnabled()) {
            onlineWorkoutHome = new OnlineWorkoutHome(this, prefs, eventBus, jobManager, settings, instanceId);
        }
        // Imports are handled only when the host is MainActivity, since the helper gets
        // pagesAdapter and that activity's context.
        if (getActivity() instanceof MainActivity) {
            importHome = new ImportHome(this, pagesAdapter, settings.configuration, settings, prefs, eventBus, jobManager);
            importHome.syncImports(false);
        }
        // The first load is not forced, so the stored ad data time is kept.
        loadStream(false);
    }

    /**
     * The user, the user's gym, the scores and the buttons that the project's settings switch on.
     */
    private void setupHeader() {
        UserProfileData data = settings.getUserProfile();
        CustomApps apps = settings.configuration.customApps;
        username.setText(settings.getUserProfile2().username);
        score.setText(String.valueOf(data.fitpointNumber));
        boolean healthShown = settings.configuration.isHealthScoreShown();
        health.setVisibility(healthShown ? View.VISIBLE : View.GONE);
        health_div.setVisibility(healthShown ? View.VISIBLE : View.GONE);
        // The rating is rounded to no decimals in the device locale, so 7.6 shows as 8.
        health.setText(String.format(Locale.getDefault(), "%.0f", data.rating));
        // An empty or null poiId means the user has no gym, which hides the gym divider, the gym
        // profile button and the gym offers below.
        boolean hasGym = !Empty.isEmpty(data.poiId);
        poi.setText(data.title);
        // With a maximum, check-ins show as "done/maximum", so 3 of 10 reads "3/10"; a maximum of
        // 0 or less shows only the count.
        poi_checkins_values.setText(data.maximumCheckinsNumber > 0
                ? data.checkinsNumber + "/" + data.maximumCheckinsNumber : String.valueOf(data.checkinsNumber));
        poi_div.setVisibility(hasGym ? View.VISIBLE : View.GONE);
        poi_profile.setVisibility(hasGym ? View.VISIBLE : View.GONE);
        // the project's switches as the database holds them: enableTrialTraining in showMap,
        // enableBringFriend in showPush, menuTraining in hasAccount, menuNutrition in allowBooking
        trial_training_frame.setVisibility(apps != null && apps.showMap
                && !settings.getUserProfile2().trialTrainingCompleted && hasGym ? View.VISIBLE : View.GONE);
        bring_a_friend.setVisibility(apps != null && apps.showPush && hasGym ? View.VISIBLE : View.GONE);
        // The online membership offer needs a gym and no active membership.
        online_membership.setVisibility(hasGym && !settings.getUserProfile2().isMembershipActive() ? View.VISIBLE : View.GONE);
        vc_open_big.setVisibility(settings.isVirtualCoachEnabled() ? View.VISIBLE : View.GONE);
        qr_frame.setVisibility(settings.getProjectData().enableQRCodeCheckIn ? View.VISIBLE : View.GONE);
        tickets.setVisibility(settings.isBookingAvailable(prefs, authStore) ? View.VISIBLE : View.GONE);
        // Magazine is the one button shown when customApps is null; trial training, bring a
        // friend, training and nutrition all need apps to be set.
        button_magazine.setVisibility(apps == null || apps.showNews ? View.VISIBLE : View.GONE);
        button_training.setVisibility(apps != null && apps.hasAccount ? View.VISIBLE : View.GONE);
        button_nutrition.setVisibility(apps != null && apps.allowBooking ? View.VISIBLE : View.GONE);
        // This method always hides the self-service block, and nothing else in this class shows
        // it.
        self_service_frame.setVisibility(View.GONE);
    }

    private void setupLists() {
        newsRecycler = new RecyclerWrapper<>(news_list, new NewsAdapter(getContext(), true), false, false);
        newsRecycler.setOnItemClickListener((item, position, v, vh) -> {
            // News items of type 999 open no details page.
            if (item.type != 999) {
                MagazineDetailsActivity.startWithSimple(getActivity(), item);
            }
        });

        poisRecycler = new RecyclerWrapper<>(poisRV, new PoisAdapter(getContext()), false, false);
        // A gym tap goes through openGym, so it opens only when the flavor has a deep-link
        // processor.
        poisRecycler.setOnItemClickListener((item, position, v, vh) -> openGym(item.getId()));

        studioBlocksAdapter = new StudioBlocksAdapter(this, settings);
        studioRecycler = new RecyclerWrapper<>(studioBlocksRV, studioBlocksAdapter, false, false);
        studioRecycler.setOnItemClickListener((item, position, v, vh) -> onStudioBlockClick(item));

        shopRecycler = new RecyclerWrapper<>(shopRV, new ShopAdapter(getContext()), false, false);
        // A product tap and the "open" link both lead to the shop, which only MainActivity can
        // show.
        shopRecycler.setOnItemClickListener((item, position, v, vh) -> openShop());
        shop_open.setOnClickListener(v -> openShop());

        photosRecycler = new RecyclerWrapper<>(photochallengeRV,
                new HomeImagesAdapter(this, true, R.layout.view_item_home_screen_photo), false, false);
        photosRecycler.setOnItemClickListener((item, position, v, vh) -> {
            // Only images whose source is a Photomission open anything; other images ignore the
            // tap.
            if (item.source instanceof Photomission) {
                BasePhotomissionPageFragment.start(getContext(), (Photomission) item.source);
            }
        });

        livestreamsRecycler = new RecyclerWrapper<>(fav_livestreamRV,
                new HomeImagesAdapter(this, true, R.layout.view_item_home_screen_photo), false, false);
        livestreamsRecycler.setOnItemClickListener((item, position, v, vh) -> {
            if (item.source instanceof BaseTitleMediaModel) {
                LivestreamsListActivity.startForCourse(getActivity(), ((BaseTitleMediaModel) item.source).getId());
            }
        });

        routinesRecycler = new RecyclerWrapper<>(routines_RV, new RoutineCategoriesAdapter(), false, false);
        routinesRecycler.setOnItemClickListener((item, position, v, vh) -> RoutineCategoryDetailActivity.start(this, item));

        remindersRecycler = new RecyclerWrapper<>(routines_reminders_RV, new RoutinesReminderAdapter(this), false, false);
        remindersRecycler.setOnItemClickListener((item, position, v, vh) -> {
            // Reminders with an empty type are not opened.
            if (!Empty.isEmpty(item.type)) {
                RoutinePostDetailActivity.startWithCarousel(getActivity(), item);
            }
        });
        workout_open.setOnClickListener(v -> onWorkoutProgressAreaClick());
    }

    private void setupPartners() {
        SearchAdapter adapter = new SearchAdapter(getContext(), 7);
        partnersRecycler = new RecyclerWrapperApi<>(partners_listRv, adapter, false, false);
        // The partner list is swiped sideways, and scrolling near its end calls loadPartners with
        // the next page number.
        partnersRecycler.addHorizontalSwipeHandler();
        partnersRecycler.setOnItemClickListener(this::onPartnerClicked);
        partnersRecycler.addScrollListenerWithThreshold(1, this::loadPartners);
        // With isDebugEnabled the filter button takes configuration.primaryColor; otherwise it
        // takes the streams_primary color resource.
        int color = !settings.configuration.isDebugEnabled()
                ? ContextCompat.getColor(getContext(), R.color.streams_primary) : settings.configuration.primaryColor;
        ViewCompat.setBackgroundTintList(partners_filter, ColorStateList.valueOf(color));
    }

    private void setupTimelines() {
        pagesAdapter = new TimelinePagesAdapter(getLayoutInflater(),
                (MainActivity) getActivity(), prefs,
                getChildFragmentManager(), settings.getUserProfile2(),
                settings.getUserProfile(), settings.configuration, rootScene, commentRoot, false, this);
        // Three pages on each side of the current one stay alive, so switching timelines does not
        // rebuild them.
        timelines_pager.setOffscreenPageLimit(3);
        timelines_pager.setAdapter(pagesAdapter);
        // Set before the listener is added, so the first selection is treated as the initial one.
        tabSelectionPending = true;
        timelines_tabs.addOnTabSelectedListener(new TabLayoutAuto.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutAuto.Tab tab) {
                pagesAdapter.selectPage(tab.getPosition(), tabSelectionPending);
                if (tabSelectionPending) {
                    tabSelectionPending = false;
                } else {
                    // Tab changes after the first one hide the keyboard if a view has focus.
                    SystemUtils.hideKeyboardIfFocused(getActivity());
                }
            }
        });
        timelines_tabs.setupWithViewPager(timelines_pager);
        timelines_tabs.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // the pager fills the scroll view below the tabs
            if (headerHeight != bottom - top) {
                // Example: a 1600 px scroll view with 120 px tabs gives the pager 1480 px. The
                // change check keeps the new layout params, which trigger another layout, from
                // resizing again and again.
                headerHeight = bottom - top;
                ViewGroup.LayoutParams lp = timelines_pager.getLayoutParams();
                lp.height = scrollView.getHeight() - headerHeight;
                timelines_pager.setLayoutParams(lp);
            }
        });
        // Pages count as visible once the scroll reaches the tab strip's top: with tabs at 900 px,
        // scrollY 899 keeps them hidden and 900 shows them.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> pagesAdapter.setPagesVisible(scrollY >= timelines_tabs.getTop()));
        // Every page is stopped at setup; from then on the scroll listener above switches
        // visibility through setPagesVisible.
        pagesAdapter.stopAll();
    }

    /**
     * Loads every block of the home screen; with forceUpdate the cached ads are fetched again.
     */
    @Override
    public void loadStream(boolean forceUpdate) {
        if (forceUpdate) {
            // The stored time is removed before refreshAdBannerOnCache runs just below, in the
            // same call.
            prefs.edit().remove("LAST_GET_AD_DATA_TIME").apply();
        }
        refreshAdBannerOnCache();
        showGymPopups();
        // News comes from the home-screen cache, not from a job, so its answer arrives through
        // this callback and not on the event bus.
        homeScreenCache.loadNewsSection(settings.configuration, language, 1, NEWS_PAGE_SIZE,
                new CacheManager.OnCacheUpdated<List<NewsSimple>>() {
                    @Override
                    public void onResult(List<NewsSimple> items, int loadSource, boolean success) {
                        showNews(items);
                    }
                });
        // Only the gyms job runs with the main progress; onGetHomePoisEvent calls onJobFinished
        // when its answer comes.
        runJobWithProgress(GetHomePoisJob.newParams(instanceId).setPage(1).createJob());
        runJob(new GeTicketsCountJob(instanceId));
        runJob(new GetProfileWorkoutJob(instanceId));
        // Passes the project's photo-stream switch and the build's WOD flag; a WOD in the answer
        // becomes the studio header block.
        runJob(new GetPhotoChallengeAndWodJob(thumbSize, settings.getProjectData().enablePhotoStream, BuildConfig.WOD_ENABLED, instanceId));
        // onFavoriteCategoryEvent accepts only events with mode 2, the same value passed here.
        runJob(new FavoriteCategoryJob(null, 2, thumbSize, instanceId));
        // Reminder carousel and routine categories: the first page of 10 for each.
        runJob(GetCarouselJob.createParams(instanceId).setPage(1).setLimit(10).createJob());
        runJob(GetRoutineProfilesJob.createParams(instanceId).setPage(1).setLimit(10).createJob());
        if (settings.hasShop()) {
            runJob(new GetShopProductsJob(thumbSize, instanceId));
        } else {
            // Without a shop no job will answer for the block, so it is hidden right away.
            shop_frame.setVisibility(View.GONE);
        }
        if (settings.isAnyContentEnabled()) {
            // Runs only when some content is enabled; the answer goes to
            // studioBlocksAdapter.updateLivestreams.
            GetLivestreamsJob.GetLivestreamsJobParams params = GetLivestreamsJob.createParams(instanceId);
            params.loadAll = false;
            runJob(params.createJob());
        }
        // The studio blocks rebuild at once from what the adapter already holds; livestreams and
        // the WOD header follow when their events arrive.
        studioBlocksAdapter.refreshBlocks();
        // Starts the partner list again from page 1, with the current trainTogetherFilter.
        loadPartners(1);
        if (onlineWorkoutHome != null) {
            onlineWorkoutHome.loadVacations(forceUpdate);
        }
    }

    /**
     * One-time offers of the user's gym; shown once per their interval, expired ones never.
     */
    private void showGymPopups() {
        String poiId = settings.getUserProfile().poiId;
        // Without a gym no popups are requested.
        if (!Empty.isEmpty(poiId)) {
            adUtils.loadPopupsByType(getActivity(), getChildFragmentManager(), poiId);
        }
    }

    private void showNews(List<NewsSimple> items) {
        // A null news_list means there is no view to fill, so the cached result is dropped.
        if (news_list == null) {
            return;
        }
        boolean empty = Empty.isEmptyList(items);
        news_title.setVisibility(empty ? View.GONE : View.VISIBLE);
        news_list.setVisibility(empty ? View.GONE : View.VISIBLE);
        // An empty or null list becomes a new empty list, so the wrapper never receives null.
        newsRecycler.setItems(empty ? new ArrayList<>() : items);
    }

    private void loadPartners(int nextPage) {
        // When updatePage returns false, no job runs and the scroll listener is removed, so
        // scrolling stops asking for pages.
        if (!partnersRecycler.updatePage(nextPage)) {
            partnersRecycler.removeScrollListener();
            return;
        }
        // New params are built for each page so that a changed filter applies; only verified
        // profiles with a country are requested.
        profilesJobParams = GetProfilesFilteredJob.newParams(instanceId)
                .setVerified(Boolean.TRUE)
                .excludeNullCountry();
        // An empty filter counts as none. The filter's fields go in as they stand: gender, city as
        // location, sport as tags, studioId as country.
        if (trainTogetherFilter != null && !trainTogetherFilter.isEmpty()) {
            profilesJobParams.setGender(trainTogetherFilter.gender)
                    .setLocation(trainTogetherFilter.city)
                    .setTags(trainTogetherFilter.sport)
                    .setCountry(trainTogetherFilter.studioId);
        }
        // The interest filter is the app project stored in prefs, the same value the URL builders
        // below use.
        profilesJobParams.setInterestFilter(AuthService.getAppProject(prefs));
        // Names the profile fields to load plus the thumbnail media, sorted by activation date,
        // one DEFAULT_PAGE_SIZE page at a time.
        runJob(profilesJobParams
                .setSortField("train2gether,username,birthdate,is_professional,profession,sub_profession,"
                        + "sub_sub_profession,profession_data.description,poi.title,"
                        + Cloudinary.toSelect("media.thumb"))
                .setFilterWithActive("poi", true)
                .setLanguage(settings.getUserProfile2().language)
                .setSort(Sort.DATE_ACTIVATED).setPage(nextPage)
                .setLimit(GetProfilesFilteredJob.DEFAULT_PAGE_SIZE)
                .createJob());
    }

    private ImageSize profileImageSize() {
        // Computed once on first use, because both onGetProfilesEvent and onPartnerClicked need
        // it.
        if (profileImageSize == null) {
            int size = SystemUtils.getDimenPixelSize(getResources(), R.dimen.community_profile_item);
            profileImageSize = new ImageSize(size, size);
        }
        return profileImageSize;
    }

    private void onPartnerClicked(SearchResultModel model, int position, View v, RecyclerView.ViewHolder vh) {
        // The position, the wrapper and the current params go along in a ListPosition with
        // sharedStorage and instanceId. onActivityResult reads back what was stored under that id.
        TrainTogetherActivity.start(this, profileImageSize(), sharedStorage, instanceId,
                new ListPosition<>(partnersRecycler, profilesJobParams, position));
    }

    // ---- screens the home screen leads to ----

    private void openFragment(String className) {
        // Opens the named fragment class in a SingleFragmentActivityNew with no arguments.
        SingleFragmentActivityNew.start(getActivity(), null, className);
    }

    private void openWebPage(int title, String url) {
        // An empty URL opens nothing, so a missing project or gym id gives a button that does
        // nothing.
        if (!Empty.isEmpty(url)) {
            WebViewActivity.startWebViewSimple(getActivity(), getString(title), url);
        }
    }

    /**
     * Opens a gym's details; they are loaded first, as for a deep link to the gym.
     */
    private void openGym(String poiId) {
        // Without a deep-link processor for this flavor, or without an id, nothing opens.
        DeepLinkProcessorBase processor = FlavorManager.createDeepLinkProcessor();
        if (processor == null || Empty.isEmpty(poiId)) {
            return;
        }
        // Builds the message a poi deep link carries, with type dl_poi_id and the gym id as
        // target, and leaves the opening to dispatchDeepLink.
        de.belrivio.model.Message link = new de.belrivio.model.Message(MessageCategory.deep_link);
        link.deepLinkType = DeepLinkType.dl_poi_id;
        link.targetId = poiId;
        processor.dispatchDeepLink(getActivity(), link);
    }

    private void openShop() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShop();
        }
    }

    private void onStudioBlockClick(StudioBlocksAdapter.StudioBlock block) {
        Activity activity = getActivity();
        // Types 1 and 2 open the block's own item when it carries one and the list screen
        // otherwise. Types 3 to 6 always open a fixed screen, and any other type does nothing.
        switch (block.type) {
            case 1:
                if (block.data instanceof Livestream) {
                    LivestreamDetailActivity.launchFromFragment(this, (Livestream) block.data, false);
                } else {
                    openFragment("de.lorletec.ui.livestreams.LivestreamsFragment");
                }
                break;
            case 2:
                if (block.data instanceof de.lorletec.core.model.playlists.Playlist) {
                    PlaylistsDetailsActivity.start(activity, (de.lorletec.core.model.playlists.Playlist) block.data);
                } else {
                    openFragment("de.lorletec.ui.wod.WodsFragment");
                }
                break;
            case 3:
                // Courses of the user's own gym, by its id and title from the profile.
                CoursesScheduleActivity.start(activity, settings.getUserProfile().poiId, settings.getUserProfile().title);
                break;
            case 4:
                openFragment("de.lorletec.ui.livestreams.LivestreamsFragment");
                break;
            case 5:
                // The appointment page URL is built from the app project and the auth token in
                // prefs.
                openWebPage(R.string.appointments, WebUtils.buildAppointmentUrl(AuthService.getAppProject(prefs), prefs.getAuthToken()));
                break;
            case 6:
                openFragment("de.lorletec.ui.companyfitness.CompanyFitnessFragment");
                break;
            default:
                break;
        }
    }

    void onHealthClick() {
        BaseProfileActivityNew.startProfilePage(getActivity(), ProfilePageType.MODE_BODYCHECK);
    }

    void onVCAreaClick() {
        openWebPage(R.string.virtual_coach, WebUtils.buildVcFormUrl(AuthService.getAppProject(prefs), prefs.getAuthToken()));
    }

    void onFavLivestreamButtonClick() {
        openFragment("de.lorletec.ui.livestreams.LivestreamsFragment");
    }

    void onTrialTrainingClick() {
        openWebPage(R.string.trial_training, webUtils.getPlanContent(settings.getUserProfile().poiId));
    }

    void onOnlineMembershipClick() {
        openWebPage(R.string.online_membership, webUtils.getSubscriptionContent(settings.getUserProfile().poiId));
    }

    void onBringFriendClick() {
        openWebPage(R.string.guestpass, webUtils.getMediaContent(settings.getUserProfile().poiId));
    }

    /** The favourite gyms page: the gyms list with the user's favourites only. */
    void onPoiFavoriteClick() {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_FAV", true);
        SingleFragmentActivityNew.start(getActivity(), args, LocationsFragmentList.class);
    }

    void onPoiProfileClick() {
        openGym(settings.getUserProfile().poiId);
    }

    void onPartnersFilterClick() {
        TrainTogetherFilterDialog.showTrainTogetherFilter(getChildFragmentManager(), trainTogetherFilter,
                new SimpleValueCallback<TrainTogetherFilter>() {
                    @Override
                    public void onValueReceived(TrainTogetherFilter value) {
                        trainTogetherFilter = value;
                        loadPartners(1);
                    }
                });
    }

    void onQrClick() {
        QrFragment.start(getActivity());
    }

    void onTicketsClick() {
        BaseProfileActivityNew.startProfilePage(getActivity(), ProfilePageType.MODE_APPOINTMENTS);
    }

    void onButtonNewsClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNews(null);
        }
    }

    void onButtonTrainingClick() {
        BaseProfileActivityNew.startProfilePage(getActivity(), ProfilePageType.MODE_WORKOUT);
    }

    void onButtonNutritionClick() {
        BaseProfileActivityNew.startProfilePage(getActivity(), ProfilePageType.MODE_NUTRITION);
    }

    /**
     * The training timer: a tap starts it or pauses it.
     */
    void onTimerClick() {
        if (timerRunning) {
            // Pausing adds the finished run: started at 10000 ms and paused at 25000 ms adds 15000
            // ms to timerElapsed.
            timerElapsed += SystemClock.elapsedRealtime() - timerStart;
            timerRunning = false;
        } else {
            // Resuming starts a new run and keeps timerElapsed, so the time goes on from where it
            // paused.
            timerStart = SystemClock.elapsedRealtime();
            timerRunning = true;
        }
        updateTimer();
    }

    private void onTimerStopClick() {
        // Stop clears both the running flag and the total, so the next start begins at zero.
        timerRunning = false;
        timerElapsed = 0;
        updateTimer();
    }

    private void updateTimer() {
        // The pending tick is removed first, so calls from clicks and from ticks never leave two
        // ticks queued.
        timerHandler.removeCallbacks(timerTick);
        // Without a view no tick is posted again, which ends the loop.
        if (timer_title == null) {
            return;
        }
        // Example: 15000 ms banked plus a run from 40000 ms read at 46000 ms gives 21000 ms.
        long elapsed = timerElapsed + (timerRunning ? SystemClock.elapsedRealtime() - timerStart : 0);
        // formatElapsedTime takes seconds, and integer division drops the milliseconds, so 61999
        // ms shows as one minute one second.
        timer_title.setText(DateUtils.formatElapsedTime(elapsed / 1000));
        timer_play.setVisibility(timerRunning ? View.GONE : View.VISIBLE);
        timer_pause.setVisibility(timerRunning ? View.VISIBLE : View.GONE);
        // Stop is shown as soon as any time has passed, also while paused.
        timer_stop.setVisibility(elapsed > 0 ? View.VISIBLE : View.GONE);
        // Only a running timer posts the next tick one second later; pausing or stopping ends the
        // loop.
        if (timerRunning) {
            timerHandler.postDelayed(timerTick, 1000);
        }
    }

    void onWorkoutProgressAreaClick() {
        if (workout != null) {
            // The workout page URL carries the app project, the auth token and the id of the
            // workout last loaded.
            openWebPage(R.string.workout, WebUtils.buildWorkoutUrl(AuthService.getAppProject(prefs), prefs.getAuthToken(), workout.id));
        }
    }

    // ---- timelines ----

    private void dispatchWoymToAdapter(WOYM outerWoym, UserActivity activity, WOYM woym, String reason) {
        // An action with reason "TARGET_PROFILE" is dropped when the outer WOYM does not exist.
        if ("TARGET_PROFILE".equals(reason) && !outerWoym.exists) {
            return;
        }
        if (pagesAdapter != null) {
            pagesAdapter.onActivityChanged(activity, woym, reason);
        }
    }

    @Override
    public void onCreated(WOYM woym) {
        // Creation reports back through a HomeWoymCallback bound to this fragment and this woym.
        woym.startCreating(getActivity(), jobManager, eventBus, new HomeWoymCallback(this, woym));
    }

    @Override
    public void onTimelineReset() {
        showMainProgress();
    }

    @Override
    public void selectMainTab(int index) {
        ((MainActivity) getActivity()).selectTimelineTab(index);
    }

    @Override
    public Fragment getFragmentAt(int position) {
        // Every position maps to this fragment itself.
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the selected timeline page first; false lets the activity handle it, and
        // that is also the answer before the pager exists.
        return pagesAdapter != null && pagesAdapter.updatePage(false, timelines_tabs.getSelectedTabPosition());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 254) {
            // The ListPosition stored under instanceId, if there is one, brings back the page, the
            // has-more flag and the items, so the partner list goes on where the detail screen
            // left it.
            ListPosition lp = (ListPosition) sharedStorage.take(instanceId);
            if (lp != null) {
                profilesJobParams.page = lp.currentPage;
                partnersRecycler.setCurrentPage(lp.currentPage);
                partnersRecycler.hasMoreItems = lp.hasMore;
                partnersRecycler.setItems(lp.items);
            }
        }
        if (onlineWorkoutHome != null) {
            // Every result, whatever its code, goes on to the online-workout helper when it
            // exists.
            onlineWorkoutHome.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagesAdapter != null) {
            // Video in the timeline pages is paused whenever the fragment pauses.
            pagesAdapter.pauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        // The tick is removed before the views go, so no tick draws into a destroyed view.
        timerHandler.removeCallbacks(timerTick);
        if (onlineWorkoutHome != null) {
            onlineWorkoutHome.release();
            // Nulled so that onVacationKickEvent, which checks it, does nothing after the view is
            // gone.
            onlineWorkoutHome = null;
        }
        if (importHome != null) {
            importHome.unregisterBus();
            // Unregistered from the bus and nulled, so a later onViewCreated builds a fresh
            // helper.
            importHome = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The ListPosition kept for this instance is dropped along with the fragment.
        sharedStorage.remove(instanceId);
        if (pagesAdapter != null) {
            pagesAdapter.releaseAll();
        }
        super.onDestroy();
    }

    // ---- job results ----

    @Subscribe(sticky = true)
    public void onVacationKickEvent(VacationChangedEvent event) {
        // The sticky event is removed at once, so it is handled a single time and not delivered
        // again at the next registration.
        eventBus.removeStickyEvent(event);
        if (onlineWorkoutHome != null && getActivity() != null) {
            // The event arrives on the posting thread. The reload runs on the UI thread and checks
            // the helper again, because onDestroyView may have cleared it in between.
            getActivity().runOnUiThread(() -> {
                if (onlineWorkoutHome != null) {
                    onlineWorkoutHome.reloadVacations();
                }
            });
        }
    }

    @Subscribe
    public void onGetProfilesEvent(final OnGetProfilesEvent event) {
        if (event.shouldIgnore(getActivity(), instanceId)) {
            return;
        }
        final Activity activity = getActivity();
        // The result list is built on the event's thread; only showing it moves to the UI thread.
        final List profiles = SearchResultModel.buildListProfile((List) event.data, profileImageSize());
        activity.runOnUiThread(() -> showPartners(event, profiles));
    }

    private void showPartners(OnGetProfilesEvent event, List profiles) {
        if (partners_wrapper == null) {
            return;
        }
        // The block hides only when page 1 is empty and no filter is set; an empty result under a
        // filter still shows the block.
        if (event.page == 1 && Empty.isEmpty(profiles) && (trainTogetherFilter == null || trainTogetherFilter.isEmpty())) {
            partners_wrapper.setVisibility(View.GONE);
            community_title.setVisibility(View.GONE);
        } else {
            partners_wrapper.setVisibility(View.VISIBLE);
            community_title.setVisibility(View.VISIBLE);
            // Each page is passed with its page number and DEFAULT_PAGE_SIZE, which the wrapper's
            // paging uses.
            partnersRecycler.setItemsWithPageSize(profiles, event.page, GetProfilesFilteredJob.DEFAULT_PAGE_SIZE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeTicketsCountEvent(GeTicketsCountJob.GeTicketsCountEvent event) {
        if (isOtherEvent(event, instanceId) || tickets_count == null) {
            return;
        }
        // A null count is taken as 0, which hides the badge.
        int count = event.data == null ? 0 : event.data;
        tickets_count.setText(String.valueOf(count));
        tickets_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategoryEvent(FavoriteCategoryJob.FavoriteCategoryEvent event) {
        // Only events with mode 2, the value loadStream passes, fill this block.
        if (isOtherEvent(event, instanceId) || event.mode != 2 || fav_livestreamRV == null) {
            return;
        }
        boolean empty = event.hasError() || Empty.isEmptyList(event.data);
        fav_livestreamRV.setVisibility(empty ? View.GONE : View.VISIBLE);
        livestreamsRecycler.setItems(empty ? new ArrayList<>() : event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileWorkoutEvent(GetProfileWorkoutJob.GetProfileWorkoutEvent event) {
        if (isOtherEvent(event, instanceId) || workout_frame == null) {
            return;
        }
        // An error clears the workout, so the block hides and a tap on the progress area does
        // nothing.
        workout = event.hasError() ? null : event.data;
        if (workout == null) {
            workout_frame.setVisibility(View.GONE);
            return;
        }
        workout_frame.setVisibility(View.VISIBLE);
        workout_title.setText(workout.title);
        // The total never shows below 1 week, so a workout with 0 weeks reads as week X of 1.
        workout_week.setText(getString(R.string.workout_week_of, workout.getMaxWeek(), Math.max(workout.weeks, 1)));
        // The bar's maximum is weeks times days, at least 1: 4 weeks of 3 days gives 12 steps, and
        // 0 weeks still gives 1.
        workout_progress.setMax(Math.max(workout.weeks * workout.days, 1));
        // A null progress counts as 0 completed steps.
        workout_progress.setProgress(workout.progress == null ? 0 : workout.getCompletedCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRemindersJobEvent(GetCarouselJob.GetCarouselJobEvent event) {
        if (isOtherEvent(event, instanceId) || routines_reminders_RV == null) {
            return;
        }
        boolean empty = event.hasError() || Empty.isEmptyList(event.data);
        routines_reminders_title.setVisibility(empty ? View.GONE : View.VISIBLE);
        routines_reminders_RV.setVisibility(empty ? View.GONE : View.VISIBLE);
        remindersRecycler.setItems(empty ? new ArrayList<>() : event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent event) {
        if (isOtherEvent(event, instanceId) || routines_RV == null) {
            return;
        }
        boolean empty = event.hasError() || Empty.isEmptyList(event.data);
        routines_title.setVisibility(empty ? View.GONE : View.VISIBLE);
        routines_RV.setVisibility(empty ? View.GONE : View.VISIBLE);
        routinesRecycler.setItems(empty ? new ArrayList<>() : event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotoChallengeAndWodEvent(GetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodEvent event) {
        // A failed or empty answer leaves the block as it was, while the other handlers hide their
        // block on error.
        if (isOtherEvent(event, instanceId) || photochallenge_frame == null || event.hasError() || event.data == null) {
            return;
        }
        boolean hasPhotos = !Empty.isEmptyList(event.data.images);
        photochallenge_frame.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
        photosRecycler.setItems(hasPhotos ? event.data.images : new ArrayList<>());
        // The studio header block is replaced only when the answer has a WOD.
        if (event.data.hasWod) {
            studioBlocksAdapter.setHeaderBlock(event.data.studioBlock);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopProductsEvent(GetShopProductsJob.GetShopProductsJobEvent event) {
        if (isOtherEvent(event, instanceId) || shop_frame == null) {
            return;
        }
        boolean empty = event.hasError() || Empty.isEmptyList(event.data);
        shop_frame.setVisibility(empty ? View.GONE : View.VISIBLE);
        shopRecycler.setItems(empty ? new ArrayList<>() : event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        if (isOtherEvent(event, instanceId) || studioBlocksAdapter == null) {
            return;
        }
        // An error passes null to the adapter instead of the livestream list.
        studioBlocksAdapter.updateLivestreams(event.hasError() ? null : event.data);
    }

    /**
     * With no thread mode given, the event arrives on the posting thread; the list is copied there
     * and the UI work moves to the UI thread.
     */
    @Subscribe
    public void onGetHomePoisEvent(GetHomePoisJob.OnGetHomePoisEvent event) {
        if (isOtherEvent(event, instanceId) || getActivity() == null) {
            return;
        }
        // The answer is a map; its values become the list, in the map's iteration order, and an
        // error or null gives an empty list.
        final List<Poi> pois = event.hasError() || event.data == null ? new ArrayList<>() : new ArrayList<>(event.data.values());
        getActivity().runOnUiThread(() -> {
            // onJobFinished runs even when the view is gone, which ends the progress that
            // runJobWithProgress started.
            onJobFinished();
            if (fav_pois_frame == null) {
                return;
            }
            fav_pois_frame.setVisibility(pois.isEmpty() ? View.GONE : View.VISIBLE);
            poisRecycler.setItems(pois);
        });
    }
}
