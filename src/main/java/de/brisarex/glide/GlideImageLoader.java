/*
 * Wraps a Glide request manager that is bound to a fragment or a context. Every request made
 * through it gets a shared placeholder and no transformation, and optionally a fade-in from
 * FadeInFactory. Both constructors set the request manager first, because configure uses it.
 */
package de.brisarex.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import de.brisarex.R;

public class GlideImageLoader {
    private RequestManager requestManager;
    private DrawableTransitionOptions transitionOptions;

    public GlideImageLoader(Fragment fragment, boolean fadeIn) {
        requestManager = Glide.with(fragment);
        configure(fadeIn);
    }

    public GlideImageLoader(Context context, boolean fadeIn) {
        requestManager = Glide.with(context);
        configure(fadeIn);
    }

    private void configure(boolean fadeIn) {
        // The defaults are applied to the request manager itself, so they cover every load made
        // through it.
        requestManager.applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.d)
                .dontTransform());

        // When fadeIn is false, transitionOptions stays null, and loadImage checks for that before
        // loading without a transition.
        if (fadeIn) {
            transitionOptions = DrawableTransitionOptions.with(new FadeInFactory());
        }
    }

    public void loadImage(String uri, ImageView imgView) {
        if (transitionOptions != null) {
            requestManager.load(uri)
                    .transition(transitionOptions)
                    .into(imgView);
        } else {
            requestManager.load(uri)
                    .into(imgView);
        }
    }
}
