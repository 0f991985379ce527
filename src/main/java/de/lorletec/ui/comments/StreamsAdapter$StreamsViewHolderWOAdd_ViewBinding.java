/*
 * Binds the required add TextView of its holder and forwards debounced taps to onAddClick. The
 * view is kept in addView so unbind can remove the listener. unbind also nulls the holder field
 * and throws IllegalStateException on a second call.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderWOAdd_ViewBinding implements Unbinder {
  private StreamsAdapter.StreamsViewHolderWOAdd target;

  private View addView;

  public StreamsAdapter$StreamsViewHolderWOAdd_ViewBinding(final StreamsAdapter.StreamsViewHolderWOAdd target,
      View source) {
    this.target = target;

    View view;
    // A layout without R.id.add makes this lookup throw. So once the constructor returns, addView
    // is always set and unbind needs no null check.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onAddClick takes no argument, so the tapped view is not passed on.
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderWOAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
