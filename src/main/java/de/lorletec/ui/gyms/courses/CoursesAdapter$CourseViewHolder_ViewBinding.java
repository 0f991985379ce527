/*
 * Binds one course row's views to CourseViewHolder and wires its two tappable views. The time and
 * book views each fill a field and get a debounced listener that calls onTimeClick or onBookClick.
 * Title, trainer, room and image are only looked up, and every lookup fails if its view is missing
 * from the row layout. unbind may run once; it nulls the fields and listeners so the row views
 * stop pointing at the holder.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CoursesAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is an inner class of the adapter, so the adapter stays reachable through this
   * reference until unbind clears it.
   */
  private CoursesAdapter.CourseViewHolder target;

  private View timeView;

  private View bookView;

  public CoursesAdapter$CourseViewHolder_ViewBinding(final CoursesAdapter.CourseViewHolder target, View source) {
    this.target = target;

    View view;
    // The time view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onTimeClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.trainer = Utils.findRequiredViewAsType(source, R.id.trainer, "field 'trainer'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onBookClick'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", Button.class);
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoursesAdapter.CourseViewHolder target = this.target;
    // Throws on a second call instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.trainer = null;
    target.room = null;
    target.image = null;
    target.book = null;

    timeView.setOnClickListener(null);
    timeView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
