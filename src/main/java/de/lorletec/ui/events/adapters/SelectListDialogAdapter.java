/*
 * Shows a list of strings in a selection dialog, keeping the rows in an AsyncListDiffer rather
 * than the base adapter's items. setItems submits a new list, and the differ works out the changes
 * off the main thread and posts row updates to this adapter. Binding, counting and item lookup all
 * read the differ's current list.
 */
package de.lorletec.ui.events.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.BindView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.List;

public class SelectListDialogAdapter extends RecyclerWrapper.RecyclerAdapter<String, SelectListDialogAdapter.SelectListDialogViewHolder> {
    private final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, ITEM_CALLBACK);
    /**
     * Identity and contents are both plain string equality, so an edited string is treated as a
     * removal plus an insertion.
     */
    private static final DiffUtil.ItemCallback<String> ITEM_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }
    };


    public SelectListDialogAdapter() {
        super(R.layout.view_simple_text_item);
    }

    @Override
    public void onBindViewHolder(SelectListDialogViewHolder holder, int position) {
        holder.bindDataAt(differ.getCurrentList().get(position), position);
    }

    @Override
    public void setItems(List<String> data) {
        // The shown list changes only once the diff finishes, so getItems and getItemCount can
        // still report the old list right after this call.
        differ.submitList(data);
    }

    public class SelectListDialogViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<String> {
        @BindView(R.id.title)
        TextView title;

        @Keep
        public SelectListDialogViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(String item) {
            title.setText(item);
        }
    }

    @Override
    public String getItemAt(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public List<String> getItems() {
        return differ.getCurrentList();
    }

}
