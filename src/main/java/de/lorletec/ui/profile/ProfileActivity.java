/*
 * Drives a profile screen on top of BaseProfileActivityNew. After the views are bound, it checks
 * the profile data, sets up the toolbar and builds a ProfileHeader that owns the tabs, pager and
 * page loading. reload queues a profile job and a counts job under profileTag, and their results
 * fill the header and the toolbar title. Header buttons lead to follow jobs, follower lists, the
 * photo and video screens and the professional's contact links. Upload, edit, block and server
 * events keep the header current, and the header is released on destroy.
 */
package de.lorletec.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.CreateProfileActivityJob;
import de.lorletec.core.jobs.profile.DeleteProfileActivityJob;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.GetUserPhotoCountJob;
import de.lorletec.core.jobs.profile.GetUserVideoCountJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileAdvancedInfoEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.model.ProfileApiType;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.profile.adapters.BaseMainProfileListAdapter;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.pages.ProfilePagesAdapterBase;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A user's profile: the header with counts, follow button and professional contact buttons, and
 * the pages below it (gallery, feed, workouts, body scan, pro pages, ...). The signed-in user's
 * own profile is read from the settings and opens the profile editor from its menu.
 */
public class ProfileActivity extends BaseProfileActivityNew implements MainProfileListAdapter.OnFeedClick {

    @Inject
    Configuration configuration;
    @Inject
    AuthDataStore authDataStore;
    @Inject
    WebUtils webUtils;
    @Inject
    SharedStorage sharedStorage;

    /**
     * Handed to the header together with the tab container. showStartPage acts only once the
     * pager's adapter is a ProfilePagesAdapterBase.
     */
    private ViewPager pager;

    /** Where the pages' comment lists put their reply field. */
    public ViewGroup commentRoot;

    @Override
    protected void onViewsBound() {
        // When the profile data cannot be set up, the screen closes at once and the header is
        // never built, which is why later callbacks test headerView for null.
        if (!initProfileData()) {
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getCurrentProfile().username);
        }
        configuration.applyToolbarTint(this, toolbar);
        initItemClickCallback();

