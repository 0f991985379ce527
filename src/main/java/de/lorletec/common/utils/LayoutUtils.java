/*
 * Measures a view with no size limits to get its natural content size, optionally inflating a
 * layout first.
 */
package de.lorletec.common.utils;

import android.view.LayoutInflater;
import android.view.View;

public class LayoutUtils {

    public static int measureHeight(View root) {
        // UNSPECIFIED lets the view report its full desired size, unbounded by any parent.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return root.getMeasuredHeight();
    }


    public static int measureWidth(View root) {
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return root.getMeasuredWidth();
    }

    public static int measureInflatedHeight(LayoutInflater inflater, int layoutId) {
        View root = inflater.inflate(layoutId, null);
        return measureHeight(root);
    }
}
