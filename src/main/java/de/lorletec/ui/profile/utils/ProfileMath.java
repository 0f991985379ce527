/*
 * Holds screen-derived sizes for the profile UI: the constructor reads density and screen width
 * once, and dpToPx and the static blend turn dp values into pixel lengths. contentWidth is fixed
 * at construction. release drops the bitmap cache and clears the map, and a second call returns
 * early.
 */
package de.lorletec.ui.profile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.GoogleMap;

import java.util.HashMap;

public class ProfileMath {
    /**
     * About 0.7071, so blend adds about 0.2929 of its second argument to the first.
     */
    static final double COS_45 = Math.cos(Math.toRadians(45));

    private HashMap<String, Bitmap> bitmapCache;
    private float density;
    public final int contentWidth;
    private int screenWidth;
    public GoogleMap map;

    public ProfileMath(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;

        float circleSize3 = dpToPx(3);
        float circleSize4 = dpToPx(4);
        float strokeThicknessDistance = ProfileMath.blend(circleSize3, circleSize4);
        // Example with density 2 and a 1080 px wide screen: blend(6, 8) is about 8.34, which ceils
        // to 9; (1080 - 32) / 2 = 524, minus 8 gives 516, minus 18 gives 498.
        contentWidth = Math.round((screenWidth - dpToPx(8) * 2.0F) / 2.0F - dpToPx(2) * 2.0F
                - (int) Math.ceil(strokeThicknessDistance) * 2);

        bitmapCache = new HashMap<>();
    }

    public void release() {
        if (bitmapCache == null) {
            return;
        }
        bitmapCache = null;
        if (map != null) {
            map.clear();
            map = null;
        }
    }

    public static float blend(float a, float b) {
        return (float) (a + (1 - COS_45) * b);
    }

    public float dpToPx(int dp) {
        return (dp * density);
    }
}
