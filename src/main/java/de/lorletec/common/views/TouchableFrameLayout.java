package de.lorletec.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A touchable frame layout. Provides a touch change listener so the user can get informed
 * when the user touched the map or released the map.
 *
 * @see #touchListener
 */
public class TouchableFrameLayout extends FrameLayout {

    /**
     * Listener for touchable map.
     */
    public interface OnMapTouchChangeListener {
        /**
         * Called once when the map is down
         */
        void onTouchStart();

        /**
         * Called once when the map is up again
         */
        void onTouchEnd();
    }

    /**
     * When set, parents cannot intercept touches from DOWN until UP or CANCEL, e.g. so a scroll
     * view does not steal map drags.
     */
    private boolean disallowParentIntercept;
    private boolean touching;
    OnMapTouchChangeListener touchListener;

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // CANCEL is handled like UP, so onTouchEnd always follows a started touch, even when
            // the gesture is taken away.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (disallowParentIntercept) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                touching = false;
                if (touchListener != null) {
                    touchListener.onTouchEnd();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (disallowParentIntercept) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touching = true;
                if (touchListener != null) {
                    touchListener.onTouchStart();
                }
                break;
        }
        // The event is always passed on, so the listener only observes it and never consumes it.
        return super.dispatchTouchEvent(event);
    }

    @SuppressWarnings("unused")
    public void setDisallowParentIntercept(boolean disallowParentIntercept) {
        this.disallowParentIntercept = disallowParentIntercept;
    }

    public void setOnMapTouchChangeListener(OnMapTouchChangeListener touchListener) {
        this.touchListener = touchListener;
    }



}
