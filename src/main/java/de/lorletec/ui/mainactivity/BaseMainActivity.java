/*
 * Builds the main screen around the activity_main layout. Once the views are bound, it installs
 * the toolbar as the action bar and creates the left drawer and the bottom navigation menu. Bottom
 * bar taps and pop-up menu taps are sent to overridable hooks. Drawer lifecycle work (state sync,
 * configuration change, resume, destroy, home button, back) is forwarded to the LeftMenuNavigation
 * made at that point. Project settings and the notification count are fetched by background jobs;
 * the project answer returns as an event matched by requestId, and the app coming back to the
 * foreground starts both fetches again.
 */
package de.lorletec.ui.mainactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.jobs.event.AppStateChanged;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.navigation.BottomNavigationViewMenu;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.navigation.LeftMenuNavigation;
import de.lorletec.ui.view.BottomNavigationViewLS;
import de.lorletec.utils.ShareHelper;
import de.lorletec.utils.ad.AdUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's frame: the toolbar, the left drawer, the bottom navigation with its pop-up
 * menu in the middle, and the content area in which the screens are opened through
 * {@link OpenScreenAction}s. Subclasses decide which screens there are.
 */
public abstract class BaseMainActivity extends BaseJobActivity {

    @Inject
    AdUtils adUtils;
    @Inject
    AuthService authService2;
    @Inject
    CacheManager cacheManager;
    @Inject
    protected de.lorletec.core.Configuration configuration;
    @Inject
    Language language;
    @Inject
    PusherClient pusherClient6;
    @Inject
    protected Settings settings;

