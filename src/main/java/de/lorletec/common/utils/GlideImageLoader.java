/*
 * Loads image URIs into ImageViews through a Glide RequestManager tied to the given Context,
 * applying the same RequestOptions to every load.
 */
package de.lorletec.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {

    private RequestManager requestManager;
    private RequestOptions requestOptions;

    public GlideImageLoader(Context context, RequestOptions requestOptions) {
        requestManager = Glide.with(context);
        this.requestOptions = requestOptions;
    }

    /**
     * Glide clears an earlier request that targets the same ImageView, so the newest call wins.
     */
    public void load(String uriString, ImageView imageView) {
        requestManager
                .load(uriString)
                .apply(requestOptions)
                .into(imageView);
    }
}
