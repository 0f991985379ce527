/*
 * Turns horizontal drags on one view into a swipe-to-dismiss gesture. Tracking starts only when
 * canDismiss approves the token. Moves then translate and fade the view once the drag is clearly
 * sideways, and lifting the finger either animates the view out and calls onDismiss or animates it
 * back. A non-null velocity tracker marks a tracked gesture, and reset releases it.
 */
package de.lorletec.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view away sideways. A swipe further than half the view's width, or a fling
 * sideways, slides the view out and reports onDismiss; a shorter swipe lets it slide back.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int slop;
    private final int minFlingVelocity;
    private final long animationTime;

    private float downX;
    private float downY;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        this.slop = vc.getScaledTouchSlop();
        // The fling threshold is sixteen times the system's minimum fling velocity, in pixels per
        // second.
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Shifts the event's local x by the current translation so it reads as if the view had not
        // moved.
        event.offsetLocation(view.getTranslationX(), 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Returning false leaves the down event to the view's own touch handling, so taps
                // still work.
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Swiping begins once the sideways move exceeds the touch slop and the vertical
                // move is under half of it; with a slop of 24, dx 40 and dy 15 start a swipe,
                // while dy 25 does not.
                if (!swiping && Math.abs(dx) > slop && Math.abs(dy) < Math.abs(dx) / 2) {
                    swiping = true;
                    // Stops a scrolling parent from taking over once the gesture is a swipe.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    view.setTranslationX(dx);
                    // Alpha falls linearly and reaches 0 at half the width; on a 400 px view, dx
                    // 100 gives alpha 0.5.
                    view.setAlpha(Math.max(0f, 1f - 2f * Math.abs(dx) / view.getWidth()));
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    return false;
                }
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float dx = event.getRawX() - downX;
                float vx = velocityTracker.getXVelocity();
                // Dismisses when the view is dragged past half its width, or when it is flung fast
                // enough in the same direction as the drag; a fling back toward the start keeps
                // the view.
                boolean dismiss = swiping && (Math.abs(dx) > view.getWidth() / 2f
                        || (Math.abs(vx) >= minFlingVelocity && (vx < 0) == (dx < 0)));
                if (dismiss) {
                    view.animate().translationX(dx > 0 ? view.getWidth() : -view.getWidth()).alpha(0f)
                            .setDuration(animationTime).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The listener is cleared first so later animations on this
                                    // view do not call onDismiss again; translation and alpha are
                                    // restored after the callback so the view looks normal if it
                                    // is reused.
                                    view.animate().setListener(null);
                                    callbacks.onDismiss(view, token);
                                    view.setTranslationX(0f);
                                    view.setAlpha(1f);
                                }
                            });
                } else if (swiping) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null);
                }
                // Only a real swipe consumes the up event, so a plain tap still reaches click
                // handling.
                boolean consumed = swiping;
                reset();
                return consumed;
            }
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    view.animate().translationX(0f).alpha(1f).setDuration(animationTime).setListener(null);
                    reset();
                }
                return false;
            default:
                return false;
        }
    }

    private void reset() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        swiping = false;
    }
}
