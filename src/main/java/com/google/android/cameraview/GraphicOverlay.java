/*
 * View that draws at most one Graphic over its content. set swaps in a new graphic and requests a
 * redraw, and onDraw paints whatever the list holds; both take the same lock, so a swap never
 * lands mid-iteration.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    public float widthScaleFactor = 1.0f;
    public float heightScaleFactor = 1.0f;
    public int rotation = 0;

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            for (Graphic graphic : this.graphics) {
                graphic.draw(canvas);
            }
        }
    }

    public void set(Graphic graphic) {
        synchronized (this.lock) {
            this.graphics.clear();
            this.graphics.add(graphic);
            // postInvalidate may be called off the UI thread, so set can run on a worker thread.
            postInvalidate();
        }
    }
}
