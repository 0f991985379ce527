/*
 * Shows one of two views over a full Categories list: only the hidden categories or only the
 * visible ones, chosen by showHidden. items is rebuilt from categories whenever the list or the
 * mode changes. Checked flags stay on the shared Categories objects, so they are kept across mode
 * switches. Tapping a row toggles its flag, and getCheckedIds reads the flags of the rows
 * currently shown.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.Categories;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFilterAdapter extends RecyclerWrapper.RecyclerAdapter<Categories, CategoriesFilterAdapter.CategoriesViewHolder> {

    private List<Categories> categories;

    private boolean showHidden;

    /**
     * A category goes into items only when its hide flag equals showHidden. For example, with
     * showHidden false, categories with hide true are left out. categories must already be set
     * through setCategories before this runs.
     */
    private void rebuildFilteredList() {
        items = new ArrayList<>();
        for (Categories c : categories) {
            if (c.hide) {
                if (showHidden) {
                    items.add(c);
                }
            } else {
                if (!showHidden) {
                    items.add(c);
                }
            }
        }
    }

    public class CategoriesViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Categories> {

        @BindView(R.id.title)
        TextView title;

        @Keep
        public CategoriesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The toggle writes straight to the Categories object and updates the title in
                    // place without notifying the adapter.
                    boolean checked = items.get(position).checked = !items.get(position).checked;
                    title.setSelected(checked);
                }
            });
        }

        @Override
        public void bindData(Categories item) {
            title.setText(item.title);
            title.setSelected(item.checked);
        }
    }

    public CategoriesFilterAdapter() {
        super(R.layout.activity_search_filter_service_item);
    }

    public ArrayList<String> getCheckedIds() {
        if (Empty.isEmpty(items)) {
            return new ArrayList<>();
        }
        ArrayList<String> ids = new ArrayList<>();
        for (Categories c : items) {
            if (c.checked) {
                ids.add(c.id);
            }
        }
        return ids;
    }

    public void setCategories(List<Categories> newCategories, ArrayList<String> checked, boolean notify) {
        // When Compare.listsEqual reports the lists equal, nothing changes, and the checked
        // argument is ignored as well.
        if (Compare.listsEqual(categories, newCategories)) {
            return;
        }
        categories = newCategories;
        rebuildFilteredList();
        updateCheckedState(checked, notify);
    }

    /**
     * Setting the current mode again does nothing, while a real switch rebuilds items and redraws
     * every row.
     */
    public void setShowHidden(boolean showHidden) {
        if (this.showHidden == showHidden) {
            return;
        }
        this.showHidden = showHidden;
        rebuildFilteredList();
        notifyDataSetChanged();
    }

    /**
     * Sets each shown item's flag to whether its id is in checked, and a null or empty list
     * unchecks them all. Only rows currently in items are touched, so filtered-out categories keep
     * their flags. notify forces a full redraw even when no flag changed.
     */
    public void updateCheckedState(ArrayList<String> checked, boolean notify) {
        if (Empty.isEmpty(items)) {
            return;
        }
        boolean isEmpty = Empty.isEmpty(checked);
        boolean changed = false;
        if (isEmpty) {
            for (Categories c : items) {
                if (c.checked) {
                    c.checked = false;
                    changed = true;
                }
            }
        } else {
            for (Categories c : items) {
                boolean contains = checked.contains(c.id);
                if (c.checked != contains) {
                    c.checked = contains;
                    changed = true;
                }
            }
        }
        if (notify || changed) {
            notifyDataSetChanged();
        }
    }
}
