/*
 * Binds the footer holder's single required progress bar and clears it in unbind. A layout without
 * R.id.progress makes the constructor throw IllegalStateException, and a second unbind throws
 * "Bindings already cleared." No listeners are set, so there is nothing else to detach.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderFooterSpace_ViewBinding implements Unbinder {
  private StreamsAdapter.StreamsViewHolderFooterSpace target;

  public StreamsAdapter$StreamsViewHolderFooterSpace_ViewBinding(StreamsAdapter.StreamsViewHolderFooterSpace target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StreamsAdapter.StreamsViewHolderFooterSpace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
