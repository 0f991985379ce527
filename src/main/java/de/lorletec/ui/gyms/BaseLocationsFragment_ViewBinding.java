/*
 * ButterKnife binding for BaseLocationsFragment: the constructor looks up the tab layout and view
 * pager in the given view and assigns them to the fragment, and unbind clears them.
 */
package de.lorletec.ui.gyms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class BaseLocationsFragment_ViewBinding implements Unbinder {
  private BaseLocationsFragment target;

  public BaseLocationsFragment_ViewBinding(BaseLocationsFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null, instead of failing, when the layout has no such
    // view.
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pages = Utils.findOptionalViewAsType(source, R.id.pages, "field 'pages'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseLocationsFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pages = null;
  }
}
