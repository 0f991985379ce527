/*
 * Shows a swipeable gallery of images with optional ad banners mixed in, and keeps a bottom bar of
 * owner, description and social counts in step with the selected page. onCreate reads the images,
 * the social mode, the owner overrides and the ad settings from the intent, builds the adapter,
 * places banners, then shows the first page. Page changes, bar taps and results from background
 * jobs all act on the fragment at the pager's current item. Job results come in over the event bus
 * on the main thread and are dropped unless their event id matches that fragment's requestId.
 */
package de.lorletec.ui.image;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.model.Image;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Full-screen gallery of images and videos (see {@link Gallery.Builder}). Each page is a
 * {@link GalleryFragment}; the bar below shows the owner and the like, share, rate and comment
 * counts of the current page, as far as the social options allow.
 */
public class GalleryActivity extends BaseProgressActivity implements IGallerySocialStatus {

    /**
     * FULL shows owner and social bar, MEDIA the social bar only, NONE neither,
     * NONE_WITH_REPORT only the report button.
     */
    public enum SocialOptionStateEnum {FULL, MEDIA, NONE, NONE_WITH_REPORT}

    /**
     * A banner is put after this many images when ads are shown.
     */
    private static final int BANNER_EVERY = 5;

    @Inject
    JobManager jobManager;
    @Inject
    AdUtils adUtils;
    @Inject
    Settings settings;
    @Inject
    GlideUtils glideUtils;

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.activity_image_gallery_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_image_gallery_view_pager)
    ViewPager vpMain;
    @BindView(R.id.activity_image_gallery_user_container)
    View llUserContainer;
    @BindView(R.id.activity_image_gallery_riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.activity_image_gallery_user)
    TextView tvUser;
    @BindView(R.id.activity_image_gallery_description)
    TextView tvDescription;
    @BindView(R.id.activity_image_gallery_socials)
    LinearLayout llSocialContainer;
    @BindView(R.id.activity_image_gallery_count)
    TextView tvCount;
    @BindView(R.id.activity_image_gallery_header_tv_likes)
    TextView like;
    @BindView(R.id.activity_image_gallery_header_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.activity_image_gallery_header_tv_shares)
    TextView share;
    @BindView(R.id.activity_image_gallery_header_rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.activity_image_gallery_header_tv_rate)
    TextView rate;
    @BindView(R.id.activity_image_gallery_header_rl_rate)
    RelativeLayout rlRate;
    @BindView(R.id.activity_image_gallery_header_tv_comments)
    TextView comment;
    @BindView(R.id.activity_image_gallery_header_rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.activity_image_gallery_details_report)
    ImageView ivReportPhoto;

    /**
     * Owns the image list, the banner and image position maps and the page fragments; every
     * handler below reads page data through it.
     */
    private ImageFragmentAdapter adapter;
    /**
     * Stays FULL when the intent carries no social_options_state extra.
     */
    private SocialOptionStateEnum socialOptions = SocialOptionStateEnum.FULL;
    /**
     * When non-empty, shown in place of each image's own owner name; the avatar URL below
     * overrides the owner avatar the same way.
     */
    private String forcedUsername;
    private String forcedAvatarUrl;
    /**
     * Pager position, which counts banner pages as well as images.
     */
    private int currentPosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, nothing is bound or set up.
        if (isFinishing()) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        Intent intent = getIntent();
        ArrayList<Image> images = Parcels.unwrap(intent.getParcelableExtra("EXTRA_IMAGES"));
        // A missing extra becomes an empty list, so the adapter and the counters never see a null
        // image list.
        if (images == null) {
            images = new ArrayList<>();
        }
        currentPosition = intent.getIntExtra("current_position", 0);
        if (intent.hasExtra("social_options_state") && intent.getSerializableExtra("social_options_state") != null) {
            socialOptions = (SocialOptionStateEnum) intent.getSerializableExtra("social_options_state");
        }
        forcedUsername = intent.getStringExtra("username");
        forcedAvatarUrl = intent.getStringExtra("avatar_url");

        List<BannerModel> banners = null;
        // Banners are only looked up when SHOW_AD is true and an ad screen is given; otherwise
        // null reaches the adapter and no banner positions are set.
        if (intent.getBooleanExtra("SHOW_AD", false)) {
            DisplayLocationsTypes adScreen = (DisplayLocationsTypes) intent.getSerializableExtra("EXTRA_AD_SCREEN");
            if (adScreen != null) {
                banners = adUtils.getBannersFor(adScreen);
            }
        }

        adapter = new ImageFragmentAdapter(this, getSupportFragmentManager(), this, images, banners);
        // Runs after the adapter exists because it writes the position maps into it, and is
        // skipped for an empty list, which keeps the modulo in placeBanners from dividing by zero.
        if (banners != null && !banners.isEmpty()) {
            placeBanners(images.size(), banners.size());
        }
        vpMain.setAdapter(adapter);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        applySocialOptions();
        // Position 0 is already the pager's item and an out-of-range start position is ignored,
        // leaving the pager on the first page.
        if (currentPosition > 0 && currentPosition < adapter.getCount()) {
            vpMain.setCurrentItem(currentPosition, false);
        }
        // Called directly because setCurrentItem fires no page change when the start position is
        // 0, so the bar would otherwise stay empty.
        showPage(vpMain.getCurrentItem());
    }

    /**
     * Puts a banner after every BANNER_EVERY images, taking the banners in turn.
     */
    private void placeBanners(int imageCount, int bannerCount) {
        // Maps pager position to banner index and to image index respectively. Example with 12
        // images and 2 banners: images 0 to 4 sit at positions 0 to 4, banner 0 at 5, images 5 to
        // 9 at 6 to 10, banner 1 at 11, images 10 and 11 at 12 and 13; with 10 images a banner
        // also follows the last image, at position 11.
        SparseIntArray bannerPositions = new SparseIntArray();
        SparseIntArray imagePositions = new SparseIntArray();
        int pos = 0;
        int banner = 0;
        for (int i = 0; i < imageCount; i++) {
            imagePositions.put(pos++, i);
            if ((i + 1) % BANNER_EVERY == 0) {
                // Banners are used in turn and repeat once all are used; bannerCount must be at
                // least 1.
                bannerPositions.put(pos++, banner % bannerCount);
                banner++;
            }
        }
        adapter.setBannerPositions(bannerPositions);
        adapter.setImagePositions(imagePositions);
    }

    private void applySocialOptions() {
        // FULL and MEDIA show the counts, only FULL shows the owner, and every mode but NONE keeps
        // the report button, so NONE_WITH_REPORT shows that button alone.
        boolean social = socialOptions == SocialOptionStateEnum.FULL || socialOptions == SocialOptionStateEnum.MEDIA;
        llSocialContainer.setVisibility(social ? View.VISIBLE : View.GONE);
        llUserContainer.setVisibility(socialOptions == SocialOptionStateEnum.FULL ? View.VISIBLE : View.GONE);
        ivReportPhoto.setVisibility(socialOptions == SocialOptionStateEnum.NONE ? View.GONE : View.VISIBLE);
    }

    private void showPage(int position) {
        currentPosition = position;
        // The adapter is given a one-based position.
        adapter.setCurrentPosition(position + 1);
        int page = adapter.getPageNumber(position);
        int total = adapter.getImages() == null ? 0 : adapter.getImages().size();
        // The total counts images only, not banners; when getPageNumber gives 0 or less the
        // counter is blank.
        tvCount.setText(page > 0 ? page + "/" + total : "");
        GalleryFragment fragment = adapter.getFragment(position);
        // The fragment fills the bar itself when notifySocialStatus returns true; with no fragment
        // yet, or on false, the bar is filled here from the page's image.
        if (fragment == null || !fragment.notifySocialStatus()) {
            Image image = imageAt(position);
            if (image != null) {
                updateSocial(image, position);
            }
        }
        // The like button is always drawn fully opaque here, and only enabled when the adapter
        // allows a like at this position.
        setLikeState(adapter.canLike(position), true);
    }

    /**
     * Prefers the fragment's image, which onGetMediaEvent may have replaced, over the adapter's
     * list; returns null past the end of the list.
     */
    private Image imageAt(int position) {
        GalleryFragment fragment = adapter.getFragment(position);
        if (fragment != null) {
            return fragment.getImage();
        }
        ArrayList<Image> images = adapter.getImages();
        return images != null && position < images.size() ? images.get(position) : null;
    }

    private GalleryFragment currentFragment() {
        return adapter == null ? null : adapter.getFragment(vpMain.getCurrentItem());
    }

    @Override
    public void updateSocial(Image i, int position) {
        // Only data for the page now on screen is shown: the position must equal the current
        // item's page number minus one, so late updates from other pages are ignored.
        if (i == null || position != adapter.getPageNumber(vpMain.getCurrentItem()) - 1) {
            return;
        }
        like.setText(String.valueOf(i.likeCount));
        like.setSelected(i.isLiked);
        share.setText(String.valueOf(i.shareCount));
        share.setSelected(i.isShared);
        rate.setText(String.valueOf(i.rateCount));
        rate.setSelected(i.isRated);
        comment.setText(String.valueOf(i.commentCount));
        rlLike.setVisibility(i.disableLike ? View.GONE : View.VISIBLE);
        tvDescription.setText(i.description);
        tvDescription.setVisibility(Empty.isEmpty(i.description) ? View.GONE : View.VISIBLE);

        // Intent overrides win over the image's owner; without an avatar URL the shared
        // placeholder is shown instead of an empty image view.
        String name = !Empty.isEmpty(forcedUsername) ? forcedUsername : i.ownerName;
        String avatar = !Empty.isEmpty(forcedAvatarUrl) ? forcedAvatarUrl : i.ownerAvatar;
        tvUser.setText(name);
        if (!Empty.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(rivAvatar);
        } else {
            rivAvatar.setImageDrawable(glideUtils.placeholder);
        }
        // Only in FULL mode does an empty name hide the owner row; other modes keep the visibility
        // set by applySocialOptions.
        if (socialOptions == SocialOptionStateEnum.FULL) {
            llUserContainer.setVisibility(Empty.isEmpty(name) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setLikeState(boolean bEnabled, boolean bFilled) {
        rlLike.setEnabled(bEnabled);
        // When bFilled is false the like button is drawn half transparent.
        rlLike.setAlpha(bFilled ? 1f : 0.5f);
    }

    @OnClick(R.id.activity_image_gallery_user)
    void onUserNameClicked() {
        // All bar taps go to the fragment at the current item and do nothing if that page's
        // fragment is not created.
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.openOwnerProfile();
        }
    }

    @OnClick(R.id.activity_image_gallery_header_rl_like)
    void onLikeClick() {
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.onLikeClicked();
        }
    }

    @OnClick(R.id.activity_image_gallery_header_rl_share)
    void onShareClick() {
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            // Sharing gets the project data from settings.
            fragment.shareImage(settings.getProjectData());
        }
    }

    @OnClick(R.id.activity_image_gallery_header_rl_rate)
    void onRateClick() {
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.onRateClicked(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.activity_image_gallery_header_rl_comment)
    void onCommentClick() {
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.openComments(this);
        }
    }

    @OnClick(R.id.activity_image_gallery_details_report)
    void onReportPhotoClick() {
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.onReportClicked();
        }
    }

    /**
     * True when the event answers a job sent by the page at the current position.
     */
    private boolean isForCurrentPage(String eventId) {
        GalleryFragment fragment = currentFragment();
        // Events answering jobs from other pages, or from an earlier page, carry a different id
        // and are dropped by every handler below.
        return fragment != null && fragment.requestId.equals(eventId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivity(OnGetActivityEvent event) {
        // showEventError returning true ends handling; on success the activity data goes to the
        // adapter and the bar is redrawn for the current item.
        if (!isForCurrentPage(event.eventId) || showEventError(event) || event.data == null) {
            return;
        }
        adapter.onUserActivity(event.data);
        showPage(vpMain.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        if (!isForCurrentPage(event.eventId)) {
            return;
        }
        if (!showEventError(event) && event.type != null) {
            // false asks the adapter to undo the action on the current item; the like state below
            // is reset even after an error so the button is enabled again.
            adapter.applyActivityAction(event.type, false, vpMain.getCurrentItem());
        }
        setLikeState(adapter.canLike(vpMain.getCurrentItem()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        if (!isForCurrentPage(event.eventId)) {
            return;
        }
        if (!showEventError(event)) {
            ActivityApiType type = event.type;
            // When the event has no type, it is taken from the created activity's type name; an
            // unknown name leaves type null and nothing is applied.
            if (type == null && event.data != null) {
                type = ActivityApiType.getByName(event.data.getType());
            }
            if (type != null) {
                adapter.applyActivityAction(type, true, vpMain.getCurrentItem());
            }
        }
        setLikeState(adapter.canLike(vpMain.getCurrentItem()), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        if (!isForCurrentPage(event.eventId) || showEventError(event) || event.data == null) {
            return;
        }
        // A loaded owner profile opens the profile screen.
        BaseProfileActivityNew.startProfileActivity(this, event.data, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        if (!isForCurrentPage(event.eventId) || showEventError(event) || event.data == null) {
            return;
        }
        // A loaded place opens its details screen.
        GymDetailsActivity.startForPoi(this, event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (!isForCurrentPage(event.eventId) || showEventError(event)) {
            return;
        }
        // Both kinds of report confirm success with the same short toast.
        Toast.makeText(this, R.string.report_send, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(OnReportMediaEvent event) {
        if (!isForCurrentPage(event.eventId) || showEventError(event)) {
            return;
        }
        Toast.makeText(this, R.string.report_send, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(OnGetMediaEvent event) {
        if (!isForCurrentPage(event.eventId) || showEventError(event) || event.data == null) {
            return;
        }
        GalleryFragment fragment = currentFragment();
        if (fragment != null) {
            // The fetched media replaces the current fragment's image, which imageAt then returns
            // for this page.
            fragment.setImage(event.data);
        }
    }

    @Override
    protected ViewGroup getSnackbarContainer() {
        return root;
    }
}
