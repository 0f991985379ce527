/*
 * Tracks a cursor over a list taken from a RecyclerWrapper, together with the job parameters, page
 * number, page size and hasMore flag needed to fetch further pages as the cursor moves.
 */
package de.lorletec.core.cache;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;

import java.util.List;

public class ListPosition<T> {
    public List<T> items;
    public int currentPage;
    public int position;
    public int pageSize;
    public boolean loading;
    public boolean hasMore;
    public JobParams params;

    /**
     * loading is not set by either constructor, so it starts false.
     */
    public ListPosition(RecyclerWrapper wrapper, JobParams params, int position, int pageSize) {
        this.items = wrapper.getItems();
        this.params = params;
        this.position = position;
        this.pageSize = pageSize;
        this.currentPage = wrapper.currentPage;
        this.hasMore = wrapper.hasMoreItems;
    }

    /**
     * Uses GetProfilesFilteredJob.DEFAULT_PAGE_SIZE when no page size is given.
     */
    public ListPosition(RecyclerWrapper wrapper, JobParams params, int position) {
        this(wrapper, params, position, GetProfilesFilteredJob.DEFAULT_PAGE_SIZE);
    }

    public boolean hasNext() {
        return position < items.size() - 1;
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    /**
     * Returns null instead of throwing when items is null or position lies outside the list.
     */
    public T current() {
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public T next() {
        if (position <= items.size()) {
            position++;
        }
        return current();
    }

    public T previous() {
        if (position > 0) {
            position--;
        }
        return current();
    }

    /**
     * Example: with 30 items, position 21 gives 31 > 30 and asks for more, while position 20 gives
     * 30 and does not.
     */
    public boolean shouldLoadMore() {
        return !loading && hasMore && position + 10 > items.size();
    }
}
