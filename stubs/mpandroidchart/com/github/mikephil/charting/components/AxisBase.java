// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its grid line colour, an optional fixed lower bound and its labels.
 */
public abstract class AxisBase extends ComponentBase {

    protected int mGridColor = Color.GRAY;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() {
    };

    /**
     * The values at which labels are drawn, filled by the axis renderer.
     */
    public float[] mEntries = new float[]{};
    public int mEntryCount;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * With force, exactly count labels are spread evenly from the lowest to the highest value.
     */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, unlike MPAndroidChart, which clamps it to between 2 and
        // 25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /**
     * A null set through setValueFormatter is returned as null here; MPAndroidChart falls back to
     * its default axis formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }
}
