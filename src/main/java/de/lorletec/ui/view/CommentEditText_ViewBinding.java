/*
 * Connects CommentEditText to its counter and edit text. It stores both views in the target and
 * forwards each finished edit to onCommentValueChanged and each touch to onCommentTouched. unbind
 * clears the fields and detaches both listeners, and throws if called twice.
 */
package de.lorletec.ui.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * Unbinder of CommentEditText
 */
public class CommentEditText_ViewBinding implements Unbinder {
  private CommentEditText target;

  private TextWatcher commentWatcher;
  private View commentView;

  /**
   * The lint check is suppressed because a touch listener is set on the edit text without a
   * matching performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public CommentEditText_ViewBinding(CommentEditText target, View view) {
    this.target = target;

    // Throws if the counter id is missing. The counter is stored before the edit text is wired,
    // and the watcher is added only afterwards.
    target.tvCommentLength = Utils.findRequiredViewAsType(view, R.id.view_comment_edit_text_tv_counter, "field 'tvCommentLength'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.view_comment_edit_text_et_comment, "field 'etComment', method 'onCommentValueChanged', and method 'onCommentTouched'");
    target.etComment = Utils.castView(view2, R.id.view_comment_edit_text_et_comment, "field 'etComment'", EditText.class);
    commentView = view2;
    commentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCommentValueChanged(Utils.castParam(p0, "afterTextChanged", 0, "onCommentValueChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view2).addTextChangedListener(commentWatcher);
    // The boolean from onCommentTouched decides whether the edit text still receives the touch.
    view2.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onCommentTouched(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    CommentEditText target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentLength = null;
    target.etComment = null;

    ((TextView) commentView).removeTextChangedListener(commentWatcher);
    commentWatcher = null;
    // The touch listener is removed before the stored view reference is dropped.
    commentView.setOnTouchListener(null);
    commentView = null;
  }
}
