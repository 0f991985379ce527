/*
 * Loads a face image from a URL into an ImageView through Glide, with no transformation applied
 * and decoded at reduced size.
 */
package de.lorletec.core.image.facedetect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class FaceDetectProcessor {

    public void loadFacePreview(RequestManager glide, String faceUrl, ImageView target) {
        RequestBuilder<Drawable> req = glide
                .load(faceUrl)
                .dontTransform();

        // CENTER_OUTSIDE lets Glide shrink the decoded image only while both sides stay at least
        // as large as the target's.
        req = req.downsample(DownsampleStrategy.CENTER_OUTSIDE);

        // load the downsampled image into the target view
        req.into(target);
    }

    public void clear(){

    }
}
