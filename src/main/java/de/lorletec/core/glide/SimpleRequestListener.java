/*
 * Listener base that routes both Glide outcomes into a single onResult method, passing null as the
 * resource when the load fails.
 */
package de.lorletec.core.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SimpleRequestListener<R> implements RequestListener<R> {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onResult(null, model);
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResult(resource, model);
    }

    public boolean onResult(R resource, Object model) {
        // Returning false lets Glide go on to set the resource or the error drawable on the target
        // itself.
        return false;
    }
}
