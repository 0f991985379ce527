/*
 * Finds the list and progress views in the given root and assigns them to the target; missing
 * views are left null. unbind clears both fields.
 */
package de.lorletec.ui.profile.pages;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ProfilePagesFragmentBase_ViewBinding implements Unbinder {
  private ProfilePagesFragmentBase target;

  public ProfilePagesFragmentBase_ViewBinding(ProfilePagesFragmentBase target, View source) {
    this.target = target;

    target.mainListRV = Utils.findOptionalViewAsType(source, R.id.list, "field 'mainListRV'", RecyclerView.class);
    target.feed_progress = Utils.findOptionalViewAsType(source, R.id.feed_progress, "field 'feed_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfilePagesFragmentBase target = this.target;
    // A second unbind throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainListRV = null;
    target.feed_progress = null;
  }
}
