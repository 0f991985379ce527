/*
 * Shows one page of a category screen. A non-POI category with children becomes a list of category
 * tiles, and their item counts are fetched in the background and cached for ten minutes. A POI
 * category, or one without children, pages through its news items instead. Job results arrive on
 * the event bus and are matched by a per-instance session id. Tapping a tile loads that category's
 * items into the same list and sets inChildView. onBackPressed and restoreList then put the saved
 * tiles from newsItems back.
 */
package de.lorletec.ui.magazine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.magazine.adapters.MagazineListPageAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.parceler.Parcels;

public class MagazineListPageFragment extends BaseProgressMenuFragment {
    /**
     * Created once per instance and passed to every params object. getBusTag returns it, and
     * onGetNewsEvent drops events that isEventIgnored does not match to it.
     */
    private final String sessionId = UUID.randomUUID().toString();

    @Inject
    Settings settings;
    @Inject
    Language language;

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private RecyclerWrapper<NewsSimple, MagazineListPageAdapter.MagazineViewHolder> recycler;
    private Categories category;
    /**
     * Holds the tile list that loadPage builds. Count events edit it in place, and it is shown
     * again when leaving a child view.
     */
    private ArrayList<NewsSimple> newsItems;

    private ImageSizes imageSizes;
    private ImageSize imageSize;
    /**
     * forceRefresh makes the next count request ignore cache age. inChildView means the list
     * currently shows a tapped category's items rather than the tiles.
     */
    private boolean ignoreProject, inChildView, forceRefresh, isPoi;
    private SimpleCallback callback;

    /**
     * The category and image size go into the arguments Bundle. The callback is set directly on
     * the field.
     */
    public static MagazineListPageFragment newInstance(Categories c, ImageSize size, SimpleCallback callback, boolean ignoreProject) {
        Bundle b = new Bundle();
        b.putParcelable("EXTRA_NEWSIMAGESIZE", size);
        b.putParcelable("EXTRA_CATEGORY", Parcels.wrap(c));
        b.putBoolean("EXTRA_IGNORE_PROJECT", ignoreProject);
        MagazineListPageFragment fragment = new MagazineListPageFragment();
        fragment.callback = callback;
        fragment.setArguments(b);
        return fragment;
    }

