/*
 * Binds the four views of a livestream user row to the view holder's fields and clears them again.
 * The constructor looks up each view by id in the row and stores it in the holder. unbind nulls
 * those fields and drops the holder reference, so it may run only once per binding.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamsUsersAdapter$LivestreamsUsersViewHolder_ViewBinding implements Unbinder {
  private LivestreamsUsersAdapter.LivestreamsUsersViewHolder target;

  public LivestreamsUsersAdapter$LivestreamsUsersViewHolder_ViewBinding(
      LivestreamsUsersAdapter.LivestreamsUsersViewHolder target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.studio = Utils.findRequiredViewAsType(source, R.id.studio, "field 'studio'", TextView.class);
    target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivestreamsUsersAdapter.LivestreamsUsersViewHolder target = this.target;
    // A second unbind finds target already null and throws, since the reference is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.studio = null;
    target.hr = null;
    target.avatar = null;
  }
}
