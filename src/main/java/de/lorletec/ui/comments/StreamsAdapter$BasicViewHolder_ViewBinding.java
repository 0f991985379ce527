/*
 * Binds the views of a stream item layout into a StreamsAdapter.BasicViewHolder, routes their
 * clicks to the holder's handlers, and undoes both in unbind. The constructor looks up each id
 * inside source. Root, avatar, name and time must exist. The other views may be missing from the
 * layout, and are then left null with no listener. Every view that gets a listener is also kept in
 * its own field so unbind can detach it again. unbind may run only once per instance.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.view.ExpandableTextView;
import de.sportcenter.R;

public class StreamsAdapter$BasicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StreamsAdapter.BasicViewHolder target;

  /**
   * This field and the View fields below each hold a view that was given a click listener. A field
   * stays null when its optional view was missing, and unbind uses these fields to remove the
   * listeners.
   */
  private View textView;

  private View likeView;

  private View shareView;

  private View commentView;

  private View imageView;

  private View rootView;

  private View avatarView;

  private View nameView;

  private View saveView;

  private View commentsView;

  private View dropdownView;

  public StreamsAdapter$BasicViewHolder_ViewBinding(final StreamsAdapter.BasicViewHolder target,
      View source) {
    this.target = target;

    View view;
    // This is a plain findViewById rather than a required lookup, so a layout without R.id.text
    // yields null here. castView then passes the null through to the holder, and the listener step
    // below is skipped.
    view = source.findViewById(R.id.text);
    target.text = Utils.castView(view, R.id.text, "field 'text'", ExpandableTextView.class);
    if (view != null) {
      textView = view;
      // A tap on the text counts as a tap on the whole item: it calls onRootClick, the same
      // handler used by root and comments.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRootClick(v);
        }
      });
    }
    // This view is optional and has no click handler. It stays null if the layout has no
    // R.id.type.
    target.type = Utils.findOptionalViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    view = source.findViewById(R.id.like);
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    if (view != null) {
      likeView = view;
      // DebouncingOnClickListener lets the first of rapid repeated clicks through and passes the
      // tapped view to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLikeClick(v);
        }
      });
    }
    view = source.findViewById(R.id.share);
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onShareClick(v);
        }
      });
    }
    view = source.findViewById(R.id.comment);
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    if (view != null) {
      commentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCommentClick(v);
        }
      });
    }
    view = source.findViewById(R.id.image);
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    if (view != null) {
      imageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onImageClick(v);
        }
      });
    }
    // This lookup is required: if the layout lacks R.id.root, ButterKnife throws
    // IllegalStateException here and names the field in the message. Because root, avatar and name
    // are always bound, unbind can detach their listeners without null checks.
    view = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ViewGroup.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClick(v);
      }
    });
    // Avatar and name both call onUserClick, so tapping either one leads to the same user action.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onUserClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onUserClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    // time is required too, but it gets no listener, so it has no View field for unbind to clear.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // These counters, the icon and the container are looked up by id and checked against the given
    // type. Each one stays null when its id is missing.
    target.commentsCount = Utils.findOptionalViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
    target.like_share_count = Utils.findOptionalViewAsType(source, R.id.like_share_count, "field 'like_share_count'", ViewGroup.class);
    target.likeIcon = Utils.findOptionalViewAsType(source, R.id.like_icon, "field 'likeIcon'", TextView.class);
    view = source.findViewById(R.id.save);
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    if (view != null) {
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onSaveClick takes no argument, so the tapped view is not passed on.
          target.onSaveClick();
        }
      });
    }
    target.comment_space = Utils.findOptionalViewAsType(source, R.id.comment_space, "field 'comment_space'", Space.class);
    target.share_space = Utils.findOptionalViewAsType(source, R.id.share_space, "field 'share_space'", Space.class);
    // R.id.comments is wired only for clicks. It has no holder field, and a tap on it is handled
    // as a root click.
    view = source.findViewById(R.id.comments);
    if (view != null) {
      commentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRootClick(v);
        }
      });
    }
    // dropdown has no holder field in this binding either; only its click is forwarded, to
    // onDropdownClick.
    view = source.findViewById(R.id.dropdown);
    if (view != null) {
      dropdownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDropdownClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The method copies target into a local before nulling the field. This lets it clear the
    // holder while failing fast on a second call with "Bindings already cleared."
    StreamsAdapter.BasicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every holder field removes the holder's references to the views bound above,
    // including the optional ones that may already be null.
    target.text = null;
    target.type = null;
    target.like = null;
    target.share = null;
    target.comment = null;
    target.image = null;
    target.root = null;
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.commentsCount = null;
    target.like_share_count = null;
    target.likeIcon = null;
    target.save = null;
    target.comment_space = null;
    target.share_space = null;

    // The optional views need a null check here, because no listener was ever set when the view
    // was missing.
    if (textView != null) {
      textView.setOnClickListener(null);
      textView = null;
    }
    if (likeView != null) {
      likeView.setOnClickListener(null);
      likeView = null;
    }
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (commentView != null) {
      commentView.setOnClickListener(null);
      commentView = null;
    }
    if (imageView != null) {
      imageView.setOnClickListener(null);
      imageView = null;
    }
    // No null check is needed: these three come from required lookups, so they are always set
    // after construction.
    rootView.setOnClickListener(null);
    rootView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
    if (commentsView != null) {
      commentsView.setOnClickListener(null);
      commentsView = null;
    }
    if (dropdownView != null) {
      dropdownView.setOnClickListener(null);
      dropdownView = null;
    }
  }
}
