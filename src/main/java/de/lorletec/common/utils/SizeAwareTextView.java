/*
 * A text view that reports its text size to a listener, checked after each draw so auto-size
 * changes show up once they are drawn.
 */
package de.lorletec.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A {@link AppCompatTextView} that listen to changes of the font-size
 */
public class SizeAwareTextView extends AppCompatTextView {

    private OnTextSizeChangedListener textSizeListener;
    private float lastTextSize;

    public SizeAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lastTextSize = getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // lastTextSize changes only while a listener is set, so a change made with no listener is
        // reported on the first draw after one is attached.
        if (textSizeListener != null && lastTextSize != getTextSize()) {
            lastTextSize = getTextSize();
            textSizeListener.onTextSizeChanged(this, lastTextSize);
        }
    }

    public void setOnTextSizeChangedListener(OnTextSizeChangedListener l) {
        textSizeListener = l;
    }

    public interface OnTextSizeChangedListener {
        void onTextSizeChanged(SizeAwareTextView view, float textSize);
    }
}
