/*
 * Connects BodyscaleCirclesInfos to a view tree; ButterKnife.bind in that class creates this
 * binding for the passed view. The constructor looks up the eight title TextViews by id. It also
 * gives each of the eight info views a click listener that calls the matching handler on the
 * target. Each info view is kept in a field so that unbind can remove its listener. unbind clears
 * the titles and all listeners and may run only once; a second call throws IllegalStateException.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BodyscaleCirclesInfos_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also serves as the guard against unbinding twice.
   */
  private BodyscaleCirclesInfos target;

  /**
   * Each info view field exists only so that unbind can detach the listener set on it.
   */
  private View waterInfoView;

  private View muscleInfoView;

  private View muscleProteinInfoView;

  private View bodyfatInfoView;

  private View weightInfoView;

  private View bioageInfoView;

  private View metabolicInfoView;

  private View visceralFatInfoView;

  public BodyscaleCirclesInfos_ViewBinding(BodyscaleCirclesInfos target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and its
    // message names the field, so a layout lacking any of these ids cannot be bound.
    target.weight_title = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'weight_title'", TextView.class);
    target.bioage_title = Utils.findRequiredViewAsType(source, R.id.bioage_title, "field 'bioage_title'", TextView.class);
    target.metabolic_title = Utils.findRequiredViewAsType(source, R.id.metabolic_title, "field 'metabolic_title'", TextView.class);
    target.visceral_fat_title = Utils.findRequiredViewAsType(source, R.id.visceral_fat_title, "field 'visceral_fat_title'", TextView.class);
    target.water_title = Utils.findRequiredViewAsType(source, R.id.water_title, "field 'water_title'", TextView.class);
    target.muscle_title = Utils.findRequiredViewAsType(source, R.id.muscle_title, "field 'muscle_title'", TextView.class);
    target.muscle_protein_title = Utils.findRequiredViewAsType(source, R.id.muscle_protein_title, "field 'muscle_protein_title'", TextView.class);
    target.bodyfat_title = Utils.findRequiredViewAsType(source, R.id.bodyfat_title, "field 'bodyfat_title'", TextView.class);
    // One local variable is reused for each info view in turn. The description string names the
    // handler, so a failure message points at the method that needed the view.
    View view;
    view = Utils.findRequiredView(source, R.id.water_info, "method 'onWaterInfoClick'");
    waterInfoView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWaterInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.muscle_info, "method 'onMuscleInfoClick'");
    muscleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMuscleInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.muscle_protein_info, "method 'onMuscleProteinInfoClick'");
    muscleProteinInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMuscleProteinInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bodyfat_info, "method 'onBodyfatInfoClick'");
    bodyfatInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBodyfatInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_info, "method 'onWeightInfoClick'");
    weightInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWeightInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bioage_info, "method 'onBioageInfoClick'");
    bioageInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBioageInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.metabolic_info, "method 'onMetabolicInfoClick'");
    metabolicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMetabolicInfoClick();
      }
    });
    // The visceral fat info view is wired to onWisthipInfoClick.
    view = Utils.findRequiredView(source, R.id.visceral_fat_info, "method 'onWisthipInfoClick'");
    visceralFatInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWisthipInfoClick();
      }
    });
  }

  /**
   * Reads and then nulls the target before anything else, so a repeated call fails at the guard
   * instead of reaching null fields.
   */
  @Override
  public void unbind() {
    BodyscaleCirclesInfos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weight_title = null;
    target.bioage_title = null;
    target.metabolic_title = null;
    target.visceral_fat_title = null;
    target.water_title = null;
    target.muscle_title = null;
    target.muscle_protein_title = null;
    target.bodyfat_title = null;

    // Listeners are removed before the fields are nulled because each anonymous listener holds the
    // target; left in place, they would keep the target reachable from the views.
    waterInfoView.setOnClickListener(null);
    waterInfoView = null;
    muscleInfoView.setOnClickListener(null);
    muscleInfoView = null;
    muscleProteinInfoView.setOnClickListener(null);
    muscleProteinInfoView = null;
    bodyfatInfoView.setOnClickListener(null);
    bodyfatInfoView = null;
    weightInfoView.setOnClickListener(null);
    weightInfoView = null;
    bioageInfoView.setOnClickListener(null);
    bioageInfoView = null;
    metabolicInfoView.setOnClickListener(null);
    metabolicInfoView = null;
    visceralFatInfoView.setOnClickListener(null);
    visceralFatInfoView = null;
  }
}
