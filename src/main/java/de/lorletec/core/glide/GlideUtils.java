/*
 * Image loading helpers around Glide, which also act as a Dagger module that provides one
 * GlideUtils built from a Context. The static methods load a URL into an ImageView through a
 * Context, Fragment or RequestManager, optionally stripping error and fallback images and
 * downsampling. The instance methods use a person placeholder and an avatar size read once in the
 * constructor to load thumbnails. They also preload every image and avatar URL in a tree of stream
 * items and call back once all of those loads have ended, whether or not they succeeded.
 */
package de.lorletec.core.glide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dagger.Module;
import dagger.Provides;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.news.News;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.home.model.StreamItem;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

@Module
public class GlideUtils {

    /**
     * Error and fallback are explicitly set to null, so applying these options replaces any error
     * or fallback drawable given earlier, including the app-wide error stub.
     */
    public static final BaseRequestOptions<?> emptyOptions = new RequestOptions().fallback(null).error(null);

    /**
     * Filled on the first call to scaledImageSize and returned by every later call, even one that
     * passes different sizes.
     */
    private ImageSize cachedShareSize;

    public Drawable placeholder;

    public int avatarSize;
    public int profileSize;
    /**
     * Built once in the constructor; every thumbnail load applies it, so avatars decode as squares
     * of avatarSize pixels.
     */
    public RequestOptions requestOptions;

    /**
     * Leaves every field null or zero; an instance built this way still serves as the module that
     * provideGlideUtils is called on.
     */
    public GlideUtils() {
    }

    public GlideUtils(Context ctx) {
        this.placeholder = AppCompatResources.getDrawable(ctx, R.drawable.ic_person_vector);
        this.avatarSize = SystemUtils.getDimenPixelSize(ctx.getResources(), R.dimen.home_screen_stream_avatar);
        this.profileSize = SystemUtils.getDimenPixelSize(ctx.getResources(), R.dimen.community_profile_item);
        requestOptions = new RequestOptions()
                .error(placeholder)
                .placeholder(placeholder)
                .override(avatarSize);
    }

    // #################### GLIDE ####################

