// Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView that keeps its zoom limits and
// scale; pinch zoom itself is not done.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public void setMaximumScale(float maximumScale) {
        if (maximumScale <= mediumScale) throw new IllegalArgumentException("Maximum zoom must be greater than the medium zoom");
        this.maximumScale = maximumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // An out-of-range scale is clamped here, where PhotoView throws IllegalArgumentException;
        // PhotoView also zooms through the image matrix, not the view's scaleX and scaleY.
        this.scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        setScaleX(this.scale);
        setScaleY(this.scale);
    }
}
