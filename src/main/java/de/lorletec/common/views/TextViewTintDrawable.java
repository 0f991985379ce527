/*
 * Shows compound drawables that can be resized, placed and tinted through
 * TintCompoundDrawableHelper, which reads the XML attributes and keeps the tint. Each way of
 * setting drawables first hands the new drawables to the helper for bounds, then lets the
 * superclass install them, and then reapplies any stored tint. After each measure pass the helper
 * recomputes the bounds from size and gravity.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class TextViewTintDrawable extends AppCompatTextView implements TintableDrawable {

    private TintCompoundDrawableHelper tintHelper;

    public TextViewTintDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewTintDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // tintHelper is null while the superclass constructor runs, which is why the drawable
        // setters check it before use.
        initTintHelper(attrs, defStyleAttr);
    }

    private void initTintHelper(AttributeSet attrs, int defStyleAttr) {
        tintHelper = new TintCompoundDrawableHelper(this, attrs, defStyleAttr);
    }

    public void setDrawablesTintRes(@ColorRes int color) {
        // Resolves the color resource to a color int, then tints the same way as setDrawablesTint.
        tintHelper.setTint(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void setDrawablesTint(@ColorInt int tint) {
        tintHelper.setTint(tint);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top,
                                                        @DrawableRes int right, @DrawableRes int bottom) {
        Context context = getContext();
        // A resource id of 0 means no drawable on that side.
        Drawable leftDrawable = left != 0 ? ContextCompat.getDrawable(context, left) : null;
        Drawable topDrawable = top != 0 ? ContextCompat.getDrawable(context, top) : null;
        Drawable rightDrawable = right != 0 ? ContextCompat.getDrawable(context, right) : null;
        Drawable bottomDrawable = bottom != 0 ? ContextCompat.getDrawable(context, bottom) : null;

        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);

    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (tintHelper != null) {
            tintHelper.setDrawableBounds(left, top, right, bottom);
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // The drawables just installed are not tinted yet; reapplyTint forces the stored tint onto
        // them and does nothing when no tint was ever set.
        if (tintHelper != null) {
            tintHelper.reapplyTint();
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        if (tintHelper != null) {
            tintHelper.setDrawableBounds(start, top, end, bottom);
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        if (tintHelper != null) {
            tintHelper.reapplyTint();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes the drawable bounds from the configured size and gravity now that the view
        // has a measured size.
        tintHelper.updateCenter();
    }

}
