/*
 * Binds the livestream detail screen's views from a source view onto fields of
 * LivestreamDetailActivity, and wires the leave button and the fullscreen control to click
 * handlers. The constructor lets BaseJobToolbarActivity_ViewBinding bind its views first, then
 * assigns each field by resource id. It keeps the two clicked views in leaveView and
 * fullscreenView so that unbind can detach their listeners. unbind clears everything and then
 * delegates to the superclass. It may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package de.lorletec.ui.livestreams;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.lorletec.ui.view.exo.ZivaPlayerView;
import de.sportcenter.R;

public class LivestreamDetailActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks this binding as
   * already released.
   */
  private LivestreamDetailActivity target;

  /**
   * Held only so unbind can remove its click listener; the Button reference on the activity is
   * cleared separately.
   */
  private View leaveView;

  private View fullscreenView;

  public LivestreamDetailActivity_ViewBinding(final LivestreamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", ZivaPlayerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.header_gradient = Utils.findRequiredView(source, R.id.header_gradient, "field 'header_gradient'");
    // The same view is both the leave field and the click source, so it is looked up once, cast to
    // Button for the field and kept raw for the listener.
    View view = Utils.findRequiredView(source, R.id.leave, "field 'leave' and method 'onJoinLeaveClick'");
    target.leave = Utils.castView(view, R.id.leave, "field 'leave'", Button.class);
    leaveView = view;
    // Forwards clicks to onJoinLeaveClick on the activity passed to this constructor; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinLeaveClick();
      }
    });
    target.users_list = Utils.findRequiredViewAsType(source, R.id.users_list, "field 'users_list'", RecyclerView.class);
    target.watched = Utils.findRequiredViewAsType(source, R.id.watched, "field 'watched'", TextView.class);
    target.non_fullscreen_views = Utils.findRequiredViewAsType(source, R.id.non_fullscreen_views, "field 'non_fullscreen_views'", Group.class);
    target.fullscreen_content = Utils.findRequiredViewAsType(source, R.id.fullscreen_content, "field 'fullscreen_content'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The fullscreen control is bound only for its click handler, so no field on the activity
    // refers to it.
    view = Utils.findRequiredView(source, R.id.exo_fullscreen, "method 'onFullscreenClick'");
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenClick();
      }
    });
  }

  @Override
  public void unbind() {
    LivestreamDetailActivity target = this.target;
    // Reading and nulling target up front makes a repeated unbind fail fast instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.description = null;
    target.header = null;
    target.playerView = null;
    target.message = null;
    target.header_gradient = null;
    target.leave = null;
    target.users_list = null;
    target.watched = null;
    target.non_fullscreen_views = null;
    target.fullscreen_content = null;
    target.root = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    leaveView.setOnClickListener(null);
    leaveView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;

    // The superclass clears its own bindings last, after this class has released its fields.
    super.unbind();
  }
}
