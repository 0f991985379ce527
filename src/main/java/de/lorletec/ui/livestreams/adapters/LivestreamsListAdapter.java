/*
 * Feeds a RecyclerView with two kinds of Livestream rows: category rows (view type 1), which open
 * their children in place, and stream rows showing title, description, thumbnail, date and watched
 * state. setItems keeps a copy of the full list in allLivestreams, because opening a category
 * replaces items with that category's childs. User actions go out through LivestreamClicks after
 * transactionActive is set and the control is disabled; the results come back through setFavorite,
 * setWatched or syncWatched, which clear the flag and refresh the row. setCompanyFitnessMode must
 * run before holders are created, since the stream holder constructor reads layoutId and
 * companyFitness.
 */
package de.lorletec.ui.livestreams.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the livestreams list
 */
public class LivestreamsListAdapter extends RecyclerWrapper.RecyclerAdapter<Livestream, RecyclerWrapper.RecyclerViewHolderBindable<Livestream>> {

    /**
     * Size passed to Livestream.getThumb to choose a thumbnail for stream rows: screen width by a
     * dimension height.
     */
    private ImageSize imageSize;
    public boolean companyFitness;
    private RequestManager glide;
    private Configuration configuration;

    /**
     * Copy of the list given to setItems. It keeps the top-level entries reachable for setFavorite
     * after items has been swapped for a category's children.
     */
    private List<Livestream> allLivestreams;
    /**
     * Category whose childs were last placed into items by a tap on its image.
     */
    private Livestream currentCategory;

    /**
     * Tinted star drawables are loaded lazily by the first category row that needs them and then
     * shared by all category rows.
     */
    private Drawable outlineDrawable;
    private Drawable favoriteDrawable;

    /**
     * When false, the watched checkbox area is hidden on every stream row.
     */
    public boolean watchedEnabled;
    /**
     * These are taken from the first bound button's background and tinted once; later buttons get
     * the same cached instance set as their background.
     */
    private StateListDrawable joinBackground;
    private StateListDrawable previewBackground;

    public LivestreamsListAdapter(Resources resources,
                                  Context context,
                                  Configuration configuration,
                                  LivestreamClicks click) {
        super(R.layout.activity_livestreams_list_item);
        int w = SystemUtils.getResourcesScreenWidth(resources);
        int h = SystemUtils.getDimenPixelSize(resources, R.dimen.flexible_space_image_height);
        this.imageSize = new ImageSize(w, h);
        this.configuration = configuration;
        // The callback field is declared further down; it may stay null, and every handler checks
        // for that.
        this.clicks = click;
        this.glide = Glide.with(context);
        // The watched control is shown by default.
        watchedEnabled = true;
    }

    @Override
    public void setItems(List<Livestream> itemz) {
        // Null or empty input still leaves a non-null, empty allLivestreams.
        if (Empty.isEmpty(itemz)) {
            allLivestreams = new ArrayList<>();
        } else {
            allLivestreams = new ArrayList<>(itemz);
        }
        super.setItems(itemz);
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolderBindable<Livestream> onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is a category, see getItemViewType
        if (viewType == 1) {
            return new CategoriesViewHolder(parent, R.layout.livestream_category_list_item);
        }

        return new LivestreamsListViewHolder(parent);
    }

    /**
     * Changes layoutId, which is only read when a stream holder is constructed, so rows that
     * already exist keep their old layout.
     */
    public void setCompanyFitnessMode(Resources res, LivestreamClicks clicks) {
        this.layoutId = R.layout.view_livestreams_company_fitness_list_item;
        // adjust image size
        int h = SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_news_height);
        // Keeps the screen width from the constructor and only replaces the height.
        this.imageSize = new ImageSize(imageSize.width, h);

