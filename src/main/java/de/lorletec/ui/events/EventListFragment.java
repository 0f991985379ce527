/*
 * Shows a paged, pull-to-refresh list of events or news items for one filter, and opens the event
 * detail screen when an item is tapped. onCreate reads the filter, mode, future flag and label
 * from the arguments. onViewCreated builds the list and starts the first load; loadEvents picks a
 * job by mode and posts it, and results return as bus events matched by this instance's request
 * tag. The scroll listener, refresh, reload and the result handlers all share the paging state
 * (page, hasMore). In past mode a date range becomes five yearly jobs, each sent only when the
 * previous one's result arrives.
 */
package de.lorletec.ui.events;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.birbit.android.jobqueue.Job;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.events.adapters.EventsListAdapter;
import de.lorletec.ui.events.model.EventsFilterModel;
import de.lorletec.ui.events.model.EventsOneDayModel;
import de.lorletec.utils.ListLoadUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.parceler.Parcels;

public class EventListFragment extends BaseProgressMenuFragment {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    /**
     * Holds the yearly jobs of a past-mode date range that are still waiting. It is created on
     * first use and emptied at the start of each such load.
     */
    protected ConcurrentLinkedQueue<Job> jobQueue;
    @Inject
    Settings settings;
    /**
     * Defaults to true, but onCreate replaces it with EXTRA_IS_FUTURE (false when absent) whenever
     * arguments exist.
     */
    public boolean future = true;

    /**
     * Random for each fragment instance, so result events from other screens' requests on the
     * shared bus are ignored.
     */
    private String requestTag = UUID.randomUUID().toString();
    private EventsListAdapter adapter;
    private RecyclerWrapper<NewsSimple, EventsListAdapter.EventsViewHolder> recyclerWrapper;
    private int page;
    private boolean hasMore;
    /**
     * A result shorter than this ends paging: 12 events on a page set hasMore to false, while 20
     * leave it true.
     */
    private int pageSize = 20;
    public EventsFilterModel filter;
    private String poi;
    /**
     * Mode 0 loads events; 1 loads articles; 2 and 3 load event news with past set to true and
     * false. newInstance never sets EXTRA_MODE, so fragments made there stay in mode 0.
     */
    private int mode;

    /**
     * Brings paging back to page 1 and empties the adapter before a fresh load, as pull-to-refresh
     * requires.
     */
    private void resetPaging() {
        hasMore = true;
        page = 1;
        recyclerWrapper.resetScroll();
        adapter.clearAll();
    }

    /**
     * Creates the list fragment. Without a calendar date the filter keeps the future flag;
     * with one it covers that month, or only the model's day when the model has one.
     */
    public static EventListFragment newInstance(Categories cat, boolean next, LocalDate calendarDate, EventsOneDayModel model) {
        Bundle b = new Bundle();
        EventsFilterModel f = new EventsFilterModel();
        f.category = cat;
        if (calendarDate == null) {
            f.isFuture = next;
        } else {
            if (model == null) {
                f.dateStart = calendarDate.withDayOfMonth(1).toDate();
                // getMaximumValue gives the month's last day, so any date in a 30-day month yields
                // a range from day 1 to day 30.
                f.dateEnd = calendarDate.withDayOfMonth(calendarDate.dayOfMonth().getMaximumValue()).toDate();
            } else {
                if (model.day != null) {
                    // Only the day of month is taken from model.day; month and year come from
                    // calendarDate, and start and end are the same day.
                    f.dateStart = calendarDate.withDayOfMonth(model.day.dayOfMonth().get()).toDate();
                    f.dateEnd = f.dateStart;
                } else {
                    f.dateStart = calendarDate.withDayOfMonth(1).toDate();
                    f.dateEnd = calendarDate.withDayOfMonth(calendarDate.dayOfMonth().getMaximumValue()).toDate();
                }
            }
        }
        b.putParcelable("EXTRA_FILTER", Parcels.wrap(f));
        // The plain next flag becomes the fragment's future field. It is separate from the
        // filter's isFuture, which is set only when no calendar date is given.
        b.putBoolean("EXTRA_IS_FUTURE", next);
        EventListFragment frag = new EventListFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events_list_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupList must run first because loading and result handling use the adapter and wrapper
        // it creates.
        setupList();
        reload();
    }

