/*
 * Builds and runs the profile screen header. After injection it binds views, then applies a
 * UserProfile to the name, avatar, counters, follow button and pro contact buttons. It then sets
 * up a ViewPager of profile pages with linked tabs. The order of pages is ruled by pageTypes:
 * addPage and updatePageEvent insert a page after the nearest earlier entry already shown, while
 * onPageEmpty and checkPagesChanged take pages out. Header clicks are forwarded to the header and
 * feed listeners, and empty protected hooks let subclasses extend the constructor, applyProfile
 * and view refresh steps.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SameSizeTextViews;
import de.lorletec.common.utils.SizeAwareTextView;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.community.SubProfession;
import de.lorletec.ui.community.SubSubProfession;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.pages.ProfilePagesAdapterBase;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;
import de.lorletec.ui.profile.utils.ProfileMath;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * createPagesAdapter passes this object to the adapter as its ProfilePagesCallbacks, which is how
 * onPageEmpty can be reached from the pages.
 */
public class ProfileHeaderBase implements ProfilePagesFragmentBase.ProfilePagesCallbacks {

    @Inject
    GlideUtils glideUtils;
    @Inject
    Settings settings;
    @Inject
    Prefs prefs;

    /**
     * Header area that setMode and setRootVisibility always show or hide together with mMainTabs.
     */
    @BindView(R.id.header_root)
    ViewGroup root;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.photos)
    TextView photos;
    @BindView(R.id.followers)
    TextView followers;
    @BindView(R.id.following)
    TextView following;
    @BindView(R.id.videos)
    TextView videos;
    /**
     * The four title views are tied together through sameSizeTextViews in the constructor, right
     * after binding.
     */
    @BindView(R.id.photos_title)
    SizeAwareTextView photos_title;
    @BindView(R.id.followers_title)
    SizeAwareTextView followers_title;
    @BindView(R.id.following_title)
    SizeAwareTextView following_title;
    @BindView(R.id.videos_title)
    SizeAwareTextView videos_title;
    @BindView(R.id.pro_root)
    ViewGroup pro_root;

    protected ProfilePagesAdapterBase adapter;
    protected boolean isMyProfile;
    protected Activity activity;
    protected String loggedInUserId;
    protected Configuration configuration;
    protected FragmentManager fragmentManager;

    /**
     * Ordered list of the page types allowed on screen. Its order decides where addPage and
     * updatePageEvent insert a page, and entries are removed when a page is empty or cannot be
     * shown. Nothing in this class assigns it, so it has to be set before any method here reads
     * it.
     */
    protected ArrayList<ProfilePageType> pageTypes;

    /**
     * Raised by addPage and checkPagesChanged whenever they alter the adapter; nothing in this
     * class clears it.
     */
    protected boolean pagesChanged;

    /**
     * Only setProfile assigns this field, and the constructor never does. The adapter built during
     * construction and later updateProfiles calls get whatever it holds at that moment.
     */
    protected Profile profile;

    //profile handled in header
    public UserProfile userProfile;

    protected OnHeaderClickBasic headerClickListener;
    protected MainProfileListAdapter.OnFeedClick feedClickListener;

    /**
     * Set to true in the constructor and handed to the listener by both poi click handlers.
     */
    public boolean canEditPoi;

    protected ProfileMath profileMath;

    @BindView(R.id.poi)
    ViewGroup poi;
    @BindView(R.id.edit_poi)
    View editPoi;
    @BindView(R.id.poi_title)
    TextView poiTitle;
    @BindView(R.id.poi_address)
    TextView poiAddress;
    @BindView(R.id.poi_image)
    ImageView poiImage;

    @BindView(R.id.my_profile)
    AppCompatButton myProfileButton;

    /**
     * Starts at MODE_FEED and changes on tab selection or setMode; isCurrentPageVisible asks the
     * adapter about it.
     */
    public ProfilePageType currentPage;
    //page whose event updates are reported to the header listener
    public ProfilePageType selectedPage;
    protected ViewPager viewPager;

    /**
     * Kept as a field after link(true) is called on the four title views.
     */
    private SameSizeTextViews sameSizeTextViews;

    /**
     * The listener is always notified first. Only on one's own profile does the header then switch
     * to MODE_MY_FEED, which hides the header and tabs.
     */
    @OnClick(R.id.my_profile)
    void onMyProfileClick() {
        headerClickListener.onFollowersClick();
        if (isMyProfile) {
            setMode(ProfilePageType.MODE_MY_FEED);
        }
    }

    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.albums_header)
    TabLayoutAuto mMainTabs;

    /**
     * Only handed on to the pages adapter in createPagesAdapter.
     */
    protected ViewGroup tabContainer;

    /**
     * Created once in the constructor and shared with the pages adapter; release sets it to null
     * so a second release call skips it.
     */
    protected RecyclerExoPlayer exoPlayer;

    @BindView(R.id.pro_phone)
    ImageButton pro_phone;
    @BindView(R.id.pro_mail)
    ImageButton pro_mail;
    @BindView(R.id.pro_web)
    ImageButton pro_web;
    @BindView(R.id.pro_facebook)
    ImageButton pro_facebook;
    @BindView(R.id.pro_instagram)
    ImageButton pro_instagram;

    /**
     * Order matters here. Injection supplies prefs and settings, which are used below. Binding
     * must come before the SameSizeTextViews setup and applyProfile. applyProfile runs before
     * setupTabs, so the adapter is still null during that first call.
     */
    public ProfileHeaderBase(Activity activity, Configuration configuration,
                             FragmentManager fragmentManager,
                             UserProfile profile,
                             boolean isMyProfile, String loggedInUserId,
                             ViewGroup tabContainer, ViewPager viewPager,
                             BaseProfileActivityNew.OnProfileItemClickCallback itemClickListener,
                             OnHeaderClickBasic headerClickListener, MainProfileListAdapter.OnFeedClick feedClickListener,
                             ArrayList<View> header) {
        // Fills glideUtils, settings and prefs; prefs is needed a few lines down for the player
        // and settings for the appointment flag.
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.activity = activity;
        this.isMyProfile = isMyProfile;
        this.loggedInUserId = loggedInUserId;
        this.configuration = configuration;
        this.fragmentManager = fragmentManager;
        this.headerClickListener = headerClickListener;
        this.feedClickListener = feedClickListener;

        this.userProfile = profile;
        // appearanceData is created empty when absent; otherwise load() is called on it.
        // applyProfile repeats this step, but only for one's own profile.
        if(userProfile.appearanceData == null) {
            userProfile.appearanceData = new UserProfileAppearanceData();
        } else {
            userProfile.appearanceData.load();
        }

        profileMath = new ProfileMath(activity);
        canEditPoi = true;
        currentPage = ProfilePageType.MODE_FEED;
        this.viewPager = viewPager;


        this.tabContainer = tabContainer;
        exoPlayer = new RecyclerExoPlayer(activity, prefs);

        // Binds the annotated view fields and click handlers from the activity, so every view
        // field is null before this line.
        ButterKnife.bind(this, activity);

        sameSizeTextViews = new SameSizeTextViews(following_title, followers_title, photos_title, videos_title);
        sameSizeTextViews.link(true);

        // Hook runs after views are bound but before the first applyProfile.
        onBeforeBind();

        // Appointments follow the project setting only on one's own profile; any other profile
        // always passes false.
        if(this.isMyProfile) {
            applyProfile(profile, settings.getProjectData().enableAppointment);
        } else {
            applyProfile(profile, false);
        }

        setupTabs(itemClickListener, feedClickListener, header);
    }

    /**
     * Linear search by enum identity over a plain page list, returning -1 when absent; addPage
     * uses it instead of adapter.indexOfPage when it builds a list rather than the adapter.
     */
    private int indexOfPage(ArrayList<SearchFragmentBase.PageModel> pages, ProfilePageType type) {
        for(int i = 0; i < pages.size(); i++) {
            if(pages.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    private void setupTabs(BaseProfileActivityNew.OnProfileItemClickCallback itemClickListener,
                           MainProfileListAdapter.OnFeedClick feedClickListener, ArrayList<View> header) {
        // Two base pages are created. The gallery comes first, then the MODE_FEED timeline on
        // one's own profile or MODE_MY_FEED posts otherwise. onPagesCreated may change the list
        // before the adapter is built from it.
        final ArrayList<SearchFragmentBase.PageModel> pages = new ArrayList<>();

        pages.add(new SearchFragmentBase.PageModel(activity.getString(R.string.gallery_profile), ProfilePageType.MODE_GALLERY));
        if(isMyProfile) {
            pages.add(new SearchFragmentBase.PageModel(activity.getString(R.string.my_timeline), ProfilePageType.MODE_FEED));
        } else {
            pages.add(new SearchFragmentBase.PageModel(activity.getString(R.string.posts), ProfilePageType.MODE_MY_FEED));
        }
        onPagesCreated(pages);

        createPagesAdapter(activity, pages, itemClickListener, feedClickListener, header);

        // Keeps up to 20 pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(20);
        viewPager.setAdapter(adapter);
        mMainTabs.addOnTabSelectedListener(new TabLayoutAuto.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutAuto.Tab tab) { //Listener on tabs
                // getPage may return null. In that case currentPage keeps its old value, yet
                // selectPage and the listener still run with it.
                ProfilePagesFragmentBase fragment = adapter.getPage(tab.getPosition());
                if(fragment != null) {
                    currentPage = fragment.pageType;
                }
                adapter.selectPage(tab.getPosition());
                headerClickListener.onPageTypeClick(currentPage);
            }
        });

        // Runs after setAdapter so the tabs are built from the adapter's pages.
        mMainTabs.setupWithViewPager(viewPager);
    }

    /**
     * Just update uData
     *
     * @param profile     the profile
     * @param updatePhotos should #photos be updated?
     * @param updateVideos should #videos be updated?
     */
    public void updateUser(UserProfile profile, boolean updatePhotos, boolean updateVideos) {
        // Replaces the profile but refreshes only the chosen counters. Name, avatar, follower
        // counts and follow button stay as they were until updateHeaderViews runs.
        this.userProfile = profile;
        updateCounts(updatePhotos, updateVideos);
    }

    public void updateStreamItem(StreamItem si, ProfilePageType type) {
        // No-op while the adapter is null, which is the case until setupTabs has run.
        if(adapter != null) {
            adapter.updateStreamItem(si, type);
        }
    }

    /**
     * Forces the feed list to reload.
     */
    public void reloadFeed() {
        if(adapter != null) {
            adapter.refreshFeed();
        }
    }

    /**
     * Pro details are shown only when BuildConfig.ENABLE_PRO_PROFILES is on and the profile is
     * pro; otherwise profession and pro_root are hidden. profileData is read without a null check.
     */
    protected void updateProfessionViews() {

        //pro stuff
        if(BuildConfig.ENABLE_PRO_PROFILES && userProfile.isPro) {
            if(profession != null) {
                profession.setVisibility(View.VISIBLE);

                // With sub-sub professions the text is title, then sub professions, then sub-sub
                // professions, such as "Coach - Fitness - Yoga". subSubProText holds the
                // SubProfession string and subProText holds the SubSubProfession string.
                if(!Empty.isEmptyList(userProfile.profileData.subSubProfessions)) {
                    final String subProText = (SubSubProfession.asString(userProfile.profileData.subSubProfessions, activity));
                    final String subSubProText = SubProfession.asString(userProfile.profileData.subProfessions, activity);
                    //main profession / profession / sub-profession
                    profession.setText(userProfile.profileData.profession.getTitle(activity) + " - " + subSubProText + " - " + subProText);
                } else if(!Empty.isEmptyList(userProfile.profileData.subProfessions)) {
                    // Sub professions without sub-sub professions give two parts, such as "Coach -
                    // Fitness"; with neither list set, only the title is shown.
                    final String subProText = SubProfession.asString(userProfile.profileData.subProfessions, activity);
                    //main profession / profession
                    profession.setText(userProfile.profileData.profession.getTitle(activity) + " - " + subProText);
                } else {
                    profession.setText(userProfile.profileData.profession.getTitle(activity));
                }
            }

            if(pro_root != null) {
                // Each contact button is visible only when its field is non-empty. Of the five
                // buttons, only pro_instagram is null-checked before use.
                pro_root.setVisibility(View.VISIBLE);
                //hide all that are not defined
                if(Empty.isEmpty(userProfile.profileData.phone)) {
                    pro_phone.setVisibility(View.GONE);
                } else {
                    pro_phone.setVisibility(View.VISIBLE);
                }
                if(Empty.isEmpty(userProfile.profileData.email)) {
                    pro_mail.setVisibility(View.GONE);
                } else {
                    pro_mail.setVisibility(View.VISIBLE);
                }
                if(Empty.isEmpty(userProfile.profileData.websiteUrl)) {
                    pro_web.setVisibility(View.GONE);
                } else {
                    pro_web.setVisibility(View.VISIBLE);
                }
                if(Empty.isEmpty(userProfile.profileData.facebookUrl)) {
                    pro_facebook.setVisibility(View.GONE);
                } else {
                    pro_facebook.setVisibility(View.VISIBLE);
                }
                //the view may be missing in the layout
                if(pro_instagram != null) {
                    if(Empty.isEmpty(userProfile.profileData.instagramUrl)) {
                        pro_instagram.setVisibility(View.GONE);
                    } else {
                        pro_instagram.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            if(profession != null) {
                profession.setVisibility(View.GONE);
            }
            if(pro_root != null) {
                pro_root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates all views based on returned {@link #userProfile} data.
     */
    public void updateHeaderViews() {
        //allow child headers to update some views / use fields before the rest is updated
        onPreUpdate();

        updateProfessionViews();

        // name is null-checked here, while the avatar, follow button and counter views are used
        // directly.
        if (name != null) {
            name.setText(userProfile.username);
        }

        glideUtils.loadForActivity(activity, userProfile.avatarUrl, avatar);

        // On another user's profile the button reads unfollow when hasFollower finds the logged-in
        // user, and follow otherwise; on one's own profile it reads my_profile.
        if(!isMyProfile) {
            if (BaseProfileActivityNew.hasFollower(userProfile, loggedInUserId)) {
                myProfileButton.setText(R.string.unfollow);
            } else {
                myProfileButton.setText(R.string.follow);
            }
        } else {
            myProfileButton.setText(R.string.my_profile);
        }

        followers.setText(String.valueOf(userProfile.followersCount));
        following.setText(String.valueOf(userProfile.followsCount));

        // Both counters are refreshed here, unlike updateUser, which can skip either one.
        updateCounts(true, true);
    }

    public void applyProfile(UserProfile result, boolean appointmentEnabled) {
        // A null result leaves the header and adapter untouched.
        if(result == null) {
            return;
        }

        // Both flags compare the old profile with the new one, so they must be computed before
        // userProfile is replaced. Both read profileData without a null check.
        final boolean becamePro = !this.userProfile.isPro && result.isPro;
        // On the constructor's call, result is the same object as userProfile, so both flags come
        // out false. Later, an old empty poiId followed by a new non-empty one gives
        // associationChanged true.
        final boolean associationChanged = Empty.isEmpty(this.userProfile.profileData.poiId) && !Empty.isEmpty(result.profileData.poiId);

        //update the current profile
        this.userProfile = result;

        // Other users' profiles keep appearanceData exactly as received.
        if(this.isMyProfile) {
            if(this.userProfile.appearanceData == null) {
                this.userProfile.appearanceData = new UserProfileAppearanceData();
            } else {
                this.userProfile.appearanceData.load();
            }
        }

        // Skipped on the constructor's call, since the adapter does not exist yet.
        if(adapter != null) {
            adapter.updateProfiles(this.userProfile, profile);
        }

        // After the data swap, the hooks run in this order: onBind, the full view refresh, then
        // the appointment, fragment manager and layout hooks. onLayoutChanged gets
        // associationChanged as hasPoi, false for opening and reservation, and the pro transition
        // as keepPosition.
        onBind();
        updateHeaderViews();
        onAppointmentEnabled(appointmentEnabled);
        onFragmentManagerSet(fragmentManager);
        onLayoutChanged(associationChanged, false, false, becamePro && result.isPro);
    }

    /**
     * A page from which we were waiting for items gives a signal it does not hold any items.
     *
     * @param page page that is {@code empty}
     */
    @Override
    public void onPageEmpty(ProfilePageType page) {
        // Once the type is gone from pageTypes, later addPage calls for it return early and
        // updatePageEvent ignores it.
        int i = pageTypes.indexOf(page);
        if(i >= 0) {
            pageTypes.remove(i);
        }

        adapter.removePage(page);
    }

    /**
     * Method to refresh / update an event item page.
     *
     * @param mode     page mode to update
     * @param resTitle title of page when visible
     * @param event    the filter to attach
     */
    public void updatePageEvent(ProfilePageType mode, int resTitle, BaseEventIdJobEvent event) {
        // Types missing from pageTypes are dropped, such as ones already removed by onPageEmpty or
        // by addPage with canAside false.
        int start = pageTypes.indexOf(mode);
        if(start < 0) {
            //nothing left to do, this page is not visible
            return;
        }

        ProfilePagesFragmentBase fragment = adapter.findPage(mode);
        // With no page present, the loop walks back through earlier types. start-- compares before
        // decrementing, so with start 2 the first type checked is pageTypes.get(1).
        if(fragment == null) {
            boolean added = false;
            while (start-- > 0) {
                ProfilePageType prev = pageTypes.get(start);
                int i = adapter.indexOfPage(prev);

                if(i >= 0) {
                    //got one already added, add new one after this
                    adapter.insertPageWithEvent(i + 1, new SearchFragmentBase.PageModel(activity.getString(resTitle), mode), event);
                    added = true;
                    break;
                }
            }

            if(!added) {
                //no preceding page is present, append the page
                adapter.addPageWithEvent(new SearchFragmentBase.PageModel(activity.getString(resTitle), mode), event);
            }
        } else {
            // An existing page keeps its position; it only gets the new event and reloads.
            fragment.lastEvent = event;
            fragment.reload();

        }

        // The listener is told only when the updated page is selectedPage and sits at an adapter
        // position above 0, so a selected page at position 0 never triggers it.
        if(mode.equals(selectedPage) && adapter.indexOfPage(selectedPage) > 0) {
            headerClickListener.onWriteClick();

        }
    }

    /**
     * Adds the page if it can be shown, otherwise removes it.
     * <p>
     * The page is placed after the nearest preceding entry of {@link #pageTypes} that is already present.
     * If {@code pages} is null the adapter is changed and {@link #pagesChanged} is set to true.
     *
     * @param canAside there has been data and this new page can be added (if already added still)
     * @param pages    if not null the page is added to this list instead of the adapter
     * @param newType  the enum-value representing the new page
     * @param resTitle the string-resource for the title of the page
     */
    protected void addPage(boolean canAside, ArrayList<SearchFragmentBase.PageModel> pages,
                                ProfilePageType newType, int resTitle) {

        // Types no longer in pageTypes are ignored entirely, even when canAside is true.
        int i = pageTypes.indexOf(newType);
        if(i < 0) {
            return;
        }

        final boolean created = pages == null; //created flag will tell us we have work on adapter
        // The type is also removed from pageTypes here, so a later call with canAside true for the
        // same type returns early at the indexOf check.
        if(!canAside) {
            //make sure this page is not in, if it was closed before
            pageTypes.remove(i);

            if(created) {
                if(adapter.removePageIfPresent(newType)) {
                    pagesChanged = true;
                }
            }
            return;
        }

        ProfilePagesFragmentBase fragment = null;
        // When building a list no fragment exists yet, so fragment stays null and placement always
        // runs.
        if(created) {
            fragment = adapter.findPage(newType);
        }
        if(fragment != null) {
            fragment.reload();
        } else {
            // Example: pageTypes [MODE_GALLERY, MODE_FEED, X] with newType X gives i 2, and the
            // loop checks MODE_FEED first. If that page is at index 1, X goes to index 2. If it is
            // absent, MODE_GALLERY is checked next. With neither present, X is appended.
            while (i-- > 0) {
                ProfilePageType prev = pageTypes.get(i);

                int index;
                if(created) {
                    index = adapter.indexOfPage(prev);
                } else {
                    index = indexOfPage(pages, prev);
                }
                if(index >= 0) {

                    if(created) {
                        //got one already added, add new one after this
                        adapter.insertPage(index + 1, new SearchFragmentBase.PageModel(activity.getString(resTitle), newType));
                        pagesChanged = true;

                    } else {
                        pages.add(index + 1, new SearchFragmentBase.PageModel(activity.getString(resTitle), newType));
                    }

                    return;
                }
            }


            // Reached only when no earlier type in pageTypes is present.
            if(created) {
                //no preceding page is present, append the page
                adapter.addPage(new SearchFragmentBase.PageModel(activity.getString(resTitle), newType));
                pagesChanged = true;
            } else {
                pages.add(new SearchFragmentBase.PageModel(activity.getString(resTitle), newType));
            }
        }
    }

    /**
     * exoPlayer is set to null after release, so a repeat call skips it; profileMath and the
     * adapter get released again on every call.
     */
    public void release() {
        if(profileMath != null) {
            profileMath.release();
        }
        if(adapter != null) {
            adapter.releaseAll();
        }
        if(exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Sets {@link #pagesChanged} to true if list is different.
     */
    protected void checkPagesChanged() {
        // pagesChanged is raised only when the adapter call returns true and is never cleared
        // here.
        if(adapter.removeExcludedPages(pageTypes)) {
            pagesChanged = true;
        }
    }

    public void setRootVisibility(int visibility) {
        root.setVisibility(visibility);
        mMainTabs.setVisibility(visibility);
    }

    /**
     * MY_FEED modes hide the header and tabs. MODE_FEED shows them, makes sure its page exists and
     * jumps to position 0 without animation. Any other mode only updates currentPage.
     */
    public void setMode(ProfilePageType mode) {
        currentPage = mode;

        if(mode == ProfilePageType.MODE_MY_FEED || mode == ProfilePageType.MODE_MY_FEED_FULL) {
            root.setVisibility(View.GONE);
            mMainTabs.setVisibility(View.GONE);

        } else if(mode == ProfilePageType.MODE_FEED) {
            root.setVisibility(View.VISIBLE);
            mMainTabs.setVisibility(View.VISIBLE);

            adapter.ensurePage(currentPage);
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Writes the raw counts from userProfile, so the profile has to be set before this runs.
     */
    public void updateCounts(boolean updatePhotos, boolean updateVideos) {
        if(updatePhotos) {
            photos.setText(String.valueOf(userProfile.photoCount));
        }

        if(updateVideos) {
            videos.setText(String.valueOf(userProfile.videoCount));
        }
    }

    /**
     * Each click handler below forwards to one listener method and does nothing else; what the
     * click means is decided by the listener.
     */
    @OnClick(R.id.avatar)
    protected void onAvatarClick() {
        headerClickListener.onShareClick();
    }

    @OnClick({R.id.following, R.id.following_title})
    void onFollowingClick() {
        headerClickListener.onBackClick();
    }

    @OnClick({R.id.followers, R.id.followers_title})
    void onFollowersClick() {
        headerClickListener.onNotificationsClick();
    }

    @OnClick({R.id.photos, R.id.photos_title})
    void onPhotosClick() {
        headerClickListener.onEditProfile();
    }

    @OnClick({R.id.videos, R.id.videos_title})
    void onVideosClick() {
        headerClickListener.onVisitorsClick();
    }

    /**
     * Both poi handlers pass canEditPoi along, leaving the listener to act on it.
     */
    @OnClick(R.id.poi)
    void onPoiClick() {
        headerClickListener.setLoadingState(canEditPoi);
    }

    @OnClick(R.id.edit_poi)
    void onEditPoiClick() {
        headerClickListener.setFavoriteState(canEditPoi);
    }

    /**
     * Optional lets binding succeed when this pro button is not in the layout; the handler then
     * never fires.
     */
    @Optional
    @OnClick(R.id.pro_phone)
    void onProPhoneClick(){
        feedClickListener.onInfoClick();
    }

    @Optional
    @OnClick(R.id.pro_mail)
    void onProMailClick(){
        feedClickListener.onReport();
    }

    @Optional
    @OnClick(R.id.pro_web)
    void onProWebClick(){
        feedClickListener.onFavorite();
    }

    @Optional
    @OnClick(R.id.pro_facebook)
    void onProFacebookClick(){
        feedClickListener.onGalleryClick();
    }

    @Optional
    @OnClick(R.id.pro_instagram)
    void onProInstagramClick(){
        feedClickListener.onSettings();
    }

    /**
     * followState is unboxed when passed to the hook, so a null argument throws a
     * NullPointerException.
     */
    public void setFollowState(Boolean followState) {
        onFollowStateChanged(followState);
    }

    public void onActivityAdded(UserActivity activity, WOYM woym) {
    }

    /**
     * The base header reports neither floating nor swipe support; subclasses may override both.
     */
    public boolean isFloating() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public void onAppointmentEnabled(boolean enabled) {
    }

    /**
     * Uses the adapter without a null check; it exists once the constructor has finished.
     */
    public void onResume() {
        adapter.refreshAll();
    }

    public void onRefresh() {
    }

    /**
     * Empty hooks called from the constructor, setupTabs, updateHeaderViews, applyProfile and
     * setFollowState; subclasses override them to extend those steps.
     */
    protected void onBeforeBind() {
    }

    protected void onFollowStateChanged(boolean ok) {
    }

    protected void onPagesCreated(ArrayList<SearchFragmentBase.PageModel> mPages) {
    }

    protected void onPreUpdate() {
    }

    protected void onBind() {
    }

    protected void onFragmentManagerSet(FragmentManager fragmentManager) {
    }

    protected void onLayoutChanged(boolean hasPoi, boolean hasOpening, boolean hasReservation, boolean keepPosition) {
    }

    /**
     * Called once, from setupTabs. An override has to assign adapter, because setupTabs hands that
     * field to the ViewPager right after this call.
     */
    protected void createPagesAdapter(Context context, ArrayList<SearchFragmentBase.PageModel> mPages,
                                      BaseProfileActivityNew.OnProfileItemClickCallback itemClickListener,
                                      MainProfileListAdapter.OnFeedClick feedClickListener, ArrayList<View> sharedHeader) {

        adapter = new ProfilePagesAdapterBase(context, mPages, loggedInUserId, userProfile, profile,
                isMyProfile, headerClickListener, itemClickListener, feedClickListener, this, sharedHeader,
                tabContainer, exoPlayer);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    public void refreshPage(ProfilePageType mode) {
        adapter.refreshPage(mode);
    }

    public boolean isCurrentPageVisible() {
        return adapter.reloadIfPresent(currentPage);
    }

    /**
     * Only assigns the field; the adapter sees the new value at the next applyProfile through
     * updateProfiles.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
