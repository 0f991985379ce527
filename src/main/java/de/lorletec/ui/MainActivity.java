/*
 * Runs the signed-in main screen. onCreate first sends away a user who has not seen the intro or
 * signed in. It then builds ShowFragmentAction objects for the four bottom slots and for home and
 * magazine, and updateMenu fills the pop-up menu and drawer from build flags, custom-app options
 * and project settings. Bottom-slot, drawer and menu taps all end in showSlot or openMenuItem,
 * which either open a kept fragment action or start another activity. Event-bus events from
 * profile and settings jobs rebuild the menu or the drawer header.
 */
package de.lorletec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.BuildConfig;
import de.lorletec.common.BackPressSupported;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.OnBackKeyDownListener;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.notifications.Notifications;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.mainactivity.BaseMainActivity;
import de.lorletec.ui.mainactivity.ShowFragmentAction;
import de.lorletec.ui.mainactivity.WebViewTitleAction;
import de.lorletec.ui.navigation.BottomNavigationViewMenu;
import de.lorletec.ui.home.TimelinesFragment;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMCreator;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * The launcher and main screen. A new user is sent to the intro and the sign-in first. The bottom
 * navigation holds the timeline, the gyms, the pop-up menu of the other screens, the community and
 * the search; the drawer lists all of them and the logout. Which screens are offered follows the
 * project's feature switches.
 */
public class MainActivity extends BaseMainActivity {

    /**
     * Screens by class; those typed as Activity are started with an Intent, never shown as
     * fragments.
     */
    private static final Class<? extends Fragment> HOME = de.lorletec.ui.home.HomeFragmentNew.class;
    private static final Class<? extends Fragment> TIMELINE = de.lorletec.ui.home.TimelinesFragment.class;
    private static final Class<? extends Fragment> GYMS = de.lorletec.ui.gyms.LocationsFragment.class;
    private static final Class<? extends Fragment> COMMUNITY = de.lorletec.ui.community.CommunityFragment.class;
    private static final Class<? extends Fragment> SEARCH = de.lorletec.ui.search.SearchFragment.class;
    private static final Class<? extends Fragment> MESSAGES = de.lorletec.ui.messages.ConversationsFragment.class;
    private static final Class<? extends Fragment> MAGAZINE = de.lorletec.ui.magazine.MagazineFragment.class;
    private static final Class<? extends Fragment> EVENTS = de.lorletec.ui.events.EventsFragment.class;
    private static final Class<? extends Fragment> WODS = de.lorletec.ui.wod.WodsFragment.class;
    private static final Class<? extends Fragment> LIVESTREAMS = de.lorletec.ui.livestreams.LivestreamsFragment.class;
    private static final Class<? extends Fragment> COMPANY_FITNESS = de.lorletec.ui.companyfitness.CompanyFitnessFragment.class;
    private static final Class<? extends Fragment> PHOTO_CHALLENGE = de.lorletec.ui.photomission.BasePhotomissionFragment.class;
    private static final Class<? extends Fragment> PHOTOS = de.lorletec.ui.photos.PhotosFragment.class;
    private static final Class<? extends Fragment> PLAYLISTS = de.lorletec.ui.playlists.PlaylistsFragment.class;
    private static final Class<? extends Fragment> QR = de.lorletec.ui.qr.QrFragment.class;
    private static final Class<? extends Activity> MUSIC = de.lorletec.ui.music.MusicActivity.class;
    private static final Class<? extends Activity> SHOP = de.lorletec.ui.shop.ShopActivity.class;
    private static final Class<? extends Activity> CARDIO = de.cyvifen.ui.CardioCoockpitActivity.class;

    /**
     * Ids of pop-up menu entries; openMenuItem and menuScreens key on them, so each must be
     * distinct.
     */
    private static final int ITEM_HOME = 1;
    private static final int ITEM_MESSAGES = 2;
    private static final int ITEM_MAGAZINE = 3;
    private static final int ITEM_EVENTS = 4;
    private static final int ITEM_WOD = 5;
    private static final int ITEM_LIVESTREAMS = 6;
    private static final int ITEM_COMPANY_FITNESS = 7;
    private static final int ITEM_PHOTO_CHALLENGE = 8;
    private static final int ITEM_PHOTOS = 9;
    private static final int ITEM_PLAYLISTS = 10;
    private static final int ITEM_QR = 11;
    private static final int ITEM_MUSIC = 12;
    private static final int ITEM_CUSTOM_PAGE = 13;
    private static final int ITEM_LOGOUT = 14;
    private static final int ITEM_CARDIO = 15;

