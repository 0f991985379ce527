/*
 * Binds the playlist player's views onto PlaylistsDetailsActivity after the base binding has set
 * the shared details views. Every lookup tolerates a missing view, so the activity's code must
 * allow for a null field in whichever layout lacks it. Play and the clickable frame are wired to
 * onPlayClick and onClickableFrameClick only when present. The bound views are kept so that unbind
 * can detach those listeners. unbind clears this class's fields before handing over to the base
 * unbind.
 */
package de.lorletec.ui.playlists;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.flavors.BaseDetailsActivity_ViewBinding;
import de.lorletec.common.views.ClockTextView;
import de.lorletec.common.views.TextViewPercentage;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binds the playlist player's views (video, timers, heart rate, overlay frames) in both its layouts, each
 * optional like the shared ones; play and the overlay frame get their click handlers.
 */
public class PlaylistsDetailsActivity_ViewBinding extends BaseDetailsActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PlaylistsDetailsActivity target;

  /**
   * Kept separately from target.play so the listener can still be removed after the activity's
   * fields are cleared.
   */
  private View playView;

  private View clickableFrameView;

  public PlaylistsDetailsActivity_ViewBinding(final PlaylistsDetailsActivity target, View source) {
    // The base binds the shared detail views first, so they are set before this class's fields.
    super(target, source);

    this.target = target;

    // An optional lookup yields null when the id is absent and still checks the type when it is
    // present.
    target.videoPlayer = Utils.findOptionalViewAsType(source, R.id.video_player, "field 'videoPlayer'", ZivaPlayerView.class);
    // A plain findViewById, unlike the lookups around it; it is null when the id is absent, with
    // no type check.
    target.timer4_content_bottom = source.findViewById(R.id.timer4_content_bottom);
    target.hr_frame = Utils.findOptionalViewAsType(source, R.id.hr_frame, "field 'hr_frame'", ViewGroup.class);
    // Also looked up with plain findViewById, so its click handler below is set only if the layout
    // has the view.
    target.clickable_frame = source.findViewById(R.id.clickable_frame);
    target.header_frame = Utils.findOptionalViewAsType(source, R.id.header_frame, "field 'header_frame'", ViewGroup.class);
    target.content_frame = Utils.findOptionalViewAsType(source, R.id.content_frame, "field 'content_frame'", ViewGroup.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cal_icon = Utils.findOptionalViewAsType(source, R.id.cal_icon, "field 'cal_icon'", ImageView.class);
    target.hr_icon = Utils.findOptionalViewAsType(source, R.id.hr_icon, "field 'hr_icon'", ImageView.class);
    target.hr = Utils.findOptionalViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
    target.calories = Utils.findOptionalViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    target.avatar = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.play_icon = Utils.findOptionalViewAsType(source, R.id.play_icon, "field 'play_icon'", ImageView.class);
    target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", Button.class);
    target.timer_sets_repeats = Utils.findOptionalViewAsType(source, R.id.timer_sets_repeats, "field 'timer_sets_repeats'", TextViewPercentage.class);
    target.timer_work_rest = Utils.findOptionalViewAsType(source, R.id.timer_work_rest, "field 'timer_work_rest'", TextViewPercentage.class);
    target.timer_duration = Utils.findOptionalViewAsType(source, R.id.timer_duration, "field 'timer_duration'", TextViewPercentage.class);
    target.work_rest = Utils.findOptionalViewAsType(source, R.id.work_rest, "field 'work_rest'", TextView.class);
    target.round = Utils.findOptionalViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.interval = Utils.findOptionalViewAsType(source, R.id.interval, "field 'interval'", TextView.class);
    target.work_rest_title = Utils.findOptionalViewAsType(source, R.id.work_rest_title, "field 'work_rest_title'", TextView.class);
    target.clock = Utils.findOptionalViewAsType(source, R.id.clock, "field 'clock'", TextView.class);
    target.title_gradient = Utils.findOptionalViewAsType(source, R.id.title_gradient, "field 'title_gradient'", ViewGroup.class);
    target.title2 = Utils.findOptionalViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.description_web = Utils.findOptionalViewAsType(source, R.id.description_web, "field 'description_web'", WebView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timer_title = Utils.findOptionalViewAsType(source, R.id.timer_title, "field 'timer_title'", TextViewPercentage.class);
    // timer1 is bound as a ClockTextView, while timer2 to timer4 are plain TextViews.
    target.timer1 = Utils.findOptionalViewAsType(source, R.id.timer1, "field 'timer1'", ClockTextView.class);
    target.timer2 = Utils.findOptionalViewAsType(source, R.id.timer2, "field 'timer2'", TextView.class);
    target.timer3 = Utils.findOptionalViewAsType(source, R.id.timer3, "field 'timer3'", TextView.class);
    target.timer4 = Utils.findOptionalViewAsType(source, R.id.timer4, "field 'timer4'", TextView.class);
    target.blurView = Utils.findOptionalViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    target.timer_frame = Utils.findOptionalViewAsType(source, R.id.timer_frame, "field 'timer_frame'", ViewGroup.class);
    target.timer_frame2 = Utils.findOptionalViewAsType(source, R.id.timer_frame2, "field 'timer_frame2'", ViewGroup.class);
    target.timer_group = Utils.findOptionalViewAsType(source, R.id.timer_group, "field 'timer_group'", Group.class);
    // The play handler is attached only when the layout has a play button.
    playView = target.play;
    if (playView != null) {
      // Butter Knife's debouncing listener drops further clicks that come before the main thread's
      // next pass, so a double tap calls onPlayClick once.
      playView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlayClick();
        }
      });
    }
    // Same rule as play: the frame's click reaches the activity only in layouts that have it.
    clickableFrameView = target.clickable_frame;
    if (clickableFrameView != null) {
      clickableFrameView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickableFrameClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlaylistsDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound above, so the activity holds no views after unbinding.
    target.videoPlayer = null;
    target.timer4_content_bottom = null;
    target.hr_frame = null;
    target.clickable_frame = null;
    target.header_frame = null;
    target.content_frame = null;
    target.time = null;
    target.cal_icon = null;
    target.hr_icon = null;
    target.hr = null;
    target.calories = null;
    target.avatar = null;
    target.play_icon = null;
    target.play = null;
    target.timer_sets_repeats = null;
    target.timer_work_rest = null;
    target.timer_duration = null;
    target.work_rest = null;
    target.round = null;
    target.interval = null;
    target.work_rest_title = null;
    target.clock = null;
    target.title_gradient = null;
    target.title2 = null;
    target.description_web = null;
    target.message = null;
    target.name = null;
    target.timer_title = null;
    target.timer1 = null;
    target.timer2 = null;
    target.timer3 = null;
    target.timer4 = null;
    target.blurView = null;
    target.timer_frame = null;
    target.timer_frame2 = null;
    target.timer_group = null;

    // The listeners are removed from the views themselves, so the views no longer hold this
    // activity after unbind.
    if (playView != null) {
      playView.setOnClickListener(null);
      playView = null;
    }
    if (clickableFrameView != null) {
      clickableFrameView.setOnClickListener(null);
      clickableFrameView = null;
    }

    // The base unbind runs last and clears the shared fields once this class's views are released.
    super.unbind();
  }
}
