/*
 * Base for overlays drawn over a playlist show: it inflates a layout, binds its views and queues
 * timed work on a ShowCompositor. schedule wraps the overlay in a CompositorTask. The task's start
 * callback calls hide, its work callback makes this overlay current and calls onStep, and its
 * finish callback asks computeNext for a new remaining time. Subclasses override onStep and
 * computeNext. overlayView, container and the shown flag are shared by show, hide and the fade
 * helpers, and detach nulls the compositor so that queued tasks do nothing.
 */
package de.lorletec.ui.playlists.overlays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import butterknife.ButterKnife;

import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.ui.playlists.compositor.CompositorTask;
import de.lorletec.ui.playlists.compositor.ShowCompositor;

import eightbitlab.com.blurview.BlurView;

/**
 * Overlays shown during the playlist show
 * <p/>
 */
public class PlaylistOverlay {
    protected ShowCompositor compositor;
    protected BlurView blurView;
    protected Playlist playlist;
    protected ViewGroup container;

    /**
     * Null when the two-argument constructor is used; the fade helpers return early on a null
     * view.
     */
    protected View overlayView;
    protected boolean shown;
    /**
     * Set to -1 by the playlist constructor that takes no index.
     */
    protected int playlistIndex;

    public PlaylistOverlay(ShowCompositor compositor, BlurView blurView) {
        this.compositor = compositor;
        this.blurView = blurView;
    }

    public PlaylistOverlay(ShowCompositor compositor, BlurView blurView, LayoutInflater layoutInflater, ViewGroup container, int layoutResource) {
        this(compositor, blurView);
        this.container = container;
        // Inflated without a parent, so the view stays off screen until show adds it to the
        // container.
        overlayView = layoutInflater.inflate(layoutResource, null);
        // Binding runs here, so @BindView fields are already set when subclass constructors
        // continue.
        ButterKnife.bind(this, overlayView);
    }

    public PlaylistOverlay(ShowCompositor compositor, BlurView blurView, Playlist playlist, LayoutInflater layoutInflater, ViewGroup container, int layoutResource) {
        this(compositor, blurView, playlist, -1, layoutInflater, container, layoutResource);
    }

    public PlaylistOverlay(ShowCompositor compositor, BlurView blurView, Playlist playlist, int playlistIndex, LayoutInflater layoutInflater, ViewGroup container, int layoutResource) {
        this(compositor, blurView, layoutInflater, container, layoutResource);
        this.playlist = playlist;
        this.playlistIndex = playlistIndex;
    }

    /**
     * Enqueue the task for this overlay
     */
    public void schedule(final long millis, final int... values) {
        compositor.enqueue(new CompositorTask(millis, values) {
            @Override
            public void doWork() {
                // A task queued before detach can still run afterwards; this check makes it do
                // nothing then.
                if (null == compositor) return;
                // set the current overlay
                compositor.setCurrentOverlay(PlaylistOverlay.this);
                onStep(remainingMillis, values);
            }

            @Override
            public void onFinished() {
                long next = computeNext(remainingMillis, values);
                // The default computeNext returns -1, so the task keeps its remaining time unless
                // a subclass returns a value of zero or more.
                if (next >= 0) {
                    remainingMillis = next;
                }
            }

            @Override
            public void onStarted() {
                hide();
            }
        });
    }

    protected void onStep(long remainingMillis, int... values) {
        show();
    }

    /**
     * @return return the new millis you want. -1 if no change is expected.
     */
    public long computeNext(long remainingMillis, int... values) {
        return -1;
    }

    public void onScreenChanged(boolean connected) {

    }

    public void onStop() {

    }

    public void onAttach() {

    }

    /**
     * Releases the compositor
     */
    public void detach() {
        compositor = null;
    }

    /**
     * Fades the overlay out
     */
    protected void hide() {
        fadeOut(overlayView, 350);
        shown = false;
    }

    private void show() {
        // Forcing INVISIBLE makes fadeIn's check pass, so the fade restarts from alpha 0 even when
        // the view was already fully shown.
        overlayView.setVisibility(View.INVISIBLE);
        fadeIn(overlayView, 350);
        // Adding a view that already has a parent throws, so the view is only added when it is not
        // in the container yet.
        if (overlayView.getParent() == null) {
            container.addView(overlayView);
        }
        shown = true;
    }

    protected void fadeIn(View view, int duration) {
        if (view == null) {
            return;
        }
        if (view.getAlpha() != 1.0f || view.getVisibility() != View.VISIBLE) {
            // A ViewPropertyAnimator keeps its listener for later animations, so the listener is
            // cleared before cancel. Otherwise the end listener set by fadeOut would fire and
            // remove the view from the container.
            view.animate().setListener(null).cancel();
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(duration).start();
        }
    }

    protected void fadeOut(final View view, int duration) {
        if (view == null) {
            return;
        }

        // remove from the container right away if it is already hidden
        if ((view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) && view == overlayView) {
            container.removeView(view);
        }

        view.animate().cancel();
        ViewPropertyAnimator animator = view.animate().alpha(0.0f).setDuration(duration);
        if (view == overlayView) {
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    container.removeView(view);
                }
            });
        }
        animator.start();
    }
}
