/*
 * Binds the search screen's tab strip and ViewPager into the base fragment's fields and nulls both
 * on unbind.
 */
package de.lorletec.ui.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class SearchFragmentBase_ViewBinding implements Unbinder {
  private SearchFragmentBase target;

  public SearchFragmentBase_ViewBinding(SearchFragmentBase target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchFragmentBase target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpCategories = null;
  }
}
