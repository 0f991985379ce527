package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A RequestBuilder whose chained calls return GlideRequest instead of the base type. Instances are
 * created by GlideRequests.e.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so builders are only made through GlideRequests within this package.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override casts the parent's result. This holds only while the parent returns this same
     * builder; otherwise the cast fails at run time.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> r0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest)super.r0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> s0(@NonNull Key signature) {
        return (GlideRequest)super.s0(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> t0(float sizeMultiplier) {
        return (GlideRequest)super.t0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> u0(boolean skipMemoryCache) {
        return (GlideRequest)super.u0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Y0(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest)super.Y0(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> v0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest)super.v0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> z0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest)super.z0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Z0(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest)super.Z0(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> A0(boolean isRequired) {
        return (GlideRequest)super.A0(isRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest)super.B0(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest)super.a(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> f() {
        return (GlideRequest)super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g() {
        return (GlideRequest)super.g();
    }

    /**
     * clone keeps the runtime class, so the copy can be cast back to GlideRequest. The result may
     * be ignored, hence the suppressed warning.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i(@NonNull Class<?> clazz) {
        return (GlideRequest)super.i(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> j(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest)super.j(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> l() {
        return (GlideRequest)super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest)super.m(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n(@DrawableRes int resourceId) {
        return (GlideRequest)super.n(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o(@Nullable Drawable drawable) {
        return (GlideRequest)super.o(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> p(@DrawableRes int resourceId) {
        return (GlideRequest)super.p(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> s(@Nullable Drawable drawable) {
        return (GlideRequest)super.s(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> O0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest)super.O0(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> P0(@Nullable Uri resourceUri) {
        return (GlideRequest)super.P0(resourceUri);
    }

    /**
     * Any model type is forwarded unchanged; only the return type differs from the parent.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Q0(@Nullable Object model) {
        return (GlideRequest)super.Q0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> R0(@Nullable String string) {
        return (GlideRequest)super.R0(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b0() {
        return (GlideRequest)super.b0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> c0() {
        return (GlideRequest)super.c0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d0() {
        return (GlideRequest)super.d0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e0() {
        return (GlideRequest)super.e0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i0(int size) {
        return (GlideRequest)super.i0(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> j0(int width, int height) {
        return (GlideRequest)super.j0(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> k0(@DrawableRes int resourceId) {
        return (GlideRequest)super.k0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> l0(@Nullable Drawable drawable) {
        return (GlideRequest)super.l0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m0(@NonNull Priority priority) {
        return (GlideRequest)super.m0(priority);
    }
}
