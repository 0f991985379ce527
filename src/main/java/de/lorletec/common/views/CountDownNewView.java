/*
 * Draws a seconds countdown as a centered number and a circular arc that grows clockwise from the
 * top. start sets the counters, creates a PausableTimer that calls tick to decrement them, and
 * runs a linear ValueAnimator from the start angle to the end angle. Each animator step passes
 * through setSweepAngle, which blends the arc color and optionally the text color from startColor
 * to endColor. It also recenters the digit when the remaining seconds changed and invalidates the
 * view. pause, resume and stop act on the timer and the animator together, and stop also runs on
 * detach.
 */
package de.lorletec.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import de.lorletec.common.R;
import de.lorletec.common.utils.PausableTimer;

/**
 * Count down timer with circle (non inner circle) progress bar.
 */
public class CountDownNewView extends View {
    /**
     * Text of current second
     */
    private String digitText;
    /**
     * Position of current second
     */
    private int digitX, digitY;

    private PausableTimer timer;
    private ValueAnimator animator;
    /**
     * Current arc extent in degrees; onAnimationUpdate rounds it to whole degrees.
     */
    private float sweepAngle;

    private RectF arcBounds;
    private Rect textBounds;
    private Paint textPaint, arcPaint, innerPaint;

    /**
     * Angle at which the last gap seconds of the span begin; start sets it only when gap is
     * nonzero.
     */
    private float gapAngle;
    /**
     * remainingSeconds is the number shown, and totalSeconds counts down to the stop condition in
     * tick. Both are -1 until start is called.
     */
    private int gap, lastShownSeconds, totalSeconds, remainingSeconds,
            backgroundColor, progressColor, startColor, endColor, innerColor;
    private boolean showCircle, showInnerCircle;