        this.companyFitness = true;
        this.clicks = clicks;
    }

    /**
     * Searches the shown items first. The first match whose favorite differs, or that has a
     * pending transaction, is updated, its row is refreshed, and the method returns. Otherwise it
     * falls back to the top-level allLivestreams, which updates the model without a refresh. That
     * fallback is how a category gets updated after its children replaced items. A null id throws
     * once either list is non-empty.
     */
    public void setFavorite(String id, boolean isFavorite) {
        if (!Empty.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                Livestream l = items.get(i);
                if (id.equals(l._id) && (l.isFavorite != isFavorite || l.transactionActive)) {
                    l.isFavorite = isFavorite;
                    l.transactionActive = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        if (Empty.isEmpty(allLivestreams)) {
            return;
        }

        // Only top-level entries are searched; the children of categories are not.
        for (Livestream l : allLivestreams) {
            if (id.equals(l._id)) {
                l.isFavorite = isFavorite;
                l.transactionActive = false;
                return;
            }
        }
    }


    /**
     * Only the shown items are searched. The method stops at the first matching id and refreshes
     * the row only when the state changed or a transaction was pending. Entries that are not
     * currently shown are left untouched.
     */
    public void setWatched(String id, boolean watched) {
        if (Empty.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Livestream l = items.get(i);
            if (id.equals(l._id)) {
                if (l.isWatched != watched || l.transactionActive) {
                    l.isWatched = watched;
                    l.transactionActive = false;
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * @param ls List with watched livestreams
     */
    public void syncWatched(ArrayList<Livestream> ls) {
        if (Empty.isEmpty(ls)) {
            return;
        }

        // Each entry goes through setWatched, so every changed, shown row gets its own
        // notifyItemChanged, and ids that are not shown are ignored.
        for (Livestream l : ls) {
            setWatched(l._id, l.isWatched);
        }
    }

    private LivestreamsListAdapter.LivestreamClicks clicks;

    /**
     * For watched and favorite changes, the adapter has already set transactionActive before
     * calling. For join and preview, it has already made the tapped button unclickable.
     */
    public interface LivestreamClicks {
        void onJoin(Livestream model, int position, View view);

        void onPreview(Livestream model, int position, View view);

        void onWatchedChanged(Livestream livestream, boolean watched);

        void onFavoriteChanged(Livestream livestream, boolean isFavorite);

        void onCategoryOpened();
    }

    @Override
    public int getItemViewType(int position) {
        // Category rows return 1, which onCreateViewHolder turns into a CategoriesViewHolder.
        // getItemAt must yield a non-null item for every position.
        Livestream l = getItemAt(position);
        return l.isCategory ? 1 : 0;
    }

    /**
     * An inner class, so it reads the adapter's current layoutId, companyFitness, glide,
     * configuration and clicks.
     */
    public class LivestreamsListViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Livestream> implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.watched_parent)
        View watched_parent;

        @BindView(R.id.watched)
        CheckBox watched;

        @Nullable
        @BindView(R.id.join)
        Button join;

        @Nullable
        @BindView(R.id.preview)
        Button preview;

        @Nullable
        @BindView(R.id.play)
        ImageView play;

        @Keep
        public LivestreamsListViewHolder(ViewGroup parent) {
            // layoutId is read at this moment, which is why changing the mode affects only holders
            // created later.
            super(parent, layoutId, true);
            // if company fitness is activated, don't use the image view since the whole view is one BIG button
            if (companyFitness) {
                setClickListener(this);
            } else {
                image.setOnClickListener(createClickListener(this));
            }
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void bindData(Livestream item) {
            title.setText(item.title);

            // The watched control appears only for on-demand items while watchedEnabled is true.
            if (watchedEnabled && item.on_demand) {
                watched_parent.setVisibility(View.VISIBLE);
                // The listener is removed before setChecked, so restoring the model's state on a
                // recycled row does not fire onCheckedChanged and report a change the user never
                // made.
                watched.setOnCheckedChangeListener(null);
                watched.setChecked(item.isWatched);
                watched.setOnCheckedChangeListener(this);
                // A row whose transaction is still pending is not made clickable, so a second
                // toggle cannot be sent before setWatched confirms.
                if (!item.transactionActive) {
                    watched.setClickable(true);
                }
            } else {
                watched_parent.setVisibility(View.GONE);
            }

            if (Empty.isEmpty(item.desc_short)) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(item.desc_short);
            }
            glide.load(item.getThumb(imageSize)).into(image);

            // In company mode, only the date and the play icon are set, and the method returns
            // before the nullable join and preview buttons are touched. play is dereferenced here,
            // so the company layout must contain it.
            if (companyFitness) {
                date.setText(DateUtils.numericDateTimeFormat.format(item.livestream_date));
                // make play button clickable in case the video is a vod or running
                if (item.on_demand || item.isStreamInProgress()) {
                    play.setVisibility(View.VISIBLE);
                    itemView.setClickable(true);
                } else {
                    play.setVisibility(View.GONE);
                    itemView.setClickable(false);
                }
                return;
            }

            // The three states are: on demand (date plus formatted duration, image clickable, no
            // buttons); finished (date only, nothing clickable); and otherwise upcoming or running
            // (buttons shown and re-enabled after an earlier tap disabled them).
            if (item.on_demand) {
                join.setVisibility(View.GONE);
                preview.setVisibility(View.GONE);
                image.setClickable(true);
                date.setText(DateUtils.numericDateTimeFormat.format(item.livestream_date)
                        + " (" + de.lorletec.common.utils.DateUtils.formatDurationSeconds(item.on_demand_video.duration) + ")");
            } else if (item.isStreamDone()) {
                join.setVisibility(View.GONE);
                preview.setVisibility(View.GONE);
                date.setText(DateUtils.numericDateTimeFormat.format(item.livestream_date));
                image.setClickable(false);
            } else {
                image.setClickable(false);
                join.setClickable(true);
                preview.setClickable(true);
                date.setText(DateUtils.numericDateTimeFormat.format(item.livestream_date));

                // companyFitness is always false here because of the early return above, so only
                // the debug configuration decides whether buttons get the secondary tint and the
                // button text color.
                if (!companyFitness && configuration.isDebugEnabled()) {
                    if (joinBackground == null) {
                        joinBackground = (StateListDrawable) join.getBackground();
                        TintUtils.tintStateListDrawable(joinBackground, configuration.secondaryColor);
                    } else {
                        join.setBackground(joinBackground);
                    }

                    if (previewBackground == null) {
                        previewBackground = (StateListDrawable) preview.getBackground();
                        TintUtils.tintStateListDrawable(previewBackground, configuration.secondaryColor);
                    } else {
                        preview.setBackground(previewBackground);
                    }

                    join.setTextColor(configuration.buttonTextColor);
                    preview.setTextColor(configuration.buttonTextColor);
                }
                join.setVisibility(View.VISIBLE);
                preview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean watched) {
            // The handler leaves things unchanged when there is no callback or the holder no
            // longer resolves to an item.
            if (clicks == null) {
                return;
            }
            Livestream livestream = getItemForHolder(this);
            if (livestream == null) {
                return;
            }
            // Marking the item pending and disabling the checkbox blocks further toggles. bindData
            // re-enables it only after setWatched clears the flag and the row rebinds.
            livestream.transactionActive = true;
            buttonView.setClickable(false);
            clicks.onWatchedChanged(livestream, watched);
        }

        @Optional
        @OnClick(R.id.join)
        void onJoinClick(View v) {
            if (clicks == null) {
                return;
            }
            // Taps are ignored when the adapter is empty or the position is stale. A stale
            // position is -1, or past the end after items were swapped.
            if (getItemCount() <= 0) {
                return;
            }
            int index = getAdapterPosition();
            if (index < 0 || index > items.size() - 1) {
                return;
            }
            // The button stays unclickable until the row is rebound, where upcoming streams set it
            // clickable again.
            v.setClickable(false);
            clicks.onJoin(items.get(index), index, v);
        }

        @Optional
        @OnClick(R.id.preview)
        void onPreviewClick(View v) {
            if (clicks == null) {
                return;
            }
            // The same guards as onJoinClick apply.
            if (getItemCount() <= 0) {
                return;
            }
            int index = getAdapterPosition();
            if (index < 0 || index > items.size() - 1) {
                return;
            }

            v.setClickable(false);
            clicks.onPreview(items.get(index), index, v);
        }
    }

    /**
     * Shows a category's thumbnail, title and favorite star. Tapping the image opens the category;
     * tapping the star toggles its favorite state.
     */
    public class CategoriesViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Livestream> {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.favorite)
        ImageView favorite;

        @BindView(R.id.title)
        TextView title;

        public CategoriesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored if the holder no longer maps to an item or the item is
                    // not a category.
                    currentCategory = getItemForHolder(CategoriesViewHolder.this);
                    if (currentCategory == null || !currentCategory.isCategory) {
                        return;
                    }
                    // items is swapped for the children and the whole list is redrawn;
                    // allLivestreams still holds the top-level list.
                    items = currentCategory.childs;
                    notifyDataSetChanged();
                    if (clicks != null) {
                        clicks.onCategoryOpened();
                    }
                }
            });

        }

        private void updateFavorite(Livestream item) {
            // The star is disabled while a favorite change is pending, and it shows filled or
            // outline according to the current model value.
            favorite.setEnabled(!item.transactionActive);
            favorite.setImageDrawable(item.isFavorite ? getFavoriteDrawable(itemView) : getOutlineDrawable(itemView));
        }

        private Drawable getFavoriteDrawable(View view) {
            if (favoriteDrawable == null) {
                favoriteDrawable = TintUtils.loadTintedDrawable(R.drawable.ic_star_vector, R.color.white, view.getContext());
            }
            return favoriteDrawable;
        }

        private Drawable getOutlineDrawable(View view) {
            if (outlineDrawable == null) {
                outlineDrawable = TintUtils.loadTintedDrawable(R.drawable.ic_star_outline_vector, R.color.white, view.getContext());
            }
            return outlineDrawable;
        }

        @Override
        public void bindData(Livestream item) {
            // The category image is loaded from thumbUrl as-is, not sized through imageSize like
            // stream rows.
            glide.load(item.thumbUrl).into(image);
            title.setText(item.title);
            updateFavorite(item);
        }

        @OnClick(R.id.favorite)
        void onFavoriteClick() {
            if (clicks == null) {
                return;
            }
            Livestream livestream = getItemForHolder(this);
            if (livestream == null) {
                return;
            }
            // isFavorite is not changed here. The star redraws at once as disabled and keeps its
            // old look until setFavorite confirms the new value.
            livestream.transactionActive = true;
            clicks.onFavoriteChanged(livestream, !livestream.isFavorite);
            updateFavorite(livestream);
        }
    }
}
