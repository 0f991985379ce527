/*
 * Binds the views shared by every WOYMAdapter.WOYMView holder: content, title and div. A debounced
 * click listener on title calls target.onTitleClick. Subclass bindings call this constructor first
 * and this unbind last, so these views are set before their own and released after them.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMView_ViewBinding implements Unbinder {
  private WOYMAdapter.WOYMView target;

  /**
   * Kept because unbind sets target.title to null before it removes the click listener.
   */
  private View titleView;

  public WOYMAdapter$WOYMView_ViewBinding(final WOYMAdapter.WOYMView target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onTitleClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick();
      }
    });
    // div is bound as a plain View with no cast, so a view of any type with that id is accepted.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
    target.div = null;

    // Clearing the listener removes the anonymous listener's reference to the holder from the
    // title view.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
