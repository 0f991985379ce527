/*
 * Lists service items as selectable filter rows. Each item's selected flag holds the selection
 * state. setItems and applySelection set the flags from a list of ids, tapping a row flips its
 * flag, and getSelectedIds reads the flags back.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.ServiceItem;
import de.sportcenter.R;

import java.util.ArrayList;

public class ServicesFilterAdapter extends RecyclerWrapper.RecyclerAdapter<ServiceItem, ServicesFilterAdapter.ServicesViewHolder> {

    /**
     * Ids come back in item order: items a (selected), b, c (selected) give [a, c].
     */
    public ArrayList<String> getSelectedIds() {
        if (Empty.isCollectionEmpty(items)) return new ArrayList<>();

        ArrayList<String> list = new ArrayList<>();
        for (ServiceItem item : items) {
            if (item.selected) list.add(item.id);
        }
        return list;
    }

    @Override
    public void bindViewHolder(ServicesViewHolder holder, final int position, ServiceItem item) {
        holder.title.setText(item.title);
        // Set on every bind because holders are reused; otherwise a recycled row would keep the
        // previous item's highlight.
        holder.title.setSelected(item.selected);
    }

    public void setItems(ArrayList<ServiceItem> serviceItems, ArrayList<String> response, boolean doApply) {
        items = serviceItems;
        applySelection(response, doApply);
    }

    public void applySelection(ArrayList<String> response, boolean doApply) {
        if (Empty.isCollectionEmpty(items)) return;

        if (Empty.isCollectionEmpty(response)) {
            for (ServiceItem item : this.items) {
                item.selected = false;
            }
        } else {
            for (ServiceItem item : this.items) {
                // Ids in response that match no item are ignored; items 1, 2, 3 with response [3,
                // 9] leave only item 3 selected.
                item.selected = response.contains(item.id);
            }
        }
        // When doApply is false, the flags change but the visible rows keep their old state until
        // the adapter is refreshed.
        if (doApply) {
            notifyDataSetChanged();
        }
    }


    public ServicesFilterAdapter() {
        super(R.layout.activity_search_filter_service_item);
    }

    @Override
    public ServicesViewHolder createViewHolder(View itemView, int viewType) {
        return new ServicesViewHolder(itemView);
    }

    public class ServicesViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.title)
        TextView title;

        public ServicesViewHolder(View v) {
            super(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle the tapped item's selection and reflect it in the view
                    int position = getAdapterPosition();
                    // A negative position means the holder is not currently tied to an adapter
                    // row, so there is no item to toggle.
                    if (position < 0) return;
                    ServiceItem item = items.get(position);
                    item.selected = !item.selected;
                    title.setSelected(item.selected);
                }
            });
        }
    }
}
