/*
 * Shows StreamItem thumbnails using the view_item_home_screen_pictures row layout, with a Glide
 * RequestManager created from the given context. The holder's constructor gives image_card the
 * base class's click listener. bindData shows or hides the play icon and loads the item's
 * thumbnail URL. getItemId derives a row id from the item's id string.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.ui.home.model.StreamItem;
import de.sportcenter.R;

public class PhotomisssionDetailPicturesAdapter extends RecyclerWrapper.RecyclerAdapter<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> {
    private RequestManager requestManager;

    public PhotomisssionDetailPicturesAdapter(Context context) {
        super(R.layout.view_item_home_screen_pictures);
        requestManager = Glide.with(context);
    }

    public class PicturesAdapterImageViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<StreamItem> {
        @Keep
        public PicturesAdapterImageViewHolder(View itemView) {
            super(itemView);
            // image_card is used right after super(itemView), so this relies on the base
            // constructor having already bound the fields.
            image_card.setOnClickListener(createClickListener(this));
        }

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.image_card)
        CardView image_card;

        @Override
        public void bindData(StreamItem item) {

            // Both branches set visibility because recycled holders keep the state left by the
            // previous item.
            if(item.isVideo()) {
                play.setVisibility(View.VISIBLE);
            }else {
                play.setVisibility(View.GONE);
            }

            requestManager.load(item.getThumbUrl()).into(image);
        }
    }

    /**
     * The id is the hash code of item.id, so two different ids with the same hash give the same
     * row id, and a null id makes this throw.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).id.hashCode();
    }
}
