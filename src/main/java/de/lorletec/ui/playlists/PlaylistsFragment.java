/*
 * Shows one category level as a single paged list built from two fields: the level's category rows
 * and its playlists. showItems merges the two into the adapter whenever either part changes. Loads
 * run as jobs tagged with instanceId, and their results come back as bus events on the main
 * thread, where they refill those fields. Opening a category pushes the current level onto
 * parents, with null standing for the top level, and onBackPressed pops it again. Only the top
 * level asks the server for categories; deeper levels take theirs from the opened entry's
 * categoryChilds.
 */
package de.lorletec.ui.playlists;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.playlists.adapters.PlaylistsListAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The workout playlists: the playlist categories come first, then the playlists. Tapping a
 * category shows its sub categories and its playlists, tapping a playlist opens
 * {@link PlaylistsDetailsActivity}; back leaves the category again.
 */
public class PlaylistsFragment extends BaseProgressMenuFragment {

    /**
     * Page size sent with each playlists request; it is also the threshold that decides whether
     * more pages may follow.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    Prefs prefs;
    @Inject
    Settings settings;
    @Inject
    Configuration configuration;

    @BindView(R.id.srl_main)
    SwipeRefreshLayout srlMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private RecyclerWrapper<Playlist, PlaylistsListAdapter.PlaylistsViewHolder> recyclerWrapper;
    private PlaylistsListAdapter adapter;
    /**
     * The category entries shown above the playlists of the current level.
     */
    private final ArrayList<Playlist> categories = new ArrayList<>();
    private final ArrayList<Playlist> playlists = new ArrayList<>();
    /**
     * The opened category, null on the top level.
     */
    private Playlist category;
    /**
     * Stack of the levels above the current one. The top level is stored as null, so popping a
     * null entry is what makes onBackPressed reload instead of showing a category.
     */
    private final ArrayList<Playlist> parents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PlaylistsListAdapter(getContext());
        recyclerWrapper = new RecyclerWrapper<>(rvMain, adapter, false);
        recyclerWrapper.setOnItemClickListener((item, position, v, holder) -> onItemClick(item));
        // Further pages always load the playlists of the category open at that moment; categories
        // are never paged.
        recyclerWrapper.addScrollListener(page -> loadPlaylists(page));
        // When configuration.isDebugEnabled() is true the spinner uses the configured primaryColor
        // value; otherwise it uses the primary_dark resource.
        if (configuration.isDebugEnabled()) {
            srlMain.setColorSchemeColors(configuration.primaryColor);
        } else {
            srlMain.setColorSchemeResources(R.color.primary_dark);
        }
        srlMain.setOnRefreshListener(this::reload);
        // Runs only after recyclerWrapper is built, because reload resets its scroll state.
        reload();
    }

    /**
     * Clears the playlists but does not call showItems, so the adapter keeps its current rows
     * until an event arrives. Page 1 is then requested for the current level.
     */
    private void reload() {
        playlists.clear();
        recyclerWrapper.resetScroll();
        // Categories are fetched only on the top level; inside a category they come from
        // categoryChilds in showCategory.
        if (category == null) {
            loadCategories();
        }
        loadPlaylists(1);
    }

    private void loadCategories() {
        runJob(GetCategoryListJob.newParams(instanceId)
                .setType(CategoryType.playlist)
                .setNullable(true)
                .createJob(), true);
    }

    private void loadPlaylists(int page) {
        GetPlaylistsListJob.GetPlaylistsJobParams params = GetPlaylistsListJob.newParams(instanceId);
        if (category != null) {
            // Inside a category the request is filtered by its _id; on the top level no filter is
            // set.
            params.setCategories(category._id);
        }
        params.setPage(page).setLimit(PAGE_SIZE);
        runJob(params.createJob(), true);
    }

    private void onItemClick(Playlist item) {
        // An item whose category field is non-null is treated as a category entry; any other item
        // is opened as a playlist.
        if (item.category != null) {
            // open the category: its sub categories and its own playlists
            parents.add(category);
            // The previous level, null on the top level, was pushed first so that back can return
            // to it.
            category = item;
            showCategory();
            return;
        }
        PlaylistsDetailsActivity.start(requireActivity(), item);
    }

    private void showCategory() {
        // Replaces the category rows with the opened category's children. It leaves none when
        // there are no children or category is null, and shows them at once while page 1 of its
        // playlists loads.
        categories.clear();
        if (category != null && category.categoryChilds != null) {
            categories.addAll(category.categoryChilds);
        }
        playlists.clear();
        recyclerWrapper.resetScroll();
        showItems();
        loadPlaylists(1);
    }

    /**
     * Goes one category level up.
     *
     * @return false on the top level
     */
    public boolean onBackPressed() {
        // An empty stack means the top level is shown, so the caller handles back itself.
        if (parents.isEmpty()) {
            return false;
        }
        category = parents.remove(parents.size() - 1);
        // Returning to the top level reloads both parts, because the top-level category rows were
        // replaced when the category was opened.
        if (category == null) {
            reload();
        } else {
            showCategory();
        }
        return true;
    }

    private void showItems() {
        // Categories always come first, so a playlist's adapter position is offset by
        // categories.size().
        ArrayList<Playlist> items = new ArrayList<>(categories.size() + playlists.size());
        items.addAll(categories);
        items.addAll(playlists);
        adapter.setItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetCategoryListEvent event) {
        // the cached rows come first and the server's list after them; both are shown
        if (isOtherEvent(event, instanceId)) {
            return;
        }
        // onJobFinished runs only for the non-cached delivery, so cached rows never end the job's
        // progress.
        if (!event.cached) {
            onJobFinished();
        }
        // A result that arrives after a category was opened is dropped, so it cannot overwrite
        // that category's child rows. Each accepted delivery clears and refills categories, so a
        // later list replaces an earlier one on screen.
        if (handleErrorEvent(event) || category != null) {
            return;
        }
        categories.clear();
        List<Categories> list = event.data;
        if (!Empty.isEmptyCollection(list)) {
            for (Categories c : list) {
                categories.add(new Playlist(c));
            }
        }
        showItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistsListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        // Events consumed by handleJobEvent still stop the refresh spinner before returning.
        if (handleJobEvent(event, instanceId)) {
            srlMain.setRefreshing(false);
            return;
        }
        srlMain.setRefreshing(false);
        // Page 1, or a missing page, replaces the playlists; later pages append. For example, page
        // 2 adds its rows after page 1's 20.
        if (event.page == null || event.page <= 1) {
            playlists.clear();
        }
        if (event.data != null) {
            playlists.addAll(event.data);
        }
        // A full page of 20 or more rows keeps endless scrolling on; a short page, such as 13
        // rows, or no data turns it off.
        recyclerWrapper.setEndlessEnabled(event.data != null && event.data.size() >= PAGE_SIZE);
        showItems();
    }
}
