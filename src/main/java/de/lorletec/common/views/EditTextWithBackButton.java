/*
 * Intercepts the back key before the input method handles it. On key-down with an empty field and
 * a callback set, the callback runs and the event is consumed.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import de.lorletec.interfaces.SimpleCallback;

/**
 * Edit text that calls a callback when the back key is pressed and the edit text is empty
 */
public class EditTextWithBackButton extends AppCompatEditText {
    private SimpleCallback callback;

    public EditTextWithBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only key-down is checked, so the matching key-up still gets default handling. Non-empty
        // text or a missing callback falls through to the default pre-IME dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (callback != null && getText() != null) {
                    String txt = getText().toString();
                    if (txt.isEmpty()) {
                        callback.onSuccess();
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
