/*
 * Sizes every child's height so that the rows of a non-scrolling grid exactly divide the
 * RecyclerView's padded height, leaving a fixed gap between rows. All three generateLayoutParams
 * paths run through applyAutoHeight. It stores the row count and available height it used in the
 * nested LayoutParams. checkLayoutParams compares those stored values with the current ones and
 * returns false when either changed, which makes RecyclerView ask for freshly generated params.
 * Vertical scrolling and auto-measure are switched off, so the height used here comes from the
 * parent's measure, not from the children.
 */
package de.lorletec.common.views.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager which calculates item height automatically so that all rows fill the available height
 */
public class AutoHeightGridLayoutManager extends GridLayoutManager {

    /**
     * Gap in pixels between neighbouring rows, subtracted (rowSpan - 1) times from the available
     * height.
     */
    private int spacing;

    /**
     * Row count used when positive; zero or negative means the row count is derived from the item
     * count.
     */
    private int fixedRowSpan;

    public AutoHeightGridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, 0);
    }

    public AutoHeightGridLayoutManager(Context context, int spanCount, int spacing) {
        this(context, spanCount, 0, spacing);
    }

    public AutoHeightGridLayoutManager(Context context, int spanCount, int rowSpan, int spacing) {
        super(context, spanCount);
        this.spacing = spacing;
        this.fixedRowSpan = rowSpan;
    }

    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Example without a fixed span: 7 items over 3 spans gives ceil(2.33) = 3 rows.
     */
    private double getRowSpan() {
        if (fixedRowSpan > 0) {
            return fixedRowSpan;
        }

        return Math.ceil((float) getItemCount() / (float) getSpanCount());
    }

    /**
     * Example: available height 1000, spacing 10, 3 rows gives spacingSum 20 and spacelessHeight
     * 980, so each item gets 980 / 3 = 326.67, truncated to 326. The leftover pixels stay unused.
     */
    private RecyclerView.LayoutParams applyAutoHeight(RecyclerView.LayoutParams lp) {
        double rowSpan = getRowSpan();
        // Only the nested LayoutParams can remember the inputs; other param types get the height
        // but will not be detected as stale by checkLayoutParams.
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).rowSpan = rowSpan;
            ((LayoutParams) lp).availableHeight = getAvailableHeight();
        }
        double fullHeight = getAvailableHeight();
        double spacingSum = spacing * (rowSpan - 1);
        double spacelessHeight = fullHeight - spacingSum;
        double viewHeight = Math.round(spacelessHeight) / rowSpan;
        lp.height = (int) viewHeight;
        return lp;
    }

    @Override
    public boolean canScrollVertically() {
        // Rows are sized to fit inside the view, so there is never content to scroll to.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, the manager's own size comes from the measure spec, so
        // getHeight() is known before the children are sized from it.
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        LayoutParams lp;
        // Only the width differs by orientation; the height is overwritten by applyAutoHeight in
        // both branches.
        if (getOrientation() == HORIZONTAL) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        return applyAutoHeight(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyAutoHeight(new LayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        LayoutParams result;
        // The MarginLayoutParams branch keeps the source's margins, which the plain
        // ViewGroup.LayoutParams copy would drop.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            result = new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            result = new LayoutParams(lp);
        }
        return applyAutoHeight(result);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Params computed for a different row count have to be regenerated
        if (lp instanceof LayoutParams) {
            // Params computed for a different row count or available height have to be regenerated.
            if (getRowSpan() != ((LayoutParams) lp).rowSpan
                    || getAvailableHeight() != ((LayoutParams) lp).availableHeight) {
                return false;
            }
        }
        // Params that are not the nested type, or whose cached values still match, fall back to
        // GridLayoutManager's own type check.
        return super.checkLayoutParams(lp);
    }

    /**
     * Carries the row count and available height that its height was computed from; both stay 0
     * until applyAutoHeight fills them.
     */
    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        double rowSpan;
        int availableHeight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
