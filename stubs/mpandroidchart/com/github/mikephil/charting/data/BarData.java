// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    /**
     * Width of a bar in x units (1 is the distance between two neighbouring x values).
     */
    private final float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * Fixed at 0.85; MPAndroidChart lets setBarWidth change it.
     */
    public float getBarWidth() {
        return mBarWidth;
    }
}
