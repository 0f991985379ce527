/*
 * Shows a paged list of simplified news items. The list starts with items passed in the launching
 * intent, and background jobs extend it as the user scrolls or pulls to refresh. One of two
 * parameter sets drives paging, news or exercise, and every branch uses the exercise set whenever
 * it is non-null. requestPage enqueues a job only while the active set's force flag is true.
 * onGetNewsEvent sets that flag from whether the returned page was full, so paging stops after a
 * short page until refresh sets it again. The adapter and RecyclerWrapper exist only when the
 * intent carried a news list.
 */
package de.lorletec.ui.magazine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.magazine.adapters.MagazineListPageAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class MagazineListActivity extends BaseJobActivity {
    @Inject
    Configuration configuration;

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private GetNewsListJob.GetNewsJobParams newsJobParams;
    private GetExercisesListDataJob.GetExerciseJobParams exerciseJobParams;
    private RecyclerWrapper<NewsSimple, MagazineListPageAdapter.MagazineViewHolder> recyclerWrapper;
    private MagazineListPageAdapter adapter;
    private String currentJobKey;

    /**
     * Wraps the list and the serializable form of the exercise params with Parceler. They go under
     * EXTRA_E_JOB_PARAMS, and onCreate uses that key to choose the exercise mode.
     */
    public static void startWithExercises(Activity activity, String title, String subTitle, List<NewsSimple> news, GetExercisesListDataJob.GetExerciseJobParams jobParams) {
        Intent intent = new Intent(activity, MagazineListActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_SUB_TITLE", subTitle);
        intent.putExtra("EXTRA_NEWS", Parcels.wrap(news));
        intent.putExtra("EXTRA_E_JOB_PARAMS", Parcels.wrap(jobParams.buildSerializable()));
        activity.startActivity(intent);
    }

    /**
     * Stores the news params under EXTRA_JOB_PARAMS via toSerializableParams. onCreate checks this
     * key before the exercise key, so it would win if both were present.
     */
    public static void startWithNews(Activity activity, String title, String subTitle, List<NewsSimple> news, GetNewsListJob.GetNewsJobParams jobParams) {
        Intent intent = new Intent(activity, MagazineListActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_SUB_TITLE", subTitle);
        intent.putExtra("EXTRA_NEWS", Parcels.wrap(news));
        intent.putExtra("EXTRA_JOB_PARAMS", Parcels.wrap(jobParams.toSerializableParams()));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_magazine_list;
    }

    /**
     * Resets the wrapper's scroll state before emptying the adapter, so the following paged load
     * starts from the top.
     */
    private void clearItems() {
        recyclerWrapper.resetScroll();
        adapter.clearAll();
    }

    /**
     * Builds a fresh adapter and wrapper around the given list and wires clicks, endless scrolling
     * and pull-to-refresh. Every other method that touches recyclerWrapper relies on this having
     * run.
     */
    private void setupList(ArrayList<NewsSimple> news) {
        adapter = new MagazineListPageAdapter(this, news);

        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false);
        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<NewsSimple>() {
            @Override
            public void onItemClick(NewsSimple item, int position, View view, RecyclerView.ViewHolder viewHolder) {
                MagazineDetailsActivity.startWithSimple(MagazineListActivity.this, item);
            }
        });

        // Writes the page reported by the wrapper into the active params, then calls requestPage.
        // That call does nothing if the last response was shorter than the limit.
        recyclerWrapper.addScrollListener(new RecyclerWrapper.OnScroll() {
            @Override
            public void onPageScrolled(int page) {
                if (exerciseJobParams != null) {
                    exerciseJobParams.page = page;
                } else {
                    newsJobParams.page = page;
                }
                requestPage();
            }
        });

        srlMain.setColorSchemeResources(R.color.primary_dark);
        // Clears the list first, so refresh's page 1 result is not appended to stale items.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                clearItems();
                refresh();
            }
        });
    }

    /**
     * Builds a job from whichever params set is active, tags it with that set's current page, and
     * hands it to the base class with a loading indicator. It returns without enqueuing when force
     * is false.
     */
    private void requestPage() {
        LSJob job;
        if (exerciseJobParams != null) {
            if (!exerciseJobParams.force) {
                return;
            }
            // Stores the params name so onGetNewsEvent can pass it to handleEvent together with
            // the event.
            currentJobKey = exerciseJobParams.name;
            job = exerciseJobParams.createJob();
            job.jobParams = exerciseJobParams;
            job.page = exerciseJobParams.page;
        } else {
            if (!newsJobParams.force) {
                return;
            }
            currentJobKey = newsJobParams.name;
            job = newsJobParams.createJob();
            job.jobParams = newsJobParams;
            job.page = newsJobParams.page;
        }
        enqueueJobWithLoading(job);
    }

    /**
     * Once the base class reports that its jobs are done, endless loading is switched off and the
     * refresh spinner stops. srlMain is checked for null first.
     */
    @Override
    public void onAllJobsFinished() {
        super.onAllJobsFinished();
        recyclerWrapper.setEndlessEnabled(false);
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();

        if (actionBar != null) {
            actionBar.setTitle(intent.getStringExtra("EXTRA_TITLE"));
            if (intent.hasExtra("EXTRA_SUB_TITLE")) {
                actionBar.setSubtitle(intent.getStringExtra("EXTRA_SUB_TITLE"));
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Unwraps the list as a raw List and casts it to the ArrayList that setupList takes.
        // Without this extra, no list or wrapper is set up.
        List news = (List) Parcels.unwrap(intent.getParcelableExtra("EXTRA_NEWS"));
        if (news != null) {
            setupList((ArrayList<NewsSimple>) news);
        }

        // Reads the exercise params only when no news params key is present, and calls
        // enableSimple on them after unwrapping.
        if (intent.hasExtra("EXTRA_JOB_PARAMS")) {
            SerializableJobParams params = (SerializableJobParams) Parcels.unwrap(intent.getParcelableExtra("EXTRA_JOB_PARAMS"));
            if (params != null) {
                newsJobParams = (GetNewsListJob.GetNewsJobParams) params.toJobParams();
            }
        } else if (intent.hasExtra("EXTRA_E_JOB_PARAMS")) {
            SerializableJobParams params = (SerializableJobParams) Parcels.unwrap(intent.getParcelableExtra("EXTRA_E_JOB_PARAMS"));
            if (params != null) {
                exerciseJobParams = (GetExercisesListDataJob.GetExerciseJobParams) params.toJobParams();
                exerciseJobParams.enableSimple();
            }
        }

        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    /**
     * Does not apply the event when handleEvent, given the current job key, returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsSimpleListEvent event) {
        if (handleEvent(event, currentJobKey)) {
            return;
        }

        // With a limit of 20, a page of 20 items keeps force true and the next scroll fetches
        // again. A page of 7 or an empty page sets it false, and requestPage then ignores
        // scrolling until refresh.
        if (exerciseJobParams != null) {
            exerciseJobParams.force = !Empty.isEmpty(event.data) && event.data.size() >= exerciseJobParams.limit;
        } else {
            newsJobParams.force = !Empty.isEmpty(event.data) && event.data.size() >= newsJobParams.limit;
        }

        recyclerWrapper.setItemsPaged(event.data, event.page);
    }

    /**
     * Restarts at page 1 and sets force, so the following requestPage is sure to enqueue a job.
     */
    public void refresh() {
        if (exerciseJobParams != null) {
            exerciseJobParams.page = 1;
            exerciseJobParams.force = true;
        } else {
            newsJobParams.page = 1;
            newsJobParams.force = true;
        }

        requestPage();
    }
}
