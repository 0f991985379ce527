/*
 * Generic adapter for search results of type T, with the layout fixed per instance and support for
 * paged loading. setOrAppendItems takes the first page as the backing list itself and appends
 * later pages with a range insert notification. Its view holder forwards clicks to the inherited
 * onItemClickListener, passing the item at the clicked position. The constructor stores the
 * listener and view type and creates a Glide request manager for the activity.
 */
package de.lorletec.ui.search.adapters;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.ui.search.SearchResultModel;

import java.util.List;

public class SearchAdapterBase<T extends SearchResultModel> extends RecyclerWrapper.RecyclerAdapter<T,SearchAdapterBase.SearchViewHolder> {

    public interface OnViewHolderClickedListener<T> {

    }

    protected final OnViewHolderClickedListener<T> listener;
    private RequestManager glide;

    private int viewType;
    public SearchAdapterBase(Activity activity, int layoutId, int viewType, OnViewHolderClickedListener<T> listener) {
        super(layoutId);
        this.listener = listener;
        this.viewType = viewType;
        glide = Glide.with(activity);
    }

    /**
     * With no list yet, the given list becomes the backing list, and later pages are added to it,
     * so it must accept addAll. An empty later page changes nothing. Example: 20 items, then 5
     * more, notifies an insertion starting at 20 with a count of 5.
     */
    public void setOrAppendItems(List<T> items) {
        if (this.items == null) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            if (Empty.isCollectionEmpty(items)) {
                return;
            }
            int size = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(size, items.size());
        }
    }

    public class SearchViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<T> implements View.OnClickListener {

        protected SearchViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative for a holder being removed, so the bounds check keeps
            // items.get from throwing.
            if (onItemClickListener != null && items != null && position >= 0 && position < items.size()) {
                onItemClickListener.onItemClick(items.get(position), position, v, this);
            }
        }
    }
}