    public CountDownNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownNewView, 0, 0);

        // The primary color seeds the background, start and end colors alike, so the arc shows one
        // flat color until setColors supplies different ones.
        int color = a.getColor(R.styleable.CountDownNewView_primaryColor, ContextCompat.getColor(context, android.R.color.darker_gray));
        int startColor = color, endColor = color;
        setColors(color, startColor, endColor);

        // By default progressColor equals backgroundColor, which lets setSweepAngle recolor the
        // text along with the arc.
        progressColor = a.getColor(R.styleable.CountDownNewView_progressColor, color);
        showCircle = a.getBoolean(R.styleable.CountDownNewView_showCircle, true);
        showInnerCircle = a.getBoolean(R.styleable.CountDownNewView_innerCircleVisible, false);

        // innerColor is read only when the inner circle is shown; innerPaint is created and used
        // under the same flag.
        if (showInnerCircle) {
            innerColor = a.getColor(R.styleable.CountDownNewView_innerCircleColor, Color.WHITE);
        }

        a.recycle();

        initPaints();
    }

    private void initPaints() {
        // The -1 sentinel makes the first real remainingSeconds differ from lastShownSeconds, so
        // the first digit is always measured.
        lastShownSeconds = totalSeconds = remainingSeconds = -1;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(backgroundColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setShader(null);
        arcBounds = new RectF();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //text timer like background or specific color
        if (progressColor != backgroundColor) {
            textPaint.setColor(progressColor);
        } else {
            textPaint.setColor(backgroundColor);
        }
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textBounds = new Rect();

        if (showInnerCircle) {
            innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            innerPaint.setStyle(Paint.Style.STROKE);
            innerPaint.setColor(innerColor);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        //text size is proportional to view size
        textPaint.setTextSize(0.333f * w);

        // The outer rect of the arc
        float strokeSize = w * 0.05f;
        // The arc path sits half a stroke inside the smaller side. For example, w = h = 200 gives
        // strokeSize 10 and radius 95. centerX works out to w/2 - radius = 5, so the bounds run
        // from 5 to 195 and the 10-pixel stroke spans exactly 0 to 200.
        float radius = (Math.min(w, h) - strokeSize) / 2;
        float centerX = (w - (strokeSize * 2)) / 2 - radius + strokeSize;
        float centerY = (h - (strokeSize * 2)) / 2 - radius + strokeSize;
        arcBounds.set(centerX, centerY, centerX + (2 * radius), centerY + (2 * radius));

        arcPaint.setStrokeWidth(strokeSize);
        if (showInnerCircle) {
            innerPaint.setStrokeWidth(strokeSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showInnerCircle) {
            canvas.drawOval(arcBounds, innerPaint);
        }

        // In the layout editor no countdown runs, so a sample text and a fixed 160-degree arc are
        // drawn instead.
        if (isInEditMode()) {
            final String text = "88:88";
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            //center text in view
            float tx = (getWidth() / 2f) - (textBounds.width() / 2f) - textBounds.left;
            float ty = (getHeight() / 2f) + (textBounds.height() / 2f) - textBounds.bottom;
            canvas.drawText(text, tx, ty, textPaint);
            float sweepAngle = 160f;
            canvas.drawArc(arcBounds, 270f, sweepAngle, false, arcPaint);
            return;
        }

        // digitX stays 0 until setSweepAngle has measured a digit, so no number is drawn before
        // the first animation step.
        if (remainingSeconds > 0 && digitX > 0) {
            canvas.drawText(digitText, digitX, digitY, textPaint);
        }
        //draw time stop - progress arc
        if (showCircle) {
            // An angle of 270 degrees is the top of the oval, and positive sweeps run clockwise.
            canvas.drawArc(arcBounds, 270f, sweepAngle, false, arcPaint);
        }
    }

    public void start(int duration, int offset, int start, int end, int total, int maxSeconds) {
        totalSeconds = total;
        remainingSeconds = duration;

        // An existing timer is kept, so calling start again while it runs only resets the
        // counters.
        if (timer == null) {
            timer = new PausableTimer();
            timer.scheduleRepeatingWithDelay(this::tick, 1000, 1000);
        }
        //paint arc
        if (showCircle) {
            // Example: maxSeconds 60 gives 6 degrees per second, so start 10 and end 40 animate
            // from 60 to 240 degrees. With gap 5, reducedGap is 25 and gapAngle is 6 * 25 + 60 =
            // 210 degrees.
            final float anglePerSecond = 360f / maxSeconds;
            final float startAngle = start * anglePerSecond;
            final float endAngle = end * anglePerSecond;
            if (gap != 0) {
                int reducedGap = (end - start) - gap;
                gapAngle = anglePerSecond * reducedGap + startAngle;
            }

            animator = ValueAnimator.ofFloat(startAngle, endAngle);
            // The length comes from total, not duration; for example, total 30 runs the arc for
            // 30000 ms.
            animator.setDuration(totalSeconds * 1000L);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Because of rounding, setSweepAngle and the redraw run only when the angle changes by a
        // whole degree.
        int value = Math.round((Float) valueAnimator.getAnimatedValue());

        if (sweepAngle != value) {
            setSweepAngle(value);
        }
    }

    private void tick() {
        --totalSeconds;
        --remainingSeconds;
        // With the circle shown, the timer stops one tick earlier. For example, total 3 stops
        // after the second tick, when the count reaches 1, instead of after the third.
        if (totalSeconds <= (showCircle ? 1 : 0)) {
            stop();
        }
    }

    private void setSweepAngle(float value) {
        sweepAngle = value;
        // Colors are blended only when something shows them: the arc, or the text when
        // progressColor equals backgroundColor.
        if (showCircle || progressColor == backgroundColor) {
            int color;
            if (gap == 0) {
                // Without a gap the blend follows the whole circle; for example, 180 degrees gives
                // an even mix of startColor and endColor.
                float o = value / 360f;
                color = ColorUtils.blendARGB(startColor, endColor, o);
            } else if (remainingSeconds <= gap) {
                float o = (value - gapAngle) / (360 - gapAngle);
                color = ColorUtils.blendARGB(startColor, endColor, o);
            } else {
                color = startColor;
            }

            if (progressColor == backgroundColor) {
                textPaint.setColor(color);
            }
            if (showCircle) {
                arcPaint.setColor(color);
            }

            // The digit is measured and centered only when the shown second changes, not on every
            // degree of animation.
            if (remainingSeconds >= 0 && lastShownSeconds != remainingSeconds) {
                lastShownSeconds = remainingSeconds;
                digitText = String.valueOf(remainingSeconds);
                textPaint.getTextBounds(digitText, 0, digitText.length(), textBounds);
                //center text in view
                digitX = (int) ((getWidth() / 2f) - (textBounds.width() / 2f) - textBounds.left);
                digitY = (int) ((getHeight() / 2f) + (textBounds.height() / 2f) - textBounds.bottom);
            }
        }
        // Invalidates even when nothing was recolored, so the arc extent is redrawn on each step.
        invalidate();
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
        }
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * Setting both to null turns later pause and resume calls into no-ops and lets the next start
     * create a fresh timer.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void resume() {
        if (timer != null) {
            timer.resume();
        }
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stop();
    }

    /**
     * A gap of 0 turns off the gap-based coloring in setSweepAngle.
     */
    public void setGap(int gapLength, int cycleLength) {
        this.gap = gapLength;
    }

    /**
     * No redraw is requested, so the change appears on the next draw or start call.
     */
    public void setShowCircle(boolean showCircle) {
        if (this.showCircle == showCircle) {
            return;
        }
        this.showCircle = showCircle;
    }

    /**
     * Only stores the colors; arcPaint keeps its earlier color until the next setSweepAngle call.
     */
    public void setColors(int backgroundColor, int startColor, int endColor) {
        this.backgroundColor = backgroundColor;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
