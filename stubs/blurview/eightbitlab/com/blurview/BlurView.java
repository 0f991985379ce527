// Stand-in for BlurView (eightbitlab.com.blurview): a FrameLayout that remembers its set-up and draws
// its children over a translucent veil instead of a live blur of the views behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private final BlurViewFacade facade = new BlurViewFacade(this);

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Names the view whose content would be blurred behind this one.
     */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        facade.rootView = rootView;
        invalidate();
        return facade;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the veil stands for the blurred background; its strength follows the blur radius
        if (facade.blurEnabled && facade.rootView != null) {
            int alpha = (int) Math.min(160f, 40f + facade.blurRadius * 10f);
            canvas.drawColor(facade.overlayColor != 0 ? facade.overlayColor : Color.argb(alpha, 255, 255, 255));
        }
        super.onDraw(canvas);
    }
}
