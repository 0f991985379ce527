/*
 * Binds NewsSimple items into fragment_magazine_list_item rows: the header image through Glide,
 * the title, and a date line that shows an article-count label instead when the item has children.
 * The singular and plural labels are read from resources once in the constructor and reused for
 * every row.
 */
package de.lorletec.ui.magazine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.NewsSimple;
import de.sportcenter.R;

import java.util.List;

public class MagazineListPageAdapter extends RecyclerWrapper.RecyclerAdapter<NewsSimple, MagazineListPageAdapter.MagazineViewHolder> {
    private RequestManager glide;
    private String articleLabel;
    private String articlesLabel;

    public MagazineListPageAdapter(Context context) {
        this(context, null);
    }

    public MagazineListPageAdapter(Context context, List<NewsSimple> items) {
        super(R.layout.fragment_magazine_list_item);
        this.articleLabel = context.getString(R.string.article);
        this.articlesLabel = context.getString(R.string.articles);
        // May be null when the one-argument constructor is used.
        this.items = items;
        this.glide = Glide.with(context);
    }

    @Override
    public MagazineViewHolder createViewHolder(View v, int viewType) {
        return new MagazineViewHolder(v);
    }

    @Override
    public void bindViewHolder(MagazineViewHolder holder, int position, NewsSimple item) {
        glide.load(item.imageHeader).into(holder.image);
        holder.title.setText(item.title);

        // Example: countChilds 1 gives "(1 " plus the singular label plus ")", 3 gives "(3 " plus
        // the plural label plus ")", and 0 or any negative count falls through to item.date.
        if (item.countChilds == 1) {
            holder.date.setText("(" + item.countChilds + " " + articleLabel + ")");
        } else if (item.countChilds > 1) {
            holder.date.setText("(" + item.countChilds + " " + articlesLabel + ")");
        } else {
            holder.date.setText(item.date);
        }

    }

    public class MagazineViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        public MagazineViewHolder(View v) {
            super(v);
            // Row clicks go through the adapter's createClickListener for this holder.
            v.setOnClickListener(createClickListener(this));
        }
    }
}
