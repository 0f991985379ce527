/*
 * A deprecated, abstract home fragment that shows timelines either as pages in a
 * TimelinePagesAdapter or as a single CommentsList. Most methods pick a path by null checks on
 * those two fields: the adapter wins when routing WOYM activities, and commentsList wins for
 * activity results. updatePages decides which pages exist from the user profile, the configuration
 * and the app flags. Lifecycle callbacks pause, release or stop whichever of the two is present.
 * currentPosition records the last page index passed to getFragmentAt or selectMainTab, and
 * activity results are forwarded to that page.
 */
package de.lorletec.ui.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.woym.WOYMCreator;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

@Deprecated
public abstract class HomeFragmentTimelined extends BaseHomeFragment implements TimelineUiCallbacks, WOYMCreator {

    @BindView(R.id.root_scene)
    protected ViewGroup rootScene;

    @BindView(R.id.comment_view)
    protected RelativeLayout commentRoot;

    /**
     * commentsList is null-checked before use in routeWoymToTarget, onActivityResult and
     * onDestroyView.
     */
    protected CommentsList commentsList;
    /**
     * pagesAdapter is null-checked in most callbacks. routeWoymToTarget and onActivityResult
     * prefer it or skip when it is null.
     */
    protected TimelinePagesAdapter pagesAdapter;

    // position of the active timeline page
    protected int currentPosition;

    // a timeline page asked for the whole screen to be reloaded
    protected boolean reloadRequested;

    @BindView(R.id.scroll_view)
    protected NestedScrollView scrollView;

    @BindView(R.id.pager)
    protected ViewPager pager;

    @BindView(R.id.whats_on_your_mind)
    protected ViewGroup whatsOnYourMind;

    @BindView(R.id.tabs)
    protected TabLayoutAuto tabs;

    @BindView(R.id.woym_avatar)
    protected RoundedImageView woymAvatar;

    /**
     * Rebuilds which timeline pages are shown. The gym page needs a non-empty gym target id, and
     * in a custom app it also needs customApp.showTabs. The global page follows
     * customApp.showSearch in a custom app, otherwise the two BaseLorleTecApp checks.
     */
    public void updatePages(boolean gymSelected, boolean refresh) {
        // hasGymTarget starts from whether the profile has a non-empty poiId. In a custom app with
        // customApps set, it also needs showTabs. For example, a poiId with showTabs false hides
        // the gym page.
        boolean hasGymTarget = !Empty.isEmpty(settings.getUserProfile().poiId);
        boolean useAppsTimeline;
        // If isCustomApp() is true but customApps is null, this falls through to the flag check,
        // as for a non-custom app.
        if (BaseLorleTecApp.isCustomApp() && settings.configuration.customApps != null) {
            hasGymTarget = hasGymTarget && settings.configuration.customApps.showTabs;
            useAppsTimeline = settings.configuration.customApps.showSearch;
        }
        else
            useAppsTimeline = BaseLorleTecApp.isFlagOff1() || BaseLorleTecApp.isFlagOff3();

        // show the gym timeline
        if(!hasGymTarget) {
            pagesAdapter.updateGymPage(false);
        }
        else if(gymSelected) {
            pagesAdapter.updateGymTarget(settings.getUserProfile().poiId, settings.getUserProfile().city, settings.getUserProfile().title, true);
        }
        else {
            pagesAdapter.updateGymPage(true);
        }

        // show/update the global timeline
        pagesAdapter.updateGlobalAppPage(useAppsTimeline);

        // refresh only sets the adapter's pages flag. Passing false leaves any flag set earlier
        // untouched.
        if(refresh) {
            pagesAdapter.setPagesFlag(true);
        }

    }

    /**
     * A static entry point that forwards to the private routing method of the given fragment.
     */
    public static void routeWoym(HomeFragmentTimelined homeFragment, WOYM woym, UserActivity ua, WOYM woymParent, String target) {
        homeFragment.routeWoymToTarget(woym, ua, woymParent, target);
    }

