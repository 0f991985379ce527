/*
 * Extends the description binding for the influencer info holder. The superclass constructor first
 * fills the shared description fields. This constructor then adds the booking, follower-count and
 * frame views, all as required lookups. unbind clears this class's fields and then calls the
 * superclass unbind, which clears the inherited ones. Each class keeps its own target reference,
 * so each part guards itself against a repeated unbind.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderInfluencerInfo_ViewBinding extends MainProfileListAdapter$MainListViewHolderDescription_ViewBinding {
  /**
   * Separate, subclass-typed copy of the holder. The superclass field is private and typed to the
   * base holder, so it cannot reach these fields.
   */
  private MainProfileListAdapter.MainListViewHolderInfluencerInfo target;

  public MainProfileListAdapter$MainListViewHolderInfluencerInfo_ViewBinding(
      MainProfileListAdapter.MainListViewHolderInfluencerInfo target, View source) {
    // The superclass binds description_frame, hours_frame and hours_list as optional. The lines
    // below look them up again as required, so this layout must contain them, and the later values
    // replace the earlier ones.
    super(target, source);

    this.target = target;

    target.booking_phone = Utils.findRequiredViewAsType(source, R.id.booking_phone, "field 'booking_phone'", TextView.class);
    target.booking_person = Utils.findRequiredViewAsType(source, R.id.booking_person, "field 'booking_person'", TextView.class);
    target.fb_count = Utils.findRequiredViewAsType(source, R.id.fb_count, "field 'fb_count'", TextView.class);
    target.ig_count = Utils.findRequiredViewAsType(source, R.id.ig_count, "field 'ig_count'", TextView.class);
    target.description_title = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'description_title'", TextView.class);
    target.ig_count_frame = Utils.findRequiredViewAsType(source, R.id.ig_count_frame, "field 'ig_count_frame'", ViewGroup.class);
    target.fb_count_frame = Utils.findRequiredViewAsType(source, R.id.fb_count_frame, "field 'fb_count_frame'", ViewGroup.class);
    // Overwrites the optional result from the superclass and throws if the id is absent.
    target.description_frame = Utils.findRequiredViewAsType(source, R.id.description_frame, "field 'description_frame'", ViewGroup.class);
    target.booking_frame = Utils.findRequiredViewAsType(source, R.id.booking_frame, "field 'booking_frame'", ViewGroup.class);
    target.counters = Utils.findRequiredViewAsType(source, R.id.counters, "field 'counters'", ViewGroup.class);
    target.hours_frame = Utils.findRequiredViewAsType(source, R.id.hours_frame, "field 'hours_frame'", ViewGroup.class);
    target.hours_list = Utils.findRequiredViewAsType(source, R.id.hours_list, "field 'hours_list'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainProfileListAdapter.MainListViewHolderInfluencerInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This clears only this class's reference. The superclass field, set by the same constructor
    // call, is checked and cleared by super.unbind.
    this.target = null;

    target.booking_phone = null;
    target.booking_person = null;
    target.fb_count = null;
    target.ig_count = null;
    target.description_title = null;
    target.ig_count_frame = null;
    target.fb_count_frame = null;
    target.description_frame = null;
    target.booking_frame = null;
    target.counters = null;
    target.hours_frame = null;
    target.hours_list = null;

    // Runs last, so the inherited fields are cleared after this class's own. If the guard above
    // threw, this call is never reached.
    super.unbind();
  }
}
