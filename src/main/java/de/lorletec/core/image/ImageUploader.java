package de.lorletec.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cloudinary.Transformation;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.core.exception.PictureSizeException;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.utils.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Uploads images to Cloudinary.
 */
public class ImageUploader extends Uploader {

    public ImageUploader(Context context) {
        super(context);
    }



    @Override
    protected Map performUpload() throws PictureSizeException, IOException {
        // The config properties are shared and reused between uploads, so options from an earlier
        // upload must not leak into this one.
        cloudinary.config.properties.clear();

        // images are uploaded with the "image" resource type
        cloudinary.config.properties.put("resource_type", "image");

        // Reset per call; the size decides whether a progress notification is shown.
        totalBytes = 0;
        // source file, if any
        File file = null;
        InputStream inputStream = null;
        // processed copy of the file, if any
        File uploadFile = null;
        // Source precedence is uri, then file, then filePath; when none is set an empty map is
        // returned and nothing is uploaded.
        if (params.uri != null) {
            inputStream = FileUtils.openInputStream(context, params.uri);
            totalBytes = FileUtils.getSize(context, params.uri);
        } else if (params.file != null) {
            file = params.file;
            totalBytes = file.length();
        } else if (!Empty.isEmpty(params.filePath)) {
            file = new File(params.getFilePath());
            totalBytes = file.length();
        } else {
            return new HashMap();
        }

        // here we rotate the image if we have to
        if (params.jpegOrientation > 0 && file != null) {
            // rotateImage reads only from the file, so it is used only when there is a file
            // source.
            uploadFile = rotateImage(file, inputStream, params);
        } else if (params.validateMinImageSize || params.autoRotateImage) {
            // With a uri source the helper consumes the stream, which is why it is reopened
            // afterwards.
            uploadFile = ImageUtils.processUploadImage(context, file, inputStream, params);
            if (file == null) {
                // we need to reload this
                inputStream = FileUtils.openInputStream(context, params.uri);
            }
        }

        // if the file was manipulated, it's a different File object
        if (uploadFile != null) {
            // The processed copy replaces the source, and its size replaces the earlier byte
            // count.
            totalBytes = uploadFile.length();
            file = uploadFile;
        }

        // add a water mark if it's needed
        if ((!Empty.isEmpty(params.watermark) || !Empty.isEmpty(params.logo)) && applyWatermark(file, inputStream, params)
                && file == null) {
            // we need to reload this
            inputStream = FileUtils.openInputStream(context, params.uri);
        }

        // check if we have big enough image for showing the upload progression
        if (totalBytes > 51200) {
            // Only uploads above 50 KB (51200 bytes) get a progress notification; smaller ones
            // finish too fast for it to matter.
            this.progressCallback = new UploadProgress(context, totalBytes, params.notificationTitle, params.notificationMessage,
                    8282);
        }


        // now, started the upload
        Map map;
        if (file != null) {
            // Progress is reported through progressCallback, which stays null for small uploads.
            map = cloudinary.uploader().upload(file, cloudinary.config.properties, progressCallback);
        } else {
            map = cloudinary.uploader().upload(inputStream, cloudinary.config.properties, progressCallback);
            // The stream is closed only when upload returns; if upload throws, it stays open.
            inputStream.close();
        }
        // upload was finished
        return map;


    }


    /**
     * Rotates the image file by params.jpegOrientation and overwrites it with the rotated image.
     *
     * @param inputFile      File to be transformed
     * @param inputStream    not used
     *
     * @param params params
     * @return the file, or null if the orientation is not 90, 180 or 270
     */
    public static File rotateImage(File inputFile, InputStream inputStream, UploadServiceParams params) {
        // only right-angle rotations are handled
        if (params.jpegOrientation != 90 && params.jpegOrientation != 180 && params.jpegOrientation != 270) {
            // Any other value leaves the file unchanged, and the caller then keeps the original
            // file.
            return null;
        }

        Bitmap original = null, rotated = null;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // first load the original
            in = new FileInputStream(inputFile);
            // The stream is closed before the same file is opened for writing below, because the
            // rotated image overwrites its own source.
            original = BitmapFactory.decodeStream(in);
            in.close();
            // rotate it
            rotated = ImageUtils.rotateBitmap(original, params.jpegOrientation);
            //override size
            params.width = rotated.getWidth();
            // The width and height are swapped for 90 and 270, so later steps such as the
            // watermark sizing see the rotated dimensions.
            params.height = rotated.getHeight();
            // recycle the original bitmap
            original.recycle();
            // save the rotated file
            out = new FileOutputStream(inputFile);
            // Re-encoding at quality 90 loses some data on every rotation.
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ex) {
            // A failure is only logged, and inputFile is still returned, possibly unchanged or
            // partly written.
            Timber.e(ex);
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
            // recycle is called again here for the original; the finally block runs on both
            // success and failure.
            if (original != null) original.recycle();
            if (rotated != null) rotated.recycle();
        }

        return inputFile;
    }

    /**
     * Method to set a watermark and/or logo overlay
     *
     * @param file file object to the current file to be uploaded
     * @param stream input stream if it's necessary
     *
     * @param params the upload service params
     * @return the result of reading the missing image dimensions
     */
    private boolean applyWatermark(File file, InputStream stream, UploadServiceParams params) {

        // if neither watermark nor logo is set exit and return false
        if (Empty.isEmpty(params.watermark) && Empty.isEmpty(params.logo)) return false;

        boolean updateImage = false;

        // The returned flag tells the caller whether the stream was consumed by the dimension read
        // and must be reopened.
        if (ImageUtils.readMissingDimensions(file, stream, params)) {
            updateImage = true;
        }

        // Logo width is one eighth of the image width and the margin is 2%; for a 1600 px image
        // that gives 200 px and 32 px.
        int logoWidth = Math.round(params.width / 8f);
        int margin = Math.round(params.width * 0.02f);

        Transformation transformation = new Transformation();


        // apply logo
        if (!Empty.isEmpty(params.logo)) {
            transformation.overlay(params.logo)
                    .width(logoWidth).x(margin).y(margin).gravity("north_east").crop("fit");

            // chain() starts a new transformation step so the watermark is applied as a separate
            // layer after the logo.
            if (!Empty.isEmpty(this.params.watermark)) {
                // chain to watermark
                transformation = transformation.chain();
            }
        }


        // apply watermark
        if (!Empty.isEmpty(this.params.watermark)) {
            // The watermark uses the same size as the logo but sits bottom-right at 40% opacity.
            transformation = transformation.overlay(this.params.watermark)
                    .width(logoWidth).x(margin).y(margin).gravity("south_east").opacity(40).crop("fit");
        }
        // The transformation is stored in the shared properties, so it is sent along with this
        // upload.
        cloudinary.config.properties.put("transformation", transformation);
        return updateImage;
    }




}
