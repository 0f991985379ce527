/*
 * Connects the three SizeAwareTextView fields of a CoursesDayAdapter row holder to the time,
 * trainer and room views inside the row view, and sets them back to null on unbind.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorletec.common.utils.SizeAwareTextView;
import de.sportcenter.R;

public class CoursesDayAdapter$CoursesDayAdapterViewHolder_ViewBinding implements Unbinder {
  private CoursesDayAdapter.CoursesDayAdapterViewHolder target;

  public CoursesDayAdapter$CoursesDayAdapterViewHolder_ViewBinding(CoursesDayAdapter.CoursesDayAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or has another type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", SizeAwareTextView.class);
    target.trainer = Utils.findRequiredViewAsType(source, R.id.trainer, "field 'trainer'", SizeAwareTextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", SizeAwareTextView.class);
  }

  @Override
  public void unbind() {
    CoursesDayAdapter.CoursesDayAdapterViewHolder target = this.target;
    // unbind can succeed only once per binding, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.trainer = null;
    target.room = null;
  }
}
