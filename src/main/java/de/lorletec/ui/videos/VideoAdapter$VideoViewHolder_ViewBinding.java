/*
 * Connects a video grid item to its VideoViewHolder: three image views are assigned to the
 * holder's fields, and the container's tap and long press are routed to onItemClick and
 * onLongClick. The container is kept in clickView so that unbind can remove both listeners after
 * nulling the view fields. Calling unbind twice throws.
 */
package de.lorletec.ui.videos;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoViewHolder target;

  private View clickView;

  public VideoAdapter$VideoViewHolder_ViewBinding(final VideoAdapter.VideoViewHolder target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.view_video_item_iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.ivPlayOverlay = Utils.findRequiredViewAsType(source, R.id.view_video_item_iv_play_overlay, "field 'ivPlayOverlay'", ImageView.class);
    target.rivDelete = Utils.findRequiredViewAsType(source, R.id.view_video_item_riv_delete, "field 'rivDelete'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_video_item_rl_container, "method 'onItemClick' and method 'onLongClick'");
    clickView = view;
    // Taps go through a debouncing listener, so rapid repeated taps do not each reach onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value is passed on; because it returns true, the long press is
        // consumed and no tap follows it.
        return target.onLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.ivPlayOverlay = null;
    target.rivDelete = null;

    clickView.setOnClickListener(null);
    clickView.setOnLongClickListener(null);
    clickView = null;
  }
}
