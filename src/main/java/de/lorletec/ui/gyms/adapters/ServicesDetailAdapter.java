/*
 * Shows service items as rows, each with a title and an image that Glide loads from the item's
 * URL. The constructor gives the base RecyclerWrapper adapter the row layout and stores the list.
 * The base adapter then creates holders through createViewHolder and fills them through
 * bindViewHolder.
 */
package de.lorletec.ui.gyms.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.ServiceItem;
import de.sportcenter.R;

import java.util.ArrayList;

public class ServicesDetailAdapter extends RecyclerWrapper.RecyclerAdapter<ServiceItem, ServicesDetailAdapter.ServicesDetailViewHolder> {

    private RequestManager glideManager;

    public ServicesDetailAdapter(Context context, ArrayList<ServiceItem> items) {
        super(R.layout.activity_gym_details_service_item);
        this.glideManager = Glide.with(context);
        // The caller's list is kept by reference, not copied, so the adapter and the caller share
        // it.
        this.items = items;
    }

    @Override
    public void bindViewHolder(ServicesDetailViewHolder holder, int position, ServiceItem item) {
        holder.title.setText(item.title);
        // Starts a Glide load into this ImageView; when a holder is reused, its earlier request is
        // replaced.
        this.glideManager.load(item.imageUrl).into(holder.image);
    }

    @Override
    public ServicesDetailViewHolder createViewHolder(View itemView, int viewType) {
        return new ServicesDetailViewHolder(itemView);
    }

    public class ServicesDetailViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        ImageView image;

        public ServicesDetailViewHolder(View v) {
            super(v);
            v.setOnClickListener(createClickListener(this));
        }
    }
}
