/*
 * Ratings list that can show an "add new" header, represented by a null item at index 0.
 * setItemsFlag inserts or removes that null depending on whether the list is selectable. It also
 * turns selection off once the current user appears among the items. setItems takes the same path
 * with success set to true.
 */
package de.lorletec.ui.profile.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.rate.RatingsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatingsAdapterLS extends RatingsAdapter {

    /**
     * Passes null for two base-class arguments and turns off the footer space.
     */
    public RatingsAdapterLS(Activity a, Prefs prefs, String userId, boolean selectable, StreamsAdapter.OnStreamClick listener) {
        super(a, prefs, userId, listener, null, null);
        this.selectable = selectable;
        footerSpaceEnabled = false;
    }

    @Override
    public void setItemsFlag(List<StreamItem> items, boolean isSuccessful) {
        // If any item belongs to the current user, selectable becomes false. Nothing in this class
        // sets it back to true, so this holds for every later call.
        if (items != null) {
            for (StreamItem it : items) {
                if (it != null && currentUserId.equals(it.userId)) {
                    selectable = false;
                    break;
                }
            }
        } else {
            // A null list is replaced by an empty one so the header logic below can add to it.
            items = new ArrayList<>();
        }

        // Modifies the list passed in, not a copy.
        if (selectable) {
            // When selectable, an empty list becomes [null], the header alone, and [a, b] becomes
            // [null, a, b]. A list already starting with null is left as it is.
            if (Empty.isEmptyList(items)) {
                items.add(null);
            } else if (items.get(0) != null) {
                items.add(0, null); // null entry at the top is the header row
            }
        } else if (!items.isEmpty()) {
            if (items.get(0) == null) {
                items.remove(0);
            }
        }
        super.setItemsFlag(items, isSuccessful);
    }

    @Override
    protected RecyclerWrapper.RecyclerViewHolder createHeaderHolder(ViewGroup parent) {
        // The header row uses its own ratings-list header layout.
        return new HolderHeader(parent, de.sportcenter.R.layout.fragment_profile_page_ratings_list_header);
    }

    @Override
    public void setItems(List<StreamItem> items) {
        setItemsFlag(items, true);
    }

    public class HolderHeader extends RecyclerWrapper.RecyclerViewHolder {

        public HolderHeader(ViewGroup p, int layoutId) {
            super(p, layoutId, false);
            // Tapping add_new reports a new post through the base class's clickListener, with null
            // as the second argument.
            itemView.<TextView>findViewById(de.sportcenter.R.id.add_new).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onNewPostClick(v, null);
                }
            });
        }
    }
}
