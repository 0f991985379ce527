/*
 * Configures the app-wide Glide instance. Manifest-declared modules are ignored. A calculator
 * sizes the memory cache, active resources are retained, and every request starts with animation
 * off, a light gray placeholder and a stub image on error.
 */
package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import de.sportcenter.R;

public class GlideModule extends AppGlideModule {
    /**
     * Returning false makes Glide skip modules listed in the manifest, so only this annotated
     * module's settings take effect.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Sizes are measured in screens' worth of pixels: 20 screens for the memory cache and half
        // a screen for the bitmap pool. Only getMemoryCacheSize is read from the calculator below.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(20.0F)
                .setBitmapPoolScreens(0.5f)
                .build();
        // These default options sit under every request's own options, so a request that sets its
        // own error or placeholder replaces these.
        builder.setLogLevel(6)
                .setIsActiveResourceRetentionAllowed(true)
                .setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()))
                .setDefaultRequestOptions(new RequestOptions().dontAnimate().placeholder(new ColorDrawable
                        (Color.LTGRAY)).error(R.drawable.ic_image_photo_stub));
    }
}
