/*
 * Holds one lazily built Cloudinary client for this app and builds the media field lists that API
 * requests select. The client is created once under the class lock, but its upload prefix is reset
 * from the API base URL on every call.
 */
package de.lorletec.core.model.media;

import de.lorletec.BuildConfig;
import de.lorletec.common.utils.MediaUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Cloudinary account and the media fields requested from the API.
 */
public class Cloudinary {

    // The fields of a Media that the URL builders need.
    private static final String[] MEDIA_FIELDS = {"cloudinary_id", "cloudinary_name", "width", "height"};

    /**
     * Shared by all callers and written only inside the synchronized getter.
     */
    private static com.cloudinary.Cloudinary defaultCloudinary;

    /**
     * One shared client for the app's cloud, created on first use.
     */
    public static synchronized com.cloudinary.Cloudinary getDefaultCloudinary() {
        if (defaultCloudinary == null) {
            Map<String, Object> config = new HashMap<>();
            config.put("cloud_name", MediaUtils.getCloudName(null));
            // Makes the client build https URLs.
            config.put("secure", true);
            // the account's key pair, with which the client signs each upload
            config.put("api_key", BuildConfig.CLOUDINARY_API_KEY);
            config.put("api_secret", BuildConfig.CLOUDINARY_API_SECRET);
            defaultCloudinary = new com.cloudinary.Cloudinary(config);
        }
        // uploads go to the API host, which serves Cloudinary's upload API (/v1_1/{cloud}/...)
        defaultCloudinary.config.uploadPrefix = de.lorletec.core.api.ApiFactory.getBaseUrl().replaceFirst("/$", "");
        return defaultCloudinary;
    }

    /**
     * The select list for one media path, e.g. "media.thumb" gives
     * "media.thumb.cloudinary_id,media.thumb.cloudinary_name,media.thumb.width,media.thumb.height".
     */
    public static String toSelect(String path) {
        StringBuilder sb = new StringBuilder();
        for (String field : MEDIA_FIELDS) {
            // A comma goes only between entries, so the list neither starts nor ends with one.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(path).append('.').append(field);
        }
        return sb.toString();
    }
}
