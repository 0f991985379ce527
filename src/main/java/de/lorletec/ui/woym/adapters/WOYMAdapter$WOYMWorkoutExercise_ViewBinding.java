/*
 * Binds a WOYMAdapter.WOYMWorkoutExercise holder. After the base WOYMView binding, it stores the
 * level and duration spinners, their title views, the wo_type and muscle EditTexts and the
 * switch_exercise_workout RadioGroup. Two watchers send finished edits of wo_type and muscle to
 * onWoTypeChanged and onMuscleChanged. A checked-change listener on switch_exercise calls
 * onExerciseClick with the new checked state. Each listened view is kept with its listener so
 * unbind can remove them one by one before super.unbind releases the shared views.
 */
package de.lorletec.ui.woym.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMWorkoutExercise_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMWorkoutExercise target;

  private View woTypeView;

  /**
   * Each watcher is a separate object, so removing one in unbind leaves the other field's listener
   * untouched until its own removal line.
   */
  private TextWatcher woTypeWatcher;

  private View muscleView;

  private TextWatcher muscleWatcher;

  /**
   * Unlike the other saved views, switch_exercise has no holder field. This reference is the only
   * way unbind reaches it to clear its listener.
   */
  private View switchExerciseView;

  public WOYMAdapter$WOYMWorkoutExercise_ViewBinding(
      final WOYMAdapter.WOYMWorkoutExercise target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", Spinner.class);
    target.duration_title = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'duration_title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", Spinner.class);
    target.wo_type_title = Utils.findRequiredViewAsType(source, R.id.wo_type_title, "field 'wo_type_title'", TextView.class);
    // Views are looked up in the order written, and the first required id that is missing stops
    // the constructor with an exception.
    view = Utils.findRequiredView(source, R.id.wo_type, "field 'wo_type' and method 'onWoTypeChanged'");
    target.wo_type = Utils.castView(view, R.id.wo_type, "field 'wo_type'", EditText.class);
    woTypeView = view;
    woTypeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The holder gets the full current text of wo_type after each change, including text set
        // from code.
        target.onWoTypeChanged(Utils.castParam(editable, "afterTextChanged", 0, "onWoTypeChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(woTypeWatcher);
    view = Utils.findRequiredView(source, R.id.muscle, "field 'muscle' and method 'onMuscleChanged'");
    target.muscle = Utils.castView(view, R.id.muscle, "field 'muscle'", EditText.class);
    muscleView = view;
    muscleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // This feeds only onMuscleChanged, so edits to muscle never reach the wo_type handler.
        target.onMuscleChanged(Utils.castParam(editable, "afterTextChanged", 0, "onMuscleChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(muscleWatcher);
    target.switch_exercise_workout = Utils.findRequiredViewAsType(source, R.id.switch_exercise_workout, "field 'switch_exercise_workout'", RadioGroup.class);
    // The description names only the method, because no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.switch_exercise, "method 'onExerciseClick'");
    switchExerciseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is passed through unchanged, so the holder is called when the button is
        // unchecked as well as when it is checked.
        target.onExerciseClick(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMWorkoutExercise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.level = null;
    target.duration_title = null;
    target.duration = null;
    target.wo_type_title = null;
    target.wo_type = null;
    target.muscle = null;
    target.switch_exercise_workout = null;

    ((TextView) woTypeView).removeTextChangedListener(woTypeWatcher);
    woTypeWatcher = null;
    woTypeView = null;
    ((TextView) muscleView).removeTextChangedListener(muscleWatcher);
    muscleWatcher = null;
    muscleView = null;
    ((CompoundButton) switchExerciseView).setOnCheckedChangeListener(null);
    switchExerciseView = null;

    super.unbind();
  }
}
