/*
 * Shows a comment field with a length counter, where a touch on the right end of the edit text
 * sends the trimmed text to an OnSend listener. initView reads the maximum length, inflates and
 * binds the layout through CommentEditText_ViewBinding, and measures the send zone once. It then
 * runs the text handler with an empty string to fill the counter. Each edit is cut to maxLength,
 * and the counter shows current/max.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import de.sportcenter.R;

/**
 * Edit Text to add a comment, touching the right end of the field sends it
 */
public class CommentEditText extends RelativeLayout {

    @BindView(R.id.view_comment_edit_text_et_comment)
    EditText etComment;

    @BindView(R.id.view_comment_edit_text_tv_counter)
    TextView tvCommentLength;

    /**
     * Width in pixels of the send zone at the right edge of the edit text; zero means not measured
     * yet.
     */
    private int clearButtonWidth;
    private int maxLength;

    private OnSend onSendListener;


    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, de.lorletec.R.styleable.CommentEditText, 0, 0);

            try {
                maxLength = a.getInt(0, 300);
            } finally {
                a.recycle();
            }
        }

        // Must precede bind and measurement, which read children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_comment_edit_text, this);
        ButterKnife.bind(this, this);

        measureClearButton();
        // Initialises the counter; for an empty field with the default limit, this shows "0/300".
        onCommentValueChanged("");
    }

    /**
     * Measure the width of the right padding plus the end drawable
     */
    private void measureClearButton() {
        if (clearButtonWidth == 0) {
            clearButtonWidth = etComment.getPaddingRight();
            Drawable clearButton = etComment.getCompoundDrawablesRelative()[2];
            if (clearButton != null) {
                clearButtonWidth += clearButton.getIntrinsicWidth();
            }
        }
    }

    /**
     * onTouch of the Comment Edit Text
     */
    @OnTouch(R.id.view_comment_edit_text_et_comment)
    public boolean onCommentTouched(View v, MotionEvent event) {

        if (onSendListener != null && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > v.getWidth() - clearButtonWidth) {
            String commentValue = etComment.getText().toString().trim();
            if (!commentValue.isEmpty()) {
                onSendListener.onSend(commentValue);
            }
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.view_comment_edit_text_et_comment)
    public void onCommentValueChanged(CharSequence text) {
        // Setting the truncated text fires this handler again, but then the length equals
        // maxLength and it stops.
        if (text.length() > maxLength) {
            etComment.setText(text.toString().substring(0, maxLength));
            etComment.setSelection(etComment.getText().length());
        }
        // The counter reports the length after any truncation, for example "300/300" after pasting
        // 305 characters.
        if (tvCommentLength != null) {
            tvCommentLength.setText(String.format("%s/%s", etComment.getText().length(), maxLength));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearFocus() {
        etComment.clearFocus();
    }

    public Editable getText() {
        return etComment.getText();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        etComment.setOnFocusChangeListener(listener);
    }

    /**
     * Comment Listener, Create Comment!
     **/
    public void setOnSendClickListener(OnSend onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        etComment.setOnTouchListener(listener);
    }

    public void setText(CharSequence text) {
        etComment.setText(text);
    }


    /**
     * Receives the trimmed, non-empty comment text.
     */
    public interface OnSend {
        void onSend(String text);
    }

}
