/*
 * Decodes, downsamples and EXIF-rotates images from files or content uris into image views or
 * upload files. It also grabs video frames, draws round overlays onto bitmaps, launches the image
 * picker and builds media preview urls. For display, setImage picks setImageFromFile or
 * setImageFromUri; these get the bounds, pick a power-of-two sample size with calculateSampleSize,
 * decode, then pass the bitmap through autoRotateOrKeep, which reads the orientation via
 * getExifOrientation. processUploadImage writes the image size into UploadServiceParams and may
 * rewrite the image rotated. The overlay methods fill a MergeParams and hand it to
 * drawCircleOverlay or drawCircleShader, which draw onto a mutable copy of the source.
 */
package de.lorletec.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.Url;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.sportcenter.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

public class ImageUtils {

    /**
     * Static state shared by all callers and returned by getJob; it starts as null.
     */
    private static LSJob job = null;

    /**
     * A non-null uri always wins; the file is used only when uri is null, so in that case file
     * must be non-null or getAbsolutePath throws.
     */
    public static Bitmap getVideoThumbnail(Context context, Uri uri, File file) {
        Bitmap result;

        if (uri != null) {
            result = getVideoFrame(context, uri);
        } else {
            result = getVideoFrameFromFile(file);
        }

        return result;
    }


    /**
     * Receives either the picker library's image list (file and uri both null) or a single file or
     * uri (list null), together with the request code that produced it.
     */
    public interface PickMediaCompletion {
        void onMediaPicked(File file, Uri uri, List<com.nguyenhoanglam.imagepicker.model.Image> pickerImages, int requestCode);
    }

