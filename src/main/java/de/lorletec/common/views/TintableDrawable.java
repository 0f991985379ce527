package de.lorletec.common.views;

import androidx.annotation.ColorInt;

/**
 * Implemented by views that tint their compound drawables apart from their text colour.
 */
public interface TintableDrawable {

    /**
     * @param color tint color for the compound drawables
     */
    void setDrawablesTint(@ColorInt int color);

    /**
     * @param resId text color
     */
    void setTextColor(@ColorInt int resId);

}
