// Stand-in for VectorMaster's VectorMasterDrawable (com.sdsmdg.harjot.vectormaster): draws the vector
// resource as a whole; a fill colour set on any named path tints the whole drawing.
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import java.util.HashMap;
import java.util.Map;

public class VectorMasterDrawable extends Drawable {

    private final Drawable source;
    private final Map<String, PathModel> paths = new HashMap<>();

    public VectorMasterDrawable(Context context, int resId) {
        Drawable d = AppCompatResources.getDrawable(context, resId);
        source = d == null ? null : d.mutate();
    }

    /**
     * Any name gets a path here, made on first use, where the library returns null for a name the
     * vector does not have.
     */
    public PathModel getPathModelByName(String name) {
        PathModel path = paths.get(name);
        if (path == null) {
            path = new PathModel(name, this);
            paths.put(name, path);
        }
        return path;
    }

    /**
     * Called by a path whose fill colour changed.
     */
    public void onPathChanged(PathModel path) {
        // Of several recoloured paths, the last one's colour wins for the whole drawing.
        if (source != null) source.setColorFilter(path.getFillColor(), PorterDuff.Mode.SRC_IN);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (source != null) source.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return source == null ? -1 : source.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return source == null ? -1 : source.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (source != null) source.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        if (source != null) source.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (source != null) source.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
