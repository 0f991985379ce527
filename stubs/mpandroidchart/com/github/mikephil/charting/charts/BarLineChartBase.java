// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart with x and y axes. It draws each data set as a line from the x value the view was moved
 * to up to the last entry (a subclass may draw the data otherwise), and the x axis labels beside it.
 * A tap highlights the entry nearest in x.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis mXAxis = new XAxis();
    /**
     * The gesture flags are only stored: there is no drag, pinch or double-tap zoom here, so the
     * view never scrolls or scales by touch as MPAndroidChart's does.
     */
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDragEnabled = true;
    protected float mMinOffset = 15f;
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private float mViewLeftX = -Float.MAX_VALUE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /**
     * The value-to-pixel mapping; both axes use the left axis' range here.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    protected float getXChartMin() {
        return mData.getXMin();
    }

    protected float getXChartMax() {
        return mData.getXMax();
    }

    /**
     * The highlight of the entry whose x is nearest to the touched pixel's x, or null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float[] pt = {x, y};
        mLeftAxisTransformer.pixelsToValue(pt);
        Highlight closest = null;
        float distance = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - pt[0]) < distance) {
                    distance = Math.abs(e.getX() - pt[0]);
                    closest = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return closest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighLightPerTapEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Every finger-up counts as a tap, even after a drag, and always highlights the entry
            // nearest in x; the real chart clears the highlight when the same entry is tapped
            // again.
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
        }
        return true;
    }

    /**
     * Shows the data from xValue on.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored, and every entry from xValue to the last is shown, whereas
        // the real chart keeps its visible x range and scrolls it.
        mViewLeftX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = Math.max(getXChartMin(), mViewLeftX);
        float xMax = Math.max(getXChartMax(), xMin);
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        // Only a custom left-axis minimum is used; the top is always the data's largest y, at
        // least one above the bottom, with no custom axis maximum or top spacing as in
        // MPAndroidChart.
        float yMax = Math.max(mData.getYMax(), yMin + 1);

        // The x axis labels take their height from the data area, on the axis' side.
        mXAxisRenderer.computeAxis(xMin, xMax);
        float labels = mXAxisRenderer.getRequiredHeight();
        boolean labelsOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(mMinOffset, mMinOffset + (labelsOnTop ? labels : 0f),
                mMinOffset, mMinOffset + (labelsOnTop ? 0f : labels));
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);

        mPaint.setStrokeWidth(1f);
        mPaint.setColor(mXAxis.getGridColor());
        canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mPaint);
        mPaint.setColor(mAxisLeft.getGridColor());
        canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mPaint);

        drawData(canvas, xMin);
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    /**
     * Draws each data set as a line through its entries from xMin on.
     */
    protected void drawData(Canvas canvas, float xMin) {
        mPaint.setStrokeWidth(3f);
        float[] pt = new float[2];
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            float lastX = Float.NaN, lastY = Float.NaN;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < xMin) {
                    continue;
                }
                pt[0] = e.getX();
                pt[1] = e.getY();
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (!Float.isNaN(lastX)) {
                    canvas.drawLine(lastX, lastY, pt[0], pt[1], mPaint);
                }
                lastX = pt[0];
                lastY = pt[1];
            }
        }
    }
}
