/*
 * One instance serves every view registered for its activity. The instance state records the
 * single active zoom: the overlay copy, its source and the current scale. A ScaleGestureDetector
 * per view starts the zoom in onScaleBegin through startZoom, and moves the copy in onScale. The
 * touch listener ends the zoom through endZoom when the last finger lifts or the gesture is
 * cancelled. So only one view can be zoomed at a time.
 */
package de.lorletec.common.utils.zoomy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Pinch to zoom for views in a list: while two fingers pinch a registered view, a copy of it is
 * shown above the whole screen, scaled and moved with the fingers; on release it shrinks back into
 * place. Single taps still reach the view.
 */
public class Zoomy {

    private static final float MAX_SCALE = 4f;
    private static final long RETURN_MS = 200L;

    private final Activity activity;
    private ImageView zoomView;
    /**
     * The hidden original, made visible again when the zoom ends. Null when no zoom is active.
     */
    private View zoomedSource;
    /**
     * Cumulative scale of the current zoom. startZoom resets it to 1.
     */
    private float scale = 1f;
    private float startFocusX;
    private float startFocusY;

    public Zoomy(Activity activity) {
        this.activity = activity;
    }

    public void register(final View view) {
        final ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector d) {
                        // The focus at the start is the origin for the copy's translation in
                        // onScale.
                        startFocusX = d.getFocusX();
                        startFocusY = d.getFocusY();
                        // Returning false when startZoom refuses makes the detector ignore the
                        // rest of this gesture.
                        return startZoom(view);
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        if (zoomView == null) {
                            return false;
                        }
                        // The per-event factor multiplies into the running scale, clamped to 1 to
                        // 4. For example 3.5 times a factor of 1.5 gives 5.25, which is stored as
                        // 4.
                        scale = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                        zoomView.setScaleX(scale);
                        zoomView.setScaleY(scale);
                        // The copy follows the fingers. If the focus moves 30 px right of where
                        // the pinch began, the copy shifts 30 px right.
                        zoomView.setTranslationX(d.getFocusX() - startFocusX);
                        zoomView.setTranslationY(d.getFocusY() - startFocusY);
                        return true;
                    }
                });
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            // Any finger lifting or a cancel while zoomed ends the zoom and consumes the event.
            if (zoomView != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                endZoom();
                return true;
            }
            if (zoomView != null || event.getPointerCount() > 1) {
                // Stops a scrolling parent such as a list from taking over the gesture while two
                // fingers are down.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    // When a second finger lands, a copy of the event marked as cancel goes to the
                    // view's own handler. This clears any pressed state, so the pinch does not end
                    // as a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            }
            // plain touches go on to the view's own click handling
            return action == MotionEvent.ACTION_DOWN && !v.isClickable();
        });
    }

    public void unregister(View view) {
        view.setOnTouchListener(null);
        if (zoomedSource == view) {
            endZoom();
        }
    }

    private boolean startZoom(View source) {
        // A zero width or height would make Bitmap.createBitmap throw. An active zoom or a
        // finishing activity also refuses.
        if (zoomView != null || source.getWidth() == 0 || source.getHeight() == 0 || activity.isFinishing()) {
            return false;
        }
        Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(copy));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] sourcePos = new int[2];
        int[] decorPos = new int[2];
        source.getLocationOnScreen(sourcePos);
        decor.getLocationOnScreen(decorPos);
        zoomView = new ImageView(activity);
        zoomView.setImageBitmap(copy);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(source.getWidth(), source.getHeight());
        // Margins are the source's screen position relative to the decor view, so the copy first
        // lies exactly over the original.
        lp.leftMargin = sourcePos[0] - decorPos[0];
        lp.topMargin = sourcePos[1] - decorPos[1];
        decor.addView(zoomView, lp);
        zoomedSource = source;
        // Invisible rather than gone, so the list keeps its layout while only the copy is seen.
        source.setVisibility(View.INVISIBLE);
        scale = 1f;
        return true;
    }

    private void endZoom() {
        final ImageView view = zoomView;
        final View source = zoomedSource;
        // The fields are cleared before the animation, so a new zoom can start at once. The end
        // action works on its own captured references.
        zoomView = null;
        zoomedSource = null;
        if (view == null) {
            return;
        }
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(RETURN_MS)
                .withEndAction(() -> {
                    if (source != null) {
                        source.setVisibility(View.VISIBLE);
                    }
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                });
    }
}
