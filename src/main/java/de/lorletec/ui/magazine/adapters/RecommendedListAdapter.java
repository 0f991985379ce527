/*
 * Shows News items in activity_gym_details_news_item rows, where each ViewHolder binds its own
 * item in bindData. The image is the header or thumb media resolved at one size computed per
 * adapter, and the date is formatted with the PrettyTime instance passed in, so all rows share it.
 */
package de.lorletec.ui.magazine.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.news.News;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class RecommendedListAdapter extends RecyclerWrapper.RecyclerAdapter<News, RecommendedListAdapter.ViewHolder> {
    private RequestManager glide;
    private PrettyTime prettyTime;
    private ImageSize imageSize;

    public RecommendedListAdapter(Context context, List<News> items, PrettyTime prettyTime) {
        super(R.layout.activity_gym_details_news_item);
        this.items = items;
        this.prettyTime = prettyTime;
        // Width 0 and a height taken in pixels from detail_page_news_height; computed once, not
        // per row.
        this.imageSize = new ImageSize(0, SystemUtils.getDimenPixelSize(context.getResources(), R.dimen.detail_page_news_height));
        this.glide = Glide.with(context);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<News> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        @Keep
        public ViewHolder(View v) {
            super(v);
            v.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(News data) {
            // getMedia() is dereferenced without a check, so every item needs non-null media.
            glide.load(MediaUtils.getMediaImageUrlForSize(data.getMedia().getHeaderOrThumbMedia(), imageSize)).into(image);
            title.setText(data.getTitle());
            date.setText(DateUtils.formatNewsDate(data, prettyTime, false, DateUtils.longDateFormat));
        }
    }
}
