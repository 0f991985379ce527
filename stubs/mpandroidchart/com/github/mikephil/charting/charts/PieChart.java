// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * A ring chart: the first data set's entries as slices clockwise from the top, each in the data
 * set's colour at its index and sized by its share of the total, with a white hole (half the
 * radius) ringed by the transparent circle, and the centre text in the hole.
 */
public class PieChart extends Chart<PieData> {

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private boolean mDrawEntryLabels = true;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        super(context);
        setCenterTextSize(12f);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCenterTextSize(12f);
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /**
     * Whether a drag turns the chart (this stand-in does not turn it).
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /**
     * Whether the entries' labels are written on their slices (this stand-in writes none).
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /**
     * Entry values are never written on the slices here, whatever the data set's draw-values flag
     * says, and a highlighted slice is never pulled outwards; MPAndroidChart draws values by
     * default and shifts a selected slice out from the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        IPieDataSet set = mData.getDataSetByIndex(0);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0f;
        int slices = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            total += value;
            if (value > 0) {
                slices++;
            }
        }
        // The slice space (dp) is cut from both sides of each slice, as an angle at the rim.
        float gap = slices > 1 && radius > 0
                ? (float) Math.toDegrees(set.getSliceSpace() * getResources().getDisplayMetrics().density / radius) : 0f;
        float angle = 270f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            if (sweep > gap) {
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, angle + gap / 2f, sweep - gap, true, mRenderPaint);
            }
            angle += sweep;
        }

        mRenderPaint.setColor(mTransparentCircleColor);
        mRenderPaint.setAlpha(mTransparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * 0.55f, mRenderPaint);
        mRenderPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, mRenderPaint);

        if (mDrawCenterText && mCenterText.length() > 0 && radius > 0) {
            int width = (int) radius;
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
