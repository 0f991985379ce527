/*
 * Reuses the comment stream adapter to list users' ratings, each row adding a star bar to the
 * normal comment layout. addOrUpdateRating either edits the row already held for a profile or puts
 * a new one at the top. Tapping a row's stars reports the row to the click listener. Each time a
 * row's comments are bound, a refresh task is rescheduled on the given handler.
 */
package de.lorletec.ui.rate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.sportcenter.R;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Adapter to display comments and ratings.
 */
public class RatingsAdapter extends StreamsAdapter {

    /**
     * Optional pair used by onCommentsBound; when refreshHandler is null, no refresh is scheduled.
     */
    private Runnable refreshTask;
    private Handler refreshHandler;

    /**
     * @param currentUserId the current user ID
     */
    public RatingsAdapter(Activity c, Prefs prefs, String currentUserId, OnStreamClick clickListener, Runnable refreshTask,
                          Handler refreshHandler) {
        super(R.layout.activity_gym_details_comment_item, c, prefs, clickListener);
        footerSpaceEnabled = true;
        commentsNested = true;
        this.currentUserId = currentUserId;
        this.refreshTask = refreshTask;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0 and 4 get the rating row layout; every other type falls back to the stream
        // adapter's holders.
        if (viewType == 0 || viewType == 4) {
            return new RatingsViewHolder(parent, layoutId, viewType);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Matches rows by user ID, so a profile that already has a row is updated in place instead of
     * duplicated: the row gets the new body and number and is redrawn alone. Otherwise a new row
     * is inserted at index 0 and the whole list is redrawn, since every position shifts.
     */
    public void addOrUpdateRating(UserProfile p, UserActivity r, PrettyTime timea) {
        if (!Empty.isEmpty(items)) {
            // when we already have a rating for this user - update it:
            for (int i = 0; i < items.size(); i++) {
                StreamItem existing = items.get(i);
                if (p.profileId.equals(existing.userId)) {
                    existing.commentSpanned = existing.comment = r.getBody();
                    existing.rate = r.getBodyNum();
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        StreamItem item = new StreamItem();
        item.fillRating(p, r, timea);
        items.add(0, item);
        notifyDataSetChanged();
    }

    public class RatingsViewHolder extends StreamsViewHolder {

        @BindView(R.id.rating)
        RatingBar rating;
        @BindView(R.id.root0)
        ViewGroup root0;

        @SuppressLint("ClickableViewAccessibility")
        public RatingsViewHolder(ViewGroup parent, int layoutId, int viewType) {
            super(parent, layoutId, true, viewType);
            if (clickListener != null) {
                rating.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Reports the row only on the initial touch, and returns false so the bar
                        // still handles the gesture itself.
                        if (event.getAction() != MotionEvent.ACTION_DOWN) {
                            return false;
                        }

                        clickListener.onItemUpdate(getItemForHolder(RatingsViewHolder.this));
                        return false;
                    }
                });
            }
        }

        @Override
        protected void onCommentsBound() {
            // Removing before posting keeps at most one pending run of refreshTask from this path
            // queued on the handler, however many rows bind their comments.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.post(refreshTask);
            }
        }

        @Override
        public void bindDataAt(StreamItem m, int position) {
            rating.setRating(m.rate);
            if (m.likes > 0) {
                like.setText(likeText + " (" + m.likes + ")");
                like.setTextColor(primaryColor);
            } else {
                like.setText(likeText);
                like.setTextColor(inactiveColor);
            }
            bindText(m);
            bindComments(m);
        }
    }
}
