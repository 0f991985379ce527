/*
 * Request manager whose builders come back as GlideRequest, so chained calls keep that type
 * without casts at the call site. The as override builds every builder, and asBitmap, asDrawable,
 * asFile and the two load methods cast what the parent returns. Default options handed to the
 * parent are stored as GlideOptions, and plain RequestOptions are wrapped first.
 */
package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The lifecycle lets Glide pause, resume and clear this manager's loads along with its
        // owner.
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Merges the options into the current defaults, whereas setDefaultRequestOptions replaces
        // them.
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Builds a GlideRequest directly. The casts in asBitmap, asDrawable, asFile and load rely on
     * the parent creating its builders through this method.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri drawable) {
        // A plain load is a Drawable request: the parent goes through asDrawable and then sets the
        // model, so the result is a GlideRequest.
        return (GlideRequest)super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String s) {
        return (GlideRequest)super.load(s);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as given; any other options are copied
        // onto a fresh GlideOptions, so the stored defaults are GlideOptions on both paths.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // For example, a RequestOptions carrying only centerCrop becomes a new GlideOptions
            // with centerCrop set and every other option left at its initial value.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Synchronized like applyDefaultRequestOptions; the result is cast back to this manager's type.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }
}
