package de.lorletec.barcode.zxing.barcodescanner.camera;

import android.graphics.Rect;

import de.lorletec.barcode.zxing.barcodescanner.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Subclasses define the score used to rank camera preview sizes and the rectangle the chosen size
 * occupies in the container.
 */
public abstract class PreviewScalingStrategy {
    /**
     * Gets the optimal preview size to display.
     *
     * @param sizes     A list composed of supported preview sizes
     * @param container The measured size of the container the preview will appear in.
     * @return the optimal preview size to use
     */
    public Size getOptimalSize(List<Size> sizes, final Size container) {
        // Sorts the given list in place; an empty list makes get(0) throw.
        List<Size> sortedSizes = sortBySize(sizes, container);
        return sortedSizes.get(0);
    }

    /**
     * Sort preview sizes by best scale
     *
     * @param sizes     A list composed of supported preview sizes
     * @param container The measured size of the container the preview will appear in.
     * @return A list of preview sizes sorted by best match first
     */
    public List<Size> sortBySize(List<Size> sizes, final Size container) {
        // With no container there is nothing to score against, so the list comes back in its
        // original order.
        if (container == null) {
            return sizes;
        }
        final PreviewScalingStrategy strategy = this;

        // Each comparison recomputes both scores, so scoreScale must not depend on mutable state
        // or the sort order may be inconsistent.
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                float scoreA = strategy.scoreScale(a, container);
                float scoreB = strategy.scoreScale(b, container);
                // Higher is better, so sort descending.
                return Float.compare(scoreB, scoreA);
            }
        });
        return sizes;
    }

    /**
     * Calculates a score for a candidate scaled preview size. Higher is better.
     *
     * @param size      the candidate size
     * @param container the container the preview will be fitted into
     * @return the score for the given size
     */
    protected float scoreScale(Size size, Size container) {
        // A constant score makes every size tie, so the stable sort keeps the caller's order.
        return 0.5f;
    }

    /**
     * Get the framing rect of the preview in the container.
     *
     * @param previewSize the size of the preview
     * @param container   the size of the container that the preview will be added to
     * @return the framing rect, relative to the container
     */
    public abstract Rect getFramingRect(Size previewSize, Size container);
}
