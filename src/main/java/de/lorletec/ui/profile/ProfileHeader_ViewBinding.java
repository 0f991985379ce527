/*
 * Adds the views of the full profile header on top of the base header binding. The base
 * constructor runs first and binds the shared views and listeners. This constructor then binds the
 * extra fields, all as required lookups, and wires the training partner image to
 * onTrainingPartnerClick. unbind works in reverse: it clears its own fields and listener, then
 * hands over to the base unbind.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.ratingbar.BaseRatingBar;
import de.sportcenter.R;

public class ProfileHeader_ViewBinding extends ProfileHeaderBase_ViewBinding {
  /**
   * Kept separately because the base class's target field is private; it carries the ProfileHeader
   * type needed to reach the extra fields and marks whether this layer has been unbound.
   */
  private ProfileHeader headerTarget;

  private View lookingImgView;

  public ProfileHeader_ViewBinding(ProfileHeader target, View source) {
    super(target, source);

    this.headerTarget = target;

    View view;
    target.fitness_points = Utils.findRequiredViewAsType(source, R.id.fitness_points, "field 'fitness_points'", TextViewTintDrawable.class);
    target.nutrition_style = Utils.findRequiredViewAsType(source, R.id.nutrition_style, "field 'nutrition_style'", TextViewTintDrawable.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.poiTitleIcon = Utils.findRequiredViewAsType(source, R.id.poi_title_icon, "field 'poiTitleIcon'", ImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", BaseRatingBar.class);
    // The only click target added here; its view is kept in lookingImgView so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.looking_img, "field 'looking_img' and method 'onTrainingPartnerClick'");
    target.looking_img = Utils.castView(view, R.id.looking_img, "field 'looking_img'", AppCompatImageView.class);
    lookingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainingPartnerClick();
      }
    });
    target.approved = Utils.findRequiredViewAsType(source, R.id.approved, "field 'approved'", AppCompatImageView.class);
    // Divider and guideline views are bound as plain View, so no type check is made on them.
    target.pro_divider = Utils.findRequiredView(source, R.id.pro_divider, "field 'pro_divider'");
    target.pro_icons = Utils.findRequiredViewAsType(source, R.id.pro_icons, "field 'pro_icons'", ViewGroup.class);
    target.training_target = Utils.findRequiredViewAsType(source, R.id.training_target, "field 'training_target'", TextView.class);
    target.training_level = Utils.findRequiredViewAsType(source, R.id.training_level, "field 'training_level'", TextView.class);
    target.div_top = Utils.findRequiredView(source, R.id.div_top, "field 'div_top'");
    target.div_vertical1 = Utils.findRequiredView(source, R.id.div_vertical1, "field 'div_vertical1'");
    target.training_target_title = Utils.findRequiredViewAsType(source, R.id.training_target_title, "field 'training_target_title'", TextView.class);
    target.guideline = Utils.findRequiredView(source, R.id.guideline, "field 'guideline'");
    target.div_vertical2 = Utils.findRequiredView(source, R.id.div_vertical2, "field 'div_vertical2'");
    target.training_level_title = Utils.findRequiredViewAsType(source, R.id.training_level_title, "field 'training_level_title'", TextView.class);
    target.div_bottom = Utils.findRequiredView(source, R.id.div_bottom, "field 'div_bottom'");
  }

  @Override
  public void unbind() {
    ProfileHeader target = headerTarget;
    // A second call throws here, before the base unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    headerTarget = null;

    target.fitness_points = null;
    target.nutrition_style = null;
    target.description = null;
    target.poiTitleIcon = null;
    target.rating = null;
    target.looking_img = null;
    target.approved = null;
    target.pro_divider = null;
    target.pro_icons = null;
    target.training_target = null;
    target.training_level = null;
    target.div_top = null;
    target.div_vertical1 = null;
    target.training_target_title = null;
    target.guideline = null;
    target.div_vertical2 = null;
    target.training_level_title = null;
    target.div_bottom = null;

    lookingImgView.setOnClickListener(null);
    lookingImgView = null;

    // The base unbind runs last, after this layer has released its own fields; it clears the
    // shared fields and base listeners and sets the base target to null.
    super.unbind();
  }
}
