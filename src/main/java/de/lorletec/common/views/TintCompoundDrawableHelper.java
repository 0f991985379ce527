/*
 * Holds the drawableSize, drawableTintList and drawableGravity settings of a TextView and applies
 * them to its compound drawables. The constructor reads the attributes and, if a size or tint was
 * given, sizes and tints the drawables the view already has. After that the owning view calls
 * updateCenter once it is measured to redo the bounds, setDrawableBounds before it installs new
 * drawables, and setTint or reapplyTint to tint. Tinting goes through the nested
 * TextViewTintDrawableHelper, which calls TintUtils.
 */
package de.lorletec.common.views;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import de.lorletec.common.R;
import de.lorletec.common.utils.TintUtils;

public class TintCompoundDrawableHelper {

    // Values of the drawable gravity attribute
    private static final int GRAVITY_TOP = 0;
    private static final int GRAVITY_BOTTOM = 1;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 3;
    private static final int GRAVITY_CENTER = 4;

    /**
     * Half of the view's measured width and height, set by updateCenter.
     */
    int centerX;
    int centerY;
    /**
     * -1 means no size was configured, and bounds are then left as they are.
     */
    private int iconSize;
    private int gravity;
    private ColorStateList tintList = null;
    private TextViewTintDrawableHelper helper;
    private int topOffset;
    private TextView textView;

