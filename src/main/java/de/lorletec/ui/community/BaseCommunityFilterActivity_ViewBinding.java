/*
 * Connects the filter screen to its layout: the constructor looks up the toolbar and location
 * views by id and routes apply clicks to onApplyClick, and unbind undoes all of it. A required
 * view missing from the layout makes the constructor throw.
 */
package de.lorletec.ui.community;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseCommunityFilterActivity_ViewBinding implements Unbinder {
  private BaseCommunityFilterActivity target;

  private View applyView;

  public BaseCommunityFilterActivity_ViewBinding(final BaseCommunityFilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", AutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.apply, "method 'onApplyClick'");
    applyView = view;
    // Debouncing ignores a second click that comes in quick succession, so apply is not run twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCommunityFilterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.location = null;

    // Removing the listener drops the reference from the apply view back to the screen.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
