/*
 * Drives a pager of rating tabs. The constructor builds one simple tab, plus a detail tab when the
 * user has already rated, and the public fields mirror the current rating and activity values.
 * updateRating and updateActivity compare incoming values with those fields and rebind a tab
 * through bindData only when something differs, while new view holders bind their tab from the
 * same fields. Position, view type and item id are the same index, so item 0 is the simple tab and
 * item 1, when present, the detail tab.
 */
package de.lorletec.ui.gyms.tabs;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.sportcenter.R;

import java.util.ArrayList;

public class RatingsTabsAdapter extends RecyclerWrapper.RecyclerAdapter<TabItem, RatingsTabsAdapter.ViewHolder>
        implements TabLayoutMediator.TabConfigurationStrategy {

    /**
     * These fields hold the last values pushed to the tabs; holders created or rebound later read
     * them, so they must be updated before any rebind.
     */
    public RatingDetailed ratingDetailed;
    public boolean hasDetailTab;
    public RatingActivityDetailed bodyNumDetailed;
    public CharSequence ratingText;
    public float rating;
    public String bodyText;
    public float bodyNum;
    public RatingsTabCallbacks callbacks;

    public RatingsTabsAdapter(boolean hasUserRated, Configuration configuration, RatingsTabCallbacks cb) {
        super(-1);
        setHasStableIds(true);
        callbacks = cb;
        // Fixes the tab count for the adapter's lifetime; getDetailedBodyNum, updateRating and
        // updateActivity check this flag before touching items.get(1).
        hasDetailTab = hasUserRated;
        if (hasDetailTab) {
            items = new ArrayList<>(2);
            items.add(new RatingTabSimple(cb, configuration));
            items.add(new RatingTabDetail(cb, configuration));
        } else {
            items = new ArrayList<>(1);
            items.add(new RatingTabSimple(cb, configuration));
        }
    }

    public RatingActivityDetailed getDetailedBodyNum() {
        if (!hasDetailTab) {
            return null;
        }
        // Index 1 exists only when hasDetailTab is set, so the guard above keeps this lookup and
        // cast in range.
        return ((RatingTabDetail) items.get(1)).getDetailedRating();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position (see getItemViewType), so 0 selects the simple layout and
        // any other value the detail layout.
        if (viewType == 0) {
            return new ViewHolder(parent, viewType, R.layout.activity_gym_details_rating_simple);
        }
        return new ViewHolder(parent, viewType, R.layout.activity_gym_details_rating_details);
    }

    public void setActivity(UserActivity referringActivity) {
        bodyNumDetailed = referringActivity.bodyNumDetailed;
        bodyText = referringActivity.getBody();
        bodyNum = referringActivity.getBodyNum();
        // let every tab know about the new activity
        for (TabItem item : items) {
            ((RatingTab) item).bindActivity(referringActivity);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((TabItem) getItemAt(position)).titleRes);
    }

    public void notifyTabSelected(int position) {
        // Each item is cast to RatingsTabCallbacks, so every tab placed in items must implement it
        // or this throws ClassCastException.
        for (TabItem item : items) {
            ((RatingsTabCallbacks) item).onReviewSubmit(position, "");
        }
    }

    public void updateRating(RatingDetailed ratingDetailed, CharSequence ratingReview, float rating) {
        // Exact float comparison: on a fresh adapter rating is 0f, so updateRating(d, text, 0f)
        // leaves the simple tab alone and also drops the new review text, which is only stored
        // when the rating changes.
        if (rating != this.rating) {
            // set rating if changed
            ratingText = ratingReview;
            this.rating = rating;
            // This runs before this.ratingDetailed is replaced below, so the simple tab receives
            // the previously stored detailed rating.
            items.get(0).bindData(this.ratingDetailed, bodyNumDetailed, ratingText, this.rating, bodyText, bodyNum);
        }

        if (!hasDetailTab) {
            return;
        }
        // detailed rating will only notify if changed
        if (ratingDetailed != null && !ratingDetailed.equals(this.ratingDetailed)) {
            this.ratingDetailed = ratingDetailed;
            items.get(1).bindData(this.ratingDetailed, bodyNumDetailed, this.ratingText, this.rating, bodyText, bodyNum);
        }
    }

    @Override
    public long getItemId(int position) {
        // Each position maps to a fixed tab, so the index serves as the stable id promised by
        // setHasStableIds(true).
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void updateActivity(UserActivity activity) {
        // A null activity skips both updates; otherwise the simple tab is rebound when either the
        // numeric value or the body text differs from the stored pair.
        if (activity != null && (activity.getBodyNum() != bodyNum || !Compare.equalsOrBothEmpty(activity.getBody(), bodyText))) {
            bodyText = activity.getBody();
            bodyNum = activity.getBodyNum();
            items.get(0).bindData(ratingDetailed, bodyNumDetailed, ratingText, rating, bodyText, bodyNum);
        }

        if (!hasDetailTab) {
            return;
        }
        // detailed rating will only notify if changed
        if (activity != null && activity.bodyNumDetailed != null && !activity.bodyNumDetailed.equals(bodyNumDetailed)) {
            bodyNumDetailed = activity.bodyNumDetailed;
            items.get(1).bindData(ratingDetailed, bodyNumDetailed, ratingText, rating, bodyText, bodyNum);
        }
    }

    public void release() {
        if (Empty.isEmptyList(items)) {
            return;
        }
        for (TabItem item : items) {
            item.release();
        }
    }

    public float getRatingValue() {
        // Delegates to the simple tab at index 0 instead of returning the rating field above.
        return ((RatingTabSimple) items.get(0)).getRatingValue();
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<TabItem> {

        public ViewHolder(ViewGroup parent, int viewType, int layoutId) {
            super(parent, layoutId, false);
            // Binds the tab whose index equals viewType to the newly inflated itemView using the
            // adapter's current fields; bindDataAt later rebinds only that tab's data.
            items.get(viewType).bindView(itemView, ratingDetailed, bodyNumDetailed, ratingText, rating, bodyText, bodyNum);

            // get height and update callbacks
            if (viewType == 0) {
                // One-shot: the listener removes itself on the first layout pass and reports the
                // simple tab's height, e.g. top 0 and bottom 480 gives onRatingChanged(480);
                // callbacks is read at that moment, so clearing it beforehand suppresses the
                // report.
                itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        itemView.removeOnLayoutChangeListener(this);
                        RatingsTabCallbacks c = callbacks;
                        if (c != null) {
                            c.onRatingChanged(bottom - top);
                        }
                    }
                });
            }
        }

        @Override
        public void bindDataAt(TabItem item, int pos) {
            item.bindData(ratingDetailed, bodyNumDetailed, ratingText, rating, bodyText, bodyNum);
        }
    }
}
