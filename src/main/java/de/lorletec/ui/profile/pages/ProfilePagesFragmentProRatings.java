/*
 * Shows ratings left on a profile and hands the list, paging, replies and media playback to a
 * CommentsList built in initList. Each page comes from buildRatingsJob, called through the list's
 * buildActivitiesJob callback. When the base class holds a lastEvent, createAdapter fills the
 * adapter from its data, and loadPage uses those items once instead of sending a request. Adding
 * or opening a rating goes through RateDetailActivity, and a successful result for request code
 * 217 reloads page 1. The reply callbacks hide or restore the controls of ProfileActivity.
 */
package de.lorletec.ui.profile.pages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.adapters.RatingsAdapterLS;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.utils.ListLoadUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class ProfilePagesFragmentProRatings extends ProfilePagesFragmentBase {

    private CommentsList comments;

    /**
     * Requests rating activities on a profile, newest first, 20 per page, with flags and the
     * listed fields. searchQuery becomes the target id.
     */
    public static LSJob buildRatingsJob(String ownerProfileId, String searchQuery, int page) {
        GetActivitiesJob.GetActivitiesJobParams p = GetActivitiesJob.newParams(ownerProfileId)
                .setLabel(ownerProfileId)
                .setObjectType(ObjectType.PROFILE)
                .setActivityApiType(ActivityApiType.RATINGS)
                .setTargetId(searchQuery)
                .setFlagsRequested(true);
        p.setSortValue(Sort.CREATED_DESC.getValue());
        p.setSortField("target,has_video,body_num,media.photo.cloudinary_id,media.video.cloudinary_id,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count");
        p.setFilter("owner");
        p.setPage(page);
        p.setLimit(20);
        return p.createJob();
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    /**
     * Autoplay is turned off whenever the base class clears a pending reload; requestReload turns
     * it back on.
     */
    @Override
    public void clearReloadRequest() {
        super.clearReloadRequest();
        if (comments != null) {
            comments.setAutoPlay(false, false);
        }
    }

    @Override
    protected void initList() {

        // Without an attached ProfileActivity no list is built, and comments stays null.
        ProfileActivity activity = (ProfileActivity) getActivity();
        if (activity == null) return;

        // The value 20 here is the same as the per-page limit in buildRatingsJob.
        comments = new CommentsList(
                getActivity(),
                settings.configuration,
                ((ProfileActivity) getActivity()).getSupportFragmentManager(),
                userProfile,
                profileName,
                null,
                mainListRV,
                activity.root,
                activity.commentRoot,
                20,
                true,
                false,
                true,
                true, new CommentsList.CommentListInterfaceImpl() {
            @Override
            public StreamsAdapter createAdapter(Activity context, Prefs settings, CommentsList comments, StreamsAdapter.OnStreamClick onStreamClickListener, UserProfile userProfile) {
                String profileName = ProfilePagesFragmentProRatings.this.profileName;
                // The adapter's boolean is true when profileName differs from this fragment's
                // profileId.
                RatingsAdapterLS adapter = new RatingsAdapterLS(context, settings, profileName, !profileName.equals(ProfilePagesFragmentProRatings.this.profileId), onStreamClickListener);
                // A cached lastEvent fills items and pre-populates the adapter, so earlier results
                // show before any request. An empty result leaves the adapter empty.
                if (ProfilePagesFragmentProRatings.this.lastEvent != null) {
                    ProfilePagesFragmentProRatings.this.items = (List) ProfilePagesFragmentProRatings.this.lastEvent.data;
                    if (!Empty.isEmpty(ProfilePagesFragmentProRatings.this.items)) {
                        adapter.setItemsFlag(StreamItem.fromList(ProfilePagesFragmentProRatings.this.items, comments.prettyTime, true, comments.imageSizes.original, 0, new ResourcesCache(ProfilePagesFragmentProRatings.this.getContext())), false);
                    }
                }

                return adapter;
            }

            @Override
            public ArrayList<StreamItem> toStreamItems(List<UserActivity> activities, PrettyTime pt, ImageSizes imageSizes, ResourcesCache resources) {
                // The spinner that loadPage shows for page 1 is hidden here, once results are
                // converted.
                feed_progress.setVisibility(View.GONE);
                return super.toStreamItems(activities, pt, imageSizes, resources);
            }

            @Override
            public void onItemAction(StreamItem item) {
                // Only items whose userId equals profileName open the rating detail; a tap on any
                // other item does nothing.
                if (profileName.equals(item.userId)) {
                    // start rate detail for details of rating
                    RateDetailActivity.start(getActivity(), item.rate, profileId, userProfile.getDisplayName(), true, ObjectType.PROFILE, false, false);
                }
            }

            // Closing or hiding the reply UI restores the controls that onReplyStart hid.
            @Override
            public void onClose() {
                ((ProfileActivity) getActivity()).setControlsVisible(true);
            }

            @Override
            public void onHide() {
                ((ProfileActivity) getActivity()).setControlsVisible(true);
            }

            @Override
            public void onReplyStart() {
                ((ProfileActivity) getActivity()).setControlsVisible(false);
            }

            @Override
            public LSJob buildActivitiesJob(boolean feed, String profileId, ObjectType type, String requestId, ImageSizes imageSizes, Integer page, Integer pageCount) {
                // Only profileId, requestId and page are used. requestId goes in as the search
                // query and so becomes the target id.
                return buildRatingsJob(profileId, requestId, page);
            }

            @Override
            public boolean shouldIntercept(Activity context) {
                // Opens the rating screen with no existing rating. Returning true tells the list
                // that this action was handled here.
                RateDetailActivity.start(getActivity(), null, profileId, userProfile.getDisplayName(), false, ObjectType.PROFILE, false, false);
                return true;
            }
        });

        // Run after construction: clear the input, attach the shared player, start autoplay only
        // if a reload is pending, then bind the list to this profile.
        comments.clearInput();
        comments.setExoPlayer(exoPlayer);
        if (reloadPending) {
            comments.setAutoPlay(true, false);
        }
        comments.setObjectParams(ObjectType.PROFILE, profileId, null);

        // With a cached result, the load-more state comes from that event and the loading
        // indicator is stopped, because no request is outstanding.
        if (lastEvent != null) {
            ListLoadUtils.updateCanLoadMore(comments.recyclerWrapper, lastEvent, comments.pageCount);
            comments.recyclerWrapper.setLoading(false);
        }
    }

    @Override
    protected void loadPage(int page) {
        // lastEvent is used once: comments are loaded for the cached items instead of sending a
        // request, and this step is skipped when the items are empty.
        if (lastEvent != null) {
            lastEvent = null;
            if (!Empty.isEmpty(items)) {
                comments.loadCommentsOfActivities(items);
            }
            return;
        }

        // First-page loads show the spinner, and toStreamItems hides it again.
        if (page == 1) {
            feed_progress.setVisibility(View.VISIBLE);
        }
        comments.loadPage(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list sees every result first, including those for request code 217.
        if (comments != null) {
            comments.onActivityResult(requestCode, resultCode, data);
        }

        // A successful result for request code 217 reloads the list from page 1.
        if (requestCode == 217) {
            if (resultCode == Activity.RESULT_OK) {
                loadPage(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the list together with the view.
        if (comments != null) {
            comments.release(true);
        }
    }

    @Override
    public void requestReload() {
        // Rebinds the input to rootView and restarts autoplay; this is skipped when initList never
        // built the list.
        super.requestReload();
        if (comments != null) {
            comments.setupInput(rootView);
            comments.setAutoPlay(true, false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_page_feed;
    }
}
