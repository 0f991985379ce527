/*
 * Shows a screen with up to three modes: a weekly course schedule pager, livestreams grouped by
 * month and day, and a flat program list. The schedule, livestreams and on_demand tabs switch
 * between them. Arguments read in onCreate decide whether a preloaded list is shown or data are
 * fetched, and the settings flags from updateFilterFlags decide which tabs exist and what POI
 * string is used. Loads run as background jobs on jobManager, and their event-bus responses land
 * in `result`, merged across three tagged requests. refreshView then renders that data according
 * to viewMode. The three loading flags and pendingRequests decide when the spinner stops and when
 * partial data may be drawn.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.TagConstraint;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.AutoWidthLayoutManager;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.common.views.recyclerView.TabViewDividerItemDecoration;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.gyms.courses.CoursesPagerAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsDaysAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.lorletec.ui.livestreams.adapters.LivestreamsMonthsAdapter;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.ui.livestreams.model.LivestreamsFilterModel;
import de.lorletec.ui.livestreams.model.MonthModel;
import de.sportcenter.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * Overrides showProgress and hideProgress so the base class's progress calls drive the
 * swipe-refresh spinner instead of a separate indicator.
 */
public class LivestreamsFragment extends BaseProgressMenuFragment {

    ///
    // regular views
    ///
    @BindView(R.id.root)
    ViewGroup root;
    /**
     * Serves both as the loading indicator and as pull-to-refresh; its refresh listener is
     * attached once in setupLists.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Empty-state text; showEmptyState and updateVisibility make it visible only while no load
     * flag is set, so it does not flash during a load.
     */
    @BindView(R.id.no_livestreams)
    TextView no_livestreams;


    ///
    // main navigation
    ///
    @BindView(R.id.schedule)
    TextView schedule;
    /**
     * The three tab labels; updateTabSelection sets their selected state from viewMode, while
     * updateVisibility and onActivityResult decide which of them are shown.
     */
    @BindView(R.id.livestreams)
    TextView livestreams;
    @BindView(R.id.on_demand)
    TextView on_demand;
    /**
     * Opens the filter screen through reflection in onSearchClick.
     */
    @BindView(R.id.search_button)
    View search_button;

    ///
    // dividers
    ///
    @BindView(R.id.div1)
    View div1;
    @BindView(R.id.div2)
    View div2;
    @BindView(R.id.div3)
    View div3;

    ///
    // course plan
    ///
    @BindView(R.id.courses_frame)
    FrameLayout courses_frame;
    /**
     * Tabs bound to kursplanPager in setupCoursesPager; the pager starts on the page whose index
     * is day-of-week minus one.
     */
    @BindView(R.id.kursplan_tabs)
    TabLayout kursplanTabs;
    @BindView(R.id.kursplan_pager)
    ViewPager kursplanPager;
    /**
     * Created lazily in setupCoursesPager and only when hasCourseList is true;
     * onGetCoursesListEvent hands the received schedules to it.
     */
    private CoursesPagerAdapter coursesAdapter;

    ///
    // livestreams
    ///
    @BindView(R.id.months)
    RecyclerView monthsRv;
    /**
     * Horizontal month strip; its adapter receives the whole month map via setMonths in
     * showMonths.
     */
    private RecyclerWrapper<MonthModel, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> monthsWrapper;

    @BindView(R.id.days)
    RecyclerView daysRv;
    /**
     * Days of the selected month; clicking one shows that day's livestreams through onDaySelected.
     */
    private RecyclerWrapper<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> daysWrapper;

    @BindView(R.id.list)
    RecyclerView listRv;
    /**
     * One adapter shared by the day view, the program list and the on-demand list. It stays null
     * until setupLists runs, which is why the event handlers check it first.
     */
    private LivestreamsListAdapter livestreamsAdapter;
    private RecyclerWrapper<Livestream, RecyclerWrapper.RecyclerViewHolderBindable<Livestream>> livestreamsWrapper;

    /**
     * viewMode values. They are also compared with targetTab, so a targetTab of 2 means the
     * programs tab.
     */
    private static final int VIEW_MODE_COURSES = 0;
    private static final int VIEW_MODE_LIVESTREAMS = 1;
    private static final int VIEW_MODE_PROGRAMS = 2;

    /**
     * regularRequestId names category requests and is one of the tags used to cancel livestream
     * jobs; coursesRequestId matches course-list events to this instance.
     */
    private String regularRequestId = UUID.randomUUID().toString();
    private String coursesRequestId = UUID.randomUUID().toString();
    /**
     * Holds one of the three VIEW_MODE constants and selects the branch taken by refreshView and
     * updateTabSelection.
     */
    private int viewMode;
    /**
     * Set from settings in updateFilterFlags; hasAnyFilter ORs these seven flags and gates every
     * load and list setup.
     */
    private boolean hasOwnFilter;
    /**
     * When only flags among P, Q, R and S are set and none of the POI or own filters, skipCourses
     * becomes true and the course list is dropped.
     */
    private boolean filterFlagP;
    private boolean filterFlagQ;
    private boolean filterFlagR;
    private boolean filterFlagS;
    private boolean hasCoursePoiFilter;
    private boolean hasPoiFilter;
    /**
     * On demand only
     */
    private boolean onDemandOnly;
    /**
     * Livestreams were passed in the arguments
     */
    private boolean hasPreloadedList;

