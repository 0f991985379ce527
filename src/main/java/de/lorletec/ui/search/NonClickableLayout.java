/*
 * Frame layout whose onInterceptTouchEvent always returns true, so every touch goes to the layout
 * itself and never reaches its child views.
 */
package de.lorletec.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NonClickableLayout extends FrameLayout {
    public NonClickableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return true;
    }
}
