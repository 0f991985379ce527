/*
 * Connects one BookingPickAdapter.BookingViewHolder to the views of its row. The constructor looks
 * up each required view by id and stores it in the matching holder field. It also attaches click
 * listeners to the delete icon and the row root, which call onDeleteClick and onItemClick. unbind
 * reverses all of this and may run only once.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BookingPickAdapter$BookingViewHolder_ViewBinding implements Unbinder {
    private BookingPickAdapter.BookingViewHolder target;

    private View deleteView;

    private View rootView;

    public BookingPickAdapter$BookingViewHolder_ViewBinding(final BookingPickAdapter.BookingViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or has the wrong type, and the string
        // names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        // The view is kept so that unbind can remove its listener later.
        deleteView = view;
            // DebouncingOnClickListener drops a click that follows another one too closely, so a
            // double tap runs the handler only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onDeleteClick();
              }
            });
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
        target.seats = Utils.findRequiredViewAsType(source, R.id.seats, "field 'seats'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemClick'");
        target.root = Utils.castView(view, R.id.root, "field 'root'", ViewGroup.class);
        rootView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onItemClick();
              }
            });
    }

    @Override
    public void unbind() {
        BookingPickAdapter.BookingViewHolder target = this.target;
        // A second unbind finds target already null and fails instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.delete = null;
        target.date = null;
        target.available = null;
        target.seats = null;
        target.comment = null;
        target.root = null;
        // Removing the listeners drops their captured reference to the holder.
        deleteView.setOnClickListener(null);
        deleteView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
