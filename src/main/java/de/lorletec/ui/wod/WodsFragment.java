/*
 * Lists workout-of-the-day entries in a paged, swipe-to-refresh list and opens the detail screen
 * when a row is tapped. Pages are fetched by background jobs. Each result arrives as an
 * OnGetNewsListEvent on the main thread and is placed into the list through the recycler wrapper
 * by its page number. When the arguments carry saved job params, those params drive every load and
 * no first page is requested on view creation; otherwise a fixed workout-of-the-day query is built
 * for each page. setupRecycler must run before any load, because loadNews and the event handler
 * both use the wrapper.
 */
package de.lorletec.ui.wod;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.wod.adapters.WodsListAdapter;
import de.lorletec.utils.AppUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Wod list fragment.
 */
public class WodsFragment extends BaseProgressMenuFragment {

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * {@link RecyclerWrapper} for the {@link #rvMain}
     */
    private RecyclerWrapper<NewsSimple, WodsListAdapter.WodsViewHolder> recyclerWrapper;
    /**
     * Category filter from the arguments; only the branch taken when ALWAYS_TRUE is off reads it.
     */
    private String categoryCode;

    private WodsListAdapter adapter;
    private String language;
    /**
     * Items unwrapped from the arguments and handed to the adapter as its backing list.
     */
    private ArrayList<NewsSimple> items;
    /**
     * Non-null only when the arguments contain saved job params; it then replaces the built-in
     * query, and its force flag gates every load.
     */
    private JobParams jobParams;

    /**
     * Clears the scroll state and the adapter contents so that a refresh starts again from an
     * empty list at page 1.
     */
    private void resetList() {
        recyclerWrapper.resetScroll();
        adapter.clearAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    /**
     * Creates {@link RecyclerWrapper} for a {@link NewsSimple} from the {@link RecyclerView}.
     * It sets the {@link de.lorletec.common.views.recyclerView.RecyclerWrapper.OnRecyclerItemClickListener}
     * start the {@link WodsDetailsActivity}
     * It adds a {@link de.lorletec.common.views.recyclerView.RecyclerWrapper.OnScroll} to autoload paged items
     * that are automatically appended to the list
     * It set the {@link SwipeRefreshLayout}
     */
    private void setupRecycler() {
        adapter = new WodsListAdapter(getContext(), items);
        // Stable ids come from the adapter's getItemId, which uses the hash of each item's id.
        adapter.setHasStableIds(true);
        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false);
        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<NewsSimple>() {
            @Override
            public void onItemClick(NewsSimple instance, int position, View v, RecyclerView.ViewHolder vh) {
                WodsDetailsActivity.startWithSimple(getActivity(), instance);
            }
        });
        recyclerWrapper.addScrollListener(new RecyclerWrapper.OnScroll() {
            @Override
            public void onPageScrolled(int nextPage) {
                if (jobParams != null) {
                    // Keeps the saved params on the page the wrapper asks for, because loadNews
                    // reads the page from the params, not from its argument.
                    jobParams.page = nextPage;
                }
                loadNews(nextPage);
            }
        });

        srlMain.setColorSchemeResources(R.color.primary_dark);
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetList();
                //start with page 1
                if (jobParams != null) {
                    jobParams.page = 1;
                    // Sets force so that loadNews runs the saved job; without force, it returns
                    // early.
                    jobParams.force = true;
                }
                loadNews(1);
            }
        });
    }

    /**
     * With saved params, a job runs only when force is set, and it takes its page from the params.
     * instanceId is switched to the params' name so that later events are matched against it.
     * Without saved params, updatePage decides whether the page is loaded at all. A query for 20
     * items, sorted by order number, is then queued in the background.
     */
    private void loadNews(int page) {
        if (jobParams != null) {
            if (!jobParams.force) {
                return;
            }
            instanceId = jobParams.name;
            LSJob job = jobParams.createJob();
            // Attaches the params to the job and copies their page into the job in one assignment.
            job.page = (job.jobParams = jobParams).page;
            runJobWithProgress(job);

        } else {
            if (!recyclerWrapper.updatePage(page)) {
                return;
            }

            // Both branches request the same section, sort, fields, page and limit of 20. This
            // branch pins a fixed region, sets the sub-project to "$null" and clears the query,
            // while the other branch filters by category and language.
            if (BuildConfig.ALWAYS_TRUE) {
                JobParams params = new GetNewsListJob.GetNewsJobParams(instanceId)
                        .withSection(NewsSections.workout_of_day)
                        .setSortValue("-order_number")
                        .setSortField("title,media.headers.cloudinary_id,event_date_interval")
                        .setPage(page)
                        .setRegionOnly("prj::150e3fb0-b752-46f1-bd76-86908a429027")
                        .setSubProject("$null")
                        .clearQuery()
                        .setLimit(20);

                jobManager.addJobInBackground(new GetNewsListJob((GetNewsListJob.GetNewsJobParams) params));
            } else {

                //fetch from REST
                JobParams params = GetNewsListJob
                        .newParams(instanceId)
                        .withSection(NewsSections.workout_of_day)
                        .withCategoryFilter(categoryCode)
                        .setSortValue("-order_number")
                        .setSortField("title,media.headers.cloudinary_id,event_date_interval")
                        .setPage(page)
                        .setLimit(20);

                // The query is cleared when the app disables language filtering; otherwise the
                // language read in onCreate is used.
                if (BaseLorleTecApp.isLanguageFilterDisabled()) {
                    params.clearQuery();
                } else {
                    params.setQuery(language);
                }
                jobManager.addJobInBackground(params.createJob());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        Bundle b = getArguments();
        // Without arguments, categoryCode, items and jobParams all stay null and every load takes
        // the fixed-query path.
        if (b != null) {
            categoryCode = b.getString("EXTRA_CATEGORY_CODE");
            items = Parcels.unwrap(b.getParcelable("EXTRA_ITEMS"));
            if (b.containsKey("EXTRA_JOB_PARAMS")) {
                SerializableJobParams spp = Parcels.unwrap(b.getParcelable("EXTRA_JOB_PARAMS"));
                if (spp != null) {
                    jobParams = spp.toJobParams();
                }
            }
        }
        language = AppUtils.getLanguage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsListEvent event) {
        // When handleJobEvent returns true for the current instanceId, the list is left untouched.
        if (handleJobEvent(event, instanceId)) {
            return;
        }

        // A parent fragment, if there is one, is told the job finished. The cast requires any
        // parent to be a BaseProgressMenuFragment.
        BaseProgressMenuFragment parent = (BaseProgressMenuFragment) getParentFragment();
        if (parent != null) {
            parent.onJobFinished();
        }

        stopRefreshing();
        // Converts the raw news list into summaries with no image size and the false/0 options,
        // then hands them to the wrapper with the event's page.
        ArrayList<NewsSimple> rta = (ArrayList<NewsSimple>) NewsSimple.fromNews((List) event.data, (ImageSize) null, false, 0);

        recyclerWrapper.setItemsPaged(rta, event.page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();

        // With saved params, nothing loads here; loading starts from a refresh or a scrolled page
        // instead.
        if (jobParams == null) {
            loadFirstPage();
        }
    }

    /**
     * Stops endless loading and the refresh indicator.
     */
    protected void stopRefreshing() {
        // Called for every result, so endless paging is switched off each time a page arrives.
        // srlMain is null-checked because its binding can be cleared.
        recyclerWrapper.setEndlessEnabled(false);
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
    }

    /**
     * Requests page 1; on the fixed-query path, the request still passes through updatePage first.
     */
    public void loadFirstPage() {
        loadNews(1);
    }
}
