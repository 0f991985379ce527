/*
 * Binds WOYMActivity's view fields by id within a source view and routes taps on the post button
 * to createWoym through a debouncing listener. The constructor fills the fields after the base
 * binding has run. unbind clears them, detaches the click listener and then unbinds the base; it
 * may run only once.
 */
package de.lorletec.ui.woym;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class WOYMActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private WOYMActivity target;

  private View postView;

  public WOYMActivity_ViewBinding(final WOYMActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails here rather than later.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.bottom_frame, "field 'bottomFrame'", ViewGroup.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list, "field 'listRv'", RecyclerView.class);
    target.emotions = Utils.findRequiredViewAsType(source, R.id.emotions, "field 'emotions'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'createWoym'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", AppCompatButton.class);
    // The post view is kept so that unbind can remove its listener after the activity field has
    // been cleared.
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createWoym();
      }
    });
  }

  @Override
  public void unbind() {
    WOYMActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.bottomFrame = null;
    target.listRv = null;
    target.emotions = null;
    target.post = null;

    postView.setOnClickListener(null);
    postView = null;

    super.unbind();
  }
}
