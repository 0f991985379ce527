/*
 * Connects the list, root layout and progress bar fields of a CoursesFragment to views in its
 * layout, and sets them back to null on unbind.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CoursesFragment_ViewBinding implements Unbinder {
  private CoursesFragment target;

  public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type.
    target.rvSchedules = Utils.findRequiredViewAsType(source, R.id.fragment_courses_rv_schedules_list, "field 'rvSchedules'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CoursesFragment target = this.target;
    // unbind can run only once per binding, and a second call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedules = null;
    target.root = null;
    target.progress = null;
  }
}
