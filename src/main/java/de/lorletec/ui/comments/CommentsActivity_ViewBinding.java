/*
 * Connects the comments screen's views to the activity's fields. Every view is required, so a
 * layout that lacks one fails right away at bind time. It also forwards debounced clicks on the
 * send button to onSendClick, and unbind clears all of this again.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View sendView;

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, so none
    // of these fields can be null after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'input'", EditText.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
    target.send = view;
    // The send view is kept only so unbind can remove its listener.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.input = null;
    target.progress = null;
    target.send = null;

    // No null check is needed here, because a required view was always found in the constructor.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