    private void routeWoymToTarget(WOYM woym, UserActivity ua, WOYM woymParent, String target) {
        // For TARGET_PROFILE, a WOYM whose exists flag is false is dropped before either the
        // adapter or the list sees it. Other targets skip this check.
        if ("TARGET_PROFILE".equals(target)) {
            if (!woym.exists) {
                return;
            }
        }
        // When an adapter exists, it gets every target. Without one, only TARGET_GLOBAL reaches
        // commentsList, and any other target is ignored.
        if (pagesAdapter != null) {
            pagesAdapter.onActivityChanged(ua, woymParent, target);
        }
        else if ("TARGET_GLOBAL".equals(target)) {
            // global app timeline
            commentsList.addActivity(ua, woymParent);
        }
    }

    @Override
    public Fragment getFragmentAt(int position) {
        // The fragment returns itself for every position. The call's only effect is to record the
        // position.
        currentPosition = position;
        return this;
    }

    @Override
    public void selectMainTab(int position) {
        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        currentPosition = position;
        ((MainActivity) getActivity()).selectTimelineTab(position);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Results that arrive while the fragment is not visible are dropped entirely, including
        // the call to super.
        if(!isVisible()) {
            return;
        }
        super.onActivityResult(requestCode, responseCode, data);

        // If commentsList exists, it gets every result and the adapter is never consulted.
        if(commentsList != null) {
            commentsList.onActivityResult(requestCode, responseCode, data);
        }
        else {
            if (pagesAdapter == null) {
                return;
            }
            // Request codes 202, 214 and 220 reset the gym target with false as the last argument,
            // and 216 with true, in both cases only when BuildConfig.ALIAS_OF_V is set. These
            // codes never reach forwardActivityResult.
            switch (requestCode) {
                case 202:
                case 214:
                case 220:
                    if (BuildConfig.ALIAS_OF_V) {
                        pagesAdapter.updateGymTarget(settings.getUserProfile().poiId, settings.getUserProfile().city, settings.getUserProfile().title, false);
                    }
                    break;
                case 216:
                    if (BuildConfig.ALIAS_OF_V) {
                        pagesAdapter.updateGymTarget(settings.getUserProfile().poiId, settings.getUserProfile().city, settings.getUserProfile().title, true);
                    }
                    break;
                default:
                    // Any other request code goes to the page at currentPosition.
                    pagesAdapter.forwardActivityResult(currentPosition, requestCode, responseCode, data);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released in onDestroy, while commentsList is released earlier, in
        // onDestroyView.
        if(pagesAdapter != null) {
            pagesAdapter.releaseAll();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(commentsList != null) {
            commentsList.release(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only video is paused here. pauseAll is called from isAdEnabled instead.
        if(pagesAdapter != null) {
            pagesAdapter.pauseVideo();
        }
    }

    @Override
    public boolean isAdEnabled() {
        // Besides answering the query, this pauses all adapter pages as a side effect, and it
        // always returns false.
        if(pagesAdapter != null) {
            pagesAdapter.pauseAll();
        }
        return false;
    }

    @Override
    public void onTimelineReset() {
        // This only records that a reload was requested and shows the progress indicator. The
        // reload itself is not started here.
        reloadRequested = true;
        showMainProgress();
    }

    @Override
    public void onCreated(WOYM woym) {
        // The creation callback receives this fragment and the WOYM, so that it can route the
        // result back, for example through routeWoym.
        woym.startCreating(getActivity(), jobManager, eventBus, new HomeTimelinedWoymCallback(this, woym));
    }

    @Override
    protected void onUsersChanged(int page) {
        // The presence of the tabs view decides the mode: with tabs every adapter page is stopped,
        // without them commentsList reloads the given page.
        if(tabs != null) {
            pagesAdapter.stopAll();
        }
        else {
            commentsList.loadPage(page);
        }
    }
}
