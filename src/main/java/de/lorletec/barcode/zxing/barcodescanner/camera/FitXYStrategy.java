package de.lorletec.barcode.zxing.barcodescanner.camera;

import android.graphics.Rect;

import de.lorletec.barcode.zxing.barcodescanner.Size;

/**
 * Fill in the preview completely (stretching it to fill the container). This may distort the image in
 * a non-uniform way.
 */
public class FitXYStrategy extends PreviewScalingStrategy {
    /**
     * Calculates a score for a candidate scaled preview size. Higher is better.
     * <p/>
     * <p>The score drops with the amount of scaling needed in each direction and with the
     * difference between the aspect ratios of the size and the container.</p>
     *
     * @param size      the candidate size
     * @param container the container the preview will be fitted into
     * @return the score
     */
    @Override
    protected float scoreScale(Size size, Size container) {
        // Guards the divisions below; zero scores push unusable sizes to the end of the sorted
        // list.
        if ((size.width <= 0) || (size.height <= 0)) {
            return 0;
        }

        // Score according to the amount of scaling.
        float score = 1f
                / normalizeRatio(size.width * 1f / container.width)
                / normalizeRatio(size.height * 1f / container.height);

        // Punish the difference between the aspect ratios.
        float scaledRatio = normalizeRatio(size.width * 1f / size.height
                / (container.width * 1f / container.height));
        // Cubing the aspect mismatch makes distortion weigh more than plain scaling, e.g. a
        // mismatch of 1.2 alone cuts the score to about 0.58.
        scaledRatio = 1f / scaledRatio / scaledRatio / scaledRatio;

        return score * scaledRatio;
    }

    /**
     * Folds a ratio below 1 onto its inverse so shrinking by 2 and growing by 2 cost the same;
     * always returns at least 1.
     */
    private static float normalizeRatio(float ratio) {
        if (ratio < 1) {
            return 1f / ratio;
        }
        return ratio;
    }

    @Override
    public Rect getFramingRect(Size previewSize, Size container) {
        // The preview is stretched over the whole container, so the frame is the container itself
        // regardless of the preview size.
        return new Rect(0, 0, container.width, container.height);
    }
}
