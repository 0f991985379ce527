/*
 * Connects a RoutinesReminderAdapter.ViewHolder to the views of one item layout. The constructor
 * looks up the date, title and image views by id and stores them in the holder's fields, and
 * unbind later clears those fields again. Each instance serves exactly one holder and can be
 * unbound only once.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class RoutinesReminderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutinesReminderAdapter.ViewHolder holder;

  public RoutinesReminderAdapter$ViewHolder_ViewBinding(RoutinesReminderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails at once if the layout lacks the id or the view has another type, and the
    // quoted field name appears in that error.
    holder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RoutinesReminderAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder reference already cleared and throws rather than passing
    // silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.date = null;
    holder.title = null;
    holder.image = null;
  }
}
