/*
 * Binds the counter TextView of the adapter's last view holder from its inflated view and clears
 * it on unbind; unbind works once, since a second call finds no target and throws.
 */
package de.lorletec.ui.photomission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BasePhotomissionAvatarsAdapter$ViewHolderAvatarsLast_ViewBinding implements Unbinder {
  private BasePhotomissionAvatarsAdapter.ViewHolderAvatarsLast target;

  public BasePhotomissionAvatarsAdapter$ViewHolderAvatarsLast_ViewBinding(
      BasePhotomissionAvatarsAdapter.ViewHolderAvatarsLast target, View source) {
    this.target = target;

    // Throws, naming the counter field, if the layout has no R.id.counter view or that view is not
    // a TextView.
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePhotomissionAvatarsAdapter.ViewHolderAvatarsLast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
  }
}
