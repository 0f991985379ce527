/*
 * Shows text that can be sized as a fraction of its parent and can be drawn with a vertical shift.
 * In onLayout, a positive percentHeight or percentWidth is multiplied by the parent's height or
 * width and applied as the pixel text size; outside the editor preview this is posted to run after
 * the layout pass. With fitTextBounds, onMeasure makes the view exactly as tall as the glyphs of
 * its current text, and onDraw lifts the text so those glyphs start at the top. textGravity
 * instead picks one of three fixed offsets in onDraw.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.lorletec.common.R;

public class TextViewPercentage extends AppCompatTextView {

    /**
     * Fractions of the parent's size, where 0 disables each; the setters clear the other fraction
     * so only one is active.
     */
    private float percentWidth = 0;
    private float percentHeight = 0;
    /**
     * The last pixel size applied, compared in onLayout so the same size is not applied again.
     */
    private float pixelWidth = 0;
    private float pixelHeight = 0;
    /**
     * -1 means no gravity offset; 0, 1 and any other value select the three branches in onDraw.
     */
    private int gravity = -1;
    private boolean measureTextBounds;

    /**
     * Allocated only when fitTextBounds is set, and used only under that flag.
     */
    private Rect textBounds;


    public TextViewPercentage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewPercentage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(@Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewPercentage, defStyleAttr, 0);
        try {
            percentWidth = a.getFloat(R.styleable.TextViewPercentage_percentWidth, 0);
            percentHeight = a.getFloat(R.styleable.TextViewPercentage_percentHeight, 0);
            gravity = a.getInteger(R.styleable.TextViewPercentage_textGravity, -1);
            measureTextBounds = a.getBoolean(R.styleable.TextViewPercentage_fitTextBounds, false);
            if (measureTextBounds) {
                textBounds = new Rect();
            }
        } finally {
            a.recycle();
        }

    }

    public void setPercentHeight(float percent) {
        percentWidth = 0;
        percentHeight = percent;
        requestLayout();
    }

    public void setPercentWidth(float percent) {
        percentHeight = 0;
        percentWidth = percent;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gravity == -1 && !measureTextBounds) {
            super.onDraw(canvas);
            return;
        }

        TextPaint textPaint = getPaint();
        // super.onDraw is skipped on this path, so the text color and drawable state it would
        // apply are copied onto the paint before the layout is drawn directly.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (measureTextBounds) {
            String text = getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // textBounds.top is the glyphs' top relative to the baseline and fontMetrics.top is
            // the font's highest reach, so translating by their difference lifts the visible
            // glyphs to the top edge of the view.
            canvas.translate(0, textPaint.getFontMetrics().top - textBounds.top);

        } else {
            // Example: textSize 40 and lineHeight 47 give dy -7. Gravity 0 then shifts the text up
            // 7 and gravity 1 shifts it down 7, while other values shift it up 3.5 and right by
            // the start padding.
            float dy = getTextSize() - getLineHeight();
            if (gravity == 0) {
                canvas.translate(0, dy);
            } else if (gravity == 1) {
                canvas.translate(0, -dy);
            } else {
                canvas.translate(getPaddingStart(), dy / 2);
            }
        }

        if (getLayout() != null) {
            getLayout().draw(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (percentHeight > 0) {
            float newPixelHeight = percentHeight * ((View) getParent()).getHeight();
            // Applying only on change ends the cycle: setTextSize requests another layout, and
            // that pass computes the same size and stops. Example: 0.1 of a 600 px tall parent
            // gives a 60 px text size.
            if (newPixelHeight != pixelHeight) {
                pixelHeight = newPixelHeight;
                if (isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelHeight);
                } else {
                    // Posted so the text size changes after the current layout pass rather than
                    // during it; in the editor preview it is applied at once.
                    post(this::applyPixelHeight);
                }
            }
        }
        // If XML sets both fractions, this runs after the height case, so the width-based size is
        // posted last and wins.
        if (percentWidth > 0) {
            float newPixelWidth = percentWidth * ((View) getParent()).getWidth();
            if (newPixelWidth != pixelWidth) {
                pixelWidth = newPixelWidth;
                if (isInEditMode()) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelWidth);
                } else {
                    post(this::applyPixelWidth);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureTextBounds) {
            String text = getText().toString();
            getPaint().getTextBounds(text, 0, text.length(), textBounds);
            // The incoming height spec is replaced, so the view is exactly as tall as the current
            // text's glyph bounds whatever the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(textBounds.height(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyPixelHeight() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelHeight);
    }

    private void applyPixelWidth() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelWidth);
    }

}
