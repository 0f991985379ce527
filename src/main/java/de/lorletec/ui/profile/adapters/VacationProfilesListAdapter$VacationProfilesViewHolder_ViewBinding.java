/*
 * Connects a vacation profile row's avatar, status, delete and title views to its holder and
 * routes taps on the delete view to the holder's onDeleteClick. The delete view is kept in its own
 * field so unbind can detach its click listener after the holder's references are cleared; a
 * second unbind throws.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class VacationProfilesListAdapter$VacationProfilesViewHolder_ViewBinding implements Unbinder {
  private VacationProfilesListAdapter.VacationProfilesViewHolder target;

  private View deleteView;

  public VacationProfilesListAdapter$VacationProfilesViewHolder_ViewBinding(
      final VacationProfilesListAdapter.VacationProfilesViewHolder target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The debouncing listener drops repeat taps arriving in quick succession, so a burst of taps
    // yields one delete callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VacationProfilesListAdapter.VacationProfilesViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.avatar = null;
    target.status = null;
    target.delete = null;
    target.title = null;

    // Removing the listener stops the view from calling back into a holder whose fields are
    // already null.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
