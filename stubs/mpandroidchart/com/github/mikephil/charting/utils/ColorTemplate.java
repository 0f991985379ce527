// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * Strong flat colours (green, yellow, red, blue) for data sets on a dark background.
     */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };
}
