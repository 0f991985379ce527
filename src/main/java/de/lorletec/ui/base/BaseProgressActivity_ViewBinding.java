/*
 * Sets the progress field of a BaseProgressActivity from the source view and clears it again on
 * unbind.
 */
package de.lorletec.ui.base;

import android.view.View;

import butterknife.Unbinder;

import de.sportcenter.R;

public class BaseProgressActivity_ViewBinding implements Unbinder {
  private BaseProgressActivity target;

  public BaseProgressActivity_ViewBinding(BaseProgressActivity target, View source) {
    this.target = target;

    // The progress view is optional, so layouts without one bind nothing here.
    target.progress = source.findViewById(R.id.progress);
  }

  @Override
  public void unbind() {
    BaseProgressActivity target = this.target;
    // Calling unbind twice throws, since the target is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
