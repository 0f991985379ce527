/*
 * Calls loadMore with a rising page number when a RecyclerView is scrolled near the end of its
 * items. Each onScrolled reads the item count and the first visible position from the layout
 * manager given to the constructor. After a request, a loading flag stays set until the item count
 * grows past the count recorded before. Subclasses supply loadMore; because currentPage starts at
 * 1, the first request asks for page 2.
 */
package de.lorletec.ui.misc;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

@Deprecated
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end a new page is requested; with 0, the request waits until the
     * last item is on screen.
     */
    private final int visibleThreshold;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int currentPage = 1;
    /**
     * Set to the page just requested, right after each loadMore call.
     */
    private int previousPage;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, int visibleThreshold) {
        this.linearLayoutManager = linearLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager, int visibleThreshold) {
        this.staggeredGridLayoutManager = staggeredGridLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Counts the attached child views as the number of items on screen.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount;
        int firstVisibleItem;

        if(staggeredGridLayoutManager != null) {
            totalItemCount = staggeredGridLayoutManager.getItemCount();
            // Room for every span; only the first span's position is used.
            int[] firstVisibleItems = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
            firstVisibleItem = firstVisibleItems[0];
        } else if(gridLayoutManager != null) {
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        }

        // While loading, nothing is requested; the flag clears only when the total rises above
        // previousTotal, so a load that adds no items keeps further requests blocked.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        } else {
            if(previousPage == currentPage - 1  && previousPage >= 2) {
                return;
            }

            // Example: with 50 items, 10 children on screen and a threshold of 5, a request fires
            // once the first visible position reaches 35, since 50 - 10 = 40 <= 35 + 5.
            if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                currentPage++;
                loadMore(currentPage);
                // The page number is raised before the call, so loadMore receives the new page;
                // loading then stays set until the item count grows.
                previousPage = currentPage;
                loading = true;
            }
        }
    }

    /**
     * Called from onScrolled with the page to fetch: 2 on the first request, then 3, 4 and so on.
     */
    public abstract void loadMore(int nextPage);
}