    @Inject
    Gson gson;
    @Inject
    GlideUtils glideUtils;
    @Inject
    AuthDataStore authDataStore;
    @Inject
    WebUtils webUtils;
    @Inject
    Lazy<DeviceUuidFactory> deviceUuidFactory;

    /**
     * The screens of the bottom navigation's slots 1, 2, 4 and 5 (slot 3 is the pop-up menu).
     */
    private final SparseArray<ShowFragmentAction> slots = new SparseArray<>();
    private ShowFragmentAction home;
    private ShowFragmentAction magazine;
    /**
     * Screens of the pop-up menu, by item id; they keep their fragment while the activity lives.
     */
    private final SparseArray<ShowFragmentAction> menuScreens = new SparseArray<>();

    /**
     * What the drawer lists after the bottom navigation's screens: the pop-up menu's item ids and
     * the logout.
     */
    private final ArrayList<Integer> drawerItemIds = new ArrayList<>();
    /**
     * The bottom slot index for each of the drawer's first positions, in drawer order.
     */
    private final ArrayList<Integer> drawerSlots = new ArrayList<>();

    /**
     * Starts the main screen as a new task, so back does not return to the sign-in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate already finished the activity, nothing is built.
        if (isFinishing()) {
            return;
        }
        // Without the intro or a login, onCreate returns before the slots, home and menu exist,
        // which is why the event handlers check home for null.
        if (!prefs.isIntroShown()) {
            // the intro leaves to the sign-in, which replaces this task
            IntroActivity.start(this);
            return;
        }
        if (!prefs.isLoggedin()) {
            BaseRegisterActivity.startRegisterActivity(this, false);
            finish();
            return;
        }
        // Slot 3 is the pop-up menu, so it gets no action.
        for (int index : new int[]{1, 2, 4, 5}) {
            slots.put(index, new ShowFragmentAction(slotClass(index), slotTitle(index), true));
        }
        // home and magazine must exist before updateMenu, which files these same actions under
        // ITEM_HOME and ITEM_MAGAZINE. The menu and showNews therefore share one fragment each.
        home = new ShowFragmentAction(HOME, R.string.home, true);
        magazine = new ShowFragmentAction(MAGAZINE, R.string.magazine, true);
        updateMenu();
        updateProfileHeader();
        // A restored activity keeps its shown fragment, so the start screen opens only on a fresh
        // start.
        if (savedInstanceState == null) {
            openStartScreen();
        }
        loadProjectData(false);
        loadDefaultServices();
        loadNotificationCount();
        if (savedInstanceState == null) {
            // a tapped notification opens what it is about
            Notifications.handleNotificationIntent(this, getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity that is already running receives later notification taps here.
        Notifications.handleNotificationIntent(this, intent);
    }

    /**
     * The home screen, with the project's blocks.
     */
    private void openStartScreen() {
        home.open(this);
    }

    /**
     * Any index other than 1, 2 and 4 gives the search title, matching slotClass.
     */
    private int slotTitle(int index) {
        switch (index) {
            case 1:
                return R.string.timeline_main_name;
            case 2:
                return R.string.gym;
            case 4:
                return R.string.community;
            default:
                return R.string.search;
        }
    }

    private Class<? extends Fragment> slotClass(int index) {
        switch (index) {
            case 1:
                return TIMELINE;
            case 2:
                return GYMS;
            case 4:
                return COMMUNITY;
            default:
                return SEARCH;
        }
    }

