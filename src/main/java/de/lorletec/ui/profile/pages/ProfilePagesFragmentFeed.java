/*
 * Shows a profile's activity stream by handing the list, paging, comment input and playback to a
 * CommentsList built in initList. The callbacks given to it create the StreamsAdapterLS kept in
 * streamsAdapter, pick the stream job for the page type, and show or hide ProfileActivity's
 * controls around replies. requestReload and clearReloadRequest turn autoplay on and off, and
 * onDestroyView releases the list. loadPage and onActivityResult forward straight to commentsList,
 * so initList must have built it first.
 */
package de.lorletec.ui.profile.pages;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;

public class ProfilePagesFragmentFeed extends ProfilePagesFragmentBase {

    /**
     * Built in initList and left null if initList returns early; clearReloadRequest, requestReload
     * and onDestroyView check it for null before use.
     */
    private CommentsList commentsList;
    /**
     * Assigned inside the createAdapter callback; addStreamItem treats null here as the list not
     * being ready.
     */
    private StreamsAdapter streamsAdapter;

    @Override
    public void clearReloadRequest() {
        super.clearReloadRequest();

        if (commentsList != null) {
            commentsList.setAutoPlay(false, false);
        }
    }

    /**
     * Builds a stream item for the given activity, using the WOYM's spanned text as its comment
     * when present. It is filled the way ProfileItem fills stream items and inserted at index 1,
     * leaving whatever item is at index 0 in front. Returns without acting if the adapter has not
     * been created.
     */
    public void addStreamItem(UserActivity activity, WOYM woym) {
        if (streamsAdapter == null) {
            return;
        }

        StreamItem item = new StreamItem(activity, userProfile, prettyTime, false, commentsList.imageSizes.original);
        if (woym.textSpanned != null) {
            item.commentSpanned = woym.textSpanned;
        }
        Resources r = getResources();
        // Own-feed styling applies to both MODE_MY_FEED and MODE_MY_FEED_FULL; the last argument
        // passes the image sizes the list already uses.
        ProfileItem.fillStreamItem(item, activity, r, pageType == ProfilePageType.MODE_MY_FEED ||
                pageType == ProfilePageType.MODE_MY_FEED_FULL, false, commentsList.imageSizes);
        streamsAdapter.addItemAt(item, 1);
    }

