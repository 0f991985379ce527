/*
 * Binds the tab row's label TextView from a source view to the view holder's text field, and nulls
 * it again on unbind.
 */
package de.lorletec.ui.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class NavDrawerDashboardAdapter$ViewHolderTabs_ViewBinding implements Unbinder {
  private NavDrawerDashboardAdapter.ViewHolderTabs target;

  public NavDrawerDashboardAdapter$ViewHolderTabs_ViewBinding(
      NavDrawerDashboardAdapter.ViewHolderTabs target, View source) {
    this.target = target;

    // Required, so a row layout without a TextView with id label fails here.
    target.text = Utils.findRequiredViewAsType(source, R.id.label, "field 'text'",
        TextView.class);
  }

  @Override
  public void unbind() {
    NavDrawerDashboardAdapter.ViewHolderTabs target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
