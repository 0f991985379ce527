/*
 * Reacts to the soft keyboard through window-inset listeners. attachViews hides views while the
 * keyboard is visible. bindImeInsets withholds keyboard-time insets from the send button and moves
 * a ConstraintLayout child off its anchor to the parent bottom, raised by the keyboard height. A
 * view marked true through setViewOverride makes both bindImeInsets handlers return the insets
 * untouched when that view receives them. The saved margin and the pending layout runnable belong
 * to the instance and are shared by every adjustBottomMargin call.
 */
package de.lorletec.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;

public class ImeUtils {

    private HashMap<View, Boolean> viewOverrides;
    private Runnable pendingRunnable;
    private Handler handler;
    private int savedBottomMargin;

    public void setViewOverride(View view, boolean value) {
        if (viewOverrides == null) {
            viewOverrides = new HashMap<>();
        }
        viewOverrides.put(view, value);
    }

    /**
     * A hardware Enter counts only on key down, so one press fires once unless actionId is also
     * Done.
     */
    public static boolean isImeSubmitAction(int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    private WindowInsetsCompat dispatchInsetsToView(View v, WindowInsetsCompat insets) {
        boolean override = viewOverrides != null && Boolean.TRUE.equals(viewOverrides.get(v));
        if (override) {
            return insets;
        }
        // While the keyboard is visible, the view's own inset handling is skipped, so it keeps
        // what it applied on the last keyboard-hidden pass.
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            return insets;
        }
        return ViewCompat.onApplyWindowInsets(v, insets);
    }

    private WindowInsetsCompat adjustBottomMargin(View view, int viewIdToAnchor, View v, WindowInsetsCompat insets) {
        boolean override = viewOverrides != null && Boolean.TRUE.equals(viewOverrides.get(v));
        if (override) {
            return insets;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        boolean needsUpdate = false;
        if (imeVisible) {
            // On the first visible pass, the view is re-pinned from its anchor to the parent
            // bottom and its original margin is saved; later passes only adjust the margin.
            if (params.bottomToTop == viewIdToAnchor) {
                params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                savedBottomMargin = params.bottomMargin;
                needsUpdate = true;
            }
            // Example: a saved margin of 16 px and a keyboard inset of 800 px give 816 px; each
            // inset change during the keyboard animation yields a new target.
            int expectedMargin = savedBottomMargin + imeBottom;
            if (params.bottomMargin != expectedMargin) {
                params.bottomMargin = expectedMargin;
                needsUpdate = true;
            }
        } else {
            // The anchor and saved margin are restored once when the keyboard hides;
            // savedBottomMargin is still 0 if the keyboard has not been visible yet.
            if (params.bottomToTop != viewIdToAnchor) {
                params.bottomToTop = viewIdToAnchor;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                params.bottomMargin = savedBottomMargin;
                needsUpdate = true;
            }
        }
        if (needsUpdate) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            Runnable r = pendingRunnable;
            if (r == null) {
                // created once and reused for later updates
                pendingRunnable = () -> {
                    applyLayoutParams(view, params);
                };
            } else {
                // cancel an existing (only 1 is processed)
                handler.removeCallbacks(r);
            }
            // apply the layout params after a short delay
            handler.postDelayed(pendingRunnable, 150L);
        }
        return insets;
    }

    private static void applyLayoutParams(View view, ConstraintLayout.LayoutParams params) {
        view.setLayoutParams(params);
    }

    /**
     * Hides the given views while the keyboard is shown and shows them again when it is hidden.
     */
    public void attachViews(View rootView, View... viewsToHide) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Reapplied on every inset pass, including passes during the keyboard animation; null
            // entries are skipped.
            int visibility = insets.isVisible(WindowInsetsCompat.Type.ime()) ? View.GONE : View.VISIBLE;
            for (View view : viewsToHide) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    /**
     * Listens for window insets: the send button only gets the insets while the keyboard is hidden,
     * and the view to adjust is detached from its anchor and lifted above the keyboard while it is shown.
     */
    public void bindImeInsets(View rootView, ImageView sendButton, View viewToAdjust, int viewIdToAnchor) {
        if (sendButton != null) {
            ViewCompat.setOnApplyWindowInsetsListener(sendButton, (v, insets) -> dispatchInsetsToView(v, insets));
        }
        // A view holds one inset listener, so this replaces any listener set on rootView earlier,
        // including the one from attachViews.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> adjustBottomMargin(viewToAdjust, viewIdToAnchor, v, insets));
    }
}
