// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar (its values stacked, bottom first, in the data set's colours) and lays
 * the highlight colour over a highlighted bar. The x range leaves half a bar at each end, so the
 * outer bars show whole.
 */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled = false;
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(9f * getResources().getDisplayMetrics().density);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(9f * getResources().getDisplayMetrics().density);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * Values are written above the bar (true) or inside each stacked part (false).
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * A tap highlights the whole bar (true) or the tapped part of a stack; this stand-in always
     * lays the highlight over the whole bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float getXChartMin() {
        return super.getXChartMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float getXChartMax() {
        return super.getXChartMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas, float xMin) {
        float half = mData.getBarWidth() / 2f;
        float[] rect = new float[4];
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            mValuePaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    setBarRect(rect, e.getX(), half, base, base + vals[k]);
                    mRenderPaint.setColor(set.getColor(k));
                    canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mRenderPaint);
                    if (set.isDrawValuesEnabled() && !mDrawValueAboveBar) {
                        // The raw float is written with String.valueOf, where MPAndroidChart
                        // formats values with the data set's ValueFormatter, so 5 shows as "5.0"
                        // here.
                        canvas.drawText(String.valueOf(vals[k]), (rect[0] + rect[2]) / 2f,
                                (rect[1] + rect[3] + mValuePaint.getTextSize()) / 2f, mValuePaint);
                    }
                    base += vals[k];
                }
                setBarRect(rect, e.getX(), half, 0f, e.getY());
                if (set.isDrawValuesEnabled() && mDrawValueAboveBar) {
                    canvas.drawText(String.valueOf(e.getY()), (rect[0] + rect[2]) / 2f, rect[1] - 4f, mValuePaint);
                }
                if (isHighlighted(e, d)) {
                    mRenderPaint.setColor(set.getHighLightColor());
                    // A fixed alpha of 120 is used, while the real chart takes the data set's
                    // highlight alpha, so setHighLightAlpha has no effect here.
                    mRenderPaint.setAlpha(120);
                    canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mRenderPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * The pixel rectangle (left, top, right, bottom) of a bar at x from value y0 to y1.
     */
    private void setBarRect(float[] rect, float x, float half, float y0, float y1) {
        rect[0] = x - half;
        rect[1] = Math.max(y0, y1);
        rect[2] = x + half;
        rect[3] = Math.min(y0, y1);
        mLeftAxisTransformer.pointValuesToPixel(rect);
    }

    private boolean isHighlighted(BarEntry e, int dataSetIndex) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) {
                return true;
            }
        }
        return false;
    }
}
