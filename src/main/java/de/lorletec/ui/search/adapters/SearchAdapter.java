/*
 * Shows search results in a RecyclerView, picking the row layout from a numeric view type and
 * loading each result's image through Glide. The constructor injects members and creates the Glide
 * request manager. setViewType then swaps the layout id and records the type, which the ViewHolder
 * reads when it is built and on every bind. applyStreamItem lets callers push an updated stream
 * item into the matching result.
 */
package de.lorletec.ui.search.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.search.SearchResultModel;
import de.sportcenter.R;

import javax.inject.Inject;

public class SearchAdapter extends RecyclerWrapper.RecyclerAdapter<SearchResultModel, SearchAdapter.ViewHolder> {
    @Inject
    GlideUtils glideUtils;

    private RequestManager glide;

    /**
     * Starts with the search card layout. Injection runs here because bindDataAt can use
     * glideUtils.
     */
    public SearchAdapter(Context context) {
        super(R.layout.view_search_item_card);
        AndroidInjectionSupport.injectWithContext(this, context);

        glide = Glide.with(context);
    }

    /**
     * Set by setViewType; it stays 0 with the one-argument constructor, which keeps the default
     * card layout.
     */
    private int viewType;

    public SearchAdapter(Context context, int type) {
        this(context);
        setViewType(type);
    }

    /**
     * Types not listed, such as 0, 5 or 9, leave layoutId unchanged but are still stored in
     * viewType. Types 7 and 8 share the training profile card, yet 8 later skips binding text.
     */
    public void setViewType(int type) {
        viewType = type;
        switch (type) {
            case 1:
            case 2:
                layoutId = R.layout.fragment_magazine_list_item;
                break;
            case 3:
            case 6:
            case 10:
                layoutId = R.layout.view_community_item;
                break;
            case 4:
                layoutId = R.layout.fragment_gyms_locations_list_item;
                break;
            case 7:
            case 8:
                layoutId = R.layout.view_training_profile_item_card;
                break;
            case 11:
                layoutId = R.layout.view_training_together_home;
                break;
        }
    }

    /**
     * Ignores null input or an empty id, and skips results whose source isn't a StreamItem. On a
     * match it copies the detail and comment loaded flags, then replaces the source. It sends no
     * change notification.
     */
    public void applyStreamItem(StreamItem source) {
        if (source == null || Empty.isStringEmpty(source.id)) {
            return;
        }

        String id = source.id;

        // loop through items and check if source has same id -> set source
        for (SearchResultModel model : items) {
            Object o = model.source;
            if (o instanceof StreamItem) {
                StreamItem si = (StreamItem) o;
                if (si.id != null && si.id.equals(id)) {
                    model.isSourceDetailLoaded = source.detailsLoaded;
                    model.isSourceCommentsLoaded = source.commentsLoaded;
                    model.source = source;
                    // Stops at the first match, so later results with the same id keep their old
                    // source.
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Returns one value for every position, so the RecyclerView treats all rows as one kind.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<SearchResultModel> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.date)
        TextView title, date;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            // Location rows (type 4) hide the rating and avatar views; hideView ignores ids the
            // layout lacks.
            if (viewType == 4) {
                hideView(R.id.rate);
                hideView(R.id.avatars_frame);
            }

            // Passes each new holder to the adapter's setClickListener as it is built.
            SearchAdapter.this.setClickListener(this);
        }

        private void hideView(int id) {
            View rate = itemView.findViewById(id);
            if (rate != null) {
                rate.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindDataAt(SearchResultModel data, int position) {
            // Types 3 and 6 load a thumbnail through glideUtils. Type 10 shares their layout but
            // takes the plain Glide load below.
            if (viewType == 6 || viewType == 3) {
                glideUtils.loadThumbnail(glide, data.imgSrc, image);
            } else {
                glide.load(data.imgSrc).into(image);
            }

            // Type 8 shows only the image and leaves title and date as the layout has them.
            if (viewType == 8) {
                return;
            }

            // The title binding is optional, so title is null for layouts without that view.
            if (title != null) {
                title.setText(data.title);
            }
            // Only type 2 sets the date, and date is optional in the binding, so this relies on
            // the magazine layout containing it.
            if (viewType == 2) {
                date.setText(data.date);
            }
        }


    }
}
