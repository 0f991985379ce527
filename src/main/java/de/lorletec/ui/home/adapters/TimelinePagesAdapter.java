/*
 * Builds and maintains the ordered list of HomeTimelinePage objects behind the home screen's view
 * pager, and shares one comment-input bar, one RecyclerExoPlayer and one set of computed
 * ImageSizes across all pages. The constructor fills the list by chaining the add*Page helpers,
 * each taking the last used index and returning the new one. Later calls insert or remove the gym
 * (type 2) and global-app (type 3) pages, retag every page with its index and call
 * notifyDataSetChanged. getItemPosition then reads each page view's tag, so the pager keeps,
 * repositions or drops that view. Activity results, WOYM changes and lifecycle calls are passed to
 * the pages, often filtered by timeline type.
 */
package de.lorletec.ui.home.adapters;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.PagerAdapterExpandable;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.HomeTimelinePage;
import de.lorletec.ui.home.TimelineUiCallbacks;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMCreatedDispatcher;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pager adapter holding the home timeline pages.
 */

public class TimelinePagesAdapter extends PagerAdapterExpandable implements WOYM.OnWOYMCreated {

    /**
     * Index of a page whose comment input should open once its view is created; -1 means none.
     * selectPage sets it when the page is not ready yet, and instantiateItem consumes it.
     */
    private int pendingPosition;
    private ViewGroup replyContainer;
    private ImageButton replyCloseButton;
    private TextView replyToText;
    private CommentAndImageEditText commentEdit;
    private RecyclerExoPlayer videoPlayer;
    private ImageSizes imageSizes;
    /**
     * Passed to every page created later, and compared in setPagesVisible so that repeated calls
     * with the same value do nothing.
     */
    private boolean active;

    private LayoutInflater inflater;
    private MainActivity activity;
    private Configuration configuration;
    private FragmentManager fragmentManager;
    private UserProfile userProfile;
    private String targetKey;
    private String targetTitle;
    private String targetSubtitle;
    /**
     * Pages in display order; updatePageIndices keeps each page's tag equal to its list index
     * after every insertion or removal.
     */
    private ArrayList<HomeTimelinePage> pages = new ArrayList<>();
    private TimelineUiCallbacks callbacks;


