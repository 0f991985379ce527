/*
 * Binds a training-info holder to its layout with twenty-four required lookups. These cover the
 * before and after photos with their placeholders, and the body numbers (height, weight, fat, lean
 * mass, fat mass) with their titles, postfixes and labels. They also cover a circular progress
 * view and the containing groups. Any missing id or mismatched type throws when the binding is
 * built. unbind clears every field and can run only once.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.views.CircularProgressBar;
import de.lorletec.common.views.TextViewTintDrawable;
import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderTrainingInfo_ViewBinding implements Unbinder {
  private MainProfileListAdapter.MainListViewHolderTrainingInfo target;

  public MainProfileListAdapter$MainListViewHolderTrainingInfo_ViewBinding(
      MainProfileListAdapter.MainListViewHolderTrainingInfo target, View source) {
    this.target = target;

    // Placeholders and photos are separate ids, so each of the two photo slots needs two image
    // views in the layout.
    target.photo_before_placeholder = Utils.findRequiredViewAsType(source, R.id.photo_before_placeholder, "field 'photo_before_placeholder'", ImageView.class);
    target.photo_after_placeholder = Utils.findRequiredViewAsType(source, R.id.photo_after_placeholder, "field 'photo_after_placeholder'", ImageView.class);
    target.photo_before = Utils.findRequiredViewAsType(source, R.id.photo_before, "field 'photo_before'", ImageView.class);
    target.photo_after = Utils.findRequiredViewAsType(source, R.id.photo_after, "field 'photo_after'", ImageView.class);
    target.ic_standing_man = Utils.findRequiredViewAsType(source, R.id.ic_standing_man, "field 'ic_standing_man'", ImageView.class);
    target.description_frame = Utils.findRequiredViewAsType(source, R.id.description_frame, "field 'description_frame'", ViewGroup.class);
    target.description_title = Utils.findRequiredViewAsType(source, R.id.description_title, "field 'description_title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Value text views for the numbers. Together with the postfix and title views below, height,
    // weight and fat each need three ids: value, postfix and title.
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.fat = Utils.findRequiredViewAsType(source, R.id.fat, "field 'fat'", TextView.class);
    target.lean_bm = Utils.findRequiredViewAsType(source, R.id.lean_bm, "field 'lean_bm'", TextView.class);
    target.body_fat_kg = Utils.findRequiredViewAsType(source, R.id.body_fat_kg, "field 'body_fat_kg'", TextView.class);
    // Must be the custom CircularProgressBar type; a plain progress view under this id fails the
    // type check.
    target.bm_progress = Utils.findRequiredViewAsType(source, R.id.bm_progress, "field 'bm_progress'", CircularProgressBar.class);
    target.numbers_parent = Utils.findRequiredViewAsType(source, R.id.numbers_parent, "field 'numbers_parent'", ViewGroup.class);
    target.height_postfix = Utils.findRequiredViewAsType(source, R.id.height_postfix, "field 'height_postfix'", TextView.class);
    target.weight_postfix = Utils.findRequiredViewAsType(source, R.id.weight_postfix, "field 'weight_postfix'", TextView.class);
    target.fat_postfix = Utils.findRequiredViewAsType(source, R.id.fat_postfix, "field 'fat_postfix'", TextView.class);
    target.height_title = Utils.findRequiredViewAsType(source, R.id.height_title, "field 'height_title'", TextView.class);
    target.weight_title = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'weight_title'", TextView.class);
    target.fat_title = Utils.findRequiredViewAsType(source, R.id.fat_title, "field 'fat_title'", TextView.class);
    // Only the lean mass label uses the custom TextViewTintDrawable type, while the fat-mass label
    // below is a plain TextView. The two ids therefore accept different view types.
    target.lean_bm_label = Utils.findRequiredViewAsType(source, R.id.lean_bm_label, "field 'lean_bm_label'", TextViewTintDrawable.class);
    target.body_fat_kg_label = Utils.findRequiredViewAsType(source, R.id.body_fat_kg_label, "field 'body_fat_kg_label'", TextView.class);
    // Bound as a ViewGroup, so any container type fits.
    target.before_after_card = Utils.findRequiredViewAsType(source, R.id.before_after_card, "field 'before_after_card'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainProfileListAdapter.MainListViewHolderTrainingInfo target = this.target;
    // Guard: a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields are nulled. A field added to the constructor must also be nulled
    // here, or the holder keeps that view after unbind.
    target.photo_before_placeholder = null;
    target.photo_after_placeholder = null;
    target.photo_before = null;
    target.photo_after = null;
    target.ic_standing_man = null;
    target.description_frame = null;
    target.description_title = null;
    target.description = null;
    target.height = null;
    target.weight = null;
    target.fat = null;
    target.lean_bm = null;
    target.body_fat_kg = null;
    target.bm_progress = null;
    target.numbers_parent = null;
    target.height_postfix = null;
    target.weight_postfix = null;
    target.fat_postfix = null;
    target.height_title = null;
    target.weight_title = null;
    target.fat_title = null;
    target.lean_bm_label = null;
    target.body_fat_kg_label = null;
    target.before_after_card = null;
  }
}
