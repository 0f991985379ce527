/*
 * Binds the views of a profile header layout to fields of a ProfileHeaderBase and sends their
 * clicks to its handler methods. The constructor looks up each view by id in the source view and
 * assigns it to the target. For each clickable view it also keeps its own reference, so unbind can
 * later detach the listener. Required lookups fail when the id is missing, while optional ones
 * leave the field null and skip the listener. unbind must follow construction and run only once:
 * it nulls every target field, clears each listener it set, and throws on a second call.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.utils.SizeAwareTextView;
import de.lorletec.common.views.TabLayoutAuto;
import de.sportcenter.R;

public class ProfileHeaderBase_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private ProfileHeaderBase target;

  /**
   * Each of these View fields mirrors a clickable view so its listener can still be removed in
   * unbind after the target's fields are cleared; the five pro ones stay null when their optional
   * view is missing from the layout.
   */
  private View avatarView;

  private View poiView;

  private View followingView;

  private View followersView;

  private View photosView;

  private View videosView;

  private View myProfileView;

  private View editPoiView;

  private View proPhoneView;

  private View proMailView;

  private View proWebView;

  private View proFacebookView;

  private View proInstagramView;

  private View followingTitleView;

  private View followersTitleView;

  private View photosTitleView;

  private View videosTitleView;

  public ProfileHeaderBase_ViewBinding(final ProfileHeaderBase target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the source hierarchy or the view has the wrong
    // type; the quoted description only feeds that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // The anonymous listener captures target, so a click runs the handler on that same instance;
    // the debouncing base class ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi, "field 'poi' and method 'onPoiClick'");
    target.poi = Utils.castView(view, R.id.poi, "field 'poi'", ViewGroup.class);
    poiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPoiClick();
      }
    });
    target.poiTitle = Utils.findRequiredViewAsType(source, R.id.poi_title, "field 'poiTitle'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'poiAddress'", TextView.class);
    target.poiImage = Utils.findRequiredViewAsType(source, R.id.poi_image, "field 'poiImage'", ImageView.class);
    // Optional lookup: if the layout has no name view, the field is set to null with no error, so
    // code that uses target.name must allow null.
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.following, "field 'following' and method 'onFollowingClick'");
    target.following = Utils.castView(view, R.id.following, "field 'following'", TextView.class);
    followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers, "field 'followers' and method 'onFollowersClick'");
    target.followers = Utils.castView(view, R.id.followers, "field 'followers'", TextView.class);
    followersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photos, "field 'photos' and method 'onPhotosClick'");
    target.photos = Utils.castView(view, R.id.photos, "field 'photos'", TextView.class);
    photosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.videos, "field 'videos' and method 'onVideosClick'");
    target.videos = Utils.castView(view, R.id.videos, "field 'videos'", TextView.class);
    videosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideosClick();
      }
    });
    // Optional like name: profession is null in layouts that lack this id.
    target.profession = Utils.findOptionalViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
    // The tabs view is found under the albums_header id, so the field name and the id do not
    // match.
    target.mMainTabs = Utils.findRequiredViewAsType(source, R.id.albums_header, "field 'mMainTabs'", TabLayoutAuto.class);
    view = Utils.findRequiredView(source, R.id.my_profile, "field 'myProfileButton' and method 'onMyProfileClick'");
    target.myProfileButton = Utils.castView(view, R.id.my_profile, "field 'myProfileButton'", AppCompatButton.class);
    myProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_poi, "field 'editPoi' and method 'onEditPoiClick'");
    // editPoi is stored as a plain View with no cast, so a view of any type under this id is
    // accepted.
    target.editPoi = view;
    editPoiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPoiClick();
      }
    });
    // Optional: pro_root is null when the layout has no such container.
    target.pro_root = Utils.findOptionalViewAsType(source, R.id.pro_root, "field 'pro_root'", ViewGroup.class);
    // findViewById returns null when the layout lacks this button; castView then passes the null
    // through, the field ends up null, and both the listener and the proPhoneView reference are
    // skipped, which unbind checks for.
    view = source.findViewById(R.id.pro_phone);
    target.pro_phone = Utils.castView(view, R.id.pro_phone, "field 'pro_phone'", ImageButton.class);
    if (view != null) {
      proPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProPhoneClick();
        }
      });
    }
    view = source.findViewById(R.id.pro_mail);
    target.pro_mail = Utils.castView(view, R.id.pro_mail, "field 'pro_mail'", ImageButton.class);
    if (view != null) {
      proMailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProMailClick();
        }
      });
    }
    view = source.findViewById(R.id.pro_web);
    target.pro_web = Utils.castView(view, R.id.pro_web, "field 'pro_web'", ImageButton.class);
    if (view != null) {
      proWebView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProWebClick();
        }
      });
    }
    view = source.findViewById(R.id.pro_facebook);
    target.pro_facebook = Utils.castView(view, R.id.pro_facebook, "field 'pro_facebook'", ImageButton.class);
    if (view != null) {
      proFacebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProFacebookClick();
        }
      });
    }
    view = source.findViewById(R.id.pro_instagram);
    target.pro_instagram = Utils.castView(view, R.id.pro_instagram, "field 'pro_instagram'", ImageButton.class);
    if (view != null) {
      proInstagramView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProInstagramClick();
        }
      });
    }
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    // The title views share handlers with the count views above, so tapping either the following
    // count or its title calls onFollowingClick; the same pairing holds for followers, photos and
    // videos.
    view = Utils.findRequiredView(source, R.id.following_title, "field 'following_title' and method 'onFollowingClick'");
    target.following_title = Utils.castView(view, R.id.following_title, "field 'following_title'", SizeAwareTextView.class);
    followingTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_title, "field 'followers_title' and method 'onFollowersClick'");
    target.followers_title = Utils.castView(view, R.id.followers_title, "field 'followers_title'", SizeAwareTextView.class);
    followersTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photos_title, "field 'photos_title' and method 'onPhotosClick'");
    target.photos_title = Utils.castView(view, R.id.photos_title, "field 'photos_title'", SizeAwareTextView.class);
    photosTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.videos_title, "field 'videos_title' and method 'onVideosClick'");
    target.videos_title = Utils.castView(view, R.id.videos_title, "field 'videos_title'", SizeAwareTextView.class);
    videosTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideosClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileHeaderBase target = this.target;
    // A second unbind finds target already null and throws here before touching any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks this binding as cleared for the check above.
    this.target = null;

    target.root = null;
    target.avatar = null;
    target.poi = null;
    target.poiTitle = null;
    target.poiAddress = null;
    target.poiImage = null;
    target.name = null;
    target.following = null;
    target.followers = null;
    target.photos = null;
    target.videos = null;
    target.profession = null;
    target.mMainTabs = null;
    target.myProfileButton = null;
    target.editPoi = null;
    target.pro_root = null;
    target.pro_phone = null;
    target.pro_mail = null;
    target.pro_web = null;
    target.pro_facebook = null;
    target.pro_instagram = null;
    target.content = null;
    target.following_title = null;
    target.followers_title = null;
    target.photos_title = null;
    target.videos_title = null;

    // Removing each listener lets the views drop the anonymous listeners that hold the target;
    // these required views were always found in the constructor, so they are cleared without null
    // checks.
    avatarView.setOnClickListener(null);
    avatarView = null;
    poiView.setOnClickListener(null);
    poiView = null;
    followingView.setOnClickListener(null);
    followingView = null;
    followersView.setOnClickListener(null);
    followersView = null;
    photosView.setOnClickListener(null);
    photosView = null;
    videosView.setOnClickListener(null);
    videosView = null;
    myProfileView.setOnClickListener(null);
    myProfileView = null;
    editPoiView.setOnClickListener(null);
    editPoiView = null;
    // The optional pro buttons only got a listener when they were found, so each is checked for
    // null first.
    if (proPhoneView != null) {
      proPhoneView.setOnClickListener(null);
      proPhoneView = null;
    }
    if (proMailView != null) {
      proMailView.setOnClickListener(null);
      proMailView = null;
    }
    if (proWebView != null) {
      proWebView.setOnClickListener(null);
      proWebView = null;
    }
    if (proFacebookView != null) {
      proFacebookView.setOnClickListener(null);
      proFacebookView = null;
    }
    if (proInstagramView != null) {
      proInstagramView.setOnClickListener(null);
      proInstagramView = null;
    }
    followingTitleView.setOnClickListener(null);
    followingTitleView = null;
    followersTitleView.setOnClickListener(null);
    followersTitleView = null;
    photosTitleView.setOnClickListener(null);
    photosTitleView = null;
    videosTitleView.setOnClickListener(null);
    videosTitleView = null;
  }
}
