/*
 * Tracks a pressed TouchableSpan across a touch gesture. A down on a span marks it pressed and
 * selects its text, and moving off the span or ending the gesture clears both. Events not consumed
 * here go on to LinkMovementMethod. The span under the finger is found by mapping the touch point
 * to a text offset.
 */
package de.lorletec.common.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Enables touch listener
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * Gesture state, held per instance; every TextView using the instance from getInstance shares
     * it.
     */
    private TouchableSpan pressedSpan;
    private static LinkTouchMovementMethod instance;
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));

                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Leaving the span cancels the press, and the event is consumed so the base class does
            // not act on it.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }
        } else {
            // Up, cancel and any other action clear the press before the base class handles the
            // event.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private TouchableSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft();
        int y = (int) event.getY() - widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        TouchableSpan[] link = buffer.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (link.length > 0 && isOffsetInSpan(off, buffer, link[0])) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }

    private boolean isOffsetInSpan(int off, Spannable buffer, Object span) {
        // The check is inclusive at both ends, so an offset just past the span's last character
        // still counts.
        return off >= buffer.getSpanStart(span) && off <= buffer.getSpanEnd(span);
    }

    /**
     * Created on the first call and returned on every later call.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }
}
