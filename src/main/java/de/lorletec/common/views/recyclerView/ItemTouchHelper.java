/*
 * Adapts the androidx ItemTouchHelper so that only ItemTouchView rows can be swiped, rows are
 * never reordered, and only their swipe view moves. The drawn offset is clamped to the swipe
 * fraction of the list width, which is also the swipe threshold, so a completed swipe leaves the
 * row at that offset. onSwiped remembers the row, and clearSwipedItem later asks the adapter to
 * rebind it.
 */
package de.lorletec.common.views.recyclerView;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe handling for list rows. Rows that implement ItemTouchView move only their swipe view, and
 * at most by the given fraction of the row width; a swipe past that point reports onSwiped and
 * leaves the row swiped (e.g. showing the options under it) until clearSwipedItem puts it back.
 */
public class ItemTouchHelper {

    /**
     * Directions are the ones of androidx' ItemTouchHelper, e.g. 4 for a swipe to the left.
     */
    public static class SimpleCallback {
        /**
         * Passed to makeMovementFlags for every ItemTouchView row.
         */
        final int dragDirs;
        final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public void onSwiped(ItemTouchView view, int dir) {
        }
    }

    private final float swipeFraction;
    private final androidx.recyclerview.widget.ItemTouchHelper helper;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder swiped;

    public ItemTouchHelper(float swipeFraction, SimpleCallback callback) {
        this.swipeFraction = swipeFraction;
        this.helper = new androidx.recyclerview.widget.ItemTouchHelper(new androidx.recyclerview.widget.ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                // Rows that are not ItemTouchView get no flags and cannot be moved, which also
                // makes the cast in onSwiped hold.
                return holder instanceof ItemTouchView ? makeMovementFlags(callback.dragDirs, callback.swipeDirs) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder target) {
                // Moves are never accepted, so the rows keep their order.
                return false;
            }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder holder) {
                return ItemTouchHelper.this.swipeFraction;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                swiped = holder;
                callback.onSwiped((ItemTouchView) holder, direction);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                float max = rv.getWidth() * ItemTouchHelper.this.swipeFraction;
                // A list 1000 px wide with fraction 0.3 allows at most 300 px, so a dX of -450 is
                // drawn as -300.
                float clamped = Math.max(-max, Math.min(max, dX));
                ItemTouchUIUtilImpl.INSTANCE.onDraw(c, rv, swipeView(holder), clamped, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                // Resets the same view that onChildDraw moved.
                ItemTouchUIUtilImpl.INSTANCE.clearView(swipeView(holder));
            }
        });
    }

    private static View swipeView(RecyclerView.ViewHolder holder) {
        View v = holder instanceof ItemTouchView ? ((ItemTouchView) holder).getSwipeView() : null;
        // Falls back to the whole row when the holder is not an ItemTouchView or has no swipe
        // view.
        return v != null ? v : holder.itemView;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        helper.attachToRecyclerView(recyclerView);
    }

    /**
     * Moves the last swiped row back into place.
     */
    public void clearSwipedItem() {
        RecyclerView.ViewHolder holder = swiped;
        // Cleared before the checks, so each swipe is put back at most once.
        swiped = null;
        if (holder == null || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is no longer in the adapter, so there is nothing to rebind.
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }
}
