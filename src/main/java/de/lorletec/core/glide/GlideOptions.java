package de.lorletec.core.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Covariant overrides of RequestOptions, so chained calls keep the GlideOptions type.
 */
public final class GlideOptions extends RequestOptions {
    /**
     * The cast relies on the parent returning this same instance. If it returned a plain
     * RequestOptions, the cast would throw ClassCastException.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions a(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions)super.a(o);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions e() {
        return (GlideOptions)super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions f() {
        return (GlideOptions)super.f();
    }

    /**
     * The result is a GlideOptions only because clone keeps the runtime class. Unlike the chain
     * methods, the result may be ignored here, hence the suppressed warning.
     */
    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions i(@NonNull Class<?> clazz) {
        return (GlideOptions)super.i(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions j(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions)super.j(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions k() {
        return (GlideOptions)super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions l() {
        return (GlideOptions)super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions m(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.m(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions n(@DrawableRes int resourceId) {
        return (GlideOptions)super.n(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions o(@Nullable Drawable drawable) {
        return (GlideOptions)super.o(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions p(@DrawableRes int resourceId) {
        return (GlideOptions)super.p(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions s(@Nullable Drawable drawable) {
        return (GlideOptions)super.s(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions t() {
        return (GlideOptions)super.t();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions b0() {
        return (GlideOptions)super.b0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions c0() {
        return (GlideOptions)super.c0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions d0() {
        return (GlideOptions)super.d0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions e0() {
        return (GlideOptions)super.e0();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions i0(int size) {
        return (GlideOptions)super.i0(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions j0(int width, int height) {
        return (GlideOptions)super.j0(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions k0(@DrawableRes int resourceId) {
        return (GlideOptions)super.k0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions l0(@Nullable Drawable drawable) {
        return (GlideOptions)super.l0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions m0(@NonNull Priority priority) {
        return (GlideOptions)super.m0(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions r0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions)super.r0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions s0(@NonNull Key key) {
        return (GlideOptions)super.s0(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions t0(float sizeMultiplier) {
        return (GlideOptions)super.t0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions u0(boolean skipMemoryCache) {
        return (GlideOptions)super.u0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions v0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.v0(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions z0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions)super.z0(transformations);
    }

    /**
     * Like every method here, this only narrows the return type and passes the argument through
     * unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions A0(boolean isRequired) {
        return (GlideOptions)super.A0(isRequired);
    }
}
