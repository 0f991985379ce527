package de.lorletec.ui.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class ProfilesActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private ProfilesActivity target;

  public ProfilesActivity_ViewBinding(ProfilesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainList = null;

    super.unbind();
  }
}
