package de.lorletec.ui.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class NavDrawerDashboardAdapter$ViewHolderTabs_ViewBinding implements Unbinder {
  /**
   * Always ends by throwing, so this binding can never be constructed.
   */
  public NavDrawerDashboardAdapter$ViewHolderTabs_ViewBinding(
      NavDrawerDashboardAdapter$ViewHolderTabs target, View source) {
    TextView text = Utils.e(source, R.id.label, "field 'text'",
        TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Always throws, even on the first call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
