/*
 * Pushes a page of list results into a RecyclerWrapper: page 1 replaces the items, later pages
 * append. More pages are expected only while a page is at least as full as the default page size.
 */
package de.lorletec.utils;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.List;

@Deprecated
public class ListLoadUtils {

    public static void setItems(RecyclerWrapper recyclerWrapper, int page, List list) {
        // Endless loading is switched off on each call, before the items change.
        recyclerWrapper.setEndlessEnabled(false);

        if (page == 1) {
            recyclerWrapper.setItems(list);
        } else {
            recyclerWrapper.appendItems(list);
        }
    }

    public static void updateCanLoadMore(RecyclerWrapper recyclerWrapper, BaseEventIdJobEvent<? extends List> event, int sizeDefaultPage) {
        recyclerWrapper.hasMoreItems = isEventListSufficient(event, sizeDefaultPage);
    }

    public static boolean isEventListSufficient(BaseEventIdJobEvent<? extends List> event, int sizeDefaultPage) {
        return hasMinimumSize(event.data, sizeDefaultPage);
    }

    public static boolean hasMinimumSize(List list, int sizeDefaultPage) {
        // With a page size of 20, a list of 20 gives true, while 19 or an empty list gives false.
        if (!Empty.isEmptyList(list) && list.size() >= sizeDefaultPage) {
            return true;
        }

        return false;
    }

    public static void applyEvent(RecyclerWrapper recyclerWrapper, BaseEventIdJobEvent<? extends List> event) {
        setItems(recyclerWrapper, event.page, event.data);
    }
}