        if (swipeRefresh != null) {
            // Pull to refresh runs the same reload as the first load. swipeRefresh is
            // null-checked, so the layout may leave it out.
            swipeRefresh.setOnRefreshListener(this::reload);
        }
        pager = findViewById(R.id.pager);
        commentRoot = findViewById(R.id.comment_root);
        ViewGroup tabContainer = findViewById(R.id.tab_container);
        // The header is built before reload, because onProfileLoaded uses headerView without a
        // null check.
        headerView = new ProfileHeader(this, configuration, getSupportFragmentManager(), getCurrentProfile(),
                isOwnProfile, loggedInId, tabContainer, pager, itemClickCallback, this, this, new ArrayList<>());
        reload();
    }

    /**
     * Loads the profile again; the own profile also refreshes the stored account data.
     */
    private void reload() {
        // Set before queuing and cleared in onProfileLoaded, so only the profile result ends
        // loading, not the counts result.
        isLoading = true;
        GetProfileJob.GetProfileParams params = GetProfileJob.createParams(profileTag);
        if (isOwnProfile) {
            params.setUpdateAuth(true);
        }
        params.setKind(profileId);
        enqueueJob(params.createJob(), false);

        // This second job asks only for counts. Its result arrives separately in
        // onGetProfileAdvancedInfoEvent and does not wait for the profile result.
        GetProfileAdvancedInfoJob.ProfileAdvancedInfoParams counts = new GetProfileAdvancedInfoJob.ProfileAdvancedInfoParams(profileTag).setLoadCounts(true);
        counts.setKind(profileId);
        enqueueJob(counts.createJob(), false);
    }

    @Override
    protected void onProfileLoaded(OnGetProfileEvent event) {
        // Loading ends and the spinner stops even when the event brings no data, so a failed load
        // does not leave the spinner running.
        isLoading = false;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Without data, the header keeps showing what it had before.
        if (event.data == null) {
            return;
        }
        headerView.setProfile(event.data);
        // The own profile is drawn from the stored settings, with appointments as the project
        // allows. Another user's data is wrapped in a new UserProfile with appointments off, and
        // that object is also the profile onFollowersClick checks.
        if (isOwnProfile) {
            headerView.applyProfile(settings.getUserProfile2(), settings.getProjectData().enableAppointment);
        } else {
            profile = new UserProfile(event.data);
            headerView.applyProfile(profile, false);
        }
        // the header loads the optional pages it holds (body scan, body check, a professional's pages)
        headerView.onLayoutChanged(true, true, false, true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getCurrentProfile().username);
        }
        // Runs after every load, and does nothing once the start page has been selected.
        showStartPage();
        // Rebuilds the menu so onPrepareOptionsMenu sets the edit and block items for the loaded
        // profile.
        invalidateOptionsMenu();
    }

    /**
     * A page asked for when the screen was opened is selected once the pages exist.
     */
    private void showStartPage() {
        // Returns when no page was asked for or the pager has no pages adapter yet. startPage
        // stays set, so the next load tries again.
        if (startPage == null || pager == null || !(pager.getAdapter() instanceof ProfilePagesAdapterBase)) {
            return;
        }
        int index = ((ProfilePagesAdapterBase) pager.getAdapter()).indexOfPage(startPage);
        // A page not in the adapter gives index -1 and keeps startPage, so a later load that adds
        // the page can still select it. A found page is shown without animation and clears
        // startPage, so refreshes do not jump back to it.
        if (index >= 0) {
            pager.setCurrentItem(index, false);
            startPage = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem edit = menu.findItem(R.id.edit_profile);
        if (edit != null) {
            // Edit is shown only on the own profile and block only on other profiles. The null
            // checks allow a menu that lacks either item.
            edit.setVisible(isOwnProfile);
        }
        MenuItem block = menu.findItem(R.id.block_user);
        if (block != null) {
            block.setVisible(!isOwnProfile);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit_profile) {
            onEditProfile();
            return true;
        } else if (item.getItemId() == R.id.block_user) {
            // The block job is queued only after the user confirms. Its result arrives in
            // onBlockUserEvent.
            ConfirmationDialogFragment.show(this, R.string.block_user, R.string.block_user_confirmation,
                    () -> enqueueJob(new BlockUserJob(profileId, profileTag), true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class gets the first chance at the result. Only results it does not handle go
        // on to the header.
        if (!handleActivityResult(requestCode, data) && headerView != null) {
            headerView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the own profile may have been edited meanwhile
        if (isOwnProfile && headerView != null) {
            headerView.applyProfile(settings.getUserProfile2(), settings.getProjectData().enableAppointment);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the header free what it holds. headerView is null when onViewsBound returned early.
        if (headerView != null) {
            headerView.release();
        }
        super.onDestroy();
    }

    /**
     * Hides the header and toolbar while a comment is being written, and shows them again after.
     */
    public void setControlsVisible(boolean visible) {
        if (headerView != null) {
            // The header root and the toolbar are hidden or shown together.
            headerView.setRootVisibility(visible ? View.VISIBLE : View.GONE);
        }
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ---- header ----

    @Override
    public void onEditProfile() {
        if (isOwnProfile) {
            EditProfileActivity.start(this);
        }
    }

    /**
     * The header's main button: the own feed on the own profile, follow or unfollow elsewhere.
     */
    @Override
    public void onFollowersClick() {
        // Does nothing on the own profile, and also before the first load has set profile.
        if (isOwnProfile || profile == null) {
            return;
        }
        // Whether loggedInId is among the profile's followers decides the direction: an existing
        // follow is deleted, otherwise one is created. Both jobs use profileTag.
        if (hasFollower(profile, loggedInId)) {
            enqueueJob(new DeleteProfileActivityJob(new ProfileApi.ProfileRequest(profileId, ProfileApiType.FOLLOWERS), profileTag), true);
        } else {
            enqueueJob(new CreateProfileActivityJob(new ProfileApi.ProfileRequestActivity(profileId, ProfileApiType.FOLLOWERS), profileTag), true);
        }
    }

    /** The header's following count: the profiles this one follows. */
    @Override
    public void onBackClick() {
        ProfilesActivity.start(this, profileId, ProfilesActivity.Strategy.FOLLOWING);
    }

    /** The header's followers count: the profiles following this one. */
    @Override
    public void onNotificationsClick() {
        ProfilesActivity.start(this, profileId, ProfilesActivity.Strategy.FOLLOWERS);
    }

    /** The header's videos count: this profile's videos. */
    @Override
    public void onVisitorsClick() {
        VideoActivity.start(this, profileId);
    }

    @Override
    public void onGalleryClick() {
        // The current profile's username and avatar go along with the id, so the photo screen can
        // show them.
        UserProfile p = getCurrentProfile();
        PhotosActivity.start(this, profileId, p.username, p.avatarUrl);
    }

    @Override
    public void onWriteClick() {
        // an updated page is shown in place; nothing else to do here
    }

    @Override
    public void onRefreshClick() {
        // The base refresh runs first, then the profile and its counts are loaded again.
        super.onRefreshClick();
        reload();
    }

    // ---- professional contact buttons and feed items ----

    private UserProfileData proData() {
        // The professional data may be null, so every contact handler checks it before reading a
        // field.
        return getCurrentProfile().profileData;
    }

    private void openUri(String uri) {
        // A null or empty link is ignored, so a missing website or Instagram link does nothing.
        if (Empty.isEmpty(uri)) {
            return;
        }
        // When no app can open the link, startActivity throws ActivityNotFoundException, which is
        // a RuntimeException. The link is then shown as a toast instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (RuntimeException e) {
            Toast.makeText(this, uri, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInfoClick() {
        // ACTION_VIEW on a tel: link opens the dialer with the number filled in; it does not place
        // the call.
        if (proData() != null && !Empty.isEmpty(proData().phone)) {
            openUri("tel:" + proData().phone);
        }
    }

    @Override
    public void onReport() {
        if (proData() != null && !Empty.isEmpty(proData().email)) {
            WebUtils.sendEmail(this, proData().email);
        }
    }

    @Override
    public void onFavorite() {
        if (proData() != null) {
            // Opens the professional's website link through openUri, so an empty link does
            // nothing.
            openUri(proData().websiteUrl);
        }
    }

    @Override
    public void onSettings() {
        if (proData() != null) {
            openUri(proData().instagramUrl);
        }
    }

    @Override
    public void onItemClick(View anchor, ProfileItem item, int position) {
        // Only an ImageView anchor is passed on to handleProfileItemClick; any other anchor
        // becomes null.
        handleProfileItemClick(item, anchor instanceof ImageView ? (ImageView) anchor : null, itemClickCallback);
    }

    @Override
    public void onNameClick(View v, ProfileItem item) {
        // Only items whose model is a user Profile open a profile; name taps on other items do
        // nothing.
        if (item != null && item.model instanceof de.lorletec.core.model.user.Profile) {
            startProfileActivity(this, (de.lorletec.core.model.user.Profile) item.model, null);
        }
    }

    @Override
    public void onImageClick(View v, ImageView view, ProfileItem item) {
        handleProfileItemClick(item, view, itemClickCallback);
    }

    @Override
    public void onDropdownClick(BaseMainProfileListAdapter adapter, View v, ProfileItem item) {
    }

    @Override
    public void onLikeClick(View v, ProfileItem item) {
    }

    @Override
    public void onCommentClick(View v, ProfileItem item) {
    }

    @Override
    public void onShareClick(View v, ProfileItem item) {
    }

    // ---- events ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        // Only a successful update of the own profile redraws the header, from the stored
        // settings.
        if (isOwnProfile && !event.hasError() && headerView != null) {
            headerView.applyProfile(settings.getUserProfile2(), settings.getProjectData().enableAppointment);
        }
    }

    /**
     * Sticky, so an update posted while the screen was not registered is delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        if (isOwnProfile && headerView != null) {
            headerView.applyProfile(settings.getUserProfile2(), settings.getProjectData().enableAppointment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainTogetherEvent(TrainTogetherJob.TrainTogetherEvent event) {
        // When handleEvent takes the event, nothing more happens here; otherwise the header
        // refreshes.
        if (handleEvent(event, profileTag)) {
            return;
        }
        headerView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileAdvancedInfoEvent(OnGetProfileAdvancedInfoEvent event) {
        if (handleEvent(event, profileTag) || event.data == null) {
            return;
        }
        // Only counts present in the reply overwrite the current profile, and the two flags tell
        // the header which counts to redraw. Example: photoCount 12 and videoCount null set photos
        // to 12, keep the old video count and redraw only the photo count.
        UserProfile p = getCurrentProfile();
        if (event.data.photoCount != null) {
            p.photoCount = event.data.photoCount;
        }
        if (event.data.videoCount != null) {
            p.videoCount = event.data.videoCount;
        }
        headerView.updateUser(p, event.data.photoCount != null, event.data.videoCount != null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        if (handleEvent(event, profileTag)) {
            return;
        }
        // After a successful block, a toast confirms it and the screen closes.
        Toast.makeText(this, R.string.user_blocked, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUploadEvent(OnImageUploadEvent event) {
        // Only successful uploads on the own profile matter here: the photo count is fetched again
        // and the gallery page reloads.
        if (isOwnProfile && !event.hasError()) {
            enqueueJob(new GetUserPhotoCountJob(profileId, profileTag), false);
            headerView.refreshPage(ProfilePageType.MODE_GALLERY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(OnVideoUploadEvent event) {
        // For a video upload, only the video count is fetched again; no page is refreshed.
        if (isOwnProfile && !event.hasError()) {
            enqueueJob(new GetUserVideoCountJob(profileId, profileTag), false);
        }
    }
}
