/*
 * Chooses the fade-in animation Glide plays when a drawable arrives. Images served from the memory
 * cache get a 150 ms fade, and images from every other source get a 300 ms fade. Each transition
 * is created on first use and then reused by this factory instance.
 */
package de.brisarex.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class FadeInFactory implements TransitionFactory<Drawable> {
    private DrawableCrossFadeTransition fastFadeTransition;
    private DrawableCrossFadeTransition slowFadeTransition;

    private Transition<Drawable> getFastFadeTransition() {
        if (fastFadeTransition == null) {
            // The second argument turns cross-fading off.
            fastFadeTransition = new DrawableCrossFadeTransition(150, false);
        }
        return fastFadeTransition;
    }

    private Transition<Drawable> getSlowFadeTransition() {
        if (slowFadeTransition == null) {
            slowFadeTransition = new DrawableCrossFadeTransition(300, false);
        }
        return slowFadeTransition;
    }


    @Override
    public Transition<Drawable> build(DataSource source, boolean isFirstResource) {
        // isFirstResource is not consulted, so a disk-cache or remote load always takes the 300 ms
        // branch.
        if (source == DataSource.MEMORY_CACHE) {
            return getFastFadeTransition();
        } else {
            return getSlowFadeTransition();
        }
    }
}
