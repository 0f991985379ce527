/*
 * Draws a bar along the bottom of each visible child whose view tag is Boolean.TRUE, inset
 * horizontally by the bar's own thickness and painted over the children. The thickness is
 * SystemUtils.contextDpToPx(context, 2), computed once in the constructor.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.SystemUtils;

public class TabViewDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint paint;

    public TabViewDividerItemDecoration(Context context, int dividerColor) {
        this.dividerHeight = SystemUtils.contextDpToPx(context, 2);
        this.paint = new Paint();
        paint.setColor(dividerColor);
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Tags must be null or Boolean; a null tag is not drawn, and any other type fails this
            // cast.
            final Boolean selected = (Boolean) child.getTag();
            // Example: child left 0, right 200, bottom 100 with thickness 6 gives a rect from (6,
            // 94) to (194, 100).
            if (Boolean.TRUE.equals(selected)) {
                // left, top, right, bottom
                c.drawRect(child.getLeft() + dividerHeight, child.getBottom() - dividerHeight, child.getRight() - dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