    @Override
    protected void initList() {
        Activity a = getActivity();
        if (!(a instanceof FragmentActivity)) {
            return;
        }
        // A personal stream without a profile id falls back to the profile id and profile held in
        // settings, which the jobs below then load.
        if (personalStream && Empty.isEmptyText(profileId)) {
            profileId = settings.profileId;
            userProfile = settings.getUserProfile2();
        }
        // Nested scrolling is off, so the list does not pass nested scroll events to its parents.
        mainListRV.setNestedScrollingEnabled(false);
        // Loads twelve items per page as soon as the list is built, with no swipe-refresh view.
        commentsList = new CommentsList.Builder(a)
                .withSettings(settings)
                .withFragmentManager(((FragmentActivity)a).getSupportFragmentManager())
                .withSwipeRefresh(null)
                .withRecyclerView(mainListRV)
                .withLoadOnStart(true)
                .withPageSize(12)
                .withCallbacks(new CommentsList.CommentListInterfaceImpl() {
                    @Override
                    public StreamsAdapter createAdapter(Activity a, Prefs prefs, CommentsList cl, StreamsAdapter.OnStreamClick callback, UserProfile stream) {
                        // The adapter is also stored in streamsAdapter so addStreamItem can reach
                        // it; the last flag marks the own-feed page types, as in addStreamItem.
                        ProfilePagesFragmentFeed.this.streamsAdapter = new StreamsAdapterLS(a, prefs, callback, ProfilePagesFragmentFeed.this.userProfile, ProfilePagesFragmentFeed.this.personalStream, true,
                                ProfilePagesFragmentFeed.this.pageType == ProfilePageType.MODE_MY_FEED || ProfilePagesFragmentFeed.this.pageType == ProfilePageType.MODE_MY_FEED_FULL);
                        // Seed items: on personal streams, one item of type 1000 comes first and
                        // hasFooter is set; every stream then gets one item of type 1001.
                        ArrayList<StreamItem> items = new ArrayList<>();
                        if (ProfilePagesFragmentFeed.this.personalStream) {
                            ProfilePagesFragmentFeed.this.streamsAdapter.hasFooter = true;
                            items.add(new StreamItem(1000));
                        }
                        items.add(new StreamItem(1001));
                        ProfilePagesFragmentFeed.this.streamsAdapter.setItemsFlag(items, false);
                        return ProfilePagesFragmentFeed.this.streamsAdapter;
                    }

                    @Override
                    public LSJob buildActivitiesJob(boolean showStickers, String userId, ObjectType objectType, String objectId, ImageSizes imageSizes, Integer page, Integer pageSize) {
                        // MODE_MY_FEED and MODE_MY_FEED_FULL both load the profile stream and
                        // differ only in the boolean passed. MODE_FEED loads the relations stream
                        // only for personal streams; every other case returns null.
                        switch (ProfilePagesFragmentFeed.this.pageType) {
                            case MODE_MY_FEED:
                                return GetProfileStreamJob.createProfileStreamJob(ProfilePagesFragmentFeed.this.profileId, false, imageSizes, page, pageSize, userId);
                            case MODE_MY_FEED_FULL:
                                return GetProfileStreamJob.createProfileStreamJob(ProfilePagesFragmentFeed.this.profileId, true, imageSizes, page, pageSize, userId);
                            case MODE_FEED:
                                if (ProfilePagesFragmentFeed.this.personalStream) {
                                    return GetProfileStreamJob.createRelationsStreamJob(ProfilePagesFragmentFeed.this.profileId, null, imageSizes, page, pageSize, userId);
                                }
                                break;
                        }
                        return null;
                    }

                    @Override
                    public boolean isItemLocked(StreamItem item, String requestId) {
                        // Never locks an item; the check runs only for its side effect on shares
                        // whose target is an imported workout. The patch job is queued on each
                        // call made for such an item. The type comparison is null-safe, and the
                        // target must be a UserActivity.
                        if (item.type != null && item.type.equals(ActivityType.SHARE) && item.mTarget instanceof UserActivity) {
                            UserActivity a = (UserActivity) item.mTarget;
                            if (a.getActivityType().equals(ActivityType.WORKOUT) && a.is_imported) {
                                // imported workouts are removed from the timeline
                                ProfilePagesFragmentFeed.this.jobManager.addJobInBackground(CreateActivityJob.patchJob(a.getId(), "is_shared_to_timeline", Boolean.FALSE, ProfilePagesFragmentFeed.this.requestId));
                            }
                        }
                        return false;
                    }

                    // These three callbacks cast the host to ProfileActivity, so the page must
                    // live in one: starting a reply hides its controls, and closing or hiding
                    // shows them again.
                    @Override
                    public void onReplyStart() {
                        ((ProfileActivity) ProfilePagesFragmentFeed.this.getActivity()).setControlsVisible(false);
                    }

                    @Override
                    public void onClose() {
                        ((ProfileActivity) ProfilePagesFragmentFeed.this.getActivity()).setControlsVisible(true);
                    }

                    @Override
                    public void onHide() {
                        ((ProfileActivity) ProfilePagesFragmentFeed.this.getActivity()).setControlsVisible(true);
                    }
                })
                .withPlayer(exoPlayer, reloadPending)
                .withStreamType(1)
                .withUploadType(PhotoUploadTypeEnum.PROFILE_STATUS_COMMENT)
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commentsList != null) {
            commentsList.release(true);
        }
    }

    @Override
    public void requestReload() {
        super.requestReload();

        if (commentsList != null) {
            commentsList.setupInput(rootView);
            commentsList.setAutoPlay(true, false);
        }
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_page_feed;
    }

    @Override
    protected void loadPage(int page) {
        commentsList.loadPage(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        commentsList.onActivityResult(requestCode, resultCode, data);
    }
}
