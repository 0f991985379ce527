package de.lorletec.ui.view.exo;

import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * A FrameLayout that keeps an aspect ratio and clips its content to rounded corners.
 */
public class RoundedCornerAspectLayout extends FrameLayout {
    private float cornerRadius;
    private int resizeMode;
    private Path clipPath;
    private float aspectRatio;

    public RoundedCornerAspectLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Starts in FIT mode with square corners. Aspect ratio is 0 until setAspectRatio is called,
     * and at 0 measuring is left to FrameLayout.
     */
    private void init(Context context, AttributeSet attributeSet) {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        cornerRadius = 0;
        //allows overridden drawMethod to work
        setWillNotDraw(false);
    }

        /**
         * Sets the resize mode and the corner radius.
         *
         * @param resizeMode The resize mode.
         * @param radius     The corner radius.
         */
    public void updateShape(@AspectRatioFrameLayout.ResizeMode int resizeMode, float radius) {
        // Changes request a layout. A new radius also rebuilds a built clip path at the current
        // size and redraws, so it shows without a size change.
        boolean needsInvalidation = false;
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            needsInvalidation = true;
        }

        if (this.cornerRadius != radius) {
            this.cornerRadius = radius;
            if (clipPath != null) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
                invalidate();
            }
            needsInvalidation = true;
        }
        if (needsInvalidation) {
            requestLayout();
        }
    }

        /**
         * This method is responsible to draw the canvas
         */
        @Override
        public void draw(Canvas canvas) {
            // Before the first size change there is no path, so drawing is not clipped.
            if (clipPath == null) {
                super.draw(canvas);
            } else {
                //clips the drawing to the (rounded) clip path
                canvas.save();
                canvas.clipPath(clipPath);
                super.draw(canvas);
                canvas.restore();
            }
        }

        /**
         * This method measures the width and height of set child
         **/
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (aspectRatio <= 0) {
                // Aspect ratio not set.
                return;
            }

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // A measured height of 0 makes this ratio infinite and the deformation -1. Under FIT
            // that sets width to 0.
            float viewAspectRatio = (float) width / height;
            // Positive means the target ratio is wider than the view. For example, ratio 16/9 in a
            // 400x400 view gives about 0.78.
            float aspectDeformation = aspectRatio / viewAspectRatio - 1;
            // Differences within 1% keep the measured size, so rounding does not make the layout
            // resize over and over.
            if (Math.abs(aspectDeformation) <= 0.01f) {
                // We're within the allowed tolerance.
                return;
            }

            switch (resizeMode) {
                case RESIZE_MODE_FIXED_WIDTH:
                    height = (int) (width / aspectRatio);
                    break;
                case RESIZE_MODE_FIXED_HEIGHT:
                    width = (int) (height * aspectRatio);
                    break;
                case RESIZE_MODE_ZOOM:
                    // ZOOM grows one side instead. With the same 400x400 view and ratio 16/9 the
                    // width becomes 711.
                    if (aspectDeformation > 0) {
                        width = (int) (height * aspectRatio);
                    } else {
                        height = (int) (width / aspectRatio);
                    }
                    break;
                case RESIZE_MODE_FIT:
                    // FIT shrinks one side. For example, ratio 16/9 in a 400x400 view gives height
                    // 225, so the view becomes 400x225.
                    if (aspectDeformation > 0) {
                        height = (int) (width / aspectRatio);
                    } else {
                        width = (int) (height * aspectRatio);
                    }
                    break;
                default:
                    // other modes keep the measured size
                    break;
            }
            // Measures again with exact sizes so the children fit the adjusted box.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

        /**
         * Rebuilds the clip path for the new size.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            RectF rect = new RectF(0, 0, w, h);
            clipPath = new Path();
            // A radius of 0 uses a plain rectangle, which clips only to the view bounds.
            if (cornerRadius == 0) {
                clipPath.addRect(rect, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            }
            clipPath.close();
        }

    /**
     * Set the aspect ratio that this {@link RoundedCornerAspectLayout} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    /**
     * The int radius is stored as a float. Like updateShape, the new radius rebuilds a built clip
     * path at the current size.
     */
    public void setCorners(int corners) {
        if (cornerRadius != corners) {
            cornerRadius = corners;
            if (clipPath != null) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
                invalidate();
            }
            requestLayout();
        }
    }

    @AspectRatioFrameLayout.ResizeMode
    public int getResizeMode() {
        return resizeMode;
    }
}