    /**
     * Returns true only when completion was called. A non-OK result returns false at once, and
     * results the picker library claims are handled before any numeric request code is checked.
     */
    public static boolean handlePickResult(Context context, int requestCode, int resultCode, Intent data, String photoPath, PickMediaCompletion completion) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data)) {
            completion.onMediaPicked(null, null, ImagePicker.getImages(data), requestCode);
            return true;
        }

        File file = null;
        Uri uri = null;

        // Request code 207 takes the uri straight from the result intent; null data leaves uri
        // null, so the method returns false.
        if (requestCode == 207) {
            if (data != null) {
                uri = data.getData();
            }
        } else if (requestCode == 208) {
            // Request code 208 ignores the intent and uses the caller's photoPath, which must be
            // non-null for the File constructor; the file counts only if it exists on disk.
            File f = new File(photoPath);
            if (f.exists()) {
                file = f;
            }
        } else if ((requestCode == 210 || requestCode == 209)) {
            // Codes 209 and 210 accept a single uri only: a result that carries clip data is
            // skipped. The persistable read grant keeps the uri readable beyond this result.
            if (data != null && data.getData() != null && data.getClipData() == null) {
                uri = data.getData();
                context.getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // Without a completion, a found file or uri is still reported as unhandled.
        if ((file != null || uri != null) && completion != null) {
            completion.onMediaPicked(file, uri, null, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Rotates about the origin with filtering, and createBitmap sizes the output to the rotated
     * bounds, e.g. 400x300 turned 90 degrees gives 300x400. On any exception the input itself is
     * returned.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        } catch (Exception e) {
            Timber.e(e);
        }
        return bitmap;
    }

    /**
     * Before layout the view width is 0, so the dimension resource caps both sides; after layout 0
     * is passed on, which tells the full overload to use the view's own size.
     */
    public static void setImageFromUri(Context context, ImageView view, Uri uri, Image image) {
        int maxSize;
        if (view.getWidth() == 0) {
            maxSize = context.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);
        } else {
            maxSize = 0;
        }
        setImageFromUri(context, view, uri, image, maxSize, maxSize);
    }

    /**
     * Taking bounds from an Image that already knows a positive width saves a decode pass;
     * otherwise a bounds-only decode fills outWidth and outHeight. A null descriptor or any
     * IOException falls through to setImageURI.
     */
    public static void setImageFromUri(Context context, ImageView view, Uri uri, Image image, int reqWidth, int reqHeight) {
        ContentResolver contentResolver = context.getContentResolver();
        InputStream inputStream = null;
        try {
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
            if (descriptor != null) {
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (image != null && image.width > 0) {
                    options.outWidth = image.width;
                    options.outHeight = image.height;
                } else {
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                }
                // a zero size means the view is already laid out
                if (reqWidth == 0) {
                    reqWidth = view.getWidth();
                    reqHeight = view.getHeight();
                }
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                descriptor.close();
                // The descriptor is closed by now, so orientation is read from a new stream;
                // getExifOrientation closes it and the finally block closes it quietly again.
                inputStream = contentResolver.openInputStream(uri);
                // autoRotateOrKeep hands back the decoded bitmap when no rotation applies, so
                // rotated is null only when the decode itself gave null, and the uri fallback
                // below then runs.
                Bitmap rotated = autoRotateOrKeep(bitmap, inputStream, null);
                if (rotated != null) {
                    view.setImageBitmap(rotated);
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
        // fall back to letting the view load the uri itself
        view.setImageURI(uri);
    }

    /**
     * Sources are tried in order file, uri, then filePath; a null Image or one with none of them
     * leaves the view unchanged.
     */
    public static void setImage(Context context, ImageView view, Image image) {
        if (image == null) {
            return;
        }
        if (image.file != null) {
            setImageFromFile(context, view, image.file, image);
        } else if (image.uri != null) {
            setImageFromUri(context, view, image.uri, image);
        } else if (!Empty.isEmpty(image.filePath)) {
            setImageFromFile(context, view, new File(image.filePath), image);
        }
    }

    /**
     * Same sizing rule as the uri variant: a view not yet laid out is capped by the dimension
     * resource, a laid-out one passes 0.
     */
    public static void setImageFromFile(Context context, ImageView view, File file, Image image) {
        int maxSize;
        if (view.getWidth() == 0) {
            maxSize = context.getResources().getDimensionPixelSize(R.dimen.upload_image_max_height);
        } else {
            maxSize = 0;
        }
        setImageFromFile(context, view, file, image, maxSize, maxSize);
    }

    /**
     * Same flow as setImageFromUri but decoding by path, with the orientation also read from the
     * path. If the rotated result is null, the file is decoded again with the same options and
     * that bitmap is set.
     */
    public static void setImageFromFile(Context context, ImageView view, File file, Image image, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        String absolutePath = file.getAbsolutePath();
        if (image != null && image.width > 0) {
            options.outWidth = image.width;
            options.outHeight = image.height;
        } else {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, options);
        }
        // a zero size means the view is already laid out
        if (reqWidth == 0) {
            reqWidth = view.getWidth();
            reqHeight = view.getHeight();
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = autoRotateOrKeep(BitmapFactory.decodeFile(absolutePath, options), null, absolutePath);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageBitmap(BitmapFactory.decodeFile(absolutePath, options));
        }
    }

    /**
     * Reads the image size into the upload params, validates the minimum size if requested
     * and writes an auto-rotated copy when the exif orientation requires it.
     */
    public static File processUploadImage(Context context, File file, InputStream inputStream, UploadServiceParams uploadParams)
            throws PictureSizeException {
        Bitmap bitmap = null;
        Bitmap rotated = null;
        File autorotated = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Without auto-rotation only the bounds are needed, so no pixels are decoded and
            // bitmap stays null; rotation needs the full pixels because the image is redrawn.
            if (!uploadParams.autoRotateImage) {
                options.inJustDecodeBounds = true;
            }
            // A file source takes precedence: a new stream is opened on it and the inputStream
            // argument is not read.
            if (file != null) {
                inputStream = new FileInputStream(file);
            }
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // These are the unrotated sizes; they are overwritten below once a rotated copy is
            // written.
            uploadParams.width = options.outWidth;
            uploadParams.height = options.outHeight;
            if (uploadParams.validateMinImageSize) {
                Timber.d("Uploaded image height " + options.outHeight + " image width " + options.outWidth);
                // Either side under 500 pixels fails, e.g. 1200x480 throws although it is wide
                // enough. The exception is not an IOException, so it leaves the method, but the
                // finally block still closes the stream and recycles.
                if (options.outHeight < 500 || options.outWidth < 500) {
                    throw new PictureSizeException(context, 500);
                }
            }
            if (uploadParams.autoRotateImage) {
                // decodeStream consumed the first stream, so a uri source is reopened to read its
                // orientation; a file source is read by path instead.
                if (file == null) {
                    inputStream = FileUtils.openInputStream(context, uploadParams.uri);
                }
                // autoRotate gives null for normal or unknown orientations; then nothing is
                // written and the source stays as it is.
                rotated = file == null ? autoRotate(bitmap, inputStream, null) : autoRotate(bitmap, null, file.getAbsolutePath());
                if (rotated != null) {
                    FileOutputStream outputStream;
                    // A uri source gets its rotated pixels in a new temp JPEG in the pictures
                    // directory, which becomes the return value; a file source is overwritten in
                    // place. Both use JPEG quality 100.
                    if (file == null) {
                        autorotated = FileUtils.createTempJpgIn(context, "Autorotated_",
                                Environment.DIRECTORY_PICTURES);
                        outputStream = new FileOutputStream(autorotated);
                    } else {
                        outputStream = new FileOutputStream(file);
                    }
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // Sizes now describe the rotated image, e.g. 4000x3000 with a 90 degree
                    // orientation becomes 3000x4000.
                    uploadParams.width = rotated.getWidth();
                    uploadParams.height = rotated.getHeight();
                    outputStream.flush();
                    outputStream.close();
                    rotated.recycle();
                }
            }
        } catch (IOException e) {
            // A read or write failure returns null, the same value as when no rotated copy was
            // needed.
            Timber.e(e);
            autorotated = null;
        } finally {
            FileUtils.closeQuietly(inputStream);
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (rotated != null) {
                rotated.recycle();
            }
        }
        // Returns the rotated copy written for a uri source, otherwise null; a file source is
        // rotated in place.
        return autorotated;
    }

    /**
     * Reads the bounds already in options, so call it after a bounds decode or after copying known
     * dimensions in.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * Calculate sample size to decode the image with minimum memory consumption.
     *
     * @return Sample size as power of 2 = 1, 2, 4, 8, 16, ...
     */
    public static int calculateSampleSize(int imageWidth, int imageHeight, int reqWidth, int reqHeight) {
        // Doubles until both sides divided by the sample fit the request, e.g. 4000x3000 into
        // 1000x1000: 4000/2 is still too big, 4000/4 = 1000 and 3000/4 = 750 fit, giving 4. An
        // image already within the request keeps 1, and a request of 0 lets the sample grow past
        // the image size.
        int inSampleSize = 1;

        // check images height or width then start reducing bitmap by powers of 2
        if (imageHeight > reqHeight || imageWidth > reqWidth) {

            final int halfHeight = imageHeight;
            final int halfWidth = imageWidth;

            // power of 2, make height and width smaller and smaller
            while ((halfHeight / inSampleSize) > reqHeight || (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns the rotated bitmap, or the input unchanged when no rotation applies or the
     * orientation cannot be read. When a rotated copy is returned, the input is not recycled here.
     */
    public static Bitmap autoRotateOrKeep(Bitmap bitmap, InputStream inputStream, String filePath) {
        Bitmap result = ImageUtils.autoRotate(bitmap, inputStream, filePath);
        if (result == null) {
            return bitmap;
        } else {
            return result;
        }
    }

    /**
     * Mirrored orientations take the rotation next to them: transpose with 90, vertical flip with
     * 180, transverse with 270; no mirror step is applied. Normal and horizontal flip reach the
     * default and return null, so callers keep the original. A given stream is closed while
     * reading.
     */
    public static Bitmap autoRotate(Bitmap bitmap, InputStream inputStream, String filePath) {
        try {
            switch (getExifOrientation(inputStream, filePath)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return rotateBitmap(bitmap, 90);

                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return rotateBitmap(bitmap, 180);

                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return rotateBitmap(bitmap, 270);

                // in case of normal it can be null as well
                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    return null;
            }
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Returns false and changes nothing when both sizes are already set; a zero in either forces a
     * bounds-only decode. A stream source is closed after reading, while a file source is read by
     * path.
     */
    public static boolean readMissingDimensions(File file, InputStream inputStream, UploadServiceParams uploadParams) {
        if (uploadParams.width != 0 && uploadParams.height != 0) {
            return false;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        if (file != null) {
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } else {
            BitmapFactory.decodeStream(inputStream, null, options);
            FileUtils.closeQuietly(inputStream);
        }

        uploadParams.width = options.outWidth;
        uploadParams.height = options.outHeight;

        return true;
    }

    /**
     * A stream wins over the path and is closed here once parsed, so callers cannot reuse it. A
     * missing orientation tag yields ORIENTATION_UNDEFINED.
     */
    public static int getExifOrientation(InputStream inputStream, String filePath) throws IOException {
        final ExifInterface exif;
        if (inputStream != null) {
            exif = new ExifInterface(inputStream);
            inputStream.close();
        } else {
            exif = new ExifInterface(filePath);
        }
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    /**
     * Returns null for a null container or when MediaUtils finds no media in it; otherwise a new
     * Image filled for the requested output size.
     */
    public static Image createImageFromMedia(MediaContainer container, ImageSize outputSize) {
        Image result = null;

        if (container != null) {
            Media media = MediaUtils.getContainerMedia(container, false);
            if (media == null) {
                return result;
            }

            result = new Image();
            result.fillMedia(media, outputSize);
        }
        return result;
    }

    /**
     * Returns the frame that getFrameAtTime picks without a time argument, or null when the source
     * is rejected; only IllegalArgumentException is caught, so other failures propagate.
     */
    public static Bitmap getVideoFrame(Context context, Uri videoFile) {
        Bitmap result = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoFile);
            result = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            Timber.e(ex);
        }

        return result;
    }

    /**
     * File-path counterpart of getVideoFrame; videoFile must be non-null.
     */
    public static Bitmap getVideoFrameFromFile(File videoFile) {
        Bitmap result = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            result = retriever.getFrameAtTime();

        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            Timber.e(ex);
        }

        return result;
    }

    /**
     * Draws the source stretched to width x height, then the overlay scaled into a square of side
     * overlaySize at the pixel offsets using paint. The result uses the source's config, and
     * neither input bitmap is changed.
     */
    public static Bitmap mergeBitmaps(MergeParams mergeParams) {
        Bitmap result = Bitmap.createBitmap(mergeParams.width, mergeParams.height, mergeParams.source.getConfig());
        Canvas canvas = new Canvas(result);

        Rect srcRect = new Rect(0, 0, mergeParams.source.getWidth(), mergeParams.source.getHeight());
        Rect destRect = new Rect(0, 0, mergeParams.width, mergeParams.height);
        canvas.drawBitmap(mergeParams.source, srcRect, destRect, null);

        srcRect = new Rect(0, 0, mergeParams.overlay.getWidth(), mergeParams.overlay.getHeight());

        destRect = new Rect((int) (mergeParams.offsetX), (int) (mergeParams.offsetY),
                (int) (mergeParams.offsetX) + mergeParams.overlaySize,
                (int) (mergeParams.offsetY) + mergeParams.overlaySize);

        canvas.drawBitmap(mergeParams.overlay, srcRect, destRect, mergeParams.paint);
        return result;
    }

    /**
     * A null source returns null before any resource is decoded; the resource is decoded as
     * mutable.
     */
    public static Bitmap overlayResourceBitmap(Context context, int overlayId, float offsetY, float offsetX, Bitmap source, PorterDuff.Mode tintMode) {
        if (source == null) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;

        Bitmap overlay = BitmapFactory.decodeResource(context.getResources(), overlayId, options);

        return overlayBitmap(overlay, source, offsetY, offsetX, tintMode);
    }

    /**
     * DST in a colour filter keeps the bitmap's own colours, so this default draws the overlay
     * untinted.
     */
    public static Bitmap overlayResourceBitmap(Context context, int resourceId, float offsetY, float offsetX, Bitmap source) {
        return overlayResourceBitmap(context, resourceId, offsetY, offsetX, source, PorterDuff.Mode.DST);
    }

    /**
     * Offsets are fractions of the source size, rounded to pixels: offsetX 0.1 on a 200 wide
     * source gives 20, and overlaySize = 200 - 2 * 20 = 160. The MergeParams is new, so
     * setTintMode always builds a fresh paint here.
     */
    public static Bitmap overlayBitmap(Bitmap source, Bitmap overlayBitmap, float offsetY, float offsetX, PorterDuff.Mode tintMode) {
        if (overlayBitmap == null) {
            return null;
        }

        final MergeParams mergeParams = new MergeParams();
        mergeParams.source = source;
        mergeParams.overlay = overlayBitmap;
        mergeParams.width = source.getWidth();
        mergeParams.height = source.getHeight();

        mergeParams.offsetX = Math.round(offsetX * mergeParams.width);
        mergeParams.offsetY = Math.round(offsetY * mergeParams.height);

        mergeParams.overlaySize = mergeParams.width - (int) mergeParams.offsetX * 2;

        mergeParams.setTintMode(tintMode);

        return drawCircleOverlay(mergeParams);
    }

    /**
     * Builds a square of side min(width, height) - 2 * offsetX, paints a filled circle in it, then
     * SRC_IN keeps overlay pixels only inside that circle. The overlay is scaled to the square's
     * height at its own aspect ratio and aligned left, e.g. a 200x100 source with offsetX 10 gives
     * side 80, and a 300x200 overlay becomes 120 wide with only its left 80 showing. The round
     * crop is drawn on a copy of the source with the tint paint.
     */
    public static Bitmap drawCircleOverlay(MergeParams mergeParams) {
        if (mergeParams.overlay == null || mergeParams.overlay.isRecycled()) {
            return null;
        }

        int avatarHeight = (int) (Math.min(mergeParams.width, mergeParams.height) - mergeParams.offsetX * 2);
        int avatarWidth = avatarHeight;

        // The integer division happens before the float conversion, so an odd side of 81 gives
        // radius 40.
        float radius = avatarWidth / 2;
        float ratio = (float) mergeParams.overlay.getWidth() / (float) mergeParams.overlay.getHeight();
        int overlayWidth = Math.round(ratio * avatarHeight);

        Bitmap scaledBitmap = Bitmap.createBitmap(avatarWidth, avatarHeight, mergeParams.source.getConfig());
        Canvas scaledCanvas = new Canvas(scaledBitmap);

        float x = radius;
        float y = radius;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The colour only serves as the mask for SRC_IN; any opaque colour gives the same crop.
        paint.setColor(0xFF00FF00);
        scaledCanvas.drawColor(Color.TRANSPARENT);
        scaledCanvas.drawCircle(x, y, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Rect srcRect = new Rect(0, 0, mergeParams.overlay.getWidth(), mergeParams.overlay.getHeight());
        Rect destRect = new Rect(0, 0, overlayWidth, avatarHeight);

        scaledCanvas.drawBitmap(mergeParams.overlay, srcRect, destRect, paint);

        Bitmap sourceBitmapScaled = mergeParams.source.copy(mergeParams.source.getConfig(), true);

        Canvas canvas = new Canvas(sourceBitmapScaled);
        srcRect = new Rect(0, 0, avatarWidth, avatarHeight);
        destRect = new Rect((int) (mergeParams.offsetX), (int) (mergeParams.offsetY),
                (int) (mergeParams.offsetX) + avatarWidth,
                (int) (mergeParams.offsetY) + avatarHeight);

        canvas.drawBitmap(scaledBitmap, srcRect, destRect, mergeParams.paint);

        // The intermediate square is no longer needed once drawn onto the copy.
        scaledBitmap.recycle();

        return sourceBitmapScaled;

    }

    /**
     * @param offsetY relative position of new bitmap in source bitmap
     * @param offsetX relative position of new bitmap in source bitmap
     */
    public static Bitmap overlayCircleBitmap(Bitmap source, Bitmap overlay, float offsetY, float offsetX) {
        // Unlike overlayBitmap the offsets stay unrounded and no paint or tint is set; source must
        // be non-null because its size is read.
        if (overlay == null) {
            return null;
        }

        final MergeParams mergeParams = new MergeParams();
        mergeParams.source = source;
        mergeParams.overlay = overlay;
        mergeParams.width = source.getWidth();
        mergeParams.height = source.getHeight();

        mergeParams.offsetX = offsetX * mergeParams.width;
        mergeParams.offsetY = offsetY * mergeParams.height;

        return drawCircleShader(mergeParams);
    }

    /**
     * Draws the overlay as a circle straight onto a copy of the source through a shader, without
     * an intermediate bitmap. The local matrix first shifts the longer side so the overlay's
     * centred square starts at 0,0, then scales that square to actualHeight, then moves it to the
     * offsets. E.g. a 300x200 overlay on a 200x200 source with both offsets 20: shift -50, scale
     * 160 / 200 = 0.8, move +20,+20.
     */
    public static Bitmap drawCircleShader(MergeParams mergeParams) {
        if (mergeParams.overlay == null || mergeParams.overlay.isRecycled()) {
            return null;
        }

        int avatarWidth = mergeParams.overlay.getWidth();
        int avatarHeight = mergeParams.overlay.getHeight();
        Bitmap result = mergeParams.source.copy(mergeParams.source.getConfig(), true);
        Canvas canvas = new Canvas(result);

        float actualHeight = Math.min(mergeParams.width, mergeParams.height) - 2f * mergeParams.offsetX;

        // square scaling: the shorter side of the overlay is scaled to the target size
        float scale = actualHeight / (float) Math.min(avatarWidth, avatarHeight);

        Matrix matrix = new Matrix();

        if (avatarWidth > avatarHeight) {
            matrix.preTranslate(-(float) (avatarWidth - avatarHeight) / 2, 0);
        } else if (avatarWidth < avatarHeight) {
            matrix.preTranslate(0, -(float) (avatarHeight - avatarWidth) / 2);
        }

        matrix.postScale(scale, scale);

        matrix.postTranslate(mergeParams.offsetX, mergeParams.offsetY);

        // CLAMP repeats the overlay's edge pixels wherever the circle reaches past the mapped
        // overlay.
        BitmapShader shader = new BitmapShader(mergeParams.overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        paint.setColor(0xFF00FF00);

        // In the example above x = 100, y = 20 + 200 * 0.8 / 2 = 100 and radius = 100 - 20 = 80,
        // so the circle exactly covers the scaled square.
        float x = mergeParams.width / 2f;
        float y = mergeParams.offsetY + Math.min(avatarWidth, avatarHeight) * scale / 2f;

        float radius = x - Math.max(mergeParams.offsetX, mergeParams.offsetY);

        canvas.drawCircle(x, y, radius, paint);

        return result;
    }

    /**
     * Mutable holder passed through the merge and overlay methods: source and its size define the
     * canvas, offsets are pixel positions, overlaySize is the square side used by mergeBitmaps,
     * and paint carries any colour filter for the final draw.
     */
    public static class MergeParams {
        public Bitmap overlay;
        public Bitmap source;
        public int width;
        public int height;
        public float offsetX;
        public float offsetY;
        public Paint paint;
        public int overlaySize;
        public int tintColor;

        private PorterDuff.Mode tintMode;

        /**
         * Converts fractions to pixels, so width and height must be set first, e.g. width 200 and
         * offsetX 0.1 give 20 and overlaySize 160; overlaySize depends only on offsetX.
         */
        public void setOffsets(float offsetX, float offsetY) {
            this.offsetX = Math.round(offsetX * width);
            this.offsetY = Math.round(offsetY * height);
            this.overlaySize = (int) (width - this.offsetX * 2);
        }

        /**
         * Records the mode so that a later setTintMode call with the same mode keeps this tinted
         * paint.
         */
        public void setTint(Context context, int tintId, PorterDuff.Mode mode) {
            paint = new Paint();
            tintMode = mode;
            if (context == null) {
                // if no context is provided the id will be the color
                tintColor = tintId;
            } else {
                this.tintColor = ContextCompat.getColor(context, tintId);
            }
            final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(this.tintColor, mode);
            paint.setColorFilter(colorFilter);
        }

        public void setTintMode(PorterDuff.Mode mode) {
            // The current paint is kept only when the mode matches the one stored by setTint;
            // otherwise the new paint filters through colour 0. This method does not store the
            // mode.
            if (tintMode != null && tintMode == mode) {
                //do nothing
            } else {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                paint.setColorFilter(new PorterDuffColorFilter(0, mode));
            }
        }

    }

    /**
     * Single selection with both images and videos; the remaining options come from
     * params.configuration.
     */
    public static void openImagePickerForFragment(Fragment fragment, Configuration configuration) {
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();

        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(configuration);

        openImagePickerForFragment(fragment, params);
    }

    public static void openImagePickerForFragment(Fragment fragment, BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams) {
        // Picker results reach the host's result callback, where handlePickResult lets
        // ImagePicker.shouldHandleResult claim them first.
        ImagePicker.with(fragment).
                setTheme(R.style.ImagePickerTheme) // client provides style as theme xml
                .setShowImages(mediaUploadParams.showImages) // show images
                .setShowVideos(mediaUploadParams.showVideo) // show videos
                .setMultipleMode(mediaUploadParams.allowMultipleItems)
                .setPrimaryColor(mediaUploadParams.primaryColor)
                .setSecondaryColor(mediaUploadParams.secondaryColor)
                .start();
    }

    /**
     * Activity counterpart of the fragment overload, with the same defaults.
     */
    public static void openImagePicker(Activity activity, Configuration configuration) {
        BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();

        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = true;
        params.configuration(configuration);

        openImagePicker(activity, params);
    }

    public static void openImagePicker(Activity activity, BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams) {
        ImagePicker.with(activity).
                setTheme(R.style.ImagePickerTheme) // client provides style as theme xml
                .setShowImages(mediaUploadParams.showImages) // show images
                .setShowVideos(mediaUploadParams.showVideo) // show videos
                .setPrimaryColor(mediaUploadParams.primaryColor)
                .setSecondaryColor(mediaUploadParams.secondaryColor)
                .setMultipleMode(mediaUploadParams.allowMultipleItems)
                .start();
    }

    public static ImageSize createImageSize(int width) {
        // Height 0 is passed with the scaled width, e.g. a width of 1080 gives 810.
        return new ImageSize(scaleDimension(width), 0);
    }

    public static ImageSize createImageSizeFromResources(Resources resources) {
        // The screen width from resources is scaled, so a 1440 wide screen yields 1080.
        return createImageSize(SystemUtils.getResourcesScreenWidth(resources));
    }

    /**
     * Scales an image size down to three quarters.
     */
    public static int scaleDimension(int imageSize) {
        // The cast truncates, e.g. 1001 * 0.75 = 750.75 becomes 750.
        return (int) (imageSize * 0.75f);
    }

    public static LSJob getJob() {
        return job;
    }

    public static Bitmap placeholderUnused() {
        return null;
    }

    /**
     * Falls back to def when publicId is empty. Otherwise it builds a Cloudinary url limited to
     * 960x540 ("limit" only shrinks, keeping the aspect ratio), switches to the video resource
     * type for the video media type and overrides the cloud name when one is given. Both outcomes
     * go through MediaUtils.normalizeImageUrl.
     */
    public static String getMediaPreviewUrl(Cloudinary cloudinary, String publicId, String cloudName, String mediaType, String def) {
        String path = def != null ? def : null;
        if (!Empty.isEmpty(publicId)) {
            Transformation tr = new Transformation().width(960).height(540).crop("limit");
            Url tmp = cloudinary.url().transformation(tr);
            if ((mediaType != null && mediaType.equals(MediaTypeEnum.VIDEO.mediaType))) {
                tmp = tmp.resourceType("video");
            }
            if (!Empty.isEmpty(cloudName)) {
                tmp = tmp.cloudName(cloudName);
            }
            path = tmp.generate(publicId);
        }
        return MediaUtils.normalizeImageUrl(path, false);
    }
}
