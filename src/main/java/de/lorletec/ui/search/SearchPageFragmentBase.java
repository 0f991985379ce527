/*
 * Shared base for screens that list search results. It reads the search text and category from the
 * fragment arguments, sets up a RecyclerView with an adapter, a pull-to-refresh layout and an
 * endless-scroll listener, and starts a search once the view exists. Subclasses supply the item
 * type, the layout manager and performSearch. Replies arrive as BaseJobEvents tagged with
 * requestId and pass through handleJobEvent. The page counter and canLoadMore flag are shared by
 * the scroll listener, refresh and subclasses, and resetPage puts them back to page one.
 */
package de.lorletec.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.EndlessRecyclerOnScrollListenerProper;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.search.adapters.SearchAdapterBase;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Base class for fragments that contain a list of SearchResultModels.
 */
public abstract class SearchPageFragmentBase<T extends SearchResultModel> extends BaseProgressMenuFragment implements SearchAdapterBase.OnViewHolderClickedListener<T> {

    @BindView(R.id.rv_main)
    protected RecyclerView rvMain;
    @BindView(R.id.srl_main)
    protected SwipeRefreshLayout srlMain;
    /**
     * Random tag for this instance; handleJobEvent ignores any event whose eventId differs from
     * it.
     */
    protected final String requestId = UUID.randomUUID().toString();
    /**
     * One-based page to fetch next, copied from the scroll listener and reset to 1 on refresh;
     * when a reply is for page 1, handleJobEvent clears the old items first.
     */
    protected int page = 1;
    protected SearchAdapterBase<T> adapter;
    protected EndlessRecyclerOnScrollListenerProper scrollListener;
    /**
     * Checked by onLoadMore before fetching another page; resetPage sets it back to true.
     */
    protected boolean canLoadMore = true;

    @Inject
    protected Prefs prefs;

    /**
     * Read from EXTRA_CATEGORY_CODE; it is 0 when that argument is missing or there are no
     * arguments.
     */
    protected int categoryCode;

    /**
     * Empty string when the arguments lack EXTRA_SEARCH_TEXT, and null when there are no arguments
     * at all.
     */
    public String searchText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_page;
    }

    protected SearchAdapterBase<T> createAdapter() {
        return new SearchAdapterBase<>(getActivity(), getItemType(), getEmptyIcon(), this);
    }

    protected int getEmptyIcon() {
        return R.drawable.ic_camera;
    }

    /**
     * The item type, needed for the adapter creation.
     */
    protected abstract int getItemType();

    protected abstract LinearLayoutManager createLayoutManager();

    /**
     * Resets the internals state variables back to its defaults.
     */
    protected void resetPage() {
        this.canLoadMore = true;
        this.page = 1;
        // Keeps the scroll listener's own page count in step, so its next onLoadMore does not
        // continue from the old count.
        scrollListener.setCurrentPage(1);
    }

    public void refresh() {
        resetPage();
        // Does not fetch by itself, so the pull-to-refresh handler calls search right after it.
        adapter.clearItems(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        Bundle bundle = getArguments();
        if(bundle != null) {
            this.searchText = bundle.getString("EXTRA_SEARCH_TEXT", "");
            this.categoryCode = bundle.getInt("EXTRA_CATEGORY_CODE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter and scroll listener must exist before search, because an empty query makes
        // search call refresh, which uses both.
        setupRecyclerView();
        search();
    }

    /**
     * A BaseJobEvent occured. Use this method to check it and handle it.
     *
     * @param e The event
     * @return true if the event should be ignored, false otherwise.
     */
    protected boolean handleJobEvent(BaseJobEvent e) {
        // A null or different id means the event belongs to another request, so the caller should
        // stop handling it.
        if(e.eventId == null || !e.eventId.equals(requestId)) {
            return true;
        }

        // For a page-1 reply the previous items are cleared, so a new query or refresh does not
        // keep stale rows.
        if (page == 1) {
            adapter.clearItems(false);
        }

        onJobFinished();
        handleErrorEvent(e);
        // Runs after the finish hook and error handling, and stops the refresh spinner and clears
        // the scroll listener's loading state.
        hideLoading();

        return false;
    }

    protected void setupRecyclerView() {
        final LinearLayoutManager llm = createLayoutManager();
        adapter = createAdapter();
        // When the listener asks for more, the page number it reports is copied into page, so
        // performSearch requests that page.
        scrollListener = new EndlessRecyclerOnScrollListenerProper(llm) {

            @Override
            public void onLoadMore(int current_page, int last_item_position) {
                if (!canLoadMore) {
                    return; // don't load more if there is nothing more to load
                }

                page = current_page;
                showLoading();
                search();
            }
        };

        // Pull-to-refresh and the loading indicator are skipped when there is no
        // SwipeRefreshLayout.
        if(srlMain != null) {
            srlMain.setColorSchemeResources(getRefreshColor());
            // Pull-to-refresh resets to page 1, clears the list, then searches again.
            srlMain.setOnRefreshListener(() -> {
                refresh();
                search();
            });
        }

        if(rvMain != null) {
            rvMain.addOnScrollListener(scrollListener);
            rvMain.setLayoutManager(llm);
            rvMain.setAdapter(adapter);
        }
    }

    /**
     * Get the refresh color id
     */
    protected int getRefreshColor() {
        return R.color.main_flavour_color;
    }

    /**
     * With a non-empty query the subclass fetches the current page; otherwise the list is only
     * reset and cleared and no request is made.
     */
    public void search() {
        if(!Empty.isEmpty(searchText)) {
            performSearch();
        } else {
            refresh();
        }
    }

    protected abstract void performSearch();

    protected void hideLoading() {
        if (srlMain == null) {
            return;
        }

        srlMain.setRefreshing(false);
        scrollListener.setLoading(false);
    }

    protected void showLoading() {
        if (srlMain == null) {
            return;
        }

        srlMain.setRefreshing(true);
    }
}
