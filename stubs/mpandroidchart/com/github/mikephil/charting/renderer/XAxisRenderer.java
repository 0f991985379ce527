// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Works out where the x axis labels go and draws them beside the data area.
 */
public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixels between the data area and the labels.
     */
    protected final float mLabelOffset;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        float density = Resources.getSystem().getDisplayMetrics().density;
        mAxisLabelPaint.setColor(Color.BLACK);
        mAxisLabelPaint.setTextSize(10f * density);
        mLabelOffset = 4f * density;
    }

    /**
     * Fills the axis' label positions for the x range [min, max]: the forced label count spread
     * evenly over the range, else round steps of about range / label count. Then sizes the labels.
     */
    public void computeAxis(float min, float max) {
        int count = mXAxis.getLabelCount();
        float range = max - min;
        float[] entries;
        // A zero label count or empty range still gives one label at min here, where
        // MPAndroidChart leaves the axis with no labels.
        if (count <= 0 || range <= 0) {
            entries = new float[]{min};
        } else if (mXAxis.isForceLabelsEnabled()) {
            entries = new float[count];
            float step = count > 1 ? range / (count - 1) : 0f;
            for (int i = 0; i < count; i++) {
                entries[i] = min + i * step;
            }
        } else {
            // The step is rounded up to the next whole multiple of its magnitude, so a raw step of
            // 2.3 becomes 3. MPAndroidChart rounds to one significant digit, giving 2, and jumps
            // to the next power of ten only above 5.
            double raw = (double) range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = Math.ceil(raw / magnitude) * magnitude;
            double first = Math.ceil(min / step) * step;
            int n = first > max ? 0 : (int) Math.floor((max - first) / step) + 1;
            entries = new float[n];
            for (int i = 0; i < n; i++) {
                entries[i] = (float) (first + i * step);
            }
        }
        mXAxis.mEntries = entries;
        mXAxis.mEntryCount = entries.length;
        computeSize();
    }

    /**
     * The height the widest label takes once turned by the label rotation angle.
     */
    protected void computeSize() {
        float width = 0f;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            width = Math.max(width, mAxisLabelPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i])));
        }
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        mXAxis.mLabelRotatedHeight = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
    }

    /**
     * The labels' row height including the gap to the data area, or 0 when no labels are drawn.
     */
    public float getRequiredHeight() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.mLabelRotatedHeight + mLabelOffset : 0f;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        // Every position other than TOP is drawn below the data area. BOTH_SIDED gets one row
        // only, and the inside positions sit outside the data area, unlike in MPAndroidChart.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentTop() - mLabelOffset, new MPPointF(0.5f, 1f));
        } else {
            drawLabels(c, mViewPortHandler.contentBottom() + mLabelOffset, new MPPointF(0.5f, 0f));
        }
    }

    /**
     * Draws the label of each axis position that falls within the data area, at pixel row pos.
     */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (mViewPortHandler.isInBoundsX(x)) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2]);
                drawLabel(c, label, x, pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /**
     * Draws one label turned by angleDegrees about (x, y), placed so that anchor falls on (x, y).
     */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - fm.ascent, mAxisLabelPaint);
        c.restore();
    }
}