    public static void loadImage(Context ctx, String url, ImageView defaultImageView, boolean noAnim, boolean downSample) {
        // The two branches are the same except that the first applies emptyOptions, which removes
        // the error and fallback images.
        if (noAnim) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(ctx).load(url).dontTransform();
            if (downSample) {
                // CENTER_OUTSIDE scales the image so that it still covers the target on both
                // sides. For example, a 4000x3000 image for a 400x400 view scales by 400/3000 and
                // decodes at about 533x400.
                requestBuilder.downsample(DownsampleStrategy.CENTER_OUTSIDE);
            }
            requestBuilder.apply(emptyOptions).into(defaultImageView);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(ctx).load(url).dontTransform();
            if (downSample) {
                requestBuilder.downsample(DownsampleStrategy.CENTER_OUTSIDE);
            }
            requestBuilder.into(defaultImageView);
        }
    }

    /**
     * Always downsampled; loads run under the fragment's lifecycle and stop with it.
     */
    public static void loadWithFragment(Fragment fragment, String url, ImageView defaultImageView, boolean noAnim) {
        if (noAnim) {
            Glide.with(fragment).load(url).dontTransform()
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                    .apply(emptyOptions)
                    .into(defaultImageView);
        } else {
            Glide.with(fragment).load(url).dontTransform()
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                    .into(defaultImageView);
        }
    }

    /**
     * Without noAnim this behaves exactly like loadSimple.
     */
    public static void loadWithManager(RequestManager r, String url, ImageView defaultImageView, boolean noAnim) {
        if (noAnim) {
            r.load(url).apply(emptyOptions).into(defaultImageView);
        } else {
            loadSimple(r, url, defaultImageView);
        }
    }

    public static void loadDownsampled(Context ctx, String url, ImageView defaultImageView, boolean noAnim) {
        loadImage(ctx, url, defaultImageView, noAnim, true);
    }

    /**
     * No options are added here, so only the manager's default options apply.
     */
    public static void loadSimple(RequestManager r, String url, ImageView defaultImageView) {
        r.load(url).into(defaultImageView);
    }

    public void loadForActivity(Activity activity, String url, ImageView defaultImageView) {
        // Loads run under the activity's lifecycle; loadThumbnail then applies the avatar options.
        loadThumbnail(Glide.with(activity), url, defaultImageView);
    }

    public void loadForFragment(Fragment fragment, String url, ImageView defaultImageView) {
        loadThumbnail(Glide.with(fragment), url, defaultImageView);
    }

    public void loadThumbnail(RequestManager r, String url, ImageView target) {
        // A null or empty URL shows the placeholder right away and starts no request.
        if (Empty.isEmpty(url)) {
            target.setImageDrawable(this.placeholder);
        } else {
            RequestBuilder<Drawable> dd = r.load(url)
                    .apply(this.requestOptions);
            dd.into(target);
        }
    }

    /**
     * Preloads the images and avatars of the stream items and calls the callback
     * once every load has finished.
     *
     * @param items    stream items
     * @param sizes    sizes for stream images
     * @param thumb    if true the thumbnail size is used
     * @param ctx      context
     * @param callback called when all images are loaded
     */
    public void loadStreamImages(ArrayList<StreamItem> items, ImageSizes sizes, boolean thumb, Context ctx, SimpleCallback callback) {
        // With nothing to load, the callback still runs once, synchronously, before the method
        // returns.
        if (Empty.isEmptyList(items) || ctx == null || sizes == null) {
            callback.onSuccess();
            return;
        }

        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a zero thumbnail dimension means
        // that direction loads at its original size.
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (thumb) {
            width = sizes.thumbnail.width == 0 ? width : sizes.thumbnail.width;
            height = sizes.thumbnail.height == 0 ? height : sizes.thumbnail.height;
        } else {
            // Full images take their width from sizes.cornerRadius while the height stays at
            // MIN_VALUE. For example, 1080 submits as 1080 wide with the original height.
            width = sizes.cornerRadius;
        }

        RequestManager requestManager = Glide.with(ctx);

        HashMap<String, ImageSize> imageSizes = new HashMap<>();
        // The map is keyed by URL, so a URL found twice is loaded once, with the size value from
        // its last occurrence.
        collectImageSizes(imageSizes, items, new ImageSize(sizes.quality), sizes, 0);

        if (imageSizes.size() == 0) {
            // no image with url. just return
            callback.onSuccess();
        } else {
            // The counter starts at the number of distinct URLs and every listener call lowers it
            // by one. The call that reaches zero runs onSuccess, so the callback fires once, after
            // every load has succeeded or failed.
            AtomicInteger count = new AtomicInteger(imageSizes.size());
            for (Map.Entry<String, ImageSize> e : imageSizes.entrySet()) {
                // The builder is held in a variable of the base options type, which is why each
                // branch casts it back to RequestBuilder before calling submit.
                BaseRequestOptions<?> requestOptions = requestManager.load(e.getKey())
                        .listener(newCountingListener(count, callback));
                ImageSize is = e.getValue();
                // A null size marks a regular image, or a shared news whose scaled size could not
                // be computed. Avatars and shared news that have a size go to the else branch and
                // are center-cropped at that size.
                if (is == null) {
                    // use stored sizes
                    if (thumb) {
                        ((RequestBuilder<Drawable>) requestOptions.centerCrop())
                                .submit(width, height);
                    } else {
                        ((RequestBuilder<Drawable>) requestOptions.optionalFitCenter())
                                .submit(width, height);
                    }
                } else {
                    // shared news: use the scaled size
                    ((RequestBuilder<Drawable>) requestOptions.centerCrop())
                            .submit(is.width, is.height);
                }
            }
        }
    }

    private RequestListener<Drawable> newCountingListener(final AtomicInteger count, final SimpleCallback done) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failure counts down as well, so one broken URL cannot stop the callback;
                // returning false leaves Glide's normal error handling in place.
                if (count.decrementAndGet() == 0) {
                    done.onSuccess();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (count.decrementAndGet() == 0) {
                    done.onSuccess();
                }
                return false;
            }
        };
    }

    private void collectImageSizes(HashMap<String, ImageSize> imageSizes, ArrayList<StreamItem> streamItems, ImageSize avatar, ImageSizes sizes, int level) {
        if (Empty.isEmptyList(streamItems)) {
            return;
        }

        for (StreamItem item : streamItems) {
            if (!Empty.isEmpty(item.getThumbUrl())) {
                // Only SHARE items whose target is News get the scaled size, which may be null.
                if (ActivityType.SHARE.equals(item.type) && item.mTarget instanceof News) {
                    imageSizes.put(item.getThumbUrl(), scaledImageSize(sizes));
                } else {
                    imageSizes.put(item.getThumbUrl(), null);
                }
            }

            if (!Empty.isEmpty(item.userAvatar)) {
                imageSizes.put(item.userAvatar, avatar);
            }

            // Children are walked depth-first with the same avatar and sizes; an empty or null
            // child list returns at once.
            collectImageSizes(imageSizes, item.childs, avatar, sizes, 32);
        }
    }

    private ImageSize scaledImageSize(ImageSizes sizes) {
        // Without a small size there is no ratio, so shared news fall back to the null-size path.
        if (sizes.small == null) {
            return null;
        }

        if (cachedShareSize == null) {
            // Height is the width divided by the ratio, with the fraction truncated. For example,
            // cornerRadius 1080 with ratio 1.6 gives 1080 x 675.
            cachedShareSize = new ImageSize(sizes.cornerRadius, (int) (sizes.cornerRadius / sizes.small.ratio));
        }

        return cachedShareSize;
    }

    @Singleton
    @Provides
    GlideUtils provideGlideUtils(Context context) {
        return new GlideUtils(context);
    }
}
