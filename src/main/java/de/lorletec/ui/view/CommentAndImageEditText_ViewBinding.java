/*
 * Connects CommentAndImageEditText to its inflated children. For each id, it finds the required
 * child, casts it and stores it in the target's package-private fields. It attaches a TextWatcher
 * that forwards finished edits to onCommentValueChanged. It also adds debounced click listeners
 * that call onResetClick, onPhotoClick and onSendClick. The references it keeps let unbind undo
 * all of this exactly once.
 */
package de.lorletec.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * Unbinder of CommentAndImageEditText
 */
public class CommentAndImageEditText_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds null and throws.
   */
  private CommentAndImageEditText target;

  /**
   * The wired views and watcher are kept only so unbind can detach the same listener instances.
   */
  private View commentView;
  private TextWatcher commentWatcher;
  private View clearView;
  private View photoView;
  private View sendView;

  public CommentAndImageEditText_ViewBinding(CommentAndImageEditText target, View view) {
    this.target = target;

    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    View view2 = Utils.findRequiredView(view, R.id.comment, "field 'etComment' and method 'onCommentValueChanged'");
    target.etComment = Utils.castView(view2, R.id.comment, "field 'etComment'", EditText.class);
    commentView = view2;
    // Only afterTextChanged forwards, passing the final Editable. The other two callbacks are
    // no-ops.
    commentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The Editable is passed on as the CharSequence that the target method takes.
        target.onCommentValueChanged(Utils.castParam(p0, "afterTextChanged", 0, "onCommentValueChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view2).addTextChangedListener(commentWatcher);
    target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(view, R.id.play, "field 'play'", ImageView.class);
    view2 = Utils.findRequiredView(view, R.id.image_clear, "field 'imageClear' and method 'onResetClick'");
    target.imageClear = Utils.castView(view2, R.id.image_clear, "field 'imageClear'", ImageView.class);
    clearView = view2;
    // ButterKnife's debouncing listener drops clicks that arrive in rapid succession, so a quick
    // double tap runs the handler once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.imageFrame = Utils.findRequiredViewAsType(view, R.id.image_frame, "field 'imageFrame'", FrameLayout.class);
    target.emotions = Utils.findRequiredViewAsType(view, R.id.emotions, "field 'emotions'", ImageButton.class);
    view2 = Utils.findRequiredView(view, R.id.photo, "field 'photoButton' and method 'onPhotoClick'");
    target.photoButton = Utils.castView(view2, R.id.photo, "field 'photoButton'", ImageButton.class);
    photoView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view2, R.id.send, "field 'sendButton'", ImageButton.class);
    sendView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared first, so the guard above catches any repeated call.
    CommentAndImageEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared, so it no longer holds these views after unbind.
    target.etComment = null;
    target.imageView = null;
    target.play = null;
    target.imageClear = null;
    target.imageFrame = null;
    target.emotions = null;
    target.photoButton = null;
    target.sendButton = null;

    ((TextView) commentView).removeTextChangedListener(commentWatcher);
    // The watcher was removed just above using the stored instance; the reference is dropped only
    // afterwards.
    commentWatcher = null;
    commentView = null;
    // Click listeners are detached, so the views no longer call back into the target.
    clearView.setOnClickListener(null);
    clearView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
