/*
 * Binds a comment row layout into StreamsAdapter.StreamsViewHolderComment and forwards its taps to
 * the holder's handlers. Every lookup here is required, so a layout that lacks any of the bound
 * ids makes the constructor throw IllegalStateException. Eight views get debounced click listeners
 * and are kept in fields so unbind can detach them. unbind may be called only once.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolderComment_ViewBinding implements Unbinder {
  /**
   * The holder under binding. It becomes null after unbind, which marks the binding as cleared.
   */
  private StreamsAdapter.StreamsViewHolderComment target;

  /**
   * Each of these View fields holds a view that was given a click listener. The constructor sets
   * all of them, because every lookup is required.
   */
  private View avatarView;

  private View nameView;

  private View likeView;

  private View replyView;

  private View imageView;

  private View dropdownView;

  private View showMoreView;

  private View rootView;

  public StreamsAdapter$StreamsViewHolderComment_ViewBinding(final StreamsAdapter.StreamsViewHolderComment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick(v);
      }
    });
    // Tapping the name calls onRootClick, the same handler as the root view, while the avatar has
    // its own onAvatarClick.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onRootClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClick(v);
      }
    });
    // time gets no listener, so no View field is kept for it.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onLikeClick'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reply, "field 'reply' and method 'onReplyClick'");
    target.reply = Utils.castView(view, R.id.reply, "field 'reply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
    // image_play and image_frame are only stored in the holder; no click handling is attached to
    // them here.
    target.image_play = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'image_play'", ImageView.class);
    target.image_frame = Utils.findRequiredViewAsType(source, R.id.image_frame, "field 'image_frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dropdown, "field 'dropdown' and method 'onDropdownClick'");
    // dropdown is stored as a plain View, so it needs no cast, but it still gets a listener.
    target.dropdown = view;
    dropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDropdownClick(v);
      }
    });
    // dot and dot2 are plain Views with no listener. findRequiredView still throws if either id is
    // missing.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    view = Utils.findRequiredView(source, R.id.show_more, "field 'show_more' and method 'onShowMoreClick'");
    target.show_more = Utils.castView(view, R.id.show_more, "field 'show_more'", TextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onShowMoreClick takes no argument, so the tapped view is not passed on.
        target.onShowMoreClick();
      }
    });
    target.level_padding = Utils.findRequiredViewAsType(source, R.id.level_padding, "field 'level_padding'", Space.class);
    // Root is bound last, and like the name it routes clicks to onRootClick.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onRootClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ViewGroup.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The method reads target into a local, rejects a second call, and then clears the field
    // before nulling the holder's views.
    StreamsAdapter.StreamsViewHolderComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.like = null;
    target.reply = null;
    target.image = null;
    target.image_play = null;
    target.image_frame = null;
    target.dropdown = null;
    target.dot = null;
    target.dot2 = null;
    target.show_more = null;
    target.level_padding = null;
    target.root = null;

    // No null checks are needed: the required lookups in the constructor set every listener field.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    dropdownView.setOnClickListener(null);
    dropdownView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
