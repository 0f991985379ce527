/*
 * Extends the stream item binding for a daily holder by adding three required views: daily1 as a
 * CardView, and daily2 and daily3 as FrameLayouts. The superclass binds the same source first.
 * unbind clears these three fields and then delegates to the superclass unbind.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderDaily_ViewBinding extends StreamsAdapter$StreamsViewHolder_ViewBinding {
  /**
   * This holder reference is kept apart from the superclass target, so this class can clear its
   * own fields and detect a repeated unbind.
   */
  private StreamsAdapter.StreamsViewHolderDaily dailyHolder;

  public StreamsAdapter$StreamsViewHolderDaily_ViewBinding(StreamsAdapter.StreamsViewHolderDaily dailyHolder,
      View source) {
    super(dailyHolder, source);

    this.dailyHolder = dailyHolder;

    dailyHolder.daily1 = Utils.findRequiredViewAsType(source, R.id.daily1, "field 'daily1'", CardView.class);
    dailyHolder.daily2 = Utils.findRequiredViewAsType(source, R.id.daily2, "field 'daily2'", FrameLayout.class);
    dailyHolder.daily3 = Utils.findRequiredViewAsType(source, R.id.daily3, "field 'daily3'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderDaily target = this.dailyHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.dailyHolder = null;

    target.daily1 = null;
    target.daily2 = null;
    target.daily3 = null;

    // The local check comes first, so a second unbind throws here before the superclass is
    // reached.
    super.unbind();
  }
}