    /**
     * Rebuilds the pop-up menu and the drawer from the project's feature switches.
     */
    private void updateMenu() {
        CustomApps customApps = configuration.customApps;
        // Outside a custom-app build, or without customApps, the show flags are not read and their
        // entries always appear.
        boolean custom = BuildConfig.CUSTOM_APP && customApps != null;
        ArrayList<BottomNavigationViewMenu.MenuItem> items = new ArrayList<>();
        // drawerItemIds is rebuilt in the same order as items, so drawer positions and ids stay
        // aligned.
        drawerItemIds.clear();
        addMenuItem(items, ITEM_HOME, HOME, R.drawable.ic_stream_general, R.string.home);
        addMenuItem(items, ITEM_MESSAGES, MESSAGES, R.drawable.ic_reply, R.string.messages);
        if (!custom || customApps.showNews) {
            addMenuItem(items, ITEM_MAGAZINE, MAGAZINE, R.drawable.ic_text, R.string.magazine);
        }
        if (!custom || customApps.showEvents) {
            addMenuItem(items, ITEM_EVENTS, EVENTS, R.drawable.ic_calendar3, R.string.events);
        }
        if (BuildConfig.WOD_ENABLED) {
            addMenuItem(items, ITEM_WOD, WODS, R.drawable.ic_workout, R.string.wod);
        }
        if (settings.isLivestreamsEnabled() || settings.isFnLivestreamsEnabled()) {
            addMenuItem(items, ITEM_LIVESTREAMS, LIVESTREAMS, R.drawable.ic_livestream, R.string.livestreams);
        }
        if (settings.isCompanyFitnessEnabled() || settings.isFnCompanyFitnessEnabled()) {
            addMenuItem(items, ITEM_COMPANY_FITNESS, COMPANY_FITNESS, R.drawable.ic_sport_strength_training, R.string.company_fitness);
        }
        if (!custom || customApps.showSocial) {
            addMenuItem(items, ITEM_PHOTO_CHALLENGE, PHOTO_CHALLENGE, R.drawable.ic_trophy_20, R.string.photo_challenge);
        }
        if (settings.getProjectData().enablePhotoStream) {
            addMenuItem(items, ITEM_PHOTOS, PHOTOS, R.drawable.ic_camera, R.string.photos);
        }
        addMenuItem(items, ITEM_PLAYLISTS, PLAYLISTS, R.drawable.ic_play_circle, R.string.playlists);
        if (settings.getProjectData().enableQRCodeCheckIn) {
            addMenuItem(items, ITEM_QR, QR, R.drawable.ic_tickets, R.string.qr_open_door);
        }
        if (settings.getProjectData().isMusicAllowed()) {
            addMenuItem(items, ITEM_MUSIC, MUSIC, R.drawable.ic_song, R.string.music);
        }
        // the cockpit connects the studio's Keiser and other fitness machines
        if (settings.getProjectData().enableKeiser()) {
            addMenuItem(items, ITEM_CARDIO, CARDIO, R.drawable.tacho, R.string.sport_cardio);
        }
        // The custom page needs both a URL and a title; it has no fragment action and opens
        // through showWebPage.
        if (!Empty.isEmpty(configuration.customMenuUrl) && !Empty.isEmpty(configuration.customMenuTitle)) {
            items.add(new BottomNavigationViewMenu.MenuItem(ITEM_CUSTOM_PAGE, R.drawable.ic_information_gym, configuration.customMenuTitle));
            drawerItemIds.add(ITEM_CUSTOM_PAGE);
        }
        setMenuItems(items);

        ArrayList<String> titles = new ArrayList<>();
        drawerSlots.clear();
        // Drawer positions 0 to 3 are slots 1, 2, 4 and 5; then come the menu entries in menu
        // order, and the logout last. With menu entries home, messages and playlists, position 5
        // maps to 5 - 4 = 1 in drawerItemIds, which is ITEM_MESSAGES.
        for (int index : new int[]{1, 2, 4, 5}) {
            drawerSlots.add(index);
            titles.add(getString(slotTitle(index)));
        }
        for (BottomNavigationViewMenu.MenuItem item : items) {
            titles.add(item.title);
        }
        titles.add(getString(R.string.logout));
        // Logout is added only to the drawer, never to the pop-up menu.
        drawerItemIds.add(ITEM_LOGOUT);
        leftMenu.setTabs(titles, this::onDrawerTabClick);
    }

