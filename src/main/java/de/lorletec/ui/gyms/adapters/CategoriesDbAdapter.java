/*
 * Shows Categories as rows with a title and an optional image, and keeps at most one row checked
 * when rows are tapped. The checked state lives on the Categories objects themselves.
 * setCheckedIds and the click handler both change those flags and then notify only the rows whose
 * flag changed. Images are loaded through one Glide RequestManager that all rows of the adapter
 * share.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.Categories;
import de.sportcenter.R;

import java.util.ArrayList;

public class CategoriesDbAdapter extends RecyclerWrapper.RecyclerAdapter<Categories, CategoriesDbAdapter.ViewHolder> {

    private RequestManager requestManager;

    public CategoriesDbAdapter(ArrayList<Categories> items) {
        super(R.layout.view_category_item);
        this.items = items;
    }

    /**
     * Syncs each item's checked flag to whether its id is in checkedMap, and a null or empty list
     * unchecks every item. Only rows whose flag flips are notified. For example, with items a, b
     * and c, where b is checked, and checkedMap [c], b is unchecked and c is checked, so rows 1
     * and 2 are redrawn and row 0 is not.
     */
    public void setCheckedIds(ArrayList<String> checkedMap) {
        if (Empty.isEmpty(items)) {
            return;
        }
        boolean isEmpty = Empty.isEmpty(checkedMap);
        for (int i = 0; i < items.size(); i++) {
            Categories c = items.get(i);
            if (isEmpty) {
                if (c.checked) {
                    c.checked = false;
                    notifyItemChanged(i);
                }
            } else if (c.checked) {
                if (!checkedMap.contains(c.id)) {
                    c.checked = false;
                    notifyItemChanged(i);
                }
            } else {
                if (checkedMap.contains(c.id)) {
                    c.checked = true;
                    notifyItemChanged(i);
                }
            }
        }
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Categories> {
        @BindView(R.id.root)
        ViewGroup root;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            // When the layout has a root view, clicks go through the listener from
            // createClickListener. The single-selection handler below applies only when root is
            // absent.
            if (root != null) {
                root.setOnClickListener(createClickListener(this));
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION (-1) when the holder has no
                        // current position, so the tap is ignored then, as it is when there are no
                        // items.
                        if (pos < 0 || Empty.isEmpty(getItems())) {
                            return;
                        }
                        Categories item = getItemAt(pos);
                        if (item == null) {
                            return;
                        }
                        // dont allow unchecking
                        if (item.checked) {
                            return;
                        }

                        // only one item can be checked at a time
                        for (int i = 0; i < items.size(); i++) {
                            // The loop checks the tapped row and unchecks any other checked row,
                            // notifying each changed row. For example, with row 2 checked and row
                            // 4 tapped, rows 2 and 4 are redrawn.
                            Categories c = items.get(i);
                            if (i == pos) {
                                item.checked = true;
                                notifyItemChanged(i);
                            } else if (c.checked) {
                                c.checked = false;
                                notifyItemChanged(i);
                            }
                        }
                        // The listener is called only after the flags are updated, and never for a
                        // tap on a row that was already checked.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item, pos, v, null);
                        }
                    }
                });
            }
        }

        @Override
        public void bindDataAt(Categories item, int position) {
            title.setText(item.title);
            // The title's selected state mirrors the checked flag on every bind, so recycled rows
            // show the flag of their new item.
            title.setSelected(item.checked);
            // image is null when the row layout has no image view, and then no image load is
            // started.
            if (image != null) {
                // requestManager is created lazily from the context of the first row with an image.
                if (CategoriesDbAdapter.this.requestManager == null) {
                    CategoriesDbAdapter.this.requestManager = Glide.with(image.getContext());
                }
                CategoriesDbAdapter.this.requestManager.load(item.imageUrl).into(image);
            }
        }
    }
}
