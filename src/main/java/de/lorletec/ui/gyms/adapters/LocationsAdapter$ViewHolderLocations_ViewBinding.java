/*
 * Binds the six views of a LocationsAdapter row holder and routes clicks on the ticket button to
 * the holder's onTicketClick. Every view is required, so a missing id fails when the binding is
 * built. unbind clears the fields and the ticket button's click listener, and it may be called
 * only once.
 */
package de.lorletec.ui.gyms.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.TextViewTintDrawable;
import de.sportcenter.R;

public class LocationsAdapter$ViewHolderLocations_ViewBinding implements Unbinder {
  private LocationsAdapter.ViewHolderLocations target;

  private View ticketView;

  public LocationsAdapter$ViewHolderLocations_ViewBinding(
      final LocationsAdapter.ViewHolderLocations target, View source) {
    this.target = target;

    target.poiLogo = Utils.findRequiredViewAsType(source, R.id.image, "field 'poiLogo'", ImageView.class);
    target.poiTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'poiTitle'", TextView.class);
    target.poiRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'poiRate'", TextViewTintDrawable.class);
    target.avatars = Utils.findRequiredViewAsType(source, R.id.avatars, "field 'avatars'", RecyclerView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    // The ticket view is kept in its own field so unbind can still remove its click listener after
    // target has been cleared.
    View view = Utils.findRequiredView(source, R.id.ticket, "field 'ticket' and method 'onTicketClick'");
    target.ticket = Utils.castView(view, R.id.ticket, "field 'ticket'", Button.class);
    ticketView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so rapid taps
    // reach onTicketClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTicketClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocationsAdapter.ViewHolderLocations target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poiLogo = null;
    target.poiTitle = null;
    target.poiRate = null;
    target.avatars = null;
    target.favorite = null;
    target.ticket = null;

    ticketView.setOnClickListener(null);
    ticketView = null;
  }
}
