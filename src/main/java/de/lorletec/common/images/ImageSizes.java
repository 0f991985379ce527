/*
 * Groups one ImageSize per variant with a quality value and a corner radius. Each constructor sets
 * only some fields; the rest stay null or 0 until callers fill them.
 */
package de.lorletec.common.images;

public class ImageSizes {

    public int quality;

    public ImageSize original;

    public ImageSize small;

    public ImageSize thumbnail;

    public ImageSize medium;

    public ImageSize large;

    public int cornerRadius;

    public ImageSizes() {
    }

    public ImageSizes(ImageSize original) {
        this.original = original;
    }

    public ImageSizes(ImageSize original, ImageSize thumbnail, int quality, int cornerRadius) {
        this.quality = quality;
        this.original = original;
        this.thumbnail = thumbnail;
        this.cornerRadius = cornerRadius;
    }
}
