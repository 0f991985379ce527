/*
 * Shows categories as rows, each with an image loaded through Glide, a title and a favorite icon
 * whose drawable follows isFavorite. Tapping the icon passes that row's category to
 * favoriteCallback. setItems keeps the list it is given as originalItems and shows a copy of it.
 */
package de.lorletec.ui.livestreams.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.Categories;
import de.lorletec.interfaces.SimpleValueCallback;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class LivestreamCategoryAdapter extends RecyclerWrapper.RecyclerAdapter<Categories, LivestreamCategoryAdapter.ViewHolder> {

    private ArrayList<Categories> originalItems;

    @Override
    public void setItems(List<Categories> items) {
        // The list passed in must be an ArrayList, otherwise this cast throws ClassCastException;
        // the caller's list object itself is kept here.
        this.originalItems = (ArrayList<Categories>) items;
        // The displayed list is a separate copy, so later changes to it leave originalItems as it was.
        this.items = new ArrayList<Categories>(originalItems);
        notifyDataSetChanged();
    }

    private SimpleValueCallback<Categories> favoriteCallback;

    private Drawable favoriteDrawable, unfavoriteDrawable;
    /**
     * A single RequestManager is shared by every holder and is built from the context of the first
     * holder created.
     */
    private RequestManager requestManager;

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Categories> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.favorite)
        ImageView favorite;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(createClickListener(this));
            if(requestManager == null) {
                requestManager = Glide.with(itemView.getContext());
            }
        }

        @Override
        public void bindData(Categories t) {
            // Calling into() on a recycled ImageView makes Glide cancel any earlier request still
            // loading into it, so a row cannot show the image of the category it displayed before.
            requestManager.load(t.imageUrl).into(image);
            title.setText(t.title);
            favorite.setImageDrawable(t.isFavorite ? favoriteDrawable : unfavoriteDrawable);
        }

        @OnClick(R.id.favorite)
        void onFavoriteClick() {
            // With no callback set, taps on the icon do nothing.
            if(favoriteCallback == null) {
                return;
            }
            // If no item matches this holder the tap is dropped and the callback is not called.
            Categories item = getItemForHolder(this);
            if(item != null) {
                favoriteCallback.onValueReceived(item);
            }
        }
    }

    protected LivestreamCategoryAdapter() {
        super(0);
    }


}