    private void setupList() {
        adapter = new EventsListAdapter(getContext());
        adapter.setHasStableIds(true);
        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false);
        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<NewsSimple>() {
            @Override
            public void onItemClick(NewsSimple item, int position, View v, RecyclerView.ViewHolder vh) {
                EventDetailsActivity.start(getActivity(), item);
            }
        });

        // The wrapper reports the page number to load when the end of the list is reached. The
        // request is skipped once a short result has cleared hasMore.
        recyclerWrapper.addScrollListener(new RecyclerWrapper.OnScroll() {

            @Override
            public void onPageScrolled(int page) {
                if (!hasMore) {
                    return;
                }
                EventListFragment.this.page = page;
                loadEvents();
            }
        });
        srlMain.setColorSchemeResources(R.color.primary_dark);
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list before loading page 1 again.
                resetPaging();
                loadEvents();
            }
        });
    }

    public void reload() {
        // Future mode has nothing to load without a filter; loadEvents makes the same check for
        // mode 0.
        if (future && filter == null) {
            return;
        }
        // Unlike resetPaging, this keeps the current items on screen until an event result for
        // page 1 replaces them.
        page = 1;
        hasMore = true;
        loadEvents();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        mode = 0;
        Bundle b = getArguments();
        if (b!=null) {
            filter = Parcels.unwrap(b.getParcelable("EXTRA_FILTER"));
            mode = b.getInt("EXTRA_MODE", 0);
            future = b.getBoolean("EXTRA_IS_FUTURE", false);
            poi = b.getString("EXTRA_POI");
            if (Empty.isEmpty(poi)) {
                // An empty label becomes the literal "$null" before it is passed to the news job's
                // setLabel.
                poi = "$null";
            }
        }
    }

    private void loadEvents() {
        // Zeroed on every load; startJobQueue later sets it to the queue length on the yearly
        // date-range path.
        pendingCount = 0;
        if (mode == 0 && filter == null) {
            return;
        }

        // Modes 1 to 3 and future mode sort ascending by event date, past mode descending, and a
        // sortMode on the filter overrides both. loadNews sets its own order for modes 1 to 3.
        String sort = mode != 0 || future ? "event_date" : "-event_date";
        if (filter != null && filter.sortMode != null) {
            sort = filter.sortMode.sort;
        }
        LocalDate to = null;
        LocalDate from = null;

        switch (mode) {
            case 1:
                loadNews(NewsSections.article, null);
                break;
            case 2:
                loadNews(NewsSections.event, true);
                break;
            case 3:
                loadNews(NewsSections.event, false);
                break;
            case 0:
                String regionOnly = null, subProject = null;
                // Only one of regionOnly and subProject is non-null; the build flag decides which
                // one the job receives.
                if (BuildConfig.FILTER_BY_PROJECT) {
                    regionOnly = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                } else {
                    subProject = "$null";
                }
                if (future) {
                    // dateEnd is read whenever dateStart is set; newInstance always sets the two
                    // together. The end moves one day later, so a single-day filter sends that day
                    // as from and the next day as to.
                    if (filter.dateStart != null) {
                        from = new LocalDate(filter.dateStart.getTime());
                        to = new LocalDate(filter.dateEnd.getTime()).plusDays(1);
                    }
                    GetEventsJob.GetEventsParams params = GetEventsJob.createParams(requestTag)
                            .setFromDate(from)
                            .setToDate(to)
                            .setCategories(filter.category)
                            .setCity(filter.city)
                            .setUntilNow(filter.isFuture);
                    // Reads the injected settings, so injection must be complete before the first
                    // load.
                    if (BuildConfig.FILTER_BY_PROFILE) {
                        params.setPoiId(settings.getUserProfile().poiId);
                    }
                    runJobWithProgress(params
                            .setRegionOnly(regionOnly)
                            .setSubProject(subProject)
                            .markWanted()
                            .setSortValue(sort)
                            .setSortField("events,category,title,act_lke_count,act_rte_stat.avg,poi.city,media.thumb.cloudinary_id,media.thumb.imageUrl,media.headers.cloudinary_id")
                            .setPage(page)
                            .createJob());
                } else {
                    // Clearing drops years still waiting from an earlier load, so they are not
                    // sent after the new ones.
                    if (jobQueue == null) {
                        jobQueue = new ConcurrentLinkedQueue<>();
                    } else {
                        jobQueue.clear();
                    }
                    // Without a date range, past mode loads one page per job, like future mode.
                    if (filter.dateStart == null) {
                        runJobWithProgress(GetEventsJob.createParams(requestTag)
                                .setCategories(filter.category)
                                .setCity(filter.city)
                                .setUntilNow(filter.isFuture)
                                .setRegionOnly(regionOnly)
                                .setSubProject(subProject)
                                .markWanted()
                                .setSortValue(sort)
                                .setSortField("events,category,title,act_lke_count,act_rte_stat.avg,poi.city,media.thumb.cloudinary_id,media.thumb.imageUrl,media.headers.cloudinary_id")
                                .setPage(page)
                                .createJob());
                    } else {
                        from = new LocalDate(filter.dateStart.getTime());
                        to = new LocalDate(filter.dateEnd.getTime()).plusDays(1);
                        GetEventsJob.GetEventsParams params;
                        // queue the same date range for the current and the four previous years
                        for (int i = 0; i < 5; i++) {
                            LocalDate fromP = from.minusYears(i);
                            LocalDate toP = to.minusYears(i);
                            if (i == 0) {
                                // Only the current year's job gets the "_FIRST" tag, whose result
                                // replaces the adapter contents; the later years append.
                                params = GetEventsJob.createParams(requestTag + "_FIRST");
                            } else {
                                params = GetEventsJob.createParams(requestTag);
                            }
                            if (BuildConfig.FILTER_BY_PROFILE) {
                                params.setPoiId(settings.getUserProfile().poiId);
                            }
                            // Each yearly job asks for up to 1000 events in one request instead of
                            // paging, starting with the current year.
                            jobQueue.add(params.setFromDate(fromP)
                                    .setToDate(toP)
                                    .setCategories(filter.category)
                                    .setCity(filter.city)
                                    .setUntilNow(filter.isFuture)
                                    .setRegionOnly(regionOnly)
                                    .setSubProject(subProject)
                                    .markWanted()
                                    .setSortValue(sort)
                                    .setSortField("events,category,title,act_lke_count,act_rte_stat.avg,poi.city,media.thumb.cloudinary_id,media.thumb.imageUrl,media.headers.cloudinary_id")
                                    .setLimit(1000)
                                    .createJob());
                        }
                        // The jobs are only queued above; startJobQueue sends the first, and each
                        // result sends the next.
                        startJobQueue();
                    }
                }
        }
    }

    private void loadNews(NewsSections type, Boolean past) {
        // With no past value, items sort by latest update and then creation, with no filter
        // direction. past true sorts ascending by event date and sends direction false; past false
        // sorts descending and sends true.
        String sort = "-updated,-created";

        if (past != null) {
            sort = past ? "event_date" : "-event_date";
        }

        // Sent to the job manager directly, without the progress handling used for event jobs.
        jobManager.addJobInBackground(GetNewsListJob.newParams(requestTag)
                .withSection(type)
                .setFilterDirection(past == null ? null : !past)
                .enableDefaultFlag()
                .setLabel(poi)
                .setSortValue(sort)
                .setPage(page)
                .createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventsEvent(OnGetEventsEvent e) {
        // A result that arrives while the fragment is not visible is dropped before onJobFinished
        // and runNextJob, so a queued chain stops there.
        if (Empty.isEmpty(e.eventId) || !isVisible()) {
            return;
        }
        if (!(requestTag.equals(e.eventId) || (requestTag + "_FIRST").equals(e.eventId))) {
            return;
        }
        // Called before error handling, so a failed job still counts as finished.
        onJobFinished();
        // An error returns before runNextJob, so any years left in the queue are not sent.
        if (handleErrorEvent(e)) {
            return;
        }
        // Null data counts as an empty page and ends paging.
        if (e.data == null || e.data.size() < pageSize) {
            hasMore = false;
        }
        ArrayList<NewsSimple> items = NewsSimple.fromEvents(e.data, null);
        // Future mode replaces the list on page 1 and appends later pages.
        if (future) {
            if (page == 1) {
                adapter.setItems(items);
            } else {
                adapter.appendItems(items);
            }
        } else {
            if ((requestTag + "_FIRST").equals(e.eventId)) {
                adapter.setItems(items);
            } else {
                // A paged list (no date range) replaces its contents on page 1; a later year of
                // the date range queue appends.
                if (page == 1 && filter.dateStart == null) {
                    adapter.setItems(items);
                } else {
                    adapter.appendItems(items);
                }
            }
        }
        // The next queued year is sent only after this one's items are in the adapter, which keeps
        // the years in order. With a null or empty queue this does nothing.
        runNextJob();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent e) {
        // Tag matching and error handling are left to handleJobEvent; a true result ends
        // processing here.
        if (handleJobEvent(e, requestTag)) {
            return;
        }
        ArrayList<NewsSimple> news;
        if (mode == 1) {
            // Articles (mode 1) are converted with their creation dates; the event news modes use
            // the event conversion.
            news = NewsSimple.fromNewsWithDateCreation(e.data, null);
        } else {
            news = NewsSimple.fromEvents(e.data, null);
        }
        hasMore = ListLoadUtils.isEventListSufficient(e, pageSize);
        // The result's page number is passed on, so the helper can place the items for that page.
        ListLoadUtils.setItems(recyclerWrapper, e.page, news);
    }

    @Override
    protected void hideProgress() {
        setProgressVisible(false);
        // Endless scrolling is switched off whenever progress is hidden; the page request has
        // ended, so scrolling may ask for the next page.
        recyclerWrapper.setEndlessEnabled(false);
        recyclerWrapper.setLoading(false);
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
    }

    protected void startJobQueue() {
        // A null or empty queue returns before showProgress, so no progress is shown.
        if (Empty.isNullOrEmpty(jobQueue)) {
            return;
        }
        showProgress();
        // For a past-mode date range this is 5, one job per year.
        pendingCount = jobQueue.size();
        runNextJob();
    }

    protected void runNextJob() {
        if (Empty.isNullOrEmpty(jobQueue)) {
            return;
        }
        // poll removes the head, so each queued job is sent once; a null from a queue emptied
        // meanwhile is skipped.
        Job j = jobQueue.poll();
        if (j != null) {
            GetEventsJob.GetEventsParams jobParams = (GetEventsJob.GetEventsParams) ((GetEventsJob) j).jobParams;
            jobManager.addJobInBackground(j);
        }
    }
}
