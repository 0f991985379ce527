/*
 * A button that hands its compound drawables and tint color to a TintCompoundDrawableHelper built
 * from the same attributes and default style. New drawables reach the helper before the superclass
 * stores them, and the helper's center is updated after every measure.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonTintDrawable extends AppCompatButton implements TintableDrawable {

    public ButtonTintDrawable(Context ctx, AttributeSet attributeSet) {
        // Passing the AppCompat button style attribute as the default keeps the usual button
        // styling.
        this(ctx, attributeSet, androidx.appcompat.R.attr.buttonStyle);
    }

    public ButtonTintDrawable(Context ctx, AttributeSet attributeSet, int dsId) {
        super(ctx, attributeSet, dsId);
        initTintHelper(attributeSet, dsId);
    }

    private TintCompoundDrawableHelper tintHelper;

    private void initTintHelper(AttributeSet attr, int dsId) {
        tintHelper = new TintCompoundDrawableHelper(this, attr, dsId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called after the superclass has set the measured size.
        tintHelper.updateCenter();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The TextView constructor can call this while it applies drawable attributes, before
        // tintHelper is assigned, so the helper may still be null.
        if (tintHelper != null) {
            tintHelper.setDrawableBounds(left, top, right, bottom);
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setDrawablesTint(int color) {
        tintHelper.setTint(color);
    }
}
