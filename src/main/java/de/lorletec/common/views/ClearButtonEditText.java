/*
 * Wraps an existing EditText instead of extending it. The wrapper installs a text watcher, a touch
 * listener and, on request, an editor action listener. Every text change, including clearing, goes
 * through afterTextChanged, which recomputes the icons with updateIcons and forwards the text. The
 * clear icon is placed as the relative end compound drawable. onTouch finds it there and hit-tests
 * an ACTION_UP against the end edge, with left and right swapped in RTL layouts. The setters
 * return this, so the wrapper can be configured in a chain.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.TextWatcherAdapter;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.interfaces.SimpleValueCallback;

/**
 * Adds a clear button at the end of an edit text: it shows while there is text, and a tap on it
 * empties the field and tells the clear listener. Optionally shows an icon at the start, reports
 * text changes and the keyboard's done action.
 */
public class ClearButtonEditText {

    private final EditText editText;
    private final Drawable startIcon;
    private final Drawable clearIcon;
    private SimpleCallback onClearListener;
    private SimpleCallback onDoneCallback;
    private SimpleValueCallback<String> onTextChangedCallback;

    public ClearButtonEditText(EditText editText, Drawable clearIcon) {
        this(editText, null, clearIcon);
    }

    public ClearButtonEditText(EditText editText, Drawable clearIcon, int tintColor) {
        this(editText, null, TintUtils.tintDrawable(clearIcon, tintColor));
    }

    /**
     * Takes resource ids; 0 means no start icon and -1 no tint.
     */
    public ClearButtonEditText(EditText editText, int startIconRes, int clearIconRes, int tintColorRes) {
        // Both icons get the same tint resource.
        this(editText, load(editText.getContext(), startIconRes, tintColorRes), load(editText.getContext(), clearIconRes, tintColorRes));
    }

    private ClearButtonEditText(EditText editText, Drawable startIcon, Drawable clearIcon) {
        this.editText = editText;
        this.startIcon = startIcon;
        this.clearIcon = clearIcon;
        // The watcher forwards the current text, with "" for a null Editable.
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                updateIcons();
                if (onTextChangedCallback != null) {
                    onTextChangedCallback.onValueReceived(s == null ? "" : s.toString());
                }
            }
        });
        // Replaces any touch listener the field already had.
        editText.setOnTouchListener(this::onTouch);
        // Sets the icons for text that is already in the field.
        updateIcons();
    }

    private static Drawable load(Context context, int drawableRes, int tintColorRes) {
        if (drawableRes == 0) {
            return null;
        }
        Drawable d = AppCompatResources.getDrawable(context, drawableRes);
        // -1 means no tint; any other value is resolved as a color resource id.
        return tintColorRes == -1 ? d : TintUtils.tintDrawable(d, ContextCompat.getColor(context, tintColorRes));
    }

    public ClearButtonEditText setOnClearListener(SimpleCallback listener) {
        this.onClearListener = listener;
        return this;
    }

    /**
     * Takes over the field's editor action listener.
     */
    public ClearButtonEditText setOnDoneCallback(SimpleCallback callback) {
        this.onDoneCallback = callback;
        editText.setOnEditorActionListener(this::onEditorAction);
        return this;
    }

    public ClearButtonEditText setOnTextChangedCallback(SimpleValueCallback<String> callback) {
        this.onTextChangedCallback = callback;
        return this;
    }

    private void updateIcons() {
        boolean showClear = clearIcon != null && editText.getText() != null && editText.getText().length() > 0;
        // The start icon is always shown. The clear icon appears only while the field holds text.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, null, showClear ? clearIcon : null, null);
    }

    private boolean onTouch(View v, MotionEvent event) {
        // Index 2 of the relative drawables is the end slot, so this is the clear icon when it is
        // showing.
        Drawable shown = editText.getCompoundDrawablesRelative()[2];
        if (shown == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        boolean rtl = editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The hit area is the icon width plus drawable padding plus the end-side padding, measured
        // from the end edge. For example width 300, icon 48, padding 8 and right padding 16 give
        // 72, so a tap at x 228 or more clears.
        int iconWidth = shown.getBounds().width() + editText.getCompoundDrawablePadding() + (rtl ? editText.getPaddingLeft() : editText.getPaddingRight());
        boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= editText.getWidth() - iconWidth;
        if (!onIcon) {
            return false;
        }
        // Setting empty text runs afterTextChanged, which hides the clear icon and sends "" to the
        // text callback before the clear listener runs.
        editText.setText("");
        if (onClearListener != null) {
            onClearListener.onSuccess();
        }
        return true;
    }

    private boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
        if (onDoneCallback != null && ImeUtils.isImeSubmitAction(actionId, event)) {
            onDoneCallback.onSuccess();
            // Returning true consumes the action. Other actions return false and get the field's
            // default handling.
            return true;
        }
        return false;
    }
}
