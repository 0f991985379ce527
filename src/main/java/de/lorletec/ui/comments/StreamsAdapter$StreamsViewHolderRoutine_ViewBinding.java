/*
 * Adds the required icon ImageView to the stream item binding for a routine holder. The superclass
 * constructor runs first on the same source view. unbind clears icon before handing over to the
 * superclass unbind.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderRoutine_ViewBinding extends StreamsAdapter$StreamsViewHolder_ViewBinding {
  private StreamsAdapter.StreamsViewHolderRoutine routineHolder;

  public StreamsAdapter$StreamsViewHolderRoutine_ViewBinding(StreamsAdapter.StreamsViewHolderRoutine routineHolder,
      View source) {
    super(routineHolder, source);

    this.routineHolder = routineHolder;

    routineHolder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderRoutine target = this.routineHolder;
    // A repeated unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.routineHolder = null;

    target.icon = null;

    super.unbind();
  }
}
