/*
 * Binds the activity's views from a root view. The constructor lets the base binding bind its
 * fields first, then looks up each required view by id and type, and wires the reset view to
 * onResetClick through a debouncing click listener. unbind reverses this: it nulls the fields and
 * the reset listener before the base unbind, and throws IllegalStateException if called a second
 * time.
 */
package de.lorletec.ui.community;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CommunityFilterActivity_ViewBinding extends BaseCommunityFilterActivity_ViewBinding {
  private CommunityFilterActivity target;

  private View resetView;

  public CommunityFilterActivity_ViewBinding(final CommunityFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", Spinner.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", Spinner.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.lookingForPartner = Utils.findRequiredViewAsType(source, R.id.looking_for_partner, "field 'lookingForPartner'", SwitchCompat.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", AutoCompleteTextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", Spinner.class);
    target.subprofession_label = Utils.findRequiredViewAsType(source, R.id.subprofession_label, "field 'subprofession_label'", TextView.class);
    target.subprofession = Utils.findRequiredViewAsType(source, R.id.subprofession, "field 'subprofession'", Spinner.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", AppCompatButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    resetView = view;
    // Butter Knife's debouncing listener is used so that a quick double tap does not run
    // resetFilter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFilterActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gender = null;
    target.age = null;
    target.username = null;
    target.lookingForPartner = null;
    target.city = null;
    target.profession = null;
    target.subprofession_label = null;
    target.subprofession = null;
    target.apply = null;
    target.root = null;

    resetView.setOnClickListener(null);
    resetView = null;

    super.unbind();
  }
}
