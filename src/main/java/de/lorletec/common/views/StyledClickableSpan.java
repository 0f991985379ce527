/*
 * Gives a ClickableSpan a fixed text color and an underline that stays off unless requested;
 * subclasses still supply onClick.
 */
package de.lorletec.common.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable text span in the given color, underlined only when asked for.
 */
public abstract class StyledClickableSpan extends ClickableSpan {

    /**
     * Public and read at every draw, so a new value takes effect the next time the text is drawn.
     */
    public int textColor;
    private final boolean underline;

    public StyledClickableSpan(int color) {
        this(color, false);
    }

    public StyledClickableSpan(int color, boolean underline) {
        this.textColor = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(underline);
    }
}