    @BindView(R.id.activity_main_toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    protected BottomNavigationViewLS bottomNavigationView;
    @BindView(R.id.bottom_navigation_menu_root)
    protected LinearLayout bottomNavigationMenuLayout;
    @BindView(R.id.root)
    protected ViewGroup root;

    /**
     * Created in onViewsBound. onPostCreate, onResume and onDestroy check it for null, while
     * onConfigurationChanged, onOptionsItemSelected and onBackPressed use it directly, so those
     * rely on the views having been bound.
     */
    protected LeftMenuNavigation leftMenu;
    protected BottomNavigationViewMenu bottomMenu;

    /**
     * Shares the app with a request to vote for the user's photo: the project's sharing text
     * followed by the app's store links.
     */
    public static void openVoteForMe(Activity activity, de.lorletec.core.Configuration configuration, Prefs prefs) {
        // With a null activity the method returns without sharing anything.
        if (activity == null) {
            return;
        }
        String text = ShareHelper.buildShareText(activity, prefs);
        // When the configured appSharing text is present it goes first, on its own line:
        // appSharing "A" and share text "B" give "A\nB".
        if (!Empty.isEmpty(configuration.appSharing)) {
            text = configuration.appSharing + "\n" + text;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser always shows the picker, titled with the share string, instead of going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected ViewGroup getSnackbarContainer() {
        return root;
    }

    /**
     * The id of the view the screens are shown in.
     */
    public int getContentViewId(boolean keepBackStack) {
        // Returns the same container whatever keepBackStack is; findFragment looks up the current
        // screen by this id.
        return R.id.main_content;
    }

    public Fragment findFragment(boolean keepBackStack) {
        return getSupportFragmentManager().findFragmentById(getContentViewId(keepBackStack));
    }

    @Override
    protected void onViewsBound() {
        // The base class binds the views before this runs; toolbar, bottomNavigationMenuLayout and
        // bottomNavigationView are used here as bound views.
        super.onViewsBound();
        setSupportActionBar(toolbar);
        leftMenu = new LeftMenuNavigation(this, toolbar);
        bottomMenu = new BottomNavigationViewMenu(this, configuration, bottomNavigationMenuLayout,
                bottomNavigationView, this::onMenuItemClick);
        bottomMenu.init();
        bottomNavigationView.setOnItemSelectedListener(this::onBottomItemSelected);
    }

    /**
     * Called with the slot (1 to 5) tapped in the bottom navigation; slot 3 opens the pop-up menu.
     */
    protected void onBottomItemSelected(int index) {
        // Slot 3 is the middle of five. Tapping it again closes an open menu, and any other slot
        // always closes the menu.
        if (index == 3) {
            bottomMenu.toggle();
        } else {
            bottomMenu.close();
        }
    }

    /**
     * Called with the id of the item tapped in the bottom navigation's pop-up menu.
     */
    protected void onMenuItemClick(int itemId) {
        bottomMenu.close();
    }

    protected void setMenuItems(ArrayList<BottomNavigationViewMenu.MenuItem> items) {
        bottomMenu.setItems(items);
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setBottomNavVisible(boolean visible) {
        bottomNavigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the bar also closes the pop-up menu, so the menu is not left open without its
        // bar.
        if (!visible) {
            bottomMenu.close();
        }
    }

    /**
     * Loads the project's settings; without force only when the last load is older than the
     * reload interval.
     */
    public void loadProjectData(boolean force) {
        // With force false and the interval not yet passed, no job is queued and the stored time
        // stays as it was.
        if (!force && !prefs.isLastLoadedTimePassed(Prefs.LAST_GET_PRJ_DATA_TIME)) {
            return;
        }
        // The time is stored before the job runs, so a second call within the interval is skipped
        // even if this load fails.
        prefs.setLastLoadedTime(Prefs.LAST_GET_PRJ_DATA_TIME);
        jobManager3.addJobInBackground(GetProjectDataJob.createParams(requestId)
                .withIds(AuthService.getAppProject(prefs), settings.getUserProfile().poiId)
                .withMembership(true)
                .setLoadAds(true)
                .createJob());
    }

    /**
     * The loaded project's application settings (its legal texts among them) take effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(OnGetProjectDataEvent event) {
        // Only the answer to this activity's own requestId is applied. The activity itself is
        // passed as context, and null as the last argument.
        if (event.isSuccessfulFor(requestId)) {
            configuration.applySettings(event.data.project.application_settings, this, null);
        }
    }

    /**
     * Refreshes the project's default services when the stored ones are older than the reload
     * interval.
     */
    public void loadDefaultServices() {
        if (prefs.isLastGetServicesTimePassed()) {
            // The callback is a fresh default OnCacheUpdated, so nothing here reacts to the loaded
            // services.
            cacheManager.loadServices(new CacheManager.OnCacheUpdated<>());
        }
    }

    /**
     * Updates the unread notification count on the launcher badge.
     */
    public void loadNotificationCount() {
        jobManager3.addJobInBackground(new GetNotificationCountJob());
    }

    /**
     * Opens the notifications screen.
     */
    void onNotificationsClick() {
        // The drawer badge is cleared at once, before the notifications screen has loaded
        // anything.
        leftMenu.setNotificationsCount(0);
        new ShowFragmentAction(NotificationsFragment.class, R.string.notification_title).open(this);
    }

    /**
     * Coming back to the foreground refreshes the project settings and the notification count.
     */
    @Subscribe
    public void onAppStateChanged(AppStateChanged event) {
        // Only ON_START counts, and only for an authenticated user. Because loadProjectData(false)
        // keeps to the reload interval, quick returns to the app do not reload the project every
        // time.
        if (event.state == Lifecycle.Event.ON_START && isUserAuthenticated()) {
            loadProjectData(false);
            loadNotificationCount();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (leftMenu != null) {
            // The drawer toggle is synced after onCreate has restored state, so the toolbar icon
            // matches a drawer that was left open or closed.
            leftMenu.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        leftMenu.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button opens the drawer instead of closing the main screen
        if (leftMenu.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (leftMenu != null) {
            leftMenu.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The drawer is torn down before the base class destroys the activity.
        if (leftMenu != null) {
            leftMenu.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the pop-up menu. It leaves the screen only when both
        // are already closed.
        if (leftMenu.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            leftMenu.closeDrawer();
        } else if (bottomMenu.isOpen()) {
            bottomMenu.close();
        } else {
            super.onBackPressed();
        }
    }
}
