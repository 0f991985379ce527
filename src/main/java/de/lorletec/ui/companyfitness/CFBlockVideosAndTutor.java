/*
 * Shows a paged list of video and tutorial entries on the company-fitness screen, with category
 * filters above it. load requests the categories and then page 1. EventBus delivers both results
 * on the main thread, in whichever order they finish. A chosen category restarts paging for that
 * category only. The see-all link opens a full list built from the unfiltered items and page kept
 * so far. buildParams maps the M and L flags, the project keys and the selection to a query that
 * asks for video-and-tutor items and their header and video media fields.
 */
package de.lorletec.ui.companyfitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.CacheItemTypes;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.home.adapters.NewsAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CFBlockVideosAndTutor extends CFBlock<NewsSimple, NewsAdapter.NewsViewHolder> {

    /**
     * The full list from the latest category event. It serves as the reference for the unfiltered
     * state.
     */
    private List<Category> categoryList;
    /**
     * Entries collected over unfiltered pages, passed to the see-all screen.
     */
    private List<NewsSimple> items;
    /**
     * Either the very list held in categoryList or a one-item list for the picked category. It is
     * null before the first category event.
     */
    private List<Category> selectedCategories;
    private RecyclerWrapper<Category, CategoriesAdapter.ViewHolder> categoriesWrapper;

    @BindView(R.id.videos_categories)
    RecyclerView categories;
    @BindView(R.id.videos_items)
    RecyclerView itemsRV;
    @BindView(R.id.videos_wrapper)
    ViewGroup wrapper;
    @BindView(R.id.videos_progress)
    ProgressBar progress;
    @BindView(R.id.videos_see_all)
    TextView see_all;

    /**
     * True when the last unfiltered page held at least 10 entries.
     */
    private boolean hasMore;
    /**
     * The page number of the latest unfiltered result, used by see-all.
     */
    private int page;

    public CFBlockVideosAndTutor(Activity a, View view, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        super(a, view, prefs, language, settings, jobManager, eventBus);

        underlineText(see_all);
    }

    @Override
    protected void init() {
        setupRecycler(itemsRV, new NewsAdapter(activity, false));
        recycler.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void load() {
        if ((settingEnabledM && !settingEnabledL)) {
            // fixed project when only M is enabled
            projectId = "prj::5bff9111-48b3-440c-9e3e-b41ca831f638";
            extraKeyOne = null;
            // Dropping the keys keeps them out of the category request. buildParams ignores them
            // anyway while only M is on.
            extraKeyTwo = null;
        }

        // An empty result for this request hides the block through onOnGetCategoryEvent.
        runJob(GetCompanyFitnessCategoriesJob.newParams(blockId).
                setTypeName(CategoryType.news).
                setSectionName(NewsSections.article).
                setSortField("title,children,children.title,project,sub_project").
                setQuery(language.getSavedLanguage()).setCategory(projectId, true).
                setSubProject(extraKeyOne).
                setSubSubProject(extraKeyTwo).
                createJob());

        // Before the category event arrives selectedCategories is null, so this first page is
        // filtered by the flags alone.
        onScrolled(1);
    }

    @Override
    protected void onScrolled(int num) {
        // updatePage decides whether this page number needs a request.
        if (!recycler.updatePage(num)) {
            return;
        }
        runJob(buildParams(num, selectedCategories).createJob());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsSimpleListEvent(OnGetNewsSimpleListEvent event) {
        // When handleContextError, given this block's id, returns true, the event is not processed
        // further.
        if (event.handleContextError(activity, blockId)) {
            return;
        }
        progress.setVisibility(View.GONE);
        // paging state is only kept while no single category is selected
        if (Compare.objectsEqual(selectedCategories, categoryList)) {
            // Hiding happens only for an empty first page of the unfiltered list, never for a
            // single category.
            if (event.page == 1 && Empty.isEmptyCollection(event.data)) {
                // empty -> hide
                wrapper.setVisibility(View.GONE);
                return;
            }

            page = event.page;
            // Example: a page of 10 gives true and a page of 4 gives false; an empty or null list
            // gives false.
            hasMore = !Empty.isEmptyCollection(event.data) && event.data.size() >= 10;
            if (event.page == 1) {
                items = event.data;
            } else {
                // Appends to the list object taken from page 1's event.
                items.addAll(event.data);
            }
        }
        // Runs for filtered and unfiltered results alike, with a page size of 10 to match
        // setLimit.
        recycler.setItemsWithViews(event.data, event.page, 10, itemsRV);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent event) {
        if (event.handleContextError(activity, blockId)) {
            return;
        }
        if (Empty.isEmptyCollection(event.data)) {
            // empty -> hide
            wrapper.setVisibility(View.GONE);
            return;
        }

        categoryList = event.data;
        // Sharing one list object marks the unfiltered state tested in onGetNewsSimpleListEvent.
        selectedCategories = event.data;
        // Built once with its click listener; later events just replace the items.
        if (categoriesWrapper == null) {
            categoriesWrapper = new RecyclerWrapper<>(categories, new CategoriesAdapter(event.data), false, false);
            categoriesWrapper.setOnItemClickListener(this::onCategorySelected);
        } else {
            categoriesWrapper.setItems(event.data);
        }
    }

    @OnClick(R.id.videos_see_all)
    void onSeeAllClick() {
        // Passing no categories makes see-all use the flag-based filters, matching the unfiltered
        // items and page.
        GetNewsListJob.GetNewsJobParams p = buildParams(page, null);
        p.force = hasMore;
        MagazineListActivity.startWithNews(activity, activity.getString(R.string.videos_and_tutorials), activity.getString(R.string.company_fitness), items, p);
    }

    private void onCategorySelected(final Category cat, int i, View view, RecyclerView.ViewHolder holder) {
        // After this, results refresh only the visible list while the selection differs from
        // categoryList.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(cat);

        // new search
        onScrolled(1);
    }

    private void onItemClick(NewsSimple item, int i, View view, RecyclerView.ViewHolder holder) {
        MagazineDetailsActivity.startWithSimple(activity, item);
    }

    /**
     * Example: with L and M both on, no categories and extraKeyTwo set, project becomes
     * extraKeyTwo, and the params get onlyVT plus includeFNVT. With M alone, project stays
     * projectId and only onlyFNVT is set.
     */
    private GetNewsListJob.GetNewsJobParams buildParams(int page, List<Category> categoryList) {
        String project = projectId;
        // prefer the sub-sub-project, then the sub-project
        if (!settingEnabledM || settingEnabledL) {
            if (!Empty.isEmpty(extraKeyTwo)) {
                project = extraKeyTwo;
            } else if (!Empty.isEmpty(extraKeyOne)) {
                project = extraKeyOne;
            }
        }
        GetNewsListJob.GetNewsJobParams params = GetNewsListJob.newParams(blockId);
        if (!Empty.isEmptyCollection(categoryList)) {
            params.withCategories(categoryList);
            // When only M is enabled, a single category does not change the project.
            if ((!settingEnabledM || settingEnabledL) && categoryList.size() == 1) {
                Category c = categoryList.get(0);
                // first sub-project then project
                project = !Empty.isEmpty(c.sub_project) ? c.sub_project : c.getProject();
            }
        } else {
            if (settingEnabledL) {
                params.withOnlyVT(true);
                if (settingEnabledM) {
                    params.withIncludeFNVT(true);
                }
            } else if (settingEnabledM) {
                params.withOnlyFNVT(true);
            }
        }

        // Unlike the magazine query, this one requests the video_and_tutor simple type and sets
        // withRemoveMedia. It selects header and video media fields through Cloudinary.toSelect,
        // 10 per page, limited to the chosen project.
        params.withSection(NewsSections.article).
                enableSimpleType(CacheItemTypes.video_and_tutor.getValue()).
                withRemoveMedia(true).
                setImageSizes(imageSizes).
                setQuery(language.getSavedLanguage()).
                setSortValue("-order_number").
                setSortField("events,title,event_date_interval,created," + Cloudinary.toSelect("media.headers") + "," + Cloudinary.toSelect("media.videos")).
                setPage(page).
                setRegionOnly(project).
                setLimit(10);
        return params;
    }

}