    public TintCompoundDrawableHelper(TextView textView, AttributeSet attrs, int defStyleAttr) {

        this.iconSize = -1;
        this.gravity = GRAVITY_START;
        this.textView = textView;

        TypedArray a = textView.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TintCompoundDrawable, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.TintCompoundDrawable_drawableSize)) {
                iconSize = a.getDimensionPixelSize(R.styleable.TintCompoundDrawable_drawableSize, -1);
            }
            if (a.hasValue(R.styleable.TintCompoundDrawable_drawableTintList)) {
                tintList = a.getColorStateList(R.styleable.TintCompoundDrawable_drawableTintList);
            }
            if (a.hasValue(R.styleable.TintCompoundDrawable_drawableGravity)) {
                gravity = a.getInteger(R.styleable.TintCompoundDrawable_drawableGravity, GRAVITY_START);
            }
        } finally {
            a.recycle();
        }

        helper = new TextViewTintDrawableHelper();

        // Drawables set from XML are already on the view at this point, so they get the size and
        // tint here, with the tint not forced.
        if (iconSize >= 0 || tintList != null) {
            applyToCompoundDrawables(true, true, false);
        }
    }

    private void applyToCompoundDrawables(boolean applyTint, boolean applyBounds, boolean force) {

        // Both the absolute and the relative arrays are visited, so drawables set either way are
        // covered.
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        applyToDrawables(compoundDrawables, applyTint, applyBounds, force);

        compoundDrawables = textView.getCompoundDrawablesRelative();
        applyToDrawables(compoundDrawables, applyTint, applyBounds, force);
    }

    private void applyToDrawables(Drawable[] drawables, boolean applyTint, boolean applyBounds, boolean force) {
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }

            if (applyBounds && iconSize >= 0) {
                int drawableHeight = drawable.getIntrinsicHeight();
                int drawableWidth = drawable.getIntrinsicWidth();

                int past, top, right, bottom;
                // Here right and past become the left and right edges passed to setBounds. Example
                // with a 48x48 drawable and iconSize 24: top gives (12,0)-(36,24), bottom
                // (12,24)-(36,48), start (0,12)-(24,36), end (24,12)-(48,36) and center
                // (12,12)-(36,36).
                switch (gravity) {
                    case GRAVITY_TOP:
                        top = 0;
                        past = drawableWidth;
                        bottom = iconSize;
                        right = drawableWidth - iconSize;
                        right /= 2;
                        past -= right;
                        break;
                    case GRAVITY_BOTTOM:
                        top = drawableHeight - iconSize;
                        bottom = drawableHeight;
                        right = drawableWidth - iconSize;
                        right /= 2;
                        past = drawableWidth - right;
                        break;
                    case GRAVITY_START:
                    // Unknown gravity values take the start placement.
                    default:
                        top = drawableHeight / 2 - iconSize / 2;
                        // Adding iconSize - iconSize/2 keeps the height exactly iconSize for odd
                        // sizes: 25 on a 48 tall drawable gives top 12 and bottom 37.
                        bottom = drawableHeight / 2 + iconSize - iconSize / 2;
                        right = 0;
                        past = iconSize;
                        break;
                    case GRAVITY_END:
                        past = drawableWidth;
                        right = drawableWidth - iconSize;
                        bottom = drawableHeight - iconSize;
                        bottom /= 2;
                        top = bottom;
                        bottom = drawableHeight - bottom;
                        break;
                    case GRAVITY_CENTER:
                        right = (drawableWidth - iconSize) / 2;
                        top = (drawableHeight - iconSize) / 2;
                        past = drawableWidth - right;
                        bottom = drawableHeight - top;
                        break;
                }

                drawable.setBounds(right, top, past, bottom);
            }
            if (applyTint && tintList != null) {
                helper.applyTint(drawable, tintList, force);
            }
        }
    }

    public void updateCenter() {
        // Only a positive size is recomputed here, and only bounds are applied, not tint.
        if (iconSize <= 0) {
            return;
        }
        centerY = textView.getMeasuredHeight() / 2;
        centerX = textView.getMeasuredWidth() / 2;

        applyToCompoundDrawables(false, true, false);
    }

    public void setDrawableBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Every given side gets the same iconSize square starting topOffset pixels down.
        if (iconSize >= 0) {

            int size = iconSize;

            if (start != null) {
                start.setBounds(0, topOffset, size, topOffset + size);
            }
            if (top != null) {
                top.setBounds(0, topOffset, size, topOffset + size);
            }
            if (end != null) {
                end.setBounds(0, topOffset, size, topOffset + size);
            }
            if (bottom != null) {
                bottom.setBounds(0, topOffset, size, topOffset + size);
            }
        }
    }

    public void setTint(@ColorInt int tint) {
        // The single color replaces any XML tint list and is kept for reapplyTint; force sends it
        // straight to TintUtils.
        tintList = ColorStateList.valueOf(tint);
        applyToCompoundDrawables(true, false, true);
    }

    public void reapplyTint() {
        // Only reapply the tint if previously set...
        if (tintList != null) {
            applyToCompoundDrawables(true, false, true);
        }
    }

    public static class TextViewTintDrawableHelper {

        /**
         * Chosen once, when the class loads, by the running SDK level.
         */
        private static TextViewTintDrawableHelperImpl impl;

        static {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                impl = new LollipopTintDrawableHelperImpl();
            } else {
                impl = new BaseTintDrawableHelperImpl();
            }
        }

        public void applyTint(Drawable drawable, ColorStateList tintList, boolean force) {
            // force skips the SDK-specific implementation and tints through TintUtils directly.
            if (force) {
                TintUtils.tintDrawableList(drawable, tintList);
            } else {
                impl.apply(drawable, tintList);
            }
        }

        interface TextViewTintDrawableHelperImpl {

            void apply(@NonNull Drawable drawable, @NonNull ColorStateList colorStateList);

        }

        private static class BaseTintDrawableHelperImpl implements TextViewTintDrawableHelperImpl {

            @Override
            public void apply(@NonNull Drawable drawable, @NonNull ColorStateList colorStateList) {
                TintUtils.tintDrawableList(drawable, colorStateList);
            }
        }

        @RequiresApi(21)
        private static class LollipopTintDrawableHelperImpl implements TextViewTintDrawableHelperImpl {

            @Override
            public void apply(@NonNull Drawable drawable, @NonNull ColorStateList colorStateList) {
                TintUtils.tintDrawableList(drawable, colorStateList);
            }
        }

    }

}
