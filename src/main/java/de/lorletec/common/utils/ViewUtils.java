package de.lorletec.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Setzt ein compound-drawable am Ende
     * <p>
     * Siehe TextView#setCompoundDrawablesRelative
     */
    public static void setEndDrawable(TextView text, Drawable endDrawable) {
        // Relative indices are 0 for start, 1 for top, 2 for end and 3 for bottom.
        final Drawable[] cd = text.getCompoundDrawablesRelative();
        if (Empty.isEmptyArray(cd)) {
            // noch kein drawable
            if (endDrawable != null) {
                // drawable setzen
                text.setCompoundDrawablesRelative(null, null, endDrawable, null);
            }
        } else {
            // drawable gesetzt (indices: 0-start, 1-top, 2-end, 3-bottom)...
            Drawable old = cd[2];
            if (endDrawable == null) {
                // null -> dann zuruecksetzen
                if (old != null) {
                    // Clearing or replacing the end drawable also removes any start, top or bottom
                    // drawables.
                    text.setCompoundDrawablesRelative(null, null, null, null);
                }
            } else if (!endDrawable.equals(old)) {
                // neu setzen
                text.setCompoundDrawablesRelative(null, null, endDrawable, null);
            }
        }

    }


}
