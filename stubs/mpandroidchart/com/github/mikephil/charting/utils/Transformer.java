// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.utils;

/**
 * Maps values to pixels of the data area and back, for the value range last prepared.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * The x range [xChartMin, xChartMin + deltaX] spans the data area's width and the y range
     * [yChartMin, yChartMin + deltaY] its height, bottom up.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
        mYChartMin = yChartMin;
    }

    /**
     * Converts x values (even indices) and y values (odd indices) to pixels, in place.
     */
    public void pointValuesToPixel(float[] pts) {
        // Only this linear map is applied. Unlike MPAndroidChart, which also applies the view
        // port's zoom and pan matrix, no zoom or pan enters the result.
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        for (int i = 0; i < pts.length; i++) {
            if (i % 2 == 0) {
                pts[i] = mViewPortHandler.contentLeft() + (mDeltaX != 0 ? (pts[i] - mXChartMin) / mDeltaX * width : 0f);
            } else {
                pts[i] = mViewPortHandler.contentBottom() - (mDeltaY != 0 ? (pts[i] - mYChartMin) / mDeltaY * height : 0f);
            }
        }
    }

    /**
     * Converts pixels (x at even indices, y at odd indices) back to values, in place.
     */
    public void pixelsToValue(float[] pixels) {
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        for (int i = 0; i < pixels.length; i++) {
            if (i % 2 == 0) {
                pixels[i] = mXChartMin + (width != 0 ? (pixels[i] - mViewPortHandler.contentLeft()) / width * mDeltaX : 0f);
            } else {
                pixels[i] = mYChartMin + (height != 0 ? (mViewPortHandler.contentBottom() - pixels[i]) / height * mDeltaY : 0f);
            }
        }
    }
}
