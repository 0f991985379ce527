/*
 * onDraw moves the item by dX/dY through translation. On API 21 and above, the first active draw
 * also saves the view's elevation in its R.id.t tag and raises it to one above the highest
 * sibling. clearView puts the saved elevation back, clears the tag and resets the translation.
 * onSelected and onDrawOver do nothing. The shared INSTANCE has no fields; all per-view state
 * lives in the view's tag.
 */
package de.lorletec.common.views.recyclerView;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.R;

/**
 * Raises the active item above its siblings by elevation while it is being dragged or swiped
 * and restores the original elevation when the view is cleared.
 */

class ItemTouchUIUtilImpl implements ItemTouchUIUtil {
    static final ItemTouchUIUtil INSTANCE = new ItemTouchUIUtilImpl();

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Elevation is only applied from API 21 on; on lower levels only the translation is set.
        if (Build.VERSION.SDK_INT >= 21) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.t);
                // A present tag means the view is already raised; saving again would replace the
                // original elevation with the raised value.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // Example: siblings at elevation 2 and 4 raise the dragged view to 5.
                    float newElevation = 1f + getMaxChildElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.t, originalElevation);
                }
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Skips the dragged view itself and returns 0 when there are no other children.
     */
    private static float getMaxChildElevation(RecyclerView recyclerView, View view) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == view) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView,
                           View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void clearView(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(R.id.t);
            // The tag holds the boxed float saved in onDraw; if none was saved, the elevation is
            // left as it is.
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.t, null);
        }
        // Runs on every API level, matching the translation set in onDraw.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
