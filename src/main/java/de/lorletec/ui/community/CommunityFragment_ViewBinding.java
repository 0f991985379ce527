/*
 * Binds CommunityFragment's filter icon after the base binding has bound its own fields. unbind
 * nulls the icon before the base unbind runs and throws IllegalStateException on a second call.
 */
package de.lorletec.ui.community;

import android.view.View;

import butterknife.internal.Utils;

import de.lorletec.common.views.TintableDrawable;
import de.sportcenter.R;

public class CommunityFragment_ViewBinding extends BaseCommunityFragmentNew_ViewBinding {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TintableDrawable.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter = null;

    super.unbind();
  }
}
