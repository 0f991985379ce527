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

/**
 * Request manager whose builders and options stay within the Glide* types of this package.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public synchronized GlideRequests c(@NonNull RequestOptions requestOptions) {
        return (GlideRequests)super.c(requestOptions);
    }

    /**
     * Builds a GlideRequest directly. The casts in g, n, o, u and v rely on the parent creating
     * its builders through this method.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> e(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.o, this, resourceClass, this.p);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> g() {
        return (GlideRequest)super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> n() {
        return (GlideRequest)super.n();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> o() {
        return (GlideRequest)super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> u(@Nullable Uri drawable) {
        return (GlideRequest)super.u(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> v(@Nullable String s) {
        return (GlideRequest)super.v(s);
    }

    /**
     * Options of another type are copied into a new GlideOptions first. This keeps the stored
     * options castable by the GlideOptions overrides.
     */
    @Override
    protected void B(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.B(toSet);
        } else {
            super.B(new GlideOptions().a(toSet));
        }
    }

    /**
     * Synchronized like c; the result is cast back to this manager's type.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public synchronized GlideRequests A(@NonNull RequestOptions requestOptions) {
        return (GlideRequests)super.A(requestOptions);
    }
}
