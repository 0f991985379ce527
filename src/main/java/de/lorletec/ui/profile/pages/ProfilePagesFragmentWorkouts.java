/*
 * Shows a profile's workout or meal stream, or its saved posts, through a CommentsList built in
 * initList. The page type selects the list mode, the stream type, the upload type, the fixed items
 * in the adapter and the job that each page comes from. onUserActivity adds new activities to the
 * adapter that createAdapter stored. A tap on an item opens either a livestream or the comments
 * detail. Saved mode skips input setup and autoplay on reload and reports an empty first page to
 * pagesCallbacks.
 */
package de.lorletec.ui.profile.pages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.SavedPostJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;

public class ProfilePagesFragmentWorkouts extends ProfilePagesFragmentBase {

    /**
     * Null until initList has built it.
     */
    private CommentsList comments;
    /**
     * Set by createAdapter and used by onUserActivity to insert new items.
     */
    private StreamsAdapter streamsAdapter;

    @Override
    protected void initList() {
        ProfileActivity activity = (ProfileActivity) getActivity();
        if (activity == null) return;

        // Mode 2 is used for saved posts and 0 otherwise. Pages hold 12 items, and the list loads
        // its first page when built.
        comments = new CommentsList.Builder(getActivity())
                .withConfiguration(settings.configuration)
                .withFragmentManager(((ProfileActivity) getActivity()).getSupportFragmentManager())
                .withProfile(userProfile)
                .withOwnerId(profileName)
                .withSwipeRefresh(null)
                .withMode(pageType == ProfilePageType.MODE_SAVED ? 2 : 0)
                .withRecyclerView(mainListRV)
                .withContainer(activity.root)
                .withHeader(activity.commentRoot)
                .withPageSize(12)
                .withDivider(true)
                .withStreamType(getCommentsType())
                .withUploadType(getUploadType())
                .withCallbacks(new CommentsList.CommentListInterfaceImpl() {

                    @Override
                    public StreamsAdapter createAdapter(Activity context, Prefs settings, CommentsList comments, StreamsAdapter.OnStreamClick onStreamClickListener, UserProfile userProfile) {
                        // The last flag is true only for the two my-feed page types.
                        streamsAdapter = new StreamsAdapterLS(context, settings, onStreamClickListener, ProfilePagesFragmentWorkouts.this.userProfile, personalStream, true,
                                pageType == ProfilePageType.MODE_MY_FEED || pageType == ProfilePageType.MODE_MY_FEED_FULL);
                        // Saved posts turn off selection and show flat comments. Turning off
                        // selection also drops item 1000 below.
                        if (pageType == ProfilePageType.MODE_SAVED) {
                            streamsAdapter.selectable = false;
                            streamsAdapter.flatComments = true;
                        }
                        // Seeds the fixed items: 1000 only for a selectable personal stream, then
                        // 1001 always. Example: saved mode with personalStream gives just [1001]
                        // plus a footer.
                        ArrayList<StreamItem> items = new ArrayList<StreamItem>();
                        if (personalStream && streamsAdapter.selectable) {
                            items.add(new StreamItem(1000));
                        }

                        items.add(new StreamItem(1001));
                        if (personalStream) {
                            streamsAdapter.hasFooter = true;
                        }

                        streamsAdapter.setProfilePageType(pageType);
                        streamsAdapter.setItemsFlag(items, false);
                        return streamsAdapter;
                    }

                    @Override
                    public LSJob buildActivitiesJob(boolean feed, String profileId, ObjectType type, String requestId, ImageSizes imageSizes, Integer page, Integer pageCount) {
                        // The first argument is the fragment's own profileId, and the callback's
                        // profileId parameter goes last. Every other page type returns null.
                        switch (pageType) {
                            case MODE_WORKOUT:
                                return GetProfileStreamJob.createWorkoutStreamJob(ProfilePagesFragmentWorkouts.this.profileId, imageSizes, page, pageCount, profileId);
                            case MODE_NUTRITION:
                                return GetProfileStreamJob.createMealStreamJob(ProfilePagesFragmentWorkouts.this.profileId, imageSizes, page, pageCount, profileId);
                            case MODE_SAVED:
                                return new SavedPostJob(ProfilePagesFragmentWorkouts.this.profileId, 3, imageSizes, page, pageCount, profileId);
                            default:
                                return null;
                        }
                    }

                    @Override
                    public boolean shouldIntercept(final Activity context) {
                        // Nutrition opens WOYMActivity with type 1, and every other page type uses
                        // 2. Returning true marks the action as handled.
                        int type = pageType == ProfilePageType.MODE_NUTRITION ? 1 : 2;
                        WOYMActivity.startForResult(context, type, 1, "");
                        return true;
                    }

                    @Override
                    public boolean handleItemClick(View view, StreamItem item, int position) {
                        // Livestream items cast mTarget to BaseModel and its source_object to
                        // Livestream. Every click returns true.
                        if (item.isSourceLivestream) {
                            LivestreamDetailActivity.launchFromContext(ProfilePagesFragmentWorkouts.this.context, (Livestream) ((BaseModel) item.mTarget).source_object, false);
                        } else {
                            ProfilePagesFragmentWorkouts.this.comments.openCommentsDetail(item, position);
                        }
                        return true;
                    }

                    @Override
                    public void onSavedPosts(ArrayList<StreamItem> posts, int page) {
                        // Only an empty first page in saved mode is reported, so an empty later
                        // page does not mark the whole page empty.
                        if (pageType == ProfilePageType.MODE_SAVED && Empty.isEmpty(posts) && page == 1) {
                            pagesCallbacks.onPageEmpty(pageType);
                        }
                    }

                }).withLoadOnStart(true).build();
    }

    @Override
    public void onUserActivity(UserActivity activity, WOYM woym) {
        // Reads imageSizes from comments, so initList must have built the list first.
        StreamItem item = new StreamItem(activity, this.userProfile, prettyTime, false, comments.imageSizes.original);
        // New items go at position 1 so they stay below the fixed first item. This relies on
        // createAdapter having run, because streamsAdapter is set there.
        streamsAdapter.addItemAtOrEnd(item, 1);
    }

    @Override
    protected boolean isInfoPageMode() {
        return true;
    }

    @Override
    protected void loadPage(int page) {
        // Like the base class, nothing is loaded before initList has built the comments list.
        if (comments != null) comments.loadPage(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        comments.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_page_feed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (comments != null) {
            comments.release(true);
        }
    }

    @Override
    public void requestReload() {
        super.requestReload();
        // In saved mode, reloading leaves the input and autoplay off.
        if (comments != null && pageType != ProfilePageType.MODE_SAVED) {
            comments.setupInput(rootView);
            comments.setAutoPlay(true, false);
        }
    }

    /**
     * Stream type handed to the builder: 5 for workout, 8 for saved, and 4 for everything else,
     * nutrition included.
     */
    private int getCommentsType() {
        switch (pageType) {
            case MODE_WORKOUT:
                return 5;
            case MODE_SAVED:
                return 8;
            default:
                return 4;
        }
    }

    /**
     * Photo uploads are set only for nutrition and workout pages; every other type gets null.
     */
    private PhotoUploadTypeEnum getUploadType() {
        if (pageType == ProfilePageType.MODE_NUTRITION || pageType == ProfilePageType.MODE_WORKOUT) {
            return PhotoUploadTypeEnum.PROFILE_STATUS_COMMENT;
        }
        return null;
    }
}
