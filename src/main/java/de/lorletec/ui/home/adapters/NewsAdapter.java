/*
 * Shows news entries in a fixed thin card layout, loading each header image with a
 * GlideImageLoader. When placeholders are requested, the list starts with two copies of a
 * placeholder entry. bindData skips entries of type 999, so those cards keep whatever the layout
 * shows by default.
 */
package de.lorletec.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import de.brisarex.glide.GlideImageLoader;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.NewsSimple;
import de.sportcenter.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerWrapper.RecyclerAdapter<NewsSimple, NewsAdapter.NewsViewHolder> {

    private GlideImageLoader imageLoader;

    public NewsAdapter(Context context, boolean showPlaceholders) {
        super(R.layout.view_item_home_screen_news_thin);

        imageLoader = new GlideImageLoader(context, showPlaceholders);

        // The list exists from construction on, empty unless placeholders are requested.
        items = new ArrayList<>();
        if (showPlaceholders) {
            NewsSimple placeholder = new NewsSimple(999);
            items.add(placeholder);
            // The same object is added twice, giving two placeholder rows.
            items.add(placeholder);
        }
    }

    @Override
    public NewsViewHolder createViewHolder(View v, int viewType) {
        return new NewsViewHolder(v);
    }

    public class NewsViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<NewsSimple> {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.root)
        CardView root;

        public NewsViewHolder(View itemView) {
            super(itemView);

            root.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(NewsSimple item) {

            // Entries of this type leave the views untouched: no text is set and no image load
            // starts.
            if (item.type == 999) {
                return;
            }

            title.setText(item.title);
            date.setText(item.date);

            imageLoader.loadImage(item.imageHeader, image);
        }
    }
}