    /**
     * Hide/show courses tab
     */
    private boolean hasCourseList;
    /**
     * Hide regular livestreams tab
     */
    private boolean skipCourses;
    /**
     * Filter returned by the filter screen; it stays null until then. It is passed to applyFilter
     * when loading, and while it is non-null onCategoryOpened will not enable the back callback.
     */
    private LivestreamsFilterModel filterModel;
    /**
     * Comma-joined POI list built in updateFilterFlags; it is sent as the course kind, and an
     * empty value disables the course list.
     */
    private String poiFilter;
    /**
     * Course id from the arguments. A non-empty value turns off hasCoursePoiFilter and is used as
     * the sort key of the livestream request.
     */
    private String courseId;
    /**
     * A non-empty value switches to single-category mode: all navigation is hidden, only that
     * category's programs are loaded, no back callback is registered and setupCoursesPager returns
     * early.
     */
    private String categoryId;
    /**
     * Latest data. Untagged responses replace it wholesale; tagged responses are merged into it by
     * mergeResult.
     */
    private GetLivestreamsResult result;
    /**
     * Row to rebind when the detail screen returns without watched data; onJoin and onPreview set
     * it.
     */
    private int clickedPosition;
    private OnBackPressedCallback backCallback;
    /**
     * Number of tagged responses still outstanding. It is set to 3 before the split jobs are
     * queued and decremented in mergeResult.
     */
    private int pendingRequests;
    /**
     * hideProgress keeps the spinner on while any of regularLoading, categoryLoading or
     * programsLoading is true.
     */
    private boolean regularLoading;
    private boolean categoryLoading;
    /**
     * Set when a fresh non-category load starts, so the first tagged response throws away the old
     * result instead of being appended to it.
     */
    private boolean resetResultOnLoad;
    private boolean programsLoading;

    /**
     * From the arguments, defaulting to -1. A value of 2 matches VIEW_MODE_PROGRAMS, and 3 sets
     * onDemandOnly in onCreate.
     */
    private int targetTab;

    @Inject
    Configuration configuration;

