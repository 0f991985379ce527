/*
 * Draws five star paths side by side. Each star is filled up to its share of the rating by
 * clipping, and then outlined on top. The rating is clamped on entry, both paints share the tint
 * color, and onMeasure asks for a square cell of 16 dp per star plus padding.
 */
package de.lorletec.common.views.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a rating of 0 to 5 as five stars, filled in the tint color as far as the rating goes
 * (e.g. 3.5 fills three and a half stars) over outlined empty stars.
 */
public class BaseRatingBar extends View {

    private static final int STARS = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // The outline is one dp wide; buildStar shrinks the star by this width so the stroke stays
        // inside its cell.
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTint(Color.rgb(255, 193, 7));
    }

    /**
     * Values are kept within 0 and 5.
     */
    public void setRating(float rating) {
        // A value of 7 becomes 5, and -1 becomes 0.
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setTint(int color) {
        fillPaint.setColor(color);
        outlinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the wanted size unless the parent's spec limits it; at density 2 a
        // star cell is 32 px, so the wanted width is 160 px plus padding.
        int width = resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Stars stay square: the cell side is the smaller of one fifth of the inner width and the
        // inner height, and each star is centered in its fifth.
        float size = Math.min(availableWidth / STARS, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * availableWidth / STARS + (availableWidth / STARS - size) / 2;
            buildStar(left, top, size);
            // The part of this star that the rating covers; with a rating of 3.5, stars 0 to 2 get
            // 1, star 3 gets 0.5 and star 4 gets 0, so only the left half of star 3 is clipped in.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(star, outlinePaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2 - outlinePaint.getStrokeWidth(), inner = outer * 0.4f;
        // Ten points alternate between the outer and the inner radius, 36 degrees apart, starting
        // straight up; y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
