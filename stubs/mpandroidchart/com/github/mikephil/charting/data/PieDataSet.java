// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * The gap between two slices, in dp.
     */
    public void setSliceSpace(float spaceDp) {
        // Kept in dp and unclamped; MPAndroidChart clamps it to 0–20 and converts it to pixels
        // here.
        mSliceSpace = spaceDp;
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }
}
