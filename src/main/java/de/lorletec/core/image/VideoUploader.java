/*
 * Uploads a video to Cloudinary from a content Uri, a file path or a File, checked in that order,
 * after setting the video resource type. Uploads above 512 KB get a progress notification. Uploads
 * above 100 MB go through the chunked uploadLarge call and request an eager mp4 conversion that
 * runs asynchronously. Stream sources are opened just before the upload call and closed after it
 * returns.
 */
package de.lorletec.core.image;

import android.content.Context;
import android.net.Uri;

import com.cloudinary.Transformation;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads videos to Cloudinary.
 */
public class VideoUploader extends Uploader {

    public VideoUploader(Context context) {
        super(context);
    }

    @Override
    protected Map performUpload() throws IOException {
        // Unlike the image uploader, the properties are not cleared here; this relies on upload
        // having cleared them.
        cloudinary.config.properties.put("resource_type", "video");
        totalBytes = 0;

        // This stays null for path and File sources, so the stream branches below are reached only
        // with a Uri source.
        Uri uri = null;
        File file;

        if (params.uri != null) {
            uri = params.uri;
            totalBytes = FileUtils.getSize(context, uri);
            file = null;
        } else if (!Empty.isEmpty(params.filePath)) {
            file = new File(params.getFilePath());
            totalBytes = file.length();
        } else if (params.file != null) {
            file = params.file;
            totalBytes = file.length();
        } else {
            // nothing to upload
            return new HashMap();
        }


        // show upload progress only for bigger files
        if (totalBytes > 512 * 1024) {
            // The threshold 512 * 1024 is 524,288 bytes, so a 300 KB clip gets no notification.
            progressCallback = new UploadProgress(context, totalBytes, params.notificationTitle, params.notificationMessage,
                    2828);
        }

        // video is larger than 100 MB
        if (totalBytes > 100 * 1024 * 1024) {
            // The size limit 100 * 1024 * 1024 is 104,857,600 bytes. The eager derivative uses AAC
            // audio, H.264 baseline level 3.0 video and mp4 output, and eager_async makes it run
            // asynchronously.
            List eager = Collections.singletonList(new Transformation().audioCodec("aac").fetchFormat("mp4")
                    .videoCodec("h264:baseline:3.0"));
            cloudinary.config.properties.put("eager", eager);
            cloudinary.config.properties.put("eager_async", true);

            if (file != null) {
                return cloudinary.uploader().uploadLarge(file, cloudinary.config.properties, progressCallback);
            }

            InputStream inputStream = FileUtils.openInputStream(context, uri);
            Map ret = cloudinary.uploader().uploadLarge(inputStream, cloudinary.config.properties, progressCallback);
            inputStream.close();
            return ret;

        }

        if (file != null) {
            return cloudinary.uploader().upload(file, cloudinary.config.properties, progressCallback);
        }

        InputStream inputStream = FileUtils.openInputStream(context, uri);
        Map ret = cloudinary.uploader().upload(inputStream, cloudinary.config.properties, progressCallback);
        inputStream.close();
        return ret;
    }




}
