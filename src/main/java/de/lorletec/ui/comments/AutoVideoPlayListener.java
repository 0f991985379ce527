/*
 * Watches a stream list's scrolling and measures, for each visible StreamsViewHolder, what
 * percentage of its height is on screen. Every scroll step stops a playing video whose row is
 * under 50 percent visible. Only when scrolling comes to rest does the most visible row that can
 * show video, at 50 percent or more, start playing. Auto play, pause and selection mode can all
 * block the start, but they never block the stop.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plays the video of the stream row that is most visible once the list stops scrolling, and stops
 * a playing video whose row has scrolled mostly out of view.
 */
public class AutoVideoPlayListener extends RecyclerView.OnScrollListener {

    private final Activity activity;
    private final LinearLayoutManager layoutManager;
    /** Lists in selection mode never start a video by themselves. */
    private final boolean selectable;
    /** The first row is a header without video. */
    private final boolean hasHeader;
    /**
     * Together with paused, this decides only whether a video may start. Stopping videos that
     * scroll away always happens.
     */
    private boolean autoPlay;
    private boolean paused;
    /**
     * One Rect reused for every measurement, so a scroll step allocates nothing. This works only
     * because all calls run on the same thread.
     */
    private final Rect visible = new Rect();

    public AutoVideoPlayListener(Activity activity, LinearLayoutManager layoutManager, boolean selectable,
                                 boolean hasHeader, boolean autoPlay) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.selectable = selectable;
        this.hasHeader = hasHeader;
        this.autoPlay = autoPlay;
    }

    /**
     * Switching auto play on or off also ends any earlier pause.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.paused = false;
    }

    /**
     * Allows playing again after {@link #pause()}.
     */
    public void prepare() {
        paused = false;
    }

    /**
     * No video starts until {@link #prepare()}.
     */
    public void pause() {
        paused = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Starting is tied to the idle state so that videos do not start and stop over and over
        // during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            update(recyclerView, true);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Passes settled as false, so this path can stop videos but never start one.
        update(recyclerView, false);
    }

    private void update(RecyclerView recyclerView, boolean settled) {
        // Does nothing while the activity is finishing, so no video gets toggled during teardown.
        if (layoutManager == null || activity == null || activity.isFinishing()) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // Skips the header row at position 0. If only the header is visible, last is 0 and the
        // loop does not run.
        if (hasHeader && first == 0) {
            first = 1;
        }
        StreamsAdapter.StreamsViewHolder best = null;
        int bestVisible = 0;
        // Rows whose holder is not attached, or is not a stream row, are skipped. Equal
        // percentages keep the earlier row, because the comparison is strict.
        for (int position = first; position <= last; position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (!(holder instanceof StreamsAdapter.StreamsViewHolder)) {
                continue;
            }
            StreamsAdapter.StreamsViewHolder streamHolder = (StreamsAdapter.StreamsViewHolder) holder;
            int percent = visiblePercent(holder);
            // For example, a row 400 px high with 180 px on screen gives 45 percent, so a playing
            // video in that row is stopped.
            if (streamHolder.playing && percent < 50) {
                streamHolder.toggleVideo(false, false);
            }
            // A row counts as a candidate only when it has an item and allows video. Being the
            // best row does not start anything on its own, because the 50 percent threshold is
            // checked below.
            if (percent > bestVisible && streamHolder.item != null && streamHolder.allowsVideo()) {
                best = streamHolder;
                bestVisible = percent;
            }
        }
        if (settled && autoPlay && !paused && !selectable && best != null && bestVisible >= 50) {
            best.toggleVideo(true, false);
        }
    }

    /**
     * Uses integer division, so the result is rounded down. For example, 199 visible px of 400
     * gives 49, just under the play threshold. It returns 0 when the row has no height yet or is
     * fully off screen.
     */
    private int visiblePercent(RecyclerView.ViewHolder holder) {
        int height = holder.itemView.getHeight();
        if (height <= 0 || !holder.itemView.getLocalVisibleRect(visible)) {
            return 0;
        }
        return visible.height() * 100 / height;
    }
}
