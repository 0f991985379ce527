/*
 * Binds the views of the gallery activity's layout to the activity's fields and connects six
 * clickable views to the activity's handler methods. The base progress-activity binding runs
 * first. The constructor then looks up each view by id in the source view and casts it to the
 * field's type. For clickable views it also keeps the view in a private field so unbind can detach
 * the listener later. unbind may run only once: it nulls the activity fields, removes the click
 * listeners and then lets the base binding clear its own views.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class GalleryActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  /**
   * Activity the bindings were written to; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private GalleryActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; the matching activity
   * fields are nulled separately.
   */
  private View viewUser;

  private View viewLike;

  private View viewShare;

  private View viewRate;

  private View viewComment;

  private View viewReport;

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before the gallery-specific views
    // are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has the wrong type, so a layout change fails at bind time instead of
    // leaving a null field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_view_pager, "field 'vpMain'", ViewPager.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.llUserContainer = Utils.findRequiredView(source, R.id.activity_image_gallery_user_container, "field 'llUserContainer'");
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    // The clickable view is found once as a plain View and then cast for the field, so the same
    // instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_user, "field 'tvUser' and method 'onUserNameClicked'");
    target.tvUser = Utils.castView(view, R.id.activity_image_gallery_user, "field 'tvUser'", TextView.class);
    viewUser = view;
    // The debouncing listener ignores further clicks that arrive before it resets, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserNameClicked();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_description, "field 'tvDescription'", TextView.class);
    target.llSocialContainer = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_socials, "field 'llSocialContainer'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_count, "field 'tvCount'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_header_tv_likes, "field 'like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_header_rl_like, "field 'rlLike' and method 'onLikeClick'");
    target.rlLike = Utils.castView(view, R.id.activity_image_gallery_header_rl_like, "field 'rlLike'", RelativeLayout.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClick();
      }
    });
    target.share = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_header_tv_shares, "field 'share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_header_rl_share, "field 'rlShare' and method 'onShareClick'");
    target.rlShare = Utils.castView(view, R.id.activity_image_gallery_header_rl_share, "field 'rlShare'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.rate = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_header_tv_rate, "field 'rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_header_rl_rate, "field 'rlRate' and method 'onRateClick'");
    target.rlRate = Utils.castView(view, R.id.activity_image_gallery_header_rl_rate, "field 'rlRate'", RelativeLayout.class);
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClick();
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.activity_image_gallery_header_tv_comments, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_header_rl_comment, "field 'rlComment' and method 'onCommentClick'");
    target.rlComment = Utils.castView(view, R.id.activity_image_gallery_header_rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick();
      }
    });
    // The report view is bound as an ImageView and forwards its clicks to onReportPhotoClick, in
    // the same way as the other five clickable views.
    view = Utils.findRequiredView(source, R.id.activity_image_gallery_details_report, "field 'ivReportPhoto' and method 'onReportPhotoClick'");
    target.ivReportPhoto = Utils.castView(view, R.id.activity_image_gallery_details_report, "field 'ivReportPhoto'", ImageView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to views from the destroyed
    // layout.
    target.root = null;
    target.toolbar = null;
    target.vpMain = null;
    target.llUserContainer = null;
    target.rivAvatar = null;
    target.tvUser = null;
    target.tvDescription = null;
    target.llSocialContainer = null;
    target.tvCount = null;
    target.like = null;
    target.rlLike = null;
    target.share = null;
    target.rlShare = null;
    target.rate = null;
    target.rlRate = null;
    target.comment = null;
    target.rlComment = null;
    target.ivReportPhoto = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which
    // captures the activity.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewReport.setOnClickListener(null);
    viewReport = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
