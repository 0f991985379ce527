/*
 * Shows a string resource in a PopupWindow dropped down from an anchor view, with an arrow image
 * at the top or bottom of the bubble pointing toward the anchor. show inflates the content,
 * measures it against the activity's window size, and opens the window. It also registers a global
 * layout listener on the anchor so the arrow is chosen again whenever the window flips above or
 * below it. A tap, or an optional timeout, calls dismiss, which removes the listener and closes
 * the window. The anchor is held weakly and checked before use.
 */
package de.lorletec.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import de.lorletec.common.R;

import java.lang.ref.WeakReference;

/**
 * This is used to show a popup attached to a view.
 * The popup shows simple text and is dismissed on tap. The bubble arrow
 * is shown either above or below the text.
 */
public class ToolTipPopup {

    private static class PopupContentView extends FrameLayout {

        /**
         * Gravity.END aligns both arrows to the end of their RelativeLayout parent; any other
         * value keeps the positions from the layout.
         */
        private int gravity;

        public PopupContentView(Context context, int gravity) {
            super(context);
            this.gravity = gravity;
            initArrows();
        }

        private ImageView aboveArrow;
        private ImageView belowArrow;

        private void initArrows() {
            LayoutInflater.from(getContext()).inflate(R.layout.view_tooltip_popup, this);
            aboveArrow = findViewById(R.id.tooltip_arrow_top);
            belowArrow = findViewById(R.id.tooltip_arrow_bottom);
            if (gravity == Gravity.END) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) aboveArrow.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                aboveArrow.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) belowArrow.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                belowArrow.setLayoutParams(params);
            }
        }

        /**
         * Used when the popup sits above the anchor, so the bottom arrow points down at it.
         */
        public void showBelowArrow() {
            aboveArrow.setVisibility(INVISIBLE);
            belowArrow.setVisibility(VISIBLE);
        }

        /**
         * Used when the popup sits below the anchor, so the top arrow points up at it.
         */
        public void showAboveArrow() {
            aboveArrow.setVisibility(VISIBLE);
            belowArrow.setVisibility(INVISIBLE);
        }
    }

    private PopupWindow popupWindow;

    /**
     * Held weakly so the popup does not keep the anchor alive; once it is cleared, show, attach,
     * detach and the layout callback do nothing.
     */
    private final WeakReference<View> anchorRef;

    private final Context context;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (anchorRef.get() != null) {
                updateArrow();
            }
        }
    };

    private PopupContentView contentView;
    private final int textResId;

    public ToolTipPopup(@StringRes int textResId, View anchor) {
        this.textResId = textResId;
        anchorRef = new WeakReference<>(anchor);
        // Unwrapped to the Activity because show casts this context to Activity to read the window
        // size, so the anchor must belong to an Activity.
        this.context = unwrapActivity(anchor.getContext());
    }

    private void attach() {
        // Removing first keeps repeated show calls from registering the listener twice.
        detach();

        if (anchorRef.get() != null) {
            ViewTreeObserver observer = anchorRef.get().getViewTreeObserver();
            observer.addOnGlobalLayoutListener(layoutListener);
        }
    }

    private Context unwrapActivity(Context context) {
        // Walks the ContextWrapper chain until it reaches an Activity or a context that is not a
        // wrapper, and returns the last one reached.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static ToolTipPopup create(@StringRes int textResId, View anchor, int durationMs, int gravity) {
        ToolTipPopup popup = new ToolTipPopup(textResId, anchor);
        popup.show(durationMs, gravity);
        return popup;
    }

    /**
     * Like {@link #create(int, View, int, int)} but with Gravity.START
     */
    public static ToolTipPopup createDefault(@StringRes int textResId, View anchor, int durationMs) {
        return create(textResId, anchor, durationMs, Gravity.START);
    }

    private void detach() {
        if (anchorRef.get() != null) {
            ViewTreeObserver observer = anchorRef.get().getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private void updateArrow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // isAboveAnchor reports whether the window was placed above the anchor for lack of
            // room below.
            if (popupWindow.isAboveAnchor()) {
                contentView.showBelowArrow();
            } else {
                contentView.showAboveArrow();
            }
        }
    }

    public void dismiss() {
        detach();

        // Nulling the field makes a second dismiss, such as a timeout after a tap, do nothing
        // beyond detaching.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void show(int durationMs, int gravity) {
        if (anchorRef.get() != null) {
            contentView = new PopupContentView(context, gravity);

            TextView bodyText = contentView.findViewById(R.id.tooltip_text);
            bodyText.setText(textResId);

            int widthMax = ((Activity) context).getWindow().getDecorView().getWidth();
            int heightMax = ((Activity) context).getWindow().getDecorView().getHeight();

            attach();

            // AT_MOST lets the bubble wrap its text without exceeding the window, and the measured
            // size then becomes the popup's fixed size.
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(widthMax, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(heightMax, View.MeasureSpec.AT_MOST));

            popupWindow = new PopupWindow(
                    contentView,
                    contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());

            popupWindow.showAsDropDown(anchorRef.get());

            // Chooses the arrow for the first placement; later flips arrive through the layout
            // listener.
            updateArrow();

            // A duration of 0 or less leaves the popup open until tapped.
            if (durationMs > 0) {
                contentView.postDelayed(this::dismiss, durationMs);
            }

            popupWindow.setTouchable(true);
            contentView.setOnClickListener(this::onPopupClick);
        }
    }

    private void onPopupClick(View v) {
        dismiss();
    }

}
