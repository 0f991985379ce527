/*
 * Wraps its children in a FrameLayout that casts an elevation shadow. The constructors chain to
 * the three-argument one, which sets the elevation and an outline provider so that the shadow
 * follows the frame's bounds rather than the background's shape.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that casts a shadow around its content, whatever background the content has.
 */
public class ShadowLayout extends FrameLayout {

    private static final float SHADOW_DP = 6f;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Elevation is in pixels, so the dp value is scaled by the density; at density 2 this
        // gives 12 px.
        setElevation(SHADOW_DP * getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }
}
