/*
 * Binds the activity's seven views from a source view, failing when a required view is missing or
 * of the wrong type, and attaches debounced click listeners that forward to the activity's four
 * click handlers. It keeps the target and the four clicked views so unbind can clear the
 * activity's view fields and detach the listeners; the base binding's constructor runs first and
 * its unbind last.
 */
package de.lorletec.ui.routine;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.sportcenter.R;

public class RoutinePostDetailActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {
  private RoutinePostDetailActivity target;

  private View headerView;

  private View doneView;

  private View remindMeView;

  private View imagePlayView;

  public RoutinePostDetailActivity_ViewBinding(final RoutinePostDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    // Each clickable view is looked up once, then stored in the field and given its listener; the
    // text names field and method for the error message.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onHeaderClick'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    // A debounced listener drops a tap that follows another too closely, so the handler is not
    // called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick();
      }

    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onDoneMeClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneMeClick();
      }

    });
    view = Utils.findRequiredView(source, R.id.remind_me, "field 'remind_me' and method 'onRemindClick'");
    target.remind_me = Utils.castView(view, R.id.remind_me, "field 'remind_me'", Button.class);
    remindMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemindClick();
      }

    });
    view = Utils.findRequiredView(source, R.id.image_play, "field 'image_play' and method 'onPlayClick'");
    target.image_play = Utils.castView(view, R.id.image_play, "field 'image_play'", ImageView.class);
    imagePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }

    });
  }

  @Override
  public void unbind() {
    RoutinePostDetailActivity target = this.target;
    // The target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.header = null;
    target.icon = null;
    target.done = null;
    target.remind_me = null;
    target.image_play = null;

    // Listeners are removed so the views no longer hold the binding or the activity.
    headerView.setOnClickListener(null);
    headerView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    remindMeView.setOnClickListener(null);
    remindMeView = null;
    imagePlayView.setOnClickListener(null);
    imagePlayView = null;

    super.unbind();
  }
}
