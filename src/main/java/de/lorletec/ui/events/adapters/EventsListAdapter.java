/*
 * Shows event news items in a recycler list. The constructor injects Configuration, prepares
 * filled and outline drawables for like and rate, and takes a Glide request manager.
 * bindViewHolder then fills each row with the image, title and date, the like and rate icons
 * chosen by the item's flags, the average rate and the like count. Taps on the whole row go
 * through the base adapter's click listener; taps on the go button reach onGoClick.
 */
package de.lorletec.ui.events.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.Locale;

import javax.inject.Inject;

public class EventsListAdapter extends RecyclerWrapper.RecyclerAdapter<NewsSimple, EventsListAdapter.EventsViewHolder> {
    @Inject
    Configuration configuration;
    private RequestManager glide;
    private Drawable likeOutlineIcon;
    private Drawable likeIcon;
    private Drawable rateOutlineIcon;
    private Drawable rateIcon;

    public EventsListAdapter(Context context) {
        super(R.layout.fragment_events_list_item);
        // Must come first: the next lines read configuration, which only the injector sets.
        AndroidInjectionSupport.injectWithContext(this, context);
        likeOutlineIcon = AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite_outline);
        // In debug mode the filled like icon takes the configured secondary color; otherwise it is
        // tinted with the primary color.
        if (configuration.isDebugEnabled()) {
            likeIcon = TintUtils.tintDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite), configuration.secondaryColor);
        } else {
            likeIcon = TintUtils.loadTintedDrawable(R.drawable.ic_action_favorite, R.color.primary, context);
        }

        rateOutlineIcon = AppCompatResources.getDrawable(context, R.drawable.ic_toggle_star_outline);
        rateIcon = TintUtils.loadTintedDrawable(R.drawable.ic_toggle_star, R.color.primary_yellow, context);

        // One Glide request manager, tied to the constructor's context, serves every row.
        glide = Glide.with(context);
    }

    @Override
    public long getItemId(int position) {
        // Item id is the hash of the news id string, so equal ids give the same item id.
        return items.get(position).id.hashCode();
    }

    @Override
    public EventsViewHolder createViewHolder(View view, int i) {
        return new EventsViewHolder(view);
    }

    @Override
    public void bindViewHolder(EventsViewHolder EventsViewHolder, int i, NewsSimple newsSimple) {
        // Glide replaces any earlier request on a recycled image view.
        glide.load(newsSimple.imageHeader).into(EventsViewHolder.image);
        EventsViewHolder.title.setText(newsSimple.title);
        EventsViewHolder.date.setText(newsSimple.date);

        EventsViewHolder.likeIcon.setImageDrawable(newsSimple.isLiked ? likeIcon : likeOutlineIcon);
        EventsViewHolder.rateIcon.setImageDrawable(newsSimple.isRated ? rateIcon : rateOutlineIcon);

        // One decimal in the default locale: 4.0 shows as "4.0", or "4,0" where a comma is the
        // decimal separator.
        EventsViewHolder.rate.setText(String.format(Locale.getDefault(), "%.1f", newsSimple.avgRate));
        EventsViewHolder.like.setText(String.valueOf(newsSimple.likeCount));
    }

    public class EventsViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.rate_icon)
        ImageView rateIcon;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.like_icon)
        ImageView likeIcon;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.go)
        AppCompatButton go;

        public EventsViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(createClickListener(this));

            // Debug mode recolors the go button's background with the secondary color.
            if (configuration.isDebugEnabled()) {
                TintUtils.setViewBackgroundColor(configuration.secondaryColor, go);
            }
        }

        @OnClick(R.id.go)
        void onGoClick(View v) {
            // Ignore the tap when the row has no position or no listener is set.
            int position = getAdapterPosition();
            if (position < 0 || onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(items.get(position), position, v, null);
        }

    }
}
