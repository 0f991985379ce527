/*
 * Bars are the layout's child views, and selection is shown through each child's selected state
 * and alpha. Bars come from the layout XML, or createBars adds them when there are none, either
 * after inflation or on the first setSelectedBarIndex. applySelection runs after every change and
 * dims every bar except the one at selectedIndex.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of rating bars, lowest class first, where one bar is marked as the selected class. Bars
 * given in the layout are used as they are (the selected one is set selected); without them the
 * layout shows six bars of rising height itself.
 */
public class BarProgressLayout extends LinearLayout {

    private static final int BAR_COUNT = 6;
    private static final float UNSELECTED_ALPHA = 0.3f;

    /**
     * -1 means no bar is selected, so until an index is set every bar is dimmed.
     */
    private int selectedIndex = -1;

    public BarProgressLayout(Context context) {
        this(context, null);
    }

    public BarProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only when the XML gave no children, so bars defined in the layout are never replaced.
        if (getChildCount() == 0) {
            createBars();
        }
    }

    private void createBars() {
        // Two density-independent pixels on each side of a bar.
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < BAR_COUNT; i++) {
            View bar = new View(getContext());
            bar.setBackgroundColor(Color.DKGRAY);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(gap, 0, gap, 0);
            addView(bar, lp);
            // the i-th bar is (i + 1) / 6 of the height, standing on the bottom edge
            final float scale = (i + 1) / (float) BAR_COUNT;
            bar.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // The height is only known after layout, so the scale is set in a layout listener.
                // A pivot at the bottom edge keeps a bar standing on the bottom. For example the
                // third bar is scaled to 3/6, half the height.
                v.setPivotY(b - t);
                v.setScaleY(scale);
            });
        }
        applySelection();
    }

    /**
     * Marks the bar at the index; an index outside the bars marks none.
     */
    public void setSelectedBarIndex(int index) {
        // Views created in code get no onFinishInflate call, so the bars are created here on first
        // use.
        if (getChildCount() == 0) {
            createBars();
        }
        selectedIndex = index;
        applySelection();
    }

    public int getSelectedBarIndex() {
        return selectedIndex;
    }

    private void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View bar = getChildAt(i);
            bar.setSelected(i == selectedIndex);
            bar.setAlpha(i == selectedIndex ? 1f : UNSELECTED_ALPHA);
        }
    }
}
