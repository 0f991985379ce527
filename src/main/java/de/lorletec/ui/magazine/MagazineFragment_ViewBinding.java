/*
 * Binds MagazineFragment's tab layout, pager and ad banner from a source view in the constructor
 * and clears them in unbind. Each lookup requires the view to exist with the given type. The
 * target reference doubles as a guard: unbind sets it to null, so a second unbind throws
 * IllegalStateException.
 */
package de.lorletec.ui.magazine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class MagazineFragment_ViewBinding implements Unbinder {
    private MagazineFragment target;

  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    this.target = target;

    // Each id must exist in the source view and have the given type, or the binding fails with the
    // field name in its message.
    target.tabsCategories = Utils.findRequiredViewAsType(source, R.id.fragment_event_tl_tabs, "field 'tabsCategories'", TabLayout.class);
    target.categoriesPager = Utils.findRequiredViewAsType(source, R.id.fragment_event_vp, "field 'categoriesPager'", ViewPager.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MagazineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsCategories = null;
    target.categoriesPager = null;
    target.adBanner = null;
  }
}
