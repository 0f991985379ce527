/*
 * Finds the toolbar and the video list in the source view and assigns them to VideoActivity's
 * bound fields, after the parent binding has bound its own views. unbind clears both fields before
 * the parent's, and a second call throws because target is already null.
 */
package de.lorletec.ui.videos;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class VideoActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_video_toolbar, "field 'toolbar'", Toolbar.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.fragment_video_rl_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvVideos = null;

    super.unbind();
  }
}
