/*
 * Draws the text as usual and then a 2dp horizontal line across the vertical middle of the view.
 * The line is broken by a centred gap as wide as the text plus 12dp on each side. The line color
 * follows the text color: it starts from the default text color, and the setTextColor overrides
 * keep it in step.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewStrikethrough extends AppCompatTextView {

    private Paint strikePaint;
    private float[] linePoints;
    private float strikePadding;

    public TextViewStrikethrough(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewStrikethrough(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs, defStyleAttr);
    }

    private void initPaint(AttributeSet attrs, int defStyleAttr) {
        strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strikePaint.setStyle(Paint.Style.STROKE);
        ColorStateList colors = getTextColors();
        strikePaint.setColor(colors.getDefaultColor());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        strikePaint.setStrokeWidth(metrics.density * 2);
        // Holds two segments of four coordinates each, one from the left edge to the gap and one
        // from the gap to the right edge; index 0 stays 0 and onDraw refills the rest.
        linePoints = new float[8];
        linePoints[0] = 0;
        strikePadding = metrics.density * 12;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String transformedText = getText().toString();
        // The displayed text, after any transformation such as a password mask, is what gets
        // measured, so the gap matches what is shown.
        if (getTransformationMethod() != null) {
            transformedText = getTransformationMethod().getTransformation(transformedText, this).toString();
        }
        int textWidth = (int) getPaint().measureText(transformedText);
        // Capped at the ellipsized width so a truncated text does not widen the gap past the
        // visible characters.
        textWidth = Math.min(textWidth, getLayout().getEllipsizedWidth());
        float strikeLen = textWidth + strikePadding * 2;

        // Example: width 400, a 100 px text and density 2 give padding 24 and a gap of 148, so the
        // segments run from 0 to 126 and from 274 to 400 at half the height.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        float startX = centerX - strikeLen / 2;
        float endX =  centerX + strikeLen / 2;

        linePoints[1] = centerY;
        linePoints[2] = startX;
        linePoints[3] = centerY;
        linePoints[4] = endX;
        linePoints[5] = centerY;
        linePoints[6] = getWidth();
        linePoints[7] = centerY;

        canvas.drawLines(linePoints, strikePaint);
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        // strikePaint stays null until initPaint runs after the superclass constructor, so earlier
        // calls change only the text.
        if (strikePaint == null) return;
        strikePaint.setColor(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        if (strikePaint == null) return;
        strikePaint.setColor(colors.getDefaultColor());
    }
}
