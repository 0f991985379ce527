// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private boolean mDrawCircles = true;
    private int mCircleColor;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColor = getColor();
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * Ignores index and gives one colour, unlike MPAndroidChart, which picks from a circle colour
     * list.
     */
    @Override
    public int getCircleColor(int index) {
        return mCircleColor;
    }
}
