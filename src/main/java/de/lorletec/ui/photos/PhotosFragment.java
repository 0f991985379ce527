/*
 * Shows one profile's photos in the paged grid and, for the signed-in owner, adds an upload
 * action. Arguments set the profile id, name and avatar, and an empty id falls back to the own
 * profile from prefs. Page loads run as GetUserPhotos jobs tagged with instanceId. Their result
 * events come back on the main thread, where only those matching this instance turn into showPage
 * calls. A finished upload from this screen's dialog triggers a reload.
 */
package de.lorletec.ui.photos;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.event.OnUploadPhotoEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The photos of one profile (the own ones without arguments). The owner adds photos from the
 * options menu; the grid reloads once the upload is done.
 */
public class PhotosFragment extends BasePhotosFragment {

    private static final int MENU_ADD_PHOTO = 1;

    private String profileId;
    private String profileName;
    private String profileAvatar;

    public static PhotosFragment newInstanceWithProfile(Profile profile) {
        // The avatar URL is taken from the media thumbnail only when both exist; otherwise it is
        // null and the gallery gets no avatar.
        return newInstanceWithIds(profile.getId(), profile.getUsername(),
                profile.getMedia() != null && profile.getMedia().getThumb() != null ? MediaUtils.getMediaDefaultUrl(profile.getMedia().getThumb()) : null);
    }

    public static PhotosFragment newInstanceWithIds(String profileId, String profileName, String profileAvatar) {
        PhotosFragment f = new PhotosFragment();
        Bundle b = new Bundle();
        b.putString("EXTRA_PROFILE_ID", profileId);
        b.putString("EXTRA_PROFILE_NAME", profileName);
        b.putString("EXTRA_PROFILE_AVATAR", profileAvatar);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            profileId = b.getString("EXTRA_PROFILE_ID");
            profileName = b.getString("EXTRA_PROFILE_NAME");
            profileAvatar = b.getString("EXTRA_PROFILE_AVATAR");
        }
        // Runs after the arguments are read, so a missing or empty id means the own profile; prefs
        // is injected by then.
        if (Empty.isEmpty(profileId)) {
            profileId = prefs.getProfileId();
        }
    }

    private boolean isOwnProfile() {
        // Both ids empty counts as equal, but the user must also be authenticated, so a signed-out
        // viewer never gets the upload menu.
        return Compare.equalsOrBothEmpty(profileId, prefs.getProfileId()) && prefs.isAuthenticated();
    }

    @Override
    protected void loadPage(int page) {
        if (Empty.isEmpty(profileId)) {
            // Without any profile id nothing is requested; a null first page clears the grid and
            // turns paging off.
            showPage(null, 1);
            return;
        }
        // instanceId ties the result event to this fragment, so another open photo screen ignores
        // it.
        runJob(new GetUserPhotos(profileId, page, PAGE_SIZE, instanceId), true);
    }

    @Override
    protected String getOwnerName() {
        return profileName;
    }

    @Override
    protected String getOwnerAvatar() {
        return profileAvatar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserPhotosEvent(OnGetUserPhotosEvent event) {
        // Events that handleJobEvent reports as handled are not shown; only the pull spinner
        // stops.
        if (handleJobEvent(event, instanceId)) {
            srlMain.setRefreshing(false);
            return;
        }
        ArrayList<Image> page = new ArrayList<>();
        if (event.data != null) {
            // Items without an image are skipped, so a page can hold fewer than PAGE_SIZE photos.
            for (StreamItem item : event.data) {
                if (item.image != null) {
                    page.add(item.image);
                }
            }
        }
        // A null event.page counts as page 1 in showPage, which replaces the grid.
        showPage(page, event.page);
    }

    /**
     * An own photo was uploaded and registered: it shows up on reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPhotoEvent(OnUploadPhotoEvent event) {
        // Events from another instance and failed uploads are dropped, and a reload happens only
        // for this screen's successful upload.
        if (isOtherEvent(event, instanceId) || handleErrorEvent(event)) {
            return;
        }
        reload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // isOwnProfile is checked whenever the menu is built.
        if (isOwnProfile()) {
            menu.add(Menu.NONE, MENU_ADD_PHOTO, Menu.NONE, R.string.add_photo)
                    .setIcon(R.drawable.ic_camera)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_ADD_PHOTO) {
            return super.onOptionsItemSelected(item);
        }
        // The dialog gets instanceId so its OnUploadPhotoEvent passes the isOtherEvent check above
        // and triggers the reload.
        BaseImageUploadDialogFragment.newMediaUploadParams(getChildFragmentManager(), instanceId)
                .id(profileId)
                .configuration(configuration)
                .type(PhotoUploadTypeEnum.PROFILE)
                .showImages(true)
                .showVideo(false)
                .show();
        return true;
    }
}
