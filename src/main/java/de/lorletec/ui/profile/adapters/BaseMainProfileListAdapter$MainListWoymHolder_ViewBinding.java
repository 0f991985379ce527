/*
 * Butter Knife binding for the "what's on your mind" row. It binds the avatar image and forwards
 * debounced clicks on the R.id.whats_on_your_mind view to the holder's onWhatOnYourMindClick.
 * unbind clears both, and a second call throws.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseMainProfileListAdapter$MainListWoymHolder_ViewBinding implements Unbinder {
  private BaseMainProfileListAdapter.MainListWoymHolder target;

  /**
   * Saved only so unbind can remove its listener. The clickable view itself has no field on the
   * holder.
   */
  private View whatsOnYourMindView;

  public BaseMainProfileListAdapter$MainListWoymHolder_ViewBinding(final BaseMainProfileListAdapter.MainListWoymHolder target,
      View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.woym_avatar, "field 'avatar'", ImageView.class);
    // This view is looked up only for its click handler, so it is never cast or assigned to the
    // holder.
    view = Utils.findRequiredView(source, R.id.whats_on_your_mind, "method 'onWhatOnYourMindClick'");
    whatsOnYourMindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatOnYourMindClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseMainProfileListAdapter.MainListWoymHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.avatar = null;

    whatsOnYourMindView.setOnClickListener(null);
    whatsOnYourMindView = null;
  }
}
