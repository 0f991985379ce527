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

/**
 * App-wide Glide setup. The memory cache is sized from the calculator built below, not from the
 * defaults.
 */
public class GlideModule extends AppGlideModule {
    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(Context context, GlideBuilder builder) {
        // Let the base module apply its setup first, so the settings below take precedence.
        super.b(context, builder);
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .c(20.0F)
                .b(0.5f)
                .a();
        // Every request inherits these defaults, including a light-gray colour drawable and the
        // photo stub drawable.
        builder.e(6)
                .d(true)
                .f(new LruResourceCache(calculator.d()))
                .c(new RequestOptions().k().l0(new ColorDrawable
                        (Color.LTGRAY)).n(R.drawable.ic_image_photo_stub));
    }
}
