/*
 * Wraps one NV21 preview frame and turns its luminance plane upright for ZXing. createSource
 * rotates the first width x height bytes by the stored rotation and swaps the dimensions for 90
 * and 270 degrees.
 */
package de.lorletec.barcode.zxing.barcodescanner;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * One raw camera preview frame (NV21 or another YUV format whose first width x height bytes are
 * the luminance plane) with the rotation that turns it upright.
 */
public class SourceData {
    private final byte[] data;
    private final int dataWidth;
    private final int dataHeight;
    private final int imageFormat;
    /**
     * Clockwise rotation of the frame in degrees: 0, 90, 180 or 270.
     */
    private final int rotation;

    public SourceData(byte[] data, int dataWidth, int dataHeight, int imageFormat, int rotation) {
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }

    /**
     * True for 90 and 270 degrees, where the upright image has its width and height swapped.
     */
    public boolean isRotated() {
        return rotation % 180 != 0;
    }

    /**
     * The upright luminance plane of the frame, for the decoder.
     */
    public PlanarYUVLuminanceSource createSource() {
        byte[] luminance = rotateLuminance();
        int width = isRotated() ? dataHeight : dataWidth;
        int height = isRotated() ? dataWidth : dataHeight;
        // The crop covers the whole rotated plane and is not mirrored.
        return new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
    }

    private byte[] rotateLuminance() {
        // Normalises the rotation to 0..359, so -90 becomes 270. Any value other than 0, 90 and
        // 180 is handled as 270 by the last branch.
        int r = ((rotation % 360) + 360) % 360;
        if (r == 0) {
            // An upright frame returns the camera's own array without copying it. The chroma bytes
            // after the luminance plane are not read.
            return data;
        }
        // Only the luminance plane is rotated, so the result holds exactly dataWidth x dataHeight
        // bytes.
        byte[] out = new byte[dataWidth * dataHeight];
        for (int y = 0; y < dataHeight; y++) {
            for (int x = 0; x < dataWidth; x++) {
                byte v = data[y * dataWidth + x];
                if (r == 90) {
                    // 90 degrees clockwise: source row y becomes output column dataHeight-1-y, and
                    // output rows are dataHeight wide. E.g. in a 4x2 frame, pixel (0,0) goes to
                    // index 1, the top-right corner.
                    out[x * dataHeight + (dataHeight - 1 - y)] = v;
                } else if (r == 180) {
                    out[(dataHeight - 1 - y) * dataWidth + (dataWidth - 1 - x)] = v;
                } else {
                    // 270 degrees: source column x becomes output row dataWidth-1-x, so the
                    // top-left pixel ends up in the bottom-left corner.
                    out[(dataWidth - 1 - x) * dataHeight + y] = v;
                }
            }
        }
        return out;
    }
}
