/*
 * Shows photomissions under two tabs, active and past, with one pager whose adapter switches
 * between the two lists. Loading runs as jobs whose results return as bus events on the main
 * thread. Each tab pages in steps of 10 and keeps its own page number and has-more flag; these are
 * swapped in and out of the shared page and hasMore fields when the tab changes. The first load
 * fetches the counts for both tabs and the first page of both lists.
 */
package de.lorletec.ui.photomission;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.event.GetPhotomissionCountJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.event.OnGetEventListEvent;
import de.lorletec.core.jobs.event.event.OnGetPhotomissionCountEvent;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.misc.SimplePagerAdapter;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.utils.ListLoadUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasePhotomissionFragment extends BaseProgressMenuFragment {

    @Inject
    Settings settings;
    @Inject
    Configuration configuration;

    private RequestParams requestParams;
    private BasePhotomissionPagesAdapter pagesAdapter;
    private SimplePagerAdapter simplePagerAdapter;

    @BindView(R.id.tabs)
    protected TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager mainPager;

    /**
     * page and hasMore belong to the selected tab. While past is shown, activePage and
     * hasMoreBackup hold the active tab's values; while active is shown, pastPage and hasMoreSaved
     * hold the past tab's values.
     */
    private int page;
    private int activePage;
    private int pastPage;
    private boolean isActiveTab = true;

    private boolean hasMore;
    private boolean hasMoreBackup;
    private boolean hasMoreSaved;


    /**
     * Builds new params for the current page with a limit of 10; the caller sets the filter flag.
     */
    private GetPhotomissionEventListJob.GetPhotomissionEventListJobParams buildEventListJob() {
        return (GetPhotomissionEventListJob.GetPhotomissionEventListJobParams)
                GetPhotomissionEventListJob.createParams(instanceId)
                        .setLimit(10)
                        .setPage(page)
                        .setSortValue("-start")
                        .setRequestParams(requestParams);
    }

    private void loadCount() {
        runJobWithProgress(GetPhotomissionCountJob.createParams(instanceId).setRequestParams(requestParams).createJob());
    }

    private void loadAll() {
        loadCount();
        loadEvents();
    }

    private void loadEvents() {
        // Stops once the selected tab has reported a short page.
        if (!hasMore) {
            return;
        }
        GetPhotomissionEventListJob.GetPhotomissionEventListJobParams job = buildEventListJob();
        // On page 1 two jobs run: past (FALSE) first, then active (TRUE) from a newly built params
        // object.
        if (page == 1) {
            // first page loads both past and active photomissions
            runJobWithProgress(job.setFilterFlag(Boolean.FALSE).createJob());
            job = buildEventListJob().setFilterFlag(Boolean.TRUE);
        } else {
            // Later pages load only the selected tab, using isActiveTab as the filter flag.
            job.setFilterFlag(isActiveTab);
        }
        runJobWithProgress(job.createJob());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photomission;
    }

    private void setupPagers() {
        ArrayList<SearchFragmentBase.PageModel> pages = new ArrayList<>();
        pages.add(new SearchFragmentBase.PageModel(getString(R.string.active)));
        pages.add(new SearchFragmentBase.PageModel(getString(R.string.past)));

        simplePagerAdapter = new SimplePagerAdapter(getChildFragmentManager(), pages);
        // The TabLayout takes its two tabs from simplePagerAdapter through a ViewPager that is not
        // in the layout; the visible mainPager is switched separately through setShowActive.
        ViewPager dummyPager = new ViewPager(getContext());
        dummyPager.setAdapter(simplePagerAdapter);
        tabs.setupWithViewPager(dummyPager);

        tabs.addOnTabSelectedListener(new TabSelectedListenerAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout calls onTabSelected only when the selected tab changes, so each swap
                // below runs once per switch and the saved values are not overwritten.
                if (tab.getPosition() == 0) {
                    isActiveTab = true;

                    pastPage = page;
                    page = activePage;

                    hasMoreSaved = hasMore;
                    hasMore = hasMoreBackup;

                } else {
                    isActiveTab = false;

                    activePage = page;
                    page = pastPage;

                    hasMoreBackup = hasMore;
                    hasMore = hasMoreSaved;

                }
                pagesAdapter.setShowActive(isActiveTab);
            }
        });

        pagesAdapter = new BasePhotomissionPagesAdapter(getChildFragmentManager());

        mainPager.setPageMargin(SystemUtils.contextDpToPx(getContext(), -24));
        mainPager.setOffscreenPageLimit(4);
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Loads the next page when the selected index passes (page - 1) * 10. With page 2,
                // index 11 gives 21 > 20, so page becomes 3. page is raised even when loadEvents
                // then returns because hasMore is false.
                if (i + 10 > (page * 10)) {
                    page += 1;
                    loadEvents();
                }
            }
        });
        mainPager.setAdapter(pagesAdapter);
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), tabs);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // requestParams is built here, before onViewCreated calls loadAll, which uses it.
        requestParams = new RequestParams(1, settings);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventListEvent(OnGetEventListEvent event) {
        if (isOtherEvent(event, instanceId)) return;
        // A short response ends paging for the tab the response belongs to.
        boolean sufficient = ListLoadUtils.isEventListSufficient(event, 10);
        // Example: while active is shown, a past response updates hasMoreSaved; while past is
        // shown, an active response updates hasMoreBackup.
        if (event.flag == isActiveTab) {
            hasMore = sufficient;
        } else if (event.flag) {
            hasMoreBackup = sufficient;
        } else {
            hasMoreSaved = sufficient;
        }

        if (event.flag) {
            pagesAdapter.addActivePhotomissions(event.data);
        } else {
            pagesAdapter.addPastPhotomissions(event.data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionCountEvent(OnGetPhotomissionCountEvent event) {
        if (isOtherEvent(event, instanceId)) return;

        // Needs two counts, active first and then past; a shorter list is ignored.
        if (event.data == null || event.data.size() < 2) {
            return;
        }

        // active
        tabs.getTabAt(0).setText(simplePagerAdapter.getPageModel(0).title = getString(R.string.active) + " (" + event.data.get(0) + ")");
        // past
        tabs.getTabAt(1).setText(simplePagerAdapter.getPageModel(1).title = getString(R.string.past) + " (" + event.data.get(1) + ")");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPagers();

        // Paging state is reset after setupPagers and before loadAll, so the first load requests
        // page 1 for both tabs.
        page = 1;
        activePage = 1;
        pastPage = 1;
        hasMore = true;
        hasMoreBackup = true;
        hasMoreSaved = true;
        loadAll();
    }
}
