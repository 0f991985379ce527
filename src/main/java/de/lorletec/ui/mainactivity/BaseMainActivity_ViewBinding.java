/*
 * Binds the main activity's toolbar, bottom navigation, its menu layout and root view after the
 * superclass binding has run. A debounced click handler calling onNotificationsClick is attached
 * only if the layout contains a notifications view. unbind clears these fields and the handler,
 * then lets the superclass unbind its own.
 */
package de.lorletec.ui.mainactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.lorletec.ui.view.BottomNavigationViewLS;
import de.sportcenter.R;

public class BaseMainActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private BaseMainActivity target;

  private View notificationsView;

  public BaseMainActivity_ViewBinding(final BaseMainActivity target, View source) {
    super(target, source);
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationViewLS.class);
    target.bottomNavigationMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_menu_root, "field 'bottomNavigationMenuLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    // Looked up with findViewById rather than as a required view, so layouts without a
    // notifications view still bind.
    View view = source.findViewById(R.id.notifications);
    if (view != null) {
      this.notificationsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNotificationsClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.bottomNavigationView = null;
    target.bottomNavigationMenuLayout = null;
    target.root = null;
    if (this.notificationsView != null) {
      this.notificationsView.setOnClickListener(null);
      this.notificationsView = null;
    }
    // Superclass bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
