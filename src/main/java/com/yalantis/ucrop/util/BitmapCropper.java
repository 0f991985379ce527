/*
 * Turns a crop editor's state into a saved JPEG. When the user rotated the image, a decodes the
 * whole bitmap, turns it upright by the EXIF angle, applies the user angle and cuts the crop.
 * Otherwise b decodes just the crop region, or the whole image is loaded when only an EXIF
 * rotation is needed. c does the rotations, e decides whether a crop is needed, and d writes the
 * file and records its size in the ExifInfo shared with the state.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.model.ImageState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCropper {

    // Crops and rotates the image described by the state and saves it as JPEG to the output path.
    public static boolean a(Context context, ImageState imageState, String imageInputPath, File imageFile, Uri imageUri, String imageOutputPath) {
        if (imageOutputPath == null)
            return false;
        RectF cropRect = imageState.getCropRect();
        RectF targetRect = imageState.getCurrentImageRect();
        float currentScale = imageState.getCurrentScale();
        float currentAngle = imageState.getCurrentAngle();
        // Crop and image rects are in view units; subtracting the image origin and dividing by the
        // scale gives bitmap pixels, e.g. crop left 150, image left 50 and scale 2 give offset 50.
        int cropOffsetX = Math.round((cropRect.left - targetRect.left) / currentScale);
        int cropOffsetY = Math.round((cropRect.top - targetRect.top) / currentScale);
        int cropWidth = Math.round(cropRect.width() / currentScale);
        int cropHeight = Math.round(cropRect.height() / currentScale);
        boolean shouldCrop = e(cropWidth, cropHeight, cropRect, targetRect, currentAngle);
        ExifInfo exifInfo;
        int rotateAngle;
        // When the state has no ExifInfo, a new one is stored back into it, so d can still record
        // the output size there.
        if (imageState.f != null) {
            exifInfo = imageState.f;
            rotateAngle = imageState.f.getExifDegrees();
        } else {
            exifInfo = imageState.f = new ExifInfo();
            rotateAngle = 0;
        }
        Bitmap bitmap;
        if (currentAngle != 0) {
            // The crop rect lies in the user-rotated frame, so the whole image is turned upright,
            // rotated by the user angle and then cut, scaled from view to bitmap pixels.
            bitmap = c(BitmapLoadUtils.e(context, imageInputPath, imageFile, imageUri), rotateAngle);
            Matrix userMatrix = new Matrix();
            userMatrix.setRotate(currentAngle);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), userMatrix, true);
            // createBitmap can return its source unchanged, so the source is recycled only when a
            // new bitmap came back.
            if (rotated != bitmap)
                bitmap.recycle();
            // Maps view units to pixels of the rotated bitmap: a 2000-pixel-wide bitmap shown 1000
            // units wide gives ratio 2, so a crop starting 100 units in starts at pixel 200.
            float ratio = rotated.getWidth() / targetRect.width();
            // Left and top are clamped at 0 and width and height at what remains, so the cut stays
            // inside the rotated bitmap.
            int left = Math.max(0, Math.round((cropRect.left - targetRect.left) * ratio));
            int top = Math.max(0, Math.round((cropRect.top - targetRect.top) * ratio));
            int width = Math.min(rotated.getWidth() - left, Math.round(cropRect.width() * ratio));
            int height = Math.min(rotated.getHeight() - top, Math.round(cropRect.height() * ratio));
            bitmap = Bitmap.createBitmap(rotated, left, top, width, height);
            if (bitmap != rotated)
                rotated.recycle();
            return d(bitmap, imageOutputPath, exifInfo);
        }
        // A needed crop decodes only the region and falls back to the whole image when b returns
        // null; an EXIF rotation alone loads the whole image; with neither, nothing is written and
        // false is returned.
        if (shouldCrop) {
            bitmap = b(context, imageInputPath, imageFile, imageUri, cropOffsetX, cropOffsetY, cropWidth, cropHeight, rotateAngle, exifInfo);
            if (bitmap == null) {
                bitmap = BitmapLoadUtils.e(context, imageInputPath, imageFile, imageUri);
            }
        } else if (rotateAngle != 0) {
            bitmap = BitmapLoadUtils.e(context, imageInputPath, imageFile, imageUri);
        } else {
            return false;
        }
        // The EXIF rotation is applied last because b decodes the region in the stored
        // orientation.
        return d(c(bitmap, rotateAngle), imageOutputPath, exifInfo);
    }

    // Decodes only the crop region, mapped into the unrotated source image coordinates.
    private static Bitmap b(Context context, String path, File file, Uri uri, int offsetX, int offsetY, int width, int height, int angle, ExifInfo exifInfo) {
        BitmapRegionDecoder decoder = null;
        Bitmap result = null;
        try {
            decoder = BitmapLoadUtils.i(context, path, file, uri);
            if (decoder == null) {
                return null;
            }
            // Offsets and sizes are multiplied by exifInfo.h, with 0 treated as 1.
            int scaleFactor = exifInfo.h;
            scaleFactor = (scaleFactor != 0 ? scaleFactor : 1);
            Rect originalRect = new Rect();
            originalRect.left = offsetX * scaleFactor;
            originalRect.top = offsetY * scaleFactor;
            originalRect.right = originalRect.left + width * scaleFactor;
            originalRect.bottom = originalRect.top + height * scaleFactor;
            Rect rotatedRect = new Rect(originalRect);
            // Maps the rect from the upright frame back into the stored frame using d and e, which
            // d sets to a width and height; for 90 with rect 10,20,110,70 and e 1000 the result is
            // left 20, right 70, top 890, bottom 990, and any other angle leaves it unchanged.
            switch (angle) {
                case 90:
                    rotatedRect.left = originalRect.top;
                    rotatedRect.right = originalRect.bottom;
                    rotatedRect.top = exifInfo.e - originalRect.right;
                    rotatedRect.bottom = exifInfo.e - originalRect.left;
                    break;
                case 180:
                    rotatedRect.left = exifInfo.d - originalRect.right;
                    rotatedRect.right = exifInfo.d - originalRect.left;
                    rotatedRect.top = exifInfo.e - originalRect.bottom;
                    rotatedRect.bottom = exifInfo.e - originalRect.top;
                    break;
                case 270:
                    rotatedRect.left = exifInfo.d - originalRect.bottom;
                    rotatedRect.right = exifInfo.d - originalRect.top;
                    rotatedRect.top = originalRect.left;
                    rotatedRect.bottom = originalRect.right;
                    break;
            }
            result = decoder.decodeRegion(rotatedRect, new BitmapFactory.Options());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (decoder != null) {
                decoder.recycle();
            }
        }
        return result;
    }

    // Rotates the bitmap; keeps the original when memory runs out.
    private static Bitmap c(Bitmap bitmap, int angle) {
        // Angle 0 returns the same instance without copying.
        if (angle == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        Bitmap rotatedBitmap = null;
        try {
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled after a successful rotation, so callers must use only the
            // returned bitmap; on OutOfMemoryError the source comes back unrotated.
            bitmap.recycle();
            return rotatedBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Whether the crop rectangle differs from the image bounds beyond a size-dependent margin, or the image is rotated.
    private static boolean e(int width, int height, RectF cropRect, RectF targetRect, float angle) {
        int maxSize = Math.max(width, height);
        // The margin grows by one per thousand pixels of the larger side: 2500 by 1800 gives
        // round(2.5) = 3, so an edge must differ by more than 4 to count.
        int errorMargin = Math.round(maxSize / 1000.0f);
        return Math.abs(cropRect.left - targetRect.left) > (errorMargin + 1) ||
                Math.abs(cropRect.top - targetRect.top) > (errorMargin + 1) ||
                Math.abs(cropRect.bottom - targetRect.bottom) > (errorMargin + 1) ||
                Math.abs(cropRect.right - targetRect.right) > (errorMargin + 1) ||
                angle != 0;
    }

    // Writes the bitmap as JPEG, stores its final size and recycles it.
    private static boolean d(Bitmap bitmap, String outputPath, ExifInfo exifInfo) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
            // The output size lands in the ExifInfo that a shares with the image state.
            exifInfo.d = bitmap.getWidth();
            exifInfo.e = bitmap.getHeight();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed and the bitmap recycled on success and failure alike, so the
            // bitmap cannot be reused after this call.
            BitmapLoadUtils.close(outputStream);
            bitmap.recycle();
        }
    }
}
