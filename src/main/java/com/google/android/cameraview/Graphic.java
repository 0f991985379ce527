/*
 * Abstract drawable item; each subclass paints itself onto a supplied Canvas.
 */
package com.google.android.cameraview;

import android.graphics.Canvas;

public abstract class Graphic {
    public abstract void draw(Canvas canvas);
}