    private void setupRecycler() {
        MagazineListPageAdapter adapter = new MagazineListPageAdapter(getContext());
        recycler = new RecyclerWrapper<>(rvMain, adapter, false);
        recycler.disableItemAnimator();

        // Clicks and endless scrolling go to the private methods below.
        recycler.setOnItemClickListener((item, pos, view, vh) -> onItemClick(item, pos, view, vh));
        recycler.addScrollListener((page) -> onScrolled(page));

        srlMain.setColorSchemeResources(R.color.primary_dark);
        // Pull-to-refresh sets forceRefresh so all counts are fetched again. The callback runs
        // right after the load is started, not when it completes.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                forceRefresh = true;
                loadPage(1);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Tiles built by loadPage set parentId to their own id, so a non-empty parentId marks a
     * category tile. Tapping a tile loads that category's page 1 into this list. Tapping any other
     * item opens its details.
     */
    private void onItemClick(NewsSimple item, int position, View view, RecyclerView.ViewHolder viewHolder) {
        if (Empty.isEmptyString(item.parentId)) {
            MagazineDetailsActivity.startWithSimple(getActivity(), item);
        } else {
            inChildView = true;
            GetNewsListJob.GetNewsJobParams p = GetNewsListJob.newParams(sessionId);
            enqueueCategoryJob(p, item.id, 1);
        }
    }

    /**
     * Loads a page only when updatePage reports true for it.
     */
    private void onScrolled(int page) {
        if (!recycler.updatePage(page)) {
            return;
        }
        loadPage(page);
    }

    /**
     * A POI list loads any requested page of its category. Other lists act only on page 1: they
     * either build child tiles or load the category's own items.
     */
    private void loadPage(int page) {
        GetNewsListJob.GetNewsJobParams p = GetNewsListJob.newParams(sessionId);
        if (isPoi) {
            enqueueCategoryJob(p, category.id, page);
        } else {
            // Returns before the forceRefresh reset at the end of this method.
            if (page != 1) {
                return;
            }
            //if we have childcategories (and aren't a poi list) we just show those
            ArrayList<Categories> childs = category.getChilds();
            if (!Empty.isEmpty(childs)) {
                HashSet<String> childIds = new HashSet<>();
                // The threshold is ten minutes before now. If now is 12:00 and a child's counts
                // were cached at 11:45, 11:45 is earlier than 11:50, so that child's id is
                // requested again.
                long threshold = DateTime.now().withDurationAdded(Duration.standardMinutes(10), -1).getMillis();
                //if we have a parent we show as the first entry
                newsItems = new ArrayList<>(childs.size() + 1);
                if (category.countChilds > 0) {
                    NewsSimple parentNewsSimple = new NewsSimple();
                    parentNewsSimple.id = category.id;
                    parentNewsSimple.title = category.title;
                    parentNewsSimple.imageHeader = category.imageUrl;
                    parentNewsSimple.parentId = parentNewsSimple.id;
                    parentNewsSimple.countChilds = category.countChilds;
                    newsItems.add(parentNewsSimple);
                }
                if (forceRefresh || category.countChildsCached < threshold) {
                    childIds.add(category.id);
                }
                for (Categories c : childs) {
                    NewsSimple news = new NewsSimple();
                    news.id = c.id;
                    news.title = c.title;
                    news.imageHeader = c.imageUrl;
                    news.parentId = news.id;
                    news.countChilds = c.countChilds;
                    newsItems.add(news);
                    if (forceRefresh || c.countChildsCached < threshold) {
                        childIds.add(c.id);
                    }
                }
                // Sends one job for all stale ids, with limit 0 and category counts enabled. Its
                // answer comes back as OnGetNewsCategoryCountEvent.
                if (!childIds.isEmpty()) {
                    applyFilters(p);
                    jobManager.addJobInBackground(p.withCategoryIds(childIds).enableCategoryCount().setLimit(0).createJob());
                }
                // Sets the tiles through setItemsFlag with false, then posts the dataset-changed
                // notification to run after the current frame.
                recycler.adapter.setItemsFlag(newsItems, false);
                rvMain.post(() -> notifyAdapterChanged());
            } else {
                enqueueCategoryJob(p, category.id, page);
            }
        }
        forceRefresh = false;
    }

    /**
     * Puts the category filter and the shared filters on the params, then starts the job for the
     * given page.
     */
    private void enqueueCategoryJob(GetNewsListJob.GetNewsJobParams params, String categoryId, int page) {
        params.withCategoryFilter(categoryId);
        applyFilters(params);
        executeJob(params, page);
    }

    /**
     * Shows progress on the parent fragment if there is one. The parent is cast to
     * BaseProgressMenuFragment. Every job started here requests pages of 20 items with a fixed
     * sort value and field string.
     */
    private void executeJob(GetNewsListJob.GetNewsJobParams params, int page) {
        BaseProgressMenuFragment progress = (BaseProgressMenuFragment) getParentFragment();
        if (progress != null) {
            progress.beginProgress();
        }
        jobManager.addJobInBackground(params
                .setSortValue("-order_number")
                .setSortField("events,title,media.headers.cloudinary_id,media.headers.width,media.headers.height,media.headers.cloudinary_name,event_date_interval,created")
                .setPage(page)
                .setLimit(20)
                .createJob());
    }

    /**
     * Both branches use simple mode, image sizes and ignoreProject. A POI list filters by the
     * user's poiId and uses the saved language as text. Other lists filter to the article section
     * with the language as query, and add the region restriction only when ignoreProject is false.
     */
    private void applyFilters(GetNewsListJob.GetNewsJobParams params) {
        params.enableSimple().setImageSizes(imageSizes).setOneFlag(ignoreProject);
        if (isPoi) {
            params.withNewsId(settings.getUserProfile().poiId).setText(language.getSavedLanguage());
        } else {
            params.withSection(NewsSections.article).setQuery(language.getSavedLanguage());
            if (!ignoreProject && BuildConfig.ALWAYS_TRUE) {
                params.setRegionOnly("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526").setSubProject(null);
            }
        }
    }

    /**
     * Ends the parent's progress, switches off endless loading, and stops the spinner if the
     * layout is still bound.
     */
    protected void stopRefreshing() {
        BaseProgressMenuFragment progress = (BaseProgressMenuFragment) getParentFragment();
        if (progress != null) {
            progress.onJobFinished();
        }
        recycler.setEndlessEnabled(false);
        if (srlMain != null) {
            srlMain.setRefreshing(false);
        }
    }

    /**
     * Reloads the first page from the server, as a pull-to-refresh does.
     */
    public void refresh() {
        forceRefresh = true;
        loadPage(1);
    }

    public void restoreList() {
        if (inChildView) {
            recycler.setItems(newsItems);
            inChildView = false;
        }
    }

    /**
     * Returns true when the back press was used to leave a child view. Otherwise the caller
     * handles back itself.
     */
    public boolean onBackPressed() {
        if (inChildView) {
            recycler.setItems(newsItems);
            inChildView = false;
            return true;
        }
        return false;
    }

    /**
     * isPoi needs a POI-type category and a non-empty poiId. imageSizes is built even without
     * arguments, in which case imageSize is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        Bundle b = getArguments();
        if (b != null) {
            ignoreProject = b.getBoolean("EXTRA_IGNORE_PROJECT", false);
            imageSize = b.getParcelable("EXTRA_NEWSIMAGESIZE");
            category = (Categories) Parcels.unwrap(b.getParcelable("EXTRA_CATEGORY"));
            isPoi = category != null
                    && CategoryType.poi.equals(category.type)
                    && !Empty.isEmptyString(settings.getUserProfile().poiId);
        }
        imageSizes = new ImageSizes(imageSize);
    }

    /**
     * Runs on the main thread; UI work below still goes through rvMain.post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsCategoryCountEvent(GetNewsListJob.OnGetNewsCategoryCountEvent event) {
        // Stops when showFragmentError returns true.
        if (event.showFragmentError(this)) {
            return;
        }
        long now = DateTime.now().getMillis();
        ArrayList<Categories> needsUpdate = new ArrayList<>();

        // if we have a pseudo category with parent-id to that category we must get its correct count.
        NewsSimple parentNewsSimple = null;
        // Finds the parent tile, the entry whose id equals the current category's id.
        if (!Empty.isEmpty(newsItems)) {
            for (NewsSimple ns : newsItems) {
                if (ns.id.equals(category.id)) {
                    parentNewsSimple = ns;
                    break;
                }
            }
        }

        // update category count if we have results
        Integer count = event.data.get(category.id);
        // With a count of 3 and no parent tile, a tile is inserted at index 0. With a count of 0
        // and an existing tile, that tile is removed.
        if (count != null) {
            if (count > 0) {
                if (parentNewsSimple == null) {
                    // we didn't have it before -> add it
                    NewsSimple news = new NewsSimple();
                    news.id = category.id;
                    news.title = category.title;
                    news.imageHeader = category.imageUrl;
                    news.parentId = news.id;
                    news.countChilds = count;
                    newsItems.add(0, news);
                }
            } else if (parentNewsSimple != null) {
                newsItems.remove(parentNewsSimple);
            }
            // The count and timestamp are updated only when the count changed. An unchanged count
            // keeps its old cache time and is requested again once that time falls behind the
            // ten-minute threshold.
            if (category.countChilds != count) {
                category.countChilds = count;
                category.countChildsCached = now;
                needsUpdate.add(category);
            }
        }
        // update child category count and notify adapter so that they are displayed
        ArrayList<Categories> childs = category.getChilds();
        if (!Empty.isEmpty(childs)) {
            for (Categories c : childs) {
                Integer cs = event.data.get(c.id);
                // Skips children absent from the response or whose count is unchanged.
                if (cs == null || c.countChilds == cs) {
                    continue;
                }
                c.countChilds = cs;
                c.countChildsCached = now;
                needsUpdate.add(c);
                // Copies the new count onto the matching tile so the adapter shows it.
                for (NewsSimple ns : newsItems) {
                    if (ns.id.equals(c.id)) {
                        ns.countChilds = cs;
                        break;
                    }
                }
            }
        }

        // Changed categories are saved asynchronously and the adapter is refreshed. Otherwise only
        // the progress indicators are stopped. Both steps are posted to rvMain.
        if (!needsUpdate.isEmpty()) {
            DB.updateCategoriesAsync(needsUpdate);
            rvMain.post(() -> refreshAdapter());
        } else {
            rvMain.post(() -> stopRefreshing());
        }
    }

    /**
     * Leaves the list alone while a child view is shown, so count updates do not replace the items
     * the user is viewing.
     */
    private void refreshAdapter() {
        stopRefreshing();
        if (!inChildView) {
            recycler.adapter.setItems(newsItems);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsSimpleListEvent event) {
        // Drops events meant for another session and events whose error showError handles.
        if (BaseBusActivity.isEventIgnored(event, sessionId) || event.showError(getContext())) {
            return;
        }

        stopRefreshing();
        recycler.setItemsPaged(event.data, event.page);

        // Scrolls to the top only for a page number of zero or less, and only when items arrived.
        if (event.page <= 0 && !Empty.isEmpty(event.data)) {
            rvMain.scrollToPosition(0);
        }
    }

    /**
     * The recycler must exist before the first loadPage, because loadPage uses it for non-POI
     * tiles.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
        loadPage(1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_list_page;
    }

    /**
     * @return the id for which events returned on bus are selected
     */
    @Override
    public String getBusTag() {
        return sessionId;
    }

    private void notifyAdapterChanged() {
        recycler.adapter.notifyDataSetChanged();
    }
}