    private void addMenuItem(ArrayList<BottomNavigationViewMenu.MenuItem> items, int id, Class<?> screen, int iconRes, int titleRes) {
        String title = getString(titleRes);
        items.add(new BottomNavigationViewMenu.MenuItem(id, iconRes, title));
        drawerItemIds.add(id);
        // Entries that start an activity get no fragment action, since asSubclass would throw for
        // MUSIC and CARDIO. An existing action is kept, so rebuilding the menu keeps the screen's
        // fragment.
        if (id != ITEM_MESSAGES && id != ITEM_QR && id != ITEM_MUSIC && id != ITEM_CARDIO && menuScreens.get(id) == null) {
            menuScreens.put(id, id == ITEM_HOME ? home : id == ITEM_MAGAZINE ? magazine
                    : new ShowFragmentAction(screen.asSubclass(Fragment.class), titleRes, true));
        }
    }

    /**
     * The drawer lists the bottom navigation's screens first, then the pop-up menu's items and the
     * logout.
     */
    private void onDrawerTabClick(int position) {
        if (position < drawerSlots.size()) {
            showSlot(drawerSlots.get(position));
        } else {
            // Positions past the slots index drawerItemIds, offset by the slot count.
            openMenuItem(drawerItemIds.get(position - drawerSlots.size()));
        }
    }

    @Override
    protected void onBottomItemSelected(int index) {
        super.onBottomItemSelected(index);
        // Slot 3 is the pop-up menu and opens no screen here.
        if (index != 3) {
            showSlot(index);
        }
    }

    @Override
    protected void onMenuItemClick(int itemId) {
        super.onMenuItemClick(itemId);
        openMenuItem(itemId);
    }

    private void showSlot(int index) {
        ShowFragmentAction action = slots.get(index);
        // Unknown indices are ignored.
        if (action == null) {
            return;
        }
        // The bar's selection is set before opening, so drawer taps also mark the slot.
        bottomNavigationView.setSelectedIndex(index);
        action.open(this);
    }

    private void openMenuItem(int itemId) {
        switch (itemId) {
            case ITEM_MESSAGES:
                SingleFragmentActivityNew.start(this, null, MESSAGES);
                break;
            case ITEM_QR:
                // The QR screen is told not to check the network.
                Bundle args = new Bundle();
                args.putBoolean("EXTRA_DONT_CHECK_NETWORK", true);
                SingleFragmentActivityNew.start(this, args, QR);
                break;
            case ITEM_MUSIC:
                startActivity(new Intent(this, MUSIC));
                break;
            case ITEM_CARDIO:
                startActivity(new Intent(this, CARDIO));
                break;
            case ITEM_MAGAZINE:
                // The magazine goes through showNews, so it opens without a category.
                showNews(null);
                break;
            case ITEM_CUSTOM_PAGE:
                showWebPage(configuration.customMenuTitle, configuration.customMenuUrl);
                break;
            case ITEM_LOGOUT:
                logout(false);
                break;
            default:
                // All other entries open their kept fragment action; an id without one does
                // nothing.
                ShowFragmentAction action = menuScreens.get(itemId);
                if (action != null) {
                    action.open(this);
                }
                break;
        }
    }

    /**
     * Shows the signed-in user and the user's gym in the drawer.
     */
    private void updateProfileHeader() {
        UserProfile profile = settings.getUserProfile2();
        // Name and avatar come from getUserProfile2, the second line from getUserProfile's title.
        ImageView avatar = leftMenu.setProfile(profile.username, settings.getUserProfile().title);
        glideUtils.loadForActivity(this, profile.avatarUrl, avatar);
    }

    /**
     * Opens the magazine, with the given category when there is one.
     */
    public void showNews(String categoryId) {
        // The fragment is cleared first, so the new one gets the category, or none.
        magazine.clearFragment();
        if (Empty.isEmpty(categoryId)) {
            magazine.reopen(this);
        } else {
            magazine.openWithArgument(this, "EXTRA_CATEGORY_ID", categoryId);
        }
    }

    /**
     * Opens the gyms on their list.
     */
    public void showPois() {
        // Slot 2 holds the gyms; this relies on the slots that onCreate fills after sign-in.
        ShowFragmentAction gyms = slots.get(2);
        bottomNavigationView.setSelectedIndex(2);
        // Clearing forces a fresh fragment that receives EXTRA_OPEN_LIST.
        gyms.clearFragment();
        gyms.openWithArgument(this, "EXTRA_OPEN_LIST", true);
    }

