/*
 * Turns drawables into ARGB_8888 bitmaps by drawing them onto a Canvas, and scales bitmaps
 * proportionally. Both drawing overloads call setBounds on the passed drawable, so its bounds are
 * changed for the caller too.
 */
package de.lorletec.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for icons and notification images.
 */
public class ImageUtils {

    /**
     * Draws the drawable into a new bitmap of its intrinsic size; a drawable without an intrinsic
     * size (e.g. a color) gives a 1x1 bitmap. A BitmapDrawable's own bitmap is returned as is.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // No copy is made, so the caller gets the same bitmap the drawable draws.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 when there is no intrinsic size.
        // Clamping to 1 keeps createBitmap from rejecting the size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the drawable centred into a new square bitmap of the given size, with the given
     * padding on every side.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int size, int padding) {
        int side = Math.max(1, size);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The inset is clamped to at most half the side, so the bounds never invert. For example
        // size 48 with padding 8 gives bounds 8 to 40.
        int inset = Math.min(Math.max(0, padding), side / 2);
        drawable.setBounds(inset, inset, side - inset, side - inset);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the bitmap so its longer side is maxSize, keeping the aspect ratio. Returns null for a
     * null bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null || maxSize <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Works both ways: a 400x200 bitmap with maxSize 100 gives scale 0.25 and 100x50, and a
        // smaller bitmap is enlarged. A maxSize of 0 or less returns the input unchanged.
        float scale = (float) maxSize / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
