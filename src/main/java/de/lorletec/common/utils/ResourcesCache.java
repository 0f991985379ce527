/*
 * Memoises strings, colors, pixel dimensions, drawables and tinted drawables looked up through one
 * Context, each kind in its own map. Values are resolved once against that stored context, so
 * later calls return the first result even if the configuration or theme changes. Resource id 0
 * short-circuits to 0 or null without a lookup. The drawable maps are created on first use, and
 * the others in the constructor.
 */
package de.lorletec.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache a couple of resource like strings and colors
 */
public class ResourcesCache {

    private Context context;
    private Map<Integer, String> stringCache;
    private Map<Integer, Integer> colorCache;
    private Map<Integer, Integer> dimenCache;
    private Map<Integer, Drawable> drawableCache;
    private Map<Long, Drawable> tintedDrawableCache;

    public ResourcesCache(Context context) {
        this.context = context;
        this.stringCache = new HashMap<>();
        this.colorCache = new HashMap<>();
        this.dimenCache = new HashMap<>();
    }

    public int getColor(@ColorRes int resId) {
        if (resId == 0) return 0;

        Integer color = colorCache.get(resId);
        if (color == null) {
            color = ContextCompat.getColor(context, resId);
            colorCache.put(resId, color);
        }
        return color;
    }

    public int getDimensionPixelSize2(@DimenRes int resId) {
        if (resId == 0) return 0;

        Integer size = dimenCache.get(resId);
        if (size == null) {
            // The stored value is the rounded pixel size, not the raw dimension.
            size = context.getResources().getDimensionPixelSize(resId);
            dimenCache.put(resId, size);
        }
        return size;
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        if (resId == 0) return null;

        if (drawableCache == null) {
            drawableCache = new HashMap<>();
            // Cached Drawable instances are shared by every caller, so changing one's state, such
            // as bounds or alpha, shows up wherever it is used.
            Drawable result = AppCompatResources.getDrawable(context, resId);
            drawableCache.put(resId, result);
            return result;
        }

        Drawable drawable = drawableCache.get(resId);
        // A null load is stored too but reads back as null, so it is retried on the next call.
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(context, resId);
            drawableCache.put(resId, drawable);
        }
        return drawable;
    }

    public String getString(@StringRes int resId) {
        if (resId == 0) return null;

        String string = stringCache.get(resId);
        if (string == null) {
            string = context.getString(resId);
            stringCache.put(resId, string);
        }
        return string;
    }



    @Nullable
    public Drawable getTintedDrawable(@DrawableRes int resId, @ColorInt int tint) {
        // The key places the id in the upper 32 bits and the tint in the lower 32, masked so that
        // a negative ARGB value cannot sign-extend over the id. For example, id 0x7f080001 with
        // tint 0xFFFF0000 gives 0x7f080001FFFF0000.
        if (resId == 0) return null;

        // Uses its own map keyed by resource id and tint, so each tint is cached separately.
        long key = ((long) resId << 32) | (tint & 0xFFFFFFFFL);
        if (tintedDrawableCache == null) {
            tintedDrawableCache = new HashMap<>();
            Drawable result = TintUtils.loadTintedDrawable(resId, tint, context);
            tintedDrawableCache.put(key, result);
            return result;
        }

        Drawable drawable = tintedDrawableCache.get(key);
        if (drawable == null) {
            drawable = TintUtils.loadTintedDrawable(resId, tint, context);
            tintedDrawableCache.put(key, drawable);
        }
        return drawable;
    }
}
