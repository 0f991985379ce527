/*
 * Shows a paged list of magazine articles for the company-fitness screen, with a row of category
 * filters above it. load requests the categories and then page 1 of the articles. The results
 * arrive as EventBus events handled on the main thread, so the two requests can finish in either
 * order. Picking a category restarts paging with only that category. The see-all link opens a full
 * list seeded with the unfiltered items and page gathered so far. buildParams turns the M and L
 * flags, the project keys and the category selection into the article query.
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
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.model.Category;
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

public class CFBlockMagazine extends CFBlock<NewsSimple, NewsAdapter.NewsViewHolder> {

    /**
     * The full list from the last category event. It is compared with selectedCategories to tell
     * whether the unfiltered list is showing.
     */
    private List<Category> categoryList;
    /**
     * Articles gathered across unfiltered pages, handed to the see-all screen.
     */
    private List<NewsSimple> items;
    /**
     * Either the same list object as categoryList or a one-element list with the picked category.
     * It is null until the first category event arrives.
     */
    private List<Category> selectedCategories;
    private RecyclerWrapper<Category, CategoriesAdapter.ViewHolder> categoriesWrapper;

    @BindView(R.id.magazine_categories)
    RecyclerView categories;
    @BindView(R.id.magazine_items)
    RecyclerView itemsRV;
    @BindView(R.id.magazine_wrapper)
    ViewGroup wrapper;
    @BindView(R.id.magazine_progress)
    ProgressBar progress;
    @BindView(R.id.magazine_see_all)
    TextView see_all;

    /**
     * True when the last unfiltered page came back full, so the see-all screen may fetch further
     * pages.
     */
    private boolean hasMore;
    private int page;

    public CFBlockMagazine(Activity a, View view, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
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
            // With the sub-project keys cleared, the category request sends only the fixed
            // project. buildParams also skips these keys while only M is enabled.
            extraKeyOne = null;
            extraKeyTwo = null;
        }

        // If this request returns no categories, its event hides the whole block; otherwise it
        // fills the filter row.
        runJob(GetCompanyFitnessCategoriesJob.newParams(blockId).
                setTypeName(CategoryType.news).
                setSectionName(NewsSections.article).
                setSortField("title,children,children.title,project,sub_project").
                setQuery(language.getSavedLanguage()).setCategory(projectId, true).
                setSubProject(extraKeyOne).
                setSubSubProject(extraKeyTwo).
                createJob());

        // On a first load selectedCategories is still null here, so page 1 uses the flag-based
        // filters in buildParams.
        onScrolled(1);
    }

    @Override
    protected void onScrolled(int num) {
        // Nothing is requested when recycler.updatePage returns false for this page number.
        if (!recycler.updatePage(num)) {
            return;
        }
        runJob(buildParams(num, selectedCategories).createJob());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsSimpleListEvent event) {
        // A true result from handleContextError, given this block's id, ends handling before the
        // progress bar is hidden.
        if (event.handleContextError(activity, blockId)) {
            return;
        }
        progress.setVisibility(View.GONE);
        // paging state is only kept while no single category is selected
        if (Compare.objectsEqual(selectedCategories, categoryList)) {
            // Only an empty first page of the unfiltered list hides the block. An empty page for
            // one category leaves it visible.
            if (event.page == 1 && Empty.isEmptyCollection(event.data)) {
                // empty -> hide
                wrapper.setVisibility(View.GONE);
                return;
            }

            page = event.page;
            // For example, 10 items give true, while 7 items or none give false, so see-all will
            // not ask for more.
            hasMore = !Empty.isEmptyCollection(event.data) && event.data.size() >= 10;
            if (event.page == 1) {
                items = event.data;
            } else {
                // items is the list object from page 1's event, so later pages are appended to
                // that same list.
                items.addAll(event.data);
            }
        }
        // This also runs for filtered results. The page size 10 matches setLimit in buildParams.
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

        // Both fields refer to one list, which marks the unfiltered state that onGetNewsListEvent
        // checks.
        categoryList = event.data;
        selectedCategories = event.data;
        // The filter wrapper and its click listener are built once; later category events only
        // swap its items.
        if (categoriesWrapper == null) {
            categoriesWrapper = new RecyclerWrapper<>(categories, new CategoriesAdapter(event.data), false, false);
            categoriesWrapper.setOnItemClickListener(this::onCategorySelected);
        } else {
            categoriesWrapper.setItems(event.data);
        }
    }

    @OnClick(R.id.magazine_see_all)
    void onSeeAllClick() {
        // null categories make buildParams use the flag-based filters, matching the unfiltered
        // items and page passed along, whatever category is selected now.
        GetNewsListJob.GetNewsJobParams p = buildParams(page, null);
        p.force = hasMore;
        MagazineListActivity.startWithNews(activity, activity.getString(R.string.magazine), activity.getString(R.string.company_fitness), items, p);
    }

    private void onCategorySelected(final Category cat, int i, View view, RecyclerView.ViewHolder holder) {
        // While this new list differs from categoryList, results update only the visible list, not
        // items, page or hasMore.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(cat);

        // new search
        onScrolled(1);
    }

    private void onItemClick(NewsSimple item, int i, View view, RecyclerView.ViewHolder holder) {
        MagazineDetailsActivity.startWithSimple(activity, item);
    }

    /**
     * Example: with L on, extraKeyTwo empty and extraKeyOne set, project becomes extraKeyOne. If
     * categoryList then holds one category with an empty sub_project, project becomes that
     * category's getProject().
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
            if ((!settingEnabledM || settingEnabledL) && categoryList.size() == 1) {
                Category c = categoryList.get(0);
                // first sub-project then project
                project = !Empty.isEmpty(c.sub_project) ? c.sub_project : c.getProject();
            }
        } else {
            // Without categories the flags pick the filters: L alone gives onlyCF; L with M adds
            // includeFNCF; M alone gives onlyFNCF; neither flag adds none.
            if (settingEnabledL) {
                params.withOnlyCF(true);
                if (settingEnabledM) {
                    params.withIncludeFNCF(true);
                }
            } else if (settingEnabledM) {
                params.withOnlyFNCF(true);
            }
        }

        // Every query fetches 10 articles per page in the saved language, sorted on -order_number
        // and limited to the chosen project.
        params.withSection(NewsSections.article).
                enableSimple().
                setImageSizes(imageSizes).
                setQuery(language.getSavedLanguage()).
                setSortValue("-order_number").
                setSortField("events,title,media.headers.cloudinary_id,media.headers.width,media.headers.height,media.headers.cloudinary_name,event_date_interval,created").
                setPage(page).
                setRegionOnly(project).
                setLimit(10);
        return params;
    }

}
