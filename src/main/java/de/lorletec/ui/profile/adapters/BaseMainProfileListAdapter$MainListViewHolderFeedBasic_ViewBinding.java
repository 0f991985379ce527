/*
 * Butter Knife binding for the feed post holder. The constructor looks up every annotated view in
 * the inflated row and stores it in the holder's fields, and it routes clicks on both the avatar
 * and the name to the holder's onNameClick. unbind reverses this: it clears the fields and
 * listeners, and it can succeed only once per binding.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.view.ExpandableTextView;
import de.sportcenter.R;

public class BaseMainProfileListAdapter$MainListViewHolderFeedBasic_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and unbind uses that null to detect a second
   * call.
   */
  private BaseMainProfileListAdapter.MainListViewHolderFeedBasic target;

  /**
   * Kept only so that unbind can detach the click listener set on the avatar.
   */
  private View avatarView;

  private View nameView;

  public BaseMainProfileListAdapter$MainListViewHolderFeedBasic_ViewBinding(final BaseMainProfileListAdapter.MainListViewHolderFeedBasic target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no R.id.avatar. The description string names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onNameClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onNameClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.playOverlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'playOverlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNameClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    // This is the same handler as the avatar, so tapping either the avatar or the name behaves
    // identically.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", ExpandableTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropdown'", ImageButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  public void unbind() {
    BaseMainProfileListAdapter.MainListViewHolderFeedBasic target = this.target;
    // A second unbind fails here instead of silently re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.image = null;
    target.playOverlay = null;
    target.name = null;
    target.time = null;
    target.text = null;
    target.like = null;
    target.comment = null;
    target.share = null;
    target.commentsCount = null;
    target.likeCount = null;
    target.likeIcon = null;
    target.dropdown = null;
    target.root = null;
    target.div = null;

    // The listeners are removed after the fields are cleared, using the views saved in the
    // constructor, because the holder no longer references them.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
