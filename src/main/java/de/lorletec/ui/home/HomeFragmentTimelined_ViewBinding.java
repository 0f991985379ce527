/*
 * Binds the optional views of a HomeFragmentTimelined on top of the base home binding and clears
 * them on unbind. Each lookup tolerates a missing id, so a layout may leave out any of these
 * views.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.common.views.TabLayoutAuto;
import de.sportcenter.R;

/**
 * findOptionalViewAsType returns null when the id is absent, so each field may end up null. It
 * still throws if a view is present but of a different type.
 */
public class HomeFragmentTimelined_ViewBinding extends BaseHomeFragment_ViewBinding {
  private HomeFragmentTimelined target;

  public HomeFragmentTimelined_ViewBinding(HomeFragmentTimelined target, View source) {
    super(target, source);

    // target is stored after super() so that unbind() can detect a repeated call.
    this.target = target;

    target.commentRoot = Utils.findOptionalViewAsType(source, R.id.comment_view, "field 'commentRoot'", RelativeLayout.class);
    target.rootScene = Utils.findOptionalViewAsType(source, R.id.root_scene, "field 'rootScene'", ViewGroup.class);
    target.whatsOnYourMind = Utils.findOptionalViewAsType(source, R.id.whats_on_your_mind, "field 'whatsOnYourMind'", ViewGroup.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.woymAvatar = Utils.findOptionalViewAsType(source, R.id.woym_avatar, "field 'woymAvatar'", RoundedImageView.class);
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabs'", TabLayoutAuto.class);
    // pager is bound from R.id.pager, the same id that HomeFragmentTimelined's own @BindView uses.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  /**
   * Unbinds. A second call throws because target is already null. Fields are cleared before
   * super.unbind() so base bindings go last.
   */
  @Override
  public void unbind() {
    HomeFragmentTimelined target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRoot = null;
    target.rootScene = null;
    target.whatsOnYourMind = null;
    target.scrollView = null;
    target.woymAvatar = null;
    target.tabs = null;
    target.pager = null;

    super.unbind();
  }
}
