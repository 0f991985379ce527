/*
 * Connects WorkoutDialogFragment's title field to its view and wires the yes and no buttons to
 * onYesClick and onNoClick through debounced click listeners. It keeps both button views so that
 * unbind can clear their listeners. unbind may run only once, because a repeated call throws.
 */
package de.lorletec.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WorkoutDialogFragment_ViewBinding implements Unbinder {
  private WorkoutDialogFragment target;

  private View yesView;

  private View noView;

  public WorkoutDialogFragment_ViewBinding(final WorkoutDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The yes button is bound only for its click handler and has no matching field in the
    // fragment, so it is stored only here.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    yesView = view;
    // The debounced listener turns rapid double taps into one onYesClick call, so the details
    // screen does not start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutDialogFragment target = this.target;
    // This guard rejects a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listeners drops their references to the fragment, since each anonymous listener
    // captures target.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
