/*
 * Shared logic for the two livestream blocks. It fetches livestreams in one request, shows either
 * the on-demand or the regular part, and offers a category row that filters the list in memory.
 * Subclasses bind their own views and copy them into the protected view fields in init() before
 * calling super.init(), which builds the adapter and the paged list. load() is empty because
 * onDemand is set only after the base constructor returns, so subclasses call loadLivestreams() at
 * the end of their own constructors. The livestream event derives the category row from the loaded
 * items.
 */
package de.lorletec.ui.companyfitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CFBlockLivestreams extends CFBlock<Livestream, RecyclerWrapper.RecyclerViewHolderBindable<Livestream>> {

    protected ViewGroup wrapperView;
    protected RecyclerView categoriesView;
    protected RecyclerView itemsView;
    protected ProgressBar progressBar;

    protected RecyclerWrapper<Category, CategoriesAdapter.ViewHolder> categoriesWrapper;
    protected LivestreamsListAdapter listAdapter;
    /**
     * Holds the unfiltered items of the last event; filtering never changes it.
     */
    protected List<Livestream> livestreamList;
    protected List<Category> categoryList;
    protected boolean onDemand;

    public CFBlockLivestreams(Activity activity, Fragment fragment, View v, Prefs prefs, Language language, Settings settings,
                              JobManager jobManager, EventBus eventBus, boolean onDemand) {
        super(activity, fragment, v, prefs, language, settings, jobManager, eventBus);

        // Set after super() returns, so init() and load() run while this field is still false.
        this.onDemand = onDemand;
    }


    @Override
    public void load() {
        //loading is started from the subclasses' constructors
    }

    /**
     * onDemand decides which part is requested, whether active statuses are filtered, and the
     * sort: the minus-prefixed date sort for on-demand and the plain one for regular.
     */
    protected void loadLivestreams() {
        final GetLivestreamsJob.GetLivestreamsJobParams params = GetLivestreamsJob.createParams(blockId)
                .setLoadAll(true)
                .setLoadLivestreams(!onDemand)
                .setLoadOnDemand(onDemand)
                .filterActiveStatuses(!onDemand)
                .setCustomQuery("-$null");

        // When the second company-fitness flag is set, the request skips the Fn livestream.
        if (settingEnabledM) {
            params.setSkipFnLivestream(true);
        }

        String sort = onDemand ? "-livestream_date" : "livestream_date";
        runJob(params.markWanted().setFilterWithActive("parent,categories", true).setLimit(0).setSortValue(sort).createJob());
    }

    @Override
    protected void init() {
        // Only the watched toggle does any work: it queues a job tagged with blockId, and the
        // on-demand subclass handles that job's event.
        listAdapter = new LivestreamsListAdapter(activity.getResources(), activity, null, null);
        listAdapter.setCompanyFitnessMode(activity.getResources(), new LivestreamsListAdapter.LivestreamClicks() {
            @Override
            public void onFavoriteChanged(Livestream livestream, boolean fav) {
                //do nothing
            }

            @Override
            public void onPreview(Livestream livestream, int position, View clickedView) {
                //do nothing
            }

            @Override
            public void onJoin(Livestream livestream, int position, View clickedView) {
                //do nothing
            }

            @Override
            public void onWatchedChanged(Livestream livestream, boolean watched) {
                jobManager.addJobInBackground(new LivestreamWatchedJob(livestream._id, watched, blockId));
            }

            @Override
            public void onCategoryOpened() {
                //do nothing
            }
        });

        // itemsView must already have been set by the subclass's init() at this point.
        setupRecycler(itemsView, listAdapter);
        recycler.setOnItemClickListener(this::onLivestreamClick);
    }

    private void onLivestreamClick(Livestream livestream, int position, View view, RecyclerView.ViewHolder vh) {
        // When the block lives in a fragment, the detail screen is started from the fragment;
        // otherwise it is started from the activity.
        if (fragment != null) {
            LivestreamDetailActivity.launchFromFragment(fragment, livestream, false);
        } else {
            LivestreamDetailActivity.launch(activity, livestream, false);
        }
    }

    /**
     * Filters in memory from the full livestreamList, so switching categories never narrows an
     * already filtered list. A null category, or one without an id, shows everything. For example,
     * with items A[c1], B[c2] and C[], selecting c1 shows only A.
     */
    public void filterByCategory(Category category) {
        if (category == null || category.getId() == null) {
            recycler.setItems(livestreamList);
            return;
        }

        List<Livestream> list = new ArrayList<>();
        for (Livestream livestream : livestreamList) {
            final ArrayList<Category> categories = livestream.getCategories();
            // Matching relies on the list's contains, so it depends on how Category defines
            // equality.
            if (!Empty.isEmpty(categories) && categories.contains(category)) {
                list.add(livestream);
            }
        }

        recycler.setItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        if (event.handleErrorFor(activity, blockId)) {
            return;
        }

        // Without data the block is hidden and the progress bar is left as it is.
        if (event.data == null) {
            wrapperView.setVisibility(View.GONE);
            return;
        }

        List<Livestream> livestreams;
        if (onDemand) {
            livestreams = event.data.onDemand;
        } else {
            livestreams = event.data.regular;
        }

        // An empty part for this mode hides the block.
        if (Empty.isEmpty(livestreams)) {
            wrapperView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);

            // Collects each category once, in first-seen order; for example, A[c1,c2] and B[c2,c3]
            // give [c1,c2,c3].
            final ArrayList<Category> uniqueCategories = new ArrayList<>();
            for (Livestream item : livestreams) {
                final ArrayList<Category> categories = item.getCategories();
                if (!Empty.isEmpty(categories)) {
                    for (Category category : categories) {
                        if (!uniqueCategories.contains(category)) {
                            uniqueCategories.add(category);
                        }
                    }
                }
            }

            this.livestreamList = livestreams;
            this.categoryList = uniqueCategories;

            // Shows the full list after every load, dropping any category filter chosen earlier.
            filterByCategory(null);

            // Created once; later events only replace the categories.
            if (categoriesWrapper == null) {
                categoriesWrapper = new RecyclerWrapper<>(categoriesView, new CategoriesAdapter(uniqueCategories), false, false);
                categoriesWrapper.setOnItemClickListener(this::onCategoryClick);
            } else {
                categoriesWrapper.setItems(uniqueCategories);
            }
        }
    }

    private void onCategoryClick(Category category, int position, View view, RecyclerView.ViewHolder vh) {
        filterByCategory(category);
    }

    protected void openListActivity() {
        // Passes the full unfiltered list, not the one currently filtered on screen.
        LivestreamsListActivity.startLivestreams(activity, fragment, livestreamList, 3, activity.getString(onDemand ? R.string.on_demand : R.string.livestream_classes));
    }
}
