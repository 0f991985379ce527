/*
 * Looks up every view that BodyscaleCircles declares with @BindView (eight titles, eight values
 * and eight info views) and assigns them to its fields; unbind sets all of them back to null.
 * Unlike the infos binding, it attaches no listeners. Taps are handled by the separate
 * BodyscaleCirclesInfos bound to the same view.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodyscaleCircles_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  private BodyscaleCircles target;

  public BodyscaleCircles_ViewBinding(BodyscaleCircles target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws here, before the
    // rest of the BodyscaleCircles constructor can touch any field.
    target.weight_title = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'weight_title'", TextView.class);
    target.bioage_title = Utils.findRequiredViewAsType(source, R.id.bioage_title, "field 'bioage_title'", TextView.class);
    target.metabolic_title = Utils.findRequiredViewAsType(source, R.id.metabolic_title, "field 'metabolic_title'", TextView.class);
    target.visceral_fat_title = Utils.findRequiredViewAsType(source, R.id.visceral_fat_title, "field 'visceral_fat_title'", TextView.class);
    target.water_title = Utils.findRequiredViewAsType(source, R.id.water_title, "field 'water_title'", TextView.class);
    target.muscle_title = Utils.findRequiredViewAsType(source, R.id.muscle_title, "field 'muscle_title'", TextView.class);
      target.muscle_protein_title = Utils.findRequiredViewAsType(source, R.id.muscle_protein_title, "field 'muscle_protein_title'", TextView.class);
      target.bodyfat_title = Utils.findRequiredViewAsType(source, R.id.bodyfat_title, "field 'bodyfat_title'", TextView.class);
    // The value views are typed as TextView because updateValues writes formatted text into them.
    target.weight_value = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weight_value'", TextView.class);
    target.water_value = Utils.findRequiredViewAsType(source, R.id.water_value, "field 'water_value'", TextView.class);
    target.muscle_value = Utils.findRequiredViewAsType(source, R.id.muscle_value, "field 'muscle_value'", TextView.class);
    target.bodyfat_value = Utils.findRequiredViewAsType(source, R.id.bodyfat_value, "field 'bodyfat_value'", TextView.class);
    target.bioage_value = Utils.findRequiredViewAsType(source, R.id.bioage_value, "field 'bioage_value'", TextView.class);
    target.metabolic_value = Utils.findRequiredViewAsType(source, R.id.metabolic_value, "field 'metabolic_value'", TextView.class);
    target.visceral_fat_value = Utils.findRequiredViewAsType(source, R.id.visceral_fat_value, "field 'visceral_fat_value'", TextView.class);
      target.muscle_protein_value = Utils.findRequiredViewAsType(source, R.id.muscle_protein_value, "field 'muscle_protein_value'", TextView.class);
    // The info views are fetched as plain Views, since BodyscaleCircles only changes their
    // visibility and needs no cast.
    target.water_info = Utils.findRequiredView(source, R.id.water_info, "field 'water_info'");
    target.muscle_info = Utils.findRequiredView(source, R.id.muscle_info, "field 'muscle_info'");
      target.muscle_protein_info = Utils.findRequiredView(source, R.id.muscle_protein_info, "field 'muscle_protein_info'");
      target.bodyfat_info = Utils.findRequiredView(source, R.id.bodyfat_info, "field 'bodyfat_info'");
    target.weight_info = Utils.findRequiredView(source, R.id.weight_info, "field 'weight_info'");
    target.bioage_info = Utils.findRequiredView(source, R.id.bioage_info, "field 'bioage_info'");
    target.metabolic_info = Utils.findRequiredView(source, R.id.metabolic_info, "field 'metabolic_info'");
    target.visceral_fat_info = Utils.findRequiredView(source, R.id.visceral_fat_info, "field 'visceral_fat_info'");
  }

  /**
   * After this, every view field of the target is null, so updateValues must not be called on that
   * BodyscaleCircles again.
   */
  @Override
  public void unbind() {
    BodyscaleCircles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      // Only the field references are cleared; the views themselves, and any visibility or
      // typeface set on them, are left as they are.
      target.weight_title = null;
      target.bioage_title = null;
      target.metabolic_title = null;
      target.visceral_fat_title = null;
      target.water_title = null;
      target.muscle_title = null;
      target.muscle_protein_title = null;
      target.bodyfat_title = null;
      target.weight_value = null;
      target.water_value = null;
      target.muscle_value = null;
      target.bodyfat_value = null;
      target.bioage_value = null;
      target.metabolic_value = null;
      target.visceral_fat_value = null;
      target.muscle_protein_value = null;
      target.water_info = null;
      target.muscle_info = null;
      target.muscle_protein_info = null;
      target.bodyfat_info = null;
      target.weight_info = null;
      target.bioage_info = null;
      target.metabolic_info = null;
      target.visceral_fat_info = null;
  }
}
