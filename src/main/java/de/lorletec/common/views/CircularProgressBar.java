/*
 * Progress is kept as a float between 0 and a positive maximum. onDraw fits a circle into the
 * largest centred square inside the padding and draws the background ring. Over it goes the
 * progress arc for the clamped fraction. Progress changes either jump through setProgress or run
 * through one ValueAnimator that invalidates on each frame.
 */
package de.lorletec.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring showing progress: a full background circle and, over it, an arc from the top clockwise
 * for progress / maximum (100 unless set).
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maximum = 100f;
    private float progress;
    private boolean animateProgress = true;
    /**
     * The running progress animation, or null. Only one exists at a time because every change
     * cancels the old one first.
     */
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four density-independent pixels of stroke for both rings.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{backgroundPaint, foregroundPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        backgroundPaint.setColor(Color.LTGRAY);
        foregroundPaint.setColor(Color.DKGRAY);
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Uses the list's default color; null keeps the current one.
     */
    public void setForegroundStrokeColor(ColorStateList colors) {
        if (colors != null) {
            setForegroundStrokeColor(colors.getDefaultColor());
        }
    }

    /**
     * Values of 0 or less are ignored.
     */
    public void setMaximum(float maximum) {
        if (maximum > 0) {
            this.maximum = maximum;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // Cancelling first keeps a running animation from overwriting the value set here on its
        // next frame.
        cancelAnimation();
        this.progress = progress;
        invalidate();
    }

    /**
     * Whether animateProgressTo animates; without animation it jumps to the value.
     */
    public void setAnimateProgress(boolean animate) {
        this.animateProgress = animate;
        if (!animate) {
            cancelAnimation();
        }
    }

    /**
     * Moves the progress to the value over the given time.
     */
    public void animateProgressTo(float to, long durationMs) {
        if (!animateProgress) {
            setProgress(to);
            return;
        }
        cancelAnimation();
        // The animation starts from the current progress, which may be mid-way through an earlier
        // animation. So a retarget does not jump.
        animator = ValueAnimator.ofFloat(progress, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates and invalidation once the view is no longer attached.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the ring's outer edge is not clipped at the bounds.
        float inset = foregroundPaint.getStrokeWidth() / 2;
        // The side of the largest square inside the padding. For example, a 100x60 view with no
        // padding gives 60, centred at left 20 and top 0. With an 8 px stroke the oval then spans
        // 24,4 to 76,56.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(oval, backgroundPaint);
        // Progress is clamped to 0 to maximum before the ratio is taken. For example 25 of 100
        // gives a 90-degree sweep, and 150 of 100 gives a full 360. The maximum is never 0 because
        // setMaximum ignores such values.
        float sweep = 360f * Math.max(0f, Math.min(progress, maximum)) / maximum;
        // -90 degrees is the top of the oval; a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, sweep, false, foregroundPaint);
    }
}
