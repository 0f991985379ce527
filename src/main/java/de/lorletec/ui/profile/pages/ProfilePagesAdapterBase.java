/*
 * Keeps the profile pager's pages as a list of page fragment objects and serves the pager from
 * that list. instantiateItem attaches a fragment and returns its root view, and getItemPosition
 * finds a view's position again from the page type in the view's tag. Pages are built through the
 * overridable createFragment and then given profile and listener state; pages added later copy
 * that state from the first page. Callers look pages up by type to reload, update, forward results
 * to or remove them. removedPages remembers the types taken out by removePage, so
 * removeExcludedPages drops them again.
 */
package de.lorletec.ui.profile.pages;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;
import de.lorletec.ui.woym.model.WOYM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ProfilePagesAdapterBase extends PagerAdapter {

    private Context context;
    /**
     * The list order is the pager order, so each index is a pager position.
     */
    private ArrayList<ProfilePagesFragmentBase> pages;
    private boolean ownProfile;
    private RecyclerExoPlayer player;
    protected ViewGroup container;
    /**
     * Types taken out through removePage; removeExcludedPages drops pages of these types even when
     * they are still listed as available.
     */
    private Set<ProfilePageType> removedPages;

    public ProfilePagesAdapterBase(Context context, ArrayList<SearchFragmentBase.PageModel> pages, String profileName,
                                   UserProfile userProfile, Profile profile, boolean isMine, OnHeaderClickBasic mainClickListener,
                                   BaseProfileActivityNew.OnProfileItemClickCallback callback, MainProfileListAdapter.OnFeedClick feedClick,
                                   ProfilePagesFragmentBase.ProfilePagesCallbacks callbacks, ArrayList<View> extraViews, ViewGroup container,
                                   RecyclerExoPlayer player) {
        this.context = context;
        this.ownProfile = isMine;
        this.player = player;
        // Set before the loop because a subclass's createFragment may read it, as the appointments
        // case does.
        this.container = container;

        this.pages = new ArrayList<>(pages.size());
        removedPages = new HashSet<>();
        for (SearchFragmentBase.PageModel p : pages) {
            // This runs during construction, so a subclass override sees only the base fields set
            // so far; userProfile must be non-null because its profileId is read next.
            ProfilePagesFragmentBase fragment = createFragment(p);

            fragment.profileId = userProfile.profileId;
            fragment.profileName = profileName;
            fragment.userProfile = userProfile;
            fragment.profile = profile;
            fragment.personalStream = isMine;
            fragment.headerClickListener = mainClickListener;
            fragment.itemClickCallback = callback;
            fragment.feedClickListener = feedClick;
            fragment.pagesCallbacks = callbacks;
            fragment.extraViews = extraViews;
            this.pages.add(fragment);
        }
    }

    public void insertPage(int index, SearchFragmentBase.PageModel pageModel) {
        // Unlike insertPageWithEvent, this does not call notifyDataSetChanged; it needs an
        // existing first page to copy state from.
        ProfilePagesFragmentBase fragment = createPageWithSharedState(pageModel);
        this.pages.add(index, fragment);
    }

    /**
     * Copies only the title and type; the profile and listener state is filled in by the
     * constructor or by createPageWithSharedState.
     */
    protected ProfilePagesFragmentBase initFragment(SearchFragmentBase.PageModel pageModel, ProfilePagesFragmentBase fragment ) {
        fragment.title = pageModel.title;
        fragment.pageType = pageModel.type;
        return fragment;
    }

    public int indexOfPage(ProfilePageType type) {
        if (Empty.isEmpty(pages))
            return -1;

        for (int i = 0; i < pages.size(); i++) {
            ProfilePagesFragmentBase page = pages.get(i);
            if (page.pageType == type)
                return i;
        }
        return -1;
    }

    public ProfilePagesFragmentBase findPage(ProfilePageType type) {
        if (Empty.isEmpty(pages))
            return null;

        for (int i = 0; i < pages.size(); i++) {
            ProfilePagesFragmentBase page = pages.get(i);
            if (page.pageType == type)
                return page;
        }
        return null;
    }

    public ProfilePagesFragmentBase createPageWithSharedState(SearchFragmentBase.PageModel pageModel) {
        ProfilePagesFragmentBase fragment = createFragment(pageModel);

        // Needs at least one page, since get(0) on an empty list throws IndexOutOfBoundsException.
        // Because state comes from the first page, values set by updateProfiles also reach pages
        // created afterwards.
        ProfilePagesFragmentBase defaultPage = pages.get(0);
        fragment.profileId = defaultPage.profileId;
        fragment.profileName = defaultPage.profileName;
        fragment.userProfile = defaultPage.userProfile;
        fragment.profile = defaultPage.profile;
        fragment.personalStream = defaultPage.personalStream;
        fragment.headerClickListener = defaultPage.headerClickListener;
        fragment.itemClickCallback = defaultPage.itemClickCallback;
        fragment.feedClickListener = defaultPage.feedClickListener;
        fragment.pagesCallbacks = defaultPage.pagesCallbacks;
        fragment.extraViews = defaultPage.extraViews;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public int getCount() {
        return (pages == null) ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the fragments' root views, so an identity check is enough to
        // match a view to its page.
        return object == view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ProfilePagesFragmentBase fragment : pages) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns isRefreshable of the first page of that type, or false when no page has it.
     */
    public boolean handleBack(ProfilePageType currentPage) {
        for (ProfilePagesFragmentBase fragment : pages) {
            if (fragment.pageType == currentPage) {
                return fragment.isRefreshable();
            }
        }
        return false;
    }

    /**
     * The page at currentItem gets requestReload and every other page gets clearReloadRequest; for
     * the appointments page these calls show and hide its shared container.
     */
    public void selectPage(int currentItem) {
        for (int i = 0; i < pages.size(); i++) {
            ProfilePagesFragmentBase page = pages.get(i);
            if (i == currentItem) {
                page.requestReload();
            } else {
                page.clearReloadRequest();
            }
        }
    }

    public void removePage(ProfilePageType type) {
        for (ProfilePagesFragmentBase page : pages) {
            if (page.pageType != type)
                continue;

            // The loop breaks right after pages.remove, so the for-each never advances over a
            // changed list and no ConcurrentModificationException occurs.
            page.onDestroyView();

            // Recording the type makes later removeExcludedPages calls drop any page of this type
            // that is added back.
            removedPages.add(type);
            pages.remove(page);
            notifyDataSetChanged();
            break;
        }
    }

    public void refreshAll() {
        for (ProfilePagesFragmentBase fragment : pages) {
            fragment.reload();
        }
    }

    public void refreshPage(ProfilePageType type) {
        for (ProfilePagesFragmentBase fragment : pages) {
            if (fragment.pageType == type) {
                fragment.reload();
                break;
            }
        }
    }

    /**
     * Returns the answer of onBackPressed from the first matching page, or false when no page has
     * the type.
     */
    public boolean reloadIfPresent(ProfilePageType type) {
        for (ProfilePagesFragmentBase fragment : pages) {
            if (fragment.pageType == type) {
                return fragment.onBackPressed();
            }
        }
        return false;
    }

    public void releaseAll() {
        for (ProfilePagesFragmentBase page: pages) {
            page.onDestroyView();
        }
    }

    public boolean removePageIfPresent(ProfilePageType type) {
        // Unlike removePage, this neither records the type in removedPages nor calls
        // notifyDataSetChanged.
        int index = indexOfPage(type);
        // the first page is never removed here
        if (index > 0) {
            pages.remove(index).onDestroyView();
            return true;
        }
        return false;
    }

    /**
     * Keeps a page only if its type is in availableList and not in removedPages. With pages FEED,
     * EVENTS, NEWS, availableList [FEED, NEWS] and removedPages {NEWS}, only FEED stays and true
     * is returned. An empty availableList removes nothing, and removed pages are not passed to
     * onDestroyView.
     */
    public boolean removeExcludedPages(ArrayList<ProfilePageType> availableList) {
        boolean removed = false;
        if (!Empty.isEmpty(availableList) && !Empty.isEmpty(pages)) {
            // Iterator.remove lets pages be dropped while the loop is still iterating.
            for (Iterator<ProfilePagesFragmentBase> it = pages.iterator(); it.hasNext();) {
                ProfilePagesFragmentBase next = it.next();
                if (!availableList.contains(next.pageType) || removedPages.contains(next.pageType)) {
                    it.remove();
                    removed = true;
                }
            }
        }
        return removed;
    }

    /**
     * Returns the index of an existing page of this type. A missing MODE_MY_FEED page is appended;
     * for any other missing type only a refresh happens and the last index is returned.
     */
    public int ensurePage(ProfilePageType type) {
        int position = indexOfPage(type);
        // Example: with three pages and no MODE_MY_FEED page, the new page lands at index 3 and 3
        // is returned; insertPageWithEvent already notifies the pager.
        if (position < 0 && type == ProfilePageType.MODE_MY_FEED) {
            addPageWithEvent(new SearchFragmentBase.PageModel("", ProfilePageType.MODE_MY_FEED), null);
            position = pages.size() - 1;
        } else {
            // For any other missing type on an empty list, pages.size() - 1 gives -1.
            notifyDataSetChanged();
            if (position < 0)
                position = pages.size() - 1;
        }
        return position;
    }

    /**
     * Pages created afterwards through createPageWithSharedState copy these values from the first
     * page.
     */
    public void updateProfiles(UserProfile userProfile, Profile profile) {
        for (ProfilePagesFragmentBase p : pages) {
            p.userProfile = userProfile;
            p.profile = profile;
        }
    }

    /**
     * Only the first page of the type receives the item.
     */
    public void updateStreamItem(StreamItem StreamItem, ProfilePageType type) {
        for(ProfilePagesFragmentBase p : pages) {
            if (p.pageType == type) {
                p.updateStreamItem(StreamItem);
                break;
            }
        }
    }

    /**
     * Reloads only a MODE_FEED page, not a MODE_MY_FEED page.
     */
    public void refreshFeed() {
        for (ProfilePagesFragmentBase p : pages) {
            if (p.pageType == ProfilePageType.MODE_FEED) {
                p.reload();
                break;
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return POSITION_NONE;
        }

        View v = (View) object;
        // Expects each view's tag to hold its page's ProfilePageType. A view whose type is gone
        // from pages, as after removePage, gets POSITION_NONE, so the pager destroys that view.
        ProfilePageType type = (ProfilePageType) v.getTag();

        for (int i = 0; i < pages.size(); i++) {
            ProfilePagesFragmentBase p = pages.get(i);
            if (p.pageType == type)
                return i;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position past the end of the list returns null.
        if (position < pages.size()) {
            ProfilePagesFragmentBase p = pages.get(position);
            // attach runs every time the pager instantiates this position, always on the same
            // fragment object, because destroyItem removes only the view.
            p.attach(context, container, player);
            return p.rootView;
        }
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment stays in pages and can be attached again later.
        container.removeView((View) object);
    }

    /**
     * Unlike updateStreamItem, there is no break, so every page of this type is notified.
     */
    public void updateActivity(ProfilePageType pageType, UserActivity activity, WOYM woym) {
        for(ProfilePagesFragmentBase p : pages) {
            if (p.pageType == pageType) {
                p.onUserActivity(activity, woym);
            }
        }
    }

    public void insertPageWithEvent(int index, SearchFragmentBase.PageModel pageModel, BaseEventIdJobEvent event) {
        ProfilePagesFragmentBase fragment = createPageWithSharedState(pageModel);
        // A null event leaves the fragment's existing lastEvent unchanged.
        if (event != null)
            fragment.lastEvent = event;
        pages.add(index, fragment);
        notifyDataSetChanged();
    }

    public void addPage(SearchFragmentBase.PageModel pageModel) {
        insertPage(pages.size(), pageModel);
    }

    public void addPageWithEvent(SearchFragmentBase.PageModel pageModel, BaseEventIdJobEvent event) {
        insertPageWithEvent(pages.size(), pageModel, event);
    }

    /**
     * Factory method for the page fragment of a page model.
     */
    public ProfilePagesFragmentBase createFragment(SearchFragmentBase.PageModel pageModel) {
        // Fallback for types a subclass does not handle: a plain ProfilePagesFragmentBase with
        // only its title and type set.
        return initFragment(pageModel, new ProfilePagesFragmentBase());
    }

    public ProfilePagesFragmentBase getPage(int position) {
        return pages.get(position);
    }

}
