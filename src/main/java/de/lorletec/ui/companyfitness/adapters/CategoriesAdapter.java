/*
 * Shows a list of Category rows, each with its title, and keeps a single selection. Clicking an
 * unselected row marks it selected and clears any other selected row. Only the rows that changed
 * are redrawn, and then the click is reported to the item click listener with the category and its
 * position.
 */
package de.lorletec.ui.companyfitness.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.Category;
import de.sportcenter.R;

import java.util.List;

/**
 * Adapter for showing categories
 */
public class CategoriesAdapter extends RecyclerWrapper.RecyclerAdapter<Category, CategoriesAdapter.ViewHolder> {

    public CategoriesAdapter(List<Category> categories) {
        super(R.layout.view_category_item);
        // The given list is kept as the adapter's items, so clicks later flip the selected flags
        // on the caller's own Category objects.
        items = categories;
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Category> {
        @BindView(R.id.title) TextView title;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    // A negative adapter position means the holder is not bound to a row at the
                    // moment, so the click is dropped.
                    if (position < 0 || Empty.isEmptyList(getItems())) {
                        return;
                    }

                    Category category = getItemAt(position);
                    if (category == null) {
                        return;
                    }

                    // Tapping the row that is already selected does nothing and fires no listener,
                    // so a selection can't be cleared by tapping it again.
                    if (category.selected) {
                        return;
                    }

                    // Example: with items A (selected), B and C, clicking C sets C selected and
                    // clears A, and only positions 0 and 2 are redrawn.
                    for (int i = 0; i < items.size(); i++) {
                        Category c = items.get(i);
                        if (i == position) {
                            category.selected = true;
                            notifyItemChanged(i);
                        } else {
                            if (c.selected) {
                                c.selected = false;
                                notifyItemChanged(i);
                            }
                        }
                    }

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(category, position, v, null);
                    }
                }
            });
        }

        @Override
        public void bindDataAt(Category category, int position) {
            title.setText(category.title);
            // The view's selected state lets the row layout style the chosen category differently
            // from the rest.
            title.setSelected(category.selected);
        }
    }
}
