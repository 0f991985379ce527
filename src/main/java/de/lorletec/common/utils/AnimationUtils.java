/*
 * Helpers built on ViewPropertyAnimator and AndroidX transitions. The property animations first
 * cancel any running animation on the view. Those that end hidden restore alpha to 1 in their end
 * listener, so a later plain setVisibility(VISIBLE) shows the view fully. The transition helpers
 * only begin a delayed transition, so the caller must change the layout right after calling them.
 */
package de.lorletec.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * View animations shared by the screens.
 */
public class AnimationUtils {

    private static final long DEFAULT_DURATION = 300L;

    public static void fadeIn(View view) {
        // A hidden view starts from alpha 0, while a view that is already visible fades from its
        // current alpha.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        // setListener(null) removes an end listener left by fadeOut, which would otherwise hide
        // the view again when this fade ends.
        view.animate().alpha(1f).setDuration(DEFAULT_DURATION).setListener(null);
    }

    public static void fadeOutGone(View view) {
        fadeOut(view, DEFAULT_DURATION, View.GONE);
    }

    public static void fadeOutInvisible(View view, long duration) {
        fadeOut(view, duration, View.INVISIBLE);
    }

    private static void fadeOut(final View view, long duration, final int endVisibility) {
        view.animate().cancel();
        // A view that is not visible takes the end visibility without animating; e.g. an INVISIBLE
        // view passed to fadeOutGone becomes GONE at once.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(endVisibility);
            return;
        }
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(endVisibility);
                // Alpha is reset so the view is fully opaque the next time it is made visible, and
                // the listener is cleared so later animations on the view do not run it.
                view.setAlpha(1f);
                view.animate().setListener(null);
            }
        });
    }

    /**
     * Moves the view up from below its own bottom edge into place and makes it visible.
     */
    public static void slideInFromBottom(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        // Posted because the height is 0 until the view has been laid out after becoming visible;
        // without the post the view would not move.
        view.post(() -> {
            // Starting one height below means a 200 px tall view begins 200 px lower and slides up
            // by that much.
            view.setTranslationY(view.getHeight());
            view.animate().translationY(0f).setDuration(DEFAULT_DURATION).setListener(null);
        });
    }

    /**
     * Animates the next layout changes inside the scene root: views fade in and out and the others
     * move to their new bounds. Must be called before the changes are made.
     */
    public static void applyFadeBoundsScene(ViewGroup sceneRoot, long duration) {
        // ORDERING_TOGETHER runs the fade and the bounds change at the same time, unlike the
        // sequential AutoTransition in applyFadeBoundsInPlace.
        TransitionSet set = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new Fade())
                .addTransition(new ChangeBounds())
                .setDuration(duration);
        TransitionManager.beginDelayedTransition(sceneRoot, set);
    }

    /**
     * Like applyFadeBoundsScene, with fading out, moving and fading in one after another.
     */
    public static void applyFadeBoundsInPlace(ViewGroup sceneRoot, long duration) {
        TransitionManager.beginDelayedTransition(sceneRoot, new AutoTransition().setDuration(duration));
    }

    public static void expand(View view, ViewGroup sceneRoot, Transition.TransitionListener listener) {
        changeVisibility(view, sceneRoot, listener, View.VISIBLE);
    }

    public static void collapse(View view, ViewGroup sceneRoot, Transition.TransitionListener listener) {
        changeVisibility(view, sceneRoot, listener, View.GONE);
    }

    private static void changeVisibility(View view, ViewGroup sceneRoot, Transition.TransitionListener listener, int visibility) {
        Transition transition = new AutoTransition().setDuration(DEFAULT_DURATION);
        if (listener != null) {
            transition.addListener(listener);
        }
        // beginDelayedTransition records the current layout, so the visibility change right after
        // it is the one that gets animated.
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
        view.setVisibility(visibility);
    }

    /**
     * Shows the play icon on the thumbnail and fades the thumbnail out, revealing the video below.
     */
    public static void animatePlayIcon(final ImageView thumbnail, Drawable playIcon) {
        thumbnail.animate().cancel();
        // The icon is set at full alpha before the fade, so it shows briefly on top of the
        // thumbnail.
        thumbnail.setImageDrawable(playIcon);
        thumbnail.setAlpha(1f);
        thumbnail.setVisibility(View.VISIBLE);
        thumbnail.animate().alpha(0f).setDuration(DEFAULT_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the thumbnail's space, so the layout does not
                // jump; alpha is reset for the next time it is shown.
                thumbnail.setVisibility(View.INVISIBLE);
                thumbnail.setAlpha(1f);
                thumbnail.animate().setListener(null);
            }
        });
    }

    /**
     * Fades the thumbnail in with the pause icon on it.
     */
    public static void animatePauseIcon(ImageView thumbnail, Drawable pauseIcon) {
        thumbnail.animate().cancel();
        thumbnail.setImageDrawable(pauseIcon);
        // Starting at alpha 0 while visible makes the thumbnail fade in even if it was already
        // shown.
        thumbnail.setAlpha(0f);
        thumbnail.setVisibility(View.VISIBLE);
        // The null listener removes the end listener left by animatePlayIcon, which would
        // otherwise hide the thumbnail when this fade ends.
        thumbnail.animate().alpha(1f).setDuration(DEFAULT_DURATION).setListener(null);
    }
}