    @Inject
    Settings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livestreams;
    }

    @Override
    protected void onViewReady() {
        // With debug enabled the tabs and spinner take their colors from configuration; otherwise
        // the spinner uses a color resource and the tabs keep their layout styling. schedule is
        // tinted only when hasCourseList was already set in onCreate.
        Configuration c = configuration;
        if (c.isDebugEnabled()) {
            TintUtils.tintStateBackground(livestreams, Color.WHITE, c.secondaryColor);
            TintUtils.tintStateBackground(on_demand, Color.WHITE, c.secondaryColor);
            if (hasCourseList) {
                TintUtils.tintStateBackground(schedule, Color.WHITE, c.secondaryColor);
            }
            swipe_refresh.setColorSchemeColors(c.primaryColor);

        } else {
            swipe_refresh.setColorSchemeResources(R.color.primary_dark);
        }
    }

    @Override
    public void afterViewReady() {
        // update initial visibility
        updateVisibility();

        // Without preloaded data and without any filter there is nothing to show. updateVisibility
        // has already set the empty state, and the adapters stay null.
        if (!hasPreloadedList && !hasAnyFilter()) {
            return;
        }

        // setup lists when a filter will be used
        if (targetTab == VIEW_MODE_PROGRAMS || skipCourses) {
            setupLists();
            // setupLists may have set viewMode through setupCoursesPager, so programs mode is
            // forced afterwards.
            viewMode = VIEW_MODE_PROGRAMS;
            updateTabSelection();

        } else {
            // Here setupCoursesPager has chosen COURSES or LIVESTREAMS from hasCourseList, and
            // updateTabSelection highlights that choice.
            setupLists();

            updateTabSelection();

            // A preloaded list triggers no load (onFirstStart returns early), so it has to be
            // rendered right away.
            if (hasPreloadedList) {
                viewMode = VIEW_MODE_LIVESTREAMS;
                refreshView();

            } else if (!Empty.isEmpty(categoryId)) {
                // Category mode renders nothing yet; the programs appear when the category
                // response calls refreshView.
                viewMode = VIEW_MODE_PROGRAMS;

            }
        }
    }

    @Override
    protected void onFirstStart() {
        // Category mode skips loading courses. loadLivestreams still queues nothing when no filter
        // flag is set.
        if (!Empty.isEmpty(categoryId)) {
            loadLivestreams();
            return;
        }
        if (!hasAnyFilter()) {
            return;
        }
        // The preloaded list is already in result and must not be overwritten by a fetch.
        if (hasPreloadedList) {
            return;
        }

        // loadCourses does nothing without hasCourseList. onProfileUpdatedOnServerEvent calls this
        // method again to reload after a settings change.
        loadCourses();
        loadLivestreams();
    }

    @Override
    protected void showProgress() {
        swipe_refresh.setRefreshing(true);
    }

    @Override
    protected void hideProgress() {
        // Keeps the spinner running while any request is still active, so one finished response
        // does not hide the progress of another.
        if (programsLoading || categoryLoading || regularLoading) {
            swipe_refresh.setRefreshing(true);
        } else {
            swipe_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 241 returns from the detail screen. With EXTRA_WATCHED present, the
        // matching item is updated by its EXTRA_ID; otherwise only the row at clickedPosition is
        // rebound.
        if (requestCode == 241) {
            if (data != null && data.hasExtra("EXTRA_WATCHED")) {
                boolean watched = data.getBooleanExtra("EXTRA_WATCHED", false);
                String id = data.getStringExtra("EXTRA_ID");
                livestreamsAdapter.setWatched(id, watched);

            } else if (clickedPosition >= 0) {
                livestreamsAdapter.notifyItemChanged(clickedPosition);
            }

        } else if (requestCode == 246 && data != null) {
            // Request code 246 carries a LivestreamsFilterModel in EXTRA_FILTER. An unchanged
            // filter returns early, so nothing is reloaded.
            LivestreamsFilterModel filterModel = Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTER"));
            if(filterModel != null && filterModel.equals(this.filterModel)) {
                return;
            }
            this.filterModel = filterModel;
            // With a filter, the schedule divider is hidden and only one content tab is shown. For
            // example, a filter with only loadOnDemand set shows the livestreams tab, and one with
            // only loadPrograms shows on_demand.
            if(filterModel != null) {
                div1.setVisibility(View.GONE);
                if(this.filterModel.loadLivestreams || this.filterModel.loadOnDemand) {
                    livestreams.setVisibility(View.VISIBLE);
                    on_demand.setVisibility(View.GONE);
                } else {
                    livestreams.setVisibility(View.GONE);
                    on_demand.setVisibility(View.VISIBLE);
                }
            }
            // Priority is loadLivestreams or loadOnDemand, which give LIVESTREAMS, then
            // loadPrograms, which gives PROGRAMS. With no flag set, or a null filter, viewMode
            // stays as it was.
            if(this.filterModel != null && this.filterModel.loadLivestreams) {
                viewMode = VIEW_MODE_LIVESTREAMS;
            } else if(this.filterModel != null && this.filterModel.loadOnDemand) {
                viewMode = VIEW_MODE_LIVESTREAMS;
            } else if(this.filterModel != null && this.filterModel.loadPrograms) {
                viewMode = VIEW_MODE_PROGRAMS;
            }
            // The view now shows a filtered result rather than an opened category, so back must no
            // longer return to the program list.
            disableBackCallback();

            updateTabSelection();
            loadLivestreams();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            courseId = b.getString("EXTRA_COURSE_ID");
            categoryId = b.getString("EXTRA_CATEGORY_ID");

            // -1 marks that no target tab was passed.
            targetTab = b.getInt("EXTRA_TARGET_TAB", -1);

            // onDemandOnly matters only for the preloaded branch below and for showResult.
            if(targetTab == 3) {
                onDemandOnly = true;
            }

            // list was preloaded
            if (b.containsKey("EXTRA_LIVESTREAMS")) {
                hasPreloadedList = true;
                // A preloaded list is wrapped in a new result. In on-demand mode it is sorted
                // ascending by livestream_date; otherwise setRegular is used, leaving the grouping
                // to GetLivestreamsResult.
                ArrayList<Livestream> livestreams = Parcels.unwrap(b.getParcelable("EXTRA_LIVESTREAMS"));
                result = new GetLivestreamsResult();
                if (onDemandOnly) {
                    if (!Empty.isEmptyCollection(livestreams)) {
                        // sort the list by date
                        Collections.sort(livestreams, LivestreamsFragment::compareByDate);
                    }
                    result.onDemand = livestreams;

                } else {
                    // just set the list
                    result.setRegular(livestreams);
                }
                // Returning here skips registerBackCallback and updateFilterFlags. All filter
                // flags and hasCourseList therefore stay false, so no loads run and only the
                // preloaded list is shown.
                return;
            }
        }

        // The callback is only created when there is no category, and the filter flags are read
        // from settings for later visibility and load decisions.
        registerBackCallback();
        updateFilterFlags();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the callback from the activity's back dispatcher and drops the reference.
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategory(FavoriteCategoryJob.FavoriteCategoryEvent event) {
        // When handleContextError returns true, the event is dropped; instanceId ties the event to
        // jobs queued by this fragment.
        if (event.handleContextError(getContext(), instanceId)) {
            return;
        }
        // The adapter may still be null if setupLists returned early for lack of a filter.
        if (livestreamsAdapter != null) {
            // Mode 0 is sent when a livestream is favorited (see onFavoriteChanged), so mode 0
            // sets the favorite here.
            livestreamsAdapter.setFavorite(event.id, event.mode == 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(OnGetCoursesListEvent event) {
        // Only course-list responses carrying this fragment's coursesRequestId are applied.
        if (event.handleContextError(getContext(), coursesRequestId)) {
            return;
        }
        coursesAdapter.setSchedules(event.data);
    }

    // status is null for a single request, otherwise the number of the split request
    @Subscribe
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        // This subscriber has no thread mode, so each branch posts its work with runOnUiThread
        // before touching fields or views.
        if (event.handleContextError(getActivity(), instanceId, regularRequestId)) {
            return;
        }

        // An untagged response replaces result. If its eventId equals regularRequestId (the name
        // given to category requests), categoryLoading is cleared; otherwise regularLoading is.
        // programsLoading is cleared either way.
        if(event.tag == null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    programsLoading = false;
                    result = event.data;
                    if(Compare.equalsOrBothEmpty(event.eventId, regularRequestId)) {
                        categoryLoading = false;
                    } else {
                        regularLoading = false;
                    }
                    refreshView();
                    hideProgress();
                }
            });
        } else if (Integer.valueOf(1).equals(event.tag)) {
            getActivity().runOnUiThread(() -> mergeResult(event.data, false));

        } else if (Integer.valueOf(2).equals(event.tag)) {
            getActivity().runOnUiThread(() -> mergeResult(event.data, false));

        } else if (Integer.valueOf(3).equals(event.tag)) {
            getActivity().runOnUiThread(() -> mergeResult(event.data, true));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        if (event.handleContextError(getContext(), instanceId)) {
            return;
        }

        // The activity result is filled from the adapter's current items, which are the list on
        // screen (one day, programs or on-demand), not the whole result.
        if (livestreamsAdapter != null) {
            livestreamsAdapter.setWatched(event.livestreamId, event.watched);
        }

        // so that the new watched state also gets into the preloaded list
        Activity a = getActivity();
        Intent data = new Intent();
        data.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(livestreamsAdapter.getItems()));
        a.setResult(Activity.RESULT_OK, data);
    }

    @OnClick(R.id.livestreams)
    void onLivestreamsClick() {
        // only change state if needed
        if (viewMode == VIEW_MODE_LIVESTREAMS) {
            return;
        }

        viewMode = VIEW_MODE_LIVESTREAMS;

        updateTabSelection();
        refreshView();
    }

    @OnClick(R.id.schedule)
    void onOnScheduleClick() {
        // only change state if needed
        if (viewMode == VIEW_MODE_COURSES) {
            return;
        }

        viewMode = VIEW_MODE_COURSES;

        updateTabSelection();
        refreshView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        // Removing the sticky event means it is handled once and not delivered again when the
        // subscriber registers again.
        eventBus.removeStickyEvent(event);
        if (event.shouldSkip()) {
            return;
        }

        // A POI or content-settings change recomputes the flags and repeats the startup sequence,
        // with onFirstStart issuing fresh loads.
        if (event.poiChanged || event.contentSettingsChanged) {
            updateFilterFlags();

            // update initial visibility
            updateVisibility();

            // setup lists when a filter will be used
            setupLists();

            updateTabSelection();

            onFirstStart();
        }
    }

    @OnClick(R.id.on_demand)
    void onProgramsClick() {
        // only change state if needed
        if (viewMode == VIEW_MODE_PROGRAMS) {
            return;
        }

        viewMode = VIEW_MODE_PROGRAMS;

        updateTabSelection();
        refreshView();
    }

    @OnClick(R.id.search_button)
    void onSearchClick() {
        // If the filter screen's static start method cannot be found, findMethod yields null and
        // the click does nothing. Otherwise it receives this fragment, the current filter and two
        // of the filter flags.
        Method method = ReflectionUtils.findMethod("de.lorletec.ui.livestreams.LivestreamsFilterActivity",
                "start", new Class[]{Fragment.class, LivestreamsFilterModel.class, boolean.class, boolean.class});
        if(method != null) {
            ReflectionUtils.invokeStatic(method, this, filterModel, hasOwnFilter, hasCoursePoiFilter);
        }
    }

    private boolean hasAnyFilter() {
        // True when any of the seven settings-derived flags is set; it gates setupLists,
        // loadLivestreams and the visibility of the navigation.
        return hasCoursePoiFilter || hasOwnFilter || hasPoiFilter || filterFlagP || filterFlagQ || filterFlagR || filterFlagS;
    }

    ///
    // privates
    ///

    private void mergeResult(GetLivestreamsResult result, boolean merge) {
        // Serializes merges under loadLock. Example with pendingRequests at 3 and
        // resetResultOnLoad true: the first response clears the old result, counts down to 2 and
        // becomes result. The next response with merge false counts down to 1 and appends its
        // regular items and months. The last one counts down to 0, clears both loading flags and
        // renders.
        synchronized (loadLock) {
            if(resetResultOnLoad) {
                resetResultOnLoad = false;
                this.result = null;
            }
            // When the last outstanding response arrives, both loading flags are cleared so the
            // spinner stops and refreshView can show the empty state.
            pendingRequests--;
            if(pendingRequests <= 0) {
                programsLoading = false;
                regularLoading = false;
            }
            if(this.result == null) {
                this.result = result;
                if(merge) {
                    this.result.programs = result.programs;
                    programsLoading = false;
                    getActivity().runOnUiThread(() -> refreshView());
                    return;
                }
            } else if(merge) {
                this.result.programs = result.programs;
                programsLoading = false;
                getActivity().runOnUiThread(() -> refreshView());
                return;
            } else {
                // Regular items are appended. Months are keyed by month date: an unknown month is
                // inserted, and a known one merges its days into the existing entry.
                if (result.regular != null) {
                    if (this.result.regular == null) {
                        this.result.regular = result.regular;
                    } else {
                        this.result.regular.addAll(result.regular);
                    }
                }
                if (result.regularMonths != null) {
                    if(this.result.regularMonths == null) {
                        this.result.regularMonths = result.regularMonths;
                    } else {
                        for(Map.Entry<Date, MonthModel> e : result.regularMonths.entrySet()) {
                            Date d = e.getKey();
                            MonthModel monthModel = e.getValue();
                            MonthModel existingMonth = this.result.regularMonths.get(d);
                            if(existingMonth == null) {
                                this.result.regularMonths.put(d, monthModel);
                            } else {
                                existingMonth.mergeDays(monthModel.days);
                            }
                        }
                    }
                }
            }
            // Non-program data are drawn only after the last response, so a partial regular list
            // is never shown.
            if(pendingRequests <= 0) {
                getActivity().runOnUiThread(() -> refreshView());
            }
        }
    }

    private void registerBackCallback() {
        // The callback starts disabled and onCategoryOpened enables it. A back press then disables
        // it again and, in programs mode, shows the full program list instead of leaving the
        // screen.
        if(Empty.isEmpty(categoryId)) {
            backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    disableBackCallback();
                    if(viewMode == VIEW_MODE_PROGRAMS) {
                        swipe_refresh.setRefreshing(programsLoading);
                        showResult(true);
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    private void disableBackCallback() {
        if(backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    private void updateFilterFlags() {
        // The course POI flag applies only when no course id was passed.
        hasCoursePoiFilter = Empty.isEmpty(courseId) && settings.isFnLivestreamsEnabled();
        hasPoiFilter = settings.isFnCompanyFitnessEnabled();
        filterFlagP = settings.isLesMillsBaseEnabled();
        filterFlagQ = settings.isLesMillsCycleEnabled();
        filterFlagS = settings.isLesMillsFullEnabled();
        filterFlagR = settings.isLesMillsGfEnabled();
        hasOwnFilter = settings.isLivestreamsEnabled();
        // Builds poiFilter by placing the profile POI first and then prepending the fixed entries.
        // With all three flags set and a profile POI, the order is the hasPoiFilter entry, then
        // the hasCoursePoiFilter entry, then the profile POI, joined by commas.
        poiFilter = "";
        if (hasOwnFilter) {
            poiFilter = Empty.isEmpty(settings.getUserProfile().poiId) ? "" : settings.getUserProfile().poiId;
        }
        // prepend the fixed POIs to the filter
        if (hasCoursePoiFilter) {
            poiFilter = "poi::64df97ad-a7b1-4c67-84f6-b66fddc8187d" + (Empty.isEmpty(poiFilter) ? "" : "," + poiFilter);
        }
        if (hasPoiFilter) {
            poiFilter = "poi::c2f249dc-cb12-434f-84e7-4e91fdef5504" + (Empty.isEmpty(poiFilter) ? "" : "," + poiFilter);
        }
        // Example: with only filterFlagQ set, skipCourses becomes true and hasCourseList false, so
        // only programs are offered.
        skipCourses = (filterFlagR || filterFlagS || filterFlagQ || filterFlagP)
                && !hasCoursePoiFilter
                && !hasPoiFilter
                && !hasOwnFilter;

        // load courses if our filter
        hasCourseList = !skipCourses && !Empty.isEmpty(poiFilter);
        // A programs target tab also drops the course list, even when POIs exist.
        if(targetTab == 2 || skipCourses) {
            hasCourseList = false;
        }
    }

    /**
     * Guards result, pendingRequests and the loading flags while mergeResult runs.
     */
    private final Object loadLock = new Object();
    private void setupLists() {
        // Same gate as afterViewReady; without data or a filter, the adapters stay null.
        if (!hasPreloadedList && !hasAnyFilter()) {
            return;
        }

        // The adapter, wrappers and refresh listener are built only once; later calls, such as
        // after a profile update, only redo the pager setup.
        if(livestreamsAdapter == null) {
            // adapter
            livestreamsAdapter = new LivestreamsListAdapter(getResources(), getContext(), configuration, new LivestreamsListAdapter.LivestreamClicks() {
                @Override
                public void onJoin(Livestream livestream, int position, View v) {
                    // The position is stored so onActivityResult can rebind this row; onJoin opens
                    // the detail screen with true and onPreview with false.
                    clickedPosition = position;
                    LivestreamDetailActivity.launchFromFragment(LivestreamsFragment.this, livestream, true);
                }

                @Override
                public void onPreview(Livestream livestream, int position, View v) {
                    clickedPosition = position;
                    LivestreamDetailActivity.launchFromFragment(LivestreamsFragment.this, livestream, false);
                }

                @Override
                public void onFavoriteChanged(Livestream livestream, boolean fav) {
                    // The job mode comes from livestream.isFavorite: 1 when it is set, 0
                    // otherwise.
                    if (livestream.isFavorite) {
                        jobManager.addJobInBackground(new FavoriteCategoryJob(livestream._id, 1, null, instanceId));
                    } else {
                        jobManager.addJobInBackground(new FavoriteCategoryJob(livestream._id, 0, null, instanceId));
                    }
                }

                @Override
                public void onWatchedChanged(Livestream livestream, boolean watched) {
                    jobManager.addJobInBackground(new LivestreamWatchedJob(livestream._id, watched, instanceId));
                }

                @Override
                public void onCategoryOpened() {
                    // Back handling is enabled only for category browsing without an active
                    // filter.
                    if(backCallback != null && filterModel == null) {
                        backCallback.setEnabled(true);
                    }
                }
            });
            // months
            // month is horizontal recycler
            AutoWidthLayoutManager monthLayoutManager = new AutoWidthLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            monthsWrapper = new RecyclerWrapper<>(monthsRv, new LivestreamsMonthsAdapter(getContext(), configuration), false, false, monthLayoutManager);
            if (configuration.isDebugEnabled()) {
                monthsRv.addItemDecoration(new TabViewDividerItemDecoration(getContext(), configuration.secondaryColor));
            } else {
                monthsRv.addItemDecoration(new TabViewDividerItemDecoration(getContext(), ContextCompat.getColor(getContext(), R.color.primary)));
            }
            monthsWrapper.disableItemAnimator();
            monthsWrapper.setOnItemClickListener((model, position, view, vh) -> onMonthSelected(model, position, view, vh));
            // days
            daysWrapper = new RecyclerWrapper<>(daysRv, new LivestreamsDaysAdapter(configuration), false, false);
            daysWrapper.disableItemAnimator();
            daysWrapper.setOnItemClickListener((model, position, view, vh) -> onDaySelected(model, position, view, vh));

            // livestreams
            livestreamsWrapper = new RecyclerWrapper<>(listRv, livestreamsAdapter, false);
            livestreamsWrapper.setOnItemClickListener((item, position, view, vh) -> onLivestreamSelected(item, position, view, vh));
            livestreamsWrapper.disableItemAnimator();

            // Pull-to-refresh reloads the data of the current mode; the livestreams and programs
            // modes share loadLivestreams.
            swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    switch (viewMode) {
                        case VIEW_MODE_LIVESTREAMS:
                        case VIEW_MODE_PROGRAMS:
                            loadLivestreams();
                            break;
                        case VIEW_MODE_COURSES:
                            loadCourses();
                            break;
                    }
                }
            });
        }

        setupCoursesPager();
    }

    private void setupCoursesPager() {
        // Category mode has no course pager, and viewMode is left as it is.
        if(!Empty.isEmpty(categoryId)) {
            return;
        }
        if (!hasCourseList) {
            // show livestreams
            viewMode = VIEW_MODE_LIVESTREAMS;

        } else {
            // show courses
            viewMode = VIEW_MODE_COURSES;

            // setup courses
            if (coursesAdapter == null) {
                coursesAdapter = new CoursesPagerAdapter(getChildFragmentManager(), getContext(), null, false, null);
                // Keeps up to eight pages on each side of the current one alive, so switching days
                // does not recreate them.
                kursplanPager.setOffscreenPageLimit(8);
                kursplanPager.setAdapter(coursesAdapter);
                kursplanTabs.setupWithViewPager(kursplanPager);
                kursplanPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(kursplanTabs));
            }

            // select today
            kursplanPager.setCurrentItem(DateTime.now().getDayOfWeek() - 1);

            refreshView();
        }

    }

    private void loadCourses() {
        // Without a course list nothing is requested. The query uses POIs with poiFilter as its
        // kind, and the response comes back under coursesRequestId.
        if(!hasCourseList) {
            return;
        }
        jobManager.addJobInBackground(GetCoursesListJob.newParams(coursesRequestId)
                .setUsePoi(true)
                .setKind(poiFilter)
                .createJob());
    }

    private void loadLivestreams() {
        // Without any filter no job is queued and no spinner is shown.
        if(!hasAnyFilter()) {
            return;
        }
        showProgress();

        GetLivestreamsJob.GetLivestreamsJobParams livestreamsParams = GetLivestreamsJob.createParams(instanceId).setLoadAll(true);

        // Category mode asks only for that category's programs and names the job regularRequestId,
        // which is how onGetLivestreamsEvent recognizes it and clears categoryLoading.
        if (!Empty.isEmpty(categoryId)) {
            livestreamsParams.setCategories(categoryId).setLoadLivestreams(false).setLoadOnDemand(false).setGroupByCategory(false)
                    .setLoadPrograms(true)
                    .setName(regularRequestId);
            categoryLoading = true;

        } else {
            // no category
            programsLoading = true;
            regularLoading = true;
            resetResultOnLoad = true;
            livestreamsParams.setLoadPrograms(true)
                    .enableMergeIntoRegular()
                    .applyFilter(filterModel)
                    .setSortKey(courseId);
        }
        // Cancels jobs tagged with instanceId or regularRequestId before new ones are queued, so
        // an earlier load does not run on alongside the new one.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, instanceId, regularRequestId);

        // Query settings shared by every path: an active-parent filter, the listed fields,
        // livestream_date as sort value and a limit of 0.
        livestreamsParams.setFilterWithActive("parent", true)
            .markWanted()
            .setSortField("project,status,parent.title,parent.desc,parent.desc_short,parent.media,parent.media.thumb.cloudinary_id,parent.media.thumb.cloudinary_name,parent.media.thumb.width,parent.media.thumb.height,refId,livestream_date,pusher_channels,media.videos.cloudinary_id,media.videos.cloudinary_name,media.videos.duration")
            .setSortValue("livestream_date")
            .setLimit(0);

        // regularLoading is true only on the non-category path. With a programs target or
        // skipCourses, one untagged job without livestreams or on-demand is queued; its response
        // takes the replace path in onGetLivestreamsEvent.
        if(regularLoading) {
            if (targetTab == VIEW_MODE_PROGRAMS || skipCourses) {
                jobManager.addJobInBackground(livestreamsParams.setLoadLivestreams(false).setLoadOnDemand(false).createJob());

            } else {
                // pendingRequests must be set before the jobs are queued so that mergeResult
                // counts down correctly. The two clones are taken after setTag(1) and then get
                // their own tags.
                pendingRequests = 3;
                jobManager.addJobInBackground(livestreamsParams.setTag(1).createJob());
                jobManager.addJobInBackground(livestreamsParams.clone().setTag(2).createJob());
                jobManager.addJobInBackground(livestreamsParams.clone().setTag(3).createJob());
            }
        } else {
            // The category path queues a single untagged job.
            jobManager.addJobInBackground(livestreamsParams.createJob());
        }
    }

    private void showEmptyState() {
        disableBackCallback();
        // The lists are hidden in every case, but the empty text only appears once no load is
        // running, so a load in progress does not show an empty message.
        if(!regularLoading && !categoryLoading && !programsLoading) {
            no_livestreams.setText(R.string.no_livestreams);
            no_livestreams.setVisibility(View.VISIBLE);
        }
        monthsRv.setVisibility(View.GONE);
        daysRv.setVisibility(View.GONE);
        listRv.setVisibility(View.GONE);
    }

    private void showDay(DayModel day, int scrollTo) {
        // In livestreams mode the day strip scrolls to index scrollTo when it is above 0. Both
        // modes fill the adapter with only the items of the given day.
        switch (viewMode) {
            case VIEW_MODE_LIVESTREAMS:
                if(scrollTo > 0) {
                    daysWrapper.scrollToPositionDirect(scrollTo);
                }
                livestreamsAdapter.setItems(filterByDay(result.regular, day));
                break;
            case VIEW_MODE_PROGRAMS:
                livestreamsAdapter.setItems(filterByDay(result.programs, day));
                break;
        }
    }

    /**
     * Returns null for an empty or null input, which is passed straight to the adapter. Otherwise
     * it returns the items whose livestream_date_day equals the day, in their original order.
     */
    private List<Livestream> filterByDay(List<Livestream> avail, DayModel day) {
        if(Empty.isEmptyCollection(avail)) {
            return null;
        }

        List<Livestream> data = new ArrayList<>();
        for (Livestream l : avail) {
            if(l.livestream_date_day.equals(day)) {
                data.add(l);
            }
        }

        return data;
    }

    private void showDays(Collection<DayModel> days) {
        if (Empty.isEmptyCollection(days)) {
            showEmptyState();
            return;
        }

        no_livestreams.setVisibility(View.GONE);
        listRv.setVisibility(View.VISIBLE);
        daysRv.setVisibility(View.VISIBLE);

        daysWrapper.setItems(new ArrayList<>(days));

        // Midnight today, compared against each day's dateDay.
        Calendar c = Calendar.getInstance();
        DateUtils.clearTime(c);
        Date now = c.getTime();
        int selected = -1;
        boolean autoSelected = false;
        DayModel past = null;
        List<DayModel> items = daysWrapper.getItems();
        // A preselected day wins at once. Otherwise today is chosen if present, else the last
        // earlier day in list order; once today is found, later days are not checked. Example with
        // days 3, 5 and 9 and today the 7th: day 5 is chosen. With today the 1st, nothing matches
        // and the first day is used.
        for(int i = 0; i < items.size(); i++) {
            DayModel day = items.get(i);

            // show preselected
            if(day.selected) {
                showDay(day, i);
                return;
            }

            // if "today" exists. show that
            if (!autoSelected) {
                if (day.dateDay.equals(now)) {
                    selected = i;
                    autoSelected = true;
                    past = day;
                } else if(day.dateDay.before(now)) {
                    selected = i;
                    past = day;
                }
            }
        }

        // no preselected, choose one and notify
        DayModel selectDay = past;
        if(selectDay != null) {
            // Marking the choice makes later calls take the preselected path and keep it.
            selectDay.selected = true; // in ram, not visible yet
            showDay(selectDay, selected);
        } else {
            DayModel next = daysWrapper.getItems().get(0);
            next.selected = true; // in ram, not visible yet
            // -1 skips scrolling the day strip.
            showDay(next, -1);
        }
    }

    /**
     * Current month or the last month before now, call "showDays(days)"
     */
    private void showMonths(TreeMap<Date, MonthModel> monthly) {
        if (Empty.isEmptyMap(monthly)) {
            showEmptyState();
            return;
        }

        monthsRv.setVisibility(View.VISIBLE);
        // Clears the existing month views before the new map is set.
        monthsRv.removeAllViews();

        ((LivestreamsMonthsAdapter) monthsWrapper.adapter).setMonths(monthly);

        // First day of the current month, compared against each month key.
        Calendar c = Calendar.getInstance();
        DateUtils.clearToMonthStart(c);
        Date now = c.getTime();
        MonthModel selectedMonth = null;
        boolean autoSelected = false;

        // The same rule as in showDays, applied to months. TreeMap iterates in ascending key
        // order, so without a preselected month or the current month, the latest earlier month is
        // chosen; if every month lies ahead, the first item of the strip is used.
        for (MonthModel month : monthly.values()) {
            // show first day if preselected
            if(month.selected) {
                showDays(month.getDays());
                return;
            }

            // if "today" exists. show that
            if(!autoSelected) {
                if (month.month.equals(now)) {
                    selectedMonth = month;
                    autoSelected = true;
                } else if(month.month.before(now)) {
                    selectedMonth = month;
                }
            }
        }

        // no preselected. choose one and notify
        if(selectedMonth != null) {
            selectedMonth.selected = true; // in ram, not visible yet
            showDays(selectedMonth.getDays());
        } else {
            MonthModel next = monthsWrapper.getItems().get(0);
            next.selected = true; // in ram, not visible yet
            showDays(next.getDays());
        }
    }

    private void showCoursesOnly() {
        // Course mode hides the spinner container and the month and day strips, and turns back
        // handling off.
        disableBackCallback();
        no_livestreams.setVisibility(View.GONE);
        listRv.setVisibility(View.VISIBLE);
        courses_frame.setVisibility(View.VISIBLE);
        monthsRv.setVisibility(View.GONE);
        daysRv.setVisibility(View.GONE);
        swipe_refresh.setVisibility(View.GONE);
    }

    private void showResult(boolean showPrograms) {
        courses_frame.setVisibility(View.GONE);
        swipe_refresh.setVisibility(View.VISIBLE);
        no_livestreams.setVisibility(View.GONE);
        listRv.setVisibility(View.VISIBLE);
        // Programs have no month or day grouping, so both strips are hidden in programs mode.
        if(viewMode == VIEW_MODE_PROGRAMS) {
            monthsRv.setVisibility(View.GONE);
            daysRv.setVisibility(View.GONE);
        } else {
            monthsRv.setVisibility(View.VISIBLE);
            daysRv.setVisibility(View.VISIBLE);
        }
        // Before any result arrives, showMonths(null) leads to showEmptyState, which keeps the
        // text hidden while a load is running.
        if(result == null) {
            showMonths(null);
        } else if(showPrograms) {
            if (Empty.isEmptyCollection(result.programs)) {
                showEmptyState();
            } else {
                no_livestreams.setVisibility(View.GONE);
                listRv.setVisibility(View.VISIBLE);
                livestreamsAdapter.setItems(result.programs);
            }
        } else if(onDemandOnly) {
            no_livestreams.setVisibility(View.GONE);
            monthsRv.setVisibility(View.GONE);
            daysRv.setVisibility(View.GONE);
            livestreamsAdapter.setItems(result.onDemand);
        } else {
            showMonths(result.regularMonths);
        }
    }

    private void refreshView() {
        switch (viewMode) {
            case VIEW_MODE_COURSES:
                showCoursesOnly();
                break;

            case VIEW_MODE_LIVESTREAMS:
                // Each mode shows the spinner only for its own pending load: regularLoading for
                // livestreams, and programsLoading or categoryLoading for programs.
                swipe_refresh.setRefreshing(regularLoading);
                showResult(false);
                break;

            case VIEW_MODE_PROGRAMS:
                swipe_refresh.setRefreshing(programsLoading || categoryLoading);
                showResult(true);
                break;
        }
    }

    private void onMonthSelected(MonthModel month, int position, View view, RecyclerView.ViewHolder vh) {
        showDays(month.getDays());
    }

    private void onDaySelected(DayModel day, int position, View view, RecyclerView.ViewHolder vh) {
        showDay(day, -1);
    }

    private void onLivestreamSelected(Livestream livestream, int position, View view, RecyclerView.ViewHolder vh) {
        // Tapping a row opens the detail screen with false, the same value onPreview passes.
        LivestreamDetailActivity.launchFromFragment(this, livestream, false);
    }

    private void updateTabSelection() {
        // Exactly one tab is marked selected for each mode; any other viewMode value leaves the
        // selection unchanged.
        switch (viewMode) {
            case VIEW_MODE_LIVESTREAMS:
                schedule.setSelected(false);
                livestreams.setSelected(true);
                on_demand.setSelected(false);
                break;

            case VIEW_MODE_PROGRAMS:
                schedule.setSelected(false);
                livestreams.setSelected(false);
                on_demand.setSelected(true);
                break;

            case VIEW_MODE_COURSES:
                schedule.setSelected(true);
                livestreams.setSelected(false);
                on_demand.setSelected(false);
                break;
        }
    }

    private void updateVisibility() {
        // Category mode shows only the list and hides every navigation control and strip.
        if (!Empty.isEmpty(categoryId)) {
            no_livestreams.setVisibility(View.GONE);
            livestreams.setVisibility(View.GONE);
            search_button.setVisibility(View.GONE);
            on_demand.setVisibility(View.GONE);
            schedule.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);
            div2.setVisibility(View.GONE);
            div3.setVisibility(View.GONE);
            monthsRv.setVisibility(View.GONE);
            daysRv.setVisibility(View.GONE);
            courses_frame.setVisibility(View.GONE);
            listRv.setVisibility(View.VISIBLE);
            return;
        }
        if (hasAnyFilter()) {
            no_livestreams.setVisibility(View.GONE);
            livestreams.setVisibility(View.VISIBLE);
            on_demand.setVisibility(View.VISIBLE);
            schedule.setVisibility(View.VISIBLE);
            div1.setVisibility(View.VISIBLE);
            div2.setVisibility(View.VISIBLE);
            monthsRv.setVisibility(View.VISIBLE);
            daysRv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.VISIBLE);

        } else {
            // Without filters but with a preloaded list, only the list is shown. Outside on-demand
            // mode the month strip's goneTopMargin is set to 0, the margin ConstraintLayout uses
            // when the view it is constrained to is gone.
            if (hasPreloadedList) {
                no_livestreams.setVisibility(View.GONE);
                listRv.setVisibility(View.VISIBLE);
                div3.setVisibility(View.GONE);
                search_button.setVisibility(View.GONE);
                if(!onDemandOnly) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) monthsRv.getLayoutParams();
                    params.goneTopMargin = 0;
                    monthsRv.setLayoutParams(params);
                }
            } else {
                // Without data or filters the empty text appears once nothing is loading, and
                // pull-to-refresh is disabled.
                if(!regularLoading && !programsLoading) {
                    no_livestreams.setVisibility(View.VISIBLE);
                }
                listRv.setVisibility(View.GONE);
            }
            div1.setVisibility(View.GONE);
            livestreams.setVisibility(View.GONE);
            on_demand.setVisibility(View.GONE);
            schedule.setVisibility(View.GONE);
            div2.setVisibility(View.GONE);
            monthsRv.setVisibility(View.GONE);
            daysRv.setVisibility(View.GONE);
            swipe_refresh.setEnabled(false);
        }

        // layout
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) livestreams.getLayoutParams();

        // Without a course list the livestreams tab is anchored to the parent start (0 is the
        // parent id, -1 means unset); with one it starts after div1. setLayoutParams is called
        // only when a constraint actually changed, which avoids a needless relayout.
        boolean update = false;
        if (!hasCourseList) {
            // use full parent width
            courses_frame.setVisibility(View.GONE);

            // hide courses tab
            schedule.setVisibility(View.GONE);
            div1.setVisibility(View.GONE);

            // A programs target or skipCourses also hides the livestreams tab and the search
            // button, leaving only on_demand.
            if(targetTab == 2 || skipCourses) {
                livestreams.setVisibility(View.GONE);
                search_button.setVisibility(View.GONE);
            }

            // use as much space as possible
            if (params.startToEnd != -1) {
                params.startToEnd = -1;
                update = true;
            }
            if (params.startToStart != 0) {
                params.startToStart = 0;
                update = true;
            }

        } else {
            courses_frame.setVisibility(View.VISIBLE);

            // show courses tab
            schedule.setVisibility(View.VISIBLE);
            div1.setVisibility(View.VISIBLE);

            // instead of ending at parent, link it to div1
            if (params.startToEnd != R.id.div1) {
                params.startToEnd = R.id.div1;
                update = true;
            }
            if (params.startToStart != -1) {
                params.startToStart = -1;
                update = true;
            }
        }
        if (update) {
            livestreams.setLayoutParams(params);
        }

    }

    /**
     * Orders ascending by livestream_date and returns 0 when either entry or either date is null.
     */
    private static int compareByDate(Livestream l0, Livestream l1) {
        if (l0 == null || l1 == null || l0.livestream_date == null || l1.livestream_date == null) {
            return 0;
        }
        return l0.livestream_date.compareTo(l1.livestream_date);
    }

}
