/*
 * Binds FullScreenPlayerActivity's views from a source view, wires five click handlers, and clears
 * both again on unbind. The constructor looks up each view by id and fails with the quoted field
 * description if a view is missing or has the wrong type. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind works once only: it clears target first and
 * throws on any later call.
 */
package de.lorletec.ui.videos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import de.sportcenter.R;

public class FullScreenPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. Null afterwards marks the binding as cleared.
   */
  private FullScreenPlayerActivity target;

  /**
   * The views that received click listeners, kept so unbind can remove the listeners. Like, share
   * and comment have no matching field in the activity.
   */
  private View rateView;

  private View reportView;

  private View likeView;

  private View shareView;

  private View commentView;

  public FullScreenPlayerActivity_ViewBinding(final FullScreenPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.socialButtons = Utils.findRequiredViewAsType(source, R.id.socials, "field 'socialButtons'", LinearLayout.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mTextureView'", PlayerView.class);
    target.mTextureViewThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mTextureViewThumb'", ImageView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_player_tv_likes, "field 'tvLikes'", TextView.class);
    target.tvRates = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_player_tv_rate, "field 'tvRates'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_player_tv_comments, "field 'tvComment'", TextView.class);
    target.tvShares = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_player_tv_shares, "field 'tvShares'", TextView.class);
    // rlRate both fills a field and gets a click listener, so it is fetched as a plain View and
    // cast separately. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.activity_fullscreen_player_rl_rate, "field 'rlRate' and method 'onRateClick'");
    target.rlRate = Utils.castView(view, R.id.activity_fullscreen_player_rl_rate, "field 'rlRate'", RelativeLayout.class);
    rateView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onReportClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.volumeFrame = Utils.findRequiredViewAsType(source, R.id.volume_frame, "field 'volumeFrame'", FrameLayout.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", SeekBar.class);
    target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressFrame'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'progress'", DefaultTimeBar.class);
    // Like, share and comment exist only as click targets, so only a listener is attached and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.activity_fullscreen_player_rl_like, "method 'onLikeClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fullscreen_player_rl_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fullscreen_player_rl_comment, "method 'onCommentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenPlayerActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the view tree.
    target.root = null;
    target.socialButtons = null;
    target.mTextureView = null;
    target.mTextureViewThumb = null;
    target.tvLikes = null;
    target.tvRates = null;
    target.tvComment = null;
    target.tvShares = null;
    target.rlRate = null;
    target.report = null;
    target.play = null;
    target.volumeFrame = null;
    target.volume = null;
    target.progressFrame = null;
    target.progress = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    rateView.setOnClickListener(null);
    rateView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