    public void showWebPage(String title, String url) {
        new WebViewTitleAction(title, url).open(this);
    }

    /**
     * Opens the timeline screen, whose pages the home screen's timeline tabs lead to; on the timeline
     * screen itself a page's "what's on your mind" opens the post screen for that timeline.
     */
    public void selectTimelineTab(int position) {
        // Only when the timeline screen is already shown does the post screen open, for the given
        // page; otherwise the timeline slot opens.
        if (findFragment(false) instanceof TimelinesFragment) {
            WOYMActivity.startForResult(this, 0, position, null);
            return;
        }
        showSlot(1);
    }

    /**
     * The user's gym changed: the project settings of the new gym are loaded and the gym is shown
     * in the drawer.
     */
    public void onProfileLocationChanged() {
        // The gym's name reaches the drawer later, through onGetPoiByIdEvent, matched by
        // requestId.
        loadProjectData(true);
        String poiId = settings.getUserProfile().poiId;
        // Without a gym id only the project data reloads.
        if (!Empty.isEmpty(poiId)) {
            jobManager3.addJobInBackground(new GetPoiByIdJob(poiId, requestId));
        }
    }

    public void openShop() {
        showShop();
    }

    public void showShop() {
        startShop(null, null, false);
    }

    public void showGymShop() {
        startShop(null, null, true);
    }

    public void showShopCategory(String categoryId) {
        startShop(categoryId, null, false);
    }

    public void showShopProduct(String productId) {
        startShop(null, productId, false);
    }

    /**
     * Opens the shop when the project has one.
     */
    private void startShop(String categoryId, String productId, boolean gymShop) {
        // Without a shop, every shop entry does nothing.
        if (!settings.hasShop()) {
            return;
        }
        Intent intent = new Intent(this, SHOP);
        // Values not given are put as null extras.
        intent.putExtra("EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("EXTRA_PRODUCT_ID", productId);
        intent.putExtra("EXTRA_GYM_SHOP", gymShop);
        startActivity(intent);
    }

    /**
     * The shown screen gets the back press first.
     */
    @Override
    public void onBackPressed() {
        Fragment f = findFragment(false);
        // BackPressSupported is asked first, then OnBackKeyDownListener; either returning true
        // consumes the press.
        if (f instanceof BackPressSupported && ((BackPressSupported) f).onBackPressed()) {
            return;
        }
        if (f instanceof OnBackKeyDownListener && ((OnBackKeyDownListener) f).onBackKeyDown()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * A post written on the post screen (request 242) is created by the shown screen that lists the timelines; other
     * results go to the shown screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = findFragment(false);
        // The post arrives as a Parcels-wrapped extra and reaches only a WOYMCreator screen. A
        // cancelled or empty 242 result falls to the next branch.
        if (requestCode == 242 && resultCode == RESULT_OK && data != null && data.hasExtra("EXTRA_WOYM") && f instanceof WOYMCreator) {
            ((WOYMCreator) f).onCreated(Parcels.unwrap(data.getParcelableExtra("EXTRA_WOYM")));
        } else if (f != null && requestCode <= 0xffff) {
            // screens the activity started for the shown screen (e.g. the share chooser, 213); results of the
            // screen's own requests come with the higher codes of the result registry and reached it above
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Settings changed on the server can switch screens on or off.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        // The sticky event is removed first, so it is handled once and not delivered again on the
        // next registration.
        eventBus.removeStickyEvent(event);
        // home is null when onCreate returned before building the menu.
        if (event.shouldSkip() || home == null) {
            return;
        }
        updateMenu();
        updateProfileHeader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        // Only the answer to this activity's own request, without error and with data, is shown.
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId) || event.hasError() || event.data == null) {
            return;
        }
        // The drawer's second line becomes the fetched gym's title.
        ImageView avatar = leftMenu.setProfile(settings.getUserProfile2().username, event.data.getTitle());
        glideUtils.loadForActivity(this, settings.getUserProfile2().avatarUrl, avatar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        // A settings update can switch screens on or off, so the menu is rebuilt.
        if (!event.hasError() && home != null) {
            updateMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileSettingsEvent event) {
        // The same event also refreshes the drawer header.
        if (!event.hasError()) {
            updateProfileHeader();
        }
    }
}
