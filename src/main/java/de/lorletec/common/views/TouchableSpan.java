/*
 * Styles a clickable span from its fields at every draw: text color, a background that depends on
 * the pressed flag, underline and optional fake bold. Clicks go to the listener when one was
 * given; otherwise they are dropped unless a subclass overrides onClick.
 */
package de.lorletec.common.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span that shows a background while it is pressed; LinkTouchMovementMethod
 * sets the pressed state. start is the text color and end the background color while pressed.
 * A click goes to the listener, or to onClick of a subclass.
 */
public class TouchableSpan extends ClickableSpan {

    protected int start;
    protected int end;
    protected boolean underline;
    protected boolean bold;
    private View.OnClickListener listener;
    private boolean pressed;

    public TouchableSpan() {
    }

    public TouchableSpan(int textColor, int pressedBackgroundColor) {
        this(textColor, pressedBackgroundColor, false, false, null);
    }

    public TouchableSpan(int textColor, int pressedBackgroundColor, boolean underline) {
        this(textColor, pressedBackgroundColor, underline, false, null);
    }

    public TouchableSpan(int textColor, int pressedBackgroundColor, boolean underline, boolean bold,
                         View.OnClickListener listener) {
        this.start = textColor;
        this.end = pressedBackgroundColor;
        this.underline = underline;
        this.bold = bold;
        this.listener = listener;
    }

    public void setPressed(boolean pressed) {
        // Only stores the flag; the background changes the next time the text is drawn.
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(start);
        // Transparent when not pressed, so the background disappears once the flag is cleared and
        // the text is redrawn.
        ds.bgColor = pressed ? end : Color.TRANSPARENT;
        ds.setUnderlineText(underline);
        // bold can only switch fake bold on; when it is false the paint keeps whatever setting it
        // had.
        if (bold) {
            ds.setFakeBoldText(true);
        }
    }
}
