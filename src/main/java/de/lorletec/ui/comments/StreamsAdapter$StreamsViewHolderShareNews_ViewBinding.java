/*
 * Extends the basic item binding for a shared news holder, so all of that binding's views and
 * click handlers apply to it as well. It adds three required views: date and title as TextViews,
 * and image_overlay as a plain View. unbind clears these three before calling the superclass
 * unbind, which detaches the inherited listeners.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderShareNews_ViewBinding extends StreamsAdapter$BasicViewHolder_ViewBinding {
  /**
   * This reference is separate from the superclass target. It is cleared on unbind so that a
   * second call is caught here first.
   */
  private StreamsAdapter.StreamsViewHolderShareNews shareNewsHolder;

  public StreamsAdapter$StreamsViewHolderShareNews_ViewBinding(StreamsAdapter.StreamsViewHolderShareNews shareNewsHolder,
      View source) {
    super(shareNewsHolder, source);

    this.shareNewsHolder = shareNewsHolder;

    shareNewsHolder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    shareNewsHolder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // image_overlay needs no cast because the holder stores it as a plain View.
    shareNewsHolder.image_overlay = Utils.findRequiredView(source, R.id.image_overlay, "field 'image_overlay'");
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderShareNews target = this.shareNewsHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.shareNewsHolder = null;

    target.date = null;
    target.title = null;
    target.image_overlay = null;

    super.unbind();
  }
}
