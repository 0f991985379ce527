/*
 * Fills LeftMenuNavigation's view fields by looking up ids under a source view, and clears them
 * again on unbind. Required views go through Utils.findRequiredViewAsType, which fails when a view
 * is missing. Optional views and plain findViewById lookups may leave a field null, which is why
 * callers null-check those fields.
 */
package de.lorletec.ui.navigation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.sportcenter.R;

public class LeftMenuNavigation_ViewBinding implements Unbinder {
  private LeftMenuNavigation target;

  public LeftMenuNavigation_ViewBinding(LeftMenuNavigation target, View source) {
    this.target = target;

    // The descriptive string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.nvMain = Utils.findRequiredViewAsType(source, R.id.activity_main_navigation_view, "field 'nvMain'", NavigationView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.view_navigationview_tv_app_version, "field 'tvVersion'", TextView.class);
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_main_profile_avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.activity_main_profile_name, "field 'username'", TextView.class);
    // These three may be null when the layout lacks them.
    target.notificationsCountLeftMenu = Utils.findOptionalViewAsType(source, R.id.notifications_count, "field 'notificationsCountLeftMenu'", TextView.class);
    target.searchField = Utils.findOptionalViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
    target.userDescription = Utils.findOptionalViewAsType(source, R.id.activity_main_profile_description, "field 'userDescription'", TextView.class);
    // Plain lookups with no type check and no error, so a missing id just yields null.
    target.arrow_right = source.findViewById(R.id.arrow_right);
    target.div1 = source.findViewById(R.id.div1);
  }

  @Override
  public void unbind() {
    LeftMenuNavigation target = this.target;
    // Clearing twice is an error, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.nvMain = null;
    target.tvVersion = null;
    target.mainTabs = null;
    target.avatar = null;
    target.username = null;
    target.notificationsCountLeftMenu = null;
    target.searchField = null;
    target.userDescription = null;
    target.arrow_right = null;
    target.div1 = null;
  }
}
