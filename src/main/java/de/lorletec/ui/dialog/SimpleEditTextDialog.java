package de.lorletec.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TextWatcherAdapter;
import de.sportcenter.R;

/**
 * Show a dialog with single (multiline) edit text field.
 *
 * Call {@link #show(OnEditDialogClicked)} to instantiate and show.
 *
 */
public class SimpleEditTextDialog {

    /**
     * This will be called after the 'ok' button is clicked out.
     */
    public interface OnEditDialogClicked {

        /**
         * Called when the ok-button is clicked.
         * @param text the input from the edit text
         */
        void onTextEntered(String text);
    }

    private Button okButton;
    private Button cancelButton;

    private AlertDialog dialog;

    private OnEditDialogClicked clickListener;

    private AlertDialog.Builder builder;
    private EditText editText;
    @StringRes
    private int okTextRes;
    private boolean mandatory;

    /**
     * Prepares the Builder that can be used to show the dialog ({@link #show(OnEditDialogClicked)}).
     * (Use {@link #setInputType(int)}) if you need).
     *
     * @param context must not be null
     */
    @SuppressLint("InflateParams")
    public SimpleEditTextDialog(Context context) {

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);

        editText = layout.findViewById(R.id.edit_text);
        okButton = layout.findViewById(R.id.ok);
        cancelButton = layout.findViewById(R.id.cancel);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME done action follows the same mandatory check as the ok button. Returning
                // false on an error leaves the keyboard open.
                if (ImeUtils.isImeSubmitAction(actionId, event)) {
                    String text = editText.getText().toString();
                    if (mandatory && Empty.isEmpty(text)) {
                        editText.setError(editText.getContext().getString(R.string.this_field_is_mandatory));
                        return false;
                    } else {
                        // clickListener is assigned only in show(), so this path assumes show()
                        // has already been called.
                        clickListener.onTextEntered(text);
                        dialog.dismiss();
                        return true;
                    }

                }
                return false;
            }
        });

        this.builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialogTheme);
        this.builder.setView(layout);
    }

    private void onCancelClicked(View v) {
        dialog.dismiss();
    }

    private void onOkClicked(View v) {
        String text = editText.getText().toString();
        if (mandatory && Empty.isEmpty(text)) {
            editText.setError(editText.getContext().getString(R.string.this_field_is_mandatory));
        } else {
            clickListener.onTextEntered(text);
            dialog.dismiss();
        }
    }

    public SimpleEditTextDialog setTitle(@StringRes int title) {
        // Unset resource ids are ignored, so the builder keeps its previous title and the field
        // keeps its previous hint.
        if (!Empty.isUnset(title)) {
            builder.setTitle(title);
        }
        return this;
    }

    public SimpleEditTextDialog setHint(@StringRes int hint) {
        if (!Empty.isUnset(hint)) {
            editText.setHint(hint);
        }
        return this;
    }

    public SimpleEditTextDialog setText(float value) {
        // The number is shown in Java float form, for example 2.5f becomes "2.5" and 3f becomes
        // "3.0".
        editText.setText(String.valueOf(value));
        return this;
    }

    public SimpleEditTextDialog setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public SimpleEditTextDialog setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
        return this;
    }

    public SimpleEditTextDialog setOkText(@StringRes int okText) {
        this.okTextRes = okText;
        return this;
    }

    /**
     * Shows the dialog.
     * @param clickListener see {@link OnEditDialogClicked} to use its text.
     */
    public void show(final OnEditDialogClicked clickListener) {
        this.clickListener = clickListener;

        // check the input type if it is textMultiLine so that we can show more than one line initially.
        if ((editText.getInputType() & InputType.TYPE_MASK_FLAGS) == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            // Show 3 lines initially only if the input type is textMultiLine
            editText.setMinLines(3);
        }

        if (okTextRes != 0) {
            okButton.setText(okTextRes);
        }

        cancelButton.setOnClickListener(this::onCancelClicked);
        okButton.setOnClickListener(this::onOkClicked);

        dialog = builder.create();
        dialog.setOnShowListener(this::focusEditTextOnShow);
        if (mandatory) {
            // Each call to show() with mandatory set adds another watcher. The error is cleared
            // only once the text is non-empty.
            editText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        editText.setError(null);
                    }
                }
            });
        }

        dialog.show();
    }

    private void focusEditTextOnShow(DialogInterface dialog) {

        // Delayed by 100 ms so the window has focus before the keyboard is requested.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                SystemUtils.showKeyboard(editText.getContext(), editText);

            }
        }, 100);

    }

}
