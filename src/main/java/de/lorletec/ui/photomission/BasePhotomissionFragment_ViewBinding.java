/*
 * Looks up the fragment's tabs and pager views by id in the inflated layout and assigns them,
 * throwing if either is missing or has the wrong type. unbind nulls both fields and refuses a
 * second call.
 */
package de.lorletec.ui.photomission;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class BasePhotomissionFragment_ViewBinding implements Unbinder {
  private BasePhotomissionFragment target;

  public BasePhotomissionFragment_ViewBinding(BasePhotomissionFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so a missing tabs view fails before the pager is checked.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mainPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BasePhotomissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mainPager = null;
  }
}
