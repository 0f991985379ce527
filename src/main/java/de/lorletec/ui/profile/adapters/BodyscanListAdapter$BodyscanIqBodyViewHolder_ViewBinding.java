/*
 * Binds a body view holder to its layout. An image, a title, five BarProgressLayout bars and five
 * value texts are looked up and stored in the holder, and taps on the info view call the holder's
 * onInfoClick. unbind, allowed once, nulls each of those fields and removes the click listener, so
 * neither object keeps the item's views alive.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.BarProgressLayout;
import de.sportcenter.R;

public class BodyscanListAdapter$BodyscanIqBodyViewHolder_ViewBinding implements Unbinder {
  private BodyscanListAdapter.BodyscanIqBodyViewHolder target;

  private View clickView;

  public BodyscanListAdapter$BodyscanIqBodyViewHolder_ViewBinding(
      final BodyscanListAdapter.BodyscanIqBodyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.human = Utils.findRequiredViewAsType(source, R.id.human, "field 'human'", AppCompatImageView.class);
    // bars1 to bars5 and value_1 to value_5 have separate ids and reach the holder as individual
    // fields, not as a list. Adding a sixth bar therefore needs a new field, id and lookup here,
    // plus a matching null in unbind.
    target.bars1 = Utils.findRequiredViewAsType(source, R.id.bars1, "field 'bars1'", BarProgressLayout.class);
    target.bars2 = Utils.findRequiredViewAsType(source, R.id.bars2, "field 'bars2'", BarProgressLayout.class);
    target.bars3 = Utils.findRequiredViewAsType(source, R.id.bars3, "field 'bars3'", BarProgressLayout.class);
    target.bars4 = Utils.findRequiredViewAsType(source, R.id.bars4, "field 'bars4'", BarProgressLayout.class);
    target.bars5 = Utils.findRequiredViewAsType(source, R.id.bars5, "field 'bars5'", BarProgressLayout.class);
    target.value_1 = Utils.findRequiredViewAsType(source, R.id.value_1, "field 'value_1'", TextView.class);
    target.value_2 = Utils.findRequiredViewAsType(source, R.id.value_2, "field 'value_2'", TextView.class);
    target.value_3 = Utils.findRequiredViewAsType(source, R.id.value_3, "field 'value_3'", TextView.class);
    target.value_4 = Utils.findRequiredViewAsType(source, R.id.value_4, "field 'value_4'", TextView.class);
    target.value_5 = Utils.findRequiredViewAsType(source, R.id.value_5, "field 'value_5'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BodyscanListAdapter.BodyscanIqBodyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.human = null;
    target.bars1 = null;
    target.bars2 = null;
    target.bars3 = null;
    target.bars4 = null;
    target.bars5 = null;
    target.value_1 = null;
    target.value_2 = null;
    target.value_3 = null;
    target.value_4 = null;
    target.value_5 = null;

    // Removing the listener also drops the anonymous listener's reference to target, which it
    // captured as a final parameter.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
