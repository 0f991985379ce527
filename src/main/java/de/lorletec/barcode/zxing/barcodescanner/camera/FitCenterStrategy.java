package de.lorletec.barcode.zxing.barcodescanner.camera;

import android.graphics.Rect;

import de.lorletec.barcode.zxing.barcodescanner.Size;

/**
 * Fit the preview inside the container, centered.
 */
public class FitCenterStrategy extends PreviewScalingStrategy {
    /**
     * Calculates a score for a candidate scaled preview size. Higher is better.
     * <p/>
     * <p>Scaling the preview up is punished, and the score drops with the ratio of the container
     * area to the area of the scaled preview.</p>
     *
     * @param size      the candidate size
     * @param container the container the preview will be fitted into
     * @return the score
     */
    @Override
    protected float scoreScale(Size size, Size container) {
        // A zero or negative dimension would divide by zero below, so such sizes get the lowest
        // score and sort last.
        if ((size.width <= 0) || (size.height <= 0)) {
            return 0;
        }

        Size scaledSize = size.fitInside(container);
        // Size.fitInside keeps the aspect ratio, so the width ratio is the scale factor, e.g. 640
        // fitted into 1280 wide gives 2.0.
        float ratio = scaledSize.width * 1f / size.width;

        // Punish scaling upwards.
        if (ratio > 1) {
            // An upscale of 2.0 becomes (1/2)^1.1, about 0.47, so it scores below any downscale
            // with a similar fit.
            ratio = (float) Math.pow(1f / ratio, 1.1);
        }

        // Punish depending on the ratio of the container area to the scaled area.
        float scaledRatio = container.width * 1.0f / scaledSize.width
                * (container.height * 1.0f / scaledSize.height);
        // Dividing by the cube of the area ratio makes letterboxing dominate: a preview filling
        // half the container area scores 1/8 of one that fills it.
        return ratio * (1f / scaledRatio / scaledRatio / scaledRatio);
    }

    /**
     * Get the framing Rect for the given preview size and container size: the scaled preview,
     * centered on the container.
     *
     * @param previewSize the preview size.
     * @param container   the container for the preview.
     * @return the Rect of the scaled preview, relative to the container.
     */
    @Override
    public Rect getFramingRect(Size previewSize, Size container) {
        Size scaledSize = previewSize.fitInside(container);

        // Negative when the scaled preview is smaller than the container, so -dx is the left
        // margin that centers it; odd differences lose half a pixel to integer division.
        int dx = (scaledSize.width - container.width) / 2;
        int dy = (scaledSize.height - container.height)/2;

        return new Rect(-dx, -dy, scaledSize.width - dx, scaledSize.height - dy);
    }
}
