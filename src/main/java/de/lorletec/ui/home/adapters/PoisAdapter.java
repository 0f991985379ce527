/*
 * Lists points of interest as clickable cards with a title and a header image loaded through
 * Glide. The constructor computes one target image size from the screen width and a header height
 * resource. Every holder passes that size to the Poi, which returns the header or thumbnail URL to
 * load.
 */
package de.lorletec.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.gyms.Poi;
import de.sportcenter.R;

public class PoisAdapter extends RecyclerWrapper.RecyclerAdapter<Poi, PoisAdapter.ViewHolder> {
    private RequestManager requestManager;
    private ImageSize imageSize;

    public PoisAdapter(Context context) {
        super(R.layout.view_item_home_screen_pois);

        requestManager = Glide.with(context);
        int headerHeight = SystemUtils.getDimenPixelSize(context.getResources(), R.dimen.home_screen_news_height);
        // Width is the screen width minus 12 * 2 dp converted with the display metrics, truncated
        // to int. For example, if that margin converts to 72.0 on a 1080 px screen, width is 1008.
        int width = (int) (SystemUtils.getContextScreenWidth(context) - SystemUtils.metricsDpToFloat(context.getResources().getDisplayMetrics(), 12 * 2));

        imageSize = new ImageSize(width, headerHeight);
    }

    @Override
    public ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Poi> {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.root)
        CardView root;

        public ViewHolder(View itemView) {
            super(itemView);

            root.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(Poi item) {
            title.setText(item.getTitle());
            requestManager.load(item.getHeaderOrThumbUrl(imageSize)).into(image);
        }
    }
}
