/*
 * Binding for the header holder's avatar. It resolves R.id.avatar in the source view and casts it
 * to ImageView, and the lookup throws if the layout lacks that id.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseMainProfileListAdapter$MainListViewHolderHeaderBasic_ViewBinding implements Unbinder {
  public BaseMainProfileListAdapter$MainListViewHolderHeaderBasic_ViewBinding(BaseMainProfileListAdapter.MainListViewHolderHeaderBasic target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
    ImageView avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
