/*
 * Looks up the BaseHomeFragment's views in a given root view, writes them into its fields and
 * clears them again on unbind. Only the ad banner is required; the refresh layout, stream list and
 * both wrappers are optional and may stay null, which is why the fragment checks srl before use.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  private BaseHomeFragment target;

  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.target = target;

    target.srl = Utils.findOptionalViewAsType(source, R.id.fragment_home_srl_all, "field 'srl'", SwipeRefreshLayout.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", LinearLayout.class);
    target.streamRV = Utils.findOptionalViewAsType(source, R.id.stream_list, "field 'streamRV'", RecyclerView.class);
    target.streamWrapper = Utils.findOptionalViewAsType(source, R.id.stream_wrapper, "field 'streamWrapper'", LinearLayout.class);
    target.streamSubWrapper = Utils.findOptionalViewAsType(source, R.id.stream_sub_wrapper, "field 'streamSubWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseHomeFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.adBanner = null;
    target.streamRV = null;
    target.streamWrapper = null;
    target.streamSubWrapper = null;
  }
}
