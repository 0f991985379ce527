package de.lorletec.common.views.recyclerView;

import android.view.View;

/**
 * Implemented by list items that take part in item touch handling.
 */
public interface ItemTouchView {

    /**
     * Root view of the list item.
     */
    View getItemView();

    /**
     * @return view which is used for swipe
     */
    View getSwipeView();

    int getAdapterPosition();

}
