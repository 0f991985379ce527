/*
 * Connects the views of whichever details layout is inflated to the fields of a
 * BaseDetailsActivity, and attaches debounced click listeners that forward to the activity's like,
 * share, rate and camera handlers. The constructor does the whole lookup in one pass over the
 * source view. It keeps the four clickable views so that unbind can later clear every field and
 * remove the listeners again. unbind must run at most once per binding.
 */
package de.lorletec.ui.base.flavors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.ui.view.CommentAndImageEditText;
import de.sportcenter.R;

/**
 * Binds the shared details views. Every view is optional, since the details layouts differ; the
 * like, share, rate and camera views also get their click handlers.
 */
public class BaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BaseDetailsActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners. Each stays null
   * when its view is missing from the layout.
   */
  private View likeView;

  private View shareView;

  private View giveRateView;

  private View cameraView;

  public BaseDetailsActivity_ViewBinding(final BaseDetailsActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is not in this layout. Fields of views a
    // layout leaves out are therefore null, and the activity has to check them before use.
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.collapsingToolbar = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The wrapper and container views are plain View fields, so a simple findViewById is enough
    // and no type check is made.
    target.descriptionWrapper = source.findViewById(R.id.description_wrapper);
    target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rateTitle = Utils.findOptionalViewAsType(source, R.id.rate_title, "field 'rateTitle'", TextView.class);
    target.rateAverage = Utils.findOptionalViewAsType(source, R.id.rate_average, "field 'rateAverage'", TextView.class);
    target.commentButton = source.findViewById(R.id.comment_button);
    target.profilesWrapper = source.findViewById(R.id.members_wrapper);
    target.membersList = Utils.findOptionalViewAsType(source, R.id.members_list, "field 'membersList'", RecyclerView.class);
    target.photosWrapper = source.findViewById(R.id.photos_wrapper);
    target.photosList = Utils.findOptionalViewAsType(source, R.id.photos, "field 'photosList'", RecyclerView.class);
    target.videosWrapper = source.findViewById(R.id.videos_wrapper);
    target.videosList = Utils.findOptionalViewAsType(source, R.id.videos, "field 'videosList'", RecyclerView.class);
    target.commentsWrapper = source.findViewById(R.id.comments);
    target.commentsRV = Utils.findOptionalViewAsType(source, R.id.comments_list, "field 'commentsRV'", RecyclerView.class);
    target.commentsCount = Utils.findOptionalViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
    target.commentNew = Utils.findOptionalViewAsType(source, R.id.comment_new, "field 'commentNew'", CommentAndImageEditText.class);
    target.progress = source.findViewById(R.id.progress);

    View view;
    // The like view is looked up twice. The untyped result decides whether a listener is attached,
    // and the typed lookup fills the TextView field.
    view = source.findViewById(R.id.like);
    target.like = Utils.findOptionalViewAsType(source, R.id.like, "field 'like'", TextView.class);
    if (view != null) {
      likeView = view;
      // A DebouncingOnClickListener drops a click that comes too soon after the previous one, so
      // quick repeated taps do not call onLikeClick several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeClick();
        }
      });
    }
    view = source.findViewById(R.id.share);
    target.share = Utils.findOptionalViewAsType(source, R.id.share, "field 'share'", TextView.class);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShareClick();
        }
      });
    }
    // giveRate is stored as a plain View, so any kind of view with this id is accepted.
    view = source.findViewById(R.id.give_rate);
    target.giveRate = view;
    if (view != null) {
      giveRateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGiveRateClick();
        }
      });
    }
    // The camera view gets a click listener but no field on the activity, so the activity cannot
    // reach this view through the binding.
    view = source.findViewById(R.id.camera);
    if (view != null) {
      cameraView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCameraClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.scrollView = null;
    target.header = null;
    target.title = null;
    target.description = null;
    target.descriptionWrapper = null;
    target.price = null;
    target.rateTitle = null;
    target.rateAverage = null;
    target.giveRate = null;
    target.like = null;
    target.share = null;
    target.commentButton = null;
    target.profilesWrapper = null;
    target.membersList = null;
    target.photosWrapper = null;
    target.photosList = null;
    target.videosWrapper = null;
    target.videosList = null;
    target.commentsWrapper = null;
    target.commentsRV = null;
    target.commentsCount = null;
    target.commentNew = null;
    target.progress = null;

    // Only the views that were found at bind time have listeners to remove. The null checks cover
    // layouts that lack them.
    if (likeView != null) {
      likeView.setOnClickListener(null);
      likeView = null;
    }
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (giveRateView != null) {
      giveRateView.setOnClickListener(null);
      giveRateView = null;
    }
    if (cameraView != null) {
      cameraView.setOnClickListener(null);
      cameraView = null;
    }
  }
}
