/*
 * Adapts RecyclerWrapper to paged API events. Each handler takes the event's data list and page
 * number and passes them to updateItems, which replaces the list on page 1 and appends on later
 * pages. Whether more pages exist is inferred from the page size. An optional empty view is shown
 * only for an empty first page. The message variant first lets the event handle its own error and
 * stops if it did.
 */
package de.lorletec.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.List;

public class RecyclerWrapperApi<T, VH extends RecyclerWrapper.RecyclerViewHolder> extends RecyclerWrapper<T, VH> {

    public RecyclerWrapperApi(RecyclerView rv, RecyclerAdapter<T, VH> adapter, boolean header, boolean footer,
                              RecyclerView.LayoutManager layoutManager) {
        super(rv, adapter, header, footer, layoutManager);
    }

    public RecyclerWrapperApi(RecyclerView rv, RecyclerAdapter<T, VH> adapter, boolean header, boolean footer) {
        super(rv, adapter, header, footer);
    }

    public RecyclerWrapperApi(RecyclerView rv, RecyclerAdapter<T, VH> adapter, boolean hasHeader) {
        super(rv, adapter, hasHeader);
    }

    public RecyclerWrapperApi(RecyclerView rv, RecyclerAdapter<T, VH> adapter) {
        super(rv, adapter);
    }

    /**
     * Same as handleEventData, but with no empty view to toggle.
     */
    public void handleEvent(final BaseEventIdJobEvent<? extends List<T>> event, final int perPage) {
        handleEventData(event, null, perPage);
    }

    public void handleEventData(final BaseEventIdJobEvent<? extends List<T>> event, final View emptyView, final int perPage) {
        updateItems(event.data, emptyView, event.page, perPage);
    }

    /**
     * Fixes the page size at 20 for the more-items check.
     */
    public void handleEventWithDefaultCount(final BaseEventIdJobEvent<? extends List<T>> event, final View emptyView, String message) {
        handleEventWithMessage(event, emptyView, message, 20);
    }

    public void handleEventWithMessage(BaseEventIdJobEvent<? extends List<T>> event, View emptyView, String message, int perPage) {
        // When handleContextError returns true, the list and empty view are left untouched.
        if (event.handleContextError(recyclerView.getContext(), message)) {
            return;
        }
        handleEventData(event, emptyView, perPage);
    }

    /**
     * Only the event's page number is used; the list comes from the items argument, not from the
     * event's data.
     */
    public void setItemsForEvent(final List<T> items, BaseEventIdJobEvent event) {
        setItemsPaged(items, event.page);
    }

    public void updateItems(List<T> items, View emptyView, int page, int perPage) {
        setEndlessEnabled(false);
        // A full page means more may follow. With perPage 20, a page of 20 items sets hasMoreItems
        // true, while 19 items or an empty list sets it false.
        hasMoreItems = !Empty.isEmptyList(items) && items.size() >= perPage;
        adapter.onLoadingChanged(hasMoreItems);

        // An empty first page shows emptyView when one is given and clears the list; an
        // empty later page falls through and appends nothing.
        if (Empty.isEmptyList(items) && page == 1) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            setItems(items);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            // Later pages are appended to what is already shown, so pages must arrive in order for
            // the list to stay in sequence.
            if (page == 1) {
                setItems(items);
            } else {
                appendItems(items);
            }
        }
    }

}
