/*
 * Connects a CommentsAdapter.CommentsViewHolder to the views of its comment row and disconnects
 * them again. The constructor finds each view in source by id and casts it to the holder field's
 * type. It also attaches click listeners: taps on avatar and username go to onUserClick, and taps
 * on image go to onImageClick. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind may run only once per binding, because a second call throws.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CommentsAdapter$CommentsViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentsViewHolder target;

  /**
   * avatarView, usernameView and imageView hold the views that received listeners, so unbind can
   * reach them without another lookup.
   */
  private View avatarView;

  private View usernameView;

  private View imageView;

  public CommentsAdapter$CommentsViewHolder_ViewBinding(final CommentsAdapter.CommentsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no avatar id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onUserClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap reaches
    // onUserClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick();
      }
    });
    // Avatar and username share onUserClick, so a tap on either reports the same comment's owner.
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onUserClick'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // image_frame is only shown or hidden by the holder, so it stays a plain View with no cast.
    target.image_frame = Utils.findRequiredView(source, R.id.image_frame, "field 'image_frame'");
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    // play gets no listener, so taps on the play icon do nothing here.
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.CommentsViewHolder target = this.target;
    // A null target means unbind already ran, and the method refuses a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the views after unbinding.
    target.avatar = null;
    target.username = null;
    target.date = null;
    target.comment = null;
    target.image_frame = null;
    target.image = null;
    target.play = null;

    // The anonymous listeners capture target, so they are removed as well as the fields being
    // nulled.
    avatarView.setOnClickListener(null);
    avatarView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
