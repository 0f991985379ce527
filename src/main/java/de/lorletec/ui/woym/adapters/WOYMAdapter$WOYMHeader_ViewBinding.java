/*
 * Binds a WOYMAdapter.WOYMHeader holder to three views of source: the type spinner, the avatar
 * image and a text view. It implements Unbinder directly rather than extending the WOYMView
 * binding, so this layout needs no title, content or div view. No listeners are attached, so
 * unbind only sets the three fields to null and refuses a second call.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMHeader_ViewBinding implements Unbinder {
  private WOYMAdapter.WOYMHeader target;

  public WOYMAdapter$WOYMHeader_ViewBinding(WOYMAdapter.WOYMHeader target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // The holder's field named target is a TextView. It is a different thing from this binding's
    // own target field, which holds the holder.
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.avatar = null;
    target.target = null;
  }
}
