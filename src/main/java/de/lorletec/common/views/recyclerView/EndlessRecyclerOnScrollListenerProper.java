/*
 * Scroll listener that requests the next page once the end of the loaded items comes within
 * visibleThreshold items of the viewport. It also calls onHide or onShow when the scroll direction
 * flips. After onLoadMore fires, loading stays true until the caller clears it with
 * setLoading(false) or reset(), so only one request is outstanding at a time. previousTotal is
 * never updated inside this class, and a load fires only while the item count is above it.
 */
package de.lorletec.common.views.recyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerOnScrollListenerProper extends
        RecyclerView.OnScrollListener {

    /**
     * Incremented before each onLoadMore call, so the first request asks for page 2.
     */
    private int currentPage = 1;
    private boolean loading = false;
    /**
     * Whether the list still expects more pages; reported to the wrapper, page requests are not
     * gated by it.
     */
    private boolean endlessEnabled = true;
    private boolean controlsVisible = true;
    /**
     * How many items before the end of the list a load is triggered.
     */
    private int visibleThreshold = 10;
    public int firstVisibleItem;
    public int previousTotal = 0;
    /**
     * Must be a LinearLayoutManager (or subclass) or a StaggeredGridLayoutManager, because
     * onScrolled casts it to one of the two.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Leaves previousTotal and controlsVisible untouched.
     */
    public void reset() {
        loading = false;
        currentPage = 1;
    }

    /**
     * Set once from the constructor's manager; setLayoutManager does not change it.
     */
    private boolean staggered;

    public EndlessRecyclerOnScrollListenerProper(
            RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            staggered = true;
        }
    }

    public EndlessRecyclerOnScrollListenerProper(
            RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this(layoutManager);
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (staggered) {
            // Only the first span's position is used
            int[] firstItems = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstItems);
            firstVisibleItem = firstItems[0];
        } else {
            firstVisibleItem = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
        }

        // Counts the RecyclerView's attached children, which is used as the number of visible
        // items.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Hide or show controls
        if (controlsVisible && dy < -10) {
            onHide();
            controlsVisible = false;
        } else if (!controlsVisible && dy > 10) {
            onShow();
            controlsVisible = true;
        }

        // Example: with 50 items, 8 children and a threshold of 10, the condition 42 <= first + 10
        // holds once the first visible position reaches 32.
        if (!loading && totalItemCount > previousTotal && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * Called from onScrolled with the new page number and the item count at that moment.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

    public void onHide() {
    }

    public void onShow() {
    }

    public boolean isLoading() {
        return loading;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isEndlessEnabled() {
        return endlessEnabled;
    }

    public void setEndlessEnabled(boolean endlessEnabled) {
        this.endlessEnabled = endlessEnabled;
    }
}
