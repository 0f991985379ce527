/*
 * A FrameLayout that keeps itself square and draws up to four concentric circles behind its
 * children: a filled innermost disc and three stroked rings, each turned on by an XML boolean that
 * defaults to true. readAttributes creates bounds and a paint for each enabled circle.
 * updateCircleBounds, called from onMeasure and onSizeChanged, fits the outer bounds to the square
 * and derives each inner one from the next outer. onDraw then draws the enabled circles from the
 * inside out.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.lorletec.common.R;

public class CircleFrameLayout extends FrameLayout {
    /**
     * Read from XML, 0 if absent; it is the stroke width of all three rings and the outer inset,
     * so the outer ring's stroke stays inside the view.
     */
    float strokeWidth;

    // filled circle, innermost
    boolean hasFill;
    private RectF fillBounds;
    private Paint fillPaint;

    // stroke circle, inner
    boolean hasCircle1;
    private RectF circle1Bounds;
    private Paint circle1Paint;

    // stroke circle, middle
    boolean hasCircle2;
    private RectF circle2Bounds;
    private Paint circle2Paint;

    // stroke circle, outer
    boolean hasCircle3;
    private RectF circle3Bounds;
    private Paint circle3Paint;

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context ctx, AttributeSet attrs) {
        // Without an AttributeSet nothing is created and every has-flag stays false, so only the
        // children are drawn.
        if (attrs != null) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CircleFrameLayout, 0, 0);
            try {
                strokeWidth = a.getDimension(R.styleable.CircleFrameLayout_strokeWidth, 0);
                // filled circle
                hasFill = a.getBoolean(R.styleable.CircleFrameLayout_hasFill, true);
                if (hasFill) {
                    // An unset color reads as 0, which is fully transparent.
                    int color = a.getColor(R.styleable.CircleFrameLayout_fillColor, 0);
                    fillBounds = new RectF();
                    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setColor(color);
                }

                // stroke circle, inner
                hasCircle1 = a.getBoolean(R.styleable.CircleFrameLayout_hasCircle1, true);
                if (hasCircle1) {
                    int color = a.getColor(R.styleable.CircleFrameLayout_circle1Color, 0);
                    circle1Bounds = new RectF();
                    circle1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circle1Paint.setStyle(Paint.Style.STROKE);
                    circle1Paint.setColor(color);
                    circle1Paint.setStrokeWidth(strokeWidth);
                }

                // stroke circle, middle
                hasCircle2 = a.getBoolean(R.styleable.CircleFrameLayout_hasCircle2, true);
                if (hasCircle2) {
                    int color = a.getColor(R.styleable.CircleFrameLayout_circle2Color, 0);
                    circle2Bounds = new RectF();
                    circle2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circle2Paint.setStyle(Paint.Style.STROKE);
                    circle2Paint.setColor(color);
                    circle2Paint.setStrokeWidth(strokeWidth);
                }

                // stroke circle, outer
                hasCircle3 = a.getBoolean(R.styleable.CircleFrameLayout_hasCircle3, true);
                if (hasCircle2) {
                    // The middle bounds are derived from the outer bounds even when the outer circle is off.
                    circle3Bounds = new RectF();
                }
                if (hasCircle3) {
                    int color = a.getColor(R.styleable.CircleFrameLayout_circle3Color, 0);
                    circle3Bounds = new RectF();
                    circle3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circle3Paint.setStyle(Paint.Style.STROKE);
                    circle3Paint.setColor(color);
                    circle3Paint.setStrokeWidth(strokeWidth);
                }
            } finally {
                // recycle runs in finally, so the TypedArray is returned even if reading fails.
                a.recycle();
            }
        }
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }


    /**
     * length is the square's side. The outer bounds are the square inset by strokeWidth, and 10%
     * of the outer width is applied once per step inward. With length 500 and strokeWidth 10 that
     * gives outer 10..490, middle 58..442, inner 106..394 and fill 154..346.
     */
    private void updateCircleBounds(int length) {
        if (circle3Bounds != null) {
            circle3Bounds.left = 0;
            circle3Bounds.right = length;
            circle3Bounds.top = 0;
            circle3Bounds.bottom = length;
            circle3Bounds.inset(strokeWidth, strokeWidth);
        }

        final float inset = hasCircle2 ? (float) (circle3Bounds.width() * 0.1) : 0;
        if (hasCircle2) {
            // Each inner bounds copies the next outer one, so disabling the middle or inner circle
            // while enabling one inside it leaves the copy source null.
            circle2Bounds = new RectF(circle3Bounds);
            circle2Bounds.inset(inset, inset);
        }

        // Each call allocates new RectF copies instead of reusing the ones created in
        // readAttributes.
        if (hasCircle1) {
            circle1Bounds = new RectF(circle2Bounds);
            circle1Bounds.inset(inset, inset);
        }

        if (hasFill) {
            fillBounds = new RectF(circle1Bounds);
            fillBounds.inset(inset, inset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn from the innermost circle outward, each with a radius of half its square bounds'
        // height.
        if (hasFill) {
            canvas.drawCircle(
                    fillBounds.centerX(),
                    fillBounds.centerY(),
                    fillBounds.height() / 2,
                    fillPaint);
        }

        if (hasCircle1) {
            canvas.drawCircle(
                    circle1Bounds.centerX(),
                    circle1Bounds.centerY(),
                    circle1Bounds.height() / 2,
                    circle1Paint);
        }

        if (hasCircle2) {
            canvas.drawCircle(
                    circle2Bounds.centerX(),
                    circle2Bounds.centerY(),
                    circle2Bounds.height() / 2,
                    circle2Paint);
        }

        if (hasCircle3) {
            canvas.drawCircle(
                    circle3Bounds.centerX(),
                    circle3Bounds.centerY(),
                    circle3Bounds.height() / 2,
                    circle3Paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super has already measured the children with the original specs, not with the square
        // chosen here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The square side is the smaller spec size, whatever the spec mode, e.g. 600x400 specs
        // give a 400x400 view.
        int length = Math.min(height, width);
        setMeasuredDimension(length, length);
        // A zero size in either spec skips sizing; onSizeChanged sizes the bounds once the view
        // has a real size.
        if (width > 0 && height > 0) {
            updateCircleBounds(length);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the smaller side again, matching the square set in onMeasure.
        updateCircleBounds(Math.min(w, h));
    }

    public void setCircle1Color(int color) {
        // circle1Paint exists only when the inner ring was enabled in XML; no invalidate is
        // called, so the color shows on the next redraw.
        circle1Paint.setColor(color);
    }

    public void setCircle2Color(int color) {
        // Same rule as setCircle1Color, for the middle ring.
        circle2Paint.setColor(color);
    }

    public void setCircle3Color(int color) {
        // Same rule as setCircle1Color, for the outer ring.
        circle3Paint.setColor(color);
    }

}
