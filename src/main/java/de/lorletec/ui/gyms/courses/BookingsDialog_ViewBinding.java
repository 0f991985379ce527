/*
 * Butter Knife binding for BookingsDialog: the constructor finds the title, list and both buttons
 * in the inflated view, stores them in the dialog's fields and routes button clicks to onOkClick
 * and onCancelClick. unbind reverses this and may run only once.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BookingsDialog_ViewBinding implements Unbinder {
  private BookingsDialog target;

  private View okView;

  private View cancelView;

  public BookingsDialog_ViewBinding(final BookingsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOkClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    // The debouncing listener ignores a click that closely follows another, so a quick double tap
    // reaches onOkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingsDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.cancel = null;
    target.list = null;
    target.title = null;

    // The button views are kept in their own fields so their listeners can still be removed after
    // the dialog's fields are cleared.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
