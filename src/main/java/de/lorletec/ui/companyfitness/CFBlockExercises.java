/*
 * Shows company-fitness exercises as a paged list with a category filter row above it. load()
 * requests the categories. Their event stores the full list, selects all of it and asks
 * onScrolled(1) for the first exercise page, and each page event then fills the list. Picking a
 * category narrows the selection to that one category and reloads page 1. While the whole category
 * list is selected, the block also keeps the loaded items, the last page and whether more items
 * exist, and the see-all button passes these to the full list screen.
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
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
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

public class CFBlockExercises extends CFBlock<NewsSimple, NewsAdapter.NewsViewHolder> {

    @BindView(R.id.exercises_wrapper)
    ViewGroup wrapper;
    @BindView(R.id.exercises_categories)
    RecyclerView categories;
    @BindView(R.id.exercises_items)
    RecyclerView itemsRV;
    @BindView(R.id.exercises_progress)
    ProgressBar progress;
    @BindView(R.id.exercises_see_all)
    TextView see_all;

    private RecyclerWrapper<Category, CategoriesAdapter.ViewHolder> categoriesWrapper;
    private CategoriesAdapter categoriesAdapter;

    /**
     * categoryList is the full set from the last category event. selectedCategories is either that
     * same list or a one-element list created by a click.
     */
    private List<Category> categoryList;
    private List<Category> selectedCategories;
    private List<NewsSimple> newsList;
    /**
     * hasMore and currentPage describe only the unfiltered list and are set in
     * onGetNewsSimpleListEvent.
     */
    private boolean hasMore;
    private int currentPage;

    public CFBlockExercises(Activity activity, View v, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        super(activity, v, prefs, language, settings, jobManager, eventBus);
        // see_all is already bound at this point because binding happened in the base constructor.
        underlineText(see_all);
    }

    @Override
    protected void init() {
        // Runs from the base constructor, so itemsRV is bound but this class's constructor body
        // has not run yet.
        setupRecycler(itemsRV, new NewsAdapter(activity, false));
        recycler.setOnItemClickListener(this::onNewsClick);
    }


    @Override
    public void load() {
        runJob(GetCompanyFitnessCategoriesJob.newParams(blockId)
                .setTypeName(CategoryType.exercise)
                .setSectionName(NewsSections.company_fitness)
                .setSortField("title")
                .setQuery(language.getLanguage())
                .setCategory(projectId, true)
                .setSubProject(extraKeyOne)
                .setSubSubProject(extraKeyTwo)
                .createJob());
    }

    @Override
    protected void onScrolled(int page) {
        // updatePage decides whether the page is fetched; when it returns false, no job is queued.
        if (!recycler.updatePage(page)) {
            return;
        }

        runJob(buildParams(page, selectedCategories).createJob());
    }

    /**
     * Paging and see-all share these parameters: a page size of 10, the given categories, and a
     * setSortField value that lists the requested fields, including three media selections.
     */
    private GetExercisesListDataJob.GetExerciseJobParams buildParams(int page, List<Category> categories) {
        return (GetExercisesListDataJob.GetExerciseJobParams) GetExercisesListDataJob.newParams(blockId)
                .setCategories(categories)
                .enableSimple()
                .setImageSizes(imageSizes)
                .setQuery(language.getSavedLanguage())
                .setSortValue("-order_number")
                .setSortField("title,desc,created," + Cloudinary.toSelect("media.header") + ","
                        + Cloudinary.toSelect("media.thumb") + "," + Cloudinary.toSelect("media.video"))
                .setPage(page)
                .setLimit(10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsSimpleListEvent(OnGetNewsSimpleListEvent event) {
        if (event.handleErrorFor(activity, blockId)) {
            return;
        }

        progress.setVisibility(View.GONE);

        // Only the unfiltered view updates newsList, currentPage and hasMore; filtered pages are
        // shown but not kept.
        if (Compare.objectsEqual(selectedCategories, categoryList)) {
            // An empty first page for all categories hides the whole block.
            if (event.page == 1 && Empty.isEmpty(event.data)) {
                wrapper.setVisibility(View.GONE);
                return;
            }

            currentPage = event.page;
            // A full page of 10 means more may follow. For example, 10 items gives true, while 7
            // items or none gives false.
            hasMore = !Empty.isEmpty(event.data) && event.data.size() >= 10;

            if (event.page == 1) {
                newsList = event.data;
            } else {
                // Later pages are appended to the list from page 1, so page 1 must have arrived
                // first.
                newsList.addAll(event.data);
            }
        }

        // Runs for both filtered and unfiltered results; the page number and the page size of 10
        // tell the wrapper where the items go.
        recycler.setItemsWithViews(event.data, event.page, 10, itemsRV);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent event) {
        if (event.handleErrorFor(activity, blockId)) {
            return;
        }

        // When there are no categories, the block is hidden and no exercises are requested.
        if (Empty.isEmpty(event.data)) {
            wrapper.setVisibility(View.GONE);
        } else {
            categoryList = event.data;
            // Both fields start as the same list, and this is what marks the view as unfiltered in
            // onGetNewsSimpleListEvent.
            selectedCategories = event.data;

            onScrolled(1);

            // The categories wrapper is created on the first event and only refilled on later
            // ones.
            if (categoriesWrapper == null) {
                categoriesAdapter = new CategoriesAdapter(event.data);
                categoriesWrapper = new RecyclerWrapper<>(categories, categoriesAdapter, false, false);
                categoriesWrapper.setOnItemClickListener(this::onCategorySelected);
            } else {
                categoriesWrapper.setItems(event.data);
            }
        }
    }

    private void onCategorySelected(Category category, int position, View view, RecyclerView.ViewHolder vh) {
        // A new one-element list. Unless the full list holds just this category, it no longer
        // equals categoryList, so the results are not kept for see-all.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(category);

        onScrolled(1);
    }

    private void onNewsClick(NewsSimple item, int position, View view, RecyclerView.ViewHolder vh) {
        MagazineDetailsActivity.startWithSimple(activity, item);
    }

    @OnClick(R.id.exercises_see_all)
    void onSeeAllClick() {
        // Always uses the full categoryList and the last unfiltered page, even while a category
        // filter is shown.
        final GetExercisesListDataJob.GetExerciseJobParams params = buildParams(currentPage, categoryList);
        // force is taken from hasMore, so it is true only after a full unfiltered page.
        params.force = hasMore;

        MagazineListActivity.startWithExercises(activity, activity.getString(R.string.magazine), activity.getString(R.string.company_fitness), newsList, params);
    }
}
