/*
 * Draws its drawable shifted within the line by a fixed offset and reports the text's own font
 * metrics, so the image does not change the line height. Both draw and getSize obtain the drawable
 * through loadDrawable.
 */
package de.lorletec.common.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that caches its drawable and draws it with an optional vertical offset.
 */
public class ImageSpanCompat extends ImageSpan {
    private WeakReference<Drawable> drawableRef;
    private int verticalOffset;

    public ImageSpanCompat(Drawable d, int yOffset) {
        super(d);
        verticalOffset = yOffset;
    }

    public ImageSpanCompat(Drawable d) {
        super(d);
    }

    /**
     * Holds only a weak reference. Once the drawable has been collected, getDrawable is called
     * again and its result is cached anew.
     */
    private Drawable loadDrawable() {
        Drawable dr = null;
        if (drawableRef != null) {
            dr = drawableRef.get();
        }
        if (dr == null) {
            dr = getDrawable();
            drawableRef = new WeakReference<>(dr);
        }

        return dr;
    }

    /**
     * See {@link ImageSpan#draw(android.graphics.Canvas, CharSequence, int, int, float, int, int, int, android.graphics.Paint)}.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = loadDrawable();

        canvas.save();
        // Places the drawable two thirds of the free space below the line top. For example, top 0,
        // bottom 60 and a drawable bottom of 30 give 0 + 30 / 1.5 = 20, and then verticalOffset is
        // added.
        int transY = (int) (top + (bottom - top - b.getBounds().bottom) / 1.5);
        canvas.translate(x, transY + verticalOffset);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * See {@link ImageSpan#getSize(android.graphics.Paint, CharSequence, int, int, android.graphics.Paint.FontMetricsInt)}.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = loadDrawable();

        Rect rect = d.getBounds();
        // Copying the paint's metrics keeps the line as tall as the text alone, so the drawable's
        // height never enlarges it.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The width is the right edge of the drawable's bounds, so unset bounds give a width of 0.
        return rect.right;
    }
}
