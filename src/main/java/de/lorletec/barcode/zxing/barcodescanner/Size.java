/*
 * Holds an immutable width and height, with a scale that keeps the aspect ratio while fitting into
 * another size.
 */
package de.lorletec.barcode.zxing.barcodescanner;

/**
 * Width and height of a camera preview or of the container it is shown in.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scales this size, keeping its aspect ratio, to the largest size that fits inside the given
     * one; e.g. 640x480 fitted into 1280x1280 gives 1280x960.
     */
    public Size fitInside(Size into) {
        // Compares the aspect ratios without division: the wider one is bound by the width.
        if (width * into.height >= into.width * height) {
            // Integer math rounds the derived side down; in the example, 480 * 1280 / 640 = 960.
            // Both sides must be non-zero.
            return new Size(into.width, height * into.width / width);
        }
        // Taller shapes are bound by the height, e.g. 480x640 fitted into 1280x1280 gives
        // 960x1280.
        return new Size(width * into.height / height, into.height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