    /**
     * pending must be non-null, since its poiId, city and title become the initial gym target key,
     * title and subtitle.
     */
    public TimelinePagesAdapter(LayoutInflater inflater,
                                MainActivity activity,
                                Prefs prefs,
                                FragmentManager fm,
                                UserProfile userProfile,
                                UserProfileData pending,
                                Configuration configuration,
                                ViewGroup footer,
                                ViewGroup commentContainer,
                                boolean active,
                                TimelineUiCallbacks callbacks) {
        this.inflater = inflater;
        this.activity = activity;
        this.fragmentManager = fm;
        this.userProfile = userProfile;
        this.targetKey = pending.poiId;
        targetTitle = pending.city;
        targetSubtitle = pending.title;
        this.configuration = configuration;
        this.callbacks = callbacks;
        this.active = active;
        pendingPosition = -1;

        this.replyContainer = commentContainer;
        // commentContainer must hold the reply-close button, the reply-to text and the comment
        // editor; every page shares these three views and the container.
        this.replyCloseButton = commentContainer.findViewById(R.id.comment_reply_to_close);
        this.replyToText = commentContainer.findViewById(R.id.comment_reply_to);
        this.commentEdit = commentContainer.findViewById(R.id.comment_new);
        if (configuration.isDebugEnabled()) {
            this.commentEdit.setAccentColor(configuration.secondaryColor);
        }
        commentEdit.initEmojicons(footer);

        // One player is shared by every page and handed to each one in instantiateItem; releaseAll
        // frees it.
        videoPlayer = new RecyclerExoPlayer(activity, prefs);

        imageSizes = new ImageSizes();
        Resources res = activity.getResources();
        ProfileItem.init(res);
        // The screen width is stored in cornerRadius and serves as the base for the sizes computed
        // below.
        imageSizes.cornerRadius = SystemUtils.getResourcesScreenWidth(res);
        imageSizes.original = ImageUtils.createImageSize(imageSizes.cornerRadius);
        // Thumbnail width is the screen width minus 36dp and the avatar size; for example 1080 px
        // minus 108 px (36dp at density 3) minus a 144 px avatar gives 828 px. Its height is the
        // max comment image height dimension.
        imageSizes.thumbnail = new ImageSize(imageSizes.cornerRadius - SystemUtils.resourcesDpToPx(res, 36) - SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_stream_avatar),
                SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_stream_comment_max_image_height));
        imageSizes.quality = SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_stream_avatar);
        imageSizes.small = new ImageSize(0, SystemUtils.getDimenPixelSize(res, R.dimen.home_screen_news_height));
        // Small images get width 0 and a ratio derived from the screen width less 24dp. With 1080
        // px, 72 px for 24dp and a 300 px news height, the ratio is 1008 / 300 = 3.36; the float
        // cast avoids integer division.
        imageSizes.small.ratio = (float) (imageSizes.cornerRadius - SystemUtils.resourcesDpToPx(res, 24)) / imageSizes.small.height;

        // page order depends on the build flags
        if (BaseLorleTecApp.isFlagOff1())
            addGlobalPage(addProfilePage(addGymPage(addAppPage(-1))));
        else if (BaseLorleTecApp.isFlagOff3())
            addAppPage(addGlobalPage(-1));
        else if (BuildConfig.ALWAYS_TRUE)
            addProfilePage(addGlobalPage(addGymPage(addAppPage(-1))));
        else
            addProfilePage(addGymPage(addGlobalPage(-1)));
    }

    /**
     * Each add*Page helper takes the index of the last added page, pre-increments it for a new
     * page and returns the last index, unchanged when nothing was added. The chain starts at -1,
     * so the first page gets 0; addGymPage(addAppPage(-1)) with both pages added gives indices 0
     * and 1 and returns 1.
     */
    private int addAppPage(int a) {
        // With debug configuration, only customApps.showSearch decides the app page, and the build
        // flags below are not consulted.
        if (configuration.isDebugEnabled()) {
            if (configuration.customApps.showSearch) {
                pages.add(new HomeTimelinePage(++a, 3, activity, fragmentManager,
                        userProfile, null, null, null, configuration, active, callbacks));
            }
            return a;
        }
        // Without debug configuration, the app page exists only when either flag reports off.
        if (BaseLorleTecApp.isFlagOff1()
                || BaseLorleTecApp.isFlagOff3())
            pages.add(new HomeTimelinePage(++a, 3, activity, fragmentManager,
                    userProfile, null, null, null, configuration, active, callbacks));
        return a;
    }

    private int addProfilePage(int p) {
        // The user timeline needs both the build switch and an authorized profile.
        if (BuildConfig.SHOW_PROFILE_TIMELINE && userProfile.isAuthorized()) {
            // user timeline
            pages.add(new HomeTimelinePage(++p, 1, activity, fragmentManager,
                    userProfile, null, null, null, configuration, active, callbacks));
        }
        return p;
    }

    /**
     * The gym page needs the build switch and a non-empty target key; under debug configuration it
     * also needs customApps.showTabs.
     */
    public static boolean isGymTargetVisible(String targetKey, Configuration configuration) {
        return BuildConfig.SHOW_GYM_TIMELINE && !Empty.isEmpty(targetKey)
                && (!configuration.isDebugEnabled() || configuration.customApps.showTabs);
    }

    /**
     * Every page, index 0 included, is retagged with its current index.
     */
    private void updatePageIndices() {
        if (pages.size() > 0)
            for (int a = 0; a < pages.size(); a++)
                pages.get(a).setTag(a);
    }

    private int addGlobalPage(int p) {
        if (BuildConfig.SHOW_GLOBAL_TIMELINE) {
            pages.add(new HomeTimelinePage(++p, 0, activity, fragmentManager,
                    userProfile, null, null, null, configuration, active, callbacks));
        }
        return p;
    }

    private int addGymPage(int p) {
        if (isGymTargetVisible(targetKey, configuration)) {
            // Among the pages built in the constructor, only the gym page receives the target key,
            // title and subtitle.
            pages.add(new HomeTimelinePage(++p, 2, activity, fragmentManager,
                    userProfile, targetKey, targetTitle, targetSubtitle, configuration, active, callbacks));
        }
        return p;
    }

    /**
     * Request codes 213 and 243 are offered to every page regardless of type; other codes go only
     * to pages whose timelineType equals type. Because && short-circuits, onActivityResult runs
     * only on qualifying pages, and the loop stops at the first one that returns true, so at most
     * one page consumes a result.
     */
    public void forwardActivityResult(int type, int requestCode, int resultCode, Intent data) {
        for (HomeTimelinePage h : pages) {
            if ((requestCode == 213
                    || requestCode == 243
                    || h.timelineType == type) && h.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
    }

    public void pauseAll() {
        if (Empty.isEmptyCollection(pages))
            return;

        for (HomeTimelinePage h : pages) {
            h.pauseComments();
        }
    }

    /**
     * Pages are released before the shared player, and the field is nulled so that pauseVideo does
     * nothing afterwards.
     */
    public void releaseAll() {
        for (HomeTimelinePage h : pages) {
            h.release();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * position must be a valid list index, since pages.get throws otherwise. A ready page opens
     * the shared comment input at once; otherwise the request waits for instantiateItem. When
     * others is false, every other page's input is stopped so that only the selected page drives
     * the shared bar; when it is true, the other pages are left as they are.
     */
    public void selectPage(int position, boolean others) {
        HomeTimelinePage page = pages.get(position);
        if (page.isReady()) {
            page.startCommentInput(replyContainer, replyCloseButton, replyToText, commentEdit);
        } else {
            pendingPosition = position; // open input editor after creation
        }
        if (others) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (i != position) {
                pages.get(i).stopCommentInput();
            }
        }
    }

    public void pauseVideo() {
        if (videoPlayer != null && videoPlayer.isPlayerReady()) {
            videoPlayer.pause();
        }
    }

    public void stopAll() {
        for (HomeTimelinePage h : pages) {
            h.refreshComments();
        }
    }

    /**
     * Out-of-range indices, negative ones included, return false instead of throwing; otherwise
     * the result is whatever the page's scrollToTop reports.
     */
    public boolean updatePage(boolean autoSwipe, int index) {
        if (index < 0 || pages.size() <= index)
            return false;

        return pages.get(index).scrollToTop(autoSwipe);
    }

    public void setPagesVisible(boolean visible) {
        if (this.active == visible)
            return;
        this.active = visible;

        for (HomeTimelinePage h : pages) {
            h.setNestedScrolling(visible);
        }
    }

    /**
     * Adds or removes the "global app" page.
     *
     * @param exists whether the page should be shown
     */
    public void updateGlobalAppPage(boolean exists) {
        // Only the first type-3 page is handled, and the method returns after it whether that page
        // was removed or retitled.
        for (int a = 0; a < pages.size(); a++) {
            HomeTimelinePage h = pages.get(a);
            if (h.timelineType == 3) {
                if (!exists) {
                    // Tagging POSITION_NONE makes getItemPosition report it, so the pager drops
                    // this view on the next notifyDataSetChanged.
                    if (h.container != null) {
                        h.container.setTag(POSITION_NONE); // view is no longer part of the adapter
                    }
                    // Removal shifts later pages down, so indices are reassigned before the pager
                    // is notified.
                    pages.remove(a);
                    updatePageIndices();
                    notifyDataSetChanged();
                } else if (h.updateTitle()) {
                    notifyDataSetChanged();
                }

                return;
            }
        }
        if (exists) {
            // A new app page goes to the front with the current gym target, and updatePageIndices
            // moves every other page's tag up by one; pages tagged 0 and 1 become 1 and 2.
            pages.add(0, new HomeTimelinePage(0, 3, activity, fragmentManager,
                    userProfile, targetKey, targetTitle, targetSubtitle, configuration, active, callbacks));
            updatePageIndices();
            notifyDataSetChanged();
        }
    }

    public void updateGymTarget(String poi, String title, String subtitle, boolean force) {
        // There are four cases. The key goes from non-empty to empty and the gym page is removed,
        // or from one non-empty key to another and the page is renamed in place. It goes from
        // empty to non-empty and a gym page is inserted at index 1, or it is unchanged and only
        // force renames the page.
        if (!Compare.equalsOrBothEmpty(targetKey, poi)) {
            if (!Empty.isEmpty(targetKey)) {
                // old poi was not empty
                if (Empty.isEmpty(poi)) {
                    for (int a = 0; a < pages.size(); a++) {
                        HomeTimelinePage h = pages.get(a);
                        if (h.timelineType == 2) {
                            if (h.container != null) {
                                h.container.setTag(POSITION_NONE); // view is no longer part of the adapter
                            }
                            pages.remove(a);
                            updatePageIndices();
                            notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    // gym page exists, just update title & subtitle on the page
                    for (int a = 0; a < pages.size(); a++) {
                        HomeTimelinePage h = pages.get(a);
                        if (h.timelineType == 2) {
                            h.updateNamesAndTitle(poi, title, subtitle);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else {
                // add gym page
                pages.add(1, new HomeTimelinePage(1, 2, activity, fragmentManager,
                        userProfile, poi, title, subtitle, configuration, active, callbacks));
                updatePageIndices();
                notifyDataSetChanged();
            }
        } else if (force) {
            for (int a = 0; a < pages.size(); a++) {
                HomeTimelinePage h = pages.get(a);
                if (h.timelineType == 2) {
                    h.updateNamesAndTitle(poi, title, subtitle);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        // The new target is stored in every case, so a later updateGymPage(true) builds its page
        // from these values.
        this.targetKey = poi;
        this.targetTitle = title;
        this.targetSubtitle = subtitle;
    }

    /**
     * Works like updateGlobalAppPage for the type-2 page, except that a new gym page is inserted
     * at index 1 and only when a non-empty target key is stored.
     */
    public void updateGymPage(boolean exists) {
        for (int a = 0; a < pages.size(); a++) {
            HomeTimelinePage h = pages.get(a);
            if (h.timelineType == 2) {
                if (!exists) {
                    if (h.container != null) {
                        h.container.setTag(POSITION_NONE); // view is no longer part of the adapter
                    }
                    pages.remove(a);
                    updatePageIndices();
                    notifyDataSetChanged();
                } else if (h.updateTitle()) {
                    notifyDataSetChanged();
                }

                return;
            }
        }
        if (exists && !Empty.isEmpty(targetKey)) {
            pages.add(1, new HomeTimelinePage(1, 2, activity, fragmentManager,
                    userProfile, targetKey, targetTitle, targetSubtitle, configuration, active, callbacks));
            updatePageIndices();
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the pages whose type is in the list; matched types are removed from the list.
     */
    public void stopPagesOfTypes(ArrayList<Integer> typesToClear) {
        // Each page consumes at most one matching entry. For types [0, 3] with pages of types 3, 0
        // and 2, the type-3 page is refreshed (list [0]), then the type-0 page (list empty), and
        // the loop stops before the type-2 page. Entries left in the list are types that no page
        // matched.
        for (HomeTimelinePage h : pages) {
            Iterator<Integer> iterator = typesToClear.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == h.timelineType) {
                    h.refreshComments();
                    iterator.remove();
                    break;
                }
            }
            if (Empty.isEmptyCollection(typesToClear))
                break;
        }
    }

    public void setPagesFlag(boolean loading) {
        for (int a = 0; a < pages.size(); a++) {
            HomeTimelinePage h = pages.get(a);
            h.setCommentsLoading(loading);
        }
    }

    @Override
    public void onActivityChanged(UserActivity activity, WOYM resultingWoym, String target) {
        // Target strings map to timeline types 0, 2 and 3. Any other target, null included,
        // matches no page, and only the first matching page is updated.
        for (HomeTimelinePage h : pages) {
            if ((h.timelineType == 0 && "TARGET_GLOBAL".equals(target))
                    || (h.timelineType == 2 && "TARGET_GYM".equals(target))
                    || (h.timelineType == 3 && "TARGET_GLOBAL_APP".equals(target))) {
                h.updateWoym(activity, resultingWoym);
                break;
            }
        }
    }

    /**
     * Each page view must carry an Integer tag, since the cast unboxes it and a missing tag throws
     * NullPointerException. Views tagged POSITION_NONE by the update methods are then destroyed by
     * the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return POSITION_NONE;
        }
        // the view's tag holds its position, or POSITION_NONE once removed
        return (int) ((View) object).getTag();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end yield an empty title instead of an exception.
        return position >= pages.size() ? "" : pages.get(position).toolbarTitle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position past the end produces no view and returns null.
        if (position >= pages.size())
            return null;

        HomeTimelinePage h = pages.get(position);
        // Every page gets the adapter's shared player and image sizes.
        h.createView(container, inflater, videoPlayer, imageSizes);
        // A selection deferred by selectPage is handled here once, then cleared to -1.
        if (pendingPosition == position) {
            pendingPosition = -1;
            h.startCommentInput(replyContainer, replyCloseButton, replyToText, commentEdit);
        }
        // The returned object is the page's container view, which is why isViewFromObject compares
        // by identity and destroyItem casts it to View.
        return h.container;
    }

    @Override
    public void onWoymCreated(WOYM woym) {
        // Hands the new WOYM, together with this adapter, to WOYMCreatedDispatcher.notifyCreated.
        WOYMCreatedDispatcher.notifyCreated(this, woym);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the HomeTimelinePage object stays in pages.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

}
