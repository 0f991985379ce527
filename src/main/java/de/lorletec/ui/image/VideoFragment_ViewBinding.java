/*
 * Looks up VideoFragment's player view, thumbnail, play button, progress container and time bar,
 * and assigns them to the fragment's fields. Every lookup is required, so a layout missing any id
 * fails when the binding is built. unbind sets all five fields to null and throws on a second
 * call, because the first call cleared target.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import de.sportcenter.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", PlayerView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    // The R.id.progress container goes into progressFrame and the exo_progress time bar into
    // progress, so field names and ids do not line up one to one.
    target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressFrame'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'progress'", DefaultTimeBar.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.thumb = null;
    target.play = null;
    target.progressFrame = null;
    target.progress = null;
  }
}
